package com.miui.referrer.api;

/**
 * Stand-in for the listener type of the phone maker's app-store referrer library, which no
 * registry serves. The attribution SDK (AppsFlyer) implements it in a class that the JVM has to
 * load even when the library is absent; on a device the runtime tolerates the missing type. The
 * SDK only uses the referrer client when GetAppsReferrerClient exists, which it does not here, so
 * the install referrer comes from Google Play's library alone, as on a phone without that store.
 */
public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
