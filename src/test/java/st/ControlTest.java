/*
 * Plays mission 1 on a road emptied by emptyRoad and checks the turkey's controls by taps at
 * design coordinates. Holding below or above it changes lanes, the jump button lifts it and it
 * lands, a coin adds gold and a box costs hp once. It then checks the item buttons in turn. Ice
 * spends its count before gold, and the magnet's wait is shaded on the button. Wudi blocks an
 * obstacle's damage and chili doubles the speed. A last check shows that removed effects are
 * cleared within one runEffect.
 */
package st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.wt.huoji_shunzhuo.mi.MyActivity;
import org.junit.Test;

public class ControlTest extends PlayTest {
    /** Job 9: up, down and jump move the turkey; gold raises gold; an obstacle lowers hp. */
    @Test
    public void moveTakeGoldHitObstacle() throws Exception {
        startMission(1);
        emptyRoad(); // mission 1 has pits
        float my = ji().my;
        // A press above the turkey's lane is held with down only; the release comes after the lane
        // change is seen.
        p.play("down 100 350");
        until("up moves to an upper lane", () -> ji().my < my - 10, 5000);
        p.play("up 100 350");
        float upper = ji().my;
        ticks(3);
        assertEquals("released: it keeps its lane", upper, ji().my, 0.01);
        p.play("down 100 420");
        until("down moves back down", () -> ji().my > upper + 10, 5000);
        p.play("up 100 420");

        p.play("tap 795 425");
        until("jump lifts it", () -> ji().y < ji().my - 30, 3000);
        // Landing means y is back exactly on my, as a float equality.
        until("and it lands", () -> ji().y == ji().my, 5000);

        int gold = STPlay.myGold;
        MyAdornment coin = put(9, 150, 0);
        until("the coin is taken", () -> coin.canRemove(), 5000);
        assertEquals(gold + 1, STPlay.myGold);

        int hp = STPlay.hp;
        put(5, 150, 0);
        until("the box is run into", () -> STPlay.hp != hp, 5000);
        // The hp read just before the hit makes the 2 hp cost exact.
        assertEquals("an obstacle costs 2 hp", hp - 2, STPlay.hp);
        // Forty more ticks with hp unchanged show the box is not counted again while the turkey
        // passes it.
        ticks(40);
        assertEquals("once", hp - 2, STPlay.hp);
    }

    /** Job 10: chili, ice, wudi and the magnet spend their counts and act; ice can cost gold. */
    @Test
    public void itemsSpendAndAct() throws Exception {
        startMission(1);
        emptyRoad();
        // 1999 is one under the 2000 that ice costs without a count, so nothing happens.
        STPlay.myGold = 1999;
        p.play("tap 790 317; wait 200");
        assertFalse("no ice and too little gold: nothing", chef().isIce());
        assertEquals(1999, STPlay.myGold);
        STPlay.myGold = 2500;
        p.play("tap 790 317");
        assertTrue("no ice: 2000 gold freeze the chef", chef().isIce());
        // 2500 - 2000 = 500.
        assertEquals(500, STPlay.myGold);
        assertTrue(effects().stream().anyMatch(e -> e.getType() == 14));
        until("the freeze wears off", () -> !chef().isIce(), 30000);
        STPlay.iceNum = 1;
        p.play("tap 790 317");
        assertTrue(chef().isIce());
        // With a count, ice uses it and leaves the 500 gold as it was.
        assertEquals("the count is spent before gold", 0, STPlay.iceNum);
        assertEquals(500, STPlay.myGold);

        MyAdornment coin = put(9, 400, -110); // well off the turkey's lane
        ticks(1);
        // The button's colour is sampled while the magnet is ready, for comparison once its wait
        // has begun.
        int ready = magnetPixel();
        p.play("tap 785 245");
        assertTrue(ji().runXijin());
        assertTrue("the magnet waits for its time again", STPlay.xijinCanUseTimer < STPlay.xijinCanUseTime);
        until("a second of the wait has passed", () -> STPlay.xijinCanUseTimer > 0, 3000);
        ticks(1);
        assertNotEquals("the rest of the wait is shaded", ready, magnetPixel());
        until("the magnet pulls the coin in", () -> coin.canRemove(), 5000);
        // 500 + 1 for the pulled-in coin.
        assertEquals(501, STPlay.myGold);

        STPlay.wudiNum = 1;
        int hp = STPlay.hp;
        p.play("tap 695 420");
        assertEquals(0, STPlay.wudiNum);
        MyAdornment box = put(5, 150, 0);
        until("the box is passed", () -> box.x < ji().x - 100, 5000);
        assertEquals("wudi: the box does no harm", hp, STPlay.hp);

        STPlay.lajiaoNum = 1;
        float speed = ji().getSpeed();
        p.play("tap 715 344");
        assertEquals(0, STPlay.lajiaoNum);
        // The speed is read just before the tap, so the doubling is measured against the current
        // speed.
        assertEquals("chili doubles the speed", 2 * speed, ji().getSpeed(), 0.01);

        // Holding the game keeps its loop from running between adding, marking and clearing the
        // effects.
        synchronized (game()) { // effects done in the same tick are all gone by the next
            for (int i = 0; i < 2; i++) STPlay.addEffect((byte) 0, ji().x, ji().y, 0, 0);
            effects().forEach(Effect::setRemove);
            call("runEffect");
            assertTrue(effects().isEmpty());
        }
    }

    /** The colour at the middle of the magnet button in the last frame drawn. */
    static int magnetPixel() {
        // State.class is held while the frame is read, as Player's screenshot step does; design
        // coordinates are scaled to screen pixels.
        synchronized (State.class) {
            return State.screen.getPixel((int) (785 * MyActivity.scalex), (int) (245 * MyActivity.scaley));
        }
    }
}
