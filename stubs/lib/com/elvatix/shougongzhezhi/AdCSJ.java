package com.elvatix.shougongzhezhi;

import android.app.Activity;

/**
 * Stand-in for the CSJ ad service, which is not rebuilt here: it shows no ad.
 */
public class AdCSJ {

    public AdCSJ(Activity activity) {
    }

    public void useCSJAd() {
    }
}
