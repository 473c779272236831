/** Stand-in for the EJS runtime interface org.colos.ejs.library.View: what is called on a view. */
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

public interface View {
	void update();
	void reset();
	void initialize();
	void read(String variable);
	void blockVariable(String variable);
	void propagateValues();
	ControlElement getElement(String name);
	Component getComponent(String name);
	void resetTraces();
}
