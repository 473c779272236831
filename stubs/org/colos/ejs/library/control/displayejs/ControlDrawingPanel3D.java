/**
 * Stand-in for the EJS runtime class org.colos.ejs.library.control.displayejs.ControlDrawingPanel3D:
 * a DrawingPanel3D whose angles alpha and beta are turned by dragging the mouse.
 */
package org.colos.ejs.library.control.displayejs;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.DrawingPanel3D;
import org.opensourcephysics.displayejs.InteractivePoligon;

public class ControlDrawingPanel3D extends ControlElement {
	private final DrawingPanel3D panel = new DrawingPanel3D();
	private Point last;

	public ControlDrawingPanel3D() {
		MouseAdapter mouse = new MouseAdapter() {
			public void mousePressed(MouseEvent event) { last = event.getPoint(); }
			public void mouseDragged(MouseEvent event) { turn(event.getPoint()); }
		};
		panel.addMouseListener(mouse);
		panel.addMouseMotionListener(mouse);
	}

	public Object getObject() { return panel; }

	/** Turns the scene by the mouse's move and writes the angles back */
	private void turn(Point point) {
		panel.alpha -= (point.x - last.x) * 0.01;
		panel.beta += (point.y - last.y) * 0.01;
		last = point;
		panel.repaint();
		userSet("alpha", panel.alpha);
		userSet("beta", panel.beta);
		userAction("dragaction");
	}

	protected void set(String property, Object value) {
		super.set(property, value);
		if ("alpha".equals(property)) panel.alpha = number("alpha");
		if ("beta".equals(property)) panel.beta = number("beta");
	}

	protected void addChild(ControlElement child) { panel.elements.add((InteractivePoligon) child.getObject()); }

	protected void refresh() { panel.repaint(); }
}
