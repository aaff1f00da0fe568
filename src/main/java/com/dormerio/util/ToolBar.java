/*
 * Wraps a toolbar view with chained setters; grab must come first, since every other setter reads
 * the stored view and the back handler uses the stored activity.
 */
package com.dormerio.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.dormerio.R;

/** Binds a screen's toolbar: its title, a menu button that opens the drawer, a back button. */
public class ToolBar {
  private Activity activity;
  private View view;

  public ToolBar grab(Activity activity, View view) {
    this.activity = activity;
    this.view = view;
    return this;
  }

  public ToolBar setDrawer(DrawerLayout drawer) {
    // The false flag opens the drawer without animation.
    view.findViewById(R.id.toolbar_menu).setOnClickListener(v -> drawer.openDrawer(Gravity.START, false));
    return this;
  }

  public ToolBar setTitle(String title) {
    ((TextView) view.findViewById(R.id.toolbar_title)).setText(title);
    return this;
  }

  public ToolBar setSecondary() {
    View back = view.findViewById(R.id.toolbar_back);
    back.setVisibility(View.VISIBLE);
    // Back closes the screen by finishing the activity given to grab.
    back.setOnClickListener(v -> activity.finish());
    return this;
  }
}
