// Stand-in for the ad SDK, which cannot be had here: no real ads are fetched or shown.
package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.view.ViewGroup;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

public class AdWorkerFactory {
    public static IAdWorker getAdWorker(Context c, ViewGroup g, MimoAdListener l, AdType t) { return null; }
}
