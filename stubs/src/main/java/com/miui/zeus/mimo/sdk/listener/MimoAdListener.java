// Stand-in for the ad SDK, which cannot be had here: no real ads are fetched or shown.
package com.miui.zeus.mimo.sdk.listener;

public interface MimoAdListener {
    void onAdPresent();
    void onAdClick();
    void onStimulateSuccess();
    void onAdDismissed();
    void onAdFailed(String message);
    void onAdLoaded(int size);
}
