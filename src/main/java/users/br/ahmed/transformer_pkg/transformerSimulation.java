/*
 * Connects a transformer model to its view and the EjsS runtime. The constructor picks the
 * translator by applet mode, records whether it runs under EjsS, then links model and simulation
 * in both directions. It creates the view, lets an applet capture the "Frame" window, and sets 20
 * frames per second and the model's steps per display. It finishes with reset and autoplay.
 * setViewLocale pushes translated titles, number formats and sizes into named view elements.
 * initEmersion opens an eMersion connection only when the launcher supplies an eMersionURL
 * parameter.
 */
package users.br.ahmed.transformer_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.EmersionConnection;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.display.OSPRuntime;

class transformerSimulation extends Simulation {
	public transformerSimulation(transformer _model, String _window, Frame frame, URL _codebase, boolean visible) {
		// Tools
		if (OSPRuntime.appletMode) translatorUtil = new TranslatorUtil();
    else translatorUtil = new TranslatorUtilClass(this);
    videoUtil = new VideoUtilClass();
		// Running in Ejs
    try { setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    } catch (Exception _exc) { setUnderEjs(false); }
		// Main properties
		setCodebase(_codebase);
		setModel(_model);
		// Both back-references are stored on the model before the applet captures "Frame", which
		// needs the view to exist.
		_model._simulation = this;
		setView(_model._view = new transformerView(this, _window, frame));
		if (_model._isApplet()) _model._getApplet().captureWindow(_model, "Frame");
		setFPS(20);
		setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
		// Both branches call reset and enable autoplay; only their order depends on visibility.
		if (visible) { setAutoplay(true); reset(); }
		else { reset(); setAutoplay(true);}
	}

	public List<String> getWindowsList() {
		List<String> _list = new ArrayList<String>();_list.add("Frame");
		return _list;
	}
	public String getMainWindow() { return "Frame"; }

  // Localization
  protected void setViewLocale() {
  	// Translated values are applied element by element before the superclass step runs; elements
  	// fetched without setProperty receive no translated values.
  	getView().getElement("Frame")
  		.setProperty("title", translateString("View.Frame.title", "frame"))
  		.setProperty("size", translateString("View.Frame.size", "\"796,484\""));
  		getView().getElement("Panel");
  	getView().getElement("reset")
  		.setProperty("text", translateString("View.reset.text", "reset"))
  		.setProperty("image", translateString("View.reset.image", "\"_data/reset.gif\""))
  		.setProperty("size", translateString("View.reset.size", "\"90,35\""));
  	getView().getElement("SliderVin")
  		.setProperty("format", translateString("View.SliderVin.format", "Vin=0.0V"));
  	getView().getElement("SliderT")
  		.setProperty("format", translateString("View.SliderT.format", "T=0.0"));
  	getView().getElement("BarVout")
  		.setProperty("format", translateString("View.BarVout.format", "Vout=0.0 V"));
  	getView().getElement("field")
  		.setProperty("format", translateString("View.field.format", "\"     Time = 0.0\""));
  	getView().getElement("Panel4");
  	getView().getElement("PlottingPanel")
  		.setProperty("title", translateString("View.PlottingPanel.title", "\"Vt\""))
  		.setProperty("titleX", translateString("View.PlottingPanel.titleX", "t(s)"))
  		.setProperty("titleY", translateString("View.PlottingPanel.titleY", "V(t)"));
  	getView().getElement("Trace");
  	getView().getElement("Trace2");
  	getView().getElement("Panel5");
  	getView().getElement("drawingPanel3D");
  	getView().getElement("surface");
  	getView().getElement("PolygonR");
  	getView().getElement("PolygonL");
  	getView().getElement("AnalyticCurve");
  	getView().getElement("Cylinder");
  	getView().getElement("Arrow1");
  	getView().getElement("Arrow2");
  	getView().getElement("Text2");
  	getView().getElement("Text");
  	getView().getElement("Arrow12");
  	getView().getElement("Arrow22");
  	getView().getElement("AnalyticCurveVi");
  	getView().getElement("AnalyticCurveVo");
  	getView().getElement("Slidernl")
  		.setProperty("format", translateString("View.Slidernl.format", "nl=0"));
  	getView().getElement("Slidernr")
  		.setProperty("format", translateString("View.Slidernr.format", "nr=0"));
    super.setViewLocale();
  }
  
	public LauncherApplet initEmersion() {
		LauncherApplet launcher = super.initEmersion();
		// A null launcher or a missing eMersionURL parameter leaves eMersion unset, and the
		// launcher is returned either way.
		if ((launcher != null) && (launcher.getParameter("eMersionURL") != null)) eMersion = new EmersionConnection(launcher, this);
		return launcher;
 }
}
