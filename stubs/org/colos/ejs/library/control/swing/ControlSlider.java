/** Stand-in for the EJS runtime class org.colos.ejs.library.control.swing.ControlSlider: a JSliderDouble bound to a variable. */
package org.colos.ejs.library.control.swing;

import javax.swing.SwingConstants;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
	private final JSliderDouble slider = new JSliderDouble();

	public ControlSlider() {
		slider.addChangeListener(event -> {
			userSet("variable", slider.getDoubleValue());
			userAction("dragaction");
		});
	}

	public Object getObject() { return slider; }

	protected void set(String property, Object value) {
		super.set(property, value);
		if ("minimum".equals(property) || "maximum".equals(property)) slider.setRange(number("minimum"), number("maximum"));
		if ("variable".equals(property)) slider.setDoubleValue(number("variable"));
		if ("format".equals(property)) slider.setFormat((String) value);
		if ("ticks".equals(property)) slider.setTicks((int) number("ticks"));
		if ("closest".equals(property)) slider.setSnapToTicks(flag("closest"));
		if ("orientation".equals(property)) slider.setOrientation("VERTICAL".equals(value) ? SwingConstants.VERTICAL : SwingConstants.HORIZONTAL);
	}
}
