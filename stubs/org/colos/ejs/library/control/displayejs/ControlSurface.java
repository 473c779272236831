/** Stand-in for the EJS runtime class org.colos.ejs.library.control.displayejs.ControlSurface: the mesh lines of data, n by m points x, y, z. */
package org.colos.ejs.library.control.displayejs;

import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.displayejs.InteractiveSurface;

public class ControlSurface extends ControlPoligon {
	public ControlSurface() { super(new InteractiveSurface()); }

	protected void refresh() {
		double[][][] data = (double[][][]) values.get("data");
		List<double[][]> lines = new ArrayList<double[][]>();
		for (double[][] row : data) lines.add(row);
		for (int j = 0; data.length > 0 && j < data[0].length; j++) {
			double[][] column = new double[data.length][];
			for (int i = 0; i < data.length; i++) column[i] = data[i][j];
			lines.add(column);
		}
		poligon.lines = lines;
	}
}
