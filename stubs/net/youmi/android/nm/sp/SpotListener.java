// Stand-in for the YouMi ad SDK's spot and splash listener.
package net.youmi.android.nm.sp;

public interface SpotListener
{
    void onShowSuccess();

    void onShowFailed(int errorCode);

    void onSpotClosed();

    void onSpotClicked(boolean isWebPage);
}
