/** Stand-in for the OSP library class org.opensourcephysics.tools.ToolForData: keeps the data tool that a model registers. */
package org.opensourcephysics.tools;

public class ToolForData {
	private static ToolForData tool;

	public static void setTool(ToolForData aTool) { tool = aTool; }
}
