/*
 * Runs the game on Android. onCreate fills State's screen sizes and scale factors before STPlay is
 * built. A plain View draws State.screen while holding the State.class lock. A background thread
 * calls stPlay.process() about every 40 ms. Touch and key handling on the main thread and
 * process() on the loop thread all lock the stPlay object, so they never run at the same time. The
 * static context lets game code reach ShowBanner and the lt_* payment calls.
 */
package com.wt.huoji_shunzhuo.mi;

import android.app.Activity;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import billing.Billing;
import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;
import java.io.PrintWriter;
import java.io.StringWriter;
import st.STPlay;
import st.State;

/** The program's start: sets the screen figures, creates STPlay, shows its frames and runs the game loop. */
public class MyActivity extends Activity {
    /**
     * Set in onCreate and read by static code such as ShowBanner and Huoji's revival offer, so it
     * is null until the first onCreate.
     */
    public static MyActivity context;
    /**
     * These are the ratios of the landscape screen to the 854x480 design size, so a 1920x1080
     * screen gives 1920/854 ≈ 2.25 and 1080/480 = 2.25.
     */
    public static float scalex, scaley;
    /**
     * ShowBanner reads and sets this flag, so any call after the first returns at once.
     */
    public static boolean showBannerFlag;
    private STPlay stPlay;
    private Thread loop;
    /**
     * It is volatile so the loop thread sees the false written by onDestroy without taking a lock.
     */
    private volatile boolean running;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // 屏幕尺寸（横屏），必须在 STPlay 类加载之前设置
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // max and min make the width the long side whatever the start-up orientation: a portrait
        // 1080x1920 report still gives 1920x1080.
        State.SCREEN_WIDTH = Math.max(dm.widthPixels, dm.heightPixels);
        State.SCREEN_HEIGHT = Math.min(dm.widthPixels, dm.heightPixels);
        State.SCREEN_WIDTH_H = State.SCREEN_WIDTH / 2f;
        State.SCREEN_HEIGHT_H = State.SCREEN_HEIGHT / 2f;
        scalex = State.SCREEN_WIDTH / 854f;
        scaley = State.SCREEN_HEIGHT / 480f;
        // 显示 repaint() 画好的离屏图
        setContentView(new View(this) {
            @Override
            protected void onDraw(Canvas c) {
                // onDraw runs on the main thread while the loop thread keeps running, and the
                // State.class lock makes this read wait for any code that holds the same monitor.
                // Nothing is drawn while screen is null.
                synchronized (State.class) {
                    if (State.screen != null) c.drawBitmap(State.screen, 0, 0, null);
                }
            }
        });
        stPlay = new STPlay(); // 主线程创建，Handler 绑定主线程
        // The interstitial worker is stored before the loop starts, so the first InsertAdRolePlay
        // already finds it set.
        STPlay.mHInterstitialAd = STPlay.ADWork();
        running = true;
        loop = new Thread("game-loop") {
            @Override
            public void run() {
                while (running) {
                    long t = System.currentTimeMillis();
                    try {
                        // Holding stPlay's monitor keeps onTouchEvent and onKeyDown out while one
                        // frame is being processed.
                        synchronized (stPlay) {
                            stPlay.process();
                        }
                        // The two ad hooks run outside the lock, so input is not held up while
                        // they run.
                        STPlay.BannerRolePlay();
                        STPlay.InsertAdRolePlay();
                    } catch (Exception e) {
                        // Any Exception from a frame becomes stack-trace text for
                        // STPlay.setErrorMessage, and the loop goes on with the next frame. Errors
                        // are not caught and end the thread.
                        StringWriter sw = new StringWriter();
                        e.printStackTrace(new PrintWriter(sw));
                        STPlay.setErrorMessage(sw.toString());
                    }
                    try {
                        // Sleeps whatever is left of a 40 ms frame: a 15 ms frame sleeps 25 ms,
                        // and a 50 ms frame still sleeps 1 ms.
                        Thread.sleep(Math.max(1, 40 - (System.currentTimeMillis() - t))); // 约25帧/秒
                    } catch (InterruptedException e) {
                        // The interrupt from onDestroy ends the loop here, even before the thread
                        // has seen running set to false.
                        return;
                    }
                }
            }
        };
        loop.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int i = e.getActionIndex();
        // Only the pointer this action belongs to is passed on. An index at or above MAX_TOUCHNUM
        // is dropped, but true is still returned.
        if (i < STPlay.MAX_TOUCHNUM) {
            synchronized (stPlay) {
                stPlay.onTouch(e.getAction(), e.getX(i), e.getY(i), e.getDownTime(), e.getEventTime(), e.getPointerCount(), i);
                stPlay.onTouchEvent(e);
            }
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        synchronized (stPlay) {
            stPlay.onKeyDown(keyCode, event);
        }
        // 返回键由游戏处理
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The instance hook runs first, then the static pause. onResume keeps the same order.
        stPlay.callPause();
        STPlay.gamePause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        stPlay.callResume();
        STPlay.gameResume();
    }

    @Override
    protected void onDestroy() {
        // The flag stops the loop at its while check, and the interrupt stops it during its sleep.
        // The join waits at most 2 s, so onDestroy cannot hang on a long frame.
        running = false;
        loop.interrupt();
        try {
            loop.join(2000);
        } catch (InterruptedException e) {
        }
        super.onDestroy();
    }

    /**
     * Made on the first ShowBanner call and attached to the window's decor view. The banner shows
     * only from onAdLoaded, after load() below finishes.
     */
    private static IAdWorker bannerWorker;
    /** Shows the banner once; later calls do nothing until showBannerFlag is cleared again. */
    public static void ShowBanner() {
        if (showBannerFlag) {
            return;
        }
        showBannerFlag = true;
        try {
            if (bannerWorker == null) {
                bannerWorker = AdWorkerFactory.getAdWorker(context,
                        (ViewGroup) context.getWindow().getDecorView(),
                        new MimoAdListener() {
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
                        }, AdType.AD_BANNER);
            }
            bannerWorker.load("YOUR_BANNER_POSITION_ID");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // Gold packs 2000, 4400, 7200, 10400, 14000; they come from STPlay's handler (main thread).
    // Unpaid leaves the shop as it is.
    public void lt_money0() { if (Billing.pay("gold 2000")) STPlay.buyGold0(); }
    public void lt_money1() { if (Billing.pay("gold 4400")) STPlay.buyGold1(); }
    public void lt_money2() { if (Billing.pay("gold 7200")) STPlay.buyGold2(); }
    public void lt_money3() { if (Billing.pay("gold 10400")) STPlay.buyGold3(); }
    public void lt_money4() { if (Billing.pay("gold 14000")) STPlay.buyGold4(); }
    /** Buying the full game: paid runs STPlay.buyGame(), unpaid STPlay.notBuy(). */
    public void lt_buyGame() {
        // The branch depends on the boolean Billing.pay returns, so exactly one of the two
        // outcomes runs on the calling thread.
        if (Billing.pay("game")) {
            STPlay.buyGame();
        } else {
            STPlay.notBuy();
        }
    }
    /**
     * The revival offer, made when the turkey dies: paid runs STPlay.buySpawn(), unpaid
     * STPlay.notBuySpawn(). Huoji calls it from the game loop; the answer comes at once on that
     * thread, so huoji is never changed from two threads.
     */
    public void lt_buySpawn() {
        if (Billing.pay("spawn")) {
            STPlay.buySpawn();
        } else {
            STPlay.notBuySpawn();
        }
    }

    /** 非法操作：关闭游戏 */
    public void dx_err() {
        // finish() leads to onDestroy, which stops and joins the game loop.
        finish();
    }
}
