package st;
import android.graphics.Region;
import android.hardware.SensorEventListener;
import android.os.Handler;
import android.os.Message;
import com.wt.huoji_shunzhuo.mi.MyActivity;
import com.wt.huoji_shunzhuo.mi.MyKeyListener;
import com.wt.huoji_shunzhuo.mi.R;
import java.util.Vector;

import wt.ImageName;

public class STPlay extends State implements MyKeyListener, SensorEventListener {
    public static int missionIndex;// 关卡取值 0~19 即 第一大关 第一关，第一大关 第二关
    public static float screenMoveX;// 地板背景移动偏移量
    private float screenMoveSpeedX;
    public static int bigMissionState;
    private int bg0DibanIndex;//火鸡地板背景序号
    private int bigMissionBianIndex;

    /**
     * This is the full level length in scaled units. The split levels end their stages at a half
     * or a third of it.
     */
    public final static float MISSION_LONG = scaleSzieX(45000);
    public static Huoji huoji;

    public static int hp = 10;

    private static int gameOverState;
    private static Vector<Effect> vecEffects = new Vector<Effect>();

    private static Handler handler;


    private static boolean isPause;
    private static byte state;
    private static int barState;
    private int jiaoxueState;


    private static Chushi chushi;

    private int gamewinFrame;
    private int[] gamewinImg;

    private int zhenqiFrame;
    private int[] zhenqiImg;

    private boolean isTouchPauseShop;
    private int[] guankaNum;
    private int[] ui_numImg;
    public static int lixi_level = 0;

    private static int myScore_small;
    private static int myScore_big;
    private static int myScore_all;
    private static boolean isShengyinOpen;
    private static float jiX;
    private static float jiY;

    private void initHandle() {
        // The no-argument Handler binds to the looper of the thread that calls initHandle. Each
        // call replaces the shared static handler.
        handler = new Handler() {
            @Override
            public void handleMessage(final Message msg) {
                // Codes 0 to 2 drive app flow, 10 reports errors, 11 to 25 confirm purchases, and
                // 26 and 27 are failure prompts. Codes 28 to 33 are forwarded to
                // MyActivity.context. Any other code is ignored.
                switch (msg.what) {
                    case 0:
                        exit();
                        break;
                    case 1:
                        reTurnMenu();
                        break;
                    case 2:
                        exitDemo();
                        break;
                    case 10:
                        errorReport();//上报异常
                        break;
                    case 11:
                        z_message_buyMaxHp();
                        break;
                    case 12:
                        z_message_buyShanbi();
                        break;
                    case 13:
                        z_message_buyAddGoldRate();
                        break;
                    case 14:
                        z_message_buyDoubleGold();
                        break;
                    case 15:
                        z_message_buyXijin();
                        break;
                    case 16:
                        z_message_buyLixi();
                        break;
                    case 17:
                        z_message_buyIce();
                        break;
                    case 18:
                        z_message_buyWudi();
                        break;
                    case 19:
                        z_message_buyLajiao();
                        break;
                    case 20:
                        z_message_buyNormalMoto();
                        break;
                    case 21:
                        z_message_buyDianlvMoto();
                        break;
                    case 22:
                        z_message_buyHaleMoto();
                        break;
                    case 23:
                        z_message_buyShatanMoto();
                        break;
                    case 24:
                        z_message_buyYueyeMoto();
                        break;
                    case 25:
                        z_message_buyHuojian();
                        break;
                    case 26:
                        z_message_noMoney();
                        break;
                    case 27:
                        z_message_gameerr();
                        break;
                    case 28:
                        MyActivity.context.lt_money0();
                        break;
                    case 29:
                        MyActivity.context.lt_money1();
                        break;
                    case 30:
                        MyActivity.context.lt_money2();
                        break;
                    case 31:
                        MyActivity.context.lt_money3();
                        break;
                    case 32:
                        MyActivity.context.lt_money4();
                        break;
                    case 33:
                        MyActivity.context.lt_buyGame();
                        break;
                    case 34:
                        // The game-over screen is drawn only once hp has reached zero or below;
                        // otherwise this message does nothing.
                        if (hp <= 0) {
                            drawGameOver();
                        }
                        break;
                }
            }

        };
    }

    private void autoScreen() {
        // The scroll follows huoji's current speed every frame, so a zero speed stops the
        // background.
        screenMoveSpeedX = huoji.getSpeed();
        screenMoveX += screenMoveSpeedX;
        // Levels 4, 9, 14 and 19, the last of each group of five, are split into stages with their
        // own end checks. Every other listed index shares the single full-length run. An index
        // outside 0 to 19 still scrolls, but it never updates the floor and never ends.
        switch (missionIndex) {
            case 0:        //第一大关 第一关
            case 1:        //第一大关 第二关
            case 2:        //第一大关 第三关
            case 3:        //第一大关 第四关
            case 5:        //第二大关 第一关
            case 6:        //第二大关 第二关
            case 7:        //第二大关 第三关
            case 8:        //第二大关 第四关
            case 10:        //第三大关 第一关
            case 11:        //第三大关 第二关
            case 12:        //第三大关 第三关
            case 13:
            case 15: //第四大关 第一关
            case 16:
            case 17:
            case 18:
                // The floor index is the number of whole screens scrolled and only ever grows. For
                // example, screenMoveX = 2.5 * SCREEN_WIDTH gives 2. If screenMoveX falls back,
                // the index keeps its larger value.
                if ((int) (screenMoveX / SCREEN_WIDTH) > bg0DibanIndex) {
                    bg0DibanIndex = (int) (screenMoveX / SCREEN_WIDTH);
                }
                // Normal levels run the full MISSION_LONG. Passing it switches to state 5, which
                // draws the play scene under the win overlay, and puts both huoji and chushi into
                // their win state.
                if (screenMoveX > MISSION_LONG) {
                    setState((byte) 5);
                    huoji.setWin();
                    chushi.setWin();
                }
                break;
            case 4:        //第一大关 第五关
                mission4_autoScreen();
                break;
            case 9:        //第二大关 第五关
                mission9_autoScreen();
                break;
            case 14:// 第三大关 第五关
                mission14_autoScreen();
                break;
            case 19:
                mission19_autoScreen();
                break;
        }
    }

    private void mission19_autoScreen() {
        switch (bigMissionState) {
            case 0:
            case 1:
            case 2:
                if ((int) (screenMoveX / SCREEN_WIDTH) > bg0DibanIndex) {
                    bg0DibanIndex = (int) (screenMoveX / SCREEN_WIDTH);
                }
                break;
        }
        switch (bigMissionState) {
            case 0:
            case 1:
                // States 0 and 1 each end at a third of MISSION_LONG and go to state 22, which
                // draws only the play scene. Only state 2 leads to the win screen (state 5). Any
                // other bigMissionState value neither scrolls the floor nor ends the level.
                if (screenMoveX > (MISSION_LONG / 3)) {
                    setState((byte) 22);
                    huoji.setWin();
                    chushi.setWin();
                }
                break;
            case 2:
                if (screenMoveX > (MISSION_LONG / 3)) {
                    setState((byte) 5);
                    huoji.setWin();
                    chushi.setWin();
                }
                break;
        }
    }

    private void mission14_autoScreen() {
        switch (bigMissionState) {
            case 0:
                // Stage 0 moves only the first floor index.
                if ((int) (screenMoveX / SCREEN_WIDTH) > bg0DibanIndex) {
                    bg0DibanIndex = (int) (screenMoveX / SCREEN_WIDTH);
                }
                break;
            case 1:
                // In stage 1 the screen position moves bigMissionBianIndex instead of
                // bg0DibanIndex, so the stage 0 floor index stays where it stopped.
                if ((int) (screenMoveX / SCREEN_WIDTH) > bigMissionBianIndex) {
                    bigMissionBianIndex = (int) (screenMoveX / SCREEN_WIDTH);
                }
                break;
        }
        switch (bigMissionState) {
            case 0:
                if (screenMoveX > (MISSION_LONG / 2)) {
                    setState((byte) 22);
                    huoji.setWin();
                    chushi.setWin();
                }
                break;
            case 1:
                if (screenMoveX > (MISSION_LONG / 2)) {
                    setState((byte) 5);
                    huoji.setWin();
                    chushi.setWin();
                }
                break;
        }
    }

    private void mission4_autoScreen() {
        switch (bigMissionState) {
            case 0:
                if ((int) (screenMoveX / SCREEN_WIDTH) > bg0DibanIndex) {
                    bg0DibanIndex = (int) (screenMoveX / SCREEN_WIDTH);
                }
                break;
            case 1:
                if ((int) (screenMoveX / SCREEN_WIDTH) > bigMissionBianIndex) {
                    bigMissionBianIndex = (int) (screenMoveX / SCREEN_WIDTH);
                }
                break;
        }
        switch (bigMissionState) {
            case 0:
                // Stage 0 of this level ends one screen width past the halfway point, not at the
                // half itself. With SCREEN_WIDTH at 800, the switch to state 22 needs screenMoveX
                // above MISSION_LONG / 2 + 800.
                if (screenMoveX - SCREEN_WIDTH > (MISSION_LONG / 2)) {
                    setState((byte) 22);
                    huoji.setWin();
                    chushi.setWin();
                }
                break;
            case 1:
                if (screenMoveX > (MISSION_LONG / 2)) {
                    setState((byte) 5);
                    huoji.setWin();
                    chushi.setWin();
                }
                break;
        }
    }

    private void mission9_autoScreen() {
        // Unlike missions 4 and 14, this level always advances bg0DibanIndex, whatever the value
        // of bigMissionState.
        if ((int) (screenMoveX / SCREEN_WIDTH) > bg0DibanIndex) {
            bg0DibanIndex = (int) (screenMoveX / SCREEN_WIDTH);
        }
        switch (bigMissionState) {
            case 0:
                // As in mission 4, stage 0 needs one extra screen width past MISSION_LONG / 2
                // before the switch to state 22.
                if (screenMoveX - SCREEN_WIDTH > (MISSION_LONG / 2)) {
                    setState((byte) 22);
                    huoji.setWin();
                    chushi.setWin();
                }
                break;
            case 1:
                if (screenMoveX > (MISSION_LONG / 2)) {
                    setState((byte) 5);
                    huoji.setWin();
                    chushi.setWin();
                }
                break;
        }
    }

    private static void setShengyin(boolean isOpen) {
        // The flag is stored first, then the same value switches both sound effects and music.
        STPlay.isShengyinOpen = isOpen;
        sound_open(isShengyinOpen);
        music_open(isShengyinOpen);
    }

    public static void addEffect(byte typeEffect, float posX, float posY, float speedX, float speedY) {
        Effect e = new Effect(typeEffect, posX, posY, speedX, speedY);
        // Vector.add is synchronized, so effects can be queued from the handler thread as well as
        // the game thread.
        vecEffects.add(e);
    }

    public static void addEffect(byte typeEffect, float posX, float posY) {
        int tempMod = 0;
        switch (missionIndex) {
            case 1://第一大关第2关
            case 3://第一大关第4关
                tempMod = 0;
                break;
            case 2://第一大关第3关
            case 4:
                tempMod = 1;
                break;
        }
        // Levels 2 and 4 get mode 1. Every other level gets mode 0, including 1 and 3, which are
        // listed only for clarity.
        Effect e = new Effect(typeEffect, posX, posY, tempMod);
        vecEffects.add(e);
    }

    private void initImg() {
    }

    private void initSound() {
        sound_load(R.raw.eatgold);// 吃铜币
        sound_load(R.raw.jump);// 跳起
        sound_load(R.raw.jumpdown);// 落下
        sound_load(R.raw.usefast);// 辣椒喷射
        sound_load(R.raw.jibehit);
        sound_load(R.raw.eatbiggold);// 吃大金币
        sound_load(R.raw.useice);// 使用冰冻
        sound_load(R.raw.usewudi);// 使用无敌
        sound_load(R.raw.shoot);
        sound_load(R.raw.gamewin);// 过关
        sound_load(R.raw.kan);
        sound_load(R.raw.hitman);// 打男人
        sound_load(R.raw.hitwoman);// 打女人
        sound_load(R.raw.cairun);
        sound_load(R.raw.boloza);// 碰到玻璃瞬间
        sound_load(R.raw.laohujistart);// 老虎机启动
        sound_load(R.raw.bar_getitem);// bar 获得道具
        sound_load(R.raw.bar_tingxia);// bar 刹车
        sound_load(R.raw.yabian);
        sound_load(R.raw.chushidao);// 厨师倒
        sound_load(R.raw.diaoxiaqu);// 厨师掉下去
        sound_load(R.raw.usexijin);// 吸金
        sound_load(R.raw.shanbi);// 闪避
        sound_load(R.raw.chushidaxiao);// 厨师倒笑声
        sound_load(R.raw.hitcar);// 碰到车
        sound_load(R.raw.bolorushui);// 玻璃入水
        sound_load(R.raw.cg_dasuiboli); // CG 打碎玻璃
        sound_load(R.raw.huachuan); // 火鸡滑到车顶
    }

    /**
     * The parameter shadows the field, so the class name is needed to store it. The new state is
     * stored before any setup it triggers. States not listed here only change the value.
     */
    private static void setState(byte state) {
        STPlay.state = state;
        switch (state) {
            case 17:
            case 19:
            case 25:
                setLoadRun();
                break;
            case 27: // 过关成功
                // Entering state 27 starts the pass music together with the state change, so
                // setting 27 again restarts the track.
                music_play(R.raw.gamepass, true);
                break;
            case 20: // bar
                initBar();
                break;
        }

    }

    @Override
    public void draw() {
        // States with no case here, such as 8 and 12, draw nothing for the frame.
        switch (state) {
            case -4: // 品牌d1
                drawImage(R.drawable.logo_sz, SCREEN_WIDTH_H, SCREEN_HEIGHT_H, 3, 0);
                break;
            case -3://品牌d2
                drawImage(R.drawable.logo_sz, SCREEN_WIDTH_H, SCREEN_HEIGHT_H, 3, 0);
                break;
            case -2://品牌d3
                drawImage(R.drawable.logo_sz, SCREEN_WIDTH_H, SCREEN_HEIGHT_H, 3, 0);
                break;
            case -1:
                drawCG();
                break;
            case 0:
                drawMainMenu();
                MyActivity.ShowBanner();
                break;
            case 1:// "游戏进行中";
                drawPlay();
                if (isPause) {
                    drawPause();// 暂停界面
                }
                break;
            case 2:// 初始化资源
            case 17:
            case 23:
            case 24:
            case 25:
            case 26:
                draw_play_load();
                break;
            case 3:// 显示开始界面
                drawStart();
                break;
            case 4:// 游戏失败
                // Game over appears in steps. States 0 and 1 keep showing the play scene, 2 shows
                // the table, and 3 adds the zhenqi frame on top.
                switch (gameOverState) {
                    case 0:
                    case 1:
                        drawPlay();
                        break;
                    case 2:
                        drawGameOver();
                        break;
                    case 3:
                        drawGameOver();
                        drawZhenqi();
                        break;
                }
                break;
            case 5: // 胜利关
                drawPlay();
                drawGameWin();
                break;
            case 6: // 关于界面
                drawAbout();
                break;
            case 7:// 帮助界面
            case 10:
                drawHelp();
                break;
            case 9:
                drawHighScore();// 排行榜
                break;
            case 11:
                drawMissionComplet();
                break;
            case 13: // 背景选择界面
                drawSelectBG();
                break;
            case 14:
                drawMainMenu();
                drawSelectMission();
                break;
            case 15: // 选择任务模式 开始 帮助 ...
                drawSelectMod();
                break;
            case 16:
                drawShop();
                break;
            case 18:
            case 19:
                draw_play_load();
                break;
            case 20: // bar
                drawBar();
                break;
            case 21:
                drawPlay();
                drawWinOver();
                break;
            case 22: // 过场动画0
                drawPlay();
                break;
            case 27: // 过关成功
                drawGamePass();
                break;
            case 28:// 教学引导
                drawPlay();
                drawJiaoxue();
                break;
        }
    }

    private void drawJiaoxue() {
        // The ARGB colour has alpha 0x90 (144 of 255), so about 56% black is laid over the play
        // scene beneath.
        canvas.drawColor(0x90000000);// 半透明背景遮罩
        // Each tutorial step highlights one control. A jiaoxueState outside 0 to 5 shows only the
        // dark overlay.
        switch (jiaoxueState) {
            case 0:
                drawMyImage(ImageName.IMG_UI_BUTTON_UP_LIGHT, scaleSzieX(100), scaleSzieY(350), 3, 0);
                drawMyImage(ImageName.IMG_UI_BUTTON_DOWN_LIGHT, scaleSzieX(100), scaleSzieY(420), 3, 0);
                drawImage(R.drawable.hand0, scaleSzieX(120), scaleSzieY(300), 20, 0);
                drawImage(R.drawable.jiaoxue, SCREEN_WIDTH_H, scaleSzieY(50), 17, 0);
                drawString("按住或者滑动上下按键操", scaleSzieX(290), scaleSzieY(70), 0xff000000, scaleSzieX(25), 20);
                drawString("作火鸡上下移动", scaleSzieX(290), scaleSzieY(100), 0xff000000, scaleSzieX(25), 20);
                break;
            case 1:
                drawMyImage(ImageName.IMG_UI_BUTTON_JUMP_LIGHT, scaleSzieX(795), scaleSzieY(425), 3, 0);
                drawImage(R.drawable.hand0, scaleSzieX(780), scaleSzieY(320), 24, 2);
                drawImage(R.drawable.jiaoxue, SCREEN_WIDTH_H, scaleSzieY(50), 17, 0);
                drawString("当遇到障碍物时尝试使用", scaleSzieX(290), scaleSzieY(70), 0xff000000, scaleSzieX(25), 20);
                drawString("跳跃", scaleSzieX(290), scaleSzieY(100), 0xff000000, scaleSzieX(25), 20);
                break;
            case 2:
                drawMyImage(ImageName.IMG_UI_LAJIAO_LIGHT, scaleSzieX(715), scaleSzieY(344), 3, 0);
                drawImage(R.drawable.hand0, scaleSzieX(700), scaleSzieY(250), 24, 2);
                drawImage(R.drawable.jiaoxue, SCREEN_WIDTH_H, scaleSzieY(50), 17, 0);
                drawString("使用辣椒进行快速冲刺，迅", scaleSzieX(290), scaleSzieY(70), 0xff000000, scaleSzieX(25), 20);
                drawString("迅速摆脱厨师", scaleSzieX(290), scaleSzieY(100), 0xff000000, scaleSzieX(25), 20);
                break;
            case 3:
                drawMyImage(ImageName.IMG_UI_BUTTON_ICE_LIGHT, scaleSzieX(790), scaleSzieY(317), 3, 0);
                drawImage(R.drawable.hand0, scaleSzieX(760), scaleSzieY(230), 24, 2);
                drawImage(R.drawable.jiaoxue, SCREEN_WIDTH_H, scaleSzieY(50), 17, 0);
                drawString("使用冰冻可以冻住厨师一", scaleSzieX(290), scaleSzieY(70), 0xff000000, scaleSzieX(25), 20);
                drawString("小段时间，慢慢享受沿途", scaleSzieX(290), scaleSzieY(100), 0xff000000, scaleSzieX(25), 20);
                drawString("的风景。", scaleSzieX(290), scaleSzieY(130), 0xff000000, scaleSzieX(25), 20);
                break;
            case 4:
                drawMyImage(ImageName.IMG_UI_WUDI_LIGHT, scaleSzieX(695), scaleSzieY(420), 3, 0);
                drawImage(R.drawable.hand0, scaleSzieX(670), scaleSzieY(300), 24, 2);
                drawImage(R.drawable.jiaoxue, SCREEN_WIDTH_H, scaleSzieY(50), 17, 0);
                drawString("使用铁公鸡后火鸡不受任", scaleSzieX(290), scaleSzieY(70), 0xff000000, scaleSzieX(25), 20);
                drawString("何伤害。", scaleSzieX(290), scaleSzieY(100), 0xff000000, scaleSzieX(25), 20);
                break;
            case 5:
                drawMyImage(ImageName.IMG_UI_BUTTON_XIJIN_LIGHT, scaleSzieX(785), scaleSzieY(245), 3, 0);
                drawImage(R.drawable.hand0, scaleSzieX(760), scaleSzieY(150), 24, 2);
                drawImage(R.drawable.jiaoxue, SCREEN_WIDTH_H, scaleSzieY(50), 17, 0);
                drawString("使用吸金币道具自动吸附", scaleSzieX(290), scaleSzieY(70), 0xff000000, scaleSzieX(25), 20);
                drawString("附近的金币。", scaleSzieX(290), scaleSzieY(100), 0xff000000, scaleSzieX(25), 20);
                break;
        }

    }

    private void drawGamePass() {
        drawMyImage(ImageName.IMG_GAMEWIN_BG, 0, 0, 20, 0);// 底图
        // gamewinFrame must stay within gamewinImg's bounds, or the array access throws.
        drawMyImage(gamewinImg[gamewinFrame], scaleSzieX(410), scaleSzieY(386), 33, 0);
        drawEffect();
    }

    private void drawZhenqi() {
        // zhenqiFrame must stay within zhenqiImg's bounds.
        drawMyImage(zhenqiImg[zhenqiFrame], SCREEN_WIDTH_H, SCREEN_HEIGHT_H - scaleSzieY(200), 3, 0);
    }

    private void drawGameOver() {
        drawMyImage(ImageName.IMG_GAMEOVER_TABLE, 0, 0, 20, 0);// 桌子
        drawMyImage(ImageName.IMG_GAMEOVER_JI, jiX, jiY, 3, 0);// 鸡
    }

    private void drawWinOver() {
        canvas.drawColor(0x90000000);// 半透明背景遮罩
        drawMyImage(ImageName.IMG_UI_GAMEWIN, SCREEN_WIDTH_H + scaleSzieX(50), SCREEN_HEIGHT_H, 3, 0);// 获胜图片
        // Group and level come from missionIndex. For example, index 7 shows 2 and 3 (7 / 5 + 1
        // and 7 % 5 + 1).
        draw_numToImg(guankaNum, missionIndex / 5 + 1, scaleSzieX(374), scaleSzieY(191));// 第x大关
        drawMyImage(ImageName.IMG_GUANKANUM_GANG, scaleSzieX(410), scaleSzieY(200), 20, 0);// 分隔杠
        draw_numToImg(guankaNum, missionIndex % 5 + 1, scaleSzieX(450), scaleSzieY(191));// 第x关
        draw_numToImg(ui_numImg, myScore_small, scaleSzieX(307), scaleSzieY(249));
        draw_numToImg(ui_numImg, myScore_big, scaleSzieX(472), scaleSzieY(249));
        draw_numToImg(ui_numImg, lixi_level, scaleSzieX(650), scaleSzieY(249));
        draw_numToImg(ui_numImg, myScore_all, scaleSzieX(478), scaleSzieY(315));
        // The button shows its light image until it is touched, then the dark one.
        if (!isTouchPauseShop) {// 暂停商店按钮
            drawMyImage(ImageName.IMG_UI_PAUSESHOP_LIGHT, SCREEN_WIDTH_H, scaleSzieY(386), 3, 0);
        } else {
            drawMyImage(ImageName.IMG_UI_PAUSESHOP_DARK, SCREEN_WIDTH_H, scaleSzieY(386), 3, 0);
        }
    }

    private void drawBar() {
        // States 4 and 5, and any value not listed, draw nothing for the bar.
        switch (barState) {
            case 0:
            case 9:
                drawBarBg();
                break;
            case 1:
                drawBarBg();
                break;
            case 2:
            case 3:
                drawBarStart();
                break;
            case 6:
            case 7:
            case 8:
                drawBarBg();
                drawBarItemList();
                break;

            default:
                break;
        }
    }

    /**
     * bar 未获得物品提示
     */
    private void drawBarNothine() {
        // REPLACE discards the existing clip instead of intersecting with it. The new clip stays
        // on the canvas for later drawing until the canvas is restored.
        canvas.clipRect(scaleSzieX(49), scaleSzieY(52), scaleSzieX(637), scaleSzieY(130), Region.Op.REPLACE);
        drawMyImage(ImageName.IMG_BAR_LOSS, scaleSzieX(343), scaleSzieY(88), 3, 0);
    }

}
