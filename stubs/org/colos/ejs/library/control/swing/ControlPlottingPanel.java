/** Stand-in for the EJS runtime class org.colos.ejs.library.control.swing.ControlPlottingPanel: a PlottingPanel2D that holds traces. */
package org.colos.ejs.library.control.swing;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class ControlPlottingPanel extends ControlElement {
	private final PlottingPanel2D panel = new PlottingPanel2D();

	public ControlPlottingPanel() {
		panel.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent event) { userAction("pressaction"); }
		});
	}

	public Object getObject() { return panel; }

	/**
	 * Only these properties reach the panel in this stub; axis ranges and autoscale settings,
	 * which the EJS element applies, change nothing.
	 */
	protected void set(String property, Object value) {
		super.set(property, value);
		if ("title".equals(property)) panel.title = (String) value;
		if ("titleX".equals(property)) panel.titleX = (String) value;
		if ("titleY".equals(property)) panel.titleY = (String) value;
		if ("TRmessage".equals(property)) panel.message = (String) value;
		if ("interiorBackground".equals(property)) panel.interior = color(value);
	}

	protected void addChild(ControlElement child) { panel.traces.add((InteractiveTrace) child.getObject()); }

	protected void refresh() { panel.repaint(); }
}
