// Stand-in for the ad service's listener (not served here): the stand-in never calls it, as no ad
// is served.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
