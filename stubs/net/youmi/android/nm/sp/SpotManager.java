// Stand-in for the YouMi ad SDK's SpotManager: shows one spot at a time, and a plain view as
// the splash; no real ads.
package net.youmi.android.nm.sp;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class SpotManager
{
    private static final String TAG = "SpotManager";
    private static SpotManager sInstance;
    private SpotListener mShowing;

    public static synchronized SpotManager getInstance(Context context)
    {
        if (sInstance == null)
        {
            sInstance = new SpotManager();
        }
        return sInstance;
    }

    public void setImageType(int type)
    {
        Log.d(TAG, "setImageType " + type);
    }

    public void setAnimationType(int type)
    {
        Log.d(TAG, "setAnimationType " + type);
    }

    public void showSpot(Context context, SpotListener listener)
    {
        if (mShowing != null)
        {
            listener.onShowFailed(3);
            return;
        }
        mShowing = listener;
        Log.d(TAG, "spot shown");
        listener.onShowSuccess();
    }

    public boolean isSpotShowing()
    {
        return mShowing != null;
    }

    public void hideSpot()
    {
        SpotListener listener = mShowing;
        mShowing = null;
        if (listener != null)
        {
            Log.d(TAG, "spot hidden");
            listener.onSpotClosed();
        }
    }

    /**
     * Always succeeds with a blank View; the YouMi SDK can report onShowFailed when it has no
     * splash ad.
     */
    public void showSplash(Context context, SplashViewSettings settings, SpotListener listener)
    {
        settings.mContainer.addView(new View(context), settings.mParams);
        Log.d(TAG, "splash shown");
        listener.onShowSuccess();
    }

    public void onPause()
    {
        Log.d(TAG, "onPause");
    }

    public void onStop()
    {
        Log.d(TAG, "onStop");
    }

    public void onDestroy()
    {
        Log.d(TAG, "onDestroy");
    }

    public void onAppExit()
    {
        Log.d(TAG, "onAppExit");
    }
}
