// Stand-in for the YouMi ad SDK's video listener.
package net.youmi.android.nm.vdo;

public interface VideoAdListener
{
    void onPlayStarted();

    void onPlayInterrupted();

    void onPlayFailed(int errorCode);

    void onPlayCompleted();
}
