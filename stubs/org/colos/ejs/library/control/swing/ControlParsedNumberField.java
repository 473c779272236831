/**
 * Stand-in for the EJS runtime class org.colos.ejs.library.control.swing.ControlParsedNumberField:
 * a JTextField that shows a variable and reads a number typed into it when Enter is pressed.
 */
package org.colos.ejs.library.control.swing;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

public class ControlParsedNumberField extends ControlElement {
	private final JTextField field = new JTextField();
	private DecimalFormat format = new DecimalFormat("0.###");
	private boolean editing;

	public ControlParsedNumberField() {
		field.addKeyListener(new KeyAdapter() {
			public void keyTyped(KeyEvent event) { editing = event.getKeyChar() != '\n'; }
		});
		field.addActionListener(event -> enter());
	}

	public Object getObject() { return field; }

	protected void set(String property, Object value) {
		super.set(property, value);
		if ("format".equals(property)) format = new DecimalFormat((String) value);
	}

	/** Shows the variable once the bound properties are read, unless the user is typing */
	protected void refresh() {
		if (!editing) field.setText(format.format(number("variable")));
	}

	/** A number sets the variable; other text changes nothing and the field shows the variable again */
	private void enter() {
		editing = false;
		try {
			userSet("variable", Double.valueOf(field.getText().trim()));
			userAction("action");
		} catch (NumberFormatException exc) {
			field.setText(format.format(number("variable")));
		}
	}
}
