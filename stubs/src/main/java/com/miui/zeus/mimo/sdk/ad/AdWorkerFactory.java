// Stand-in for the ad SDK, which cannot be had here: no real ads are fetched or shown.
// load(id) at once reports loaded (onAdLoaded), show() reports present (onAdPresent),
// both on the caller's thread; nothing touches the network or the view.
package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.view.ViewGroup;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

public class AdWorkerFactory {
    public static IAdWorker getAdWorker(Context c, ViewGroup g, final MimoAdListener l, AdType t) {
        return new IAdWorker() {
            public void load(String id) { l.onAdLoaded(1); }
            public void show() { l.onAdPresent(); }
        };
    }
}
