// Stand-in for Facebook Audience Network's AudienceNetworkAds (an ad service).
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
