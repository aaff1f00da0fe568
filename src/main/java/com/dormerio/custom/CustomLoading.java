package com.dormerio.custom;

import android.app.Activity;
import android.app.ProgressDialog;

/** A modal loading indicator over a screen. */
public class CustomLoading {
  private ProgressDialog dialog;

  public void showLoading(Activity activity) {
    dialog = ProgressDialog.show(activity, null, null, true, false);
  }

  public void hideLoading() {
    dialog.dismiss();
  }
}
