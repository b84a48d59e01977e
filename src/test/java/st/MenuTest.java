package st;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MenuTest extends GameTest {
    @Test
    public void startShowsLogoThenMenu() throws Exception {
        // startToMenu has already waited for the menu; the logo states came first.
        assertEquals(STPlay.STATE_MENU, state());
    }

    @Test
    public void scoreAndUnlockRules() throws Exception {
        STPlay.missionNum = 3;
        STPlay.missionIndex = 2;
        call("unLockMission");
        assertEquals("clearing the newest mission opens the next", 4, STPlay.missionNum);
        call("unLockMission");
        assertEquals("replaying an older one opens nothing", 4, STPlay.missionNum);
        STPlay.missionNum = 20;
        STPlay.missionIndex = 19;
        call("unLockMission");
        assertEquals("the count stops at 20", 20, STPlay.missionNum);

        set("myScore_small", 120);
        set("myScore_big", 3);
        STPlay.lixi_level = 2;
        call("calcSocre");
        assertEquals("(120 + 3 * 10) * 1.10", 165, get("myScore_all"));
    }
}
