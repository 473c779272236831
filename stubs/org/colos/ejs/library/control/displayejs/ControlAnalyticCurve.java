/**
 * Stand-in for the EJS runtime class org.colos.ejs.library.control.displayejs.ControlAnalyticCurve:
 * the curve of functionx, functiony, functionz of a variable from min to max, one curve for each
 * of the parameterValues; the functions read the control's variables and are evaluated by exp4j.
 */
package org.colos.ejs.library.control.displayejs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;

public class ControlAnalyticCurve extends ControlPoligon {
	private static final Set<String> TEXTS = Set.of("variable", "functionx", "functiony", "functionz", "parameterName");

	protected boolean isText(String property) { return TEXTS.contains(property) || super.isText(property); }

	protected void refresh() {
		String variable = (String) values.get("variable"), parameter = (String) values.get("parameterName");
		Object parameterValues = values.get("parameterValues");
		double[] parameters = parameterValues instanceof double[] ? (double[]) parameterValues : new double[] { 0 };
		Map<String, Double> numbers = numberVariables();
		numbers.put(variable, 0.0);
		if (parameter != null) numbers.put(parameter, 0.0);
		Expression[] functions = { function("functionx", numbers), function("functiony", numbers), function("functionz", numbers) };
		List<double[][]> lines = new ArrayList<double[][]>();
		for (double value : parameters) {
			if (parameter != null) for (Expression f : functions) f.setVariable(parameter, value);
			lines.add(curve(functions, variable));
		}
		poligon.lines = lines;
	}

	private Expression function(String property, Map<String, Double> numbers) {
		String text = (String) values.get(property);
		if (flag("javaSyntax")) text = text.replace("Math.", "");
		return new ExpressionBuilder(text).variables(numbers.keySet()).build().setVariables(numbers);
	}

	/** @return the points of the curve at evenly spaced values of the variable */
	private double[][] curve(Expression[] functions, String variable) {
		int points = (int) number("points");
		double[][] line = new double[points][3];
		for (int i = 0; i < points; i++) {
			double value = number("min") + (number("max") - number("min")) * i / Math.max(1, points - 1);
			for (int k = 0; k < 3; k++) line[i][k] = functions[k].setVariable(variable, value).evaluate();
		}
		return line;
	}
}
