// Stand-in for the StartApp SDK, an ad service that no registry here serves: the ad is a plain dialog.
package com.startapp.sdk.adsbase;

import android.app.AlertDialog;
import android.content.Context;

public class StartAppAd {

    public static void showAd(Context context) {
        new AlertDialog.Builder(context).setMessage("Ad").setPositiveButton("Close", null).show();
    }
}
