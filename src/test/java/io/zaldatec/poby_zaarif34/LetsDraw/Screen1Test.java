/*
 * Drives the launched screen under Robolectric. Helpers send touch events to the canvas, render it
 * to a bitmap to read pixels, answer gallery pickers with generated PNG files, and serve files
 * from a loopback HTTP server. The dialog and toast waits idle the main looper, so HTTP callbacks
 * and picks run before the assertions. Each test starts from a fresh screen built in launch; most
 * assert through pixels, toasts or dialogs, and the last one applies procs selectors directly.
 */
package io.zaldatec.poby_zaarif34.LetsDraw;

import static android.graphics.Color.*;
import static java.lang.Boolean.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.*;
import android.net.Uri;
import android.os.Looper;
import com.sun.net.httpserver.HttpServer;
import gnu.mapping.*;
import java.io.*;
import java.net.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

/** The jobs on the screen that the launcher starts, through real touches, pixels, dialogs and HTTP. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Screen1Test {
  Screen1 screen;

  @Before
  public void launch() throws Exception {
    // Resolves the launcher activity by package name, so the cast fails unless that activity is
    // Screen1; setup takes it through create, start and resume.
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage("io.zaldatec.poby_zaarif34.LetsDraw");
    Class<?> launched = Class.forName(launch.getComponent().getClassName());
    screen = (Screen1) Robolectric.buildActivity(launched.asSubclass(Activity.class), launch).setup().get();
  }

  /** Runs the main looper until a dialog or toast shows. */
  static void await() throws InterruptedException {
    // Waits at most 200 rounds of 20 ms, about 4 seconds; callers reset toasts or dialogs first so
    // that an old one does not end the wait.
    for (int i = 0; i < 200 && ShadowDialog.getLatestDialog() == null && ShadowToast.getLatestToast() == null; i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  static void pick(int item) throws InterruptedException {
    await();
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    // Resets the dialog shadow so the next await waits for a new dialog.
    ShadowDialog.reset();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Down at the first point, moves to the others, up at the last. */
  void touch(float... xy) {
    // Loops one step past the last pair to send the up event: touch(50, 50) sends down then up at
    // (50, 50), and touch(100, 20, 200, 20) sends down, a move to (200, 20), then up there.
    for (int i = 0; i <= xy.length; i += 2) {
      // Clamps the index so that the final up event reuses the last point.
      int at = Math.min(i, xy.length - 2);
      screen.CanvasObj.dispatchTouchEvent(
          android.view.MotionEvent.obtain(0, 0, i == 0 ? 0 : i == xy.length ? 1 : 2, xy[at], xy[at + 1], 0));
    }
  }

  int pixel(int x, int y) {
    // Assumes a 320 by 304 canvas; points outside it make getPixel throw.
    Bitmap shown = Bitmap.createBitmap(320, 304, Bitmap.Config.ARGB_8888);
    screen.CanvasObj.draw(new Canvas(shown));
    return shown.getPixel(x, y);
  }

  static byte[] png(int color) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // A 1 by 1 image of one colour, so any area it is stretched over shows that colour; PNG
    // ignores the quality argument.
    Bitmap.createBitmap(new int[] {color}, 1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 0, out);
    return out.toByteArray();
  }

  void gallery(int color) throws IOException {
    File file = new File(screen.getCacheDir(), "picked.png");
    new FileOutputStream(file).write(png(color));
    // Takes the intent the picker started, so a picker must be open already, and answers it with
    // the file's URI.
    Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
    shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent(asked).setData(Uri.fromFile(file)));
  }

  /** Points g$Server at a loopback server of these files; 404 for others. */
  void serve(Map<String, byte[]> files) throws Throwable {
    // Port 0 lets the system choose a free port.
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      byte[] body = files.getOrDefault(exchange.getRequestURI().getPath(), new byte[0]);
      // An unknown path gets 404 with length -1, which means no body.
      exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    server.start();
    screen.procs[7].apply(Symbol.valueOf("g$Server"), "http:/" + server.getAddress() + "/");
  }

  @Test
  public void startsWithItsComponentsGlobalsAndInitialize() {
    assertEquals("LetsDraw", screen.getTitle());
    for (Object[] component : screen.components) {
      assertNotEquals(FALSE, screen.lookupInFormEnvironment(Symbol.valueOf(component[2].toString())));
    }
    assertEquals(36, screen.components.size());
    assertEquals(200, screen.global("g$ModelSize"));
    assertEquals(5, screen.CanvasObj.LineWidth(), 0);
    touch(100, 100);
    // The model starts hidden, so a tap anywhere draws.
    assertEquals(BLACK, pixel(100, 100));
  }

  @Test
  public void drawsDotsAndLinesInTheBrushSizeAndClears() {
    touch(50, 50);
    touch(100, 20, 200, 20);
    assertEquals(BLACK, pixel(50, 50));
    assertEquals(BLACK, pixel(150, 20));
    // A 5-wide line along y 20 leaves y 30 white; once the width is 30, the same line covers it.
    assertEquals(WHITE, pixel(150, 30));
    screen.BrushSizeSlider.setProgress(30);
    touch(100, 20, 200, 20);
    assertEquals(BLACK, pixel(150, 30));
    screen.HapusCard.performClick();
    assertEquals(WHITE, pixel(50, 50));
  }

  @Test
  public void chosenColourPaintsAndPencilReturnsToItAfterTheEraser() {
    screen.ColorPickerCard.performClick();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    // Item 1 is expected to be red.
    shadowOf(dialog).clickOnItem(1);
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    touch(100, 20, 200, 20);
    assertEquals(RED, pixel(150, 20));
    screen.EraserCard.performClick();
    touch(100, 20, 200, 20);
    assertEquals(WHITE, pixel(150, 20));
    screen.PencilCard.performClick();
    touch(150, 20);
    assertEquals(RED, pixel(150, 20));
  }

  @Test
  public void saveWritesAPngAndTellsItsPathAndInfoShowsItsDialog() throws Exception {
    touch(50, 50);
    screen.SaveCard.performClick();
    // substring(9) drops "Saved to ", and the rest is opened as a file URL.
    Bitmap saved = BitmapFactory.decodeStream(new URL("file:" + ShadowToast.getTextOfLatestToast().substring(9)).openStream());
    assertEquals(BLACK, saved.getPixel(50, 50));
    screen.InfoCard.performClick();
    assertEquals("Info", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
  }

  @Test
  public void backgroundsFromTheGalleryAndTheServerAndNone() throws Throwable {
    screen.BackgroundImageCard.performClick();
    pick(0);
    gallery(GREEN);
    // Samples a corner away from strokes and the model, so only the background shows there.
    assertEquals(GREEN, pixel(300, 290));
    serve(Map.of("/backgrounds.txt", "\n \nblue\n".getBytes(), "/backgrounds/blue.png", png(BLUE)));
    screen.BackgroundImageCard.performClick();
    // Chooses Internet, then the first server name, "blue".
    pick(1);
    pick(0);
    assertEquals(BLUE, pixel(300, 290));
    assertEquals(List.of("blue"), screen.global("g$Backgrounds"));
    screen.BackgroundImageCard.performClick();
    pick(2);
    assertEquals(WHITE, pixel(300, 290));
  }

  @Test
  public void modelFromTheServerAndServerErrorsAndTimeoutsAreTold() throws Throwable {
    serve(Map.of("/models.txt", "red".getBytes(), "/models/red.png", png(RED)));
    screen.ModelCard.performClick();
    pick(0);
    assertEquals(RED, pixel(100, 100));
    // From here every path answers 404.
    serve(Map.of());
    // Accepts connections into its backlog but never answers, so requests to it time out.
    ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    // The first round expects the 404 alert; its end moves the server to the silent socket with
    // 200 ms timeouts, so the second round expects the timeout alert.
    for (String told : new String[] {"The server answered 404", "The server did not answer"}) {
      ShadowToast.reset();
      screen.ModelCard.performClick();
      await();
      assertEquals(told, ShadowToast.getTextOfLatestToast().substring(0, told.length()));
      ShadowToast.reset();
      screen.BackgroundImageCard.performClick();
      pick(1);
      await();
      assertEquals(told, ShadowToast.getTextOfLatestToast().substring(0, told.length()));
      screen.procs[7].apply(Symbol.valueOf("g$Server"), "http://127.0.0.1:" + silent.getLocalPort() + "/");
      screen.WebGetBg.Timeout(200);
      screen.WebGetModel.Timeout(200);
    }
    silent.close();
  }

  @Test
  public void modelFromTheGalleryResizesMovesAndLocks() throws Exception {
    screen.ModelImageReplacer.performClick();
    gallery(RED);
    // Under the 200 model, plus spans x 40 to 80 and y 200 to 240, so this tap grows the model to
    // 220 and it covers (210, 210).
    touch(60, 220);
    assertEquals(RED, pixel(210, 210));
    for (int i = 0; i < 10; i++) {
      // Taps minus wherever the current size puts it; from 220 the ninth tap reaches 40 and the
      // minimum holds the tenth there.
      touch(20, screen.integer("g$ModelSize") + 20);
    }
    assertEquals(40, screen.global("g$ModelSize"));
    // At size 40 the movement sprite spans x 80 to 120 and y 40 to 80; dragging it by 30 both ways
    // moves the model to x 30 and draws nothing.
    touch(100, 60, 130, 90);
    assertEquals(30, screen.Image_Sprite_Model.X(), 0);
    assertEquals(WHITE, pixel(115, 75));
    // With the model at (30, 30), lock starts at x 150 and plus at x 70, both at y 70 to 110:
    // locking hides plus so the tap draws, and unlocking lets it grow the model to 60.
    touch(150, 90);
    touch(70, 90);
    assertEquals(BLACK, pixel(70, 90));
    touch(150, 90);
    touch(70, 90);
    assertEquals(60, screen.global("g$ModelSize"));
  }

  @Test
  public void runtimeCallsThroughTheFrame() throws Throwable {
    // The test expects selector 3 to bind and 4 to look up, giving FALSE or a default for a
    // missing name; 6 tests a binding, 16 finds a handler and 14 dispatches.
    gnu.expr.ModuleMethod[] procs = screen.procs;
    Symbol x = Symbol.valueOf("x");
    procs[3].apply(x, 7);
    assertEquals(7, procs[4].apply(x));
    assertEquals(FALSE, procs[4].apply(Symbol.valueOf("y")));
    assertEquals(8, procs[4].apply(Symbol.valueOf("y"), 8));
    assertEquals(TRUE, procs[6].apply(x));
    assertSame(procs[73], procs[16].apply("HapusCard", "Click"));
    Object[] none = {};
    assertEquals(TRUE, procs[14].apply(screen.HapusCard, "HapusCard", "Click", none));
    assertEquals(FALSE, procs[14].apply(screen.HapusCard, "Nobody", "Click", none));
    assertEquals(FALSE, procs[14].apply(screen.SaveCard, "HapusCard", "Click", none));
    // "left" cannot be cast to a number, so the handler's ClassCastException ends up as a toast
    // that names java.lang.String.
    procs[14].apply(screen.CanvasObj, "CanvasObj", "Touched", new Object[] {"left", 1, false});
    assertTrue(ShadowToast.getTextOfLatestToast().contains("java.lang.String"));
    assertThrows(WrongType.class, () -> procs[4].apply("x"));
  }
}
