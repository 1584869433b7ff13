// Stand-in for the YouMi ad SDK's VideoAdManager: a requested video is ready at once and plays
// through at once; no real ads.
package net.youmi.android.nm.vdo;

import android.content.Context;
import android.util.Log;

public class VideoAdManager
{
    private static final String TAG = "VideoAdManager";
    private static VideoAdManager sInstance;
    private String mUserId;
    private boolean mReady;

    public static synchronized VideoAdManager getInstance(Context context)
    {
        if (sInstance == null)
        {
            sInstance = new VideoAdManager();
        }
        return sInstance;
    }

    public void setUserId(String userId)
    {
        mUserId = userId;
    }

    public void requestVideoAd(Context context)
    {
        mReady = true;
        Log.d(TAG, "video ready for " + mUserId);
    }

    public void checkVideoAdConfig()
    {
        Log.d(TAG, "checkVideoAdConfig");
    }

    public void showVideoAd(Context context, VideoAdSettings settings, VideoAdListener listener)
    {
        if (!mReady)
        {
            listener.onPlayFailed(2);
            return;
        }
        Log.d(TAG, "video played");
        listener.onPlayStarted();
        listener.onPlayCompleted();
    }

    public void onAppExit()
    {
        mReady = false;
        Log.d(TAG, "onAppExit");
    }
}
