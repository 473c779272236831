/**
 * Stand-in for a browser's applet runner: a plain host that shows an applet in a frame. Usage:
 * AppletHost className [name=value ...]; the code base is the folder of the applet's classes.
 */
package hosts;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

public class AppletHost {
	public static void main(String[] args) throws Exception {
		Map<String, String> parameters = new HashMap<String, String>();
		for (int i = 1; i < args.length; i++) parameters.put(args[i].substring(0, args[i].indexOf('=')), args[i].substring(args[i].indexOf('=') + 1));
		open(args[0], parameters);
	}

	/** Puts the applet in a frame, then runs init and start; stop and destroy when the frame closes */
	public static Applet open(String className, Map<String, String> parameters) throws Exception {
		Class<?> type = Class.forName(className);
		Applet applet = (Applet) type.getDeclaredConstructor().newInstance();
		URL codeBase = type.getProtectionDomain().getCodeSource().getLocation();
		applet.setStub(new AppletStub() {
			public boolean isActive() { return true; }
			public URL getDocumentBase() { return codeBase; }
			public URL getCodeBase() { return codeBase; }
			public String getParameter(String name) { return parameters.get(name); }
			public AppletContext getAppletContext() { return null; }
			public void appletResize(int width, int height) { }
		});
		JFrame frame = new JFrame(className);
		frame.add(applet);
		frame.setSize(800, 540);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent event) {
				applet.stop();
				applet.destroy();
				System.exit(0);
			}
		});
		applet.init();
		applet.start();
		frame.setVisible(true);
		return applet;
	}
}
