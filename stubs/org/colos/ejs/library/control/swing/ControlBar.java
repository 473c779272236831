/** Stand-in for the EJS runtime class org.colos.ejs.library.control.swing.ControlBar: a JProgressBar that shows a variable. */
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.JProgressBar;
import javax.swing.SwingConstants;

import org.colos.ejs.library.control.ControlElement;

public class ControlBar extends ControlElement {
	private static final int STEPS = 1000;
	private final JProgressBar bar = new JProgressBar(0, STEPS);
	private DecimalFormat format;

	public ControlBar() { bar.setStringPainted(true); }

	public Object getObject() { return bar; }

	protected void set(String property, Object value) {
		super.set(property, value);
		if ("format".equals(property)) format = new DecimalFormat((String) value);
		if ("orientation".equals(property)) bar.setOrientation("VERTICAL".equals(value) ? SwingConstants.VERTICAL : SwingConstants.HORIZONTAL);
	}

	/** Shows the variable once the bound properties are read */
	protected void refresh() {
		double minimum = number("minimum"), shown = number("variable");
		bar.setValue((int) Math.round((shown - minimum) / (number("maximum") - minimum) * STEPS));
		if (format != null) bar.setString(format.format(shown));
	}
}
