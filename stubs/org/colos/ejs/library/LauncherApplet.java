/**
 * Stand-in for the EJS runtime class org.colos.ejs.library.LauncherApplet: the base of a model's
 * applet, which can hold the model's window inside itself.
 */
package org.colos.ejs.library;

import java.awt.Container;
import java.awt.Frame;

import javax.swing.JApplet;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.opensourcephysics.display.OSPRuntime;

public class LauncherApplet extends JApplet {
	static { OSPRuntime.appletMode = true; }
	public Model _model;
	public Simulation _simulation;
	public View _view;

	/** @return the frame that holds this applet, or null */
	public Frame getParentFrame() {
		Container parent = getParent();
		while (parent != null && !(parent instanceof Frame)) parent = parent.getParent();
		return (Frame) parent;
	}

	/** Puts the named window's pane into this applet and keeps the window hidden */
	public void captureWindow(Model model, String name) {
		ControlElement window = model._getView().getElement(name);
		if (window instanceof ControlFrame) ((ControlFrame) window).capture();
		setContentPane((Container) model._getView().getComponent(name));
		validate();
	}
}
