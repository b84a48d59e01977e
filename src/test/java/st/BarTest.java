/*
 * Checks the bar's slot machine in two ways. The first test plays it through taps: it spends gold
 * on a spin, forces a three-pearl draw and fast reels, and checks the stop positions and the
 * payout. It then opens and closes the prize list and leaves with back. The second test calls
 * STPlay's private calcBar many times under a fixed seed and checks the outcome shares of paid and
 * free spins. It also checks what each triple pays through addBarItem, and that calcBarOver counts
 * two alike as a loss. Writes to several game fields at once are made inside synchronized(game()).
 */
package st;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.Random;
import org.junit.Test;

public class BarTest extends GameTest {
    /**
     * The cast to Integer means barState must be an int field; a value of another type fails here
     * with a ClassCastException.
     */
    static int barState() {
        return (Integer) get("barState");
    }

    @Test
    public void spinCostsStopsPaysListsAndLeaves() throws Exception {
        p.play("tap 427 195; tap 207 380"); // the map, then its bar
        waitState(STPlay.STATE_BAR, 20000);
        // 99 is one under the spin price, so the tap must leave the state at 0 and the gold
        // untouched.
        STPlay.myGold = 99;
        p.play("tap 744 218");
        assertEquals("no spin under 100 gold", 0, barState());
        assertEquals(99, STPlay.myGold);

        // Exactly 100 is enough for a spin, and it takes all of it: 100 - 100 = 0.
        STPlay.myGold = 100;
        p.play("tap 744 218");
        assertEquals(0, STPlay.myGold);
        assertTrue("the reels spin", p.waitUntil(() -> barState() == 2, 20000));
        // Both arrays are replaced while holding the game, so no frame sees the forced symbols
        // with the old speeds.
        synchronized (game()) {
            // the draw is made as the reels start: make it three pearls (500 gold), and let the
            // reels roll at their last speed at once (the slow-down alone takes ~15 s)
            set("barSelect", new int[] {6, 6, 6});
            set("barSpeed", new float[] {State.scaleSizeY(4), State.scaleSizeY(4), State.scaleSizeY(4)});
        }
        // getItemIndex stays -1 until the reels have stopped and the result is known.
        assertTrue("the reels stop", p.waitUntil(() -> (Integer) get("getItemIndex") != -1, 60000));
        assertEquals("a win", 1, get("getItemIndex"));
        // Symbol 6's stop is the scaled 345 offset plus six scaled 120-high rows. The 0f delta
        // requires the game to land on exactly this float.
        float stop = State.scaleSizeY(345) + 6 * State.scaleSizeY(120);
        assertArrayEquals("each reel stops on its symbol", new float[] {stop, stop, stop},
                (float[]) get("barItemY"), 0f);
        // 0 gold before plus the 500 that three pearls pay.
        assertEquals(500, STPlay.myGold);
        assertEquals(0, barState());

        p.play("tap 300 450"); // the prize list rises
        assertTrue(p.waitUntil(() -> barState() == 7, 10000));
        p.play("tap 300 120"); // and goes down again
        assertTrue(p.waitUntil(() -> barState() == 0, 10000));
        p.step("key back");
        waitState(STPlay.STATE_SELECT_MISSION, 20000);
    }

    @Test
    public void outcomeBandsFreeDrawAndPrizes() throws Exception {
        PrintStream out = System.out;
        int n = 50000;
        int[] triples = new int[13], free = new int[13];
        int losses = 0;
        synchronized (game()) { // the game loop waits; State's random is then only ours
            ((Random) field(State.class, "random")).setSeed(20);
            System.setOut(new PrintStream(OutputStream.nullOutputStream())); // calcBar prints each draw
            try {
                // sel is read once and checked after every call, so this relies on calcBar filling
                // the same array rather than replacing it.
                int[] sel = (int[]) get("barSelect");
                Method calcBar = STPlay.class.getDeclaredMethod("calcBar");
                calcBar.setAccessible(true);
                for (int i = 0; i < 2 * n; i++) {
                    // i % n == 0 only at i = 0 and i = n, so the first n draws are paid spins and
                    // the next n are free.
                    if (i % n == 0) set("isBarFree", i >= n);
                    calcBar.invoke(game());
                    if (sel[0] == sel[1] && sel[1] == sel[2]) {
                        (i < n ? triples : free)[sel[0]]++;
                    } else if (i < n) {
                        losses++;
                    } else {
                        throw new AssertionError("a free spin always wins");
                    }
                }
            } finally {
                System.setOut(out);
                set("isBarFree", false);
            }
        }
        // draw k in 0..999: 1-499 lose, 500-719 fries (8), 720-839 burger (10), 840-919 beer (5),
        // 920-978 pearl (6), 979-998 cup (0), ice (3), chilli (2) or iron cock (11); 0, 999 any
        assertEquals(0.50, losses / (double) n, 0.009);
        // Each share is a band width over 1000. Fries (8) is 220/1000 = 0.22 and burger (10) is
        // 0.12. Beer (5) is 0.08 and pearl (6) is 0.059. The 20 draws of 979-998 split four ways
        // give 0.005 each to 0, 2, 3 and 11.
        double[] share = {0.005, 0, 0.005, 0.005, 0, 0.08, 0.059, 0, 0.22, 0, 0.12, 0.005, 0};
        for (int s = 0; s < 13; s++) {
            // The tolerance is four binomial sds plus a small floor. For 0.22 that is about 4 ×
            // 0.00185 + 0.0002 ≈ 0.0076. For a share of 0 only the 0.0002 floor remains, so at
            // most 10 triples.
            double sd = Math.sqrt(share[s] * (1 - share[s]) / n);
            assertEquals("three of " + s, share[s], triples[s] / (double) n, 4 * sd + 0.0002);
            // A free spin always wins, spread evenly over the eight offered symbols: 1/8 = 0.125
            // each.
            boolean offered = s == 0 || s == 2 || s == 3 || s == 5 || s == 6 || s == 8 || s == 10 || s == 11;
            assertEquals("free spin: three of " + s, offered ? 0.125 : 0, free[s] / (double) n, 0.005);
        }

        // what three alike pay
        STPlay.myGold = 0;
        // All counts start at 0, so a total of 5 after the loop shows each motorbike triple
        // granted exactly one.
        STPlay.haveYueyeMoto = STPlay.haveDianlvMoto = STPlay.haveHaleiMoto = STPlay.haveShatanMoto = STPlay.haveNormalMoto = 0;
        int[] gold = {1000, 0, 0, 0, 0, 100, 500, 0, 10, 0, 50, 0, 0};
        for (int s = 0; s < 13; s++) {
            int before = STPlay.myGold;
            call("addBarItem", s);
            assertEquals("gold for three of " + s, gold[s], STPlay.myGold - before);
        }
        assertEquals("all five motorbikes", 5, STPlay.haveYueyeMoto + STPlay.haveDianlvMoto
                + STPlay.haveHaleiMoto + STPlay.haveShatanMoto + STPlay.haveNormalMoto);
        assertEquals("the last one won is ridden", 1, STPlay.useNormalMoto);
        assertEquals("and only that one", 1, STPlay.useYueyeMoto + STPlay.useDianlvMoto + STPlay.useHaleiMoto
                + STPlay.useShatanMoto + STPlay.useNormalMoto + STPlay.useHuojian);
        // Triples of 2, 3 and 11 each add one to lajiaoNum, iceNum and wudiNum in turn.
        int lajiao = STPlay.lajiaoNum, ice = STPlay.iceNum, wudi = STPlay.wudiNum;
        call("addBarItem", 2);
        call("addBarItem", 3);
        call("addBarItem", 11);
        assertArrayEquals(new int[] {lajiao + 1, ice + 1, wudi + 1},
                new int[] {STPlay.lajiaoNum, STPlay.iceNum, STPlay.wudiNum});
        call("initMoto");

        set("barSelect", new int[] {6, 6, 5});
        call("calcBarOver");
        assertEquals("two alike lose", 0, get("getItemIndex"));
    }
}
