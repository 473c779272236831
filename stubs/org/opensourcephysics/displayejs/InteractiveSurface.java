/** Stand-in for the OSP library class org.opensourcephysics.displayejs.InteractiveSurface: the n by m mesh of a surface, as lines. */
package org.opensourcephysics.displayejs;

public class InteractiveSurface extends InteractivePoligon {
}
