// Replacement for the no-internet dialog library org.imaginativeworld.oopsnointernet, which no
// registry here serves: what the no-internet dialog says and shows.
package org.imaginativeworld.oopsnointernet.dialogs.signal;

import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback;

/**
 * Holds the texts, flags and connection callback that NoInternetDialogSignal reads straight from
 * these fields when it shows or closes its dialog; each setter only stores its value, with no
 * check.
 */
public class DialogPropertiesSignal {

    ConnectionCallback connectionCallback;
    boolean cancelable, showInternetOnButtons, showAirplaneModeOffButtons;
    String noInternetConnectionTitle, noInternetConnectionMessage, pleaseTurnOnText, wifiOnButtonText,
            mobileDataOnButtonText, onAirplaneModeTitle, onAirplaneModeMessage, pleaseTurnOffText,
            airplaneModeOffButtonText;

    public void setConnectionCallback(ConnectionCallback connectionCallback) {
        this.connectionCallback = connectionCallback;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setNoInternetConnectionTitle(String noInternetConnectionTitle) {
        this.noInternetConnectionTitle = noInternetConnectionTitle;
    }

    public void setNoInternetConnectionMessage(String noInternetConnectionMessage) {
        this.noInternetConnectionMessage = noInternetConnectionMessage;
    }

    public void setShowInternetOnButtons(boolean showInternetOnButtons) {
        this.showInternetOnButtons = showInternetOnButtons;
    }

    public void setPleaseTurnOnText(String pleaseTurnOnText) {
        this.pleaseTurnOnText = pleaseTurnOnText;
    }

    public void setWifiOnButtonText(String wifiOnButtonText) {
        this.wifiOnButtonText = wifiOnButtonText;
    }

    public void setMobileDataOnButtonText(String mobileDataOnButtonText) {
        this.mobileDataOnButtonText = mobileDataOnButtonText;
    }

    public void setOnAirplaneModeTitle(String onAirplaneModeTitle) {
        this.onAirplaneModeTitle = onAirplaneModeTitle;
    }

    public void setOnAirplaneModeMessage(String onAirplaneModeMessage) {
        this.onAirplaneModeMessage = onAirplaneModeMessage;
    }

    public void setPleaseTurnOffText(String pleaseTurnOffText) {
        this.pleaseTurnOffText = pleaseTurnOffText;
    }

    public void setAirplaneModeOffButtonText(String airplaneModeOffButtonText) {
        this.airplaneModeOffButtonText = airplaneModeOffButtonText;
    }

    public void setShowAirplaneModeOffButtons(boolean showAirplaneModeOffButtons) {
        this.showAirplaneModeOffButtons = showAirplaneModeOffButtons;
    }
}
