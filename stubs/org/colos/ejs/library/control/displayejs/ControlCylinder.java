/** Stand-in for the EJS runtime class org.colos.ejs.library.control.displayejs.ControlCylinder: a cylinder along z, centred at x, y, z, of sizes sizex, sizey, sizez. */
package org.colos.ejs.library.control.displayejs;

import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.displayejs.InteractiveCylinder;

public class ControlCylinder extends ControlPoligon {
	private static final int SIDES = 16;

	public ControlCylinder() { super(new InteractiveCylinder()); }

	protected void refresh() {
		double[] centre = point();
		double[][] bottom = new double[SIDES + 1][], top = new double[SIDES + 1][];
		List<double[][]> lines = new ArrayList<double[][]>();
		for (int i = 0; i <= SIDES; i++) {
			double angle = 2 * Math.PI * i / SIDES;
			double x = centre[0] + number("sizex") / 2 * Math.cos(angle), y = centre[1] + number("sizey") / 2 * Math.sin(angle);
			bottom[i] = new double[] { x, y, centre[2] - number("sizez") / 2 };
			top[i] = new double[] { x, y, centre[2] + number("sizez") / 2 };
			if (i % 4 == 0) lines.add(new double[][] { bottom[i], top[i] });
		}
		lines.add(bottom);
		lines.add(top);
		poligon.lines = lines;
	}
}
