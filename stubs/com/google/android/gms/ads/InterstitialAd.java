// Stand-in for Google Mobile Ads' InterstitialAd: a load ends at once, and show opens and
// closes the ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd
{
    private static final String TAG = "InterstitialAd";
    private String mAdUnitId;
    private AdListener mListener;
    private boolean mLoaded;

    public InterstitialAd(Context context)
    {
    }

    public void setAdUnitId(String adUnitId)
    {
        mAdUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener)
    {
        mListener = listener;
    }

    public void loadAd(AdRequest request)
    {
        mLoaded = true;
        Log.d(TAG, "loaded " + mAdUnitId);
        if (mListener != null)
        {
            mListener.onAdLoaded();
        }
    }

    public boolean isLoading()
    {
        return false;
    }

    public boolean isLoaded()
    {
        return mLoaded;
    }

    public void show()
    {
        if (!mLoaded)
        {
            return;
        }
        mLoaded = false;
        Log.d(TAG, "shown");
        if (mListener != null)
        {
            mListener.onAdOpened();
            mListener.onAdClosed();
        }
    }
}
