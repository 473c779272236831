/**
 * Stand-in for the EJS runtime class org.colos.ejs.library.control.swing.JSliderDouble: a JSlider
 * that carries a double between a minimum and a maximum and shows it in its border.
 */
package org.colos.ejs.library.control.swing;

import java.awt.Dimension;
import java.awt.Insets;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

public class JSliderDouble extends JSlider {
	private static final int STEPS = 1000;
	private double minimum, maximum = 1;
	private int ticks;
	private DecimalFormat format;

	public JSliderDouble() {
		super(0, STEPS, 0);
		addChangeListener(event -> showValue());
	}

	/** @return the value, at the closest tick where the slider snaps to them */
	public double getDoubleValue() {
		double value = minimum + (maximum - minimum) * getValue() / STEPS;
		if (!getSnapToTicks() || ticks < 2) return value;
		double step = (maximum - minimum) / (ticks - 1);
		return minimum + Math.round((value - minimum) / step) * step;
	}

	public void setDoubleValue(double value) {
		setValue((int) Math.round((value - minimum) / (maximum - minimum) * STEPS));
		showValue();
	}

	public void setRange(double min, double max) {
		minimum = min;
		maximum = max;
	}

	/** Shows this number of evenly spaced ticks, the first at the minimum and the last at the maximum */
	public void setTicks(int count) {
		ticks = count;
		setMajorTickSpacing(STEPS / Math.max(1, count - 1));
		setPaintTicks(count > 1);
	}

	public void setFormat(String pattern) {
		format = new DecimalFormat(pattern);
		showValue();
	}

	/** Wide enough to show the value in the border */
	public Dimension getPreferredSize() {
		Dimension size = super.getPreferredSize();
		Insets insets = getInsets();
		if (getBorder() instanceof TitledBorder) size.width = Math.max(size.width, ((TitledBorder) getBorder()).getMinimumSize(this).width + insets.left + insets.right);
		return size;
	}

	private void showValue() {
		if (format != null) setBorder(BorderFactory.createTitledBorder(format.format(getDoubleValue())));
	}
}
