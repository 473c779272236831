/**
 * Stand-in for the OSP library class org.opensourcephysics.drawing2d.PlottingPanel2D: a plain plot
 * of traces, its axes scaled to their points.
 */
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import org.opensourcephysics.displayejs.InteractiveTrace;

public class PlottingPanel2D extends JPanel {
	private static final int LEFT = 50, TOP = 30, RIGHT = 20, BOTTOM = 40;
	public final List<InteractiveTrace> traces = new ArrayList<InteractiveTrace>();
	public String title = "", titleX = "", titleY = "", message = "";
	public Color interior = Color.WHITE;
	private double minX, maxX, minY, maxY;

	public PlottingPanel2D() { setPreferredSize(new Dimension(300, 300)); }

	protected void paintComponent(Graphics graphics) {
		super.paintComponent(graphics);
		Graphics2D g = (Graphics2D) graphics;
		int width = getWidth() - LEFT - RIGHT, height = getHeight() - TOP - BOTTOM;
		g.setColor(interior);
		g.fillRect(LEFT, TOP, width, height);
		g.setColor(getForeground());
		g.drawRect(LEFT, TOP, width, height);
		g.drawString(title, LEFT + width / 2 - g.getFontMetrics().stringWidth(title) / 2, TOP - 12);
		g.drawString(message, LEFT + width - g.getFontMetrics().stringWidth(message), TOP - 2);
		g.drawString(titleX, LEFT + width / 2, getHeight() - 5);
		g.drawString(titleY, 2, TOP - 2);
		scale();
		// Only the two ends of each axis are labelled in this stub, with no tick marks or grid,
		// which the OSP plotting panel draws.
		g.drawString(String.format("%.3g", minY), 2, TOP + height);
		g.drawString(String.format("%.3g", maxY), 2, TOP + 10);
		g.drawString(String.format("%.3g", minX), LEFT, TOP + height + 15);
		g.drawString(String.format("%.3g", maxX), LEFT + width - 30, TOP + height + 15);
		for (InteractiveTrace trace : traces) {
			g.setColor(trace.color);
			g.setStroke(new BasicStroke(trace.stroke));
			int[] previous = null;
			for (double[] point : trace.getPoints()) {
				int[] at = { LEFT + (int) ((point[0] - minX) / (maxX - minX) * width), TOP + height - (int) ((point[1] - minY) / (maxY - minY) * height) };
				if (previous != null && point[2] > 0) g.drawLine(previous[0], previous[1], at[0], at[1]);
				else g.fillRect(at[0] - 1, at[1] - 1, 3, 3);
				previous = at;
			}
		}
	}

	/** Scales both axes to the points of the traces */
	private void scale() {
		// The axes always fit the points here; a fixed axis range, which the OSP panel can hold,
		// is not used.
		minX = minY = Double.POSITIVE_INFINITY;
		maxX = maxY = Double.NEGATIVE_INFINITY;
		for (InteractiveTrace trace : traces) {
			for (double[] point : trace.getPoints()) {
				minX = Math.min(minX, point[0]);
				maxX = Math.max(maxX, point[0]);
				minY = Math.min(minY, point[1]);
				maxY = Math.max(maxY, point[1]);
			}
		}
		// No points: 0 to 2; one value: a range of 2 around it
		if (!(minX < maxX)) { minX = minX > maxX ? 0 : minX - 1; maxX = minX + 2; }
		if (!(minY < maxY)) { minY = minY > maxY ? 0 : minY - 1; maxY = minY + 2; }
	}
}
