/** Stand-in for the EJS runtime class org.colos.ejs.library.utils.TranslatorUtil: no translations, the default text. */
package org.colos.ejs.library.utils;

public class TranslatorUtil {
	public String translateString(String key, String defaultText) { return defaultText; }
}
