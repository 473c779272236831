/**
 * Stand-in for the EJS runtime class org.colos.ejs.library.Simulation: runs a model and its view,
 * playing on a Swing timer.
 */
package org.colos.ejs.library;

import java.net.URL;

import javax.swing.Timer;

import org.colos.ejs.library.utils.TranslatorUtil;

public abstract class Simulation {
	private static String pathToLibrary;
	protected TranslatorUtil translatorUtil;
	protected Object videoUtil;
	public EmersionConnection eMersion;
	private Model model;
	private View view;
	private URL codebase;
	private boolean underEjs, autoplay;
	private String[] arguments;
	private int stepsPerDisplay = 1;
	private final Timer timer = new Timer(100, e -> step());

	public static void setPathToLibrary(String path) { pathToLibrary = path; }
	public void setUnderEjs(boolean under) { underEjs = under; }
	public void setCodebase(URL url) { codebase = url; }
	public void processArguments(String[] args) { arguments = args; }
	public void setModel(Model aModel) { model = aModel; }
	public Model getModel() { return model; }
	public View getView() { return view; }

	/** Keeps the view and lets the simulation set its texts */
	public void setView(View aView) {
		view = aView;
		setViewLocale();
	}

	/** Hook for the texts of the view, run once by setView */
	protected void setViewLocale() { }

	public String translateString(String key, String defaultText) {
		return translatorUtil.translateString(key, defaultText);
	}

	/** @return the applet that runs the model, or null */
	public LauncherApplet initEmersion() { return model._getApplet(); }

	public void setFPS(int fps) { timer.setDelay(1000 / fps); }
	public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
	public void setAutoplay(boolean play) { autoplay = play; }
	public void play() { timer.start(); }
	public void pause() { timer.stop(); }
	public boolean isPlaying() { return timer.isRunning(); }
	public boolean isPaused() { return !timer.isRunning(); }

	/** Brings the model and the view back to their start values */
	public void reset() {
		pause();
		model._resetModel();
		view.reset();
		startAgain();
	}

	/** Initializes the model from its current values */
	public void initialize() {
		pause();
		view.initialize();
		startAgain();
	}

	private void startAgain() {
		model._initializeModel();
		model._updateModel();
		view.update();
		if (autoplay) play();
	}

	/** Reruns the constraints and shows them after the model was changed by an action */
	public void updateAfterModelAction() {
		model._resetSolvers();
		model._updateModel();
		view.update();
	}

	private void step() {
		for (int i = 0; i < stepsPerDisplay; i++) model._stepModel();
		model._updateModel();
		view.update();
	}
}
