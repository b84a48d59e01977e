/*
 * Starts mission 0 with the tutorial flag on and one of each item. It checks that only the
 * bottom-right corner skips the intro, and that the tutorial state stops scrolling and ignores
 * other buttons. Six tapped steps then return to play, with the items spent and the flag cleared.
 */
package st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IntroTest extends PlayTest {
    /** Job 8: mission 0's intro is skipped bottom right; the tutorial pauses play at each step. */
    @Test
    public void skipIntroThenTutorial() throws Exception {
        STPlay.isJiaoyu = 1;
        STPlay.iceNum = STPlay.lajiaoNum = STPlay.wudiNum = 1;
        selectMission(0);
        waitState(STPlay.STATE_START, 5000);
        p.play("tap 400 240; wait 300");
        assertEquals("only the corner skips", STPlay.STATE_START, state());
        p.play("tap 800 460");
        waitState(STPlay.STATE_PLAY, 30000);
        assertEquals(0, STPlay.missionIndex);
        // A large hp keeps hits during the long tutorial from ending the run.
        STPlay.hp = 1000;

        waitState(STPlay.STATE_JIAOXUE, 10000);
        float x = STPlay.screenMoveX;
        ticks(10);
        assertEquals("the tutorial holds play", x, STPlay.screenMoveX, 0);
        p.play("tap 795 425; wait 200");
        assertEquals("only its own button goes on", STPlay.STATE_JIAOXUE, state());
        // up/down, jump, wudi, ice, magnet, chili: each step's button, in the tutorial's order
        int[][] steps = {{97, 394}, {794, 420}, {695, 418}, {790, 315}, {786, 244}, {715, 343}};
        for (int i = 0; i < steps.length; i++) {
            // The first tutorial step was already waited for above; each later one must come back
            // within 20 s.
            if (i > 0) waitState(STPlay.STATE_JIAOXUE, 20000);
            p.play("tap " + steps[i][0] + " " + steps[i][1]);
            assertEquals("step " + i, STPlay.STATE_PLAY, state());
        }
        // Seventy ticks with no return to the tutorial state show it does not restart once the
        // flag is cleared.
        ticks(70);
        assertEquals("no tutorial without isJiaoyu", STPlay.STATE_PLAY, state());
        assertTrue("play goes on", STPlay.screenMoveX > x);
        assertEquals("the items were used", 0, STPlay.iceNum + STPlay.lajiaoNum + STPlay.wudiNum);
        assertEquals("the tutorial is over", 0, STPlay.isJiaoyu);
    }
}
