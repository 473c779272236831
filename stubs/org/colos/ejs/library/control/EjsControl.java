/**
 * Stand-in for the EJS runtime class org.colos.ejs.library.control.EjsControl: a table of named
 * variables, elements and targets, and the actions that join them.
 */
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.colos.ejs.library.Simulation;
import org.opensourcephysics.displayejs.InteractiveTrace;

public abstract class EjsControl {
	private static int defaultScreen;
	final Map<String, Object> variables = new HashMap<String, Object>();
	private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
	private final Map<String, Object> targets = new LinkedHashMap<String, Object>();
	private final Map<String, List<String>> listeners = new HashMap<String, List<String>>();
	private final String windowName;
	private final Frame hostFrame;
	private boolean updateSimulation = true;
	private URL userCodebase;

	/** A window named windowName makes no window of its own when a frame is given */
	public EjsControl(Simulation simulation, String windowName, Frame frame) {
		this.windowName = windowName;
		hostFrame = frame;
	}

	/** A value of the control */
	public static class Value {
		private final Object object;

		Value(Object object) { this.object = object; }
		public Object getObject() { return object; }
	}

	public abstract void read(String variable);
	public abstract void propagateValues();
	public abstract void blockVariable(String variable);

	public static void setDefaultScreen(int screen) { defaultScreen = screen; }
	public static int getDefaultScreen() { return defaultScreen; }
	public void setUserCodebase(URL url) { userCodebase = url; }
	/** There is no popup menu here */
	public void addElementsMenuEntries() { }
	public void setUpdateSimulation(boolean update) { updateSimulation = update; }
	public boolean isUpdateSimulation() { return updateSimulation; }
	/** @return whether the element of this name is a window that a host places */
	public boolean isEmbedded(String name) { return hostFrame != null && name.equals(windowName); }

	public void setValue(String name, Object value) { variables.put(name, value); }
	public Value getValue(String name) { return new Value(variables.get(name)); }
	public double getDouble(String name) { return ((Number) variables.get(name)).doubleValue(); }
	public int getInt(String name) { return (int) Math.round(getDouble(name)); }
	void declare(String name) { variables.putIfAbsent(name, 0.0); }

	public void addTarget(String name, Object target) { targets.put(name, target); }
	public void addListener(String variable, String action) {
		listeners.computeIfAbsent(variable, key -> new ArrayList<String>()).add(action);
	}
	void fireListeners(String variable) {
		for (String action : listeners.getOrDefault(variable, List.of())) invoke(action);
	}
	/** Copies the view's value of the variable into the model */
	public void apply(String variable) { read(variable); }

	public ControlElement addElement(ControlElement element, String name) {
		elements.put(name, element);
		element.setControl(this, name);
		return element;
	}
	public ControlElement getElement(String name) { return elements.get(name); }
	/** @return the element's Swing component; for a window, its content pane */
	public Component getComponent(String name) { return getElement(name).getContainer(); }

	/** Sends the variables to the view and has every element read its bound properties again */
	public void update() {
		propagateValues();
		for (ControlElement element : elements.values()) element.update();
	}
	public void reset() { resetTraces(); }
	public void initialize() { resetTraces(); }
	public void resetTraces() {
		for (ControlElement element : elements.values()) {
			if (element.getObject() instanceof InteractiveTrace) ((InteractiveTrace) element.getObject()).clear();
		}
	}

	/**
	 * Runs an action such as _model.name(), _simulation.name() or name("text"): a bare name is looked
	 * for on the control and then on its targets.
	 * @return what the method returns
	 */
	Object invoke(String action) {
		int open = action.indexOf('('), dot = action.lastIndexOf('.', open);
		String name = action.substring(dot + 1, open).trim();
		String inside = action.substring(open + 1, action.lastIndexOf(')')).replace("\"", "").trim();
		Object[] args = inside.isEmpty() ? new Object[0] : inside.split("\\s*,\\s*");
		List<Object> candidates = new ArrayList<Object>();
		if (dot >= 0) candidates.add(targets.get(action.substring(0, dot).trim()));
		else { candidates.add(this); candidates.addAll(targets.values()); }
		for (Object target : candidates) {
			for (Method method : target.getClass().getMethods()) {
				if (!method.getName().equals(name) || method.getParameterCount() != args.length) continue;
				try {
					method.setAccessible(true);
					return method.invoke(target, args);
				} catch (ReflectiveOperationException exc) {
					throw new IllegalStateException(action, exc);
				}
			}
		}
		System.err.println("Action not found: " + action);
		return null;
	}
}
