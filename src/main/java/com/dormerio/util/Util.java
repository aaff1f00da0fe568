package com.dormerio.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class Util {
  public static Typeface getPrimaryTypeFace(Context context) {
    return Typeface.SANS_SERIF;
  }

  /** The plain text of an HTML fragment; null stays null. */
  public static String convertHtmlToString(String html) {
    return html == null ? null : Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().trim();
  }

  /** Loads the image at url off the main thread; a load that fails leaves the view as it was. */
  public static void setImage(ImageView view, String url) {
    new Thread(() -> {
      try (InputStream in = new URL(url).openStream()) {
        Bitmap bitmap = BitmapFactory.decodeStream(in);
        if (bitmap != null) new Handler(Looper.getMainLooper()).post(() -> view.setImageBitmap(bitmap));
      } catch (IOException e) {
        // the view stays as it was
      }
    }).start();
  }
}
