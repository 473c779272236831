/** Stand-in for the EJS runtime class org.colos.ejs.library.utils.VideoUtilClass: plain, no video capture here. */
package org.colos.ejs.library.utils;

public class VideoUtilClass {
}
