/** Stand-in for the OSP library class org.opensourcephysics.displayejs.InteractiveText: a text at the first point of its line. */
package org.opensourcephysics.displayejs;

public class InteractiveText extends InteractivePoligon {
	public String text = "";
}
