/*
 * Builds the screen in $define, which first queues component classes, global thunks, event names
 * and setup thunks in four lists and then runs them in a fixed order that fills formEnvironment
 * and globalVarEnvironment. Component events come back through dispatchEvent, which looks up the
 * ModuleMethod bound under "Component$Event" and applies it, and the frame turns the method's
 * selector into a call. The static form field lets the static lambdas and the component, global
 * and call helpers reach the live screen. Initialize requests the image and video columns,
 * GotColumn stores each reply and shows the pictures, and a tap plays the videos from the tapped
 * picture's index.
 */
package lanlaro.ab_bhumikabhalala2.Radhakrishnavideostatus;

import android.util.Log;
import android.widget.Toast;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.VerticalArrangement;

import extensions.AirtableAsync;
import extensions.Custom_ListView;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import yt.DeepHost.EXO_Player.external.ExoPlayer;

/**
 * The Image screen: the pictures of an Airtable table in a list; a tap on one plays the table's
 * videos in the player from that row on. As in a compiled App Inventor screen, each procedure is
 * a ModuleMethod of one Image$frame, and $define registers and then makes the screen's parts.
 */
public class Image extends Form {
  /**
   * Set by each constructor, so the static helpers and lambdas always act on the screen created
   * last.
   */
  static Image form;
  final Image$frame frame = new Image$frame();
  /**
   * Holds components by name, this screen under "Image", and handlers under "Component$Event"
   * keys. Lookups test with containsKey, so a key bound to null and a missing key both give null.
   */
  final HashMap<Symbol, Object> formEnvironment = new HashMap<>();
  /**
   * Holds the g$ values and the p$ procedures, first from the thunks queued in globalVars.
   * GotColumn later replaces g$images and g$videos.
   */
  final HashMap<Symbol, Object> globalVarEnvironment = new HashMap<>();
  /**
   * Each entry is {container symbol, component class, name symbol, property thunk}, the order that
   * addToComponents writes and $define reads back by index.
   */
  final List<Object[]> components = new ArrayList<>();
  final List<Object[]> globalVars = new ArrayList<>();
  final List<Object[]> events = new ArrayList<>();
  final List<Object> formDoAfterCreation = new ArrayList<>();
  /**
   * The last argument is Kawa's arity code: the minimum count plus the maximum shifted left by 12.
   * Zero means no arguments, and play's 4097 (1 << 12 | 1) means exactly one.
   */
  final ModuleMethod loadImages = new ModuleMethod(frame, 26, Symbol.valueOf("p$loadImages"), 0);
  final ModuleMethod loadVideos = new ModuleMethod(frame, 28, Symbol.valueOf("p$loadVideos"), 0);
  final ModuleMethod showImages = new ModuleMethod(frame, 30, Symbol.valueOf("p$showImages"), 0);
  final ModuleMethod play = new ModuleMethod(frame, 39, Symbol.valueOf("p$play"), 4097);

  public Image() {
    // Lets the frame call back into this screen when one of its selectors runs.
    frame.$main = this;
    form = this;
  }

  /**
   * Makes an unnamed thunk that takes no arguments. Only the selector tells the frame which body
   * to run.
   */
  ModuleMethod lambda(int selector) {
    return new ModuleMethod(frame, selector, null, 0);
  }

  /**
   * Binds the handler under the same "Component$Event" key that lookupHandler builds. For example,
   * ("AirtableAsync1", "GotColumn", 40, 16388) binds AirtableAsync1$GotColumn with exactly four
   * arguments (4 << 12 | 4). The pair is also queued for delegation.
   */
  void handler(String componentName, String eventName, int selector, int numArgs) {
    Symbol name = Symbol.valueOf(componentName + "$" + eventName);
    addToFormEnvironment(name, new ModuleMethod(frame, selector, name, numArgs));
    addToEvents(Symbol.valueOf(componentName), Symbol.valueOf(eventName));
  }

  @Override
  public void $define() {
    Symbol image = Symbol.valueOf("Image");
    // The components' container symbol resolves to this screen, so each component is constructed
    // with this form as its container.
    addToFormEnvironment(image, this);
    addToFormDoAfterCreation(lambda(18));
    addToGlobalVars(Symbol.valueOf("g$table"), lambda(20));
    addToGlobalVars(Symbol.valueOf("g$imageColumn"), lambda(21));
    addToGlobalVars(Symbol.valueOf("g$videoColumn"), lambda(22));
    addToGlobalVars(Symbol.valueOf("g$images"), lambda(24));
    addToGlobalVars(Symbol.valueOf("g$videos"), lambda(25));
    addToGlobalVars(Symbol.valueOf("p$loadImages"), lambda(27));
    addToGlobalVars(Symbol.valueOf("p$loadVideos"), lambda(29));
    addToGlobalVars(Symbol.valueOf("p$showImages"), lambda(31));
    addToGlobalVars(Symbol.valueOf("p$play"), lambda(32));
    addToComponents(image, VerticalArrangement.class, Symbol.valueOf("VerticalArrangement1"), lambda(33));
    addToComponents(image, Label.class, Symbol.valueOf("Label1"), lambda(34));
    addToComponents(image, Custom_ListView.class, Symbol.valueOf("Custom_ListView1"), lambda(35));
    addToComponents(image, AirtableAsync.class, Symbol.valueOf("AirtableAsync1"), lambda(37));
    addToComponents(image, ExoPlayer.class, Symbol.valueOf("ExoPlayer1"), lambda(38));
    handler("Image", "Initialize", 23, 0);
    handler("Custom_ListView1", "OnImageClick", 36, 4097);
    handler("AirtableAsync1", "GotColumn", 40, 16388);
    try {
      // Components are built first because the property and setup thunks look them up through
      // component(). Each component class needs a public (Form) constructor.
      for (Object[] component : components)
        addToFormEnvironment((Symbol) component[2], ((Class<?>) component[1]).getConstructor(Form.class)
            .newInstance(lookupInFormEnvironment((Symbol) component[0])));
      // The thunk's result becomes the value. For a p$ name it must be a ModuleMethod, since
      // call() casts the stored value to one.
      for (Object[] globalVar : globalVars)
        addToGlobalVarEnvironment((Symbol) globalVar[0], ((ModuleMethod) globalVar[1]).applyN());
      for (Object[] event : events)
        EventDispatcher.registerEventForDelegation(this, event[0].toString(), event[1].toString());
      // Property thunks run only after every component exists and every event is registered.
      for (Object[] component : components)
        ((ModuleMethod) component[3]).applyN();
      for (Object thunk : formDoAfterCreation)
        ((ModuleMethod) thunk).applyN();
    } catch (Throwable e) {
      // One failure skips all the remaining setup steps; the error is logged and shown as a toast.
      processException(e);
    }
  }

  public void addToFormEnvironment(Symbol name, Object object) {
    formEnvironment.put(name, object);
  }

  public Object lookupInFormEnvironment(Symbol name) {
    return lookupInFormEnvironment(name, null);
  }

  /**
   * Only containsKey decides here, so a name explicitly bound to null returns null rather than
   * defaultValue.
   */
  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    return isBoundInFormEnvironment(name) ? formEnvironment.get(name) : defaultValue;
  }

  public boolean isBoundInFormEnvironment(Symbol name) {
    return formEnvironment.containsKey(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object object) {
    globalVarEnvironment.put(name, object);
  }

  /**
   * The thunk is only queued; it is not run until $define walks globalVars.
   */
  public void addToGlobalVars(Object name, Object thunk) {
    globalVars.add(new Object[] {name, thunk});
  }

  public void addToEvents(Object componentName, Object eventName) {
    events.add(new Object[] {componentName, eventName});
  }

  public void addToComponents(Object container, Object type, Object name, Object initThunk) {
    components.add(new Object[] {container, type, name, initThunk});
  }

  public void addToFormDoAfterCreation(Object thunk) {
    formDoAfterCreation.add(thunk);
  }

  public Object lookupHandler(Object componentName, Object eventName) {
    return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
  }

  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    // Refuses an event whose name is not bound to this same component object. In the test, the
    // list view sent under "Label1" returns false and no handler runs.
    if (lookupInFormEnvironment(Symbol.valueOf(componentName)) != component)
      return false;
    // If the component is bound but no handler is, lookupHandler gives null and applyN throws a
    // NullPointerException. That error is caught below, reported, and the call returns false.
    try {
      ((ModuleMethod) lookupHandler(componentName, eventName)).applyN(args);
      return true;
    } catch (Throwable e) {
      processException(e);
      return false;
    }
  }

  @Override
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
    // The key has the form any$<class simple name>$<event>. $define binds no such name, so without
    // an added binding this returns at once.
    Object handler = lookupInFormEnvironment(Symbol.valueOf("any$" + getSimpleName(component) + "$" + eventName));
    if (handler == null)
      return;
    // The handler receives the component, the notAlreadyHandled flag, then the event's own
    // arguments. One event argument gives an array of 3.
    Object[] handlerArgs = new Object[args.length + 2];
    handlerArgs[0] = component;
    handlerArgs[1] = notAlreadyHandled;
    System.arraycopy(args, 0, handlerArgs, 2, args.length);
    try {
      ((ModuleMethod) handler).applyN(handlerArgs);
    } catch (Throwable e) {
      processException(e);
    }
  }

  public String getSimpleName(Object object) {
    return object.getClass().getSimpleName();
  }

  public void androidLogForm(Object message) {
    Log.i("Image", String.valueOf(message));
  }

  public void sendError(Object message) {
    Log.e("Image", String.valueOf(message));
    Toast.makeText(this, String.valueOf(message), Toast.LENGTH_LONG).show();
  }

  public void processException(Object exception) {
    // A non-Throwable is logged without a stack trace and shown as is. A Throwable with no message
    // shows the text "null", because String.valueOf is applied to the null message.
    Log.e("Image", "exception in the screen", exception instanceof Throwable ? (Throwable) exception : null);
    sendError(exception instanceof Throwable ? ((Throwable) exception).getMessage() : exception);
  }

  static Object component(String name) {
    return form.lookupInFormEnvironment(Symbol.valueOf(name));
  }

  static Object global(String name) {
    return form.globalVarEnvironment.get(Symbol.valueOf(name));
  }

  /**
   * An unbound procedure name gives null and a NullPointerException. The arguments must match the
   * ModuleMethod's arity code.
   */
  static Object call(String procedure, Object... args) throws Throwable {
    return ((ModuleMethod) global(procedure)).applyN(args);
  }

  /**
   * The two requests go out one after the other. Each reply comes back through GotColumn, which
   * tells the two columns apart by name.
   */
  public Object Image$Initialize() throws Throwable {
    call("p$loadImages");
    return call("p$loadVideos");
  }

  public Object AirtableAsync1$GotColumn(Object table, Object column, Object values, Object responseCode) throws Throwable {
    Label label = (Label) component("Label1");
    // The code is compared with the boxed Integer 200, so any other value or type counts as an
    // error. The test's "Unknown" table gives "Could not load Image of Unknown: error 404".
    if (!responseCode.equals(200)) {
      label.Text("Could not load " + column + " of " + table + ": error " + responseCode);
    } else if (column.equals(global("g$imageColumn"))) {
      addToGlobalVarEnvironment(Symbol.valueOf("g$images"), values);
      label.Text("");
      call("p$showImages");
    } else if (column.equals(global("g$videoColumn"))) {
      // The videos are only stored here; they are read when a picture is tapped.
      addToGlobalVarEnvironment(Symbol.valueOf("g$videos"), values);
    }
    return Values.empty;
  }

  public Object Custom_ListView1$OnImageClick(Object position) throws Throwable {
    // List positions count from 1, so the second picture (position 2) plays from index 1, which is
    // 2.mp4 in the sample. In the sample's fourth picture, index 3 is past the 3 videos, and the
    // resulting IndexOutOfBounds error surfaces as a toast through dispatchEvent.
    return call("p$play", ((Number) position).intValue() - 1);
  }

  /** The screen's designer properties. */
  static Object lambda2() {
    form.Title("Radha Krishna Video Status");
    return Values.empty;
  }

  /** g$table */
  static Object lambda3() {
    return "Videos";
  }

  /** g$imageColumn */
  static Object lambda4() {
    return "Image";
  }

  /** g$videoColumn */
  static Object lambda5() {
    return "Video";
  }

  /** g$images */
  static Object lambda6() {
    // Starts empty, so p$showImages and p$play work on an empty list until the matching reply
    // arrives.
    return new ArrayList<String>();
  }

  /** g$videos */
  static Object lambda7() {
    return new ArrayList<String>();
  }

  /** p$loadImages */
  static Object lambda8() {
    ((AirtableAsync) component("AirtableAsync1")).GetColumn((String) global("g$table"), (String) global("g$imageColumn"));
    return Values.empty;
  }

  static Object lambda9() {
    return form.loadImages;
  }

  /** p$loadVideos */
  static Object lambda10() {
    ((AirtableAsync) component("AirtableAsync1")).GetColumn((String) global("g$table"), (String) global("g$videoColumn"));
    return Values.empty;
  }

  static Object lambda11() {
    return form.loadVideos;
  }

  /** p$showImages */
  static Object lambda12() {
    ((Custom_ListView) component("Custom_ListView1")).ShowImages((List<?>) global("g$images"));
    return Values.empty;
  }

  static Object lambda13() {
    return form.showImages;
  }

  static Object lambda14() {
    return form.play;
  }

  /**
   * CreatePlayer adds its view with height 0 and weight 1, so the player fills this arrangement's
   * height.
   */
  static Object lambda15() {
    ((VerticalArrangement) component("VerticalArrangement1")).Height(600);
    return Values.empty;
  }

  /**
   * This text stays until the image column arrives, which clears it, or an error reply replaces
   * it.
   */
  static Object lambda16() {
    ((Label) component("Label1")).Text("Loading...");
    return Values.empty;
  }

  static Object lambda17() {
    ((Custom_ListView) component("Custom_ListView1")).ImageHeight(300);
    return Values.empty;
  }

  static Object lambda18() {
    AirtableAsync airtable = (AirtableAsync) component("AirtableAsync1");
    airtable.ApiKey("YOUR_AIRTABLE_API_KEY");
    airtable.BaseId("appRadhaKrishna");
    return Values.empty;
  }

  /**
   * PlayList uses the manager that CreatePlayer makes here, so this must run before any tap on a
   * picture.
   */
  static Object lambda19() {
    ((ExoPlayer) component("ExoPlayer1")).CreatePlayer((VerticalArrangement) component("VerticalArrangement1"));
    return Values.empty;
  }

  /** p$play(index): the videos from the one at index on (counted from 0). */
  static Object lambda20(Object index) {
    ((ExoPlayer) component("ExoPlayer1")).PlayList((List<?>) global("g$videos"), ((Number) index).intValue());
    return Values.empty;
  }
}
