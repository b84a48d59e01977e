package st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import com.wt.huoji_shunzhuo.mi.MyActivity;
import java.util.Vector;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

/** Starts missions from the map as a player does; helpers for the play screen. */
public abstract class PlayTest extends GameTest {
    /** Statics outlive a test: a plain player with all missions open, no tutorial, no upgrades. */
    @Before
    public void plainPlayer() {
        STPlay.isJiaoyu = 0;
        STPlay.buyGame = 1;
        STPlay.missionNum = 20;
        STPlay.myGold = 0;
        STPlay.iceNum = STPlay.lajiaoNum = STPlay.wudiNum = 0;
        STPlay.initRoleLevel();
        STPlay.shanbiRate = STPlay.doubleGoldRate = 0; // no dodge, no double gold
        STPlay.xijinCanUseTime = 45;
        STPlay.useNormalMoto = STPlay.useDianlvMoto = STPlay.useHaleiMoto = 0;
        STPlay.useShatanMoto = STPlay.useYueyeMoto = STPlay.useHuojian = 0;
        STPlay.haveNormalMoto = 0;
    }

    /** A fault in a frame shows the game's error dialog: none may have come. */
    @After
    public void noGameError() {
        STPlay.useNormalMoto = STPlay.haveNormalMoto = 0; // the shop's bike stays with this test
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog) {
                assertFalse(message((AlertDialog) d), message((AlertDialog) d).startsWith("游戏出现错误"));
            }
        }
    }

    /**
     * Waits for state s and for the end of the frame that set it: a frame sets the state before it
     * has finished (a mission's ride, the win's save come after).
     */
    @Override
    protected void waitState(byte s, long ms) throws InterruptedException {
        super.waitState(s, ms);
        endOfFrame();
    }

    /** Runs the game until c holds (asserted), and to the end of that frame. */
    protected void until(String what, BooleanSupplier c, long ms) throws InterruptedException {
        assertTrue(what, p.waitUntil(c, ms));
        endOfFrame();
    }

    static void endOfFrame() {
        synchronized (game()) {
            ji(); // the loop holds the game while a frame runs
        }
    }

    /** From the menu: Start, then the mission's map point twice (select, start); waits for play. */
    protected void startMission(int m) throws Exception {
        selectMission(m);
        if (m == 0) {
            waitState(STPlay.STATE_START, 5000);
            p.play("tap 800 460"); // the intro's skip, bottom right
        }
        waitState(STPlay.STATE_PLAY, 30000);
        assertEquals(m, STPlay.missionIndex);
    }

    /** From the menu: Start, then the mission's map point twice (select, start). */
    protected void selectMission(int m) throws Exception {
        p.play("tap 427 195");
        waitState(STPlay.STATE_SELECT_MISSION, 5000);
        float[] xy = ((float[][]) get("mapSelectXY"))[m];
        String at = " " + xy[0] / MyActivity.scalex + " " + (xy[1] + (Float) get("mapPosY")) / MyActivity.scaley;
        p.play("tap" + at + "; tap" + at);
    }

    /** From play: pause, the pause menu's return, and yes in its dialog; waits for the menu. */
    protected void toMenu() throws Exception {
        p.play("key back; tap 440 377; wait 100; ok");
        waitState(STPlay.STATE_MENU, 20000);
    }

    /** Lets the game run n ticks. */
    protected void ticks(int n) throws InterruptedException {
        int t = STPlay.gameTimer;
        until(n + " ticks", () -> STPlay.gameTimer >= t + n, 20000);
    }

    static Huoji ji() {
        return STPlay.huoji;
    }

    static Chushi chef() {
        return (Chushi) get("chushi");
    }

    @SuppressWarnings("unchecked")
    static Vector<MyAdornment> ados() {
        return (Vector<MyAdornment>) get("vecAdornments");
    }

    @SuppressWarnings("unchecked")
    static Vector<Effect> effects() {
        return (Vector<Effect>) get("vecEffects");
    }

    /**
     * No more map groups, nothing on the road, no knives (their throws are random in time and
     * would mix into hp checks): only what the test puts there.
     */
    protected void emptyRoad() {
        synchronized (game()) {
            set("addAdornmentIndex", 1 << 20);
            ados().clear();
            setField(Chushi.class, "throwTimer", chef(), 1 << 30);
            setField(Chushi.class, "throwShow", chef(), 0);
            effects().removeIf(e -> e.getType() == 0);
        }
    }

    /** Empties the road and puts one adornment dx ahead of the turkey, dy off its lane. */
    protected MyAdornment put(int type, float dx, float dy) {
        synchronized (game()) {
            emptyRoad();
            MyAdornment a = new MyAdornment(type, ji());
            a.setXY(ji().x + dx, ji().my + dy);
            ados().add(a);
            return a;
        }
    }

    /** Jumps the run forward to screenMoveX = x (between two ticks). */
    protected void runTo(float x) {
        synchronized (game()) {
            STPlay.screenMoveX = x;
        }
    }
}
