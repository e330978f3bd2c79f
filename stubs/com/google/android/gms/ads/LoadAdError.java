// Stand-in for the Google Mobile Ads SDK (not available here): no ad service, no network, no ids.
// Only the members the app calls.
package com.google.android.gms.ads;

public class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoadAdError: " + message;
    }
}
