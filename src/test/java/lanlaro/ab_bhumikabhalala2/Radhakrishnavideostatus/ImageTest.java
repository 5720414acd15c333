/*
 * Robolectric tests of the Image screen, each started by StartExample.start, which waits until
 * both sample columns are loaded. They check what the screen shows, the error text for other
 * tables, that a handler's exception becomes a toast, and that the frame's selectors reach the
 * screen's methods, with Kawa's argument checks.
 */
package lanlaro.ab_bhumikabhalala2.Radhakrishnavideostatus;

import static lanlaro.ab_bhumikabhalala2.Radhakrishnavideostatus.StartExample.component;
import static lanlaro.ab_bhumikabhalala2.Radhakrishnavideostatus.StartExample.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.VerticalArrangement;

import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import yt.DeepHost.EXO_Player.external.PlayerView;

@RunWith(RobolectricTestRunner.class)
public class ImageTest {
  private Image screen;
  private Label label;

  @Before
  public void start() throws Exception {
    screen = StartExample.start();
    label = (Label) component(screen, "Label1");
  }

  @Test
  public void opensAndShowsThePicturesOfTheTable() {
    assertEquals("Radha Krishna Video Status", screen.getTitle());
    VerticalArrangement arrangement = (VerticalArrangement) component(screen, "VerticalArrangement1");
    assertTrue(arrangement.getView().getChildAt(0) instanceof PlayerView);
    assertEquals("", label.Text());
    // The sample image column has 4 pictures, while only 3 videos follow.
    assertEquals(4, list(screen).getChildCount());
    assertEquals(List.of("file:stubs/airtable/video/1.mp4", "file:stubs/airtable/video/2.mp4",
        "file:stubs/airtable/video/3.mp4"), Image.global("g$videos"));
  }

  @Test
  public void anEmptyTableClearsTheListAndAnUnknownOneShowsTheError() throws Throwable {
    // lambda8 reads g$table at call time, so the next p$loadImages asks for this table.
    screen.addToGlobalVarEnvironment(Symbol.valueOf("g$table"), "Empty");
    Image.call("p$loadImages");
    // await only polls, up to 500 rounds of 10 ms with the main looper idled, and never fails on
    // timeout, so the assertion after it is the real check.
    StartExample.await(() -> list(screen).getChildCount() == 0);
    assertEquals(0, list(screen).getChildCount());
    screen.addToGlobalVarEnvironment(Symbol.valueOf("g$table"), "Unknown");
    Image.call("p$loadImages");
    StartExample.await(() -> !label.Text().isEmpty());
    assertEquals("Could not load Image of Unknown: error 404", label.Text());
  }

  @Test
  public void anExceptionInAHandlerIsShown() {
    // The fourth picture maps to index 3, one past the 3 videos.
    list(screen).getChildAt(3).performClick();
    assertEquals("Index 3 out of bounds for length 3", ShadowToast.getTextOfLatestToast());
  }

  private ModuleMethod method(int selector, String name) {
    // The name is only a label that appears in WrongType messages; the frame picks the method by
    // selector.
    return new ModuleMethod(screen.frame, selector, name, 0);
  }

  @Test
  public void proceduresReachTheirMethodsThroughTheFrame() throws Throwable {
    Symbol x = Symbol.valueOf("x");
    assertEquals("Image", method(1, "get-simple-name").applyN(screen));
    method(4, "add-to-form-environment").applyN(x, "value");
    assertEquals("value", method(5, "lookup-in-form-environment").applyN(x));
    assertEquals("none", method(5, "lookup-in-form-environment").applyN(Symbol.valueOf("y"), "none"));
    assertEquals(Boolean.TRUE, method(7, "is-bound-in-form-environment").applyN(x));
    method(8, "add-to-global-var-environment").applyN(x, 1);
    assertEquals(1, screen.globalVarEnvironment.get(x));
    assertSame(screen.lookupInFormEnvironment(Symbol.valueOf("Image$Initialize")),
        method(17, "lookup-handler").applyN("Image", "Initialize"));
    // A result of 0 means the Bundle is accepted as onCreate's single argument.
    assertEquals(0, screen.frame.match1(method(2, "onCreate"), new Bundle(), new CallContext()));
    method(14, "process-exception").applyN(new IllegalStateException("broken"));
    assertEquals("broken", ShadowToast.getTextOfLatestToast());
    Object listView = component(screen, "Custom_ListView1");
    ModuleMethod dispatchEvent = method(15, "dispatchEvent");
    // The listener is bound under its own name, so the handler runs, with position 1 giving index
    // 0.
    assertEquals(Boolean.TRUE, dispatchEvent.applyN(listView, "Custom_ListView1", "OnImageClick", new Object[] {1}));
    assertEquals(Boolean.FALSE, dispatchEvent.applyN(listView, "Label1", "OnImageClick", new Object[] {1}));
    assertEquals(Values.empty, method(16, "dispatchGenericEvent").applyN(screen, "Initialize", false, new Object[0]));

    // A String where a Symbol is required fails before the method runs, and the error names
    // argument 1.
    WrongType wrong = assertThrows(WrongType.class, () -> method(7, "is-bound-in-form-environment").applyN("x"));
    assertTrue(wrong.getMessage().startsWith("argument 1 of 'is-bound-in-form-environment'"));
    // The event arguments must come as an Object[]; a bare 1 is rejected as argument 4.
    wrong = assertThrows(WrongType.class, () -> dispatchEvent.applyN(listView, "Custom_ListView1", "OnImageClick", 1));
    assertTrue(wrong.getMessage().startsWith("argument 4 of 'dispatchEvent'"));
    assertThrows(WrongType.class, () -> method(2, "onCreate").applyN(screen));
    // A missing argument is an arity error, IllegalArgumentException, not a type error.
    assertThrows(IllegalArgumentException.class, () -> method(1, "get-simple-name").applyN());
  }
}
