/**
 * Stand-in for the EJS runtime class org.colos.ejs.library.EmersionConnection. The eMersion server
 * link is not rebuilt: this only keeps the address that the applet was given.
 */
package org.colos.ejs.library;

public class EmersionConnection {
	private final String url;

	public EmersionConnection(LauncherApplet applet, Simulation simulation) {
		url = applet.getParameter("eMersionURL");
	}

	public String getURL() { return url; }
}
