// Stand-in for the Fabric crash-reporting service, which no registry serves; it starts and sends nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
  public static void with(Context context, Object... kits) {
  }
}
