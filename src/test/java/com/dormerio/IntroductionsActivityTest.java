/*
 * Runs the introductions screen under Robolectric against a local HTTP server. Each test fills the
 * records map with paths and bodies, the server answers 200 with the body or 404, and content.base
 * points NetworkManager at it. Start launches the screen and renders its views as text for
 * comparison.
 */
package com.dormerio;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.dormerio.util.Util;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IntroductionsActivityTest {
  private final Map<String, String> records = new HashMap<>();
  private int asked;
  private HttpServer server;

  @Before
  public void startServer() throws Exception {
    // Port 0 lets the system pick a free port, read back below to build content.base.
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      // Counts every request, so a test can prove the screen made none.
      asked++;
      String body = records.get(exchange.getRequestURI().getPath());
      // A length of 0 streams the body without a declared size, so the write and the close that
      // follow end it.
      exchange.sendResponseHeaders(body == null ? 404 : 200, 0);
      // ISO-8859-1 maps each char from 0 to 255 to one byte, so binary bodies stored as strings,
      // like the PNG below, go out unchanged.
      if (body != null) exchange.getResponseBody().write(body.getBytes(ISO_8859_1));
      exchange.close();
    });
    server.start();
    System.setProperty("content.base", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
  }

  @After
  public void stopServer() {
    server.stop(0);
  }

  @Test
  public void theApplicationFromTheManifestTakesTheFlavorsIds() {
    // These ids match the /category/4 and /teacher/4 paths that the other tests serve.
    assertEquals(4, HaamimApplication.categoryId);
    assertEquals(4, HaamimApplication.courseId);
  }

  @Test
  public void courseModeShowsTheCategoryLeavingOutTheBoxOfAMissingField() throws Exception {
    // The record leaves out application and image; the expected text shows its HTML tags stripped
    // and &amp; decoded.
    records.put("/category/4", "{'title':'Lahn','introduction':'<b>Voice</b> &amp; tune','related':'Tajvid'}");
    assertEquals("shown Menu\nshown The course\nshown Back\nshown Course: Lahn\nshown image\nhidden no image\n"
        + "shown no image\nshown The Sout va Lahn course.\nhidden \nhidden Introduction\nhidden Voice & tune\n"
        + "hidden Related courses\nhidden Tajvid\nloading hidden", Start.screen(Start.launch(1)));
  }

  @Test
  public void teacherModeIsTheDefault() throws Exception {
    records.put("/teacher/4", "{'name':'Ali','description':'<p>Teaches</p>','other_courses':'Tajvid'}");
    assertEquals("shown Menu\nshown The teacher\nshown Back\nshown Ali\nshown image\nshown no image\n"
        + "hidden no image\nhidden \nshown The Sout va Lahn teacher.\nhidden Introduction\nhidden Teaches\n"
        + "hidden Courses\nhidden Tajvid\nloading hidden", Start.screen(Start.launch(null)));
  }

  @Test
  public void aMissingOrUnreadableRecordHidesTheLoadingAndFillsNothing() throws Exception {
    // A lone brace fails to parse, and no /category/4 record exists, so each request in the loop
    // fails by parse error or by 404.
    records.put("/teacher/4", "{");
    for (int mode = 0; mode < 2; mode++) {
      String screen = Start.screen(Start.launch(mode));
      // Back followed by an empty shown line means the title stayed empty; no Intro text and a
      // hidden indicator mean the load ended without filling anything.
      assertTrue(screen, screen.contains("Back\nshown \n") && !screen.contains("Intro") && screen.endsWith("loading hidden"));
    }
  }

  @Test
  public void anotherModeLoadsNothingAndItsToolbarOpensTheDrawerAndGoesBack() throws Exception {
    Activity activity = Start.launch(2);
    assertTrue(Start.screen(activity).startsWith("shown Menu\nshown The course\n"));
    activity.findViewById(R.id.toolbar_menu).performClick();
    assertTrue(((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.START));
    activity.findViewById(R.id.toolbar_back).performClick();
    assertTrue(activity.isFinishing());
    // Zero requests proves mode 2 never calls the server.
    assertEquals(0, asked);
  }

  @Test
  public void setImageShowsTheImageThatAUrlServes() throws Exception {
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    // A 2 by 2 bitmap compressed to PNG gives real image bytes for BitmapFactory to decode.
    Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
    records.put("/4.png", png.toString(ISO_8859_1));
    ImageView view = new ImageView(RuntimeEnvironment.getApplication());
    Util.setImage(view, System.getProperty("content.base") + "4.png");
    // setImage loads on its own thread and posts the bitmap, so the test idles the main looper
    // until the drawable appears.
    Start.await(() -> view.getDrawable() != null);
    assertNotNull(view.getDrawable());
  }
}
