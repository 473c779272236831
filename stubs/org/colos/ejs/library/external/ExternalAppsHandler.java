/** Stand-in for the EJS runtime class org.colos.ejs.library.external.ExternalAppsHandler: plain, no external application is connected here. */
package org.colos.ejs.library.external;

import org.colos.ejs.library.Model;

public class ExternalAppsHandler {
	public ExternalAppsHandler(Model model) { }

	/** There is no external application whose initial conditions would be reset */
	public void resetIC() { }
}
