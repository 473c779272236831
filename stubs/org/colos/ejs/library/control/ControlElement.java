/**
 * Stand-in for the EJS runtime class org.colos.ejs.library.control.ControlElement: an element of a
 * view whose properties are constants, or are bound to a variable or to a model method.
 */
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.BoxLayout;
import javax.swing.JComponent;

public abstract class ControlElement {
	private static final Set<String> TEXTS = Set.of("parent", "position", "layout", "title", "titleX", "titleY", "TRmessage",
		"text", "format", "image", "font", "color", "secondaryColor", "background", "foreground", "interiorBackground", "size",
		"location", "orientation", "style", "elementposition", "decoration");
	private static final Set<String> ACTIONS = Set.of("action", "dragaction", "pressaction", "onExit", "_ejs_SecondAction_");
	protected EjsControl control;
	/** The current value of each property */
	protected final Map<String, Object> values = new HashMap<String, Object>();
	private final Map<String, String> variableOf = new HashMap<String, String>();
	private final Map<String, String> methodOf = new HashMap<String, String>();
	private final Map<String, String> actions = new HashMap<String, String>();
	private boolean quiet;

	/** @return the object that shows this element */
	public abstract Object getObject();

	/** @return the container that holds the element's children */
	public Container getContainer() { return (Container) getObject(); }

	protected void setControl(EjsControl aControl, String name) { control = aControl; }

	/** @return whether the property takes its text as it is */
	protected boolean isText(String property) { return TEXTS.contains(property); }

	/**
	 * Sets a property: %_model.m()% binds it to the method's result; a number, true, false or a
	 * quoted text is a constant, and so is any text for a text property; another name binds it to
	 * the control's variable of that name.
	 */
	public ControlElement setProperty(String property, String value) {
		variableOf.remove(property);
		methodOf.remove(property);
		if (ACTIONS.contains(property)) actions.put(property, value);
		else if (value.length() > 1 && value.startsWith("%") && value.endsWith("%")) methodOf.put(property, value.substring(1, value.length() - 1));
		else if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) assign(property, value.substring(1, value.length() - 1));
		else if (isText(property)) assign(property, value);
		else if ("true".equals(value) || "false".equals(value)) assign(property, Boolean.valueOf(value));
		else {
			try {
				assign(property, Double.valueOf(value));
			} catch (NumberFormatException exc) {
				variableOf.put(property, value);
				control.declare(value);
			}
		}
		return this;
	}

	/** Reads the bound properties again */
	public void update() {
		for (Map.Entry<String, String> entry : variableOf.entrySet()) assign(entry.getKey(), control.variables.get(entry.getValue()));
		for (Map.Entry<String, String> entry : methodOf.entrySet()) assign(entry.getKey(), control.invoke(entry.getValue()));
		refresh();
	}

	/** Hook run after the bound properties are read */
	protected void refresh() { }

	private void assign(String property, Object value) {
		values.put(property, value);
		quiet = true;
		try {
			set(property, value);
		} finally {
			quiet = false;
		}
	}

	/** Applies a property's new value; here the parent and the look of Swing components */
	protected void set(String property, Object value) {
		if ("parent".equals(property)) control.getElement((String) value).addChild(this);
		if (!(getObject() instanceof JComponent)) return;
		JComponent component = (JComponent) getObject();
		if ("background".equals(property)) component.setBackground(color(value));
		if ("foreground".equals(property)) component.setForeground(color(value));
		if ("font".equals(property)) component.setFont(Font.decode(((String) value).replace(',', '-')));
		if ("size".equals(property)) component.setPreferredSize(dimension(value));
	}

	/** Places a child's component at its position */
	protected void addChild(ControlElement child) {
		String position = (String) child.values.get("position");
		if (position != null) position = Character.toUpperCase(position.charAt(0)) + position.substring(1);
		getContainer().add((Component) child.getObject(), position);
		getContainer().revalidate();
	}

	/** The user gave the property this value: its variable takes it, is blocked, and its listeners run */
	protected void userSet(String property, Object value) {
		String variable = variableOf.get(property);
		if (quiet || variable == null) return;
		values.put(property, value);
		control.setValue(variable, value);
		if (!control.isUpdateSimulation()) return;
		control.blockVariable(variable);
		control.fireListeners(variable);
	}

	/** The user acted on the element: the action of that property runs, then the second action */
	protected void userAction(String property) {
		if (quiet || !control.isUpdateSimulation()) return;
		invokeAction(property);
		invokeAction("_ejs_SecondAction_");
	}

	protected void invokeAction(String property) {
		if (actions.containsKey(property)) control.invoke(actions.get(property));
	}

	protected double number(String property) {
		Object value = values.get(property);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	/** @return the control's variables that hold numbers */
	protected Map<String, Double> numberVariables() {
		Map<String, Double> numbers = new HashMap<String, Double>();
		for (Map.Entry<String, Object> entry : control.variables.entrySet()) {
			if (entry.getValue() instanceof Number) numbers.put(entry.getKey(), ((Number) entry.getValue()).doubleValue());
		}
		return numbers;
	}

	protected boolean flag(String property) { return Boolean.TRUE.equals(values.get(property)); }

	/** @return the colour of a name such as red or DARKGRAY, or of r,g,b[,a] */
	protected static Color color(Object value) {
		String text = ((String) value).trim();
		if (Character.isDigit(text.charAt(0))) {
			String[] parts = text.split("\\s*,\\s*");
			int alpha = parts.length > 3 ? Integer.parseInt(parts[3]) : 255;
			return new Color(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), alpha);
		}
		for (Field field : Color.class.getFields()) {
			try {
				if (field.getName().replace("_", "").equalsIgnoreCase(text)) return (Color) field.get(null);
			} catch (IllegalAccessException exc) {
				break;
			}
		}
		return Color.BLACK;
	}

	protected static Dimension dimension(Object value) {
		String[] parts = ((String) value).split("\\s*,\\s*");
		return new Dimension(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
	}

	protected static void setLayout(Container container, Object layout) {
		container.setLayout("hbox".equals(layout) ? new BoxLayout(container, BoxLayout.X_AXIS) : new BorderLayout());
	}
}
