package com.wt.huoji_shunzhuo.mi;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import st.State;

/** The host's part of a run under Robolectric: starts MyActivity and plays steps on it as a player would. */
public class Player {
    static final String SAVE_NAME = "playerdata"; // State.save_PlayerData's file in the app's files dir
    final ActivityController<MyActivity> controller;
    int dialogsSeen, toastsSeen;
    long downTime, clock = System.currentTimeMillis();
    boolean paused;

    public Player() {
        // A day-long track: a short looping one floods the main looper with completion events.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(86_400_000, 0));
        controller = Robolectric.buildActivity(MyActivity.class).setup();
    }

    public MyActivity activity() {
        return controller.get();
    }

    /** One script step: tap/down/move/up X Y, wait MS, key back|CODE, shot NAME, ok, cancel, pause, resume. */
    public void step(String step) throws Exception {
        String[] a = step.trim().split("\\s+");
        switch (a[0]) {
            case "": break;
            case "tap": touch(MotionEvent.ACTION_DOWN, a); waitMs(80); touch(MotionEvent.ACTION_UP, a); break;
            case "down": touch(MotionEvent.ACTION_DOWN, a); break;
            case "move": touch(MotionEvent.ACTION_MOVE, a); break;
            case "up": touch(MotionEvent.ACTION_UP, a); break;
            case "wait": waitMs(Long.parseLong(a[1])); break;
            case "key":
                int code = a[1].equals("back") ? KeyEvent.KEYCODE_BACK : Integer.parseInt(a[1]);
                activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
                activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
                break;
            case "shot": {
                File f = new File("target/shots/" + a[1] + ".png");
                f.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(f)) {
                    synchronized (State.class) {
                        State.screen.compress(Bitmap.CompressFormat.PNG, 100, out);
                    }
                }
                System.out.println("[launcher] saved " + f);
                break;
            }
            case "ok": case "cancel": {
                AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
                if (d == null || !d.isShowing()) System.out.println("[launcher] no open dialog");
                else d.getButton(a[0].equals("ok") ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
                break;
            }
            case "pause": if (!paused) controller.pause(); paused = true; break;
            case "resume": if (paused) controller.resume(); paused = false; break;
            default: throw new IllegalArgumentException("unknown step: " + step);
        }
    }

    /** Plays "step; step; ...". */
    public void play(String script) throws Exception {
        for (String s : script.split(";")) step(s);
    }

    /** A touch at design coordinates (854x480), sent through the activity in screen pixels. */
    void touch(int action, String[] a) {
        float x = Float.parseFloat(a[1]) * MyActivity.scalex, y = Float.parseFloat(a[2]) * MyActivity.scaley;
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) downTime = now;
        MotionEvent e = MotionEvent.obtain(downTime, now, action, x, y, 0);
        activity().dispatchTouchEvent(e);
        e.recycle();
    }

    /** Lets the game loop run for ms while the main looper handles messages; prints new dialogs and toasts. */
    public void waitMs(long ms) throws InterruptedException {
        waitUntil(() -> false, ms);
    }

    /** Runs the game until done holds or ms pass; true when it held. */
    public boolean waitUntil(BooleanSupplier done, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            long now = System.currentTimeMillis(); // the looper's clock follows the real one
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(now - clock));
            clock = now;
            List<Dialog> ds = ShadowDialog.getShownDialogs();
            for (; dialogsSeen < ds.size(); dialogsSeen++) {
                Dialog d = ds.get(dialogsSeen);
                if (d instanceof AlertDialog) System.out.println("[dialog] " + shadowOf((AlertDialog) d).getMessage());
            }
            for (; toastsSeen < ShadowToast.shownToastCount(); toastsSeen++) {
                System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
            }
            if (done.getAsBoolean()) return true;
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
        return false;
    }

    /** Ends the run: pauses, stops and destroys the activity, which stops its game loop. */
    public void finish() {
        if (!paused) controller.pause();
        controller.stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
