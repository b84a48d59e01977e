package st;

import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import billing.Billing;
import com.wt.huoji_shunzhuo.mi.MyActivity;
import com.wt.huoji_shunzhuo.mi.Player;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Starts the game through MyActivity, as the program does, and waits for the main menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
public abstract class GameTest {
    protected Player p;

    @Before
    public void startToMenu() throws Exception {
        p = new Player();
        // The second logo waits 5 s of wall time after the first (lastTime); skip that wait.
        if (p.waitUntil(() -> state() == STPlay.STATE_START_LOAD_LOGO1, 20000)) {
            synchronized (game()) {
                set("lastTime", 0L);
            }
        }
        assertTrue("the main menu follows the logo", p.waitUntil(() -> state() == STPlay.STATE_MENU, 20000));
    }

    /** Ends this run of the activity and starts a new one (same app, same files), up to the menu. */
    protected void restart() throws Exception {
        end();
        startToMenu();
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
        return field(STPlay.class, name, game());
    }

    static void set(String name, Object value) {
        setField(STPlay.class, name, game(), value);
    }

    /** A static field of another class (State's sound flags, MyActivity's banner worker...). */
    static Object field(Class<?> c, String name) {
        return field(c, name, null);
    }

    static Object field(Class<?> c, String name, Object of) {
        try {
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(of);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void setField(Class<?> c, String name, Object of, Object value) {
        try {
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            f.set(of, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Calls one of STPlay's own methods (found by name and argument count). */
    static Object call(String name, Object... args) {
        try {
            for (Method m : STPlay.class.getDeclaredMethods()) {
                if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                    m.setAccessible(true);
                    return m.invoke(game(), args);
                }
            }
            throw new AssertionError("no method " + name);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The newest AlertDialog shown so far (null if none). */
    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static String message(AlertDialog d) {
        return String.valueOf(Shadows.shadowOf(d).getMessage());
    }
}
