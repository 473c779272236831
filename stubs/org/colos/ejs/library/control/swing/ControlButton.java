/** Stand-in for the EJS runtime class org.colos.ejs.library.control.swing.ControlButton: a JButton that runs its action. */
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

public class ControlButton extends ControlElement {
	private final JButton button = new JButton();

	public ControlButton() { button.addActionListener(event -> userAction("action")); }

	public Object getObject() { return button; }

	protected void set(String property, Object value) {
		super.set(property, value);
		if ("text".equals(property)) button.setText((String) value);
		if ("image".equals(property)) button.setIcon(ResourceLoader.getIcon((String) value));
	}
}
