/*
 * Drives the shop through its buy calls and the dialogs they raise. Without payment, the full-game
 * offer keeps mission 1 closed and takes no gold. A paid answer from Billing starts the mission
 * and adds 2000 gold. Each of the six upgrades costs l * 2500 + 1000 gold at level l. An upgrade
 * raises no offer when gold is short, and none after level 5.
 */
package st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import billing.Billing;
import org.junit.Test;

public class ShopTest extends GameTest {
    @Test
    public void fullGameOfferOnTheSecondMission() throws Exception {
        STPlay.missionNum = 2;
        STPlay.buyGame = 0;
        STPlay.myGold = 300;
        p.play("tap 427 195; tap 217 185; tap 217 185; wait 300"); // map point 1, selected and started
        assertEquals(1, STPlay.buyGameIndex);
        // An unpaid answer returns to the map and leaves the purchase flag and the gold unchanged.
        assertEquals("unpaid: back on the map", STPlay.STATE_SELECT_MISSION, state());
        assertEquals(0, STPlay.buyGame);
        assertEquals(300, STPlay.myGold);

        // Billing.pay answers on the caller's thread, so the next tap on the point pays at once.
        Billing.paid = true;
        p.play("tap 217 185");
        waitState(STPlay.STATE_PLAY, 30000);
        assertEquals(1, STPlay.missionIndex);
        assertEquals(1, STPlay.buyGame);
        assertEquals("the full game brings 2000 gold", 2300, STPlay.myGold);
    }

    /** The dialog that the shop's upgrade button buy raises, or null when none comes. */
    AlertDialog offer(String buy) throws Exception {
        AlertDialog before = dialog();
        call(buy);
        p.waitMs(0); // the main looper answers the buy message
        return dialog() == before ? null : dialog();
    }

    @Test
    public void upgradePricesAndLevelCap() throws Exception {
        String[] buy = {"buyAddMaxHp", "buyShanbi", "buyAddGoldRate", "buyDoubleGold", "buyXijin", "buyLixi"};
        String[] level = {"maxHp_level", "shanbi_level", "addGoldRate_level", "doubleGoldRate_level", "xijin_level", "lixi_level"};
        String[] stat = {"hp", "shanbiRate", null, "doubleGoldRate", "xijinCanUseTime", null};
        int[][] statAt = {{10, 3}, {0, 4}, null, {0, 5}, {45, -5}, null}; // base, per level
        for (int u = 0; u < buy.length; u++) {
            set(level[u], 0);
            // 999 is below the cheapest price, 1000 at level 0, so no dialog may come.
            STPlay.myGold = 999;
            assertNull("no offer without the gold", offer(buy[u]));
            STPlay.myGold = 100000;
            if (u == 0) {
                assertNotNull(offer(buy[u]));
                p.play("cancel; wait 0");
                assertEquals("cancel buys nothing", 100000, STPlay.myGold);
                assertEquals(0, get(level[u]));
            }
            for (int l = 0; l < 5; l++) {
                // Level 0 costs 1000 and level 4 costs 11000. The five buys total 30000, within
                // the 100000 given.
                int price = l * 2500 + 1000, gold = STPlay.myGold;
                AlertDialog d = offer(buy[u]);
                assertNotNull(buy[u] + " at level " + l, d);
                assertTrue(message(d), message(d).contains("需要" + price + "金币"));
                p.play("ok; wait 0");
                assertEquals(gold - price, STPlay.myGold);
                assertEquals(l + 1, get(level[u]));
                if (stat[u] != null) {
                    // For example, hp after the third buy is 10 + 3 * 3 = 19, and xijin time after
                    // the fifth is 45 - 5 * 5 = 20.
                    assertEquals(stat[u], statAt[u][0] + statAt[u][1] * (l + 1), get(stat[u]));
                }
            }
            assertNull("level 5 is the last", offer(buy[u]));
        }
        STPlay.initRoleLevel();
    }
}
