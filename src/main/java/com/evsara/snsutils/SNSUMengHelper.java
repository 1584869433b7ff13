/*
 * Starts the UMeng SDK once, using the kUMengKey value read through SNSConfigManager and the
 * Activity it is handed, then passes each event id to MobclickAgent with that same Activity. One
 * lazily made instance per process holds the Activity and the started flag.
 */
package com.evsara.snsutils;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

/**
 * Sends analytics events to UMeng. event does nothing until initSession has succeeded.
 */
public class SNSUMengHelper extends SNSPluginBase
{
    private static SNSUMengHelper s_instance = null;

    private Activity mContext = null;
    private boolean isInitialized = false;

    public static SNSUMengHelper getHelper()
    {
        if (s_instance == null)
        {
            s_instance = new SNSUMengHelper();
        }
        return s_instance;
    }

    public void initSession(Activity act)
    {
        do {
            // Once started, later calls stop here, so the SDK is set up once and the first
            // Activity stays the context.
            if (this.isInitialized)
            {
                break;
            }

            this.mContext = act;

            String appKey = SNSConfigManager.getConfigManager().getSystemInfoValue("kUMengKey");
            // A null or empty key leaves the helper off, yet mContext has already been replaced; a
            // later call may retry.
            if (appKey == null || appKey.length() == 0)
            {
                break;
            }

            UMConfigure.init(this.mContext, appKey, null, UMConfigure.DEVICE_TYPE_PHONE, null);

            this.isInitialized = true;
        } while (false);
    }

    public void event(String eventId)
    {
        do {
            if (!this.isInitialized)
            {
                break;
            }

            MobclickAgent.onEvent(this.mContext, eventId);
        } while (false);
    }
}
