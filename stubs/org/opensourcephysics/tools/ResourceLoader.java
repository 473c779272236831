/** Stand-in for the OSP library class org.opensourcephysics.tools.ResourceLoader: finds images on the class path and the search paths. */
package org.opensourcephysics.tools;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

public class ResourceLoader {
	private static final List<String> searchPaths = new ArrayList<String>();

	public static void addSearchPath(String path) { searchPaths.add(path); }
	public static void addAppletSearchPath(String path) { searchPaths.add(path); }

	/** @return the image at this path, looked up on the class path and then under each search path, or null */
	public static ImageIcon getIcon(String path) {
		URL url = find(path);
		for (int i = 0; url == null && i < searchPaths.size(); i++) url = find(searchPaths.get(i) + path);
		return url == null ? null : new ImageIcon(url);
	}

	private static URL find(String path) {
		if (!path.contains(":/")) return ResourceLoader.class.getResource(path.startsWith("/") ? path : "/" + path);
		try {
			URL url = new URL(path);
			url.openStream().close();
			return url;
		} catch (Exception exc) {
			return null;
		}
	}
}
