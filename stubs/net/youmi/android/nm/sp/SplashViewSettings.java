// Stand-in for the YouMi ad SDK's splash settings: holds the container the splash goes in.
package net.youmi.android.nm.sp;

import android.view.ViewGroup;

public class SplashViewSettings
{
    boolean mAutoJump;
    ViewGroup mContainer;
    ViewGroup.LayoutParams mParams;

    public void setAutoJumpToTargetWhenShowFailed(boolean autoJump)
    {
        mAutoJump = autoJump;
    }

    public void setSplashViewContainerAndLayoutParams(ViewGroup container, ViewGroup.LayoutParams params)
    {
        mContainer = container;
        mParams = params;
    }
}
