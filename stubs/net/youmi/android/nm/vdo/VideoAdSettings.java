// Stand-in for the YouMi ad SDK's video settings.
package net.youmi.android.nm.vdo;

public class VideoAdSettings
{
    String mInterruptTips;

    public void setInterruptTips(String tips)
    {
        mInterruptTips = tips;
    }
}
