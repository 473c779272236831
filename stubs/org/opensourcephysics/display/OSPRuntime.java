/** Stand-in for the OSP library class org.opensourcephysics.display.OSPRuntime: run-time flags and the look and feel. */
package org.opensourcephysics.display;

import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
	public static boolean appletMode;
	public static boolean loadTranslatorTool = true;
	public static boolean loadExportTool = true;

	/** There is no launcher here */
	public static boolean isLauncherMode() { return false; }

	/** Sets an installed look and feel, named or given by class; a name not installed leaves the current one */
	public static void setLookAndFeel(boolean decorated, String name) {
		for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
			if (!info.getName().equalsIgnoreCase(name) && !info.getClassName().equals(name)) continue;
			try {
				UIManager.setLookAndFeel(info.getClassName());
				JFrame.setDefaultLookAndFeelDecorated(decorated);
			} catch (Exception exc) {
				System.err.println("Look and feel not set: " + name);
			}
		}
	}
}
