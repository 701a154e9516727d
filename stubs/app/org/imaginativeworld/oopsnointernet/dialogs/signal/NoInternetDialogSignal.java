// Replacement for the no-internet dialog library org.imaginativeworld.oopsnointernet, which no
// registry here serves. While the activity is resumed it watches the connection; with none it shows
// a dialog, with buttons that open the Wifi, mobile data or airplane mode settings, and it closes
// that dialog when a connection comes back.
package org.imaginativeworld.oopsnointernet.dialogs.signal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Watches the connection between resume and pause of the given lifecycle. On resume it registers a
 * receiver for connectivity and airplane mode broadcasts and checks at once; on pause it
 * unregisters, forgets the last state and closes any dialog. Each check that finds a change tells
 * the callback and replaces the dialog.
 */
public class NoInternetDialogSignal implements LifecycleEventObserver {

    private final Activity activity;
    private final DialogPropertiesSignal properties;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            update();
        }
    };
    private Boolean connected;
    private AlertDialog dialog;

    private NoInternetDialogSignal(Activity activity, Lifecycle lifecycle, DialogPropertiesSignal properties) {
        this.activity = activity;
        this.properties = properties;
        lifecycle.addObserver(this);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            filter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
            activity.registerReceiver(receiver, filter);
            update();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            activity.unregisterReceiver(receiver);
            // Cleared so that the first check after the next resume always counts as a change: it
            // calls the callback and, if still offline, shows the dialog again.
            connected = null;
            dismiss();
        }
    }

    private void update() {
        NetworkInfo info = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean hasConnection = info != null && info.isConnected();
        if (connected != null && connected == hasConnection) {
            return;
        }
        connected = hasConnection;
        if (properties.connectionCallback != null) {
            properties.connectionCallback.hasActiveConnection(hasConnection);
        }
        dismiss();
        if (!hasConnection) {
            show(Settings.Global.getInt(activity.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0);
        }
    }

    private void show(boolean airplaneMode) {
        LinearLayout buttons = new LinearLayout(activity);
        buttons.setOrientation(LinearLayout.VERTICAL);
        if (airplaneMode && properties.showAirplaneModeOffButtons) {
            addText(buttons, properties.pleaseTurnOffText);
            addButton(buttons, properties.airplaneModeOffButtonText, Settings.ACTION_AIRPLANE_MODE_SETTINGS);
        } else if (!airplaneMode && properties.showInternetOnButtons) {
            addText(buttons, properties.pleaseTurnOnText);
            addButton(buttons, properties.wifiOnButtonText, Settings.ACTION_WIFI_SETTINGS);
            addButton(buttons, properties.mobileDataOnButtonText, Settings.ACTION_DATA_ROAMING_SETTINGS);
        }
        dialog = new AlertDialog.Builder(activity)
                .setTitle(airplaneMode ? properties.onAirplaneModeTitle : properties.noInternetConnectionTitle)
                .setMessage(airplaneMode ? properties.onAirplaneModeMessage : properties.noInternetConnectionMessage)
                .setCancelable(properties.cancelable)
                .setView(buttons)
                .show();
    }

    private void addText(LinearLayout layout, String text) {
        TextView textView = new TextView(activity);
        textView.setText(text);
        layout.addView(textView);
    }

    private void addButton(LinearLayout layout, String text, String settingsAction) {
        Button button = new Button(activity);
        button.setText(text);
        button.setOnClickListener(view -> activity.startActivity(new Intent(settingsAction)));
        layout.addView(button);
    }

    private void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public static class Builder {

        private final Activity activity;
        private final Lifecycle lifecycle;
        private final DialogPropertiesSignal dialogProperties = new DialogPropertiesSignal();

        public Builder(Activity activity, Lifecycle lifecycle) {
            this.activity = activity;
            this.lifecycle = lifecycle;
        }

        public DialogPropertiesSignal getDialogProperties() {
            return dialogProperties;
        }

        public NoInternetDialogSignal build() {
            return new NoInternetDialogSignal(activity, lifecycle, dialogProperties);
        }
    }
}
