/*
 * Checks the main menu from where GameTest's setup leaves it. It covers the unlock and score
 * rules, called directly, and the help pages, About and exit. It also covers the once-a-day free
 * gold, the sound toggle, and the map's locked, select-then-start points. Taps use 854x480 design
 * coordinates. Most checks read STPlay's fields straight after a step, relying on Player's short
 * wait after each touch.
 */
package st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Vector;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MenuTest extends GameTest {
    @Test
    public void startShowsLogoThenMenu() throws Exception {
        // startToMenu has already waited for the menu; the logo states came first.
        assertEquals(STPlay.STATE_MENU, state());
    }

    @Test
    public void scoreAndUnlockRules() throws Exception {
        // Index 2 is the newest of three open missions, so clearing it opens a fourth.
        STPlay.missionNum = 3;
        STPlay.missionIndex = 2;
        call("unLockMission");
        assertEquals("clearing the newest mission opens the next", 4, STPlay.missionNum);
        call("unLockMission");
        assertEquals("replaying an older one opens nothing", 4, STPlay.missionNum);
        // At 20 open missions, clearing the last one leaves the count at 20.
        STPlay.missionNum = 20;
        STPlay.missionIndex = 19;
        call("unLockMission");
        assertEquals("the count stops at 20", 20, STPlay.missionNum);

        set("myScore_small", 120);
        set("myScore_big", 3);
        STPlay.lixi_level = 2;
        call("calcScore");
        // (120 + 30) = 150, and 150 × 1.10 = 165.
        assertEquals("(120 + 3 * 10) * 1.10", 165, get("myScore_all"));
    }

    @Test
    public void helpHasFourPagesThenMenu() throws Exception {
        p.play("tap 427 255");
        assertEquals(STPlay.STATE_HELP, state());
        // Pages 0 to 2 each advance by one tap; only page 3's arrow returns to the menu.
        for (int page = 0; page < 3; page++) {
            assertEquals(page, get("helpPage"));
            p.play("tap 744 428"); // the next-page arrow
        }
        assertEquals(3, get("helpPage"));
        assertEquals(STPlay.STATE_HELP, state());
        p.play("tap 744 428");
        assertEquals("the last page's arrow goes back", STPlay.STATE_MENU, state());
    }

    @Test
    public void aboutAndBack() throws Exception {
        p.play("tap 427 315");
        assertEquals(STPlay.STATE_ABOUT, state());
        p.play("tap 744 428; wait 200");
        assertEquals("About has no buttons", STPlay.STATE_ABOUT, state());
        p.step("key back");
        assertEquals(STPlay.STATE_MENU, state());
        assertFalse(p.activity().isFinishing());
    }

    @Test
    public void exitEndsTheActivity() throws Exception {
        p.play("tap 427 375");
        assertTrue(p.waitUntil(() -> p.activity().isFinishing(), 5000));
    }

    @Test
    public void freeRewardOncePerDay() throws Exception {
        // last claimed on this day number, in an earlier month
        STPlay.day = STPlay.date.get(Calendar.DAY_OF_MONTH);
        STPlay.myGold = 40;
        p.play("tap 734 195; wait 100");
        // 40 + 500 = 540.
        assertEquals(540, STPlay.myGold);
        assertEquals(STPlay.date.get(Calendar.YEAR) * 1000 + STPlay.date.get(Calendar.DAY_OF_YEAR), STPlay.day);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        restart(); // come back the same day
        Object button = get("buttonGetFree");
        assertTrue("the button is hidden", p.waitUntil(() -> !((Vector<?>) get("vecButtons")).contains(button), 5000));
        // play does not wait between steps, so down and up both arrive within one frame while the
        // button is hidden.
        synchronized (game()) { // a tap within one frame still reaches it
            p.play("down 734 195; up 734 195");
        }
        assertEquals("the same day gives nothing more", 540, STPlay.myGold);
        assertEquals("今天已领取", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void soundIconToggles() throws Exception {
        // The sound starts on, so the first tap turns it off and the second turns it back on.
        for (boolean on : new boolean[] {false, true}) {
            p.play("tap 815 450");
            assertEquals(on, get("isShengyinOpen"));
            assertEquals("sound follows", on, field(State.class, "soundOn"));
            assertEquals("music follows", on, field(State.class, "musicOn"));
        }
    }

    @Test
    public void mapPointsLockSelectAndStart() throws Exception {
        STPlay.missionNum = 3;
        STPlay.buyGame = 1;
        p.play("tap 427 195");
        assertEquals(STPlay.STATE_SELECT_MISSION, state());
        // Two taps on the locked point neither select nor start it.
        p.play("tap 296 174; tap 296 174"); // point 3: locked
        assertEquals(0, get("mapSelectIndex"));
        assertEquals(STPlay.STATE_SELECT_MISSION, state());
        p.play("tap 256 183"); // point 2: selected
        assertEquals(2, get("mapSelectIndex"));
        assertEquals(STPlay.STATE_SELECT_MISSION, state());
        // A second tap on the already selected point starts its mission.
        p.play("tap 256 183"); // and started
        assertEquals(2, STPlay.missionIndex);
        waitState(STPlay.STATE_PLAY, 30000);
    }
}
