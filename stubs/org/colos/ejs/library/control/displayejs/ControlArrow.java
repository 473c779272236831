/** Stand-in for the EJS runtime class org.colos.ejs.library.control.displayejs.ControlArrow: a segment from x, y, z by sizex, sizey, sizez. */
package org.colos.ejs.library.control.displayejs;

import java.util.Collections;

import org.opensourcephysics.displayejs.InteractiveArrow;

public class ControlArrow extends ControlPoligon {
	public ControlArrow() { super(new InteractiveArrow()); }

	protected void refresh() {
		double[] from = point();
		double[] to = { from[0] + number("sizex"), from[1] + number("sizey"), from[2] + number("sizez") };
		poligon.lines = Collections.singletonList(new double[][] { from, to });
	}
}
