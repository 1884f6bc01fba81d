/*
 * Both fields are set once, when the class is first loaded; adapter is the shared
 * AdMediationAdapter instance.
 */
package app.ads;

import app.ads.mediation.AdMediationAdapter;

/**
 * The app-wide instances that the module start-up prepares.
 */
public final class AppSingletons {
    public static final AdMediationAdapter adapter = AdMediationAdapter.getInstance();
    public static final ToastHelper toastHelper = new ToastHelper();
}
