/*
 * Tests drive the transformer simulation through its Swing view as a user would, by moving
 * sliders, clicking reset, typing in the time field, pressing on the plot and 3D panel and closing
 * the window, then check both model variables and shown values. Each test builds a fresh model,
 * which starts playing on a timer, and does its checks on the event thread through onEdt so they
 * never race a timer step. Tests that let the model run sleep the test thread between two onEdt
 * calls. After each test, stop pauses and frees a still-playing model and disposes every frame.
 * Start options, embedding in a host's frame and running inside an applet are covered as well.
 */
package users.br.ahmed.transformer_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.security.Permission;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.colos.ejs.library.control.swing.JSliderDouble;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import hosts.AppletHost;

/** Tests of what a user does with the program, driving its Swing components as a user would. */
class TransformerTest {
	/**
	 * The time field's text: the literal prefix plus one decimal place, so 2.3 shows as "     Time
	 * = 2.3".
	 */
	private static final DecimalFormat TIME = new DecimalFormat("     Time = 0.0");
	private transformer model;

	/** Runs the step on the event thread, where the simulation runs, and rethrows what it throws */
	private static void onEdt(Runnable step) throws Throwable {
		try {
			// invokeAndWait blocks until the step has run and wraps anything it throws; unwrapping
			// it at the catch makes a failed assertion report as itself.
			SwingUtilities.invokeAndWait(step);
		} catch (InvocationTargetException exc) {
			throw exc.getCause();
		}
	}

	@AfterEach
	void stop() throws Throwable {
		onEdt(() -> {
			// Only a model still playing gets _onExit, which pauses it and frees its memory;
			// disposing every frame keeps leftover windows out of later Frame.getFrames checks.
			if (model != null && model._simulation.isPlaying()) model._onExit();
			for (Frame frame : Frame.getFrames()) frame.dispose();
		});
	}

	@Test
	void startShowsTheWindowPlaying() throws Throwable {
		model = new transformer(new String[0]);
		double[] start = new double[1];
		onEdt(() -> {
			JFrame frame = (JFrame) model._view.Frame;
			assertEquals("frame", frame.getTitle());
			assertEquals(new Rectangle(176, 104, 796, 484), frame.getBounds());
			for (Component part : new Component[] { model._view.reset, model._view.SliderVin, model._view.SliderT, model._view.BarVout,
				model._view.field, model._view.PlottingPanel, model._view.drawingPanel3D, model._view.Slidernl, model._view.Slidernr }) {
				assertTrue(part.isShowing());
			}
			assertEquals(20.0, model.Vout);
			assertEquals("Vout=20.0 V", model._view.BarVout.getString());
			start[0] = model.t;
		});
		Thread.sleep(600);
		onEdt(() -> {
			// Counts timer steps of 0.05 in t; the wide range allows for timer jitter, and the
			// whole-number check shows t moves only in whole steps.
			double steps = (model.t - start[0]) / 0.05;
			assertTrue(steps >= 1 && steps <= 16, "steps in 0.6 s: " + steps);
			assertEquals(Math.round(steps), steps, 1e-6);
			assertEquals(TIME.format(model.t), model._view.field.getText());
		});
	}

	@Test
	void setInputVoltage() throws Throwable {
		model = new transformer(new String[0]);
		onEdt(() -> {
			// Pausing keeps a timer step from changing values between setting the slider and
			// checking.
			model._simulation.pause();
			model._view.SliderVin.setDoubleValue(50);
			assertEquals(50, model.Vin);
			// Vin 50 gives Vout 100, the same factor of 2 as the start values Vin 10 and Vout 20.
			assertEquals(100, model.Vout);
			assertEquals("Vout=100.0 V", model._view.BarVout.getString());
			assertEquals("Vin=50.0V", ((TitledBorder) model._view.SliderVin.getBorder()).getTitle());
		});
	}

	@Test
	void aBlockedVariableKeepsTheViewValueUntilRead() throws Throwable {
		model = new transformer(new String[0]);
		onEdt(() -> {
			model._simulation.pause();
			// While Vin is blocked, update leaves the slider at 10 although the model holds 70;
			// read then copies 10 back into the model.
			model._view.blockVariable("Vin");
			model.Vin = 70;
			model._view.update();
			assertEquals(10, model._view.SliderVin.getDoubleValue(), 1e-9);
			model._view.read("Vin");
			assertEquals(10, model.Vin);
		});
	}

	@Test
	void setPeriod() throws Throwable {
		model = new transformer(new String[0]);
		onEdt(() -> {
			model._view.SliderT.setDoubleValue(2);
			assertEquals(2, model.T);
			// T = 2 gives omega = 2π / 2 = π, so Vit becomes 10 sin(πt).
			assertEquals(Math.PI, model.omega, 1e-12);
			assertEquals(10 * Math.sin(Math.PI * model.t), model.Vit, 1e-9);
		});
	}

	@Test
	void setTurnsOfEachCoil() throws Throwable {
		model = new transformer(new String[0]);
		onEdt(() -> {
			model._view.Slidernl.setDoubleValue(48);
			// The checks expect 752 = 15 · 50 + 2 points in the left coil and later 1502 = 15 ·
			// 100 + 2 in the right, and the arrow starting at the left coil's last point.
			assertEquals(50, model.nl);
			assertEquals(-1.2, model.lx[751], 1e-12);
			assertEquals(752, model._view.PolygonL.lines.get(0).length);
			assertEquals(model.ly[751], model._view.Arrow2.lines.get(0)[0][1]);
			// With 50 primary turns, Vout falls from 20 to 12; raising the secondary to 100 turns
			// brings it back to 20.
			assertEquals(12, model.Vout, 1e-12);
			model._view.Slidernr.setDoubleValue(100);
			assertEquals(1.2, model.rx[1501], 1e-12);
			assertEquals(1502, model._view.PolygonR.lines.get(0).length);
			assertEquals(20, model.Vout, 1e-12);
		});
	}

	@Test
	void resetBringsBackTheStart() throws Throwable {
		model = new transformer(new String[0]);
		onEdt(() -> {
			model._view.SliderVin.setDoubleValue(50);
			model._view.SliderT.setDoubleValue(2);
			// After reset, Vin is back to 10, omega back to 2π, t is 0, each trace holds a single
			// point and the model plays again.
			model._view.reset.doClick();
			assertEquals(10, model.Vin);
			assertEquals(2 * Math.PI, model.omega);
			assertEquals(0, model.t);
			assertEquals(List.of(0.0, 0.0), List.of(model._view.Trace.getPoints().get(0)[0], model._view.Trace.getPoints().get(0)[1]));
			assertEquals(1, model._view.Trace2.getPoints().size());
			assertEquals("Vin=10.0V", ((TitledBorder) model._view.SliderVin.getBorder()).getTitle());
			assertTrue(model._simulation.isPlaying());
		});
	}

	@Test
	void setTimeInTheField() throws Throwable {
		model = new transformer(new String[0]);
		onEdt(() -> {
			model._view.field.setText("2.3");
			// postActionEvent fires the field's action, as pressing Enter would.
			model._view.field.postActionEvent();
			assertEquals(2.3, model.t);
			assertEquals(10 * Math.sin(2 * Math.PI * 2.3), model.Vit, 1e-9);
			assertEquals(0.18 * Math.sin(2 * Math.PI * 2.3), model.rt, 1e-9);
			// Text that is not a number leaves t unchanged, and the field shows the current time
			// again.
			model._view.field.setText("abc");
			model._view.field.postActionEvent();
			assertEquals(2.3, model.t);
			assertEquals("     Time = 2.3", model._view.field.getText());
		});
	}

	@Test
	void plotTracesBothVoltages() throws Throwable {
		model = new transformer(new String[0]);
		onEdt(() -> {
			// Steps by hand without the timer: 250 steps but 200 points, so the trace keeps at
			// most the last 200.
			for (int i = 0; i < 250; i++) {
				model._stepModel();
				model._updateModel();
				model._view.update();
			}
			assertEquals("Vt", model._view.PlottingPanel.title);
			assertEquals(200, model._view.Trace.getPoints().size());
			for (double[] point : model._view.Trace.getPoints()) assertEquals(10 * Math.sin(2 * Math.PI * point[0]), point[1], 1e-9);
			for (double[] point : model._view.Trace2.getPoints()) assertEquals(20 * Math.sin(2 * Math.PI * point[0]), point[1], 1e-9);
			assertEquals(1, model._view.Trace2.getPoints().get(199)[2]);
		});
	}

	@Test
	void pressOnThePlotClearsIt() throws Throwable {
		model = new transformer(new String[0]);
		Thread.sleep(300);
		onEdt(() -> {
			model._simulation.pause();
			// A press on the plot clears it; after the next update each trace holds one point, at
			// the current t.
			model._view.PlottingPanel.dispatchEvent(new MouseEvent(model._view.PlottingPanel, MouseEvent.MOUSE_PRESSED, 0, 0, 10, 10, 1, false));
			model._view.update();
			assertEquals(1, model._view.Trace.getPoints().size());
			assertEquals(model.t, model._view.Trace2.getPoints().get(0)[0]);
		});
	}

	@Test
	void sceneFollowsTheModelAndTurns() throws Throwable {
		model = new transformer(new String[0]);
		Thread.sleep(300);
		onEdt(() -> {
			assertEquals(13, model._view.drawingPanel3D.elements.size());
			assertEquals(15, model._view.AnalyticCurve.lines.size());
			for (int k = 0; k < 15; k++) {
				for (double[] p : model._view.AnalyticCurve.lines.get(k)) {
					// Each point lies on a torus of major radius R and minor radius rt, at the
					// angle ps[k] around the tube.
					assertEquals(model.R + model.rt * Math.cos(model.ps[k]), Math.hypot(p[0], p[1]), 1e-9);
					assertEquals(model.rt * Math.sin(model.ps[k]), p[2], 1e-9);
				}
			}
			model._view.drawingPanel3D.dispatchEvent(new MouseEvent(model._view.drawingPanel3D, MouseEvent.MOUSE_PRESSED, 0, 0, 100, 100, 1, false));
			// A drag of +30 and -10 pixels turns alpha by -0.3 and beta by -0.1 from their starts
			// -π/2 and π/6, so 0.01 radian per pixel.
			model._view.drawingPanel3D.dispatchEvent(new MouseEvent(model._view.drawingPanel3D, MouseEvent.MOUSE_DRAGGED, 0, 0, 130, 90, 1, false));
			assertEquals(-Math.PI / 2 - 0.3, model.alpha, 1e-9);
			assertEquals(Math.PI / 6 - 0.1, model.beta, 1e-9);
		});
	}

	@Test
	void closingTheWindowStopsTheModelAndEndsTheProgram() throws Throwable {
		model = new transformer(new String[0]);
		int[] status = { -1 };
		// Permits everything but exit, which records the code and throws, so System.exit does not
		// end the test run; the exception comes back out through onEdt.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission permission) { }
			public void checkExit(int code) {
				status[0] = code;
				throw new SecurityException("exit");
			}
		});
		try {
			JFrame frame = (JFrame) model._view.Frame;
			assertThrows(SecurityException.class, () -> onEdt(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING))));
		} finally {
			System.setSecurityManager(null);
		}
		// Closing exits with status 0 after pausing the model and freeing its arrays, hence lx is
		// null.
		assertEquals(0, status[0]);
		assertFalse(model._simulation.isPlaying());
		assertNull(model.lx);
	}

	@Test
	void startOptionsSetTheLookAndFeel() throws Throwable {
		// With the screen property at 9, the frame keeps the same bounds as without it.
		System.setProperty("screen", "9");
		try {
			String[] args = { "-_lookAndFeel", "Nimbus", "-_doNotDecorateWindows" };
			transformer._common_initialization(args);
			assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
			assertFalse(JFrame.isDefaultLookAndFeelDecorated());
			// An unknown look and feel name leaves the current one, Nimbus, in place.
			transformer._common_initialization(new String[] { "-_lookAndFeel", "NoSuchLook" });
			assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
			model = new transformer(args);
			onEdt(() -> assertEquals(new Rectangle(176, 104, 796, 484), model._view.Frame.getBounds()));
		} finally {
			System.clearProperty("screen");
			// Restores Metal so later tests do not run under Nimbus.
			UIManager.setLookAndFeel(new MetalLookAndFeel());
		}
	}

	@Test
	void aDisabledPageNoLongerRuns() throws Throwable {
		model = new transformer(new String[0]);
		double[] time = new double[1];
		onEdt(() -> {
			// A disabled evolution page stops t from advancing; an unknown page name only prints a
			// message.
			model._setPageEnabled("Evol Page", false);
			time[0] = model.t;
		});
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// System.out is swapped to capture that message and restored in finally, even when the
		// step fails.
		System.setOut(new PrintStream(printed, true));
		try {
			onEdt(() -> model._setPageEnabled("Other Page", true));
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("Page not found: Other Page"));
		Thread.sleep(300);
		onEdt(() -> assertEquals(time[0], model.t));
	}

	@Test
	void modelPaneRunsInTheHostsFrame() throws Throwable {
		// With a host frame, the model shows no window of its own; a change in the field's text
		// over 300 ms shows the model still runs.
		JComponent pane = transformer.getModelPane(new String[0], new JFrame("host"));
		JTextField[] field = new JTextField[1];
		String[] shown = new String[1];
		onEdt(() -> {
			for (Frame frame : Frame.getFrames()) assertFalse(frame.isShowing());
			field[0] = (JTextField) find(pane, JTextField.class);
			assertTrue(find(pane, JSliderDouble.class) != null);
			shown[0] = field[0].getText();
		});
		Thread.sleep(300);
		onEdt(() -> assertFalse(shown[0].equals(field[0].getText())));
	}

	/**
	 * Depth-first search returning the first component of the type, or null when there is none.
	 */
	private static Component find(Container container, Class<?> type) {
		for (Component part : container.getComponents()) {
			if (type.isInstance(part)) return part;
			Component inside = part instanceof Container ? find((Container) part, type) : null;
			if (inside != null) return inside;
		}
		return null;
	}

	@Test
	void appletHoldsTheModel() throws Throwable {
		// AppletHost.open runs init and start; its eMersionURL parameter must reach the
		// simulation's eMersion connection.
		transformerApplet applet = (transformerApplet) AppletHost.open(transformerApplet.class.getName(), Map.of("eMersionURL", "http://localhost/emersion"));
		model = (transformer) applet._model;
		onEdt(() -> {
			// The view's Frame element is captured as the applet's content pane, so no other frame
			// shows it.
			assertSame(model._view.getComponent("Frame"), applet.getContentPane());
			for (Frame frame : Frame.getFrames()) assertTrue(!frame.isShowing() || frame == applet.getParentFrame());
			assertEquals("http://localhost/emersion", model._simulation.eMersion.getURL());
			applet._reset();
			assertEquals(0, model.t);
			applet.stop();
			assertFalse(model._simulation.isPlaying());
		});
	}
}
