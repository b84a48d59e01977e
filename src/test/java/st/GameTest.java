package st;

import static org.junit.Assert.assertTrue;

import billing.Billing;
import com.wt.huoji_shunzhuo.mi.MyActivity;
import com.wt.huoji_shunzhuo.mi.Player;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Starts the game through MyActivity, as the program does, and waits for the main menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
public abstract class GameTest {
    protected Player p;

    @Before
    public void startToMenu() throws Exception {
        p = new Player();
        assertTrue("the main menu follows the logo", p.waitUntil(() -> state() == STPlay.STATE_MENU, 20000));
    }

    @After
    public void end() {
        p.finish();
        Billing.paid = false;
    }

    /** STPlay's current state code. */
    static byte state() {
        return (Byte) get("state");
    }

    /** Runs the game until STPlay's state is s. */
    protected void waitState(byte s, long ms) throws InterruptedException {
        assertTrue("state " + s + " reached (now " + state() + ")", p.waitUntil(() -> state() == s, ms));
    }

    /** The running STPlay. */
    static STPlay game() {
        try {
            Field f = MyActivity.class.getDeclaredField("stPlay");
            f.setAccessible(true);
            return (STPlay) f.get(MyActivity.context);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A field of the running STPlay, static or not. */
    static Object get(String name) {
        try {
            Field f = STPlay.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(game());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void set(String name, Object value) {
        try {
            Field f = STPlay.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(game(), value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Calls one of STPlay's own methods that takes no arguments. */
    static Object call(String name) {
        try {
            Method m = STPlay.class.getDeclaredMethod(name);
            m.setAccessible(true);
            return m.invoke(game());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
