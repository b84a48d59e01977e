package st;

import static st.State.*;

import java.util.Vector;

import com.wt.huoji_shunzhuo.mi.MyActivity;
import com.wt.huoji_shunzhuo.mi.R;

import android.graphics.Bitmap;
import wt.ImageName;

/**
 * 火鸡: the player. It stays near homeX on the screen and the map scrolls by getSpeed(). y is
 * where its feet are drawn (my minus the height z it has jumped), my its ground line on the road.
 * It runs the collisions with the adornments it was given.
 */
public class Huoji {
    public float x, y, my, w, h, hitX, hitY, hitW, hitH;
    /** Off the ground (standing on something or in a jump): STPlay draws it above the adornments. */
    public boolean isTread;
    /** Riding a motorbike (the shop's vehicles or the mission's). */
    public static boolean isMoto;
    /** Why it died, for the revival offer: 0 hp gone, 1 fell in a pit, -1 none pending. */
    public static int dieIndex = -1;

    // st: what it is doing
    private static final int RUN = 0, WAIT = 1, FALL = 2, PIT = 3, WIN = 4, HIDE = 5;
    // ride: FOOT follows the shop's use* flags
    private static final int FOOT = 0, MOTO = 1, CAR = 2, SHIP = 3;

    private static final int[] PAO = { ImageName.IMG_ROLE_JI_PAO0, ImageName.IMG_ROLE_JI_PAO1,
            ImageName.IMG_ROLE_JI_PAO2, ImageName.IMG_ROLE_JI_PAO3, ImageName.IMG_ROLE_JI_PAO4,
            ImageName.IMG_ROLE_JI_PAO5, ImageName.IMG_ROLE_JI_PAO6, ImageName.IMG_ROLE_JI_PAO7,
            ImageName.IMG_ROLE_JI_PAO8 };
    private static final int[] CAI = { ImageName.IMG_ROLE_JI_CAI0, ImageName.IMG_ROLE_JI_CAI1,
            ImageName.IMG_ROLE_JI_CAI2, ImageName.IMG_ROLE_JI_CAI3, ImageName.IMG_ROLE_JI_CAI4,
            ImageName.IMG_ROLE_JI_CAI5 };
    private static final int[] JUMP = { ImageName.IMG_ROLE_JI_JUMP0, ImageName.IMG_ROLE_JI_JUMP1,
            ImageName.IMG_ROLE_JI_FLY, ImageName.IMG_ROLE_JI_FLYDOWN, ImageName.IMG_ROLE_JI_YABIAN };
    private static final int[] HUITOU = { ImageName.IMG_ROLE_JI_HUITOU0, ImageName.IMG_ROLE_JI_HUITOU1,
            ImageName.IMG_ROLE_JI_HUITOU2, ImageName.IMG_ROLE_JI_HUITOU3, ImageName.IMG_ROLE_JI_HUITOU4,
            ImageName.IMG_ROLE_JI_HUITOU5, ImageName.IMG_ROLE_JI_HUITOU6, ImageName.IMG_ROLE_JI_HUITOU7,
            ImageName.IMG_ROLE_JI_HUITOU8 };
    private static final int[] DAO = { ImageName.IMG_ROLE_JI_DAO0, ImageName.IMG_ROLE_JI_DAO1,
            ImageName.IMG_ROLE_JI_DAO2 };
    private static final int[] MOTO_RUN = { ImageName.IMG_MOTO_SHATAN_RUN0, ImageName.IMG_MOTO_SHATAN_RUN1,
            ImageName.IMG_MOTO_SHATAN_RUN2, ImageName.IMG_MOTO_SHATAN_RUN3 };
    private static final int[] MOTO_JUMP = { ImageName.IMG_MOTO_SHATAN_JUMP0, ImageName.IMG_MOTO_SHATAN_JUMP1,
            ImageName.IMG_MOTO_SHATAN_JUMP2, ImageName.IMG_MOTO_SHATAN_JUMP3 };
    private static final int[] CHUAN = { ImageName.IMG_ROLE_JI_HUACHUAN0, ImageName.IMG_ROLE_JI_HUACHUAN1,
            ImageName.IMG_ROLE_JI_HUACHUAN2, ImageName.IMG_ROLE_JI_HUACHUAN3, ImageName.IMG_ROLE_JI_HUACHUAN4,
            ImageName.IMG_ROLE_JI_HUACHUAN5 };
    private static final int[] CAR_RUN = { ImageName.IMG_ROLE_JI_CAR };
    private static final int[] CAR_BOOM = { ImageName.IMG_ROLE_CAR_BOOM0, ImageName.IMG_ROLE_CAR_BOOM1,
            ImageName.IMG_ROLE_CAR_BOOM2, ImageName.IMG_ROLE_CAR_BOOM3 };
    private static final int[] YAN_UP = { ImageName.IMG_YAN_JUMPUP0, ImageName.IMG_YAN_JUMPUP1,
            ImageName.IMG_YAN_JUMPUP2, ImageName.IMG_YAN_JUMPUP3 };
    private static final int[] YAN_DOWN = { ImageName.IMG_YAN_JUMPDOWN0, ImageName.IMG_YAN_JUMPDOWN1,
            ImageName.IMG_YAN_JUMPDOWN2, ImageName.IMG_YAN_JUMPDOWN3 };
    private static final int[] LUNTAI = { ImageName.IMG_LUNTAI_YAN0, ImageName.IMG_LUNTAI_YAN1,
            ImageName.IMG_LUNTAI_YAN2, ImageName.IMG_LUNTAI_YAN3 };
    private static final int[] XIJIN = { ImageName.IMG_EFFECT_XIJIN0, ImageName.IMG_EFFECT_XIJIN1,
            ImageName.IMG_EFFECT_XIJIN2 };

    private final Vector<MyAdornment> ados;
    private int st = RUN, ride = FOOT, tick, dieT;
    private int[] runImg = PAO, jumpImg = PAO, dieImg = DAO;
    private int img = PAO[0];
    private float z, vz, homeX, speed;
    private boolean air, inPit, died, dodged;
    private int hurtTime, fastTime, wudiTime, xijinTime, yabianTime;
    // 尘土: one dust puff at a time, left behind on the road
    private int[] yan;
    private int yanT;
    private float yanX, yanY;

    public Huoji(Vector<MyAdornment> ados) {
        this.ados = ados;
        isMoto = false;
        dieIndex = -1;
        initFrame();
    }

    public void setXY(float x, float y) {
        this.x = x;
        this.my = this.y = y;
        // 主场景从左边跑进来，停在屏幕三分之一处; 菜单上原地跑
        homeX = Math.max(x, scaleSizeX(330));
        z = 0;
        calcBox();
    }

    /** Picks the frames and loads them. */
    public void initImage() {
        initFrame();
        for (int[] a : runImg == PAO ? new int[][] { PAO, JUMP, CAI, HUITOU, DAO, YAN_UP, YAN_DOWN }
                : new int[][] { runImg, jumpImg, dieImg, LUNTAI })
            for (int i : a)
                getMyImage(i);
    }

    /** The frames follow the mission's ride, else the vehicle in use (STPlay's use* flags). */
    public void initFrame() {
        isMoto = ride == MOTO || ride == FOOT && STPlay.useMoto();
        dieImg = DAO;
        if (ride == CAR) {
            runImg = jumpImg = CAR_RUN;
            dieImg = CAR_BOOM;
            speed = 16;
        } else if (ride == SHIP) {
            runImg = jumpImg = CHUAN;
            speed = 11;
        } else if (isMoto) {
            runImg = MOTO_RUN;
            jumpImg = MOTO_JUMP;
            speed = STPlay.useHuojian == 1 ? 17 : 15;
        } else {
            runImg = PAO;
            jumpImg = JUMP; // JUMP0/1 up, FLY, FLYDOWN; YABIAN when run over
            speed = 13;
        }
        img = runImg[0];
    }

    public void setCar() { ride = CAR; initFrame(); }

    public void setShip() { ride = SHIP; initFrame(); }

    public void setMoto() { ride = MOTO; initFrame(); }

    /** The map scrolls by this every tick; 0 once it has stopped (dead, hidden, winning). */
    public float getSpeed() {
        return st == RUN ? scaleSizeX(fastTime > 0 ? speed * 2 : speed) : 0;
    }

    public void run() {
        tick++;
        if (yanT > 0) {
            yanT--;
            yanX -= getSpeed();
        }
        switch (st) {
        case RUN:
            if (hurtTime > 0) hurtTime--;
            if (yabianTime > 0) yabianTime--;
            if (fastTime > 0) fastTime--;
            if (wudiTime > 0) wudiTime--;
            if (xijinTime > 0) xijinTime--;
            // 被撞后退，慢慢跑回; 吃辣椒时冲到前面
            float toX = fastTime > 0 ? homeX + scaleSizeX(150) : homeX;
            if (x < toX) x = Math.min(toX, x + scaleSizeX(fastTime > 0 ? 8 : 3));
            else if (x > toX) x = Math.max(toX, x - scaleSizeX(2));
            fly();
            calcBox();
            hitAdornments();
            break;
        case WIN:
            x += scaleSizeX(speed);
            fly();
            if (z <= 0) land(true);
            break;
        case PIT:
            // 掉进坑里，沉下去后等待复活
            if (++dieT > 12) {
                st = WAIT;
                askSpawn(1);
            }
            break;
        case FALL:
            dieT++;
            if (dieT > dieImg.length * 4) died = true;
            break;
        }
        calcBox();
    }

    private void fly() {
        if (air) {
            z += vz;
            vz -= scaleSizeY(2);
        }
    }

    /**
     * Meets the adornments (MyAdornment.kind(), isHit(feet box), take()): gold is taken,
     * obstacles hurt unless jumped over, tread-ables carry it, pits swallow it.
     */
    private void hitAdornments() {
        float floor = 0, fx = x - w / 4, fw = w / 2, fh = scaleSizeY(8);
        for (int i = 0; i < ados.size() && st == RUN; i++) {
            MyAdornment a = ados.elementAt(i);
            int k = a.kind();
            if (k == MyAdornment.GOLD || k == MyAdornment.BIGGOLD) {
                // 脚碰到金币 (跳到箱子上才拿得到箱子上的)
                if (a.isHit(fx, y - fh, fw, fh * 2)) a.take();
            } else if (k == MyAdornment.PIT) {
                // 脚落在坑里（没跳起、没无敌）
                if (z <= 0 && wudiTime <= 0 && a.isHit(fx, my - fh / 2, fw, fh)) {
                    st = PIT;
                    inPit = true;
                    dieT = 0;
                    air = false;
                    sound_play(R.raw.diaoxiaqu);
                }
            } else if ((k == MyAdornment.HURT || k == MyAdornment.TREAD) && a.isHit(fx, my - fh / 2, fw, fh)) {
                float top = a.onH + a.h;
                if (k == MyAdornment.TREAD && z >= top - scaleSizeY(24)) {
                    floor = Math.max(floor, top);
                } else if (z < top && hurtTime <= 0 && wudiTime <= 0) {
                    boolean car = a.type == 25 || a.type == 26 || a.type == 63 || a.type == 64;
                    if (hurt(car ? 3 : 2, true, scaleSizeX(60))) {
                        a.take();
                        if (car && runImg == PAO) {
                            yabianTime = 20;
                            sound_play(R.raw.yabian);
                        }
                    }
                }
            }
        }
        if (st != RUN) return;
        // 落地 / 走下台子
        if (z <= floor) {
            if (vz < 0) land(floor == 0);
            z = floor;
        } else if (!air) {
            air = true;
            vz = 0;
        }
    }

    private void land(boolean ground) {
        if (!air) return;
        air = false;
        z = Math.max(z, 0);
        vz = 0;
        sound_play(R.raw.jumpdown);
        if (ground) dust(YAN_DOWN);
    }

    private void dust(int[] imgs) {
        yan = imgs;
        yanT = 8;
        yanX = x;
        yanY = my;
    }

    /**
     * Takes a hit of dmg hp, knocked back by back, unless under wudi, still blinking from the last
     * hit, or (canDodge) dodged by getShanbi() percent. True when it counted (hp lost or dodged).
     */
    private boolean hurt(int dmg, boolean canDodge, float back) {
        if (st != RUN || wudiTime > 0 || hurtTime > 0) return false;
        hurtTime = 25;
        dodged = canDodge && nextInt(100) < STPlay.getShanbi();
        if (dodged) {
            sound_play(R.raw.shanbi);
            return true;
        }
        STPlay.hp -= dmg;
        sound_play(R.raw.jibehit);
        x = Math.max(scaleSizeX(20), x - back);
        if (STPlay.hp <= 0) {
            STPlay.hp = 0;
            st = WAIT;
            air = false;
            z = 0;
            askSpawn(0);
        }
        return true;
    }

    /** Stops and makes the revival offer once; the answer comes through STPlay.buySpawn / notBuySpawn. */
    private void askSpawn(int why) {
        dieIndex = why;
        MyActivity.context.lt_buySpawn();
    }

    private void calcBox() {
        isTread = z > 0;
        y = my - z + (st == PIT ? Math.min(dieT, 12) * scaleSizeY(5) : 0);
        Bitmap b = getMyImage(img);
        w = b != null ? b.getWidth() : scaleSizeX(90);
        h = b != null ? b.getHeight() : scaleSizeY(100);
        hitW = w * 0.5F;
        hitH = h * 0.7F;
        hitX = x - hitW / 2;
        hitY = y - hitH;
    }

    public void drawHuoji(int layer) {
        if (st == HIDE || st == WAIT && inPit) return;
        int f = tick / 2;
        if (st == FALL) {
            img = dieImg[Math.min(dieT / 4, dieImg.length - 1)];
        } else if (st == WAIT || st == PIT) {
            img = runImg != PAO ? runImg[0] : st == PIT ? JUMP[3] : HUITOU[f % HUITOU.length];
        } else if (yabianTime > 0) {
            img = JUMP[4];
        } else if (air) {
            // 步行: 起跳 JUMP0/1, 上升 FLY, 下落 FLYDOWN; 车辆: 自己的跳跃帧
            img = runImg != PAO ? jumpImg[f % jumpImg.length]
                    : JUMP[vz > scaleSizeY(12) ? f % 2 : vz > 0 ? 2 : 3];
        } else if (z > 0 && runImg == PAO) {
            img = CAI[f % CAI.length];
        } else {
            img = runImg[f % runImg.length];
        }
        if (yanT > 0) addDraw(layer, yan[(8 - yanT) / 2], yanX, yanY, 33, 0);
        if (runImg != PAO && runImg != CHUAN) addDraw(layer, LUNTAI[f % LUNTAI.length], x - w / 2, my, 40, 0);
        // 受伤闪烁
        if (hurtTime <= 0 || dodged || hurtTime / 2 % 2 == 0) addDraw(layer, img, x, y, 33, 0);
        if (xijinTime > 0) addDraw(layer, XIJIN[f % XIJIN.length], x, y - h / 2, 3, 0);
        if (wudiTime > 25 || wudiTime > 0 && f % 2 == 0)
            addDraw(layer, ImageName.IMG_UI_WUDI_LIGHT, x, y - h, 33, 0);
    }

    public boolean isDied() { return died; }

    public boolean isMoveRight() { return st == WIN && x - w / 2 > SCREEN_WIDTH; }

    public void setWin() {
        if (st != RUN) return;
        st = WIN;
        air |= z > 0; // 从台子上跳下来
        fastTime = xijinTime = 0;
    }

    public void setNull() { st = HIDE; }

    /** True while the magnet pulls gold. */
    public boolean runXijin() { return st == RUN && xijinTime > 0; }

    public void setXijin() { xijinTime = 150; }

    public void controlMoveUP() { moveLane(-scaleSizeY(6)); }

    public void controlMoveDown() { moveLane(scaleSizeY(6)); }

    private void moveLane(float d) {
        // 只在路面上
        if (st == RUN) my = Math.max(scaleSizeY(MyAdornment.ROAD_TOP), Math.min(scaleSizeY(MyAdornment.ROAD_BOTTOM), my + d));
    }

    public void controlJump() {
        if (st != RUN || air) return;
        air = true;
        vz = scaleSizeY(20);
        sound_play(R.raw.jump);
        if (z <= 0) dust(YAN_UP);
    }

    /** 辣椒: a burst of speed, spends one lajiaoNum. */
    public void useFastRun() {
        if (st != RUN || fastTime > 0 || STPlay.lajiaoNum <= 0) return;
        STPlay.lajiaoNum--;
        fastTime = 75;
        sound_play(R.raw.usefast);
    }

    /** 无敌: no damage for a while, spends one wudiNum. After a paid revival it also gets it up. */
    public void useWudi() {
        if (st == WAIT && !inPit && STPlay.hp > 0) st = RUN;
        if (st != RUN || wudiTime > 0 || STPlay.wudiNum <= 0) return;
        STPlay.wudiNum--;
        wudiTime = 125;
        hurtTime = 0;
        sound_play(R.raw.usewudi);
    }

    public void hitCaidao() { hurt(1, true, scaleSizeX(30)); }

    public void hitGuntong() { hurt(2, true, scaleSizeX(60)); }

    public void hitChushiCarUP() { knockLane(1); }

    public void hitChushiCarDown() { knockLane(-1); }

    /** The chef's car rams it: pushed to the other side, and it costs hp. */
    private void knockLane(int d) {
        moveLane(d * scaleSizeY(40));
        hurt(2, false, 0);
        calcBox();
    }

    /** Paid revival from the pit: it jumps out. */
    public void hitKengFuhuo() {
        if (!inPit) return;
        inPit = false;
        st = RUN;
        z = 0;
        air = true;
        vz = scaleSizeY(24);
        calcBox();
    }

    /** Not revived after losing its hp: it falls over, then isDied() lets the chef walk up. */
    public void dieMod0() {
        st = FALL;
        dieT = 0;
        air = false;
        z = 0;
    }

    /** Not revived from the pit: straight to the game over. */
    public void dieMod1() {
        st = HIDE;
        STPlay.setGameOver();
    }
}
