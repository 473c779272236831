/*
 * Models a two-coil transformer for an EjsS simulation: a grid of torus surface points, two
 * helical windings, and sinusoidal input and output voltages. The constructor stores its
 * arguments, may switch the number format locale, then builds the simulation, which creates the
 * view and calls reset. _resetModel gives every variable its start value and allocates the arrays.
 * _initialization1 fills the torus grid, both coils and ps. Each _evolution1 step advances t, and
 * _constraints1 recomputes rt and the voltages from t. The view reads coil end points and plot
 * bounds through the _method_for_ accessors, and sliders rebuild a coil or recompute omega.
 */
package users.br.ahmed.transformer_pkg;

import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

public class transformer extends Model
	{
	// Constructors
	public transformer() { this(null, null, null, null, null, false); }		
	public transformer (String[] input) { this(null, null, null, null, input, true); }
	public transformer (String window, Frame frame, URL codebase, LauncherApplet applet, String[] input, boolean visibility) { 
		__theArguments = input;
		__theApplet    = applet;
    	// Set the decimal separator: where the default one isn't '.', numbers are formatted as in US English
		NumberFormat format = NumberFormat.getInstance();
		// This changes the JVM-wide default FORMAT locale, so all later number formatting in the
		// process uses '.', not only this model's.
		if (format instanceof DecimalFormat && ((DecimalFormat) format).getDecimalFormatSymbols().getDecimalSeparator() != '.') Locale.setDefault(Locale.Category.FORMAT, Locale.US);
		
		// The simulation constructor assigns _model._view itself; the next line reads the same
		// view back, and arguments are processed only once the view exists.
		_simulation = new transformerSimulation(this, window, frame, codebase, visibility);
		_view = (transformerView) _simulation.getView();
		_simulation.processArguments(input);
	}

	// Model running methods
	public View _getView() { return _view; }
	public Simulation _getSimulation() { return _simulation; }
	public int _getPreferredStepsPerDisplay() { return 1; }
  public void _resetModel() { 
  	_isEnabled_initialization1 = true;
  	_isEnabled_evolution1      = true;
  	_isEnabled_constraints1    = true;
  	n = 20;
  	m = 15;
  	R = 0.8;
  	r = 0.2;
  	// r1 is 90% of the tube radius and is the amplitude of rt in _constraints1, so rt swings
  	// between -0.18 and 0.18.
  	r1 = r*0.9 ;
  	rt = r/2;
  	// data must be allocated here before _initialization1 writes into it, so reset has to run
  	// before initialization.
  	data = new double[n][m][3];
  	// With r = 0.2: size = 0.02, size2 = 0.01, and r2 = 0.24 is the winding radius, just outside
  	// the 0.2 tube.
  	size= r/10;
  	size2 = size/2;
  	r2 = r + size*2;
  	pi = Math.PI;
  	// dc is the step around the torus axis per helix point: 0.02 / (2π·0.8) / 3 ≈ 0.001326 rad.
  	dc = (size/(2*pi*R))/3;
  	// dphi = 2π/15, so one turn of a winding around the tube takes m = 15 points.
  	dphi = 2*pi/m;
  	alpha = -pi/2;
  	beta = pi/6;
  	stroke = 2;
  	npt = 200;
  	vcst = 0.05;
  	// setcoil writes indices 0 to nn*m+1, so each coil array needs nn*m+2 slots; 1502 fits up to
  	// nn = 100 turns with m = 15.
  	np=1502;
  	lx=new double[np];for(int i = 0; i < np; ++i) lx[i] = 0;
  	ly=new double[np];for(int i = 0; i < np; ++i) ly[i] = 0;
  	lz=new double[np];for(int i = 0; i < np; ++i) lz[i] = 0;
  	rx=new double[np];for(int i = 0; i < np; ++i) rx[i] = 0;
  	ry=new double[np];for(int i = 0; i < np; ++i) ry[i] = 0;
  	rz=new double[np];for(int i = 0; i < np; ++i) rz[i] = 0;
  	nl = 30;
  	nr = 60;
  	ps = new double[m];for(int i = 0; i < m; ++i) ps[i] = 0;
  	T = 1;
  	omega = 2*pi/T;
  	t = 0;
  	dt = 0.05;
  	Vin = 10;
  	// Vin*nr is a double before dividing by nl, so 10*60/30 gives 20.0 with no integer truncation.
  	Vout = Vin* nr/nl;
  	Vit = 0;
  	Vot = 0;
  }
  
  public void _initializeSolvers() { 
  }
  
  public void _initializeModel() {
		if (_isEnabled_initialization1) _initialization1();
		_initializeSolvers();
  }
  
	/**
	 * Resets the external-application handler's initial conditions; the two external value hooks
	 * below do nothing for this model.
	 */
	public void _resetSolvers() { _external.resetIC(); }
  
	public void _stepModel() {
		if (_isEnabled_evolution1) _evolution1();
  }
  
	public void _updateModel() {
    if (_isEnabled_constraints1) _constraints1();
  }
	
	/** Clears variables with large amounts of data, to contribute to a better memory collection */
	public void _freeMemory() { 
		data = null;
		lx = null;
		ly = null;
		lz = null;
		rx = null;
		ry = null;
		rz = null;
		ps = null;
		// Only requests a collection; the arrays stay null until _resetModel allocates them again.
		System.gc();
	}
  
  // stuff for EjsSolvers
  public String _externalInitCommand(String command) {return null;}
  public void _externalSetValues(boolean isStateInformationSet, ExternalApp externalApp) {}
  public void _externalGetValues(boolean isStateInformationNeeded, ExternalApp externalApp) {}
	private ExternalAppsHandler _external = new ExternalAppsHandler(this);

	// Variables
  public int n = 20;
  /**
   * These start values repeat those in _resetModel. Initializers run in declaration order, so
   * derived values such as r1, dc, dphi and Vout use the fields declared above them.
   */
  public int m = 15;
  public double R = 0.8;
  public double r = 0.2;
  public double r1 =  r*0.9 ;
  public double rt = r/2;
  public double[][][] data;
  public double size = r/10;
  public double size2 = size/2;
	public double r2 = r + size*2;
  public double pi = Math.PI;
  public double dc = (size/(2*pi*R))/3;
  public double dphi = 2*pi/m;
  public double alpha = -pi/2;
  public double beta = pi/6;
  public double stroke = 2;
  public double npt = 200;
  public double vcst = 0.05;
  public int np=1502;
  public double[] lx;
  public double[] ly;
  public double[] lz;
  public double[] rx;
  public double[] ry;
  public double[] rz;
  public int nl = 30;
  public int nr = 60;
  public double[] ps;
  public double T = 1;
  public double omega = 2*pi/T;
  public double t = 0;
  public double dt = 0.05;
  public double Vin = 10;
  public double Vout = Vin* nr/nl;
  public double Vit = 0;
  public double Vot = 0;

	// Internal variables
	private boolean _isEnabled_initialization1 = true;
	private boolean _isEnabled_evolution1 = true;
	private boolean _isEnabled_constraints1 = true;
  /**
   * Working angles for setcoil: c is the angle around the torus axis and phi the angle around the
   * tube, both reset at the start of each call.
   */
  double c,phi;
	
	// Custom Methods for the Substeps Tab
  /** Enables or disables a page of the model */
  public void _setPageEnabled(String pageName, boolean enabled) {
  	boolean found = false;
    // Each name is tested separately with equals on the literal, so a null name matches none and
    // only prints the warning.
    if("Init Page".equals(pageName)) { found = true; _isEnabled_initialization1 = enabled; }
    if("Evol Page".equals(pageName)) { found = true; _isEnabled_evolution1 = enabled; }
    if("Cons Page".equals(pageName)) { found = true; _isEnabled_constraints1 = enabled; }
    if(!found) System.out.println("_setPageEnabled() warning. Page not found: "+pageName);
  }
	
  /** Substep method */
	public void _initialization1() { 
	for (int i = 0; i < n; i = i+1){
  // Dividing by n-1 makes i = n-1 land on 2π, so the last ring repeats the first and the surface
  // closes; n = 20 gives steps of 2π/19. n must exceed 1.
  double theta = i*2*Math.PI/(n-1);
  for (int j = 0; j < m; j = j+1){
  // Same closing rule around the tube: with m = 15 the step is 2π/14, so j = 14 returns to the
  // starting angle.
  double psi = j*2*Math.PI/(m-1);
  // Standard torus parametrisation: ring radius R plus the tube offset r·cos(psi), rotated by
  // theta, with height r·sin(psi).
  data[i][j][0] = (R+r*Math.cos(psi))*Math.cos(theta);
  data[i][j][1] = (R+r*Math.cos(psi))*Math.sin(theta);
  data[i][j][2] =  r*Math.sin(psi);}
	}
	// The left winding is centred at x = -R with nl turns and the right one at x = +R with nr
	// turns.
	setcoil(-R, nl, lx, ly, lz);
	setcoil(R, nr, rx, ry, rz);
	for (int i = 0; i < m; i = i+1){
  // m evenly spaced phases over [0, π): with m = 15 each step is π/15, i.e. 12°.
  ps[i]=i*pi/m;} 
	}

	/** Substep method */
	public void _evolution1() { 
	t= t + dt;
	}

	/** Substep method */
	public void _constraints1() { 
	// rt and all three voltages follow the same sin(omega*t), so they stay in phase; omega only
	// changes when SliderT is dragged.
	rt= r1*Math.sin(omega*t);
	Vout = Vin* nr/nl;
	Vit= Vin*Math.sin(omega*t);
	Vot= Vout*Math.sin(omega*t);
	}

// Builds the helix of a coil wound around the torus at center xc with nn turns
public void setcoil(double xc, int nn, double[] x, double[] y, double[] z){
  // Starting at minus half the total sweep centres the winding on angle 0; with nn = 30:
  // -(30·15·0.001326)/2 ≈ -0.298 rad, ending near +0.298.
  c = -nn*m*dc/2 ;
// phi starts at 0 for the right coil and π for the left, so each winding starts on the side of the
// tube away from the torus centre.
if(xc>0)
	{phi = 0;}else
	{phi = pi;} 
  // Points 1 to nn*m+1 trace nn turns; index 0 and the final index become the leads below. Slots
  // beyond nn*m+1 keep values from any earlier, longer winding.
  for (int i = 1; i < nn*m+2; i = i+1){
  
  x[i] = (xc+r2*Math.cos(phi))*Math.cos(c);
  y[i] = (xc+r2*Math.cos(phi))*Math.sin(c);
  z[i] =  r2*Math.sin(phi);
  c    = c + dc;
  phi  = phi  +dphi; }
  // Both leads are pushed out to x = ±(R + 2r) = ±1.2 and take y and z from their neighbour,
  // giving a straight stub at each end; this overwrites the last helix x value.
  if (xc<0)
  {x[nn*m+1]=x[0] = -R -2*r;}else
  {x[nn*m+1]=x[0] = R + 2*r;}
  y[0] = y[1];
  y[nn*m+1] = y[nn*m];
  z[nn*m+1] = z[nn*m];
  z[0]=z[1];
  }
	
	// Method definitions for EjsS
  public void _method_for_reset_action() { _reset(); }
  /**
   * omega is recomputed only here; T = 0 would make it infinite.
   */
  public void _method_for_SliderT_dragaction() {  	omega = 2*pi/T; }
  public void _method_for_PlottingPanel_pressaction() {  	_view.resetTraces(); }
  public double _method_for_Trace_stroke() {  	return stroke*1.0; }
  public double _method_for_Trace2_stroke() {  	return stroke*1.0; }
  public double _method_for_surface_stroke() {  	return stroke*1.5; }
  /**
   * Limits each polygon to the current winding's nn*m+2 points, so stale slots past a shorter
   * winding are not drawn.
   */
  public int _method_for_PolygonR_maxpoints() {  	return nr*m+2; }
  public int _method_for_PolygonL_maxpoints() {  	return nl*m+2; }
  public double _method_for_AnalyticCurve_max() {  	return 2*pi; }
  public double _method_for_Cylinder_x() {  	return -2*R + 2*r; }
  /**
   * Arrow1 and Arrow2 sit on the two ends of the left winding. Each y size is set so that position
   * plus size ends at y = r/2 or -r/2, and the z size brings z to 0.
   */
  public double _method_for_Arrow1_x() {  	return lx[0]; }
  public double _method_for_Arrow1_y() {  	return ly[0]; }
  public double _method_for_Arrow1_z() {  	return lz[0]; }
  public double _method_for_Arrow1_sizey() {  	return r/2-ly[0]; }
  public double _method_for_Arrow2_x() {  	return lx[nl*m+1]; }
  public double _method_for_Arrow2_y() {  	return ly[nl*m+1]; }
  public double _method_for_Arrow2_z() {  	return lz[nl*m+1]; }
  public double _method_for_Arrow2_sizey() {  	return -r/2 - ly[nl*m+1]; }
  public double _method_for_Arrow2_sizez() {  	return -lz[nl*m+1]; }
  public double _method_for_Text2_x() {  	return 2*R - 2*r; }
  public double _method_for_Text_x() {  	return -2*R + r; }
  public double _method_for_Text_z() {  	return size*2; }
  /**
   * The same scheme for the right winding, with y ends at -r and r.
   */
  public double _method_for_Arrow12_x() {  	return rx[0]; }
  public double _method_for_Arrow12_y() {  	return ry[0]; }
  public double _method_for_Arrow12_z() {  	return rz[0]; }
  public double _method_for_Arrow12_sizey() {  	return -r-ry[0]; }
  public double _method_for_Arrow22_x() {  	return rx[nr*m+1]; }
  public double _method_for_Arrow22_y() {  	return ry[nr*m+1]; }
  public double _method_for_Arrow22_z() {  	return rz[nr*m+1]; }
  public double _method_for_Arrow22_sizey() {  	return r-ry[nr*m+1]; }
  public double _method_for_Arrow22_sizez() {  	return -rz[nr*m+1]; }
  /**
   * These bounds place the input and output voltage curves next to the left and right coils.
   */
  public double _method_for_AnalyticCurveVi_min() {  	return -2*R + r;  }
  public double _method_for_AnalyticCurveVi_max() {  	return -2*R + r + r; }
  public double _method_for_AnalyticCurveVo_min() {  	return 2*R - 2*r; }
  public double _method_for_AnalyticCurveVo_max() {  	return 2*R - 2*r + r; }
  /**
   * Rebuilds the winding in place with the new turn count; it must stay at or below 100 to fit the
   * 1502-slot arrays.
   */
  public void _method_for_Slidernl_dragaction() { setcoil(-R, nl, lx, ly, lz); }
  public void _method_for_Slidernr_dragaction() { setcoil(R, nr, rx, ry, rz); }

	// Data tool registration
	static { ToolForData.setTool(new ToolForDataFull()); }
	
	// Simulation and view
  public transformerSimulation _simulation = null;
  public transformerView _view = null;

	// Constructor and initialization methods to be used when compiled and run locally
  public transformer _model = this;

  // Model information
  static public String _getEjsModel() { return "/users/br/ahmed/transformer.xml"; }
  static public String _getModelDirectory() { return "users/br/ahmed/"; }
  static public Dimension _getEjsAppletDimension() { return new Dimension(796,507); }
  static public Set<String> _getEjsResources() {
    Set<String> list = new HashSet<String>();
    list.add("/_data/reset.gif");
    return list;
  }

	static public void main(String[] args) { 
		// On a failed initialisation it returns quietly under the launcher and otherwise exits
		// with status -1.
		if (!_common_initialization(args)) if (OSPRuntime.isLauncherMode()) return; else System.exit(-1); 
		new transformer(args); 
	}
	static public JComponent getModelPane(String[] args, JFrame frame) { 
		if (!_common_initialization(args)) return null;
		// Embedding mode: the model is built inside the given frame and its "Frame" view component
		// is returned.
		return (JComponent) (new transformer("Frame", frame, null, null, args, true))._getView().getComponent("Frame");
	}
	static public boolean _common_initialization(String [] args) {
    String laf = null;
    boolean deco = true;
    if (args != null) {
    	for (int i = 0; i < args.length; ++i) { 				
    		// The flag consumes the next argument as the look-and-feel name, so it must be
    		// followed by a value.
    		if (args[i].equals("-_lookAndFeel")) { laf = args[++i]; }
    		else if (args[i].equals("-_decorateWindows")) { deco = true; }
    		else if (args[i].equals("-_doNotDecorateWindows")) { deco = false; }
      }
    }
    if (laf!=null) OSPRuntime.setLookAndFeel(deco, laf);
		ResourceLoader.addSearchPath("users/br/ahmed/");
		boolean pathSet = false;
		// The library path is set inside the try only when osp_ejs is defined; otherwise the check
		// after the catch sets the same path.
		try { if (System.getProperty("osp_ejs")!=null) { Simulation.setPathToLibrary("D:/EJS_4.2.7/bin/config/"); pathSet=true; } } 
		catch (Exception _exc) { pathSet = false; }
		// A missing or non-numeric screen property makes parseInt throw, and the default screen is
		// left as it is.
		try { EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); } catch (Exception _exc) { }
		if (!pathSet) Simulation.setPathToLibrary("D:/EJS_4.2.7/bin/config/");
		return true;
	}
}
