package st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StageTest extends PlayTest {
    // Read in the tests, once the activity has set the screen (STPlay's statics scale by it).
    float L, W;

    @Override
    protected void startMission(int m) throws Exception {
        super.startMission(m);
        L = STPlay.MISSION_LONG;
        W = State.SCREEN_WIDTH;
    }

    /** Runs from short of end (turkey kept alive): the stage must end just past end, into state next. */
    void endsAt(float end, byte next) throws Exception {
        synchronized (game()) {
            STPlay.hp = 1000;
            emptyRoad();
            runTo(end - 200);
        }
        waitState(next, 10000);
        float x = STPlay.screenMoveX; // stands still once the stage has ended
        assertTrue("ends past " + end + ", at " + x, x > end && x < end + 30);
    }

    /** Waits for stage k to begin (the turkey has run off the screen), then clears its road. */
    void stage(int k) throws Exception {
        until("stage " + k, () -> state() == STPlay.STATE_PLAY && STPlay.bigMissionState == k, 15000);
        ticks(1); // its first map group
        emptyRoad();
    }

    static int row() {
        return (Integer) get("bigMissionIndex");
    }

    static float speed(float design) {
        return State.scaleSizeX(design);
    }

    void quit() throws Exception {
        p.play("key back; wait 100; ok"); // from the win, through the return dialog
        waitState(STPlay.STATE_MENU, 20000);
    }

    /**
     * Job 13: mission 4's stage change (new run, map data, floor tiles); the rides of 5, 7, 16 and
     * 18 (and where ice may not be used).
     */
    @Test
    public void stageChangeAndRides() throws Exception {
        startMission(4);
        ticks(1);
        assertEquals(3, row());
        Huoji first = ji();
        synchronized (game()) {
            STPlay.hp = 1000;
            emptyRoad();
            runTo(L / 2 + W + 10);
        }
        waitState(STPlay.STATE_CHANGEMAP, 5000);
        stage(1);
        assertNotSame("new actors", first, ji());
        assertTrue("a new run", STPlay.screenMoveX < W);
        assertEquals("stage 1 reads map data 1", 1, row());
        runTo(2.5f * W);
        ticks(2);
        assertEquals("stage 1 tiles its own floor", 2, get("bigMissionBianIndex"));
        assertEquals(0, get("bg0DibanIndex"));
        toMenu();

        for (int m : new int[] {5, 7, 16, 18}) {
            startMission(m);
            assertEquals("car", m < 10, chef().isCar());
            assertEquals("motorbike", m == 18, Huoji.isMoto);
            assertEquals("mission " + m, speed(m < 10 ? 16 : m == 16 ? 11 : 15), ji().getSpeed(), 0.01);
            STPlay.iceNum = 1;
            p.play("tap 790 317");
            assertEquals("no ice in the races and on the boat", m == 18, chef().isIce());
            toMenu();
        }
    }

    /** Where the stages of missions 4, 9, 14 and 19 end, and what the next stage brings. */
    @Test
    public void stageEnds() throws Exception {
        startMission(4);
        endsAt(L / 2 + W, STPlay.STATE_CHANGEMAP);
        stage(1);
        endsAt(L / 2, STPlay.STATE_GAMEWIN);
        quit();

        startMission(9);
        ticks(1);
        assertEquals(8, row());
        assertFalse(chef().isCar());
        endsAt(L / 2 + W, STPlay.STATE_CHANGEMAP);
        stage(1);
        assertEquals(5, row());
        assertTrue("stage 1 is a car race", chef().isCar());
        assertEquals(speed(16), ji().getSpeed(), 0.01);
        endsAt(L / 2, STPlay.STATE_GAMEWIN);
        quit();

        startMission(14);
        ticks(1);
        assertEquals(12, row());
        endsAt(L / 2, STPlay.STATE_CHANGEMAP);
        stage(1);
        assertEquals(13, row());
        endsAt(L / 2, STPlay.STATE_GAMEWIN);
        quit();

        startMission(19);
        ticks(1);
        assertEquals(16, row());
        assertEquals("by boat", speed(11), ji().getSpeed(), 0.01);
        endsAt(L / 3, STPlay.STATE_CHANGEMAP);
        stage(1);
        assertEquals(17, row());
        assertEquals("on foot", speed(13), ji().getSpeed(), 0.01);
        endsAt(L / 3, STPlay.STATE_CHANGEMAP);
        stage(2);
        assertEquals(18, row());
        assertTrue("the last stage by motorbike", Huoji.isMoto);
        endsAt(L / 3, STPlay.STATE_GAMEWIN);
        quit();
    }
}
