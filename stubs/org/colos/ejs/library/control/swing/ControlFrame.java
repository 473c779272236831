/**
 * Stand-in for the EJS runtime class org.colos.ejs.library.control.swing.ControlFrame: a window, or
 * only its pane where a host places the window.
 */
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

public class ControlFrame extends ControlElement {
	private final JPanel pane = new JPanel(new BorderLayout());
	private JFrame frame;
	private boolean captured;

	public Object getObject() { return frame == null ? pane : frame; }
	public Container getContainer() { return pane; }

	protected void setControl(EjsControl aControl, String name) {
		super.setControl(aControl, name);
		if (aControl.isEmbedded(name)) return;
		frame = new JFrame();
		frame.setContentPane(pane);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent event) {
				invokeAction("onExit");
				if (flag("exit")) System.exit(0);
			}
		});
	}

	/** Keeps the window hidden: its pane is shown elsewhere */
	public void capture() {
		captured = true;
		if (frame != null) frame.setVisible(false);
	}

	protected void set(String property, Object value) {
		if ("layout".equals(property)) setLayout(pane, value);
		else if ("background".equals(property)) pane.setBackground(color(value));
		else if (frame == null) { if ("size".equals(property)) pane.setPreferredSize(dimension(value)); }
		else if ("title".equals(property)) frame.setTitle((String) value);
		else if ("size".equals(property)) frame.setSize(dimension(value));
		else if ("location".equals(property)) frame.setLocation(onDefaultScreen(value));
		else if ("visible".equals(property)) frame.setVisible(flag("visible") && !captured);
	}

	/** @return the location x,y on the default screen, where there is one */
	private static Point onDefaultScreen(Object location) {
		Dimension xy = dimension(location);
		Point point = new Point(xy.width, xy.height);
		GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
		int screen = EjsControl.getDefaultScreen();
		if (screen < 0 || screen >= screens.length) return point;
		Rectangle bounds = screens[screen].getDefaultConfiguration().getBounds();
		point.translate(bounds.x, bounds.y);
		return point;
	}
}
