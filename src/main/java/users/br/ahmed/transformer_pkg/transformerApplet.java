/*
 * Applet entry point: init registers the resource search paths and builds a transformer model. It
 * attaches the model to the parent frame when there is one and otherwise builds it without a
 * window name or frame. It then starts the eMersion connection. Reset, initialize and stop calls
 * from EJS are passed on to the model.
 */
package users.br.ahmed.transformer_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class transformerApplet extends LauncherApplet 
	{
	static { 
	  // The translator tool is loaded only outside applet mode, and the export tool never is.
	  OSPRuntime.loadTranslatorTool = !OSPRuntime.appletMode;
	  OSPRuntime.loadExportTool     =  false;
  }
	
	// Constructor - Initialization
	public void init() {
		super.init();
		ResourceLoader.addAppletSearchPath("/users/br/ahmed/");
		ResourceLoader.addSearchPath(getCodeBase()+"users/br/ahmed/");
		ResourceLoader.addSearchPath("users/br/ahmed/");
		if ((getParentFrame()!=null) && (getParentFrame() instanceof Frame)) {
			_model = new transformer("Frame", getParentFrame(), getCodeBase(), this, null, true);
			_simulation = _model._getSimulation();
			_view = _model._getView();
		} else {
			_model = new transformer(null, null, getCodeBase(), this, null, true); 
			_simulation = _model._getSimulation();
			_view =_model._getView();
		}
		_simulation.initEmersion();
	}

	// These methods are called by EJS and pass the call to the model
	public void _reset() { _model._reset(); }
	public void _initialize() { _model._initialize(); }
	public void stop() { _model._onExit(); }
}
