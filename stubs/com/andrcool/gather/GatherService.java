// Stand-in for the gather service: only logs that it started.
package com.andrcool.gather;

import android.content.Context;
import android.util.Log;

public class GatherService
{
    public static void startGather(Context context)
    {
        Log.d("GatherService", "started");
    }
}
