/** Stand-in for the EJS runtime class org.colos.ejs.library.utils.TranslatorUtilClass: no translations here either. */
package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

public class TranslatorUtilClass extends TranslatorUtil {
	public TranslatorUtilClass(Simulation simulation) { }
}
