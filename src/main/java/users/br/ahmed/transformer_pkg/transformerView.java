/*
 * Builds the Easy Java Simulations view for the transformer model and keeps its named view
 * variables in step with the model's fields. The constructor links the model and view, builds
 * every element on the Swing event thread, and then registers a listener for each variable name.
 * Later, read(String) copies one named view value into the matching model field, and
 * propagateValues pushes model fields back into the view. A per-variable flag decides whether
 * propagation may overwrite a value: blockVariable sets it false, and read or reset sets it true
 * again.
 */
package users.br.ahmed.transformer_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlAnalyticCurve;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlCylinder;
import org.colos.ejs.library.control.displayejs.ControlDrawingPanel3D;
import org.colos.ejs.library.control.displayejs.ControlPoligon;
import org.colos.ejs.library.control.displayejs.ControlSurface;
import org.colos.ejs.library.control.displayejs.ControlText;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.swing.ControlBar;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.displayejs.DrawingPanel3D;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveCylinder;
import org.opensourcephysics.displayejs.InteractivePoligon;
import org.opensourcephysics.displayejs.InteractiveSurface;
import org.opensourcephysics.displayejs.InteractiveText;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * View bound to one transformer model; the constructor stores itself in the model's _view field so
 * that model code can reach the elements built here.
 */
class transformerView extends EjsControl implements View {
/**
 * Both references are set once in the constructor. _model is the simulation's model cast to
 * transformer, so a simulation that returns any other model type makes the constructor throw
 * ClassCastException.
 */
private transformerSimulation _simulation = null;
private transformer _model = null;

/**
 * Swing and drawing objects taken from each element's getObject() in createControl. They are null
 * until createControl has run. Each cast there fixes the type that its field must match.
 */
public Component Frame;
public JPanel Panel;
public JButton reset;
public JSliderDouble SliderVin;
public JSliderDouble SliderT;
public JProgressBar BarVout;
public JTextField field;
public JPanel Panel4;
public PlottingPanel2D PlottingPanel;
public InteractiveTrace Trace;
public InteractiveTrace Trace2;
public JPanel Panel5;
public DrawingPanel3D drawingPanel3D;
public InteractiveSurface surface;
public InteractivePoligon PolygonR;
public InteractivePoligon PolygonL;
public InteractivePoligon AnalyticCurve;
public InteractiveCylinder Cylinder;
public InteractiveArrow Arrow1;
public InteractiveArrow Arrow2;
public InteractiveText Text2;
public InteractiveText Text;
public InteractiveArrow Arrow12;
public InteractiveArrow Arrow22;
public InteractivePoligon AnalyticCurveVi;
public InteractivePoligon AnalyticCurveVo;
public JSliderDouble Slidernl;
public JSliderDouble Slidernr;
/**
 * One flag per synchronised variable. While a flag is true, propagateValues writes the model value
 * into the view. blockVariable makes it false, and only read for that name or reset makes it true
 * again. Every flag starts true, so the first propagation sends every value.
 */
private boolean __n_canBeChanged__ = true;
private boolean __m_canBeChanged__ = true;
private boolean __R_canBeChanged__ = true;
private boolean __r_canBeChanged__ = true;
private boolean __r1_canBeChanged__ = true;
private boolean __rt_canBeChanged__ = true;
private boolean __data_canBeChanged__ = true;
private boolean __size_canBeChanged__ = true;
private boolean __size2_canBeChanged__ = true;
private boolean __r2_canBeChanged__ = true;
private boolean __pi_canBeChanged__ = true;
private boolean __dc_canBeChanged__ = true;
private boolean __dphi_canBeChanged__ = true;
private boolean __alpha_canBeChanged__ = true;
private boolean __beta_canBeChanged__ = true;
private boolean __stroke_canBeChanged__ = true;
private boolean __npt_canBeChanged__ = true;
private boolean __vcst_canBeChanged__ = true;
private boolean __np_canBeChanged__ = true;
private boolean __lx_canBeChanged__ = true;
private boolean __ly_canBeChanged__ = true;
private boolean __lz_canBeChanged__ = true;
private boolean __rx_canBeChanged__ = true;
private boolean __ry_canBeChanged__ = true;
private boolean __rz_canBeChanged__ = true;
private boolean __nl_canBeChanged__ = true;
private boolean __nr_canBeChanged__ = true;
private boolean __ps_canBeChanged__ = true;
private boolean __T_canBeChanged__ = true;
private boolean __omega_canBeChanged__ = true;
private boolean __t_canBeChanged__ = true;
private boolean __dt_canBeChanged__ = true;
private boolean __Vin_canBeChanged__ = true;
private boolean __Vout_canBeChanged__ = true;
private boolean __Vit_canBeChanged__ = true;
private boolean __Vot_canBeChanged__ = true;

/**
 * Construction order matters: the model is linked and reset, the elements are built, and listeners
 * are attached only after the view holds the model's values.
 */
public transformerView(transformerSimulation simulation, String name, Frame frame) {
  super(simulation,name,frame);
  _simulation = simulation;
  // The cast requires the simulation's model to be a transformer.
  _model      = (transformer)_simulation.getModel();
  // Back-link set before initialize and createControl run, so the model can reach this view from
  // then on.
  _model._view = this;
  // Registers the simulation and model under the names used in the action strings of
  // createControl, such as "_model._method_for_reset_action()".
  addTarget("_simulation", _simulation);
  addTarget("_model", _model);
  // Model fields get their starting values before the view reads them in update().
  _model._resetModel();
  initialize();
  // Switched off while the view is built and switched back on once every element exists and has
  // been updated.
  setUpdateSimulation(false);
  // jnlp.codebase is a system property. When it is missing or not a valid URL, new URL throws, the
  // exception is ignored and no user codebase is set.
  try {
    this.setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
  } catch(Exception exc) {
  }
  update();
  // createControl builds Swing components, so it must run on the event dispatch thread. It runs
  // directly if already on that thread; otherwise invokeAndWait blocks until the build finishes,
  // so the update below sees every element.
  if (SwingUtilities.isEventDispatchThread()) createControl(); else {
	try {
      SwingUtilities.invokeAndWait(new Runnable() {
          public void run() { transformerView.this.createControl(); }
        });
    } catch(InvocationTargetException exc) {
      exc.printStackTrace();
    } catch(InterruptedException exc) {
      exc.printStackTrace();
    }
  }
  // Runs after createControl, once every element has been created.
  addElementsMenuEntries();
  // This second update pushes model values into the elements that now exist; the first one ran
  // before any element had been built.
  update();
  setUpdateSimulation(true);
  // Each listener pairs a view variable with an action string that names the same variable. The
  // names here are exactly those handled by read(String) and blockVariable, so a variable added to
  // one list must be added to all of them.
  addListener("n","apply(\"n\")");
  addListener("m","apply(\"m\")");
  addListener("R","apply(\"R\")");
  addListener("r","apply(\"r\")");
  addListener("r1","apply(\"r1\")");
  addListener("rt","apply(\"rt\")");
  addListener("data","apply(\"data\")");
  addListener("size","apply(\"size\")");
  addListener("size2","apply(\"size2\")");
  addListener("r2","apply(\"r2\")");
  addListener("pi","apply(\"pi\")");
  addListener("dc","apply(\"dc\")");
  addListener("dphi","apply(\"dphi\")");
  addListener("alpha","apply(\"alpha\")");
  addListener("beta","apply(\"beta\")");
  addListener("stroke","apply(\"stroke\")");
  addListener("npt","apply(\"npt\")");
  addListener("vcst","apply(\"vcst\")");
  addListener("np","apply(\"np\")");
  addListener("lx","apply(\"lx\")");
  addListener("ly","apply(\"ly\")");
  addListener("lz","apply(\"lz\")");
  addListener("rx","apply(\"rx\")");
  addListener("ry","apply(\"ry\")");
  addListener("rz","apply(\"rz\")");
  addListener("nl","apply(\"nl\")");
  addListener("nr","apply(\"nr\")");
  addListener("ps","apply(\"ps\")");
  addListener("T","apply(\"T\")");
  addListener("omega","apply(\"omega\")");
  addListener("t","apply(\"t\")");
  addListener("dt","apply(\"dt\")");
  addListener("Vin","apply(\"Vin\")");
  addListener("Vout","apply(\"Vout\")");
  addListener("Vit","apply(\"Vit\")");
  addListener("Vot","apply(\"Vot\")");
}

/**
 * The no-argument form does nothing; values arrive one variable at a time through read(String).
 */
public void read() {
}

/**
 * Copies the current view value of one named variable into its model field and clears that
 * variable's block. The tests are separate ifs, not else-if chains, but the names differ and
 * equals is case-sensitive, so "R" and "r" reach different fields and at most one branch runs. A
 * null or unknown name matches no branch and changes nothing.
 */
public void read(String _vName) {
	if("n".equals(_vName)) {
		// Integer variables (n, m, np, nl, nr) are read with getInt; every other scalar uses
		// getDouble.
		_model.n = getInt("n");
		__n_canBeChanged__ = true;
	}
	if("m".equals(_vName)) {
		_model.m = getInt("m");
		__m_canBeChanged__ = true;
	}
	if("R".equals(_vName)) {
		_model.R = getDouble("R");
		__R_canBeChanged__ = true;
	}
	if("r".equals(_vName)) {
		_model.r = getDouble("r");
		__r_canBeChanged__ = true;
	}
	if("r1".equals(_vName)) {
		_model.r1 = getDouble("r1");
		__r1_canBeChanged__ = true;
	}
	if("rt".equals(_vName)) {
		_model.rt = getDouble("rt");
		__rt_canBeChanged__ = true;
	}
	if("data".equals(_vName)) {
		// The stored object must be a double[][][], or this cast throws. Values are copied element
		// by element into the model's existing arrays, so the model keeps its own array objects.
		double[][][] _tmp_data = (double[][][])getValue("data").getObject();
		int _tmp_size;
		// The copy is clamped at each of the three levels to the shorter length. For example, 4
		// incoming rows against 3 model rows copies only rows 0 to 2. An incoming row of 2 against
		// a model row of 5 fills positions 0 and 1 and leaves positions 2 to 4 unchanged.
		int _tmp_size_data = _tmp_data.length;
		if(_tmp_size_data > _model.data.length) _tmp_size_data = _model.data.length;
		for(int _j0_data = 0;_j0_data < _tmp_size_data; _j0_data++) {
			_tmp_size = _tmp_data[_j0_data].length;
			if(_tmp_size > _model.data[_j0_data].length) _tmp_size = _model.data[_j0_data].length;
			for(int _j1_data = 0;_j1_data < _tmp_size; _j1_data++) {
				int _tmp_size_inner = _tmp_data[_j0_data][_j1_data].length;
				if(_tmp_size_inner > _model.data[_j0_data][_j1_data].length) _tmp_size_inner = _model.data[_j0_data][_j1_data].length;
				for(int _j2_data= 0;_j2_data< _tmp_size_inner; _j2_data++) {
					_model.data[_j0_data][_j1_data][_j2_data] = _tmp_data[_j0_data][_j1_data][_j2_data];
				}
			}
		}
		// The block is cleared only after the whole array has been copied.
		__data_canBeChanged__ = true;
	}
	if("size".equals(_vName)) {
		_model.size = getDouble("size");
		__size_canBeChanged__ = true;
	}
	if("size2".equals(_vName)) {
		_model.size2 = getDouble("size2");
		__size2_canBeChanged__ = true;
	}
	if("r2".equals(_vName)) {
		_model.r2 = getDouble("r2");
		__r2_canBeChanged__ = true;
	}
	if("pi".equals(_vName)) {
		_model.pi = getDouble("pi");
		__pi_canBeChanged__ = true;
	}
	if("dc".equals(_vName)) {
		_model.dc = getDouble("dc");
		__dc_canBeChanged__ = true;
	}
	if("dphi".equals(_vName)) {
		_model.dphi = getDouble("dphi");
		__dphi_canBeChanged__ = true;
	}
	if("alpha".equals(_vName)) {
		_model.alpha = getDouble("alpha");
		__alpha_canBeChanged__ = true;
	}
	if("beta".equals(_vName)) {
		_model.beta = getDouble("beta");
		__beta_canBeChanged__ = true;
	}
	if("stroke".equals(_vName)) {
		_model.stroke = getDouble("stroke");
		__stroke_canBeChanged__ = true;
	}
	if("npt".equals(_vName)) {
		_model.npt = getDouble("npt");
		__npt_canBeChanged__ = true;
	}
	if("vcst".equals(_vName)) {
		_model.vcst = getDouble("vcst");
		__vcst_canBeChanged__ = true;
	}
	if("np".equals(_vName)) {
		_model.np = getInt("np");
		__np_canBeChanged__ = true;
	}
	if("lx".equals(_vName)) {
		// The same clamped copy is applied to one-dimensional arrays. With 10 incoming values and
		// a model length of 8, elements 0 to 7 are copied and the rest are dropped. With 6
		// incoming values, model elements 6 and 7 keep their old values. An empty incoming array
		// copies nothing.
		double[] _tmp_lx = (double[])getValue("lx").getObject();
		int _tmp_size_lx = _tmp_lx.length;
		if(_tmp_size_lx > _model.lx.length) _tmp_size_lx = _model.lx.length;
		for(int _j0_lx = 0;_j0_lx < _tmp_size_lx; _j0_lx++) {
			_model.lx[_j0_lx] = _tmp_lx[_j0_lx];
		}
		__lx_canBeChanged__ = true;
	}
	if("ly".equals(_vName)) {
		double[] _tmp_ly = (double[])getValue("ly").getObject();
		int _tmp_size_ly = _tmp_ly.length;
		if(_tmp_size_ly > _model.ly.length) _tmp_size_ly = _model.ly.length;
		for(int _j0_ly = 0;_j0_ly < _tmp_size_ly; _j0_ly++) {
			_model.ly[_j0_ly] = _tmp_ly[_j0_ly];
		}
		__ly_canBeChanged__ = true;
	}
	if("lz".equals(_vName)) {
		double[] _tmp_lz = (double[])getValue("lz").getObject();
		int _tmp_size_lz = _tmp_lz.length;
		if(_tmp_size_lz > _model.lz.length) _tmp_size_lz = _model.lz.length;
		for(int _j0_lz = 0;_j0_lz < _tmp_size_lz; _j0_lz++) {
			_model.lz[_j0_lz] = _tmp_lz[_j0_lz];
		}
		__lz_canBeChanged__ = true;
	}
	if("rx".equals(_vName)) {
		double[] _tmp_rx = (double[])getValue("rx").getObject();
		int _tmp_size_rx = _tmp_rx.length;
		if(_tmp_size_rx > _model.rx.length) _tmp_size_rx = _model.rx.length;
		for(int _j0_rx = 0;_j0_rx < _tmp_size_rx; _j0_rx++) {
			_model.rx[_j0_rx] = _tmp_rx[_j0_rx];
		}
		__rx_canBeChanged__ = true;
	}
	if("ry".equals(_vName)) {
		double[] _tmp_ry = (double[])getValue("ry").getObject();
		int _tmp_size_ry = _tmp_ry.length;
		if(_tmp_size_ry > _model.ry.length) _tmp_size_ry = _model.ry.length;
		for(int _j0_ry = 0;_j0_ry < _tmp_size_ry; _j0_ry++) {
			_model.ry[_j0_ry] = _tmp_ry[_j0_ry];
		}
		__ry_canBeChanged__ = true;
	}
	if("rz".equals(_vName)) {
		double[] _tmp_rz = (double[])getValue("rz").getObject();
		int _tmp_size_rz = _tmp_rz.length;
		if(_tmp_size_rz > _model.rz.length) _tmp_size_rz = _model.rz.length;
		for(int _j0_rz = 0;_j0_rz < _tmp_size_rz; _j0_rz++) {
			_model.rz[_j0_rz] = _tmp_rz[_j0_rz];
		}
		__rz_canBeChanged__ = true;
	}
	if("nl".equals(_vName)) {
		_model.nl = getInt("nl");
		__nl_canBeChanged__ = true;
	}
	if("nr".equals(_vName)) {
		_model.nr = getInt("nr");
		__nr_canBeChanged__ = true;
	}
	if("ps".equals(_vName)) {
		// ps is copied with the same clamp. It also supplies the values substituted for p in
		// AnalyticCurve, so its length sets how many of those curves are drawn.
		double[] _tmp_ps = (double[])getValue("ps").getObject();
		int _tmp_size_ps = _tmp_ps.length;
		if(_tmp_size_ps > _model.ps.length) _tmp_size_ps = _model.ps.length;
		for(int _j0_ps = 0;_j0_ps < _tmp_size_ps; _j0_ps++) {
			_model.ps[_j0_ps] = _tmp_ps[_j0_ps];
		}
		__ps_canBeChanged__ = true;
	}
	if("T".equals(_vName)) {
		_model.T = getDouble("T");
		__T_canBeChanged__ = true;
	}
	if("omega".equals(_vName)) {
		_model.omega = getDouble("omega");
		__omega_canBeChanged__ = true;
	}
	if("t".equals(_vName)) {
		_model.t = getDouble("t");
		__t_canBeChanged__ = true;
	}
	if("dt".equals(_vName)) {
		_model.dt = getDouble("dt");
		__dt_canBeChanged__ = true;
	}
	if("Vin".equals(_vName)) {
		_model.Vin = getDouble("Vin");
		__Vin_canBeChanged__ = true;
	}
	if("Vout".equals(_vName)) {
		_model.Vout = getDouble("Vout");
		__Vout_canBeChanged__ = true;
	}
	if("Vit".equals(_vName)) {
		_model.Vit = getDouble("Vit");
		__Vit_canBeChanged__ = true;
	}
	if("Vot".equals(_vName)) {
		_model.Vot = getDouble("Vot");
		__Vot_canBeChanged__ = true;
	}
}

/**
 * Sends model state to the view. _isPlaying and _isPaused come from the simulation first; both
 * traces bind their connected property to _isPlaying. Every variable whose flag is still true is
 * then written, whether or not it changed.
 */
public void propagateValues() {
	setValue("_isPlaying", _simulation.isPlaying());
	setValue("_isPaused", _simulation.isPaused());
	if(__n_canBeChanged__) setValue("n",_model.n);
	if(__m_canBeChanged__) setValue("m",_model.m);
	if(__R_canBeChanged__) setValue("R",_model.R);
	if(__r_canBeChanged__) setValue("r",_model.r);
	if(__r1_canBeChanged__) setValue("r1",_model.r1);
	if(__rt_canBeChanged__) setValue("rt",_model.rt);
	// The whole three-level array is sent as one value under the name "data", which is the name
	// the surface element binds to.
	if(__data_canBeChanged__) setValue("data",_model.data);
	if(__size_canBeChanged__) setValue("size",_model.size);
	if(__size2_canBeChanged__) setValue("size2",_model.size2);
	if(__r2_canBeChanged__) setValue("r2",_model.r2);
	if(__pi_canBeChanged__) setValue("pi",_model.pi);
	if(__dc_canBeChanged__) setValue("dc",_model.dc);
	if(__dphi_canBeChanged__) setValue("dphi",_model.dphi);
	if(__alpha_canBeChanged__) setValue("alpha",_model.alpha);
	if(__beta_canBeChanged__) setValue("beta",_model.beta);
	if(__stroke_canBeChanged__) setValue("stroke",_model.stroke);
	if(__npt_canBeChanged__) setValue("npt",_model.npt);
	if(__vcst_canBeChanged__) setValue("vcst",_model.vcst);
	if(__np_canBeChanged__) setValue("np",_model.np);
	if(__lx_canBeChanged__) setValue("lx",_model.lx);
	if(__ly_canBeChanged__) setValue("ly",_model.ly);
	if(__lz_canBeChanged__) setValue("lz",_model.lz);
	if(__rx_canBeChanged__) setValue("rx",_model.rx);
	if(__ry_canBeChanged__) setValue("ry",_model.ry);
	if(__rz_canBeChanged__) setValue("rz",_model.rz);
	if(__nl_canBeChanged__) setValue("nl",_model.nl);
	if(__nr_canBeChanged__) setValue("nr",_model.nr);
	if(__ps_canBeChanged__) setValue("ps",_model.ps);
	if(__T_canBeChanged__) setValue("T",_model.T);
	if(__omega_canBeChanged__) setValue("omega",_model.omega);
	if(__t_canBeChanged__) setValue("t",_model.t);
	if(__dt_canBeChanged__) setValue("dt",_model.dt);
	if(__Vin_canBeChanged__) setValue("Vin",_model.Vin);
	if(__Vout_canBeChanged__) setValue("Vout",_model.Vout);
	if(__Vit_canBeChanged__) setValue("Vit",_model.Vit);
	if(__Vot_canBeChanged__) setValue("Vot",_model.Vot);
}

/**
 * Stops propagateValues from overwriting one variable until read for the same name, or reset,
 * clears the flag. Unknown names are ignored, and blocking a name that is already blocked has no
 * further effect.
 */
public void blockVariable(String _vName) {
	if("n".equals(_vName)) __n_canBeChanged__ = false;
	if("m".equals(_vName)) __m_canBeChanged__ = false;
	if("R".equals(_vName)) __R_canBeChanged__ = false;
	if("r".equals(_vName)) __r_canBeChanged__ = false;
	if("r1".equals(_vName)) __r1_canBeChanged__ = false;
	if("rt".equals(_vName)) __rt_canBeChanged__ = false;
	if("data".equals(_vName)) __data_canBeChanged__ = false;
	if("size".equals(_vName)) __size_canBeChanged__ = false;
	if("size2".equals(_vName)) __size2_canBeChanged__ = false;
	if("r2".equals(_vName)) __r2_canBeChanged__ = false;
	if("pi".equals(_vName)) __pi_canBeChanged__ = false;
	if("dc".equals(_vName)) __dc_canBeChanged__ = false;
	if("dphi".equals(_vName)) __dphi_canBeChanged__ = false;
	if("alpha".equals(_vName)) __alpha_canBeChanged__ = false;
	if("beta".equals(_vName)) __beta_canBeChanged__ = false;
	if("stroke".equals(_vName)) __stroke_canBeChanged__ = false;
	if("npt".equals(_vName)) __npt_canBeChanged__ = false;
	if("vcst".equals(_vName)) __vcst_canBeChanged__ = false;
	if("np".equals(_vName)) __np_canBeChanged__ = false;
	if("lx".equals(_vName)) __lx_canBeChanged__ = false;
	if("ly".equals(_vName)) __ly_canBeChanged__ = false;
	if("lz".equals(_vName)) __lz_canBeChanged__ = false;
	if("rx".equals(_vName)) __rx_canBeChanged__ = false;
	if("ry".equals(_vName)) __ry_canBeChanged__ = false;
	if("rz".equals(_vName)) __rz_canBeChanged__ = false;
	if("nl".equals(_vName)) __nl_canBeChanged__ = false;
	if("nr".equals(_vName)) __nr_canBeChanged__ = false;
	if("ps".equals(_vName)) __ps_canBeChanged__ = false;
	if("T".equals(_vName)) __T_canBeChanged__ = false;
	if("omega".equals(_vName)) __omega_canBeChanged__ = false;
	if("t".equals(_vName)) __t_canBeChanged__ = false;
	if("dt".equals(_vName)) __dt_canBeChanged__ = false;
	if("Vin".equals(_vName)) __Vin_canBeChanged__ = false;
	if("Vout".equals(_vName)) __Vout_canBeChanged__ = false;
	if("Vit".equals(_vName)) __Vit_canBeChanged__ = false;
	if("Vot".equals(_vName)) __Vot_canBeChanged__ = false;
}

/**
 * Adds every element in parent-before-child order: each "parent" property names an element that
 * was added earlier. Property strings that name a model field bind to it, strings between percent
 * signs name a model method, and "action" strings name a method to call. Each element also
 * receives an _ejs_SecondAction_ string naming updateAfterModelAction().
 */
private void createControl() {
	// An extra frame added before all the others. It stays invisible and its object is not kept in
	// a field.
	addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
	// Main window with a border layout. Closing it runs the model's _onExit. Its title and size
	// are looked up through translateString by key.
	Frame = (Component)addElement(new ControlFrame(),"Frame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.Frame.title","frame")).setProperty("layout","border").setProperty("visible","true").setProperty("location","176,104").setProperty("size",_simulation.translateString("View.Frame.size","\"796,484\"")).getObject();
	// South row that holds the reset button, the two horizontal sliders, the output bar and the
	// time field, laid out side by side.
	Panel = (JPanel)addElement(new ControlPanel(),"Panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Frame").setProperty("layout","hbox").setProperty("background","GRAY").setProperty("foreground","192,255,0").getObject();
	// Clicking the button calls the model's reset-action method. Its text, image and size are
	// looked up through translateString.
	reset = (JButton)addElement(new ControlButton(),"reset").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("text",_simulation.translateString("View.reset.text","reset")).setProperty("image",_simulation.translateString("View.reset.image","\"_data/reset.gif\"")).setProperty("action","_model._method_for_reset_action()").setProperty("size",_simulation.translateString("View.reset.size","\"90,35\"")).getObject();
	// Bound to Vin, with a range of 0 to 100.
	SliderVin = (JSliderDouble)addElement(new ControlSlider(),"SliderVin").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("variable","Vin").setProperty("minimum","0.0").setProperty("maximum","100.0").setProperty("format",_simulation.translateString("View.SliderVin.format","Vin=0.0V")).setProperty("orientation","HORIZONTAL").getObject();
	// Bound to T, with a range of 1 to 3; dragging it also calls a model method on every move.
	SliderT = (JSliderDouble)addElement(new ControlSlider(),"SliderT").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("variable","T").setProperty("minimum","1.0").setProperty("maximum","3.0").setProperty("format",_simulation.translateString("View.SliderT.format","T=0.0")).setProperty("dragaction","_model._method_for_SliderT_dragaction()").getObject();
	// Shows Vout on a scale from 0 to 1.
	BarVout = (JProgressBar)addElement(new ControlBar(),"BarVout").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("variable","Vout").setProperty("minimum","0.0").setProperty("maximum","1.0").setProperty("format",_simulation.translateString("View.BarVout.format","Vout=0.0 V")).setProperty("orientation","HORIZONTAL").setProperty("background","BLACK").setProperty("foreground","192,128,0").getObject();
	// Number field bound to t, displayed in bold 19-point Dialog.
	field = (JTextField)addElement(new ControlParsedNumberField(),"field").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("variable","t").setProperty("format",_simulation.translateString("View.field.format","\"     Time = 0.0\"")).setProperty("background","BLACK").setProperty("foreground","128,192,0").setProperty("font","Dialog,BOLD,19").getObject();
	// Centre area of the frame. It holds the plot on its east side and Panel5 in its centre.
	Panel4 = (JPanel)addElement(new ControlPanel(),"Panel4").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Frame").setProperty("layout","border").getObject();
	// Time plot on the east side of Panel4. Both axes autoscale, and a press on the plot calls a
	// model method.
	PlottingPanel = (PlottingPanel2D)addElement(new ControlPlottingPanel(),"PlottingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","Panel4").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("pressaction","_model._method_for_PlottingPanel_pressaction()").setProperty("title",_simulation.translateString("View.PlottingPanel.title","\"Vt\"")).setProperty("titleX",_simulation.translateString("View.PlottingPanel.titleX","t(s)")).setProperty("titleY",_simulation.translateString("View.PlottingPanel.titleY","V(t)")).setProperty("TRmessage","Vt").setProperty("interiorBackground","128,192,0").setProperty("background","DARKGRAY").setProperty("foreground","255,192,0").getObject();
	// Plots Vit against t and keeps at most npt points. The points are joined only while
	// _isPlaying is true. The line width comes from a model method.
	Trace = (InteractiveTrace)addElement(new ControlTrace(),"Trace").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PlottingPanel").setProperty("x","t").setProperty("y","Vit").setProperty("maxpoints","npt").setProperty("norepeat","true").setProperty("connected","_isPlaying").setProperty("color","red").setProperty("stroke","%_model._method_for_Trace_stroke()%").getObject();
	// Plots Vot against the same t values, so the two curves share one time axis.
	Trace2 = (InteractiveTrace)addElement(new ControlTrace(),"Trace2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","PlottingPanel").setProperty("x","t").setProperty("y","Vot").setProperty("maxpoints","npt").setProperty("norepeat","true").setProperty("connected","_isPlaying").setProperty("color","128,0,128").setProperty("stroke","%_model._method_for_Trace2_stroke()%").getObject();
	// Holds the 3D panel in its centre, with the nl and nr sliders on its west and east sides.
	Panel5 = (JPanel)addElement(new ControlPanel(),"Panel5").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Panel4").setProperty("layout","border").getObject();
	// Camera angles are bound to the model's alpha and beta, so changing those fields turns the
	// scene on the next propagation.
	drawingPanel3D = (DrawingPanel3D)addElement(new ControlDrawingPanel3D(),"drawingPanel3D").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Panel5").setProperty("alpha","alpha").setProperty("beta","beta").setProperty("decoration","CUBE").setProperty("background","DARKGRAY").getObject();
	// Surface drawn from the three-level data array copied in read. Both of its colours have an
	// alpha of 128, so they are half transparent.
	surface = (InteractiveSurface)addElement(new ControlSurface(),"surface").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("data","data").setProperty("secondaryColor","128,128,128,128").setProperty("color","192,192,192,128").setProperty("stroke","%_model._method_for_surface_stroke()%").getObject();
	// Open polyline through the points (rx[i], ry[i], rz[i]). Its point count comes from a model
	// method, not from the array length.
	PolygonR = (InteractivePoligon)addElement(new ControlPoligon(),"PolygonR").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("maxpoints","%_model._method_for_PolygonR_maxpoints()%").setProperty("x","rx").setProperty("y","ry").setProperty("z","rz").setProperty("closed","false").setProperty("secondaryColor","128,192,0").getObject();
	// Open polyline built like PolygonR, from the lx, ly and lz arrays.
	PolygonL = (InteractivePoligon)addElement(new ControlPoligon(),"PolygonL").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("maxpoints","%_model._method_for_PolygonL_maxpoints()%").setProperty("x","lx").setProperty("y","ly").setProperty("z","lz").setProperty("closed","false").setProperty("secondaryColor","128,192,0").getObject();
	// Draws one 50-point curve for each entry of ps, substituting that entry for p while c runs
	// from 0 to a bound returned by the model. For p = 0 every point lies at distance R+rt from
	// the z axis; c = 0 gives (R+rt, 0, 0). javaSyntax is off, so the expressions call cos without
	// Math.
	AnalyticCurve = (InteractivePoligon)addElement(new ControlAnalyticCurve(),"AnalyticCurve").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("points","50").setProperty("min","0").setProperty("max","%_model._method_for_AnalyticCurve_max()%").setProperty("variable","c").setProperty("functionx","(R+rt*cos(p))*cos(c)").setProperty("functiony","(R+rt*cos(p))*sin(c)").setProperty("functionz","rt*sin(p)").setProperty("javaSyntax","false").setProperty("parameterName","p").setProperty("parameterValues","ps").setProperty("color","yellow").setProperty("stroke","stroke").setProperty("enabled","false").getObject();
	// Placed on the x axis at a position returned by the model. Both cross-section sizes are r,
	// and its length is size.
	Cylinder = (InteractiveCylinder)addElement(new ControlCylinder(),"Cylinder").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","%_model._method_for_Cylinder_x()%").setProperty("y","zero").setProperty("z","zero").setProperty("sizex","r").setProperty("sizey","r").setProperty("sizez","size").setProperty("enabled","false").setProperty("secondaryColor","gray").setProperty("color","gray").getObject();
	// Each of the four segment arrows has zero x extent and takes its start point and remaining
	// extents from model methods, so all of their geometry is computed in the model.
	Arrow1 = (InteractiveArrow)addElement(new ControlArrow(),"Arrow1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","%_model._method_for_Arrow1_x()%").setProperty("y","%_model._method_for_Arrow1_y()%").setProperty("z","%_model._method_for_Arrow1_z()%").setProperty("sizex","zero").setProperty("sizey","%_model._method_for_Arrow1_sizey()%").setProperty("sizez","zero").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","128,0,255").setProperty("secondaryColor","128,0,255").setProperty("stroke","stroke").getObject();
	Arrow2 = (InteractiveArrow)addElement(new ControlArrow(),"Arrow2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","%_model._method_for_Arrow2_x()%").setProperty("y","%_model._method_for_Arrow2_y()%").setProperty("z","%_model._method_for_Arrow2_z()%").setProperty("sizex","zero").setProperty("sizey","%_model._method_for_Arrow2_sizey()%").setProperty("sizez","%_model._method_for_Arrow2_sizez()%").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","CYAN").setProperty("secondaryColor","CYAN").setProperty("stroke","stroke").getObject();
	// Labels placed at positions returned by the model.
	Text2 = (InteractiveText)addElement(new ControlText(),"Text2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","%_model._method_for_Text2_x()%").setProperty("y","zero").setProperty("z","zero").setProperty("enabled","false").setProperty("text",_simulation.translateString("View.Text2.text","Vout")).setProperty("color","128,255,64").getObject();
	Text = (InteractiveText)addElement(new ControlText(),"Text").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","%_model._method_for_Text_x()%").setProperty("y","zero").setProperty("z","%_model._method_for_Text_z()%").setProperty("enabled","false").setProperty("text",_simulation.translateString("View.Text.text","Vin")).setProperty("elementposition","CENTERED").setProperty("color","128,255,64").getObject();
	Arrow12 = (InteractiveArrow)addElement(new ControlArrow(),"Arrow12").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","%_model._method_for_Arrow12_x()%").setProperty("y","%_model._method_for_Arrow12_y()%").setProperty("z","%_model._method_for_Arrow12_z()%").setProperty("sizex","zero").setProperty("sizey","%_model._method_for_Arrow12_sizey()%").setProperty("sizez","zero").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","CYAN").setProperty("secondaryColor","CYAN").setProperty("stroke","stroke").getObject();
	Arrow22 = (InteractiveArrow)addElement(new ControlArrow(),"Arrow22").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("x","%_model._method_for_Arrow22_x()%").setProperty("y","%_model._method_for_Arrow22_y()%").setProperty("z","%_model._method_for_Arrow22_z()%").setProperty("sizex","zero").setProperty("sizey","%_model._method_for_Arrow22_sizey()%").setProperty("sizez","%_model._method_for_Arrow22_sizez()%").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","128,0,255").setProperty("secondaryColor","128,0,255").setProperty("stroke","stroke").getObject();
	// A 60-point curve with x running between bounds returned by the model, and z = R/2 +
	// Vit*vcst*Math.sin(2*pi*x/r). Where the sine is 0, z equals R/2; where it is 1, z equals R/2
	// + Vit*vcst, so vcst scales the wave height. javaSyntax is on, which is why Math.sin is
	// written in full.
	AnalyticCurveVi = (InteractivePoligon)addElement(new ControlAnalyticCurve(),"AnalyticCurveVi").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("points","60").setProperty("min","%_model._method_for_AnalyticCurveVi_min()%").setProperty("max","%_model._method_for_AnalyticCurveVi_max()%").setProperty("variable","x").setProperty("functionx","x").setProperty("functiony","R/2").setProperty("functionz","R/2+Vit*vcst*Math.sin(2*pi*x/r)").setProperty("javaSyntax","true").setProperty("color","192,255,0").setProperty("stroke","2").setProperty("enabled","false").getObject();
	// Same form as AnalyticCurveVi, but without the R/2 term, so this wave is centred on z = 0
	// rather than z = R/2.
	AnalyticCurveVo = (InteractivePoligon)addElement(new ControlAnalyticCurve(),"AnalyticCurveVo").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","drawingPanel3D").setProperty("points","60").setProperty("min","%_model._method_for_AnalyticCurveVo_min()%").setProperty("max","%_model._method_for_AnalyticCurveVo_max()%").setProperty("variable","x").setProperty("functionx","x").setProperty("functiony","R/2").setProperty("functionz","Vot*vcst*Math.sin(2*pi*x/r)").setProperty("javaSyntax","true").setProperty("color","PINK").setProperty("stroke","2").setProperty("enabled","false").getObject();
	// Vertical slider for nl, with a range of 10 to 100, ten ticks and closest set to true.
	// Dragging it calls a model method.
	Slidernl = (JSliderDouble)addElement(new ControlSlider(),"Slidernl").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","Panel5").setProperty("variable","nl").setProperty("minimum","10").setProperty("maximum","100").setProperty("format",_simulation.translateString("View.Slidernl.format","nl=0")).setProperty("orientation","VERTICAL").setProperty("ticks","10").setProperty("closest","true").setProperty("dragaction","_model._method_for_Slidernl_dragaction()").setProperty("background","DARKGRAY").setProperty("foreground","128,255,0").getObject();
	// Matches Slidernl, on the east side and bound to nr.
	Slidernr = (JSliderDouble)addElement(new ControlSlider(),"Slidernr").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","Panel5").setProperty("variable","nr").setProperty("minimum","10").setProperty("maximum","100").setProperty("format",_simulation.translateString("View.Slidernr.format","nr=0")).setProperty("orientation","VERTICAL").setProperty("ticks","10").setProperty("closest","true").setProperty("dragaction","_model._method_for_Slidernr_dragaction()").setProperty("background","DARKGRAY").setProperty("foreground","128,255,0").getObject();
}

/**
 * Sets a subset of createControl's constant properties again: titles, colours, ranges, formats and
 * curve expressions. Bindings to variables, actions and model methods, and placement properties
 * such as parent, position, layout, location and size, are not set again. It then clears every
 * block and calls the library reset.
 */
public void reset() {
	getElement("Frame").setProperty("title",_simulation.translateString("View.Frame.title","frame")).setProperty("visible","true");
	getElement("Panel").setProperty("background","GRAY").setProperty("foreground","192,255,0");
	getElement("reset").setProperty("text",_simulation.translateString("View.reset.text","reset")).setProperty("image",_simulation.translateString("View.reset.image","\"_data/reset.gif\"")).setProperty("size",_simulation.translateString("View.reset.size","\"90,35\""));
	getElement("SliderVin").setProperty("minimum","0.0").setProperty("maximum","100.0").setProperty("format",_simulation.translateString("View.SliderVin.format","Vin=0.0V")).setProperty("orientation","HORIZONTAL");
	getElement("SliderT").setProperty("minimum","1.0").setProperty("maximum","3.0").setProperty("format",_simulation.translateString("View.SliderT.format","T=0.0"));
	getElement("BarVout").setProperty("minimum","0.0").setProperty("maximum","1.0").setProperty("format",_simulation.translateString("View.BarVout.format","Vout=0.0 V")).setProperty("orientation","HORIZONTAL").setProperty("background","BLACK").setProperty("foreground","192,128,0");
	getElement("field").setProperty("format",_simulation.translateString("View.field.format","\"     Time = 0.0\"")).setProperty("background","BLACK").setProperty("foreground","128,192,0").setProperty("font","Dialog,BOLD,19");
	getElement("Panel4");
	getElement("PlottingPanel").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("title",_simulation.translateString("View.PlottingPanel.title","\"Vt\"")).setProperty("titleX",_simulation.translateString("View.PlottingPanel.titleX","t(s)")).setProperty("titleY",_simulation.translateString("View.PlottingPanel.titleY","V(t)")).setProperty("TRmessage","Vt").setProperty("interiorBackground","128,192,0").setProperty("background","DARKGRAY").setProperty("foreground","255,192,0");
	getElement("Trace").setProperty("norepeat","true").setProperty("color","red");
	getElement("Trace2").setProperty("norepeat","true").setProperty("color","128,0,128");
	getElement("Panel5");
	getElement("drawingPanel3D").setProperty("decoration","CUBE").setProperty("background","DARKGRAY");
	getElement("surface").setProperty("secondaryColor","128,128,128,128").setProperty("color","192,192,192,128");
	getElement("PolygonR").setProperty("closed","false").setProperty("secondaryColor","128,192,0");
	getElement("PolygonL").setProperty("closed","false").setProperty("secondaryColor","128,192,0");
	// parameterValues, max and stroke are left out here because they are bound to ps, a model
	// method and stroke, not fixed.
	getElement("AnalyticCurve").setProperty("points","50").setProperty("min","0").setProperty("variable","c").setProperty("functionx","(R+rt*cos(p))*cos(c)").setProperty("functiony","(R+rt*cos(p))*sin(c)").setProperty("functionz","rt*sin(p)").setProperty("javaSyntax","false").setProperty("parameterName","p").setProperty("color","yellow").setProperty("enabled","false");
	getElement("Cylinder").setProperty("enabled","false").setProperty("secondaryColor","gray").setProperty("color","gray");
	getElement("Arrow1").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","128,0,255").setProperty("secondaryColor","128,0,255");
	getElement("Arrow2").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","CYAN").setProperty("secondaryColor","CYAN");
	getElement("Text2").setProperty("enabled","false").setProperty("color","128,255,64");
	getElement("Text").setProperty("enabled","false").setProperty("elementposition","CENTERED").setProperty("color","128,255,64");
	getElement("Arrow12").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","CYAN").setProperty("secondaryColor","CYAN");
	getElement("Arrow22").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","128,0,255").setProperty("secondaryColor","128,0,255");
	getElement("AnalyticCurveVi").setProperty("points","60").setProperty("variable","x").setProperty("functionx","x").setProperty("functiony","R/2").setProperty("functionz","R/2+Vit*vcst*Math.sin(2*pi*x/r)").setProperty("javaSyntax","true").setProperty("color","192,255,0").setProperty("stroke","2").setProperty("enabled","false");
	getElement("AnalyticCurveVo").setProperty("points","60").setProperty("variable","x").setProperty("functionx","x").setProperty("functiony","R/2").setProperty("functionz","Vot*vcst*Math.sin(2*pi*x/r)").setProperty("javaSyntax","true").setProperty("color","PINK").setProperty("stroke","2").setProperty("enabled","false");
	getElement("Slidernl").setProperty("minimum","10").setProperty("maximum","100").setProperty("format",_simulation.translateString("View.Slidernl.format","nl=0")).setProperty("orientation","VERTICAL").setProperty("ticks","10").setProperty("closest","true").setProperty("background","DARKGRAY").setProperty("foreground","128,255,0");
	getElement("Slidernr").setProperty("minimum","10").setProperty("maximum","100").setProperty("format",_simulation.translateString("View.Slidernr.format","nr=0")).setProperty("orientation","VERTICAL").setProperty("ticks","10").setProperty("closest","true").setProperty("background","DARKGRAY").setProperty("foreground","128,255,0");
	// All flags are set to true before super.reset(), so no variable stays blocked from the
	// previous run.
	__n_canBeChanged__ = true;
	__m_canBeChanged__ = true;
	__R_canBeChanged__ = true;
	__r_canBeChanged__ = true;
	__r1_canBeChanged__ = true;
	__rt_canBeChanged__ = true;
	__data_canBeChanged__ = true;
	__size_canBeChanged__ = true;
	__size2_canBeChanged__ = true;
	__r2_canBeChanged__ = true;
	__pi_canBeChanged__ = true;
	__dc_canBeChanged__ = true;
	__dphi_canBeChanged__ = true;
	__alpha_canBeChanged__ = true;
	__beta_canBeChanged__ = true;
	__stroke_canBeChanged__ = true;
	__npt_canBeChanged__ = true;
	__vcst_canBeChanged__ = true;
	__np_canBeChanged__ = true;
	__lx_canBeChanged__ = true;
	__ly_canBeChanged__ = true;
	__lz_canBeChanged__ = true;
	__rx_canBeChanged__ = true;
	__ry_canBeChanged__ = true;
	__rz_canBeChanged__ = true;
	__nl_canBeChanged__ = true;
	__nr_canBeChanged__ = true;
	__ps_canBeChanged__ = true;
	__T_canBeChanged__ = true;
	__omega_canBeChanged__ = true;
	__t_canBeChanged__ = true;
	__dt_canBeChanged__ = true;
	__Vin_canBeChanged__ = true;
	__Vout_canBeChanged__ = true;
	__Vit_canBeChanged__ = true;
	__Vot_canBeChanged__ = true;
	// The library's own reset runs last, after this view's properties and flags have been
	// restored.
	super.reset();
}
}
