// Stand-in for the Google Mobile Ads SDK's AdView, which is not served: a plain FrameLayout that
// layouts can inflate. loadAd loads and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No ad network is reachable: nothing is loaded or drawn. */
    public void loadAd(AdRequest request) {
    }
}
