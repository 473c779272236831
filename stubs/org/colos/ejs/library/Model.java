/** Stand-in for the EJS runtime class org.colos.ejs.library.Model: the base of a generated model. */
package org.colos.ejs.library;

public abstract class Model {
	protected String[] __theArguments;
	protected LauncherApplet __theApplet;

	public abstract View _getView();
	public abstract Simulation _getSimulation();
	public abstract void _resetModel();
	public abstract void _initializeModel();
	public abstract void _resetSolvers();
	public abstract void _stepModel();
	public abstract void _updateModel();
	public abstract void _freeMemory();

	/** Asks the simulation to reset the model */
	public void _reset() { _getSimulation().reset(); }
	/** Asks the simulation to initialize the model */
	public void _initialize() { _getSimulation().initialize(); }
	/** Stops the simulation and frees the model's memory */
	public void _onExit() {
		_getSimulation().pause();
		_freeMemory();
	}
	public boolean _isApplet() { return __theApplet != null; }
	public LauncherApplet _getApplet() { return __theApplet; }
}
