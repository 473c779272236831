/** Stand-in for the OSP library class org.opensourcephysics.tools.ToolForDataFull: a data tool, plain. */
package org.opensourcephysics.tools;

public class ToolForDataFull extends ToolForData {
}
