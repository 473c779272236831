/** Stand-in for the EJS runtime class org.colos.ejs.library.control.displayejs.ControlTrace: adds the point (x, y) to its trace at every update. */
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveTrace;

public class ControlTrace extends ControlElement {
	private final InteractiveTrace trace = new InteractiveTrace();

	public Object getObject() { return trace; }

	protected void set(String property, Object value) {
		super.set(property, value);
		if ("color".equals(property)) trace.color = color(value);
		if ("stroke".equals(property)) trace.stroke = (float) number("stroke");
	}

	protected void refresh() {
		trace.addPoint(number("x"), number("y"), flag("connected"), flag("norepeat"), (int) number("maxpoints"));
	}
}
