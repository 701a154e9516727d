package com.quarotia.ffourmovies;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

/**
 * The dialog with a progress spinner that stays up while a screen loads.
 */
public class LoadingDialog {

    public final Dialog dialog;

    public LoadingDialog(Activity activity) {
        dialog = new Dialog(activity);
        dialog.setContentView(new ProgressBar(activity));
    }
}
