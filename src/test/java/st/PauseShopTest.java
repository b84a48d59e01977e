package st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import billing.Billing;
import org.junit.Test;

public class PauseShopTest extends PlayTest {
    static boolean paused() {
        return (Boolean) get("isPause");
    }

    /** Job 11: pause and resume; the shop and back to the pause; the menu through its dialog. */
    @Test
    public void pauseResumeShopAndMenu() throws Exception {
        startMission(1);
        emptyRoad();
        p.play("tap 411 448");
        assertTrue(paused());
        float x = STPlay.screenMoveX;
        p.waitMs(300);
        assertEquals("paused: the run stands", x, STPlay.screenMoveX, 0);
        p.play("tap 440 305");
        assertFalse(paused());
        ticks(3);
        assertTrue(STPlay.screenMoveX > x);

        p.play("key back; tap 440 230");
        assertEquals(STPlay.STATE_SHOP, state());
        p.play("tap 807 33");
        assertEquals("the shop's return goes back to the pause", STPlay.STATE_PLAY, state());
        assertTrue(paused());

        p.play("tap 440 377; wait 100");
        assertEquals("是否返回主菜单?", message(dialog()));
        p.play("cancel; wait 300");
        assertEquals(STPlay.STATE_PLAY, state());
        assertTrue(paused());
        p.play("tap 440 377; wait 100; ok");
        waitState(STPlay.STATE_MENU, 20000);
        assertFalse(paused());
    }

    /** Taps a shop button and says yes in its dialog. */
    void buy(String at) throws Exception {
        AlertDialog before = dialog();
        p.play("tap " + at + "; wait 100");
        assertNotSame("a dialog asks", before, dialog());
        p.play("ok; wait 0");
    }

    /** Job 15: from the pause menu, an upgrade, an item, a vehicle and a gold pack; back to the pause. */
    @Test
    public void shopFromPause() throws Exception {
        STPlay.myGold = 33000;
        startMission(1);
        emptyRoad();
        assertEquals(10, STPlay.hp);
        p.play("key back; tap 440 230");
        assertEquals(STPlay.STATE_SHOP, state());

        buy("765 163"); // upgrades tab: max hp
        assertEquals(32000, STPlay.myGold);
        assertEquals(1, STPlay.maxHp_level);
        assertEquals("hp follows the new level", 13, STPlay.hp);

        p.play("tap 330 92"); // items tab
        buy("765 163"); // ice
        assertEquals(30000, STPlay.myGold);
        assertEquals(1, STPlay.iceNum);

        p.play("tap 520 92"); // vehicles tab
        buy("765 163"); // the motorbike: bought and in use
        assertEquals(5000, STPlay.myGold);
        assertEquals(1, STPlay.haveNormalMoto);
        assertTrue(Huoji.isMoto);
        p.play("tap 765 163"); // now its equip button: off
        assertEquals(0, STPlay.useNormalMoto);
        assertFalse(Huoji.isMoto);
        p.play("tap 765 163"); // and on again
        assertTrue(Huoji.isMoto);

        p.play("tap 690 92"); // gold tab
        assertEquals(3, get("shopState"));
        p.play("tap 765 163; wait 200");
        assertEquals("unpaid: no gold", 5000, STPlay.myGold);
        Billing.paid = true;
        p.play("tap 765 163; wait 200");
        assertEquals("the pack asks the billing", 7000, STPlay.myGold);

        p.play("tap 807 33");
        assertEquals(STPlay.STATE_PLAY, state());
        assertTrue("back in the pause menu", paused());
    }
}
