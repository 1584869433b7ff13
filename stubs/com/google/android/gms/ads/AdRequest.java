// Stand-in for Google Mobile Ads' AdRequest. The stand-in serves no real ads, so every device
// counts as a test device.
package com.google.android.gms.ads;

import android.content.Context;

public class AdRequest
{
    public boolean isTestDevice(Context context)
    {
        return true;
    }

    public static class Builder
    {
        public AdRequest build()
        {
            return new AdRequest();
        }
    }
}
