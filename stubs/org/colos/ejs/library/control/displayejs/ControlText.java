/** Stand-in for the EJS runtime class org.colos.ejs.library.control.displayejs.ControlText: a text at x, y, z. */
package org.colos.ejs.library.control.displayejs;

import java.util.Collections;

import org.opensourcephysics.displayejs.InteractiveText;

public class ControlText extends ControlPoligon {
	public ControlText() { super(new InteractiveText()); }

	protected void set(String property, Object value) {
		super.set(property, value);
		if ("text".equals(property)) ((InteractiveText) poligon).text = (String) value;
	}

	protected void refresh() { poligon.lines = Collections.singletonList(new double[][] { point() }); }
}
