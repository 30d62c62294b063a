// Stand-in for the ads SDK's ad request, which is not served here; an ad service is not rebuilt.
// It carries nothing; it exists so that addtask can build one and hand it to AdView.loadAd.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
