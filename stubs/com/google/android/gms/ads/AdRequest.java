// Stand-in for the ad SDK (an ad service, not served here): no ad is ever shown.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
