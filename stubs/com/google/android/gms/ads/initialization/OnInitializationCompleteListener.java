// Stand-in for the Google Mobile Ads SDK (not available here): no ad service, no network, no ids.
// Only the members the app calls.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
