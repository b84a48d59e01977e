/*
 * Tests the game's ad and network hooks. It swaps recording ad workers into the game's statics to
 * check which ad loads, and when, in each ad mode that desc selects. A local code server sets that
 * mode at start-up. Other tests check the error dialog shown when a frame throws, and how pause
 * and resume handle the sound flags. Tests that change desc or a worker restore mode 3 and the
 * original workers in finally, because these statics outlive the test.
 */
package st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import codeserver.CodeServer;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.sun.net.httpserver.HttpServer;
import com.wt.huoji_shunzhuo.mi.MyActivity;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;

public class ServicesTest extends GameTest {
    /** An ad worker that records its calls, then passes them on (when it has a worker to pass to). */
    static class Recorder implements IAdWorker {
        final IAdWorker to;
        /**
         * The game loop's thread adds to this list while the test thread reads and clears it.
         */
        final List<String> calls = new CopyOnWriteArrayList<>();

        Recorder(IAdWorker to) {
            this.to = to;
        }

        public void load(String id) throws Exception {
            calls.add("load " + id);
            if (to != null) to.load(id);
        }

        public void show() throws Exception {
            calls.add("show");
            if (to != null) to.show();
        }
    }

    @Test
    public void adsGoThroughTheStandIn() throws Exception {
        set("desc", "3");
        assertTrue("the menu has shown its banner", p.waitUntil(() -> MyActivity.showBannerFlag, 5000));
        IAdWorker inter = STPlay.mHInterstitialAd, bannerWorker = (IAdWorker) field(MyActivity.class, "bannerWorker");
        assertNotNull(bannerWorker);
        Recorder ads = new Recorder(inter), banner = new Recorder(bannerWorker);
        try {
            STPlay.mHInterstitialAd = ads;
            STPlay.RounCount = 0;
            // Here the recorder passes each call on to the game's own worker, so the load
            // completes and RounCount is expected back at 0. In rounModes nothing loads, so the
            // lock stays.
            STPlay.Roun(5);
            assertEquals(List.of("load YOUR_AD_POSITION_ID_2", "show"), ads.calls);
            assertEquals("loaded: unlocked again", 0, STPlay.RounCount);
            assertEquals(5, STPlay.ShowSN);

            ads.calls.clear();
            // Backdating by 241 s makes the loop's 240 s check due on its next frame.
            STPlay.InsertADStartTime = System.currentTimeMillis() - 241000; // the loop's ad, every 240 s
            assertTrue(p.waitUntil(() -> ads.calls.size() == 2, 5000));
            assertEquals(List.of("load YOUR_AD_POSITION_ID_1", "show"), ads.calls);

            // The field is static, so there is no instance to set it on.
            setField(MyActivity.class, "bannerWorker", null, banner);
            // Backdating by 31 s passes the 30 s spacing. The 1 s wait shows that mode 3 makes no
            // banner calls. After switching to mode 4, the 20 s wait allows for only one frame in
            // five trying.
            STPlay.bStartTime = System.currentTimeMillis() - 31000; // the loop's banner: 30 s apart, 1 frame in 5
            p.waitMs(1000);
            assertEquals("no banner in ad mode 3", List.of(), banner.calls);
            set("desc", "4");
            assertTrue(p.waitUntil(() -> banner.calls.size() == 2, 20000));
            assertEquals(List.of("load YOUR_BANNER_POSITION_ID", "show"), banner.calls);
            assertTrue(MyActivity.showBannerFlag);
        } finally {
            set("desc", "3");
            STPlay.mHInterstitialAd = inter;
            setField(MyActivity.class, "bannerWorker", null, bannerWorker);
        }
    }

    @Test
    public void rounModes() throws Exception {
        IAdWorker inter = STPlay.mHInterstitialAd;
        Recorder ads = new Recorder(null); // records only: nothing loads, so a lock (RounCount) stays
        // Resetting both start times keeps the loop's timed interstitial and banner from becoming
        // due, so only Roun's own calls reach the recorder.
        STPlay.bStartTime = STPlay.InsertADStartTime = System.currentTimeMillis(); // the loop's own ads wait
        p.waitMs(100);
        // The loop holds this lock while a frame runs, so no frame can run while the mode and
        // counters change.
        synchronized (game()) {
            STPlay.mHInterstitialAd = ads;
            try {
                // Each mode should record exactly one load and no show, because the recorder never
                // reports loaded. The later Num 3 and Num 4 calls find RounCount at 1.
                for (String mode : "345678".split("")) { // Num 5: the reward ad in every mode; it locks
                    set("desc", mode);
                    STPlay.RounCount = 0;
                    STPlay.Roun(5);
                    STPlay.Roun(3); // locked: nothing
                    STPlay.Roun(4);
                    assertEquals(List.of("load YOUR_AD_POSITION_ID_2"), ads.calls);
                    assertEquals(1, STPlay.RounCount);
                    assertEquals(5, STPlay.ShowSN);
                    ads.calls.clear();
                }
                // mode 3 never locks: Num 3 loads on its 1st, 7th, 13th... call, Num 4 on every call
                set("desc", "3");
                setField(STPlay.class, "ThreeCount", null, 5);
                STPlay.RounCount = 0;
                for (int i = 0; i < 13; i++) STPlay.Roun(3);
                // ShowSN is zeroed here so that the next assertion can show Num 4 leaves it
                // unchanged in mode 3.
                STPlay.ShowSN = 0;
                STPlay.Roun(4);
                assertEquals(List.of("load YOUR_AD_POSITION_ID_1", "load YOUR_AD_POSITION_ID_1",
                        "load YOUR_AD_POSITION_ID_1", "load YOUR_AD_POSITION_ID_3"), ads.calls);
                assertEquals(0, STPlay.RounCount);
                assertEquals("Num 4 leaves ShowSN in mode 3", 0, STPlay.ShowSN);
                // modes 4-8: Num 3 loads and locks by chance; 5, 6 and 7 show the banner then too
                double[] chance = {0.15, 0.15, 0.20, 0.15, 0.5};
                // At p = 0.5, the standard deviation of the rate over 8000 calls is about 0.0056,
                // so the 0.03 tolerance is more than five deviations.
                int n = 8000;
                for (int m = 0; m < 5; m++) {
                    String mode = String.valueOf(m + 4);
                    set("desc", mode);
                    ads.calls.clear();
                    int locks = 0, banners = 0;
                    for (int i = 0; i < n; i++) {
                        STPlay.RounCount = 0;
                        MyActivity.showBannerFlag = false;
                        STPlay.Roun(3);
                        // RounCount is reset to 0 before each call and is 1 after a lock, so the
                        // sum counts the locks.
                        locks += STPlay.RounCount;
                        banners += MyActivity.showBannerFlag ? 1 : 0;
                    }
                    assertEquals("mode " + mode, chance[m], locks / (double) n, 0.03);
                    // nCopies checks both that each lock brought exactly one load and that no load
                    // came without a lock.
                    assertEquals(Collections.nCopies(locks, "load YOUR_AD_POSITION_ID_1"), ads.calls);
                    // Banners are expected only for m from 1 to 3, which are modes 5, 6 and 7.
                    assertEquals("banners in mode " + mode, m >= 1 && m <= 3 ? locks : 0, banners);
                    ads.calls.clear();
                    STPlay.RounCount = 0;
                    STPlay.Roun(4); // Num 4 loads every time; mode 8 always locks
                    assertEquals(List.of("load YOUR_AD_POSITION_ID_3"), ads.calls);
                    assertEquals(4, STPlay.ShowSN);
                    if (m == 4) assertEquals(1, STPlay.RounCount);
                }
                set("desc", "9"); // an unknown mode does nothing
                ads.calls.clear();
                STPlay.RounCount = 0;
                STPlay.Roun(3);
                STPlay.Roun(4);
                assertEquals(List.of(), ads.calls);
            } finally {
                set("desc", "3");
                STPlay.mHInterstitialAd = inter;
                STPlay.RounCount = 0;
            }
        }
    }

    @Test
    public void packageCodeSetsTheAdMode() throws Exception {
        set("desc", "7");
        // When the fetch fails, the current mode stays as it is and is not reset to the default.
        game().GetRet(); // no server answers
        assertEquals("7", get("desc"));
        // Answers every POST with mode 5, on the port the game's configured address points at.
        HttpServer server = CodeServer.start(CodeServer.PORT, "5");
        try {
            restart(); // each start fetches the code
            assertTrue(p.waitUntil(() -> "5".equals(get("desc")), 20000));
        } finally {
            // Stopping at once frees the port for later tests.
            server.stop(0);
            set("desc", "3");
        }
    }

    @Test
    public void aFrameThatThrowsShowsTheErrorDialog() throws Exception {
        Huoji h = STPlay.huoji;
        // Keeping the last dialog shown lets the wait below tell a new dialog from an old one.
        AlertDialog before = dialog();
        set("errorMessage", null);
        synchronized (game()) {
            STPlay.huoji = null; // the menu's frames draw the turkey
        }
        try { // wait for the next frame's throw (not idling the main looper, which would show a dialog a frame)
            for (long end = System.currentTimeMillis() + 10000; get("errorMessage") == null
                    && System.currentTimeMillis() < end;) {
                Thread.sleep(5);
            }
        } finally {
            synchronized (game()) {
                // The turkey is put back even if the wait times out, so later frames and tests do
                // not keep throwing.
                STPlay.huoji = h;
            }
        }
        // The main looper shows the dialog on its own time, so the test waits for it.
        assertTrue(p.waitUntil(() -> dialog() != before, 10000));
        String m = message(dialog());
        assertTrue(m, m.startsWith("游戏出现错误") && m.contains("NullPointerException"));
        int t = STPlay.gameTimer;
        // gameTimer moving more than 3 ticks past its value shows the loop survived the throw.
        assertTrue("the game goes on", p.waitUntil(() -> STPlay.gameTimer > t + 3, 10000));
    }

    @Test
    public void pauseMutesAndResumeRestoresTheSoundSetting() throws Exception {
        // With mission 3 open and the full game bought, the map's two taps lead straight to play.
        STPlay.missionNum = 3;
        STPlay.buyGame = 1;
        p.play("tap 427 195; tap 256 183; tap 256 183"); // mission 3 from the map
        waitState(STPlay.STATE_PLAY, 30000);
        // Two rounds: sound on, then off after the tap at the end of the first round.
        for (boolean on : new boolean[] {true, false}) {
            assertEquals(on, get("isShengyinOpen"));
            p.step("pause");
            assertEquals("play pauses", true, get("isPause"));
            assertEquals(false, field(State.class, "soundOn"));
            assertEquals(false, field(State.class, "musicOn"));
            p.step("resume");
            // Resume restores both flags to the sound setting, not simply to on.
            assertEquals(on, field(State.class, "soundOn"));
            assertEquals(on, field(State.class, "musicOn"));
            assertEquals("play waits for the player", true, get("isPause"));
            if (on) p.play("tap 815 450"); // the pause screen's sound icon: off for the second round
        }
    }
}
