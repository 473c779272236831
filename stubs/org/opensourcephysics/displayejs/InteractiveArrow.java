/** Stand-in for the OSP library class org.opensourcephysics.displayejs.InteractiveArrow: an arrow, as a segment. */
package org.opensourcephysics.displayejs;

public class InteractiveArrow extends InteractivePoligon {
}
