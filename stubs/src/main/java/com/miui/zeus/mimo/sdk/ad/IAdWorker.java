// Stand-in for the ad SDK, which cannot be had here: no real ads are fetched or shown.
package com.miui.zeus.mimo.sdk.ad;

public interface IAdWorker {
    void load(String id) throws Exception;
    void show() throws Exception;
}
