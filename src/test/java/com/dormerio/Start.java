/*
 * Launches IntroductionsActivity under Robolectric with an optional intro_mode extra, waits until
 * its loading dialog is gone, then renders the view tree as text, one line per TextView and
 * ImageView depth first, followed by the indicator's state.
 */
package com.dormerio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The README's start command: launches the screen and prints what it holds once the load ends. */
@RunWith(RobolectricTestRunner.class)
public class Start {
  @Test
  public void start() throws Exception {
    // Integer.getInteger gives null when the property is unset, so launch adds no extra and the
    // screen takes its default mode.
    System.out.println(screen(launch(Integer.getInteger("intro_mode"))));
  }

  static Activity launch(Integer mode) throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntroductionsActivity.class);
    if (mode != null) intent.putExtra("intro_mode", mode);
    Activity activity = Robolectric.buildActivity(IntroductionsActivity.class, intent).setup().get();
    await(() -> !loading());
    return activity;
  }

  static void await(BooleanSupplier done) throws Exception {
    // Polls at most 400 times at 25 ms, about 10 seconds, and returns quietly on timeout; idling
    // the main looper runs callbacks that background threads posted.
    for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
      Thread.sleep(25);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  private static boolean loading() {
    // Only the latest dialog counts, and a screen that never opened one reads as not loading.
    return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
  }

  /** Each TextView and ImageView, shown or hidden, then the loading indicator. */
  static String screen(Activity activity) {
    return lines(activity.findViewById(R.id.drawer_layout)) + "loading " + (loading() ? "shown" : "hidden");
  }

  private static String lines(View view) {
    String line = view.isShown() ? "shown " : "hidden ";
    String lines = view instanceof TextView ? line + ((TextView) view).getText() + "\n" : "";
    // An ImageView line says no image when its drawable is null; isShown also checks every
    // ancestor's visibility.
    if (view instanceof ImageView) lines = line + (((ImageView) view).getDrawable() == null ? "no " : "") + "image\n";
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      lines += lines(((ViewGroup) view).getChildAt(i));
    }
    return lines;
  }
}
