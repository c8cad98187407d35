/*
 * Builds and runs a drawing screen. $define reads three space-separated tables and, from them,
 * creates the components, registers their events and binds the globals. It then applies each
 * component's property thunk, and after that the after-creation thunks, in that order. Every
 * selector in the tables indexes procs, whose ModuleMethods share one frame, so runtime code
 * reaches procedures, handlers and property setters by number. The form environment binds
 * component and handler names, and the global environment holds the globals, including the
 * procedures that call() applies. Handlers draw on the canvas, switch between pen and eraser
 * colours, fetch background and model lists over HTTP, and resize, move and lock a model sprite
 * whose control sprites follow it.
 */
package io.zaldatec.poby_zaarif34.LetsDraw;

import android.graphics.Color;
import android.util.Log;
import android.widget.Toast;
import com.google.appinventor.components.runtime.*;
import com.google.youngandroid.runtime;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import java.util.*;
import java.util.stream.Stream;

/** LetsDraw's screen. Every procedure, thunk and handler is a ModuleMethod of procs, applied through the frame. */
public class Screen1 extends Form {
  /** Container, name, selector of the REPL form of its designer properties (next: compiled; 0: none). */
  static final String COMPONENTS = "Screen1 TopBar 40 TopBar SaveCard 42 SaveCard SaveLabel 44 TopBar HapusCard 46 "
      + "HapusCard HapusLabel 50 TopBar BackgroundImageCard 52 BackgroundImageCard BackgroundLabel 55 "
      + "TopBar ModelCard 58 ModelCard ModelLabel 61 Screen1 CanvasObj 64 "
      + "CanvasObj Image_Sprite_Model 66 CanvasObj Image_Sprite_Minus 69 CanvasObj Image_Sprite_Plus 71 "
      + "CanvasObj Image_Sprite_Movement 74 CanvasObj Image_Sprite_Lock 76 Screen1 BottomBar 79 "
      + "BottomBar EraserCard 81 EraserCard EraserLabel 84 BottomBar PencilCard 87 "
      + "PencilCard PencilLabel 90 BottomBar ColorPickerCard 92 ColorPickerCard ColorLabel 95 "
      + "BottomBar InfoCard 98 InfoCard InfoLabel 101 Screen1 ModelImageReplacer 103 "
      + "Screen1 BrushBar 106 BrushBar BrushLabel 109 BrushBar BrushSizeSlider 111 "
      + "Screen1 BackgroundOptions 114 Screen1 BackgroundPicker 116 Screen1 ModelOptions 119 "
      + "Screen1 ModelPicker 121 Screen1 ColorPicker1 124 Screen1 Notifier1 126 Screen1 WebGetModel 0 "
      + "Screen1 WebGetBg 0";
  /** Each handler's name and selector. */
  static final String EVENTS = "Screen1$Initialize 39 CanvasObj$Touched 48 CanvasObj$Dragged 49 "
      + "Image_Sprite_Minus$Touched 54 Image_Sprite_Plus$Touched 57 Image_Sprite_Movement$Dragged 60 "
      + "Image_Sprite_Lock$Touched 63 SaveCard$Click 68 HapusCard$Click 73 BackgroundImageCard$Click 78 "
      + "BackgroundOptions$AfterPicking 83 BackgroundPicker$AfterPicking 86 ModelCard$Click 89 "
      + "ModelPicker$AfterPicking 94 ModelOptions$AfterPicking 97 ModelImageReplacer$Click 100 "
      + "BrushSizeSlider$PositionChanged 105 EraserCard$Click 108 PencilCard$Click 113 ColorPickerCard$Click 118 "
      + "InfoCard$Click 123 ColorPicker1$PositiveButton 128 WebGetModel$GotText 129 WebGetModel$TimedOut 130 "
      + "WebGetBg$GotText 132 WebGetBg$TimedOut 133";
  /** Each global's name and the selector of its initial value. */
  static final String GLOBALS = "g$Server 20 g$PenColor 21 g$EraserColor 22 g$Eraser 23 g$Locked 24 "
      + "g$ModelSize 25 g$ResizeStep 26 g$MinModelSize 27 g$ControlSize 34 g$Backgrounds 38 "
      + "p$ResizeModel 30 p$PlaceControls 33 p$ShowModel 37";

  /** The screen that the static lambdas act on. */
  static Screen1 form;
  /**
   * Index 0 stays null because the initializer starts at 1, so every selector used in the tables
   * must lie between 1 and 133.
   */
  final ModuleMethod[] procs = new ModuleMethod[134];
  /**
   * Binds each component's name, and each handler's "Component$Event" name, as a Symbol; lookups
   * fall back to Boolean.FALSE rather than null.
   */
  final Map<Symbol, Object> formEnvironment = new HashMap<>();
  /**
   * Holds each global's current value; global() returns null for a name that was never bound.
   */
  final Map<Symbol, Object> globalVarEnvironment = new HashMap<>();
  /**
   * Rows of {container name, field Class, field name, property thunk or null} in table order;
   * $define builds components in this order, so a container must come before the components inside
   * it.
   */
  final List<Object[]> components = new ArrayList<>();
  /**
   * Rows of {component name, event name}, registered for delegation only after every component
   * exists.
   */
  final List<Object[]> events = new ArrayList<>();
  /**
   * Rows of {Symbol, initial-value thunk}; the thunks run after the components are built and
   * before their property thunks.
   */
  final List<Object[]> globalVars = new ArrayList<>();
  final List<Object> formDoAfterCreation = new ArrayList<>();

  /**
   * These fields are public because $define finds and sets them with getClass().getField, which
   * sees only public fields; each field's declared type is also the class that gets instantiated
   * for it.
   */
  public HorizontalArrangement TopBar, BottomBar, BrushBar;
  public CardView SaveCard, HapusCard, BackgroundImageCard, ModelCard, EraserCard, PencilCard, ColorPickerCard,
      InfoCard;
  public Label SaveLabel, HapusLabel, BackgroundLabel, ModelLabel, EraserLabel, PencilLabel, ColorLabel, InfoLabel,
      BrushLabel;
  public Canvas CanvasObj;
  public ImageSprite Image_Sprite_Model, Image_Sprite_Minus, Image_Sprite_Plus, Image_Sprite_Movement,
      Image_Sprite_Lock;
  public Button ModelImageReplacer;
  public Slider BrushSizeSlider;
  public ListPicker BackgroundOptions, ModelOptions;
  public ImagePicker BackgroundPicker, ModelPicker;
  public ColorPicker ColorPicker1;
  public Notifier Notifier1;
  public Web WebGetModel, WebGetBg;

  {
    // An instance initializer runs before any constructor body, so procs is full before $define
    // indexes it; the static form then points at the newest screen, and the static lambdas act on
    // that one.
    Screen1$frame frame = new Screen1$frame();
    frame.$main = this;
    form = this;
    for (int selector = 1; selector < procs.length; selector++) {
      procs[selector] = new ModuleMethod(frame, selector);
    }
  }

  @Override
  public void $define() throws Throwable {
    boolean repl = runtime.thisIsTheRepl;
    // The screen is bound first so that components whose container is "Screen1" can find it.
    addToFormEnvironment(Symbol.valueOf("Screen1"), this);
    String[] table = COMPONENTS.split(" ");
    for (int i = 0; i < table.length; i += 3) {
      // A selector of 0 means no property thunk; otherwise the REPL applies the selector as
      // written and a compiled run applies the next one, so "SaveCard 42" uses procs[42] or
      // procs[43].
      int init = Integer.parseInt(table[i + 2]);
      addToComponents(table[i], getClass().getField(table[i + 1]).getType(), table[i + 1],
          init == 0 ? null : procs[repl ? init : init + 1]);
    }
    table = EVENTS.split(" ");
    for (int i = 0; i < table.length; i += 2) {
      // "Screen1$Initialize" registers component "Screen1" with event "Initialize", while the
      // whole name is bound to procs[39] so that lookupHandler can rebuild it.
      addToEvents(table[i].split("\\$")[0], table[i].split("\\$")[1]);
      addToFormEnvironment(Symbol.valueOf(table[i]), procs[Integer.parseInt(table[i + 1])]);
    }
    table = GLOBALS.split(" ");
    for (int i = 0; i < table.length; i += 2) {
      // Stores the thunk, not its value; the value is bound only in the loop further down.
      addToGlobalVars(Symbol.valueOf(table[i]), procs[Integer.parseInt(table[i + 1])]);
    }
    // As with components, REPL and compiled runs pick different selectors, here 17 or 19.
    addToFormDoAfterCreation(procs[repl ? 17 : 19]);

    for (Object[] each : components) {
      // Containers are looked up by name, so a container that is missing or listed later passes
      // Boolean.FALSE to the constructor.
      Object container = lookupInFormEnvironment(Symbol.valueOf(each[0].toString()));
      // Uses the first public constructor, with the container as its only argument.
      Object component = ((Class<?>) each[1]).getConstructors()[0].newInstance(container);
      getClass().getField(each[2].toString()).set(this, component);
      addToFormEnvironment(Symbol.valueOf(each[2].toString()), component);
    }
    for (Object[] each : events) {
      EventDispatcher.registerEventForDelegation(this, each[0].toString(), each[1].toString());
    }
    for (Object[] each : globalVars) {
      // Each global is computed once here; call() later applies the stored value, so the p$ thunks
      // must yield a ModuleMethod.
      addToGlobalVarEnvironment((Symbol) each[0], ((ModuleMethod) each[1]).apply());
    }
    // Property thunks run only after all globals are bound, so they can read them.
    for (Object[] each : components) {
      if (each[3] != null) {
        ((ModuleMethod) each[3]).apply();
      }
    }
    // Runs last, after every component has its properties.
    for (Object thunk : formDoAfterCreation) {
      ((ModuleMethod) thunk).apply();
    }
  }

  // The form's runtime calls.

  public String getSimpleName(Object object) { return object.getClass().getSimpleName(); }
  public void androidLogForm(Object message) { Log.i("Screen1", String.valueOf(message)); }
  public void addToFormEnvironment(Symbol name, Object object) { formEnvironment.put(name, object); }
  public Object lookupInFormEnvironment(Symbol name) { return lookupInFormEnvironment(name, Boolean.FALSE); }

  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    return formEnvironment.getOrDefault(name, defaultValue);
  }

  public boolean isBoundInFormEnvironment(Symbol name) { return formEnvironment.containsKey(name); }
  public void addToGlobalVarEnvironment(Symbol name, Object object) { globalVarEnvironment.put(name, object); }

  public void addToEvents(Object componentName, Object eventName) {
    events.add(new Object[] {componentName, eventName});
  }

  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
    components.add(new Object[] {containerName, componentType, componentName, initThunk});
  }

  public void addToGlobalVars(Object name, Object initThunk) { globalVars.add(new Object[] {name, initThunk}); }
  public void addToFormDoAfterCreation(Object thunk) { formDoAfterCreation.add(thunk); }

  /**
   * Shows the message as a long toast; the tests read it back through ShadowToast.
   */
  @Override
  public void sendError(Object message) { Toast.makeText(this, String.valueOf(message), Toast.LENGTH_LONG).show(); }

  /**
   * Logs the whole throwable but toasts only its message; the argument must be a Throwable.
   */
  public void processException(Object exception) {
    androidLogForm(exception);
    sendError(((Throwable) exception).getMessage());
  }

  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    // This is an identity check: the event is handled only when the name is bound to this very
    // object, so a different component passing a bound name gets false.
    if (lookupInFormEnvironment(Symbol.valueOf(componentName)) != component) {
      return false;
    }
    // handle catches any failure, so dispatch still reports true.
    handle(lookupHandler(componentName, eventName), args);
    return true;
  }

  @Override
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled,
      Object[] args) {
    // Builds names such as "any$Button$Click"; if nothing is bound, the lookup yields
    // Boolean.FALSE and the event is dropped.
    Object handler = lookupInFormEnvironment(Symbol.valueOf("any$" + getSimpleName(component) + "$" + eventName));
    if (handler != Boolean.FALSE) {
      // The component and notAlreadyHandled come before the event's own arguments, so a Click with
      // no arguments is applied as (button, true).
      handle(handler, Stream.concat(Stream.of(component, notAlreadyHandled), Stream.of(args)).toArray());
    }
  }

  /**
   * Any Throwable from a handler is logged and toasted, and never reaches the dispatcher.
   */
  void handle(Object handler, Object[] args) {
    try {
      ((ModuleMethod) handler).apply(args);
    } catch (Throwable e) {
      processException(e);
    }
  }

  /**
   * Rebuilds the "Component$Event" key under which $define bound each handler.
   */
  public Object lookupHandler(Object componentName, Object eventName) {
    return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
  }

  Object global(String name) { return globalVarEnvironment.get(Symbol.valueOf(name)); }
  void global(String name, Object value) { addToGlobalVarEnvironment(Symbol.valueOf(name), value); }
  /**
   * Throws ClassCastException for a non-number and NullPointerException for an unbound name.
   */
  int integer(String name) { return ((Number) global(name)).intValue(); }

  /**
   * Applies whatever the global holds, so a procedure must be bound as a ModuleMethod before its
   * first use.
   */
  Object call(String procedure, Object... args) throws Throwable {
    return ((ModuleMethod) global(procedure)).apply(args);
  }

  static float number(Object value) { return ((Number) value).floatValue(); }

  static Object lambda2() { return lambda3(); }
  static Object lambda3() {
    form.Title("LetsDraw");
    return Values.empty;
  }

  // Initial values of the globals.

  static Object lambda4() { return "http://localhost:8000/"; }
  static Object lambda5() { return Color.BLACK; }
  static Object lambda6() { return Color.WHITE; }
  static Object lambda7() { return Boolean.FALSE; }
  static Object lambda8() { return Boolean.FALSE; }
  static Object lambda9() { return 200; }
  static Object lambda10() { return 20; }
  static Object lambda11() { return 40; }
  static Object lambda18() { return 40; }
  static Object lambda22() { return new ArrayList<Object>(); }

  // ResizeModel(size): never under g$MinModelSize.

  static Object lambda12(Object size) throws Throwable { return lambda14(size); }
  static Object lambda13() { return form.procs[29]; }
  static Object lambda14(Object size) throws Throwable {
    // Clamps from below: at 40 with a step of 20, 40 - 20 = 20 is raised back to the minimum,
    // while 200 + 20 = 220 is kept.
    int modelSize = Math.max((int) number(size), form.integer("g$MinModelSize"));
    form.global("g$ModelSize", modelSize);
    form.Image_Sprite_Model.Width(modelSize);
    form.Image_Sprite_Model.Height(modelSize);
    // The controls sit on the model's bottom edge, so they must move whenever its size changes.
    return form.call("p$PlaceControls");
  }

  // PlaceControls(): in a row under the model.

  static Object lambda15() { return lambda17(); }
  static Object lambda16() { return form.procs[32]; }
  static Object lambda17() {
    ImageSprite model = form.Image_Sprite_Model;
    ImageSprite[] controls = {form.Image_Sprite_Minus, form.Image_Sprite_Plus, form.Image_Sprite_Movement,
        form.Image_Sprite_Lock};
    for (int i = 0; i < controls.length; i++) {
      // Control i sits i control widths right of the model's left edge: a model at (0, 0) of size
      // 200 puts minus, plus, movement and lock at x 0, 40, 80 and 120, all at y 200.
      controls[i].MoveTo(model.X() + i * form.integer("g$ControlSize"), model.Y() + form.integer("g$ModelSize"));
    }
    return Values.empty;
  }

  // ShowModel(visible): the other controls only while unlocked.

  static Object lambda19(Object visible) throws Throwable { return lambda21(visible); }
  static Object lambda20() { return form.procs[36]; }
  static Object lambda21(Object visible) throws Throwable {
    // The cast unboxes visible, so it must be a Boolean.
    boolean shown = (Boolean) visible;
    // The resize and move controls show only when the model does and is unlocked; the lock sprite
    // follows only the model, so it can always be toggled back.
    boolean controls = shown && form.global("g$Locked") == Boolean.FALSE;
    form.Image_Sprite_Model.Visible(shown);
    form.Image_Sprite_Lock.Visible(shown);
    form.Image_Sprite_Minus.Visible(controls);
    form.Image_Sprite_Plus.Visible(controls);
    form.Image_Sprite_Movement.Visible(controls);
    return form.call("p$PlaceControls");
  }

  // Designer properties of the components: REPL form, compiled form.

  static Object lambda23() { return lambda24(); }
  /**
   * Every odd-numbered thunk in this section only calls the next one, so REPL and compiled paths
   * apply the same properties; empty ones like this set nothing.
   */
  static Object lambda24() { return Values.empty; }
  static Object lambda25() { return lambda26(); }
  static Object lambda26() { return Values.empty; }
  static Object lambda27() { return lambda28(); }
  static Object lambda28() {
    form.SaveLabel.Text("Save");
    return Values.empty;
  }

  static Object lambda29() { return lambda30(); }
  static Object lambda30() { return Values.empty; }
  static Object lambda31() { return lambda32(); }
  static Object lambda32() {
    form.HapusLabel.Text("Clear");
    return Values.empty;
  }

  static Object lambda33() { return lambda34(); }
  static Object lambda34() { return Values.empty; }
  static Object lambda35() { return lambda36(); }
  static Object lambda36() {
    form.BackgroundLabel.Text("Background");
    return Values.empty;
  }

  static Object lambda37() { return lambda38(); }
  static Object lambda38() { return Values.empty; }
  static Object lambda39() { return lambda40(); }
  static Object lambda40() {
    form.ModelLabel.Text("Model");
    return Values.empty;
  }

  static Object lambda41() { return lambda42(); }
  static Object lambda42() {
    form.CanvasObj.Height(-2);
    form.CanvasObj.BackgroundColor(Color.WHITE);
    form.CanvasObj.PaintColor(Color.BLACK);
    form.CanvasObj.LineWidth(5);
    return Values.empty;
  }

  static Object lambda43() { return lambda44(); }
  static Object lambda44() {
    form.Image_Sprite_Model.Width(200);
    form.Image_Sprite_Model.Height(200);
    return Values.empty;
  }

  static Object lambda45() { return lambda46(); }
  static Object lambda46() { return control(form.Image_Sprite_Minus, "minus.png"); }
  static Object lambda47() { return lambda48(); }
  static Object lambda48() { return control(form.Image_Sprite_Plus, "plus.png"); }
  static Object lambda49() { return lambda50(); }
  static Object lambda50() { return control(form.Image_Sprite_Movement, "move.png"); }
  static Object lambda51() { return lambda52(); }
  static Object lambda52() { return control(form.Image_Sprite_Lock, "unlock.png"); }

  /**
   * Each control is 40 square; PlaceControls spaces them by g$ControlSize, so that global must
   * match this size for the row to neither overlap nor gap.
   */
  static Object control(ImageSprite sprite, String icon) {
    sprite.Width(40);
    sprite.Height(40);
    sprite.Picture(icon);
    return Values.empty;
  }

  static Object lambda53() { return lambda54(); }
  static Object lambda54() { return Values.empty; }
  static Object lambda55() { return lambda56(); }
  static Object lambda56() { return Values.empty; }
  static Object lambda57() { return lambda58(); }
  static Object lambda58() {
    form.EraserLabel.Text("Eraser");
    return Values.empty;
  }

  static Object lambda59() { return lambda60(); }
  static Object lambda60() { return Values.empty; }
  static Object lambda61() { return lambda62(); }
  static Object lambda62() {
    form.PencilLabel.Text("Pencil");
    return Values.empty;
  }

  static Object lambda63() { return lambda64(); }
  static Object lambda64() { return Values.empty; }
  static Object lambda65() { return lambda66(); }
  static Object lambda66() {
    form.ColorLabel.Text("Colour");
    return Values.empty;
  }

  static Object lambda67() { return lambda68(); }
  static Object lambda68() { return Values.empty; }
  static Object lambda69() { return lambda70(); }
  static Object lambda70() {
    form.InfoLabel.Text("Info");
    return Values.empty;
  }

  static Object lambda71() { return lambda72(); }
  static Object lambda72() {
    form.ModelImageReplacer.Text("Replace model image");
    return Values.empty;
  }

  static Object lambda73() { return lambda74(); }
  static Object lambda74() { return Values.empty; }
  static Object lambda75() { return lambda76(); }
  static Object lambda76() {
    form.BrushLabel.Text("Brush");
    return Values.empty;
  }

  static Object lambda77() { return lambda78(); }
  static Object lambda78() {
    form.BrushSizeSlider.MinValue(1);
    form.BrushSizeSlider.MaxValue(50);
    // Initialize copies this thumb position into the canvas line width, so strokes start 5 wide.
    form.BrushSizeSlider.ThumbPosition(5);
    return Values.empty;
  }

  static Object lambda79() { return lambda80(); }
  static Object lambda80() {
    // The pickers and option lists stay hidden because handlers open them directly.
    form.BackgroundOptions.Visible(false);
    return Values.empty;
  }

  static Object lambda81() { return lambda82(); }
  static Object lambda82() {
    form.BackgroundPicker.Visible(false);
    return Values.empty;
  }

  static Object lambda83() { return lambda84(); }
  static Object lambda84() {
    form.ModelOptions.Visible(false);
    return Values.empty;
  }

  static Object lambda85() { return lambda86(); }
  static Object lambda86() {
    form.ModelPicker.Visible(false);
    return Values.empty;
  }

  static Object lambda87() { return lambda88(); }
  static Object lambda88() {
    form.ColorPicker1.Title("Pick a colour");
    return Values.empty;
  }

  static Object lambda89() { return lambda90(); }
  static Object lambda90() { return Values.empty; }

  /** The for-each body of WebGetBg$GotText. */
  static Object lambda91proc(Object item) {
    // Trimming means "\r" endings disappear and blank or space-only lines add nothing.
    String name = item.toString().trim();
    if (!name.isEmpty()) {
      ((List<Object>) form.global("g$Backgrounds")).add(name);
    }
    return Values.empty;
  }

  // Event handlers.

  public Object Screen1$Initialize() throws Throwable {
    // Applies the pen colour at start-up; ShowModel(false) then hides the model and its controls
    // until a model is chosen.
    CanvasObj.PaintColor(integer("g$PenColor"));
    CanvasObj.LineWidth(BrushSizeSlider.ThumbPosition());
    // The timeouts are in milliseconds; without an answer by then, the TimedOut handler runs.
    WebGetModel.Timeout(5000);
    WebGetBg.Timeout(5000);
    return call("p$ShowModel", false);
  }

  public Object CanvasObj$Touched(Object x, Object y, Object touchedAnySprite) {
    // Taps on a sprite are skipped so that pressing a control leaves no dot; the identity test
    // needs the Boolean.FALSE instance.
    if (touchedAnySprite == Boolean.FALSE) {
      // A filled circle with radius half the line width makes a dot as wide as a stroke, so width
      // 5 gives radius 2.5.
      CanvasObj.DrawCircle(number(x), number(y), CanvasObj.LineWidth() / 2, true);
    }
    return Values.empty;
  }

  public Object CanvasObj$Dragged(Object startX, Object startY, Object prevX, Object prevY, Object currentX,
      Object currentY, Object draggedAnySprite) {
    if (draggedAnySprite == Boolean.FALSE) {
      // Joins the previous point to the current one, so successive Dragged calls form one unbroken
      // stroke.
      CanvasObj.DrawLine(number(prevX), number(prevY), number(currentX), number(currentY));
    }
    return Values.empty;
  }

  public Object BrushSizeSlider$PositionChanged(Object thumbPosition) {
    // The width follows the slider live, and strokes already drawn keep their width.
    CanvasObj.LineWidth(number(thumbPosition));
    return Values.empty;
  }

  public Object ColorPickerCard$Click() {
    ColorPicker1.Open();
    return Values.empty;
  }

  public Object ColorPicker1$PositiveButton(Object color) {
    // Picking a colour also leaves eraser mode, because the new pen colour becomes the paint
    // colour at once.
    global("g$PenColor", color);
    global("g$Eraser", false);
    CanvasObj.PaintColor(integer("g$PenColor"));
    return Values.empty;
  }

  public Object EraserCard$Click() {
    global("g$Eraser", true);
    // Erasing is drawing in g$EraserColor; PencilCard switches back to g$PenColor.
    CanvasObj.PaintColor(integer("g$EraserColor"));
    return Values.empty;
  }

  public Object PencilCard$Click() {
    global("g$Eraser", false);
    CanvasObj.PaintColor(integer("g$PenColor"));
    return Values.empty;
  }

  public Object HapusCard$Click() {
    CanvasObj.Clear();
    return Values.empty;
  }

  public Object SaveCard$Click() throws Throwable {
    // The alert reads "Saved to " followed by the path that Save returns; the tests cut off those
    // 9 characters to open the file.
    Notifier1.ShowAlert("Saved to " + CanvasObj.Save());
    return Values.empty;
  }

  public Object InfoCard$Click() {
    Notifier1.ShowMessageDialog("LetsDraw: draw over a background, beside a model, and save it.", "Info", "OK");
    return Values.empty;
  }

  public Object BackgroundImageCard$Click() {
    // Resets the list to the three fixed choices on every click, because a server fetch replaces
    // it with background names.
    BackgroundOptions.ElementsFromString("Gallery,Internet,None");
    BackgroundOptions.Open();
    return Values.empty;
  }

  public Object BackgroundOptions$AfterPicking(Object selection) {
    // Any other selection is a name from the server list, so "blue" loads Server +
    // "backgrounds/blue.png"; a server name equal to a fixed word is taken as that choice.
    if (selection.equals("Gallery")) {
      BackgroundPicker.Open();
    } else if (selection.equals("Internet")) {
      WebGetBg.Url(global("g$Server") + "backgrounds.txt");
      WebGetBg.Get();
    } else if (selection.equals("None")) {
      // An empty path removes the background image.
      CanvasObj.BackgroundImage("");
    } else {
      CanvasObj.BackgroundImage(global("g$Server") + "backgrounds/" + selection + ".png");
    }
    return Values.empty;
  }

  public Object BackgroundPicker$AfterPicking(Object path) {
    CanvasObj.BackgroundImage(path.toString());
    return Values.empty;
  }

  public Object WebGetBg$GotText(Object url, Object responseCode, Object responseType, Object responseContent)
      throws Throwable {
    // Any code other than 200 is reported, including a 404 for a missing file.
    if (number(responseCode) != 200) {
      Notifier1.ShowAlert("The server answered " + responseCode);
    } else {
      // Starts from an empty list so that names from an earlier fetch do not pile up.
      global("g$Backgrounds", new ArrayList<Object>());
      for (String line : responseContent.toString().split("\n")) {
        // Each line goes through procs[131]; the tests expect "\n \nblue\n" to leave only "blue",
        // since split drops the trailing empty string.
        procs[131].apply(line);
      }
      // Reuses the options list, so the next pick reaches the final else branch of
      // BackgroundOptions$AfterPicking.
      BackgroundOptions.Elements((List<?>) global("g$Backgrounds"));
      BackgroundOptions.Open();
    }
    return Values.empty;
  }

  public Object WebGetBg$TimedOut(Object url) {
    Notifier1.ShowAlert("The server did not answer: " + url);
    return Values.empty;
  }

  public Object ModelCard$Click() {
    WebGetModel.Url(global("g$Server") + "models.txt");
    WebGetModel.Get();
    return Values.empty;
  }

  public Object WebGetModel$GotText(Object url, Object responseCode, Object responseType, Object responseContent) {
    if (number(responseCode) != 200) {
      Notifier1.ShowAlert("The server answered " + responseCode);
    } else {
      // Trimmed so that surrounding whitespace, such as a final newline, stays out of the names.
      ModelOptions.ElementsFromString(responseContent.toString().trim());
      ModelOptions.Open();
    }
    return Values.empty;
  }

  /**
   * Shows the same alert as the background fetch does.
   */
  public Object WebGetModel$TimedOut(Object url) { return WebGetBg$TimedOut(url); }

  public Object ModelOptions$AfterPicking(Object name) throws Throwable {
    // Model names map to Server + "models/" + name + ".png".
    Image_Sprite_Model.Picture(global("g$Server") + "models/" + name + ".png");
    // Shows the model, plus its controls if unlocked, and places them under it.
    return call("p$ShowModel", true);
  }

  public Object ModelImageReplacer$Click() {
    ModelPicker.Open();
    return Values.empty;
  }

  public Object ModelPicker$AfterPicking(Object path) throws Throwable {
    Image_Sprite_Model.Picture(path.toString());
    return call("p$ShowModel", true);
  }

  public Object Image_Sprite_Plus$Touched(Object x, Object y) throws Throwable {
    if (global("g$Locked") == Boolean.FALSE) {
      // The lock guards this as well as hiding the control, so a locked model keeps its size.
      call("p$ResizeModel", integer("g$ModelSize") + integer("g$ResizeStep"));
    }
    return Values.empty;
  }

  public Object Image_Sprite_Minus$Touched(Object x, Object y) throws Throwable {
    if (global("g$Locked") == Boolean.FALSE) {
      call("p$ResizeModel", integer("g$ModelSize") - integer("g$ResizeStep"));
    }
    return Values.empty;
  }

  public Object Image_Sprite_Movement$Dragged(Object startX, Object startY, Object prevX, Object prevY,
      Object currentX, Object currentY) throws Throwable {
    if (global("g$Locked") == Boolean.FALSE) {
      // Moves the model by the finger's step since the last event, so a drag from (100, 60) to
      // (130, 90) shifts it by 30 along both axes.
      Image_Sprite_Model.MoveTo(Image_Sprite_Model.X() + number(currentX) - number(prevX),
          Image_Sprite_Model.Y() + number(currentY) - number(prevY));
      // The controls are placed again so they follow the model.
      call("p$PlaceControls");
    }
    return Values.empty;
  }

  public Object Image_Sprite_Lock$Touched(Object x, Object y) {
    // Toggles the lock, which becomes true when the stored value was Boolean.FALSE; autoboxing
    // stores Boolean.TRUE or Boolean.FALSE, which keeps the identity tests elsewhere working.
    boolean locked = global("g$Locked") == Boolean.FALSE;
    global("g$Locked", locked);
    Image_Sprite_Lock.Picture(locked ? "lock.png" : "unlock.png");
    // The lock sprite stays visible so the model can be unlocked again.
    Image_Sprite_Minus.Visible(!locked);
    Image_Sprite_Plus.Visible(!locked);
    Image_Sprite_Movement.Visible(!locked);
    return Values.empty;
  }
}
