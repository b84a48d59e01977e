package com.wt.huoji_shunzhuo.mi;

import android.app.Activity;

public class MyActivity extends Activity {
    public static MyActivity context;
    public static float scalex, scaley;
    public static boolean showBannerFalg;
    private static com.miui.zeus.mimo.sdk.ad.IAdWorker bannerWorker;
    /** Shows the banner once; later calls do nothing until showBannerFalg is cleared again. */
    public static void ShowBanner() {
        if (showBannerFalg) {
            return;
        }
        showBannerFalg = true;
        try {
            if (bannerWorker == null) {
                bannerWorker = com.miui.zeus.mimo.sdk.ad.AdWorkerFactory.getAdWorker(context,
                        (android.view.ViewGroup) context.getWindow().getDecorView(),
                        new com.miui.zeus.mimo.sdk.listener.MimoAdListener() {
                            public void onAdPresent() { }
                            public void onAdClick() { }
                            public void onStimulateSuccess() { }
                            public void onAdDismissed() { }
                            public void onAdFailed(String message) { }
                            public void onAdLoaded(int size) {
                                try {
                                    bannerWorker.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, com.xiaomi.ad.common.pojo.AdType.AD_BANNER);
            }
            bannerWorker.load("YOUR_BANNER_POSITION_ID");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // Gold packs 2000, 4400, 7200, 10400, 14000; they come from STPlay's handler (main thread).
    // Unpaid leaves the shop as it is.
    public void lt_money0() { if (billing.Billing.pay("gold 2000")) st.STPlay.buyGold0(); }
    public void lt_money1() { if (billing.Billing.pay("gold 4400")) st.STPlay.buyGold1(); }
    public void lt_money2() { if (billing.Billing.pay("gold 7200")) st.STPlay.buyGold2(); }
    public void lt_money3() { if (billing.Billing.pay("gold 10400")) st.STPlay.buyGold3(); }
    public void lt_money4() { if (billing.Billing.pay("gold 14000")) st.STPlay.buyGold4(); }
    /** Buying the full game: paid runs STPlay.buyGame(), unpaid STPlay.notBuy(). */
    public void lt_buyGame() {
        if (billing.Billing.pay("game")) {
            st.STPlay.buyGame();
        } else {
            st.STPlay.notBuy();
        }
    }
    /**
     * The revival offer, made when the turkey dies: paid runs STPlay.buySpawn(), unpaid
     * STPlay.notBuySpawn(). Huoji calls it from the game loop; the answer comes at once on that
     * thread, so huoji is never changed from two threads.
     */
    public void lt_buySpawn() {
        if (billing.Billing.pay("spawn")) {
            st.STPlay.buySpawn();
        } else {
            st.STPlay.notBuySpawn();
        }
    }
    public void dx_err() { }
}
