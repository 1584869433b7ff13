// Stand-in for the YouMi ad SDK's OffersManager: the offer wall opens and closes at once.
package net.youmi.android.os;

import android.content.Context;
import android.util.Log;

import net.youmi.android.listener.Interface_ActivityListener;

public class OffersManager
{
    private static final String TAG = "OffersManager";
    private static OffersManager sInstance;
    private final Context mContext;

    private OffersManager(Context context)
    {
        mContext = context;
    }

    public static synchronized OffersManager getInstance(Context context)
    {
        if (sInstance == null)
        {
            sInstance = new OffersManager(context);
        }
        return sInstance;
    }

    public void onAppLaunch()
    {
        Log.d(TAG, "onAppLaunch");
    }

    public void onAppExit()
    {
        Log.d(TAG, "onAppExit");
    }

    public void showOffersWall(Interface_ActivityListener listener)
    {
        Log.d(TAG, "offer wall opened and closed");
        listener.onActivityDestroy(mContext);
    }
}
