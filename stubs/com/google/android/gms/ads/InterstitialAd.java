// Stand-in for Google Mobile Ads' InterstitialAd: a load drops any loaded ad and ends when the
// main looper next runs, and show opens and closes the ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd
{
    private static final String TAG = "InterstitialAd";
    private String mAdUnitId;
    private AdListener mListener;
    private boolean mLoaded;
    private boolean mLoading;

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

    /**
     * The request is ignored and the load always succeeds, unlike the Google SDK, where a load can
     * end in onAdFailedToLoad.
     */
    public void loadAd(AdRequest request)
    {
        mLoaded = false;
        mLoading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            mLoading = false;
            mLoaded = true;
            Log.d(TAG, "loaded " + mAdUnitId);
            if (mListener != null)
            {
                mListener.onAdLoaded();
            }
        });
    }

    public boolean isLoading()
    {
        return mLoading;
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
