/*
 * Holds the process-wide category and course ids that later screens read when requesting content,
 * and sets them once at application start from the build flavor. Crash reporting is started first,
 * then the flavor is compared against each known name in turn. A flavor matching none of them
 * keeps the default of 3 for both ids.
 */
package com.dormerio;

import android.content.Context;

import com.activeandroid.app.Application;
import com.crashlytics.android.Crashlytics;
import com.dormerio.structure.Category;
import com.dormerio.util.HaamimApps;

import io.fabric.sdk.android.Fabric;

public class HaamimApplication extends Application {
  public static int categoryId = 3;
  public static int courseId = 3;
  public static String default_tab = Category.LEVEL;
    Context context=this;
    @Override
    public void onCreate(){
        super.onCreate();

        Fabric.with(this, new Crashlytics());

        if (BuildConfig.FLAVOR.equals(HaamimApps.ravankhani)) {
          categoryId = 1;
          courseId   = 1;
        }else if (BuildConfig.FLAVOR.equals(HaamimApps.tajvidq)) {
          categoryId = 2;
          courseId   = 2;
        }
        else if (BuildConfig.FLAVOR.equals(HaamimApps.universal)) {
          // Both universal flavors set -1 for both ids, and that value is passed unchanged to
          // later network requests.
          categoryId = -1;
          courseId = -1;
        }
        else if (BuildConfig.FLAVOR.equals(HaamimApps.universal1)) {
          categoryId = -1;
          courseId = -1;
        }
        else if (BuildConfig.FLAVOR.equals(HaamimApps.soutvalahnq)) {
          categoryId = 4;
          courseId = 4;
        }
  }
}
