// Stand-in for the YouMi ad SDK's offer wall listener.
package net.youmi.android.listener;

import android.content.Context;

public interface Interface_ActivityListener
{
    void onActivityDestroy(Context context);
}
