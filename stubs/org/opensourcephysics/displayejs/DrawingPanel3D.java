/**
 * Stand-in for the OSP library class org.opensourcephysics.displayejs.DrawingPanel3D: a plain
 * renderer that projects the lines of its elements by the angles alpha and beta, scaled to fit.
 */
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class DrawingPanel3D extends JPanel {
	public final List<InteractivePoligon> elements = new ArrayList<InteractivePoligon>();
	/** The angle of view about the z axis, and its height above the x-y plane */
	public double alpha, beta;

	public DrawingPanel3D() { setPreferredSize(new Dimension(400, 400)); }

	/** @return the screen point of p, before scaling: right and up */
	private double[] project(double[] p) {
		double right = -p[0] * Math.sin(alpha) + p[1] * Math.cos(alpha);
		double up = -(p[0] * Math.cos(alpha) + p[1] * Math.sin(alpha)) * Math.sin(beta) + p[2] * Math.cos(beta);
		return new double[] { right, up };
	}

	protected void paintComponent(Graphics graphics) {
		super.paintComponent(graphics);
		Graphics2D g = (Graphics2D) graphics;
		double radius = 1e-9;
		for (InteractivePoligon element : elements) {
			for (double[][] line : element.lines) {
				for (double[] p : line) radius = Math.max(radius, Math.sqrt(p[0] * p[0] + p[1] * p[1] + p[2] * p[2]));
			}
		}
		double scale = 0.45 * Math.min(getWidth(), getHeight()) / radius;
		for (InteractivePoligon element : elements) {
			g.setColor(element.color);
			g.setStroke(new BasicStroke(element.stroke));
			for (double[][] line : element.lines) {
				int[] xs = new int[line.length], ys = new int[line.length];
				for (int i = 0; i < line.length; i++) {
					double[] at = project(line[i]);
					xs[i] = (int) (getWidth() / 2 + at[0] * scale);
					ys[i] = (int) (getHeight() / 2 - at[1] * scale);
				}
				if (element instanceof InteractiveText && line.length > 0) g.drawString(((InteractiveText) element).text, xs[0], ys[0]);
				else g.drawPolyline(xs, ys, line.length);
			}
		}
	}
}
