/** Stand-in for the OSP library class org.opensourcephysics.displayejs.InteractiveTrace: the points of a trace in a plot. */
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

public class InteractiveTrace {
	public Color color = Color.BLACK;
	public float stroke = 1;
	/** Each point is x, y, and 1 where it is joined to the one before */
	private final List<double[]> points = new ArrayList<double[]>();

	/**
	 * Adds a point, not where norepeat is set and it equals the last one, and drops the oldest
	 * points beyond maxPoints.
	 */
	public void addPoint(double x, double y, boolean joined, boolean norepeat, int maxPoints) {
		double[] last = points.isEmpty() ? null : points.get(points.size() - 1);
		if (norepeat && last != null && last[0] == x && last[1] == y) return;
		points.add(new double[] { x, y, joined && last != null ? 1 : 0 });
		while (points.size() > Math.max(1, maxPoints)) points.remove(0);
	}

	public List<double[]> getPoints() { return points; }

	public void clear() { points.clear(); }
}
