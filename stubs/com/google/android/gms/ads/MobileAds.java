// Stand-in for Google Mobile Ads' MobileAds: one shared rewarded video whose load ends at once
// and whose show plays it through and rewards; no real ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class MobileAds
{
    private static RewardedVideoAd sRewardedVideoAd;

    public static void initialize(Context context, String appId)
    {
        Log.d("MobileAds", "initialize " + appId);
    }

    public static synchronized RewardedVideoAd getRewardedVideoAdInstance(Context context)
    {
        if (sRewardedVideoAd == null)
        {
            sRewardedVideoAd = new SharedRewardedVideoAd();
        }
        return sRewardedVideoAd;
    }

    private static class SharedRewardedVideoAd implements RewardedVideoAd
    {
        private RewardedVideoAdListener mListener;
        private boolean mLoaded;

        @Override
        public boolean isLoaded()
        {
            return mLoaded;
        }

        /**
         * Reports loaded before returning and never fails; the Google SDK loads in the background
         * and can fail.
         */
        @Override
        public void loadAd(String adUnitId, AdRequest request)
        {
            mLoaded = true;
            Log.d("RewardedVideoAd", "loaded " + adUnitId);
            if (mListener != null)
            {
                mListener.onRewardedVideoAdLoaded();
            }
        }

        @Override
        public void setRewardedVideoAdListener(RewardedVideoAdListener listener)
        {
            mListener = listener;
        }

        /**
         * Rewards at once; the Google SDK rewards only once the user has watched the video.
         */
        @Override
        public void show()
        {
            if (!mLoaded)
            {
                return;
            }
            mLoaded = false;
            Log.d("RewardedVideoAd", "shown");
            if (mListener != null)
            {
                mListener.onRewardedVideoAdOpened();
                mListener.onRewardedVideoStarted();
                mListener.onRewarded(new RewardItem());
                mListener.onRewardedVideoAdClosed();
            }
        }
    }
}
