// Stand-in for the YouMi ad SDK's AdManager: keeps the app id and secret, serves no ads.
package net.youmi.android;

import android.content.Context;
import android.util.Log;

public class AdManager
{
    private static AdManager sInstance;
    private String mAppId;
    private String mAppSecret;

    public static synchronized AdManager getInstance(Context context)
    {
        if (sInstance == null)
        {
            sInstance = new AdManager();
        }
        return sInstance;
    }

    public void init(String appId, String appSecret, boolean isEnableYoumiLog)
    {
        mAppId = appId;
        mAppSecret = appSecret;
        Log.d("AdManager", "init " + appId);
    }
}
