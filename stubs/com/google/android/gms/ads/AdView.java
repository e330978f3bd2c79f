// Stand-in for the Google Mobile Ads SDK (not available here): no ad service, no network, no ids.
// Only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** An empty banner slot: it keeps the banner's height in the layout and never shows an ad. */
public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumHeight(Math.round(adSize.getHeight() * density));
    }

    public void setAdUnitId(String adUnitId) {
        // nothing is loaded, so the id is not kept
    }

    public void loadAd(AdRequest request) {
        // no ad service: the slot stays empty
    }
}
