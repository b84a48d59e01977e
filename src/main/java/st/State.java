package st;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import java.io.IOException;

public abstract class State {
    public static int SCREEN_WIDTH, SCREEN_HEIGHT;
    public static float SCREEN_WIDTH_H, SCREEN_HEIGHT_H;
    public static Canvas canvas;
    /** The off-screen frame that repaint() draws into and the game view shows. */
    public static Bitmap screen;

    public static float scaleSzieX(float x) { return x; }
    public static float scaleSzieY(float y) { return y; }
    public static void drawMyImage(int img, float x, float y, int anchor, int trans) { }
    public static void drawImage(int resId, float x, float y, int anchor, int trans) { }
    public static void drawImage(Bitmap img, float x, float y, int anchor, int trans) { }
    public static void drawImage(Bitmap img, float srcX, float srcY, float srcW, float srcH, float x, float y, int anchor, int trans) { }
    public static void drawString(String s, float x, float y, int color, float size, int anchor) { }
    public static void fillRect(float x, float y, float w, float h, int color, int anchor) { }
    public static void draw_numToImg(int[] digits, int num, float x, float y) { }
    public static Bitmap getMyImage(int img) { return null; }
    public static void cleanImage(int img) { }
    public static void cleanImageAll() { }
    public static Bitmap getLoadImage(int resId) { return null; }
    /** Adds one image to the layered draw list; sort() orders it by layer, drawAll() draws it. */
    public static void addDraw(int layer, int img, float x, float y, int anchor, int trans) { }
    public static void sort() { }
    public static void drawAll() { }
    public static void sound_load(int id) { }
    public static void sound_play(int id) { }
    public static void sound_open(boolean open) { }
    public static void music_play(int id, boolean loop) { }
    public static void music_pause() { }
    public static void music_open(boolean open) { }
    public static int nextInt(int n) { return 0; }
    public static boolean isHitArc(float x, float y, float cx, float cy, float r) { return false; }
    public void repaint() { }
    public static void save_PlayerData() throws IOException { }
    public static void load_PlayerData() throws IOException { }
    public static void exit() { }
    public static void exitDemo() { }
    public abstract void draw();
    public abstract void process();
}
