/** Stand-in for the EJS runtime class org.colos.ejs.library.control.swing.ControlPanel: a JPanel with a border or hbox layout. */
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
	private final JPanel panel = new JPanel(new BorderLayout());

	public Object getObject() { return panel; }

	protected void set(String property, Object value) {
		super.set(property, value);
		if ("layout".equals(property)) setLayout(panel, value);
	}
}
