package st;

import android.graphics.Paint;

import wt.ImageName;

/**
 * 特效: 0 the chef's thrown knife, 2 a rolling barrel, 8 the car bump, 10-13 the pieces falling on
 * the final win screen, 14 the ice flash. x, y is its centre on screen (a barrel: bottom centre).
 */
public class Effect {
    private final byte type;
    private float x, y, vx, vy, w, h;
    private int timer, life;
    private boolean remove;

    private static final int[] GUNTONG = { ImageName.IMG_BG_GUNTONG0, ImageName.IMG_BG_GUNTONG1,
            ImageName.IMG_BG_GUNTONG2, ImageName.IMG_BG_GUNTONG3 };
    private static final int[] BOOM = { ImageName.IMG_ROLE_CAR_BOOM0, ImageName.IMG_ROLE_CAR_BOOM1,
            ImageName.IMG_ROLE_CAR_BOOM2, ImageName.IMG_ROLE_CAR_BOOM3 };
    // 10-13: colour and size of each kind of piece
    private static final int[] PIECE = { 0xffe03030, 14, 14, 0xfff0d020, 8, 18, 0xff30c040, 18, 8,
            0xff3070e0, 12, 12 };

    /** a, b: its speed per tick against the ground (0, 2), or the x, y it falls to (10-13). */
    public Effect(byte type, float x, float y, float a, float b) {
        this(type, x, y, 0);
        vx = a;
        vy = b;
        if (type >= 10 && type <= 13) { // 从顶上落到底下给定的x
            life = 60 + State.nextInt(40);
            vx = (a - x) / life;
            vy = (b - y) / life;
            w = State.scaleSizeX(PIECE[(type - 10) * 3 + 1]);
            h = State.scaleSizeY(PIECE[(type - 10) * 3 + 2]);
        }
    }

    /** A short effect standing where it is put (8, 14); mod is the mission's variant, unused. */
    public Effect(byte type, float x, float y, int mod) {
        this.type = type;
        this.x = x;
        this.y = y;
        life = 12;
        w = State.scaleSizeX(type == 0 ? 50 : 70);
        h = State.scaleSizeY(type == 0 ? 14 : 70);
    }

    public byte getType() {
        return type;
    }

    public boolean canRemove() {
        return remove;
    }

    public void setRemove() {
        remove = true;
    }

    public void run(float screenSpeed, Huoji huoji) {
        timer++;
        if (type == 0 || type == 2) { // 飞刀, 滚筒: 随地面移动
            float v = vx - screenSpeed;
            x += v;
            y += vy;
            if (v < 0 && x < -w || v > 0 && x > State.SCREEN_WIDTH + w || y > State.SCREEN_HEIGHT + h
                    || timer > 500)
                remove = true;
        } else {
            x += vx;
            y += vy;
            if (timer >= life)
                remove = true;
        }
    }

    /** Its box overlaps the given one (x, y top left). */
    public boolean isAdoHit(float x, float y, float w, float h) {
        float top = type == 2 ? this.y - this.h : this.y - this.h / 2;
        return !remove && this.x - this.w / 2 < x + w && x < this.x + this.w / 2 && top < y + h
                && y < top + this.h;
    }

    public void drawEffect(Paint paint) {
        switch (type) {
        case 0:
            State.drawMyImage(ImageName.IMG_CAIDAO, x, y, 3, 0);
            break;
        case 2:
            State.drawMyImage(GUNTONG[timer / 2 % GUNTONG.length], x, y, 33, 0);
            break;
        case 8:
            State.drawMyImage(BOOM[Math.min(timer / 3, BOOM.length - 1)], x, y, 3, 0);
            break;
        case 14: // 冰冻闪光, 渐渐消失
            int alpha = 0x90 * (life - timer) / life;
            State.fillRect(0, 0, State.SCREEN_WIDTH, State.SCREEN_HEIGHT, alpha << 24 | 0xa0e0ff, 20);
            break;
        case 10:
        case 11:
        case 12:
        case 13:
            State.fillRect(x + (float) Math.sin(timer / 4f) * State.scaleSizeX(6), y, w, h,
                    PIECE[(type - 10) * 3], 3);
            break;
        }
    }
}
