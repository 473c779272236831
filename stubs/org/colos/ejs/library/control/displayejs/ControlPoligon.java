/** Stand-in for the EJS runtime class org.colos.ejs.library.control.displayejs.ControlPoligon: joins the points of x, y, z, cut to maxpoints. */
package org.colos.ejs.library.control.displayejs;

import java.util.Collections;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractivePoligon;

public class ControlPoligon extends ControlElement {
	protected final InteractivePoligon poligon;

	public ControlPoligon() { this(new InteractivePoligon()); }
	protected ControlPoligon(InteractivePoligon drawn) { poligon = drawn; }

	public Object getObject() { return poligon; }

	protected void set(String property, Object value) {
		super.set(property, value);
		if ("color".equals(property)) poligon.color = color(value);
		if ("stroke".equals(property)) poligon.stroke = (float) number("stroke");
	}

	protected void refresh() {
		double[] x = (double[]) values.get("x"), y = (double[]) values.get("y"), z = (double[]) values.get("z");
		int count = values.containsKey("maxpoints") ? Math.min(x.length, (int) number("maxpoints")) : x.length;
		double[][] line = new double[flag("closed") && count > 0 ? count + 1 : count][];
		for (int i = 0; i < line.length; i++) line[i] = new double[] { x[i % count], y[i % count], z[i % count] };
		poligon.lines = Collections.singletonList(line);
	}

	/** @return the point of the properties x, y, z */
	protected double[] point() { return new double[] { number("x"), number("y"), number("z") }; }
}
