// Stand-in for the YouMi ad SDK's BannerManager: hands out a plain view as the banner.
package net.youmi.android.nm.bn;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class BannerManager
{
    private static BannerManager sInstance;

    public static synchronized BannerManager getInstance(Context context)
    {
        if (sInstance == null)
        {
            sInstance = new BannerManager();
        }
        return sInstance;
    }

    public View getBannerView(Context context, BannerViewListener listener)
    {
        View banner = new View(context);
        Log.d("BannerManager", "banner view made");
        listener.onRequestSuccess();
        return banner;
    }

    public void onDestroy()
    {
        Log.d("BannerManager", "onDestroy");
    }
}
