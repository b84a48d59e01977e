/*
 * Provides the static engine services that game states share: scaled coordinates, a bitmap cache,
 * anchored drawing onto the current canvas, a layered draw list, sound and music, and a 27-int
 * save file. Subclasses implement draw() and process(). repaint() wraps a fresh canvas around a
 * back bitmap, calls draw(), swaps the result into screen under the State.class lock and asks the
 * content view to redraw. The layered list is filled by addDraw, ordered by sort and emptied by
 * drawAll. Sound and music state is guarded by soundLock, and file access by saveLock.
 */
package st;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.View;
import android.view.ViewGroup;

import com.wt.huoji_shunzhuo.mi.MyActivity;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 引擎基类：屏幕尺寸与缩放、图片缓存、J2ME 式锚点绘图、分层绘制表、音效音乐、存档。
 * 坐标按 854x480 设计，scaleSizeX/Y 换算到屏幕；锚点 HCENTER 1, VCENTER 2, LEFT 4, RIGHT 8,
 * TOP 16, BOTTOM 32（0 当作左上）；变换 0 不变，2 水平镜像。
 */
public abstract class State {
    /**
     * repaint() does nothing while either size is 0 or less.
     */
    public static int SCREEN_WIDTH, SCREEN_HEIGHT;
    public static float SCREEN_WIDTH_H, SCREEN_HEIGHT_H;
    public static Canvas canvas;
    /** The off-screen frame that repaint() draws into and the game view shows. */
    public static Bitmap screen;
    private static Bitmap back;// 正在画的一帧，画完与 screen 交换

    /**
     * Keyed by resource id; a concurrent map, so lookups and inserts from different threads don't
     * corrupt it.
     */
    private static final Map<Integer, Bitmap> images = new ConcurrentHashMap<Integer, Bitmap>();
    private static final Paint imgPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private static final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private static final Paint rectPaint = new Paint();
    /**
     * Scratch rectangles reused by every drawImage call instead of being allocated per draw.
     */
    private static final Rect src = new Rect();
    private static final RectF dst = new RectF();
    private static final Random random = new Random();

    /**
     * Converts design units to screen pixels, e.g. with scalex 1.5 the design x 854 becomes 1281.
     */
    public static float scaleSizeX(float x) { return x * MyActivity.scalex; }
    public static float scaleSizeY(float y) { return y * MyActivity.scaley; }

    /** 锚点换算：宽 w 的东西放在 x 处时的左边 */
    public static float anchorX(float x, float w, int anchor) {
        // HCENTER is checked first, so it wins over RIGHT; e.g. x 100, w 40, anchor 33 gives a
        // left edge of 80.
        if ((anchor & 1) != 0) return x - w / 2;
        if ((anchor & 8) != 0) return x - w;
        return x;
    }

    /** 锚点换算：高 h 的东西放在 y 处时的上边 */
    public static float anchorY(float y, float h, int anchor) {
        // VCENTER wins over BOTTOM; with anchor 33 the result is y − h, so y is the bottom edge.
        if ((anchor & 2) != 0) return y - h / 2;
        if ((anchor & 32) != 0) return y - h;
        return y;
    }

    /*------------------------------ 绘图 ------------------------------*/

    public static void drawMyImage(int img, float x, float y, int anchor, int trans) {
        drawImage(getMyImage(img), x, y, anchor, trans);
    }

    public static void drawImage(int resId, float x, float y, int anchor, int trans) {
        drawImage(getMyImage(resId), x, y, anchor, trans);
    }

    public static void drawImage(Bitmap img, float x, float y, int anchor, int trans) {
        if (img == null) return;
        drawImage(img, 0, 0, img.getWidth(), img.getHeight(), x, y, anchor, trans);
    }

    /** 画图的一部分（J2ME drawRegion）：锚点按这一部分的大小算 */
    public static void drawImage(Bitmap img, float srcX, float srcY, float srcW, float srcH, float x, float y, int anchor, int trans) {
        Canvas c = canvas;
        if (img == null || c == null) return;
        // Clips the source region to the bitmap, e.g. srcX 90 and srcW 20 on a 100-wide image give
        // sw 10; an empty region draws nothing.
        int sx = Math.max(0, (int) srcX), sy = Math.max(0, (int) srcY);
        int sw = Math.min((int) srcW, img.getWidth() - sx), sh = Math.min((int) srcH, img.getHeight() - sy);
        if (sw <= 0 || sh <= 0) return;
        // The anchor uses the clipped size, not the requested one.
        float l = anchorX(x, sw, anchor), t = anchorY(y, sh, anchor);
        src.set(sx, sy, sx + sw, sy + sh);
        dst.set(l, t, l + sw, t + sh);
        if (trans == 2) {// 镜像
            c.save();
            // Flips about the destination's vertical centre line so the mirrored image stays in
            // place; save and restore keep the flip to this one draw.
            c.scale(-1, 1, l + sw / 2f, 0);
            c.drawBitmap(img, src, dst, imgPaint);
            c.restore();
        } else {
            c.drawBitmap(img, src, dst, imgPaint);
        }
    }

    public static void drawString(String s, float x, float y, int color, float size, int anchor) {
        Canvas c = canvas;
        if (s == null || c == null) return;
        textPaint.setColor(color);
        textPaint.setTextSize(size);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float w = textPaint.measureText(s);
        // Anchors against the ascent-to-descent height, then adds −ascent to turn the top edge
        // into the baseline that drawText expects.
        c.drawText(s, anchorX(x, w, anchor), anchorY(y, fm.descent - fm.ascent, anchor) - fm.ascent, textPaint);
    }

    public static void fillRect(float x, float y, float w, float h, int color, int anchor) {
        Canvas c = canvas;
        if (c == null || w <= 0 || h <= 0) return;
        rectPaint.setColor(color);
        float l = anchorX(x, w, anchor), t = anchorY(y, h, anchor);
        c.drawRect(l, t, l + w, t + h, rectPaint);
    }

    /** 用数字图片画数：左上角在 (x, y)，从左往右一位一位画 */
    public static void draw_numToImg(int[] digits, int num, float x, float y) {
        // The sign is dropped, so digits needs ten entries indexed by digit value. Each digit is
        // drawn with anchor 20 (LEFT|TOP) and x advances by that digit's own bitmap width; a
        // missing image adds no advance.
        String s = String.valueOf(Math.abs(num));
        for (int i = 0; i < s.length(); i++) {
            int img = digits[s.charAt(i) - '0'];
            drawMyImage(img, x, y, 20, 0);
            Bitmap b = getMyImage(img);
            if (b != null) x += b.getWidth();
        }
    }

    /*------------------------------ 图片缓存 ------------------------------*/

    /** 取图：第一次用时从 R.drawable 读入并按屏幕缩放，之后用缓存 */
    public static Bitmap getMyImage(int img) {
        Bitmap b = images.get(img);
        if (b == null) {
            b = loadImage(img);
            // Failed loads are not cached, so a null result is retried on the next call.
            if (b != null) images.put(img, b);
        }
        return b;
    }

    /** 只从缓存里拿掉（不 recycle：别的线程可能还拿着它画），下次用时重读 */
    public static void cleanImage(int img) {
        images.remove(img);
    }

    public static void cleanImageAll() {
        images.clear();
    }

    /** 加载画面、logo 用的图：每次新读，不进缓存，cleanImageAll 也清不掉 */
    public static Bitmap getLoadImage(int resId) {
        return loadImage(resId);
    }

    private static Bitmap loadImage(int resId) {
        Context ctx = MyActivity.context;
        if (ctx == null) return null;
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inScaled = false;// 不按屏幕密度缩放，只按 854x480 的比例缩放
        Bitmap b = BitmapFactory.decodeResource(ctx.getResources(), resId, o);
        float sx = MyActivity.scalex, sy = MyActivity.scaley;
        // Scales only when both factors are positive and not both 1, e.g. 100x50 at 1.5 and 2
        // becomes 150x100, with each side at least 1.
        if (b != null && sx > 0 && sy > 0 && (sx != 1 || sy != 1)) {
            b = Bitmap.createScaledBitmap(b, Math.max(1, Math.round(b.getWidth() * sx)),
                    Math.max(1, Math.round(b.getHeight() * sy)), true);
        }
        return b;
    }

    /*------------------------------ 分层绘制表 ------------------------------*/

    private static final class DrawItem {
        final int layer, img, anchor, trans;
        final float x, y;

        DrawItem(int layer, int img, float x, float y, int anchor, int trans) {
            this.layer = layer;
            this.img = img;
            this.x = x;
            this.y = y;
            this.anchor = anchor;
            this.trans = trans;
        }
    }

    /**
     * Every access locks on the list itself.
     */
    private static final ArrayList<DrawItem> drawList = new ArrayList<DrawItem>();

    /** Adds one image to the layered draw list; sort() orders it by layer, drawAll() draws it. */
    public static void addDraw(int layer, int img, float x, float y, int anchor, int trans) {
        synchronized (drawList) {
            drawList.add(new DrawItem(layer, img, x, y, anchor, trans));
        }
    }

    /** 按层从小到大排，同层保持加入的先后（List.sort 是稳定的） */
    public static void sort() {
        synchronized (drawList) {
            drawList.sort((a, b) -> Integer.compare(a.layer, b.layer));
        }
    }

    /** 依次画出，然后清空 */
    public static void drawAll() {
        synchronized (drawList) {
            for (DrawItem d : drawList) {
                drawMyImage(d.img, d.x, d.y, d.anchor, d.trans);
            }
            // Cleared after drawing, so each frame must add again everything it wants drawn.
            drawList.clear();
        }
    }

    /*------------------------------ 声音 ------------------------------*/

    private static final Object soundLock = new Object();
    /**
     * Created on the first sound_load, with at most 8 streams playing at once.
     */
    private static SoundPool soundPool;
    /**
     * Maps a raw resource id to the SoundPool sample id.
     */
    private static final Map<Integer, Integer> sounds = new HashMap<Integer, Integer>();
    private static boolean soundOn = true, musicOn = true;
    private static MediaPlayer music;
    private static boolean musicWanted;// 当前音乐该不该在放（music_pause 或放完后为 false）

    public static void sound_load(int id) {
        synchronized (soundLock) {
            // An id already in the map is not loaded again.
            if (sounds.containsKey(id) || MyActivity.context == null) return;
            if (soundPool == null) soundPool = new SoundPool.Builder().setMaxStreams(8).build();
            sounds.put(id, soundPool.load(MyActivity.context, id, 1));
        }
    }

    public static void sound_play(int id) {
        synchronized (soundLock) {
            if (!soundOn) return;
            // Loads on first play; SoundPool loads asynchronously, so the very first play of a new
            // id can be silent.
            sound_load(id);
            Integer s = sounds.get(id);
            // Full volume on both channels, priority 1, no loop, normal rate.
            if (s != null && soundPool != null) soundPool.play(s, 1, 1, 1, 0, 1);
        }
    }

    /** 关掉时也停住正在响的音效 */
    public static void sound_open(boolean open) {
        synchronized (soundLock) {
            soundOn = open;
            if (!open && soundPool != null) soundPool.autoPause();
        }
    }

    /** 换一首音乐（同一首则从头放）；声音关着时只记下，打开时再放 */
    public static void music_play(int id, boolean loop) {
        synchronized (soundLock) {
            // Releases the previous player first, so there is only one MediaPlayer at a time.
            music_stop();
            musicWanted = true;
            if (MyActivity.context == null) return;
            try {
                music = MediaPlayer.create(MyActivity.context, id);// 可能为 null：那就没有音乐
                if (music == null) return;
                music.setLooping(loop);
                music.setOnCompletionListener(mp -> {
                    synchronized (soundLock) {
                        // Only the current player's completion clears musicWanted; a replaced
                        // player's callback is ignored.
                        if (mp == music) musicWanted = false;
                    }
                });
                // With music switched off the player is created but not started; music_open(true)
                // starts it because musicWanted is true.
                if (musicOn) music.start();
            } catch (RuntimeException e) {
                e.printStackTrace();
                // On failure the partly set-up player is released and music is left null.
                music_stop();
            }
        }
    }

    public static void music_pause() {
        synchronized (soundLock) {
            musicWanted = false;
            try {
                if (music != null && music.isPlaying()) music.pause();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /** 关：暂停音乐；开：接着放该放的音乐 */
    public static void music_open(boolean open) {
        synchronized (soundLock) {
            musicOn = open;
            if (music == null) return;
            try {
                if (!open) {
                    if (music.isPlaying()) music.pause();
                } else if (musicWanted && !music.isPlaying()) {
                    music.start();
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Callers hold soundLock.
     */
    private static void music_stop() {
        if (music != null) {
            try {
                music.release();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            music = null;
        }
    }

    /*------------------------------ 杂项 ------------------------------*/

    public static int nextInt(int n) {
        // Returns 0 for n ≤ 0 instead of throwing; otherwise a value from 0 to n − 1.
        return n > 0 ? random.nextInt(n) : 0;
    }

    /** 点 (x, y) 是否在以 (cx, cy) 为圆心、r 为半径的圆内 */
    public static boolean isHitArc(float x, float y, float cx, float cy, float r) {
        float dx = x - cx, dy = y - cy;
        // Compares squared distances to avoid a square root; a point exactly on the edge counts as
        // inside.
        return dx * dx + dy * dy <= r * r;
    }

    /**
     * 画一帧：每帧用新的 Canvas 画进后台位图（上一帧的 clip 不会带过来），画完与 screen 交换，
     * 然后让界面重画。
     */
    public void repaint() {
        if (SCREEN_WIDTH <= 0 || SCREEN_HEIGHT <= 0) return;
        // The back buffer is reallocated when the screen size changes.
        if (back == null || back.getWidth() != SCREEN_WIDTH || back.getHeight() != SCREEN_HEIGHT) {
            back = Bitmap.createBitmap(SCREEN_WIDTH, SCREEN_HEIGHT, Bitmap.Config.ARGB_8888);
        }
        canvas = new Canvas(back);
        canvas.drawColor(Color.BLACK);
        draw();
        synchronized (State.class) {// 读 screen 的一方（游戏视图、截图）也锁 State.class，换帧时不会读到正在画的图
            Bitmap done = back;
            // The old screen becomes the next back buffer; after the first frame it is null, so
            // the next repaint allocates a new one.
            back = screen;
            screen = done;
        }
        MyActivity a = MyActivity.context;
        // With no window or decor view yet, nothing is invalidated; postInvalidate may be called
        // off the UI thread.
        View v = a == null || a.getWindow() == null ? null : a.getWindow().peekDecorView();
        if (v == null) return;
        View c = v.findViewById(android.R.id.content);// 游戏视图是内容区的第一个子视图
        if (c instanceof ViewGroup && ((ViewGroup) c).getChildCount() > 0) c = ((ViewGroup) c).getChildAt(0);
        (c != null ? c : v).postInvalidate();
    }

    /*------------------------------ 存档 ------------------------------*/

    private static final String SAVE_FILE = "playerdata";
    private static final Object saveLock = new Object();

    /** 存进应用私有目录 */
    public static void save_PlayerData() throws IOException {
        if (MyActivity.context == null) throw new IOException("no context");
        // This order is the file layout; load_PlayerData reads the same 27 fields in the same
        // order and checks that count, so changes must be made in both places.
        int[] d = {STPlay.myGold, STPlay.missionNum,
                STPlay.maxHp_level, STPlay.shanbi_level, STPlay.addGoldRate_level,
                STPlay.doubleGoldRate_level, STPlay.xijin_level, STPlay.lixi_level,
                STPlay.iceNum, STPlay.lajiaoNum, STPlay.wudiNum,
                STPlay.haveNormalMoto, STPlay.haveDianlvMoto, STPlay.haveHaleiMoto, STPlay.haveShatanMoto,
                STPlay.haveYueyeMoto, STPlay.haveHuojian, STPlay.haveWudi,
                STPlay.useNormalMoto, STPlay.useDianlvMoto, STPlay.useHaleiMoto, STPlay.useShatanMoto,
                STPlay.useYueyeMoto, STPlay.useHuojian,
                STPlay.buyGame, STPlay.isJiaoyu, STPlay.day};
        synchronized (saveLock) {
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(
                    MyActivity.context.openFileOutput(SAVE_FILE, Context.MODE_PRIVATE)));
            try {
                // A length prefix followed by each value as a 4-byte big-endian int: 28 ints, 112
                // bytes.
                out.writeInt(d.length);
                for (int v : d) out.writeInt(v);
            } finally {
                // Closing in finally flushes the buffer and closes the file even when a write
                // throws.
                out.close();
            }
        }
    }

    /** 还没存过时抛 FileNotFoundException；文件不全时抛异常且不改任何值 */
    public static void load_PlayerData() throws IOException {
        if (MyActivity.context == null) throw new IOException("no context");
        int[] d;
        synchronized (saveLock) {
            DataInputStream in = new DataInputStream(new BufferedInputStream(
                    MyActivity.context.openFileInput(SAVE_FILE)));
            try {
                // The prefix must be exactly 27; any other count rejects the file.
                if (in.readInt() != 27) throw new IOException("bad save file");
                d = new int[27];
                for (int i = 0; i < d.length; i++) d[i] = in.readInt();
            } finally {
                in.close();
            }
        }
        // Fields are assigned only after the whole array has been read, so a short file leaves
        // every value unchanged.
        int i = 0;
        STPlay.myGold = d[i++];
        STPlay.missionNum = d[i++];
        STPlay.maxHp_level = d[i++];
        STPlay.shanbi_level = d[i++];
        STPlay.addGoldRate_level = d[i++];
        STPlay.doubleGoldRate_level = d[i++];
        STPlay.xijin_level = d[i++];
        STPlay.lixi_level = d[i++];
        STPlay.iceNum = d[i++];
        STPlay.lajiaoNum = d[i++];
        STPlay.wudiNum = d[i++];
        STPlay.haveNormalMoto = d[i++];
        STPlay.haveDianlvMoto = d[i++];
        STPlay.haveHaleiMoto = d[i++];
        STPlay.haveShatanMoto = d[i++];
        STPlay.haveYueyeMoto = d[i++];
        STPlay.haveHuojian = d[i++];
        STPlay.haveWudi = d[i++];
        STPlay.useNormalMoto = d[i++];
        STPlay.useDianlvMoto = d[i++];
        STPlay.useHaleiMoto = d[i++];
        STPlay.useShatanMoto = d[i++];
        STPlay.useYueyeMoto = d[i++];
        STPlay.useHuojian = d[i++];
        STPlay.buyGame = d[i++];
        STPlay.isJiaoyu = d[i++];
        STPlay.day = d[i++];
    }

    /** 结束游戏：停音乐，在 UI 线程关掉活动（它的 onDestroy 停游戏循环） */
    public static void exit() {
        synchronized (soundLock) {
            music_stop();
        }
        final MyActivity a = MyActivity.context;
        // finish() is posted to the UI thread rather than called on the current thread.
        if (a != null) a.runOnUiThread(a::finish);
    }

    public static void exitDemo() {
        exit();
    }

    /**
     * Called by repaint() after the back buffer is cleared and before it is swapped into screen.
     */
    public abstract void draw();

    public abstract void process();
}
