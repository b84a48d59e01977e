package com.wt.huoji_shunzhuo.mi;

import android.app.Activity;

public class MyActivity extends Activity {
    public static MyActivity context;
    public static float scalex, scaley;
    public static boolean showBannerFalg;
    public static void ShowBanner() { }
    public void lt_money0() { }
    public void lt_money1() { }
    public void lt_money2() { }
    public void lt_money3() { }
    public void lt_money4() { }
    public void lt_buyGame() { }
    /** The revival offer, made when the turkey dies: paid runs STPlay.buySpawn(), unpaid STPlay.notBuySpawn(). */
    public void lt_buySpawn() { }
    public void dx_err() { }
}
