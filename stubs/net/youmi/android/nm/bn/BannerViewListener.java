// Stand-in for the YouMi ad SDK's banner listener.
package net.youmi.android.nm.bn;

public interface BannerViewListener
{
    void onRequestSuccess();

    void onSwitchBanner();

    void onRequestFailed();
}
