/** Stand-in for the OSP library class org.opensourcephysics.displayejs.InteractivePoligon: lines in space, drawn by DrawingPanel3D. */
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

public class InteractivePoligon {
	public Color color = Color.BLUE;
	public float stroke = 1;
	/** Each line is an array of points x, y, z */
	public List<double[][]> lines = new ArrayList<double[][]>();
}
