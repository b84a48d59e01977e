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
    public void dx_err() { }
}
