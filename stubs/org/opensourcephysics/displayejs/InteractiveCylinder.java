/** Stand-in for the OSP library class org.opensourcephysics.displayejs.InteractiveCylinder: a cylinder, as lines. */
package org.opensourcephysics.displayejs;

public class InteractiveCylinder extends InteractivePoligon {
}
