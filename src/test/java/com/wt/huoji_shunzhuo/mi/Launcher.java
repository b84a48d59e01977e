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
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import st.State;

/**
 * Starts the game under Robolectric on an 854x480 landscape screen and plays the script given as
 * -Dplay="step; step; ...". Not a test: surefire runs it only with -Dtest=Launcher (see README).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
public class Launcher {
    static final String SAVE_NAME = "save.dat"; // State.save_PlayerData's file in the app's files dir
    ActivityController<MyActivity> controller;
    int dialogsSeen, toastsSeen;
    long downTime, clock = System.currentTimeMillis();
    boolean paused;

    @Test
    public void play() throws Exception {
        // Host setup, all in one place (the stand-ins' starts go here too)
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        File save = new File(RuntimeEnvironment.getApplication().getFilesDir(), SAVE_NAME);
        String given = System.getProperty("save");
        if (given != null && !given.isEmpty()) {
            save.getParentFile().mkdirs();
            Files.copy(new File(given).toPath(), save.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }

        controller = Robolectric.buildActivity(MyActivity.class).setup();
        try {
            for (String step : System.getProperty("play", "wait 3000; shot screen").split(";")) {
                String[] a = step.trim().split("\\s+");
                if (a[0].isEmpty()) continue;
                if (controller.get().isFinishing()) {
                    System.out.println("[launcher] the activity has finished; skipping: " + step.trim());
                    break;
                }
                System.out.println("[launcher] " + step.trim());
                run(a);
                waitMs(50);
            }
        } finally {
            if (!paused) controller.pause();
            controller.stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
            if (save.exists()) {
                new File("target").mkdirs();
                Files.copy(save.toPath(), new File("target/save.dat").toPath(), StandardCopyOption.REPLACE_EXISTING);
                System.out.println("[launcher] progress saved to target/save.dat");
            }
        }
    }

    void run(String[] a) throws Exception {
        MyActivity act = controller.get();
        switch (a[0]) {
            case "tap": touch(MotionEvent.ACTION_DOWN, a); waitMs(80); touch(MotionEvent.ACTION_UP, a); break;
            case "down": touch(MotionEvent.ACTION_DOWN, a); break;
            case "move": touch(MotionEvent.ACTION_MOVE, a); break;
            case "up": touch(MotionEvent.ACTION_UP, a); break;
            case "wait": waitMs(Long.parseLong(a[1])); break;
            case "key":
                int code = a[1].equals("back") ? KeyEvent.KEYCODE_BACK : Integer.parseInt(a[1]);
                act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
                act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
                break;
            case "shot": {
                File f = new File("target/shots/" + a[1] + ".png");
                f.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(f)) {
                    State.screen.compress(Bitmap.CompressFormat.PNG, 100, out);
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
            default: throw new IllegalArgumentException("unknown step: " + String.join(" ", a));
        }
    }

    /** A touch at design coordinates (854x480), sent through the activity in screen pixels. */
    void touch(int action, String[] a) {
        float x = Float.parseFloat(a[1]) * MyActivity.scalex, y = Float.parseFloat(a[2]) * MyActivity.scaley;
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) downTime = now;
        MotionEvent e = MotionEvent.obtain(downTime, now, action, x, y, 0);
        controller.get().dispatchTouchEvent(e);
        e.recycle();
    }

    /** Lets the game loop run for ms while the main looper handles messages; prints new dialogs and toasts. */
    void waitMs(long ms) throws InterruptedException {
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
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }
}
