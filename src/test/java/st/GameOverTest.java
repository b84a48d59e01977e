package st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GameOverTest extends PlayTest {
    static int overState() {
        return (Integer) get("gameOverState");
    }

    /**
     * Job 14: hp gone, the revival refused (unpaid), the fall, the chef's catch, the table, a tap
     * back to the menu; then the pit death, which goes straight to the table.
     */
    @Test
    public void hpGoneThenPit() throws Exception {
        STPlay.maxHp_level = 2;
        startMission(1);
        assertEquals(16, STPlay.hp);
        STPlay.hp = 1;
        put(5, 150, 0);
        waitState(STPlay.STATE_GAMEOVER, 10000);
        assertEquals(0, STPlay.hp);
        assertTrue(ji().isDied());
        assertEquals("the refused revival costs the upgrades", 0, STPlay.maxHp_level);
        assertEquals(-1, Huoji.dieIndex);
        until("the chef catches the turkey", () -> overState() == 1, 10000);
        p.play("tap 427 240");
        assertEquals("no way out before the table", STPlay.STATE_GAMEOVER, state());
        until("the table slides in", () -> overState() == 3, 15000);
        p.play("tap 427 240");
        waitState(STPlay.STATE_MENU, 20000);

        startMission(1);
        MyAdornment pit = put(6, 150, 0);
        synchronized (game()) {
            pit.setXY(pit.x, ji().my + pit.h / 2); // the turkey's feet on the pit's face
        }
        int[] first = {-1};
        assertTrue(p.waitUntil(() -> {
            synchronized (game()) {
                first[0] = overState();
                return state() == STPlay.STATE_GAMEOVER;
            }
        }, 10000));
        assertEquals("the pit skips the chef's catch", 2, first[0]);
        assertTrue("hp was not the cause", STPlay.hp > 0);
    }
}
