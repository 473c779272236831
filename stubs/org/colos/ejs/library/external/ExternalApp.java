/** Stand-in for the EJS runtime interface org.colos.ejs.library.external.ExternalApp: plain, no external application is connected here. */
package org.colos.ejs.library.external;

public interface ExternalApp {
}
