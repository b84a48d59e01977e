package st;

import java.util.Vector;

import com.wt.huoji_shunzhuo.mi.R;

import wt.ImageName;

/**
 * 厨师: chases the turkey from the left and throws knives at it; drives a car on the racing
 * missions and flies on the water ones. At game over he walks to the fallen turkey and catches it.
 * x, y is his bottom centre on screen (y his ground line).
 */
public class Chushi {
    public float my, hitX, hitY, hitW, hitH;
    private float x, y, w, h;
    private float speed;       // his own pace; follows the screen speed slowly
    private float gap;         // his usual distance behind the turkey, taken at the first run
    private float tx, ty;      // where the fallen turkey lies (game over)
    private final Huoji huoji;
    private boolean started;
    private byte state;        // 0 chase, 1 win, 2 walk to the turkey, 3 catch, 4 hidden
    private byte ride;         // 0 on foot, 1 car, 2 flying
    private int frame, iceTimer, fallTimer, throwShow, carTimer, lootTimer;
    private int throwTimer = 50;

    private static final int[] PAO = { ImageName.IMG_ROLE_CHU_PAO0, ImageName.IMG_ROLE_CHU_PAO1 };
    private static final int[] FLY = { ImageName.IMG_ROLE_CHU_FLY0, ImageName.IMG_ROLE_CHU_FLY1,
            ImageName.IMG_ROLE_CHU_FLY2, ImageName.IMG_ROLE_CHU_FLY3 };

    public Chushi(Vector<MyAdornment> ados, Huoji huoji) {
        this.huoji = huoji;
        setSize(90, 140);
    }

    private void setSize(float dw, float dh) {
        w = State.scaleSizeX(dw);
        h = State.scaleSizeY(dh);
    }

    public void setXY(float x, float y) {
        this.x = x;
        this.y = my = y;
        setHit();
    }

    public void initImage() {
        for (int img : PAO)
            State.getMyImage(img);
        State.getMyImage(ImageName.IMG_ROLE_CHU_THROW);
        State.getMyImage(ImageName.IMG_ROLE_CHU_DAO);
        State.getMyImage(ImageName.IMG_ROLE_CHU_LOOT);
        State.getMyImage(ImageName.IMG_CAIDAO);
    }

    public void setCar() {
        ride = 1;
        setSize(170, 90);
        State.getMyImage(ImageName.IMG_ROLE_CHU_CAR);
    }

    public boolean isCar() {
        return ride == 1;
    }

    public void setFly() {
        ride = 2;
        setSize(120, 140);
    }

    public void setWin() {
        state = 1;
    }

    public void setNull() {
        state = 4;
    }

    /** The fallen turkey's place: he walks up to its left. */
    public void setMXY(float x, float my) {
        tx = x - w * 0.7f;
        ty = my;
        state = 2;
        iceTimer = fallTimer = throwShow = 0;
    }

    public boolean gameOver() {
        return state == 2 && x == tx && y == ty;
    }

    public void setLoot() {
        state = 3;
        lootTimer = 0;
    }

    /** Plays his catch; true when it is over. */
    public boolean runLoot() {
        return ++lootTimer > 50;
    }

    /** The ice item: frozen for a while. */
    public void beHit() {
        iceTimer = 100;
    }

    public boolean isIce() {
        return iceTimer > 0;
    }

    /** A rolling barrel knocks him down; he slides back. */
    public void beHitAdo() {
        if (state != 0)
            return;
        if (fallTimer == 0)
            State.sound_play(R.raw.chushidao);
        fallTimer = 20;
    }

    public void run(float screenSpeed) {
        switch (state) {
        case 0:
            chase(screenSpeed);
            break;
        case 1: // 不追了, 被屏幕甩在后面
            x -= screenSpeed;
            break;
        case 2: // 走向倒下的火鸡
            float dx = tx - x, dy = ty - y, d = (float) Math.sqrt(dx * dx + dy * dy);
            float step = State.scaleSizeX(8);
            if (d <= step) {
                x = tx;
                y = ty;
            } else {
                x += dx * step / d;
                y += dy * step / d;
                frame++;
            }
            break;
        }
        my = y;
        setHit();
    }

    private void chase(float s) {
        if (!started) {
            started = true;
            gap = huoji.x - x;
            speed = s;
        }
        if (iceTimer > 0) { // 冻住: 不追了, 慢慢落在后面
            iceTimer--;
            x -= s / 3;
            return;
        }
        if (fallTimer > 0) { // 倒地, 往后滑
            fallTimer--;
            x -= s + State.scaleSizeX(3);
            return;
        }
        frame++;
        // 火鸡慢下来他就追近, 火鸡加速他就落后; 慢慢回到平常的距离
        speed += (s - speed) / 25;
        float home = huoji.x - gap, front = huoji.x - State.scaleSizeX(60);
        if (ride == 1) { // 赛车: 隔一阵开上去撞火鸡
            front = huoji.x + State.scaleSizeX(20);
            if (++carTimer > 100)
                home = front;
            if (carTimer > 175)
                carTimer = 0;
        }
        x += speed - s + (home - x) / 40;
        float lane = State.scaleSizeY(4); // 换道比火鸡慢, 躲得开
        y += Math.max(-lane, Math.min(lane, (huoji.my - y) / 10));
        x = Math.max(-State.scaleSizeX(400), Math.min(x, front));

        // 扔菜刀: 先举刀 (throwShow), 再朝火鸡扔出
        if (throwShow > 0) {
            if (--throwShow == 0)
                throwKnife(s);
        } else if (ride != 1 && --throwTimer <= 0 && x > 0 && STPlay.hp > 0
                && huoji.x - x < State.scaleSizeX(450)) {
            throwTimer = 90 + State.nextInt(90);
            throwShow = 12;
        }
    }

    private void throwKnife(float s) {
        float sx = x + w / 3, sy = drawY() - h * 0.6f;
        float ex = huoji.hitX + huoji.hitW / 2, ey = huoji.hitY + huoji.hitH / 2;
        float v = State.scaleSizeX(15), t = Math.max(1, (ex - sx) / v);
        STPlay.addEffect((byte) 0, sx, sy, v + s, (ey - sy) / t);
        State.sound_play(R.raw.kan);
    }

    /** His car against the turkey's hit box; after a bump he falls back before the next. */
    public boolean isCarHit(float x, float y, float w, float h) {
        if (ride != 1 || state != 0 || iceTimer > 0 || carTimer <= 100
                || !(hitX < x + w && x < hitX + hitW && hitY < y + h && y < hitY + hitH))
            return false;
        carTimer = 0;
        return true;
    }

    private float drawY() { // 飞的时候在空中上下飘
        return ride == 2 ? y - State.scaleSizeY(30 + (frame / 4 % 2) * 6) : y;
    }

    private void setHit() {
        hitW = w * 0.7f;
        hitH = h;
        hitX = x - hitW / 2;
        hitY = drawY() - h;
    }

    public void drawChushi(int layer) {
        int img;
        float dy = drawY();
        if (state == 4) {
            return;
        } else if (state == 3) {
            img = ImageName.IMG_ROLE_CHU_LOOT;
            dy -= State.scaleSizeY(lootTimer / 4 % 2 * 10);
        } else if (fallTimer > 0) {
            img = ImageName.IMG_ROLE_CHU_DAO;
        } else if (ride == 1) {
            img = ImageName.IMG_ROLE_CHU_CAR;
        } else if (ride == 2) {
            img = FLY[frame / 3 % FLY.length];
        } else if (throwShow > 0) {
            img = ImageName.IMG_ROLE_CHU_THROW;
        } else {
            img = PAO[frame / 3 % PAO.length];
        }
        State.addDraw(layer, img, x, dy, 33, state == 2 && tx < x ? 2 : 0);
        if (iceTimer > 0)
            State.addDraw(layer, ImageName.IMG_ROLE_ICE, x, dy - h / 2, 3, 0);
    }
}
