package st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Set;
import java.util.stream.Collectors;
import org.junit.Test;

public class WinTest extends PlayTest {
    /** Keeps the turkey alive and jumps to x, short of the end of the run. */
    void nearEnd(float x) {
        synchronized (game()) {
            STPlay.hp = 1000;
            emptyRoad();
            runTo(x);
        }
    }

    /** Job 12: the end of a mission shows the score table, opens the next mission and saves; Next loads it. */
    @Test
    public void winTableOpensNextAndSaves() throws Exception {
        STPlay.missionNum = 3;
        startMission(2);
        nearEnd(STPlay.MISSION_LONG - 50);
        set("myScore_small", 7);
        set("myScore_big", 2);
        waitState(STPlay.STATE_GAMEWIN, 5000);
        waitState(STPlay.STATE_WIN_OVER, 15000);
        assertEquals("7 + 2 * 10", 27, get("myScore_all"));
        assertEquals("mission 3 is open", 4, STPlay.missionNum);
        STPlay.missionNum = 1;
        State.load_PlayerData();
        assertEquals("and saved", 4, STPlay.missionNum);

        p.play("tap 427 388");
        assertEquals(STPlay.STATE_SHOP, state());
        p.play("tap 807 33"); // back to play (lastState 1), which is past its end: the table again
        waitState(STPlay.STATE_WIN_OVER, 5000);
        assertEquals(4, STPlay.missionNum);

        p.play("tap 610 388"); // Next
        waitState(STPlay.STATE_PLAY, 10000);
        assertEquals(3, STPlay.missionIndex);
        assertTrue("a new run", STPlay.screenMoveX < 1000);
        assertEquals(10, STPlay.hp);
    }

    /** Job 18: Next after mission 19 shows the final win screen with its falling pieces. */
    @Test
    public void finalWinScreen() throws Exception {
        startMission(19);
        synchronized (game()) {
            STPlay.bigMissionState = 2; // its last stage
            nearEnd(STPlay.MISSION_LONG / 3 - 50);
        }
        waitState(STPlay.STATE_WIN_OVER, 15000);
        assertEquals(20, STPlay.missionNum);
        p.play("tap 610 388");
        assertEquals(STPlay.STATE_GAMEPASS, state());
        ticks(25);
        Set<Byte> types = effects().stream().map(Effect::getType).collect(Collectors.toSet());
        assertEquals(Set.of((byte) 10, (byte) 11, (byte) 12, (byte) 13), types);
        p.play("key back; wait 100; ok");
        waitState(STPlay.STATE_MENU, 20000);
    }
}
