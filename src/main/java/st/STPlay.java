/*
 * Runs the whole game as one screen-state machine: a static state byte chooses what draw() paints
 * and what process() advances on each tick, and onTouch and onKeyDown route input by the same
 * byte. The constructor loads saved progress, derives hp and the other combat stats, registers an
 * accelerometer listener, builds the message handler and starts a background request whose reply
 * sets desc, which Roun and BannerRolePlay consult. A mission starts through a *_READY state and a
 * loader that fetches its images and calls enterPlayer, then STATE_PLAY, where autoScreen advances
 * screenMoveX until the mission length is passed and addAdornmentGroup fills the shared adornment
 * list from the Data tables. Shop, bar and purchase taps post message codes through
 * setGameMessage, and the handler opens dialogs that change the static gold, level and vehicle
 * fields and save them with save_PlayerData.
 */
package st;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Region;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Toast;

import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.wt.huoji_shunzhuo.mi.MyActivity;
import com.wt.huoji_shunzhuo.mi.MyKeyListener;
import com.wt.huoji_shunzhuo.mi.R;
import com.xiaomi.ad.common.pojo.AdType;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.Vector;
import wt.ImageName;
import wt.MyButton;

/**
 * Play state that holds the player's gold, upgrade levels, item counts and vehicle ownership and
 * use flags as statics, and handles the shop dialogs and revival choices.
 * <p>
 * Game screen driven by process(): each tick repaints, then, unless paused, advances gameTimer and
 * runs the handler for the current state byte.
 * <p>
 * Draws the play screen, shop, mission map and pause menu. Progress, upgrade levels, the scroll
 * offset and the adornments are static, so every instance shares them.
 * <p>
 * Play-state screens: the slot-machine bar, help pages, about text and the shop tabs. Shop
 * ownership and equip flags are static, and a value of 1 marks an item as owned or equipped.
 * <p>
 * Game-play state: touch and key handling for the menu, the start screen,
 * the pause screen and the play field, plus the purchase and error dialogs.
 * <p>
 * Touch handling for the play-side screens: mission map, win screen, shop, bar, help and game
 * over. Player progress lives in static fields so it outlives this instance. For touches, type 0
 * is press and 1 is release.
 */
public class STPlay extends State implements MyKeyListener, SensorEventListener {


    public static final boolean isTest = false;// 用于测试，正式版本应该改为false

    public static final boolean isDrawTest = false;// 用于打印测试信息

    /**
     * Distance scrolled in the current mission, shared by every instance. initData sets it to 0
     * and autoScreen adds this tick's speed to it. The stage-end tests, the progress marker in
     * runUI, the background tile indices and the three-width adornment blocks are all computed
     * from it.
     */
    public static float screenMoveX = 0;// 屏幕利箭移动距离

    /**
     * Scaled once at class load through scaleSizeX, so the level length follows the screen scaling
     * rather than a fixed pixel count.
     */
    public static final float MISSION_LONG = scaleSizeX(45000);// 关卡长度

    /**
     * State codes live in the static state field. setState writes them, and draw, process, onTouch
     * and onKeyDown each switch on them, so a code handled in one switch but not in another is
     * drawn but not advanced, or the reverse. Start-up runs INIT, LOGO0, LOGO1 and then MENU
     * through runInit, runStartLoad0, runStartLoad1 and enterStart.
     */
    public static final byte STATE_TEST = -100;
    public static final byte STATE_INIT = -4; // 初始化状态
    public static final byte STATE_START_LOAD_LOGO0 = -2;// 起始界面第一张logo加载
    public static final byte STATE_START_LOAD_LOGO1 = -3;// 起始界面第二张logo加载
    public static final byte STATE_CG = -1;// CG状态
    public static final byte STATE_MENU = 0; // 主界面状态
    public static final byte STATE_PLAY = 1; // 游戏正常进行
    public static final byte STATE_PLAY_LOAD = 2; // 游戏加载状态
    public static final byte STATE_START = 3; // 启动画面状态
    public static final byte STATE_GAMEOVER = 4; // 游戏结束状态
    public static final byte STATE_GAMEWIN = 5; // 游戏胜利状态
    public static final byte STATE_ABOUT = 6; // 关于状态
    public static final byte STATE_HELP = 7;// 帮助
    public static final byte STATE_OPTION = 8;// 设置
    public static final byte STATE_HIGHSCORE = 9; // 排名画面
    public static final byte STATE_START_HELP = 10;// 起始时启动帮助状态
    public static final byte STATE_MISSION_COMPLETE = 11;// 关卡完成状态
    public static final byte STATE_CHANGE_TO_MENU = 12; // 转为主菜单状态
    public static final byte STATE_SELECT_BG = 13;// 选择背景的状态
    public static final byte STATE_SELECT_MISSION = 14;// 选择关卡
    public static final byte STATE_SELECT_MOD = 15;// 选择模式
    public static final byte STATE_SHOP = 16;// 商店状态
    public static final byte STATE_PLAY_LOAD_READY = 17;// 准备游戏状态
    public static final byte STATE_RETURN_MENU = 18;// 从游戏中进入菜单状态
    public static final byte STATE_RETURN_READY = 19;// 准备返回到菜单状态
    public static final byte STATE_BAR = 20;// 弹框
    public static final byte STATE_WIN_OVER = 21;// 胜利后结算
    public static final byte STATE_CHANGEMAP = 22;// 转场
    public static final byte STATE_BAR_LOADREADY = 23;// 读取下张地图
    public static final byte STATE_BAR_LOAD = 24;// 读取下张地图
    public static final byte STATE_RETURNSELECTMISSIONREADY = 25;// 准备返回选择关卡
    public static final byte STATE_RETURNSELECTMISSION = 26;// 返回选择关卡
    public static final byte STATE_GAMEPASS = 27;// 通关作用
    public static final byte STATE_JIAOXUE = 28;// 教学
    public static final byte STATE_GETFREEREWARD = 30;// 免费领取

    /**
     * Message codes travel as Message.what through setGameMessage to the handler built in
     * initHandle. In this file the purchase codes from 11 to 25 are posted by buy methods that
     * have just set buyNeedGold and found myGold at least that large, so the dialogs can read the
     * price back from that field.
     */
    public static final byte MESSAGE_EXIT = 0;// 退出游戏
    public static final byte MESSAGE_RETURN_MENU = 1;// 退出游戏,返回主菜单时发送的消息
    public static final byte MESSAGE_DEMO_END = 2;// demo结束时发送的消息
    public static final byte MESSAGE_RETURN_MENU_PLAY = 3;// 退出游戏,返回主菜单时发送的消息
    public static final byte MESSAGE_REPORTERROR = 10;

    public static final byte MESSAGE_BUY_MAXHP = 11;
    public static final byte MESSAGE_BUY_SHANBI = 12;
    public static final byte MESSAGE_BUY_ADDGOLDRATE = 13;
    public static final byte MESSAGE_BUY_DOUBLEGOLD = 14;
    public static final byte MESSAGE_BUY_XIJIN = 15;
    public static final byte MESSAGE_BUY_LIXI = 16;
    public static final byte MESSAGE_BUY_ICE = 17;
    public static final byte MESSAGE_BUY_WUDI = 18;
    public static final byte MESSAGE_BUY_LAJIAO = 19;
    public static final byte MESSAGE_BUY_NORMALMOTO = 20;// 基础利箭
    public static final byte MESSAGE_BUY_DIANLVMOTO = 21;
    public static final byte MESSAGE_BUY_HALEIMOTO = 22;
    public static final byte MESSAGE_BUY_SHATANMOTO = 23;
    public static final byte MESSAGE_BUY_YUEYEMOTO = 24;
    public static final byte MESSAGE_BUY_HUOJIAN = 25;// 火箭快跑
    public static final byte MESSAGE_BUY_NOMONEY = 26;// 金额不足
    public static final byte MESSAGE_GAMEERR = 27;// 存在未处理的游戏崩溃
    public static final byte MESSAGE_LTBUY_MONEY0 = 28;// 联通购买
    public static final byte MESSAGE_LTBUY_MONEY1 = 29;// 联通购买
    public static final byte MESSAGE_LTBUY_MONEY2 = 30;// 联通购买
    public static final byte MESSAGE_LTBUY_MONEY3 = 31;// 联通购买
    public static final byte MESSAGE_LTBUY_MONEY4 = 32;// 联通购买
    public static final byte MESSAGE_LTBUY_BUYGAME = 33;// 联通购买游戏
    public static final byte MESSAGE_LTBUY_BUYSPAWN = 34;// 联通购买战灵

    /**
     * Static lists shared by every instance. clearAll empties all three, enterPlayer empties the
     * first two, and runEffect and runAdornment drop entries whose canRemove() is true before
     * running the rest.
     */
    private static Vector<Effect> vecEffects = new Vector<Effect>(); // 游戏中的特效集合
    private static Vector<MyAdornment> vecAdornments = new Vector<MyAdornment>(); // 游戏中的装饰集合
    /**
     * Buttons drawn each frame by drawOtherButtons. enterStart and runReturnSelectMission each add
     * the five menu buttons, so a second call without clearAll in between would leave two sets in
     * the list.
     */
    private static Vector<MyButton> vecButtons = new Vector<MyButton>(); // 游戏中的按钮集合

    private MyButton buttonGetFree;// 免费领取按钮

    private MyButton buttonAbout;
    private MyButton buttonExit;
    private MyButton buttonHelp;
    private MyButton buttonStartGame;

    private static int descCount = 0;

    private int bg0QiangbiIndex;

    private boolean isShowhua_fan;

    /**
     * Shared loading animation. The constructor starts it, setLoadRun calls its setRun when
     * setState enters a *_READY state or when enterBar runs, and loadPause clears
     * Loading.isLoading once a load step has fetched its images.
     */
    private static Loading loading = new Loading();

    // 计算Banner显示次数
    public static int BannerCount = 0;

    /**
     * BannerRolePlay measures from bStartTime, which moves only when a banner is actually shown,
     * so after a failed 20% roll the next call rolls again instead of waiting another 30 seconds.
     */
    public static long bEndTime = System.currentTimeMillis();
    public static long bStartTime = System.currentTimeMillis();
    public static boolean bannerClosed = true;

    // 插屏广告显示时间
    public static long InsertADEndTime = System.currentTimeMillis();
    /**
     * InsertAdRolePlay compares these stamps. The start moves up to the end on every load attempt,
     * so attempts are spaced by more than 240000 ms, which is four minutes.
     */
    public static long InsertADStartTime = System.currentTimeMillis();
    public static boolean InsertAdClose = true;

    /**
     * Gate for Roun, which acts only while this is 0. Several Roun branches raise it, and the
     * listener built in ADWork sets it back to 0 when an ad loads, is dismissed or fails.
     */
    public static int RounCount = 0;
    /**
     * Set by Roun to 3, 4 or 5 next to several of its load requests, recording which kind of call
     * asked for the ad.
     */
    public static int ShowSN = 0;

    /**
     * Starts at 5, so under desc "3" the first Roun(3) that passes the gate loads at once. After a
     * load it restarts at 0 and climbs by one per call, so the next loads come on every sixth such
     * call: five calls take it from 0 to 5 and the sixth loads.
     */
    private static int ThreeCount = 5;

    public static int R4_Count = 0;

    /**
     * Set when a mission is started by a second tap on its map node; cleared when huoji dies in
     * process and when setGameOver runs.
     */
    public static boolean GameOver_FC = false;

    /**
     * Step of the game-over sequence: 0 waits for chushi.gameOver(), 1 waits for chushi.runLoot(),
     * 2 slides the IMG_GAMEOVER_JI image in from the right, and 3 loops the zhengqi frames and
     * accepts a tap. setGameOver enters at step 2 directly.
     */
    private static int gameOverState;// 游戏结束状态
	/********* BAR *********/
	/** 奖励会状态 */
    private static int barState;
    /**
     * Bar sub-states: WAIT is idle with the start button and prize strip live, TOUCH animates the
     * start button, START spins the reels, OVER checks the result, the three LISTITEM states slide
     * the prize list up, hold it and slide it back, and READYEXIT counts down before leaving after
     * a free win.
     */
    private static final int BARSTATE_WAIT = 0; // 暂停状态
    private static final int BARSTATE_TOUCH = 1; // 摇摆状态
    private static final int BARSTATE_START = 2; // 开始动作
    private static final int BARSTATE_OVER = 3; // 点击之后 关闭
    private static final int BARSTATE_LISTITEM = 7; // 表格状态

    private static final int BARSTATE_LISTITEM_MOVE_UP = 6;// 向上列表状态
    private static final int BARSTATE_LISTITEM_MOVE_DOWN = 8;// 向下列表状态
    private static final int BARSTATE_READYEXIT = 9;// 准备退出关卡

    /**
     * Vertical offset of each of the three reels. initBar gives all three the same randomised
     * start, and runBarStart scrolls them and wraps them back to scaleSizeY(345) once they pass
     * one symbol-strip height beyond it.
     */
    private static float barItemY[] = new float[3];

    // 游戏音乐数据，是否静音
    private static boolean isSoundOpen = true;
    private static boolean isMusicOpen = true;
	
    /**
     * Single sound switch shown by the speaker icon. setShengyin passes it to both sound_open and
     * music_open, and gameResume reapplies it after gamePause has muted both channels.
     */
    private static boolean isShengyinOpen;

    /**
     * Size of the per-pointer arrays below. touchPlay indexes them with touchIndex, so pointer
     * indices 0 and 1 are the ones that fit.
     */
    public final static int MAX_TOUCHNUM = 2;// 最大触摸数

    /**
     * One flag per pointer per control. drawUI_controlButton lights a button while either pointer
     * holds it, runControl moves huoji while an up or down flag is set, and releaseKey clears all
     * fourteen.
     */
    private static boolean isTouchUp[] = new boolean[MAX_TOUCHNUM];
    private static boolean isTouchDown[] = new boolean[MAX_TOUCHNUM];
    private static boolean isTouchJump[] = new boolean[MAX_TOUCHNUM];
    private static boolean isTouchIce[] = new boolean[MAX_TOUCHNUM];
    private static boolean isTouchLajiao[] = new boolean[MAX_TOUCHNUM];
    private static boolean isTouchWudi[] = new boolean[MAX_TOUCHNUM];
    private static boolean isTouchXijin[] = new boolean[MAX_TOUCHNUM];

    public static int maxScore = 0;// 紀錄這次開起來的最高分
    private static int myScore_all;// 最後分數

	/********* 成绩统计 *********/
    private static int myScore_small = 0;
    /**
     * myScore_small counts small gold (2 per pickup when the doubling roll hits, else 1) and
     * myScore_big counts big gold pickups. initData zeroes both at each mission start, and
     * calcScore folds them into myScore_all.
     */
    private static int myScore_big = 0;

    private static int gameId = 8;// 游戏在服务器上的ID
    private static String channelCode = "010";
    private static String versionNo = "1";

    public static final String HInterstitial_POS_ID_GOver = "YOUR_GAMEOVER_INTERSTITIAL_POS_ID";
    public static final String HInterstitial_POS_ID_Pause = "YOUR_PAUSE_INTERSTITIAL_POS_ID";
    public static final String HInterstitial_POS_ID_Reward = "YOUR_REWARD_INTERSTITIAL_POS_ID";
    /**
     * Written by setErrorMessage just before it posts MESSAGE_REPORTERROR, and read by errorReport
     * when the handler delivers that message.
     */
    private static String errorMessage;

    /**
     * runJiaoxue steps the tutorial only while this is 1 and missionIndex is 0. jiaoxueOver sets
     * it to 0 and then calls save_PlayerData.
     */
    public static int isJiaoyu = 1;// 1教学状态，0非教学状态

    /**
     * Taken again by today(), so it follows the clock.
     */
    public static Calendar date = Calendar.getInstance();

    /** The day as the free gold stores it in day: year * 1000 + day of the year, clock read now. */
    private static int today() {
        // Calendar.getInstance() is taken afresh on each call, so a game left running into the
        // next day sees the new value.
        date = Calendar.getInstance();
        // The factor 1000 exceeds the largest day of year, 366, so two different days never give
        // the same value; day 32 of year Y gives Y * 1000 + 32.
        return date.get(Calendar.YEAR) * 1000 + date.get(Calendar.DAY_OF_YEAR);
    }

    private static boolean showHIReward = false;//是否返回视频广告

    /**
     * Assigned in initHandle from the constructor. setGameMessage and setErrorMessage are static
     * and post to it, so a STPlay must have been constructed before either is called.
     */
    private static Handler handler;

    /**
     * Static ad worker that Roun and InsertAdRolePlay ask to load, and that the listener in ADWork
     * shows from onAdLoaded. Those load calls sit inside try blocks, so if it is null the
     * NullPointerException is caught and printed.
     */
    public static IAdWorker mHInterstitialAd = null;

    // 创建插屏广告，加载完成后立即显示
    public static IAdWorker ADWork() {

        IAdWorker iAdWorker = null;

        try {
            // Builds an interstitial worker attached to the activity's decor view. onAdLoaded
            // shows whatever mHInterstitialAd holds at that moment, not this local worker, so the
            // caller is expected to store the returned worker in that field.
            iAdWorker = AdWorkerFactory.getAdWorker(MyActivity.context,
                    (ViewGroup) MyActivity.context.getWindow().getDecorView(), new MimoAdListener() {

                        @Override
                        public void onAdPresent() {
                            Log.e("AD", "onAdPresent");
                        }

                        @Override
                        public void onAdClick() {
                            Log.e("AD", "onAdClick");
                        }

                        @Override
                        public void onStimulateSuccess() {
                        }

                        @Override
                        public void onAdDismissed() {
                            Log.e("AD", "onAdDismissed");
                            Log.d("faild2", "456456456");
                            // Reopening the Roun gate here, and in onAdFailed and onAdLoaded, lets
                            // the next Roun call request another ad once the current one has ended
                            // either way.
                            RounCount = 0;
                        }

                        @Override
                        public void onAdFailed(String arg0) {
                            Log.e("AD", "onAdFailed");
                            Log.d("faild3", arg0);
                            RounCount = 0;
                        }

                        @Override
                        public void onAdLoaded(int arg0) {
                            RounCount = 0;
                            try {
                                mHInterstitialAd.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }, AdType.AD_INTERSTITIAL);


        } catch (Exception e) {
            // Any failure while creating the worker is printed and null is returned, so callers
            // must accept a null result.
            e.printStackTrace();
        }

        return iAdWorker;

    }


    private int demo_index;

    private int selectBgIndex;

    /**
     * Two frames of the loading runner. initLoadimg decodes them into loadImg at the same indices,
     * and drawMyLoading draws loadImg[roleRunFrame], so roleRunFrame must stay 0 or 1.
     */
    public static int[] roleRunImg = {R.drawable.load0, R.drawable.load1};
    public static Bitmap[] loadImg = new Bitmap[roleRunImg.length];

    public static float loadMoveX;

    /**
     * Value from nextInt(8) + 1 in initBar, used to offset the reels' starting position by that
     * many 120-pixel symbol steps.
     */
    private static int randomBarIndex;
    private float screenMoveY;// 屏幕利箭移动速

    /**
     * Bar result shown under the reels: -1 while nothing is decided, 0 for a miss drawn by
     * drawBarNothing, 1 for a win drawn by drawBarGetItem.
     */
    private static int getItemIndex;

    /**
     * Position of the game-over image. runGameOver and setGameOver start x at SCREEN_WIDTH +
     * scaleSizeX(350) and y at the screen middle, and x moves 20 scaled px left per tick until it
     * reaches the centre.
     */
    private static float jiX;
    private static float jiY;

    /**
     * Whole seconds, currentTimeMillis / 1000, recorded on the tick that runs the first logo load.
     */
    private static long lastTime;
    /**
     * Start of the current one-second window for the xijin cooldown; isOneSecond says whether
     * runHuojiSkill must open a new window on its next tick.
     */
    private long oneSecondTime;

    private float mapRateRoleX;// 进度条上火鸡图标的偏移
    /**
     * Highlighted node on the mission map, an index into mapSelectXY. A second release on the same
     * node starts that mission.
     */
    private int mapSelectIndex;// 地图选择

	/** 底板循环 */
	
    private int bg0DibanIndex;
    /**
     * Menu background layers. runMenu moves each left by huoji's speed, and once a layer is more
     * than one screen width left of the centre it restarts at SCREEN_WIDTH * 4.
     */
    private float bg0X;
    private float bg1X;
    private float bg2X;
	/** 边界 */
    private int bigMissionBianIndex;
    /**
     * Row of the Data tables used for the current stage of a multi-stage mission, set by the
     * mission*_ado methods from bigMissionState.
     */
    private int bigMissionIndex;
    private Bitmap nextGuankaImg_small;

    private static boolean isCanCtrl;
    /**
     * Tutorial step codes. runJiaoxue counts play ticks per step and pauses with the matching hint
     * after more than 15, 80, 60, 90, 50 and 25 ticks for steps 0 to 5.
     */
    private static final int JXSTATE_MOVEUPDOWN = 0;// 上下移动和开火教学
    private static final int JXSTATE_JUMP = 1;// 跳跃教学
    private static final int JXSTATE_MOVEFAST = 2;// 加速教学
    private static final int JXSTATE_ICE = 3;// 冻结教学
    private static final int JXSTATE_WUDI = 4;// 无敌教学
    private static final int JXSTATE_XIJIN = 5;// 吸金教学
    /**
     * While true runPlay does nothing at all, which freezes the field behind the hint.
     * touchJiaoxue clears it when the prompted button is pressed.
     */
    private boolean isJiaoxuePause;// 教学暂停
    private int jiaoxueState;// 教学状态
    private int jiaoxueTimer;// 教学计时器

    
    /**
     * Seconds since the last xijin use, and the cooldown length. useXijin requires the timer to
     * have reached the length, and calcPlayerALLData sets the length to 45 - 5 * xijin_level, so
     * level 5 gives a 20-second cooldown.
     */
    public static int xijinCanUseTimer = 46, xijinCanUseTime = 45;

    private Paint paint;

    private SensorManager sensorMgr;
    private Sensor sensor;

    private float zx;
    private float zy;
    private float zz;
    private int loadIndex;
    private int loadRate;

    /**
     * Currency for the shop, the bar and item use. Buy methods check myGold >= buyNeedGold before
     * posting a dialog, and the dialog subtracts buyNeedGold when confirmed.
     */
    public static int myGold = 0; // 钻石

    /**
     * Count of unlocked missions, from 1 to 20. The map shows nodes below it as passed, and
     * unLockMission raises it by one when the newest unlocked mission is won.
     */
    public static int missionNum = 1;// 关卡数量

    /**
     * Upgrade levels run from 0 to 5, since each upgrade buy method refuses at 5. The price is
     * level * 2500 + 1000, giving 1000, 3500, 6000, 8500 and 11000 for the five steps.
     */
    public static int maxHp_level = 0; // 血量等级


    /**
     * Set to maxHp_level * 3 + 10 at each mission load and revival, so level 5 gives 25. drawUI
     * draws the red bar hp * scaleSizeX(11) wide.
     */
    public static int hp = 10; // 火箭血量
    /**
     * Each level feeds one stat: shanbiRate is 4 per shanbi_level, addGoldRate_level adds 10 to
     * the item-gold threshold of 50, doubleGoldRate is 5 per doubleGoldRate_level, xijin_level
     * cuts the xijin cooldown by 5 seconds, and lixi_level adds 5% in calcScore.
     */
    public static int shanbi_level = 0;
    public static int addGoldRate_level = 0; // 金币加成的等级
    public static int doubleGoldRate_level = 0; // 金币翻倍加成的等级
    public static int xijin_level = 0;

	/** 利息等级 **/
    public static int lixi_level = 0;

    /**
     * Item stocks. useIce spends iceNum first and falls back to 2000 gold, and each item bought in
     * the shop or won at the bar adds one.
     */
    public static int iceNum = 2; // 冰冻道具数量
    public static int lajiaoNum = 2; // 辣椒道具数量
    public static int wudiNum = 2; // 无敌道具数量
    /**
     * Ownership flags, 1 when owned. Each add method sets its flag and at once equips the vehicle
     * through the matching use method.
     */
    public static int haveDianlvMoto = 0;

    public static int haveNormalMoto = 0;
    public static int haveYueyeMoto = 0;
    public static int haveHuojian = 0;
    public static int haveShatanMoto = 0;
    public static int haveHaleiMoto = 0;

    public static int haveWudi = 0;

    private int uiRoleFrame;
    /**
     * Shop tab, one of the SHOPSTATE codes. Changing tab frees the shop page images through
     * clearShopImg and resets shopPage to 0.
     */
    private int shopState;// 商店的状态
    /**
     * Page within the tab, 0 or 1. The page-turn button flips it on the three tabs that have two
     * pages.
     */
    private int shopPage;// 0:装备升级，1:道具购买
    private int addOtherAdo;

    /**
     * Becomes 1 in buyGame(). While 0, starting mission 1 from the map posts
     * MESSAGE_LTBUY_BUYGAME, and continuing from the win screen with missionNum at 2 makes the
     * next bar spin free.
     */
    public static int buyGame = 0;
    /**
     * Tells buyGame and notBuy where the purchase prompt came from: 0 for the free bar win, 1 for
     * the map. buyGame then goes to mission select or starts loading the mission, while notBuy
     * reloads the map or returns to mission select.
     */
    public static int buyGameIndex = 0;

    /**
     * Phases for runReady: isCanMove is false while the marker slides to the centre and true once
     * it may leave, and readyWaitTime counts the 40-tick hold at the centre.
     */
    private boolean isCanMove;
    private int readyWaitTime;

	/**************************
	 * 准备动画
	 * 
	 **************************/
    private float readyX;
    private boolean isCtrlRole;
    private int jizouFrame;

    /**
     * Press flags for on-screen buttons. Each is set on ACTION_DOWN inside a button and checked
     * again on ACTION_UP, so the action fires only when the finger lifts inside the same button;
     * while set, the button is drawn in its dark image.
     */
    private boolean isTouchNextPage;
    private boolean isTouchLastPage;
    private boolean isTouchPoint0;
    private boolean isTouchPoint1;
    private boolean isTouchPauseResume;
    private boolean isTouchPauseReturn;
    private boolean isTouchNextGuanka;
    private boolean isTouchChangePage;
    private boolean isTouchPauseShop;
    private boolean isTouchPauseHelp;
    private boolean isTouchShopReturn;

    private boolean isEnter;

    /**
     * When true a bar spin costs nothing and calcBar forces three matching symbols. After that win
     * the bar waits in READYEXIT, then clears this flag, heads back to mission select and posts
     * the buy-game message.
     */
    private boolean isBarFree;

    /**
     * One character taken from the reply in GetRet, "3" until then. Roun picks its ad pattern by
     * this value, and BannerRolePlay parses it as an int and does nothing while it is 3.
     */
    private static String desc = "3";

    final static float RCDISTANCE = SCREEN_WIDTH;
    /**
     * Frame counters for the opening cut-scene run by runStart, one per image array; initStartData
     * resets them all before the scene starts.
     */
    private int xiakanFrame;
    private int xiekanFrame;
    private int yanleiFrame;
    private int yanleiTimer;
    private int dahuFrame;
    private int dahuIndex;
    private int gamewinFrame;
    private int gamenameFrame;
    private int kailongFrame;

	/*****************************
	 * 动画制作
	 *******************************/
    private int zhengqiFrame;

    /**
     * Cut-scene step from 0 to 4 used by runStart and drawStart. Steps 0 to 3 end with clearAll
     * before the next step, and step 4 hands over to mission loading.
     */
    private int startState;
    private int startFrame;

    public static int roleRunFrame;

    private int testFrame;

    private int mod;

    /**
     * Counts 4-tick steps spent on xiekan's last frame; once it passes 10, cut-scene step 0 ends.
     */
    private int oneScreenWaitTimer;

    private byte logoIndex;// logo索引
    private byte logoRate;// logo 校准
    /**
     * Seven frames for the end-of-game screen; runGamePass advances one every fourth tick and
     * wraps.
     */
    private int[] gamewinImg = { ImageName.IMG_GAMEWIN0, ImageName.IMG_GAMEWIN1, ImageName.IMG_GAMEWIN2,
            ImageName.IMG_GAMEWIN3,ImageName.IMG_GAMEWIN4,ImageName.IMG_GAMEWIN5,ImageName.IMG_GAMEWIN6};

	/******************************** 游戏结束 **********************************/
	
    private int[] zhengqiImg = { ImageName.IMG_ZHENGQI0, ImageName.IMG_ZHENGQI1, ImageName.IMG_ZHENGQI2, ImageName.IMG_ZHENGQI3};
    /**
     * Digit images for the win screen. drawWinOver passes missionIndex / 5 + 1 (1 to 4) and
     * missionIndex % 5 + 1 (1 to 5), and entry 0 repeats entry 1.
     */
    private int[] guankaNum = { ImageName.IMG_GUANKANUM1, ImageName.IMG_GUANKANUM1, ImageName.IMG_GUANKANUM2,
            ImageName.IMG_GUANKANUM3, ImageName.IMG_GUANKANUM4, ImageName.IMG_GUANKANUM5};
    /**
     * Two background frames that runBar alternates every fourth tick while waiting; barStartImg
     * holds the three start-button frames stepped while in TOUCH.
     */
    private int[] barBgImg = { ImageName.IMG_BAR_BG0, ImageName.IMG_BAR_BG1 };
    private int[] barStartImg = { ImageName.IMG_BAR_ITEM_START0, ImageName.IMG_BAR_ITEM_START1,
            ImageName.IMG_BAR_ITEM_START2 };

    /**
     * Final, and scaled once through scaleSizeY when the instance is created.
     */
    private final float BAR_SPEEDDOWN = scaleSizeY(0.09F);

    /**
     * The shop state codes are finals too, so they are fixed per instance when it is
     * constructed.
     */
    private final int SHOPSTATE_ROLEUP = 0;
    private final int SHOPSTATE_BUYITEM = 1;
    private final int SHOPSTATE_BUYPOP = 2;
    private final int SHOPSTATE_BUYGOLD = 3;

    /**
     * Four row anchors shared by all shop pages. Buttons on different pages reuse the same rows,
     * so which one acts on release depends on shopState and shopPage in touchShopDown.
     */
    private float[][] shopButtonsXY = {
            { scaleSizeX(700), scaleSizeY(140) },
            { scaleSizeX(700), scaleSizeY(220) },
            { scaleSizeX(700), scaleSizeY(300) },
            { scaleSizeX(700), scaleSizeY(380) } };

    /**
     * Slots 0 to 3 and 4 to 5 are the two upgrade pages, 6 to 8 the item page, 9 to 12 and then 13
     * and 19 the two vehicle pages, 14 to 17 and 18 the two gold pages. initShopButton fills all
     * twenty, and touchShopDown loops over every slot, so initUI must have run before the shop
     * takes touches.
     */
    private MyButton[] shopButtons = new MyButton[20];
    /**
     * Equip buttons shown in place of a vehicle's buy button once it is owned: 0 to 3 on vehicle
     * page 0, 4 and 5 on page 1.
     */
    private MyButton[] zbButtons = new MyButton[6];

    /**
     * Twenty map nodes, one per mission index 0 to 19, in scaled coordinates. drawSelectMission
     * adds mapPosY to each y, and touchSelectMission adds it too before its 20-pixel hit test.
     */
    private float[][] mapSelectXY = {
            {scaleSizeX(189), scaleSizeY(126)},
            {scaleSizeX(217), scaleSizeY(160)},
            {scaleSizeX(256), scaleSizeY(158)},
            {scaleSizeX(296), scaleSizeY(149)},
            {scaleSizeX(321), scaleSizeY(176)},
            {scaleSizeX(308), scaleSizeY(217)},
            {scaleSizeX(301), scaleSizeY(257)},
            {scaleSizeX(320), scaleSizeY(301)},
            {scaleSizeX(359), scaleSizeY(324)},
            {scaleSizeX(397), scaleSizeY(333)},
            {scaleSizeX(438), scaleSizeY(329)},
            {scaleSizeX(426), scaleSizeY(268)},
            {scaleSizeX(403), scaleSizeY(227)},
            {scaleSizeX(438), scaleSizeY(211)},
            {scaleSizeX(478), scaleSizeY(231)},
            {scaleSizeX(518), scaleSizeY(252)},
            {scaleSizeX(554), scaleSizeY(268)},
            {scaleSizeX(585), scaleSizeY(246)},
            {scaleSizeX(597), scaleSizeY(210)},
            {scaleSizeX(645), scaleSizeY(196)},
    };

    private float mapPosY = scaleSizeY(25);
    /**
     * Starts at 4, which passes the readyIndex > 3 test in process, so play ticks go to runPlay;
     * runReady runs only while it is 3 or less and raises it itself.
     */
    private int readyIndex = 4;



    /**
     * Every index from 4 upward maps to ICON4, so larger role indices stay in bounds up to index 55.
     */
    private int[] uiRoleImg = {
            ImageName.IMG_UI_ROLE_ICON0,
            ImageName.IMG_UI_ROLE_ICON1,
            ImageName.IMG_UI_ROLE_ICON2,
            ImageName.IMG_UI_ROLE_ICON3,
            ImageName.IMG_UI_ROLE_ICON4,
            ImageName.IMG_UI_ROLE_ICON4,
            ImageName.IMG_UI_ROLE_ICON4,
            ImageName.IMG_UI_ROLE_ICON4,
            ImageName.IMG_UI_ROLE_ICON4,
            ImageName.IMG_UI_ROLE_ICON4,
            ImageName.IMG_UI_ROLE_ICON4,
            ImageName.IMG_UI_ROLE_ICON4,
            ImageName.IMG_UI_ROLE_ICON4,
            ImageName.IMG_UI_ROLE_ICON4,
            ImageName.IMG_UI_ROLE_ICON4,
            ImageName.IMG_UI_ROLE_ICON4,
            ImageName.IMG_UI_ROLE_ICON4,
            ImageName.IMG_UI_ROLE_ICON4,
            ImageName.IMG_UI_ROLE_ICON4,
            ImageName.IMG_UI_ROLE_ICON4,
            ImageName.IMG_UI_ROLE_ICON4,
            ImageName.IMG_UI_ROLE_ICON4,
            ImageName.IMG_UI_ROLE_ICON4,
            ImageName.IMG_UI_ROLE_ICON4,
            ImageName.IMG_UI_ROLE_ICON4,
            ImageName.IMG_UI_ROLE_ICON4,
            ImageName.IMG_UI_ROLE_ICON4,
            ImageName.IMG_UI_ROLE_ICON4,
            ImageName.IMG_UI_ROLE_ICON4,
            ImageName.IMG_UI_ROLE_ICON4,
            ImageName.IMG_UI_ROLE_ICON4,
            ImageName.IMG_UI_ROLE_ICON4,
            ImageName.IMG_UI_ROLE_ICON4,
            ImageName.IMG_UI_ROLE_ICON4,
            ImageName.IMG_UI_ROLE_ICON4,
            ImageName.IMG_UI_ROLE_ICON4,
            ImageName.IMG_UI_ROLE_ICON4,
            ImageName.IMG_UI_ROLE_ICON4,
            ImageName.IMG_UI_ROLE_ICON4,
            ImageName.IMG_UI_ROLE_ICON4,
            ImageName.IMG_UI_ROLE_ICON4,
            ImageName.IMG_UI_ROLE_ICON4,
            ImageName.IMG_UI_ROLE_ICON4,
            ImageName.IMG_UI_ROLE_ICON4,
            ImageName.IMG_UI_ROLE_ICON4,
            ImageName.IMG_UI_ROLE_ICON4,
            ImageName.IMG_UI_ROLE_ICON4,
            ImageName.IMG_UI_ROLE_ICON4,
            ImageName.IMG_UI_ROLE_ICON4,
            ImageName.IMG_UI_ROLE_ICON4,
            ImageName.IMG_UI_ROLE_ICON4,
            ImageName.IMG_UI_ROLE_ICON4,
            ImageName.IMG_UI_ROLE_ICON4,
            ImageName.IMG_UI_ROLE_ICON4,
            ImageName.IMG_UI_ROLE_ICON4,
            ImageName.IMG_UI_ROLE_ICON4
    };

    /**
     * Title frames cycled by runMenu every second tick.
     */
    private int[] gameNameImg = {
            ImageName.IMG_UI_GAMENAME0,
            ImageName.IMG_UI_GAMENAME1,
            ImageName.IMG_UI_GAMENAME2,
            ImageName.IMG_UI_GAMENAME3
    };

    private int[] xiekanImg = new int[]{
            ImageName.IMG_CG_JI_XIEKAN0,
            ImageName.IMG_CG_JI_XIEKAN1,
            ImageName.IMG_CG_JI_XIEKAN2,
            ImageName.IMG_CG_JI_XIEKAN3,
            ImageName.IMG_CG_JI_XIEKAN3,
            ImageName.IMG_CG_JI_XIEKAN4
    };
    private int[] yanleiImg = new int[]{
            ImageName.IMG_CG_YANLEI0,
            ImageName.IMG_CG_YANLEI1
    };
    private int[] dahuImg = new int[]{
            ImageName.IMG_CG_CHU_SLEEP0,
            ImageName.IMG_CG_CHU_SLEEP1,
            ImageName.IMG_CG_CHU_SLEEP2,
            ImageName.IMG_CG_CHU_SLEEP3,
            ImageName.IMG_CG_CHU_SLEEP4,
            ImageName.IMG_CG_CHU_SLEEP5,
            ImageName.IMG_CG_CHU_SLEEP6,
            ImageName.IMG_CG_CHU_SLEEP7,
            ImageName.IMG_CG_CHU_SLEEP8,
            ImageName.IMG_CG_CHU_SLEEP9,
            ImageName.IMG_CG_CHU_SLEEP10,
            ImageName.IMG_CG_CHU_SLEEP11,
            ImageName.IMG_CG_CHU_SLEEP12,
            ImageName.IMG_CG_CHU_SLEEP13,
            ImageName.IMG_CG_CHU_SLEEP14,
            ImageName.IMG_CG_CHU_SLEEP15,
            ImageName.IMG_CG_CHU_SLEEP16,
            ImageName.IMG_CG_CHU_SLEEP17
    };
    /**
     * Repeated entries hold a pose longer: runStart steps this table every fourth tick, so the
     * nine copies of the first image hold it for 36 ticks before the pairs that follow.
     */
    private int[] xiakanImg = new int[]{
            ImageName.IMG_CG_JI_XIAKAN0,
            ImageName.IMG_CG_JI_XIAKAN0,
            ImageName.IMG_CG_JI_XIAKAN0,
            ImageName.IMG_CG_JI_XIAKAN0,
            ImageName.IMG_CG_JI_XIAKAN0,
            ImageName.IMG_CG_JI_XIAKAN0,
            ImageName.IMG_CG_JI_XIAKAN0,
            ImageName.IMG_CG_JI_XIAKAN0,
            ImageName.IMG_CG_JI_XIAKAN0,
            ImageName.IMG_CG_JI_XIAKAN1,
            ImageName.IMG_CG_JI_XIAKAN1,
            ImageName.IMG_CG_JI_XIAKAN2,
            ImageName.IMG_CG_JI_XIAKAN2,
            ImageName.IMG_CG_JI_XIAKAN3,
            ImageName.IMG_CG_JI_XIAKAN3,
            ImageName.IMG_CG_JI_XIAKAN4,
            ImageName.IMG_CG_JI_XIAKAN4,
            ImageName.IMG_CG_JI_XIAKAN5,
            ImageName.IMG_CG_JI_XIAKAN5,
            ImageName.IMG_CG_JI_XIAKAN6,
            ImageName.IMG_CG_JI_XIAKAN6
    };
    /**
     * runStart frees images 0 to 10 once the frame reaches 11, and drawStart adds the lock image
     * at frame 13 and drops the 33-pixel y offset on the last frame.
     */
    private int[] kailongImg = new int[]{
            ImageName.IMG_CG_JI_KAILONG0,
            ImageName.IMG_CG_JI_KAILONG1,
            ImageName.IMG_CG_JI_KAILONG2,
            ImageName.IMG_CG_JI_KAILONG3,
            ImageName.IMG_CG_JI_KAILONG4,
            ImageName.IMG_CG_JI_KAILONG5,
            ImageName.IMG_CG_JI_KAILONG6,
            ImageName.IMG_CG_JI_KAILONG7,
            ImageName.IMG_CG_JI_KAILONG8,
            ImageName.IMG_CG_JI_KAILONG9,
            ImageName.IMG_CG_JI_KAILONG10,
            ImageName.IMG_CG_JI_KAILONG11,
            ImageName.IMG_CG_JI_KAILONG12,
            ImageName.IMG_CG_JI_KAILONG13,
            ImageName.IMG_CG_JI_KAILONG14,
            ImageName.IMG_CG_JI_KAILONG15,
            ImageName.IMG_CG_JI_KAILONG16,
            ImageName.IMG_CG_JI_KAILONG17,
            ImageName.IMG_CG_JI_KAILONG18
    };
    /**
     * Stepped every fifth tick in cut-scene step 4; reaching the last of its twelve frames starts
     * mission loading.
     */
    private int[] jiZouImg = new int[]{
            ImageName.IMG_CG_JI_ZOU0,
            ImageName.IMG_CG_JI_ZOU1,
            ImageName.IMG_CG_JI_ZOU2,
            ImageName.IMG_CG_JI_ZOU3,
            ImageName.IMG_CG_JI_ZOU4,
            ImageName.IMG_CG_JI_ZOU5,
            ImageName.IMG_CG_JI_ZOU6,
            ImageName.IMG_CG_JI_ZOU7,
            ImageName.IMG_CG_JI_ZOU8,
            ImageName.IMG_CG_JI_ZOU9,
            ImageName.IMG_CG_JI_ZOU10,
            ImageName.IMG_CG_JI_ZOU11
    };

    /**
     * Per-reel speed in pixels per tick, set by calcBar and slowed by BAR_SPEEDDOWN in
     * runBarStart; 0 means that reel has stopped.
     */
    private float[] barSpeed = new float[3];
    /**
     * Target symbol for each reel, 0 to 12. A spin wins when all three match, and the shared value
     * picks the prize in addBarItem.
     */
    private int[] barSelect = new int[3];
    private float[] x = new float[MAX_TOUCHNUM];
    private float[] y = new float[MAX_TOUCHNUM];
    private boolean isOneSecond = true;

    /**
     * Percent threshold, 5 per doubleGoldRate_level and so 0 to 25, below which addSmallGold pays
     * 2 instead of 1.
     */
    public static int doubleGoldRate = 0;
    /**
     * 4 per shanbi_level, so 0 to 20; getShanbi returns it outside mission 0.
     */
    public static int shanbiRate = 0;

    /**
     * Last three-screen block that received an adornment group. initData sets -1, so block 0 is
     * filled on the first play tick.
     */
    private int addAdornmentIndex = -1;

    /**
     * ADD_GOLD_RATE is final, so it cannot change after construction.
     */
    private final int ADD_GOLD_RATE = 50;

    /**
     * Last position and event type per pointer, written at the top of touchPlay before any hit
     * test.
     */
    private float[] touchX = new float[MAX_TOUCHNUM];
    private float[] touchY = new float[MAX_TOUCHNUM];
    private int[] touchType = new int[MAX_TOUCHNUM];
    SlidingOperation so = SlidingOperation.getSo();
    /**
     * Claims made through this instance. touchMenu pays the daily gold only while it is 0, so one
     * instance pays out at most once even across days.
     */
    private int jiangli = 0;

    /**
     * Digit images handed to draw_numToImg for gold on the HUD and for the scores and lixi_level
     * on the win screen.
     */
    private int[] ui_numImg = {
            ImageName.IMG_UI_NUM0,
            ImageName.IMG_UI_NUM1,
            ImageName.IMG_UI_NUM2,
            ImageName.IMG_UI_NUM3,
            ImageName.IMG_UI_NUM4,
            ImageName.IMG_UI_NUM5,
            ImageName.IMG_UI_NUM6,
            ImageName.IMG_UI_NUM7,
            ImageName.IMG_UI_NUM8,
            ImageName.IMG_UI_NUM9
    };

    private String loadStr = "加载中...";

    public STPlay() {
        so.setMoveDistance(SCREEN_WIDTH);
        so.setMoveIndexLen(3);
        // The accelerometer is registered at SENSOR_DELAY_GAME, and onSensorChanged copies the
        // three axis values from each event.
        sensorMgr = (SensorManager) MyActivity.context.getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorMgr.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        paint = new Paint();
        paint.setAntiAlias(true);
        initGame();
        initSound();
        // Saved progress has to be loaded before calcPlayerALLData, because hp, shanbiRate,
        // doubleGoldRate and xijinCanUseTime are derived from the loaded levels. A failed load is
        // only printed, which leaves the static defaults in place.
        try {
            load_PlayerData();
            calcPlayerALLData();
        } catch (IOException e) {
            e.printStackTrace();
        }
        setState(STATE_INIT);
        isPause = false;// a pause left by an earlier instance would stop every frame of this one
        initLoadimg();
        loading.start();
        demo_index++;
        // initHandle must run before anything calls setGameMessage or setErrorMessage, since the
        // static handler is assigned there.
        initHandle();
        // Sound is switched on at each construction, whatever isShengyinOpen held before.
        setShengyin(true);
        // GetRet does blocking network I/O, so it runs on its own thread; desc keeps its default
        // "3" until the reply has been parsed, so early Roun calls use that pattern.
        new Thread() {
            @Override
            public void run() {
                Log.d("联网。。", "start");
                GetRet();
            }
        }.start();
    }
    public static void BannerRolePlay() {
        // Nothing happens while desc is 3. Otherwise, once more than 30000 ms have passed since
        // bStartTime, each call has a 20% chance to show a banner and restart the wait; a miss
        // leaves bStartTime alone, so the next call rolls again.
        if (Integer.parseInt(desc) != 3) {
            bEndTime = System.currentTimeMillis();
            if (bEndTime - bStartTime > 30000) {
                if(Math.random() < 0.2) {
                    BannerCount = 0;
                    MyActivity.showBannerFlag = false;
                    MyActivity.ShowBanner();
                    bStartTime = bEndTime;
                    Log.d("this is a banner show test", "show banner");
                }
            }
        }
    }
    public static void InsertAdRolePlay() {
            // There is no random roll here: the first call after the 240000 ms gap asks for a
            // load, and the start stamp moves on even if load throws.
            InsertADEndTime = System.currentTimeMillis();
            if (InsertADEndTime - InsertADStartTime > 240000) {
                try {
                    mHInterstitialAd.load("YOUR_AD_POSITION_ID_1");
                }catch (Exception e){
                    e.printStackTrace();
                }
                InsertADStartTime = InsertADEndTime;
                Log.d("this is a Insert show test", "show Insert");
            }
    }
    // Loads an interstitial ad (and in some desc modes shows a banner) depending on Num and desc
    public static void Roun(int Num){
        // Roun does nothing unless RounCount is 0. The random number is drawn once per call, and
        // only some desc patterns use it.
        if(RounCount == 0) {
            double s = Math.random();
            // Num 5, sent by the daily-gold claim in touchMenu, loads whatever desc holds and
            // closes the gate until the ad listener reopens it.
            if(Num == 5){
                RounCount++;
                try {
                    mHInterstitialAd.load("YOUR_AD_POSITION_ID_2");
                    ShowSN=5;
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else {
                try {
                    // Other calls follow desc. Under "3" the gate stays open: Num 3 loads on the
                    // ThreeCount rhythm and Num 4 loads every time. A desc not listed in this
                    // switch gives no ad at all.
                    switch (desc) {
                        case "3": {
                            descCount++;
                            if (Num == 3) {
                                if (ThreeCount == 5) {
                                    mHInterstitialAd.load("YOUR_AD_POSITION_ID_1");
                                    ShowSN = 3;
                                    ThreeCount = 0;
                                }else {
                                    ThreeCount++;
                                }
                            }
                            if (Num == 4) {
                                mHInterstitialAd.load("YOUR_AD_POSITION_ID_3");
                            }
                        }
                        break;
                        // Under "4", 15% of calls close the gate and, for Num 3, load; Num 4 loads
                        // on every call whether or not the roll hit.
                        case "4": {
                            if (s < 0.15) {
                                RounCount++;
                                if (Num == 3) {
                                    mHInterstitialAd.load("YOUR_AD_POSITION_ID_1");
                                    ShowSN = 3;
                                }
                            }
                            if (Num == 4) {
                                mHInterstitialAd.load("YOUR_AD_POSITION_ID_3");
                                ShowSN = 4;
                            }
                        }
                        break;
                        // Under "5" and "7" a hit at 15% also shows the banner whatever Num is,
                        // and "6" does the same at 20%. Example: desc "6", s = 0.18, Num 3 closes
                        // the gate, loads and shows the banner.
                        case "5": {
                            if (s < 0.15) {
                                RounCount++;
                                if (Num == 3) {
                                    mHInterstitialAd.load("YOUR_AD_POSITION_ID_1");
                                    ShowSN = 3;
                                }
                                MyActivity.ShowBanner();
                            }
                            if (Num == 4) {
                                mHInterstitialAd.load("YOUR_AD_POSITION_ID_3");
                                ShowSN = 4;
                            }
                        }
                        break;
                        case "6": {
                            if (s < 0.20) {
                                RounCount++;
                                if (Num == 3) {
                                    mHInterstitialAd.load("YOUR_AD_POSITION_ID_1");
                                    ShowSN = 3;
                                }
                                MyActivity.ShowBanner();
                            }
                            if (Num == 4) {
                                mHInterstitialAd.load("YOUR_AD_POSITION_ID_3");
                                ShowSN = 4;
                            }
                        }
                        break;
                        case "7": {
                            if (s < 0.15) {
                                RounCount++;
                                if (Num == 3) {
                                    mHInterstitialAd.load("YOUR_AD_POSITION_ID_1");
                                    ShowSN = 3;
                                }
                                MyActivity.ShowBanner();
                            }
                            if (Num == 4) {
                                mHInterstitialAd.load("YOUR_AD_POSITION_ID_3");
                                ShowSN = 4;
                            }
                        }
                        break;
                        // Under "8" only Num 3 uses the roll, with a 50% chance, and both kinds of
                        // load close the gate.
                        case "8": {
                            if (s < 0.5) {
                                if (Num == 3) {
                                    RounCount++;
                                    mHInterstitialAd.load("YOUR_AD_POSITION_ID_1");
                                    ShowSN = 3;
                                }
                            }
                            if (Num == 4) {
                                RounCount++;
                                mHInterstitialAd.load("YOUR_AD_POSITION_ID_3");
                                ShowSN = 4;
                            }
                        }
                        break;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }


    public static void initRoleLevel() {
        // Wipes all six upgrade levels and saves at once; notBuySpawn calls this, so refusing a
        // revival costs every upgrade. The stats derived from the levels, such as hp, are not
        // recomputed here.
        maxHp_level = 0;
        shanbi_level = 0;
        addGoldRate_level = 0;
        doubleGoldRate_level = 0;
        xijin_level = 0;
        lixi_level = 0;
        try {
            save_PlayerData();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void calcPlayerALLData(){

        // hp = 3 per level + 10 (10 to 25), shanbiRate = 4 per level, doubleGoldRate = 5 per
        // level, xijinCanUseTime = 45 - 5 per level (45 down to 20). Example: maxHp_level 2 gives
        // hp 16.
        hp = maxHp_level * 3 + 10;
        shanbiRate = shanbi_level * 4;
        doubleGoldRate = doubleGoldRate_level * 5;
        xijinCanUseTime = 45 - xijin_level * 5;
    }
    public static void calcHp(){

        hp = maxHp_level * 3 + 10;
    }

    private final int BUY_DOUBLEGOLD = 0;

    /**
     * BUY_MAXHP through BUY_XIJIN are final, each set once where it is declared.
     */
    private final int BUY_MAXHP = 1;
    private final int BUY_SHANBI = 2;
    private final int BUY_XIJIN = 3;
    /**
     * Recomputes only the stat tied to buyType, one of the BUY_ constants above. Any other value
     * changes nothing.
     */
    private void calcPlayerData(int buyType){
        switch(buyType){
            case BUY_DOUBLEGOLD:
                doubleGoldRate = doubleGoldRate_level * 5;
                break;
            case BUY_MAXHP:
                hp = maxHp_level * 3 + 10;
                break;
            case BUY_SHANBI:
                shanbiRate = shanbi_level * 4;
                break;
            case BUY_XIJIN:
                xijinCanUseTime = 45 - xijin_level * 5;
                break;
            default:
                break;
        }
    }

    private void initHandle() {
        // The no-argument Handler binds to the Looper of the thread running the constructor, so
        // posted messages run there later; the z_message dialogs need that to be the UI thread.
        handler = new Handler() {
            @Override
            public void handleMessage(final Message msg) {
                // Codes 0 to 2 drive app flow, 10 reports errors, 11 to 25 confirm purchases, and
                // 26 and 27 are failure prompts. Codes 28 to 33 are forwarded to
                // MyActivity.context, and 34 draws the game-over screen. Any other code is ignored.
                switch (msg.what) {
                    case MESSAGE_EXIT:
                        exit();
                        break;
                    case MESSAGE_RETURN_MENU:
                        returnMenu();
                        break;
                    case MESSAGE_DEMO_END:
                        exitDemo();
                        break;
                    case MESSAGE_REPORTERROR:
                        errorReport();//上报异常
                        break;
                    case MESSAGE_BUY_MAXHP:
                        z_message_buyMaxHp();
                        break;
                    case MESSAGE_BUY_SHANBI:
                        z_message_buyShanbi();
                        break;
                    case MESSAGE_BUY_ADDGOLDRATE:
                        z_message_buyAddGoldRate();
                        break;
                    case MESSAGE_BUY_DOUBLEGOLD:
                        z_message_buyDoubleGold();
                        break;
                    case MESSAGE_BUY_XIJIN:
                        z_message_buyXijin();
                        break;
                    case MESSAGE_BUY_LIXI:
                        z_message_buyLixi();
                        break;
                    case MESSAGE_BUY_ICE:
                        z_message_buyIce();
                        break;
                    case MESSAGE_BUY_WUDI:
                        z_message_buyWudi();
                        break;
                    case MESSAGE_BUY_LAJIAO:
                        z_message_buyLajiao();
                        break;
                    case MESSAGE_BUY_NORMALMOTO:
                        z_message_buyNormalMoto();
                        break;
                    case MESSAGE_BUY_DIANLVMOTO:
                        z_message_buyDianlvMoto();
                        break;
                    case MESSAGE_BUY_HALEIMOTO:
                        z_message_buyHaleiMoto();
                        break;
                    case MESSAGE_BUY_SHATANMOTO:
                        z_message_buyShatanMoto();
                        break;
                    case MESSAGE_BUY_YUEYEMOTO:
                        z_message_buyYueyeMoto();
                        break;
                    case MESSAGE_BUY_HUOJIAN:
                        z_message_buyHuojian();
                        break;
                    case MESSAGE_BUY_NOMONEY:
                        z_message_noMoney();
                        break;
                    case MESSAGE_GAMEERR:
                        z_message_gameerr();
                        break;
                    case MESSAGE_LTBUY_MONEY0:
                        MyActivity.context.lt_money0();
                        break;
                    case MESSAGE_LTBUY_MONEY1:
                        MyActivity.context.lt_money1();
                        break;
                    case MESSAGE_LTBUY_MONEY2:
                        MyActivity.context.lt_money2();
                        break;
                    case MESSAGE_LTBUY_MONEY3:
                        MyActivity.context.lt_money3();
                        break;
                    case MESSAGE_LTBUY_MONEY4:
                        MyActivity.context.lt_money4();
                        break;
                    case MESSAGE_LTBUY_BUYGAME:
                        MyActivity.context.lt_buyGame();
                        break;
                    // The same value as MESSAGE_LTBUY_BUYSPAWN; the redraw happens only while hp
                    // is 0 or below.
                    case 34:
                        if (hp <= 0) {
                            drawGameOver();
                        }
                        break;
                }
            }

        };
    }

    private void autoScreen() {
        // The scroll speed is taken from huoji each tick and added to screenMoveX, so the field
        // scrolls exactly as fast as huoji reports.
        screenMoveSpeedX = huoji.getSpeed();
        screenMoveX += screenMoveSpeedX;
        // Missions not listed in the first group are split into stages by their own helpers: 4, 9
        // and 14 in halves, 19 in thirds.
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
                if ((int) (screenMoveX / SCREEN_WIDTH) > bg0DibanIndex) {
                    bg0DibanIndex = (int) (screenMoveX / SCREEN_WIDTH);
                }
                // Both roles get setWin so that runGameWin, which runs in STATE_GAMEWIN, can wait
                // for huoji.isMoveRight() before scoring.
                if (screenMoveX > MISSION_LONG) {
                    setState(STATE_GAMEWIN);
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
        // Three stages, each MISSION_LONG / 3 long, with only bg0DibanIndex advancing. Stages 0
        // and 1 end in STATE_CHANGEMAP, whose enterPlayer restarts screenMoveX at 0, and stage 2
        // ends in STATE_GAMEWIN.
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
                if (screenMoveX > (MISSION_LONG / 3)) {
                    setState(STATE_CHANGEMAP);
                    huoji.setWin();
                    chushi.setWin();
                }
                break;
            case 2:
                if (screenMoveX > (MISSION_LONG / 3)) {
                    setState(STATE_GAMEWIN);
                    huoji.setWin();
                    chushi.setWin();
                }
                break;
        }
    }

    private void mission14_autoScreen() {
        // Two stages, each MISSION_LONG / 2 long. Stage 1 advances bigMissionBianIndex instead of
        // bg0DibanIndex because drawBg14 draws stage-1 tiles from that index.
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
                if (screenMoveX > (MISSION_LONG / 2)) {
                    setState(STATE_CHANGEMAP);
                    huoji.setWin();
                    chushi.setWin();
                }
                break;
            case 1:
                if (screenMoveX > (MISSION_LONG / 2)) {
                    setState(STATE_GAMEWIN);
                    huoji.setWin();
                    chushi.setWin();
                }
                break;
        }
    }

    private void mission4_autoScreen() {
        // Same two-stage layout as mission 14, with drawBg4 reading bigMissionBianIndex in stage
        // 1.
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
                // Stage 0 compares screenMoveX - SCREEN_WIDTH, so it ends one screen width after
                // the half length H, at screenMoveX > H + SCREEN_WIDTH; stage 1, restarted from 0
                // by runChangeMap, ends at the plain H.
                if (screenMoveX - SCREEN_WIDTH > (MISSION_LONG / 2)) {
                    setState(STATE_CHANGEMAP);
                    huoji.setWin();
                    chushi.setWin();
                }
                break;
            case 1:
                if (screenMoveX > (MISSION_LONG / 2)) {
                    setState(STATE_GAMEWIN);
                    huoji.setWin();
                    chushi.setWin();
                }
                break;
        }
    }

    private void mission9_autoScreen() {
        // Unlike missions 4 and 14, both stages here advance bg0DibanIndex, since drawBg9 uses it
        // in both; stage 0 ends one screen width past the half length, as in mission 4.
        if ((int) (screenMoveX / SCREEN_WIDTH) > bg0DibanIndex) {
            bg0DibanIndex = (int) (screenMoveX / SCREEN_WIDTH);
        }
        switch (bigMissionState) {
            case 0:
                if (screenMoveX - SCREEN_WIDTH > (MISSION_LONG / 2)) {
                    setState(STATE_CHANGEMAP);
                    huoji.setWin();
                    chushi.setWin();
                }
                break;
            case 1:
                if (screenMoveX > (MISSION_LONG / 2)) {
                    setState(STATE_GAMEWIN);
                    huoji.setWin();
                    chushi.setWin();
                }
                break;
        }
    }

    private static void setShengyin(boolean isOpen) {
        // The flag is stored first and then passed to both audio channels, so the icon drawn from
        // it and the audio agree.
        STPlay.isShengyinOpen = isOpen;
        sound_open(isShengyinOpen);
        music_open(isShengyinOpen);
    }

    public static void addEffect(byte typeEffect, float posX, float posY, float speedX, float speedY) {
        vecEffects.add(new Effect(typeEffect, posX, posY, speedX, speedY));
    }

    public static void addEffect(byte typeEffect, float posX, float posY) {
        // tempMod is 1 for missions 2 and 4 and 0 for every other mission; it goes to the Effect
        // constructor as its fourth argument.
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
        vecEffects.add(new Effect(typeEffect, posX, posY, tempMod));
    }

    private void initImg() {
    }

    private void initSound() {
        // All sounds are loaded once per construction; the sound_play calls elsewhere in this file
        // name these same resources.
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

    private static void setState(byte state) {
        // Writes the shared state and runs entry actions: the three *_READY states start the
        // loading animation, STATE_GAMEPASS starts looping music and STATE_BAR resets the slot
        // machine through initBar. Other states only change the byte, so their setup lives with
        // the callers.
        STPlay.state = state;
        switch (state) {
            case STATE_PLAY_LOAD_READY:
            case STATE_RETURN_READY:
            case STATE_RETURNSELECTMISSIONREADY:
                setLoadRun();
                break;
            case STATE_GAMEPASS: // 过关成功
                music_play(R.raw.gamepass, true);
                break;
            case STATE_BAR: // bar
                initBar();
                break;
        }

    }

    @Override
    public void draw() {
        // Each branch paints a whole screen; overlay states such as play with pause, GAMEWIN,
        // WIN_OVER and JIAOXUE draw the play field first and their own layer over it.
        switch (state) {
            case STATE_INIT: // 品牌d1
                drawImage(R.drawable.logo_sz, SCREEN_WIDTH_H, SCREEN_HEIGHT_H, 3, 0);
                break;
            case STATE_START_LOAD_LOGO1://品牌d2
                drawImage(R.drawable.logo_sz, SCREEN_WIDTH_H, SCREEN_HEIGHT_H, 3, 0);
                break;
            case STATE_START_LOAD_LOGO0://品牌d3
                drawImage(R.drawable.logo_sz, SCREEN_WIDTH_H, SCREEN_HEIGHT_H, 3, 0);
                break;
            case STATE_CG:
                drawCG();
                break;
            case STATE_MENU:
                drawMainMenu();
                // MyActivity.ShowBanner is called on each menu frame.
                MyActivity.ShowBanner();
                break;
            case STATE_PLAY:// "游戏进行中";
                drawPlay();
                if (isPause) {
                    drawPause();// 暂停界面
                }
                break;
            case STATE_PLAY_LOAD:// 初始化资源
            case STATE_PLAY_LOAD_READY:
            case STATE_BAR_LOADREADY:
            case STATE_BAR_LOAD:
            case STATE_RETURNSELECTMISSIONREADY:
            case STATE_RETURNSELECTMISSION:
                draw_play_load();
                break;
            case STATE_START:// 显示开始界面
                drawStart();
                break;
            case STATE_GAMEOVER:// 游戏失败
                // Game over appears in steps. States 0 and 1 keep showing the play scene, 2 shows
                // the table, and 3 adds the zhengqi frame on top.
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
                        drawZhengqi();
                        break;
                }
                break;
            case STATE_GAMEWIN: // 胜利关
                drawPlay();
                drawGameWin();
                break;
            case STATE_ABOUT: // 关于界面
                drawAbout();
                break;
            case STATE_HELP:// 帮助界面
            case STATE_START_HELP:
                drawHelp();
                break;
            case STATE_HIGHSCORE:
                drawHighScore();// 排行榜
                break;
            case STATE_MISSION_COMPLETE:
                drawMissionComplete();
                break;
            case STATE_SELECT_BG: // 背景选择界面
                drawSelectBG();
                break;
            case STATE_SELECT_MISSION:
                drawMainMenu();
                drawSelectMission();
                break;
            case STATE_SELECT_MOD: // 选择任务模式 开始 帮助 ...
                drawSelectMod();
                break;
            case STATE_SHOP:
                drawShop();
                break;
            case STATE_RETURN_MENU:
            case STATE_RETURN_READY:
                draw_play_load();
                break;
            case STATE_BAR: // bar
                drawBar();
                break;
            case STATE_WIN_OVER:
                drawPlay();
                drawWinOver();
                break;
            case STATE_CHANGEMAP: // 过场动画0
                drawPlay();
                break;
            case STATE_GAMEPASS: // 过关成功
                drawGamePass();
                break;
            case STATE_JIAOXUE:// 教学引导
                drawPlay();
                drawJiaoxue();
                break;
        }
    }

    private void drawJiaoxue() {
        // Dims the field with a translucent black fill, then shows the lit button for the current
        // step, a hand pointer and a two- or three-line hint; the lit buttons sit at or near the
        // centres that touchJiaoxue tests.
        canvas.drawColor(0x90000000);// 半透明背景遮罩
        switch (jiaoxueState) {
            case JXSTATE_MOVEUPDOWN:
                drawMyImage(ImageName.IMG_UI_BUTTON_UP_LIGHT, scaleSizeX(100), scaleSizeY(350), 3, 0);
                drawMyImage(ImageName.IMG_UI_BUTTON_DOWN_LIGHT, scaleSizeX(100), scaleSizeY(420), 3, 0);
                drawImage(R.drawable.hand0, scaleSizeX(120), scaleSizeY(300), 20, 0);
                drawImage(R.drawable.jiaoxue, SCREEN_WIDTH_H, scaleSizeY(50), 17, 0);
                drawString("按住或者滑动上下按键操", scaleSizeX(290), scaleSizeY(70), Color.BLACK, scaleSizeX(25), 20);
                drawString("作火鸡上下移动", scaleSizeX(290), scaleSizeY(100), Color.BLACK, scaleSizeX(25), 20);
                break;
            case JXSTATE_JUMP:
                drawMyImage(ImageName.IMG_UI_BUTTON_JUMP_LIGHT, scaleSizeX(795), scaleSizeY(425), 3, 0);
                drawImage(R.drawable.hand0, scaleSizeX(780), scaleSizeY(320), 24, 2);
                drawImage(R.drawable.jiaoxue, SCREEN_WIDTH_H, scaleSizeY(50), 17, 0);
                drawString("当遇到障碍物时尝试使用", scaleSizeX(290), scaleSizeY(70), Color.BLACK, scaleSizeX(25), 20);
                drawString("跳跃", scaleSizeX(290), scaleSizeY(100), Color.BLACK, scaleSizeX(25), 20);
                break;
            case JXSTATE_MOVEFAST:
                drawMyImage(ImageName.IMG_UI_LAJIAO_LIGHT, scaleSizeX(715), scaleSizeY(344), 3, 0);
                drawImage(R.drawable.hand0, scaleSizeX(700), scaleSizeY(250), 24, 2);
                drawImage(R.drawable.jiaoxue, SCREEN_WIDTH_H, scaleSizeY(50), 17, 0);
                drawString("使用辣椒进行快速冲刺，迅", scaleSizeX(290), scaleSizeY(70), Color.BLACK, scaleSizeX(25), 20);
                drawString("迅速摆脱厨师", scaleSizeX(290), scaleSizeY(100), Color.BLACK, scaleSizeX(25), 20);
                break;
            case JXSTATE_ICE:
                drawMyImage(ImageName.IMG_UI_BUTTON_ICE_LIGHT, scaleSizeX(790), scaleSizeY(317), 3, 0);
                drawImage(R.drawable.hand0, scaleSizeX(760), scaleSizeY(230), 24, 2);
                drawImage(R.drawable.jiaoxue, SCREEN_WIDTH_H, scaleSizeY(50), 17, 0);
                drawString("使用冰冻可以冻住厨师一", scaleSizeX(290), scaleSizeY(70), Color.BLACK, scaleSizeX(25), 20);
                drawString("小段时间，慢慢享受沿途", scaleSizeX(290), scaleSizeY(100), Color.BLACK, scaleSizeX(25), 20);
                drawString("的风景。", scaleSizeX(290), scaleSizeY(130), Color.BLACK, scaleSizeX(25), 20);
                break;
            case JXSTATE_WUDI:
                drawMyImage(ImageName.IMG_UI_WUDI_LIGHT, scaleSizeX(695), scaleSizeY(420), 3, 0);
                drawImage(R.drawable.hand0, scaleSizeX(670), scaleSizeY(300), 24, 2);
                drawImage(R.drawable.jiaoxue, SCREEN_WIDTH_H, scaleSizeY(50), 17, 0);
                drawString("使用铁公鸡后火鸡不受任", scaleSizeX(290), scaleSizeY(70), Color.BLACK, scaleSizeX(25), 20);
                drawString("何伤害。", scaleSizeX(290), scaleSizeY(100), Color.BLACK, scaleSizeX(25), 20);
                break;
            case JXSTATE_XIJIN:
                drawMyImage(ImageName.IMG_UI_BUTTON_XIJIN_LIGHT, scaleSizeX(785), scaleSizeY(245), 3, 0);
                drawImage(R.drawable.hand0, scaleSizeX(760), scaleSizeY(150), 24, 2);
                drawImage(R.drawable.jiaoxue, SCREEN_WIDTH_H, scaleSizeY(50), 17, 0);
                drawString("使用吸金币道具自动吸附", scaleSizeX(290), scaleSizeY(70), Color.BLACK, scaleSizeX(25), 20);
                drawString("附近的金币。", scaleSizeX(290), scaleSizeY(100), Color.BLACK, scaleSizeX(25), 20);
                break;
        }

    }

    private void drawGamePass() {
        // Background, the current gamewin frame, and the falling effects that runGamePass adds on
        // top.
        drawMyImage(ImageName.IMG_GAMEWIN_BG, 0, 0, 20, 0);// 底图
        drawMyImage(gamewinImg[gamewinFrame], scaleSizeX(410), scaleSizeY(386), 33, 0);
        drawEffect();
    }

    private void drawZhengqi() {
        // zhengqiFrame must stay within zhengqiImg's bounds.
        drawMyImage(zhengqiImg[zhengqiFrame], SCREEN_WIDTH_H, SCREEN_HEIGHT_H - scaleSizeY(200), 3, 0);
    }

    private void drawGameOver() {
        // Table backdrop with the image at jiX, jiY, which runGameOver slides in from the right.
        drawMyImage(ImageName.IMG_GAMEOVER_TABLE, 0, 0, 20, 0);// 桌子
        drawMyImage(ImageName.IMG_GAMEOVER_JI, jiX, jiY, 3, 0);// 鸡
    }

    private void drawWinOver() {
        // Stage numbers come from missionIndex: / 5 + 1 gives the group and % 5 + 1 the mission in
        // it, so missionIndex 7 shows 2 and 3.
        canvas.drawColor(0x90000000);// 半透明背景遮罩
        drawMyImage(ImageName.IMG_UI_GAMEWIN, SCREEN_WIDTH_H + scaleSizeX(50), SCREEN_HEIGHT_H, 3, 0);// 获胜图片
        draw_numToImg(guankaNum, missionIndex / 5 + 1, scaleSizeX(374), scaleSizeY(191));// 第x大关
        drawMyImage(ImageName.IMG_GUANKANUM_GANG, scaleSizeX(410), scaleSizeY(200), 20, 0);// 分隔杠
        draw_numToImg(guankaNum, missionIndex % 5 + 1, scaleSizeX(450), scaleSizeY(191));// 第x关
        // Then the small-gold count, the big-gold count, lixi_level and the myScore_all total from
        // calcScore.
        draw_numToImg(ui_numImg, myScore_small, scaleSizeX(307), scaleSizeY(249));
        draw_numToImg(ui_numImg, myScore_big, scaleSizeX(472), scaleSizeY(249));
        draw_numToImg(ui_numImg, lixi_level, scaleSizeX(650), scaleSizeY(249));
        draw_numToImg(ui_numImg, myScore_all, scaleSizeX(478), scaleSizeY(315));
        if (!isTouchPauseShop) {// 暂停商店按钮
            drawMyImage(ImageName.IMG_UI_PAUSESHOP_LIGHT, SCREEN_WIDTH_H, scaleSizeY(386), 3, 0);
        } else {
            drawMyImage(ImageName.IMG_UI_PAUSESHOP_DARK, SCREEN_WIDTH_H, scaleSizeY(386), 3, 0);
        }
    }

    private void drawBar() {
        // WAIT, READYEXIT and TOUCH draw the machine alone, START and OVER draw it through
        // drawBarStart, and the three list states add the prize list over it. Any other barState
        // value draws nothing.
        switch (barState) {
            case BARSTATE_WAIT:
            case BARSTATE_READYEXIT:
                drawBarBg();
                break;
            case BARSTATE_TOUCH:
                drawBarBg();
                break;
            case BARSTATE_START:
            case BARSTATE_OVER:
                drawBarStart();
                break;
            case BARSTATE_LISTITEM_MOVE_UP:
            case BARSTATE_LISTITEM:
            case BARSTATE_LISTITEM_MOVE_DOWN:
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
    private void drawBarNothing() {
        // Region.Op.REPLACE swaps the reel window clip left by drawBarBg for the result strip, so
        // the loss image is not cut to the reels.
        canvas.clipRect(scaleSizeX(49), scaleSizeY(52), scaleSizeX(637), scaleSizeY(130), Region.Op.REPLACE);
        drawMyImage(ImageName.IMG_BAR_LOSS, scaleSizeX(343), scaleSizeY(88), 3, 0);
    }
	
	private void drawBarItemList() {
		// REPLACE resets the clip to the full screen. The list is drawn at y = barItemListY +
		// SCREEN_HEIGHT, so at 0 it starts at the screen bottom and runBar moves it up by its own
		// height.
		canvas.clipRect(scaleSizeX(0), scaleSizeY(0), SCREEN_WIDTH, SCREEN_HEIGHT, Region.Op.REPLACE);
		drawMyImage(ImageName.IMG_BAR_ITEMLIST, SCREEN_WIDTH_H, barItemListY + SCREEN_HEIGHT, 17, 0);
		
	}

	private void drawBarGetItem() {
		canvas.clipRect(scaleSizeX(0), scaleSizeY(0), SCREEN_WIDTH, SCREEN_HEIGHT, Region.Op.REPLACE);
		drawMyImage(ImageName.IMG_BAR_WIN, scaleSizeX(200), scaleSizeY(62), 20, 0);		
	}

	private void drawBarStart() {
		drawBarBg();
		
	}

	private void drawBarBg() {
		// Draws the background frame, gold, start button and either the free badge or the 100-gold
		// price, then narrows the clip to the reel window. That clip is left in place, which is
		// why the result images use REPLACE.
		drawMyImage(barBgImg[barBgFrame], SCREEN_WIDTH_H, SCREEN_HEIGHT_H, 3, 0);
		
		//金钱，开始按钮，是否免费图标
		drawString(myGold + "", scaleSizeX(706), scaleSizeY(411), Color.YELLOW, scaleSizeX(25), 20);
		drawMyImage(barStartImg[barStartFrame], scaleSizeX(664), scaleSizeY(149), 20, 0);
		if (isBarFree) {
			drawMyImage(ImageName.IMG_BAR_FREE, scaleSizeX(720), scaleSizeY(106), 20, 0);
		} else {
			drawMyImage(ImageName.IMG_GUANKANUM_GANG, scaleSizeX(700), scaleSizeY(106), 20, 0);
			draw_numToImg(ui_numImg, 100, scaleSizeX(737), scaleSizeY(102));
		}

		
		//滚动物品
		canvas.clipRect(scaleSizeX(52), scaleSizeY(177), scaleSizeX(637), scaleSizeY(394));
		// Each reel draws three copies of the symbol strip one strip height apart, starting one
		// height above barItemY, so the column stays filled while runBarStart wraps the offset.
		for (int i = 0; i < 3; i++) {
			drawMyImage(ImageName.IMG_BAR_ITEM_ALL
						, scaleSizeX(131)
						, barItemY[0] - getMyImage(ImageName.IMG_BAR_ITEM_ALL).getHeight() + getMyImage(ImageName.IMG_BAR_ITEM_ALL).getHeight() * i
						, 33, 0); 
					
		}
		for (int i = 0; i < 3; i++) {
			drawMyImage(ImageName.IMG_BAR_ITEM_ALL
					, scaleSizeX(340)
					, barItemY[1] - getMyImage(ImageName.IMG_BAR_ITEM_ALL).getHeight() + getMyImage(ImageName.IMG_BAR_ITEM_ALL).getHeight() * i
					, 33, 0); 		

		}
		for (int i = 0; i < 3; i++) {
			drawMyImage(ImageName.IMG_BAR_ITEM_ALL
					, scaleSizeX(550)
					, barItemY[2] - getMyImage(ImageName.IMG_BAR_ITEM_ALL).getHeight() + getMyImage(ImageName.IMG_BAR_ITEM_ALL).getHeight() * i
					, 33, 0); 		

		}
		
		//根据落下的结果判断显示什么
		switch (getItemIndex) {
		case 0:
			drawBarNothing();
			break;
		case 1:
			drawBarGetItem();
			break;
		default:
			break;
		}

	}

	private static void initBar() {
		// Resets the result, list position and state, then sets all three reels to 345 + r * 120
		// scaled px with r = randomBarIndex; r = 3 gives 345 + 360 = 705.
		getItemIndex = -1;
		barItemListY = 0;
		barState = BARSTATE_WAIT;
		randomBarIndex = nextInt(8) + 1;
		for (int i = 0; i < barItemY.length; i++) {
			barItemY[i] = scaleSizeY(345) + randomBarIndex * scaleSizeY(120);
		}			
		System.out.println("randomBarIndex:" + randomBarIndex);
	}

	private void runBarStart() {
		// Each reel moves by its speed and wraps to 345 once it passes 345 plus one strip height.
		for (int i = 0; i < barItemY.length; i++) {
			barItemY[i] += barSpeed[i];
			if (barItemY[i] > scaleSizeY(345) + getMyImage(ImageName.IMG_BAR_ITEM_ALL).getHeight()) {
				barItemY[i] = scaleSizeY(345);
			}
		}
		// Speeds fall by BAR_SPEEDDOWN per tick but not below scaleSizeY(4). A reel at exactly
		// that floor stops when it is less than 5 px past its target 345 + barSelect * 120,
		// snapping onto it with the stop sound; the equality test holds because the floor is
		// assigned from the same scaleSizeY(4) value.
		for (int i = 0; i < barSpeed.length; i++) {
			if (barSpeed[i] > 0) {
				barSpeed[i] -= BAR_SPEEDDOWN;
				if (barSpeed[i] < scaleSizeY(4)) {
					barSpeed[i] = scaleSizeY(4);
				}
			}
			if (barSpeed[i] == scaleSizeY(4)) {
				if (barItemY[i] > scaleSizeY(345) + barSelect[i] * scaleSizeY(120) 
						&& barItemY[i] < scaleSizeY(345) + barSelect[i] * scaleSizeY(120) + scaleSizeY(5)
						) {
					barItemY[i] = scaleSizeY(345) + barSelect[i] * scaleSizeY(120);
					barSpeed[i] = 0f;
					sound_play(R.raw.bar_tingxia);
				}
			}
		}	
		
		// The bar moves to OVER only once all three speeds read exactly 0.
		if (barSpeed[0] == 0f && barSpeed[1] == 0f && barSpeed[2] == 0f) {
			barState = BARSTATE_OVER;
		}
	}

	private void drawHelp() {
		// Four pages, helpPage 0 to 3; touchHelp goes forward one page per release on the button
		// at (744, 428) and returns to the menu after page 3.
		drawMyImage(ImageName.IMG_HELP_BG, 0, 0, 20, 0);
		
		switch(helpPage) {
		case 0:
		{
			drawMyImage(ImageName.IMG_HELP_SHOP, scaleSizeX(215), scaleSizeY(235), 3, 0);
			drawMyImage(ImageName.IMG_HELP_MAP, scaleSizeX(611), scaleSizeY(180), 3, 0);
			drawMyImage(ImageName.IMG_HELP_HP, scaleSizeX(323), scaleSizeY(160), 3, 0);
			if (!isTouchLastPage) {
			drawMyImage(ImageName.IMG_UI_SHOP_RETURN_LIGHT, scaleSizeX(744), scaleSizeY(428), 3, 0);
			} else {
				drawMyImage(ImageName.IMG_UI_SHOP_RETURN_DARK, scaleSizeX(744), scaleSizeY(428), 3, 0);
			}
		}
			break;
		case 1:
		{
			drawMyImage(ImageName.IMG_HELP_PAUSE, scaleSizeX(480), scaleSizeY(335), 3, 0);
			drawMyImage(ImageName.IMG_HELP_GOLD, scaleSizeX(275), scaleSizeY(186), 3, 0);
			if (!isTouchLastPage) {
				drawMyImage(ImageName.IMG_UI_SHOP_RETURN_LIGHT, scaleSizeX(744), scaleSizeY(428), 3, 0);
			} else {
				drawMyImage(ImageName.IMG_UI_SHOP_RETURN_DARK, scaleSizeX(744), scaleSizeY(428), 3, 0);
			}
		}
			break;
		case 2:
		{
			drawMyImage(ImageName.IMG_HELP_CONTROL, scaleSizeX(288), scaleSizeY(380), 3, 0);
			drawMyImage(ImageName.IMG_HELP_FAST, scaleSizeX(500), scaleSizeY(298), 3, 0);
			drawMyImage(ImageName.IMG_HELP_XIJIN, scaleSizeX(580), scaleSizeY(238), 3, 0);
			if (!isTouchLastPage) {
				drawMyImage(ImageName.IMG_UI_SHOP_RETURN_LIGHT, scaleSizeX(744), scaleSizeY(428), 3, 0);
			} else {
				drawMyImage(ImageName.IMG_UI_SHOP_RETURN_DARK, scaleSizeX(744), scaleSizeY(428), 3, 0);
			}
		}
			break;
		case 3:
		{
			drawMyImage(ImageName.IMG_HELP_JUMP, scaleSizeX(539), scaleSizeY(388), 3, 0);
			drawMyImage(ImageName.IMG_HELP_ICE, scaleSizeX(520), scaleSizeY(285), 3, 0);
			if (!isTouchLastPage) {
				drawMyImage(ImageName.IMG_UI_SHOP_RETURN_LIGHT, scaleSizeX(744), scaleSizeY(428), 3, 2);
			} else {
				drawMyImage(ImageName.IMG_UI_SHOP_RETURN_DARK, scaleSizeX(744), scaleSizeY(428), 3, 2);
				
			}
		}
			break;
		}
		
	}

	private void drawAbout() {
		canvas.drawColor(0xff7a4a26);
		float aboutX = scaleSizeX(100);
		float aboutY = scaleSizeY(20);
		float aboutS = scaleSizeX(25);
		float aboutJ = scaleSizeY(34);
		drawString("关于："
				, aboutX, aboutY, Color.WHITE, aboutS, 20);
		drawString("程序：神奇的火鸡"
				, aboutX, aboutY + aboutJ * 1, Color.WHITE, aboutS, 20);
		drawString("应用类型：动作休闲"
				, aboutX, aboutY + aboutJ * 2, Color.WHITE, aboutS, 20);
		drawString("版本号：V1.0.4"
				, aboutX, aboutY + aboutJ * 3, Color.WHITE, aboutS, 20);
		drawString("制作商：示例游戏工作室"
				, aboutX, aboutY + aboutJ * 4, Color.WHITE, aboutS, 20);
	}



	private void drawTest() {
		drawString("x:" + huoji.x, scaleSizeX(10), scaleSizeY(10), Color.RED, scaleSizeX(25), 20);
		drawString("y:" + huoji.y, scaleSizeX(10), scaleSizeY(40), Color.RED, scaleSizeX(25), 20);
	}


	private void drawShop() {
		// The current tab draws its page, then the gold total and the return button are drawn on
		// top whichever tab is showing.
		switch (shopState) {
		case SHOPSTATE_ROLEUP:
			drawShop_roleUp();
			break;
		case SHOPSTATE_BUYITEM:
			drawShop_buyItem();
			break;
		case SHOPSTATE_BUYPOP:
			drawShop_buyPop();
			break;
		case SHOPSTATE_BUYGOLD:
			drawShop_buyGold();
			break;
		}
		drawMyImage(ImageName.IMG_ZHUBI, scaleSizeX(541), scaleSizeY(48), 3, 0);
		drawString("" + myGold, scaleSizeX(570), scaleSizeY(47), Color.YELLOW, scaleSizeX(25), 20);
		if (!isTouchShopReturn) {
			drawMyImage(ImageName.IMG_UI_SHOP_RETURN_LIGHT, scaleSizeX(777), scaleSizeY(7), 20, 0);
		} else {
			drawMyImage(ImageName.IMG_UI_SHOP_RETURN_DARK, scaleSizeX(777), scaleSizeY(7), 20, 0);
			
		}
	}

	private void drawShop_buyGold() {
		switch (shopPage) {
		case 0:
		{
			drawMyImage(ImageName.IMG_UI_SHOP_BUYGOLD_PAGE0, 0, 0, 20, 0);
			for (int i = 14; i < 18; i++) {
				shopButtons[i].drawButton();
			}
			// Pack sizes and prices are text drawn over the page image; the amounts match buyGold0
			// to buyGold4.
			drawString("2000", scaleSizeX(300), scaleSizeY(147), Color.YELLOW, scaleSizeX(30), 20);
			drawString("4400", scaleSizeX(300), scaleSizeY(227), Color.YELLOW, scaleSizeX(30), 20);
			drawString("7200", scaleSizeX(300), scaleSizeY(307), Color.YELLOW, scaleSizeX(30), 20);
			drawString("10400", scaleSizeX(300), scaleSizeY(387), Color.YELLOW, scaleSizeX(30), 20);
			drawString("￥ 1.00", scaleSizeX(555), scaleSizeY(147), Color.WHITE, scaleSizeX(30), 20);
			drawString("￥ 2.00", scaleSizeX(555), scaleSizeY(227), Color.WHITE, scaleSizeX(30), 20);
			drawString("￥ 3.00", scaleSizeX(555), scaleSizeY(307), Color.WHITE, scaleSizeX(30), 20);
			drawString("￥ 4.00", scaleSizeX(555), scaleSizeY(387), Color.WHITE, scaleSizeX(30), 20);
			
		}
			break;
		case 1:
		{
			drawMyImage(ImageName.IMG_UI_SHOP_BUYGOLD_PAGE1, 0, 0, 20, 0);
			shopButtons[18].drawButton();
			drawString("14000", scaleSizeX(300), scaleSizeY(147), Color.YELLOW, scaleSizeX(30), 20);
			drawString("￥ 5.00", scaleSizeX(555), scaleSizeY(147), Color.WHITE, scaleSizeX(30), 20);
			
		}
			break;
		}
		drawMyImage(ImageName.IMG_UI_SHOP_ROLEUP_DARK, scaleSizeX(67), scaleSizeY(69), 20, 0);
		drawMyImage(ImageName.IMG_UI_SHOP_BUYITEM_DARK, scaleSizeX(259), scaleSizeY(69), 20, 0);
		drawMyImage(ImageName.IMG_UI_SHOP_POP_DARK, scaleSizeX(451), scaleSizeY(69), 20, 0);

		drawChangePage();
	}

	private void drawShop_buyPop() {
		switch (shopPage) {
		case 0:
		{
			drawMyImage(ImageName.IMG_UI_SHOP_POP_PAGE0, 0, 0, 20, 0);
			// Each owned vehicle swaps its buy button for the equip button in the same row.
			if (haveNormalMoto == 0) {
				shopButtons[9].drawButton();
			} else {
				zbButtons[0].drawButton();
			}
			if (haveDianlvMoto == 0) {
				shopButtons[10].drawButton();
			} else {
				zbButtons[1].drawButton();
			}
			if (haveHaleiMoto == 0) {
				shopButtons[11].drawButton();
			} else {
				zbButtons[2].drawButton();
			}
			if (haveShatanMoto == 0) {
				shopButtons[12].drawButton();
			} else {
				zbButtons[3].drawButton();
			}
			// The equip badge goes on the first vehicle on this page whose use flag is 1. At most
			// one flag is set, because each use method clears all six through initMoto before
			// setting its own.
			if (useNormalMoto == 1) {
				drawMyImage(ImageName.IMG_UI_SHOP_EQUIPMENT, shopButtonsXY[0][0] - scaleSizeX(70), shopButtonsXY[0][1] + scaleSizeY(25), 3, 0);
			} else if (useDianlvMoto == 1) {
				drawMyImage(ImageName.IMG_UI_SHOP_EQUIPMENT, shopButtonsXY[1][0] - scaleSizeX(70), shopButtonsXY[1][1] + scaleSizeY(25), 3, 0);
			} else if (useHaleiMoto == 1) {
				drawMyImage(ImageName.IMG_UI_SHOP_EQUIPMENT, shopButtonsXY[2][0] - scaleSizeX(70), shopButtonsXY[2][1] + scaleSizeY(25), 3, 0);
			} else if (useShatanMoto == 1) {
				drawMyImage(ImageName.IMG_UI_SHOP_EQUIPMENT, shopButtonsXY[3][0] - scaleSizeX(70), shopButtonsXY[3][1] + scaleSizeY(25), 3, 0);				
			}
		}
			break;
		case 1:
		{
			drawMyImage(ImageName.IMG_UI_SHOP_POP_PAGE1, 0, 0, 20, 0);
			if (haveYueyeMoto == 0) {
				shopButtons[13].drawButton();
			} else {
				zbButtons[4].drawButton();
			}
			if (haveHuojian == 0) {
				shopButtons[19].drawButton();
			} else {
				zbButtons[5].drawButton();
			}
			if (useYueyeMoto == 1) {
				drawMyImage(ImageName.IMG_UI_SHOP_EQUIPMENT, shopButtonsXY[0][0] - scaleSizeX(70), shopButtonsXY[0][1] + scaleSizeY(25), 3, 0);
			} else if (useHuojian == 1) {
				drawMyImage(ImageName.IMG_UI_SHOP_EQUIPMENT, shopButtonsXY[1][0] - scaleSizeX(70), shopButtonsXY[1][1] + scaleSizeY(25), 3, 0);
			} 
		}
			break;
		}
		drawMyImage(ImageName.IMG_UI_SHOP_ROLEUP_DARK, scaleSizeX(67), scaleSizeY(69), 20, 0);
		drawMyImage(ImageName.IMG_UI_SHOP_BUYITEM_DARK, scaleSizeX(259), scaleSizeY(69), 20, 0);

		drawChangePage();
	}

	private void drawShop_buyItem() {
		drawMyImage(ImageName.IMG_UI_SHOP_BUYITEM_LIGHT, 0, 0, 20, 0);
		drawMyImage(ImageName.IMG_UI_SHOP_ROLEUP_DARK, scaleSizeX(67), scaleSizeY(69), 20, 0);
		drawMyImage(ImageName.IMG_UI_SHOP_POP_DARK, scaleSizeX(451), scaleSizeY(69), 20, 0);
		// Item page: slots 6, 7 and 8 buy ice, wudi and lajiao in touchShopDown.
		for (int i = 6; i < 9; i++) {
			shopButtons[i].drawButton();
		}
	}

	private void drawBg19() {

		// Stage 0 draws only the upper layer; stages 1 and 2 add the second layer drawn at the
		// screen bottom.
		switch (bigMissionState) {
		case 0:
			for (int i = bg0DibanIndex; i < bg0DibanIndex + 2; i++) {
				drawMyImage(ImageName.IMG_BG_MISSION15_BG, SCREEN_WIDTH * i
						- screenMoveX, 0, 20, 0);
			}
			break;
		case 1:
		case 2:
			for (int i = bg0DibanIndex; i < bg0DibanIndex + 2; i++) {
				drawMyImage(ImageName.IMG_BG_MISSION15_BG, SCREEN_WIDTH * i
						- screenMoveX, 0, 20, 0);
				drawMyImage(ImageName.IMG_BG_MISSION15_BG1, SCREEN_WIDTH * i
						- screenMoveX, SCREEN_HEIGHT, 36, 0);
			}
			break;
		default:
			break;
		}
	}

	private void drawBg9() {
		switch (bigMissionState) {
		case 0:
			for (int i = bg0DibanIndex; i < bg0DibanIndex + 2; i++) {
				drawMyImage(ImageName.IMG_BG_MISSION5_BG, SCREEN_WIDTH * i - screenMoveX,
						0, 20, 0);
			}
			break;
		case 1:
			for (int i = bg0DibanIndex; i < bg0DibanIndex + 2; i++) {
				drawMyImage(ImageName.IMG_BG_MISSION5_BG, SCREEN_WIDTH * i - screenMoveX,
						0, 20, 0);
			}
			break;
		default:
			break;
		}
	}

	private void drawBg18() {
		for (int i = bg0DibanIndex; i < bg0DibanIndex + 2; i++) {
			/** 底板 */
			drawMyImage(ImageName.IMG_BG_MISSION15_BG, SCREEN_WIDTH * i
					- screenMoveX, 0, 20, 0);
			drawMyImage(ImageName.IMG_BG_MISSION15_BG1, SCREEN_WIDTH * i
					- screenMoveX, SCREEN_HEIGHT, 36, 0);
		}
	}

	private void drawBg17() {
		for (int i = bg0DibanIndex; i < bg0DibanIndex + 2; i++) {
			/** 底板 */
			drawMyImage(ImageName.IMG_BG_MISSION15_BG, SCREEN_WIDTH * i
					- screenMoveX, 0, 20, 0);
			drawMyImage(ImageName.IMG_BG_MISSION15_BG1, SCREEN_WIDTH * i
					- screenMoveX, SCREEN_HEIGHT, 36, 0);
		}

	}

	private void drawBg16() {
		for (int i = bg0DibanIndex; i < bg0DibanIndex + 2; i++) {
			/* 底板 */
			drawMyImage(ImageName.IMG_BG_MISSION15_BG, SCREEN_WIDTH * i
					- screenMoveX, 0, 20, 0);

		}
	}

	private void drawBg15() {
		for (int i = bg0DibanIndex; i < bg0DibanIndex + 2; i++) {
			/* 底板 */
			drawMyImage(ImageName.IMG_BG_MISSION15_BG, SCREEN_WIDTH
					* i - screenMoveX, 0, 20, 0);
			drawMyImage(ImageName.IMG_BG_MISSION15_BG1, SCREEN_WIDTH * i
					- screenMoveX, SCREEN_HEIGHT, 36, 0);
		}
	}

	private void drawBg14() {
		// Stage 0 tiles use BG0 from bg0DibanIndex, stage 1 tiles use BG1 from
		// bigMissionBianIndex, matching what mission14_autoScreen advances in each stage.
		switch (bigMissionState) {
		case 0:
			for (int i = bg0DibanIndex; i < bg0DibanIndex + 2; i++) {
				/* 背景 */
				drawMyImage(ImageName.IMG_BG_MISSION11_BG0,SCREEN_WIDTH * i - screenMoveX, 0, 20, 0);
			}
			break;
		case 1:

			for (int i = bigMissionBianIndex; i < bigMissionBianIndex + 2; i++) {
				/* 背景 */
				drawMyImage(ImageName.IMG_BG_MISSION11_BG1, SCREEN_WIDTH * i - screenMoveX, 0, 20, 0);
			}
			break;

		default:
			break;
		}
	}

	/**
	 * 初始化商店按钮
	 */
	private void initShopButton() {
		// Creates every shop and equip button afresh. initUI calls this on each mission load, so
		// no pressed state carries over between missions.
		shopButtons[0] = new MyButton(
				ImageName.IMG_UI_SHOP_LEVELUP_LIGHT,
				ImageName.IMG_UI_SHOP_LEVELUP_DARK,
				shopButtonsXY[0][0], shopButtonsXY[0][1], 20, 20);
		shopButtons[1] = new MyButton(
				ImageName.IMG_UI_SHOP_LEVELUP_LIGHT,
				ImageName.IMG_UI_SHOP_LEVELUP_DARK,
				shopButtonsXY[1][0], shopButtonsXY[1][1], 20, 20);
		shopButtons[2] = new MyButton(
				ImageName.IMG_UI_SHOP_LEVELUP_LIGHT,
				ImageName.IMG_UI_SHOP_LEVELUP_DARK,
				shopButtonsXY[2][0], shopButtonsXY[2][1], 20, 20);
		shopButtons[3] = new MyButton(
				ImageName.IMG_UI_SHOP_LEVELUP_LIGHT,
				ImageName.IMG_UI_SHOP_LEVELUP_DARK,
				shopButtonsXY[3][0], shopButtonsXY[3][1], 20, 20);

		shopButtons[4] = new MyButton(
				ImageName.IMG_UI_SHOP_LEVELUP_LIGHT,
				ImageName.IMG_UI_SHOP_LEVELUP_DARK,
				shopButtonsXY[0][0], shopButtonsXY[0][1], 20, 20);
		shopButtons[5] = new MyButton(
				ImageName.IMG_UI_SHOP_LEVELUP_LIGHT,
				ImageName.IMG_UI_SHOP_LEVELUP_DARK,
				shopButtonsXY[1][0], shopButtonsXY[1][1], 20, 20);

		shopButtons[6] = new MyButton(
				ImageName.IMG_UI_SHOP_BUY_LIGHT,
				ImageName.IMG_UI_SHOP_BUY_DARK,
				shopButtonsXY[0][0], shopButtonsXY[0][1], 20, 20);
		shopButtons[7] = new MyButton(
				ImageName.IMG_UI_SHOP_BUY_LIGHT,
				ImageName.IMG_UI_SHOP_BUY_DARK,
				shopButtonsXY[1][0], shopButtonsXY[1][1], 20, 20);
		shopButtons[8] = new MyButton(
				ImageName.IMG_UI_SHOP_BUY_LIGHT,
				ImageName.IMG_UI_SHOP_BUY_DARK,
				shopButtonsXY[2][0], shopButtonsXY[2][1], 20, 20);
		shopButtons[9] = new MyButton(
				ImageName.IMG_UI_SHOP_BUY_LIGHT,
				ImageName.IMG_UI_SHOP_BUY_DARK,
				shopButtonsXY[0][0], shopButtonsXY[0][1], 20, 20);
		shopButtons[10] = new MyButton(
				ImageName.IMG_UI_SHOP_BUY_LIGHT,
				ImageName.IMG_UI_SHOP_BUY_DARK,
				shopButtonsXY[1][0], shopButtonsXY[1][1], 20, 20);
		shopButtons[11] = new MyButton(
				ImageName.IMG_UI_SHOP_BUY_LIGHT,
				ImageName.IMG_UI_SHOP_BUY_DARK,
				shopButtonsXY[2][0], shopButtonsXY[2][1], 20, 20);
		shopButtons[12] = new MyButton(
				ImageName.IMG_UI_SHOP_BUY_LIGHT,
				ImageName.IMG_UI_SHOP_BUY_DARK,
				shopButtonsXY[3][0], shopButtonsXY[3][1], 20, 20);
		shopButtons[13] = new MyButton(
				ImageName.IMG_UI_SHOP_BUY_LIGHT,
				ImageName.IMG_UI_SHOP_BUY_DARK,
				shopButtonsXY[0][0], shopButtonsXY[0][1], 20, 20);
		shopButtons[19] = new MyButton(
				ImageName.IMG_UI_SHOP_BUY_LIGHT,
				ImageName.IMG_UI_SHOP_BUY_DARK,
				shopButtonsXY[1][0], shopButtonsXY[1][1], 20, 20);
		shopButtons[14] = new MyButton(
				ImageName.IMG_UI_SHOP_BUY_LIGHT,
				ImageName.IMG_UI_SHOP_BUY_DARK,
				shopButtonsXY[0][0], shopButtonsXY[0][1], 20, 20);
		shopButtons[15] = new MyButton(
				ImageName.IMG_UI_SHOP_BUY_LIGHT,
				ImageName.IMG_UI_SHOP_BUY_DARK,
				shopButtonsXY[1][0], shopButtonsXY[1][1], 20, 20);
		shopButtons[16] = new MyButton(
				ImageName.IMG_UI_SHOP_BUY_LIGHT,
				ImageName.IMG_UI_SHOP_BUY_DARK,
				shopButtonsXY[2][0], shopButtonsXY[2][1], 20, 20);
		shopButtons[17] = new MyButton(
				ImageName.IMG_UI_SHOP_BUY_LIGHT,
				ImageName.IMG_UI_SHOP_BUY_DARK,
				shopButtonsXY[3][0], shopButtonsXY[3][1], 20, 20);
		shopButtons[18] = new MyButton(
				ImageName.IMG_UI_SHOP_BUY_LIGHT,
				ImageName.IMG_UI_SHOP_BUY_DARK,
				shopButtonsXY[0][0], shopButtonsXY[0][1], 20, 20);

		zbButtons[0] = new MyButton(
				ImageName.IMG_UI_SHOP_ZB_LIGHT,
				ImageName.IMG_UI_SHOP_ZB_DARK,
				shopButtonsXY[0][0], shopButtonsXY[0][1], 20, 20);
		zbButtons[1] = new MyButton(
				ImageName.IMG_UI_SHOP_ZB_LIGHT,
				ImageName.IMG_UI_SHOP_ZB_DARK,
				shopButtonsXY[1][0],shopButtonsXY[1][1], 20, 20);
		zbButtons[2] = new MyButton(
				ImageName.IMG_UI_SHOP_ZB_LIGHT,
				ImageName.IMG_UI_SHOP_ZB_DARK,
				shopButtonsXY[2][0], shopButtonsXY[2][1], 20, 20);
		zbButtons[3] = new MyButton(
				ImageName.IMG_UI_SHOP_ZB_LIGHT,
				ImageName.IMG_UI_SHOP_ZB_DARK,
				shopButtonsXY[3][0],shopButtonsXY[3][1], 20, 20);
		zbButtons[4] = new MyButton(
				ImageName.IMG_UI_SHOP_ZB_LIGHT,
				ImageName.IMG_UI_SHOP_ZB_DARK,
				shopButtonsXY[0][0],shopButtonsXY[0][1], 20, 20);
		zbButtons[5] = new MyButton(
				ImageName.IMG_UI_SHOP_ZB_LIGHT,
				ImageName.IMG_UI_SHOP_ZB_DARK,
				shopButtonsXY[1][0], shopButtonsXY[1][1],20, 20);

	}

	private void drawShop_roleUp() {
		// Each upgrade row draws one marker per level, 112 scaled px apart starting at x 139, so
		// level 5 fills five slots.
		switch (shopPage) {
		case 0:
			drawMyImage(ImageName.IMG_UI_SHOP_ROLEUP_PAGE0, 0, 0, 20, 0);
			/** 画按钮 */
			for (int i = 0; i < 4; i++) {
				shopButtons[i].drawButton();
			}
			/** 画星星 */
			for (int i = 0; i < maxHp_level; i++) {
				drawMyImage(ImageName.IMG_UI_SHOP_BUYLEVEL, scaleSizeX(139) + i
						* scaleSizeX(112), scaleSizeY(134), 20, 0);
			}
			for (int i = 0; i < shanbi_level; i++) {
				drawMyImage(ImageName.IMG_UI_SHOP_BUYLEVEL, scaleSizeX(139) + i
						* scaleSizeX(112), scaleSizeY(215), 20, 0);
			}
			for (int i = 0; i < addGoldRate_level; i++) {
				drawMyImage(ImageName.IMG_UI_SHOP_BUYLEVEL, scaleSizeX(139) + i
						* scaleSizeX(112), scaleSizeY(295), 20, 0);
			}
			for (int i = 0; i < doubleGoldRate_level; i++) {
				drawMyImage(ImageName.IMG_UI_SHOP_BUYLEVEL, scaleSizeX(139) + i
						* scaleSizeX(112), scaleSizeY(375), 20, 0);
			}

			break;
		case 1:
			drawMyImage(ImageName.IMG_UI_SHOP_ROLEUP_PAGE1, 0, 0, 20, 0);
			/** 画按钮 */
			for (int i = 4; i < 6; i++) {
				shopButtons[i].drawButton();
			}
			/** 画星星 */
			for (int i = 0; i < xijin_level; i++) {
				drawMyImage(ImageName.IMG_UI_SHOP_BUYLEVEL, scaleSizeX(139) + i
						* scaleSizeX(112), scaleSizeY(134), 20, 0);
			}
			for (int i = 0; i < lixi_level; i++) {
				drawMyImage(ImageName.IMG_UI_SHOP_BUYLEVEL, scaleSizeX(139) + i
						* scaleSizeX(112), scaleSizeY(215), 20, 0);
			}

			break;
		}
		/** buyitem */
		drawMyImage(ImageName.IMG_UI_SHOP_BUYITEM_DARK, scaleSizeX(259),
				scaleSizeY(69), 20, 0);
		drawMyImage(ImageName.IMG_UI_SHOP_POP_DARK, scaleSizeX(451), scaleSizeY(69),
				20, 0);
		drawChangePage();
	}

	/**
	 * 画翻页
	 */
	private void drawChangePage() {
		switch (shopPage) {
		case 0:
			if (!isTouchChangePage) {
				drawMyImage(ImageName.IMG_UI_SHOP_NEXTPAGE_LIGHT, scaleSizeX(764),
						scaleSizeY(426), 20, 0);
			} else {
				drawMyImage(ImageName.IMG_UI_SHOP_NEXTPAGE_LIGHT, scaleSizeX(764),
						scaleSizeY(426), 20, 0);
			}
			break;

		case 1:
			if (!isTouchChangePage) {
				drawMyImage(ImageName.IMG_UI_SHOP_LASTPAGE_LIGHT, scaleSizeX(764),
						scaleSizeY(426), 20, 0);
			} else {
				drawMyImage(ImageName.IMG_UI_SHOP_LASTPAGE_LIGHT, scaleSizeX(764),
						scaleSizeY(426), 20, 0);
			}
			break;

		default:
			break;
		}
	}

	private void drawSelectMod() {

	}

	/**
	 * 画选择关卡
	 */
	private void drawSelectMission() {
		/** 选关界面地图 */
		drawMyImage(ImageName.IMG_UI_MAP, SCREEN_WIDTH_H, SCREEN_HEIGHT_H
				+ mapPosY, 3, 0);
		/** 小车 */
		for (int i = 0; i < mapSelectXY.length; i++) {
			// Nodes with an index below missionNum show as passed and the rest as unknown; with
			// missionNum 3, nodes 0 to 2 are open.
			if (missionNum > i) {
				drawMyImage(ImageName.IMG_UI_MAP_PASS, mapSelectXY[i][0], mapSelectXY[i][1]
						+ mapPosY, 3, 0);
			} else {
				drawMyImage(ImageName.IMG_UI_MAP_UNKNOWN, mapSelectXY[i][0], mapSelectXY[i][1]
						+ mapPosY, 3, 0);
			}
		}
		/** 男主 */
		drawMyImage(ImageName.IMG_UI_MAP_SELECT, mapSelectXY[mapSelectIndex][0]
				- scaleSizeX(10), mapSelectXY[mapSelectIndex][1] + mapPosY, 36, 0);
	}
	private void drawSelectBG() {

	}

	/** 游戏开始 */
	private void drawStartLoad() {

	}
	/** 关卡完成 */
	private void drawMissionComplete() {

	}

	private void draw_play_load() {
		// Black screen, loading picture and the running loader, shared by all the load and return
		// states.
		canvas.drawColor(Color.BLACK);
		drawImage(R.drawable.loading, SCREEN_WIDTH_H, SCREEN_HEIGHT_H,
				3, 0);
		drawMyLoading();
	}

	/** 记录界面 */
	private void drawHighScore() {

	}


	private void drawCG() {
	}


	private void drawLoading() {
		drawString("加载中...", SCREEN_WIDTH, SCREEN_HEIGHT - scaleSizeY(10),
				Color.RED, scaleSizeX(40), 40);
	}

	private void drawGameWin() {

	}

	private void drawPause() {


		// A translucent fill dims the play field, then the panel and its buttons are drawn, each
		// in its dark image while its press flag is set, and the sound icon in the corner.
		canvas.drawColor(0x99000000);
		drawMyImage(ImageName.IMG_UI_PAUSE_BG, SCREEN_WIDTH_H + scaleSizeX(50),
				SCREEN_HEIGHT_H, 3, 0);
		if (!isTouchPauseShop) {
			drawMyImage(ImageName.IMG_UI_PAUSESHOP_LIGHT, scaleSizeX(440),
					scaleSizeY(230), 3, 0);
		} else {
			drawMyImage(ImageName.IMG_UI_PAUSESHOP_DARK, scaleSizeX(440),
					scaleSizeY(230), 3, 0);
		}
		if (!isTouchPauseResume) {
			drawMyImage(ImageName.IMG_UI_PAUSE_RESUME_LIGHT, scaleSizeX(440),
					scaleSizeY(305), 3, 0);
		} else {
			drawMyImage(ImageName.IMG_UI_PAUSE_RESUME_DARK, scaleSizeX(440),
					scaleSizeY(305), 3, 0);
		}
		if (!isTouchPauseHelp) {
			drawMyImage(ImageName.IMG_UI_PAUSE_RESUME_LIGHT,
					scaleSizeX(440), scaleSizeY(305), 3, 0);
		} else {
			drawMyImage(ImageName.IMG_UI_PAUSE_RESUME_DARK,
					scaleSizeX(440), scaleSizeY(305), 3, 0);
		}
		if (!isTouchPauseReturn) {
			drawMyImage(ImageName.IMG_UI_PAUSE_RETURN_LIGHT, scaleSizeX(440),
					scaleSizeY(377), 3, 0);
		} else {
			drawMyImage(ImageName.IMG_UI_PAUSE_RETURN_DARK, scaleSizeX(440),
					scaleSizeY(377), 3, 0);
		}
		if (isShengyinOpen) {
			drawMyImage(ImageName.IMG_SOUND_ON, SCREEN_WIDTH - scaleSizeX(15),
					SCREEN_HEIGHT - scaleSizeY(15), 40, 0);
		} else {
			drawMyImage(ImageName.IMG_SOUND_OFF, SCREEN_WIDTH - scaleSizeX(15),
					SCREEN_HEIGHT - scaleSizeY(15), 40, 0);
		}

	}

	private void drawPlay() {
		// With no adornments the roles are drawn directly; otherwise drawAdornment draws huoji and
		// places chushi's layer against the adornments. huoji's layer number depends on isTread
		// either way.
		drawBG();
		if (vecAdornments.size() > 0) {
			drawAdornment();
		} else {
			if (huoji.isTread) {
				huoji.drawHuoji(5);
			} else {
				huoji.drawHuoji(0);
			}
			chushi.drawChushi(1);
		}
		 sort();
		 drawAll();
		 drawEffect();
		drawUI();
		drawOtherButtons();
	}

	private void drawAdornment() {
		// temp_chushiLayer is overwritten on each pass, so chushi's layer comes from the last
		// adornment in the list.
		int temp_chushiLayer = 0;
		if(huoji.isTread)
		huoji.drawHuoji(6);
		else
		huoji.drawHuoji(2);
		// Adornments with huoji.my below sortY get layer 3, the rest layer 1; chushi gets 2 or 4
		// in the first case and 1 or 2 in the second, by comparing its own my with the same sortY.
		for (int i = 0; i < vecAdornments.size(); i++) {
			MyAdornment adornment = vecAdornments.elementAt(i);
			// the lower one on screen is drawn in front
			if (huoji.my < adornment.sortY) {
				if (chushi.my < adornment.sortY) {
					temp_chushiLayer = 2;
				} else {
					temp_chushiLayer = 4;
				}
				adornment.drawMyAdornment(3);
			} else {
				if (chushi.my < adornment.sortY) {
					temp_chushiLayer = 1;
				} else {
					temp_chushiLayer = 2;
				}
				adornment.drawMyAdornment(1);
			}
		}
		chushi.drawChushi(temp_chushiLayer);
	}

	private void drawBG() {
		// Missions that share art share a painter: 0 and 3, 5 and 7, 10 and 12, 11 and 13. An
		// index outside 0 to 19 paints no background.
		switch (missionIndex) {
		case 0:
		case 3:
			drawBg0();
			break;
		case 1:
			drawBg1();
			break;
		case 2:
			drawBg2();
			break;
		case 4:
			drawBg4();
			break;
		case 5:
		case 7:
			drawBg5();
			break;
		case 6:
			drawBg6();
			break;
		case 8:
			drawBg8();
			break;
		case 9:
			drawBg9();
			break;
		case 10:
		case 12:
			drawBg10();
			break;
		case 11:
		case 13:
			drawBg11();
			break;	
		case 14:
			drawBg14();
			break;
		case 15:
			drawBg15();
			break;

		case 16:
			drawBg16();
			break;
			
		case 17:
			drawBg17();
			break;
		case 18:
			drawBg18();
			break;
		case 19:
			drawBg19();
			break;
		default:
			break;
		}

	}

    /**
     * Day of the last daily-gold claim, in today()'s year * 1000 + day-of-year form; 0 until a
     * claim is made. touchMenu writes it and drawOtherButtons compares it.
     */
    public static int day = 0;

    /**
     * Count of unpaused process() ticks. Animations step on gameTimer % n, and the timed spawners
     * use it as their clock.
     */
    public static int gameTimer = 0;

    private void drawBg11() {
        for (int i = bg0DibanIndex; i < bg0DibanIndex + 2; i++) {
            drawMyImage(ImageName.IMG_BG_MISSION11_BG1, SCREEN_WIDTH * i - screenMoveX, 0.0F, 20, 0);
        }
    }

    private void drawBg10() {
        for (int i = bg0DibanIndex; i < bg0DibanIndex + 2; i++) {
            drawMyImage(ImageName.IMG_BG_MISSION11_BG0, SCREEN_WIDTH * i - screenMoveX, 0.0F, 20, 0);
        }
    }

    private void drawBg8() {
        for (int i = bg0DibanIndex; i < bg0DibanIndex + 2; i++) {
            drawMyImage(ImageName.IMG_BG_MISSION5_BG, SCREEN_WIDTH * i - screenMoveX, 0.0F, 20, 0);
        }
    }

    private void drawBg6() {
        for (int i = bg0DibanIndex; i < bg0DibanIndex + 2; i++) {
            drawMyImage(ImageName.IMG_BG_MISSION5_BG, SCREEN_WIDTH * i - screenMoveX, 0.0F, 20, 0);
        }
    }

    private void drawBg5() {
        for (int i = bg0DibanIndex; i < bg0DibanIndex + 2; i++) {
            drawMyImage(ImageName.IMG_BG_MISSION5_BG, SCREEN_WIDTH * i - screenMoveX, 0.0F, 20, 0);
        }
    }

    private void drawBg4() {
        // Stage 0 tiles follow bg0DibanIndex and stage 1 tiles bigMissionBianIndex, matching what
        // mission4_autoScreen advances.
        switch (bigMissionState) {
            case 0:
                for (int i = bg0DibanIndex; i < bg0DibanIndex + 2; i++) {
                    drawMyImage(ImageName.IMG_BG_MISSSION0_BG, SCREEN_WIDTH * i - screenMoveX, 0.0F, 20, 0);
                }
                break;
            case 1:
                for (int i = bigMissionBianIndex; i < bigMissionBianIndex + 2; i++) {
                    drawMyImage(ImageName.IMG_BG_MISSION1_BG, SCREEN_WIDTH * i - screenMoveX, 0.0F, 20, 0);
                }
                break;
        }
    }

    private void drawBg2() {
        for (int i = bg0DibanIndex; i < bg0DibanIndex + 2; i++) {
            drawMyImage(ImageName.IMG_BG_MISSION2_BG, SCREEN_WIDTH * i - screenMoveX, 0.0F, 20, 0);
        }
    }

    private void drawBg1() {
        for (int i = bg0DibanIndex; i < bg0DibanIndex + 2; i++) {
            drawMyImage(ImageName.IMG_BG_MISSION1_BG, SCREEN_WIDTH * i - screenMoveX, 0.0F, 20, 0);
        }
    }

    private void drawBg0() {
        for (int i = bg0DibanIndex; i < bg0DibanIndex + 2; i++) {
            drawMyImage(ImageName.IMG_BG_MISSSION0_BG, SCREEN_WIDTH * i - screenMoveX, 0.0F, 20, 0);
        }
    }

    private void drawReady() {

    }

    private void drawUI() {
        // The red fill is hp * 11 scaled px wide, while the max-hp frame and its end piece are
        // sized and placed from maxHp_level * 3 + 10, the full value, so they mark capacity and
        // the fill shows what is left.
        drawUI_controlButton();
        drawMyImage(ImageName.IMG_UI_PAUSE, scaleSizeX(411.0F), scaleSizeY(448.0F), 3, 0);
        drawMyImage(uiRoleImg[uiRoleFrame], scaleSizeX(67.0F), scaleSizeY(52.0F), 3, 0);
        draw_numToImg(ui_numImg, myGold, scaleSizeX(142.0F), scaleSizeY(65.0F));
        fillRect(scaleSizeX(120.0F), scaleSizeY(33.0F), hp * scaleSizeX(11.0F), scaleSizeY(18.0F), Color.RED, 0);
        drawImage(getMyImage(ImageName.IMG_UI_MAXHP), 0.0F, 0.0F, (maxHp_level * 3 + 10) * scaleSizeX(11.0F)
                + scaleSizeX(5.0F), scaleSizeY(31.0F), scaleSizeX(115.0F), scaleSizeY(27.0F), 20, 0);
        drawMyImage(ImageName.IMG_UI_MAXHP_BG, scaleSizeX(115.0F) + (maxHp_level * 3 + 10) * scaleSizeX(11.0F)
                + scaleSizeX(4.0F), scaleSizeY(27.0F), 20, 0);
        drawMyImage(ImageName.IMG_UI_MAPRATE_MAP, scaleSizeX(585.0F), scaleSizeY(28.0F), 20, 0);
        // The role icon on the map strip sits mapRateRoleX to the right of x 590.
        drawMyImage(ImageName.IMG_UI_MAPRATE_ROLE, scaleSizeX(590.0F) + mapRateRoleX, scaleSizeY(11.0F), 20, 0);
    }

    private void drawUI_controlButton() {
        if (isTouchUp[0] || isTouchUp[1]) {
            drawMyImage(ImageName.IMG_UI_BUTTON_UP_LIGHT, scaleSizeX(100.0F), scaleSizeY(350.0F), 3, 0);
        } else {
            drawMyImage(ImageName.IMG_UI_BUTTON_UP, scaleSizeX(100.0F), scaleSizeY(350.0F), 3, 0);
        }
        if (isTouchDown[0] || isTouchDown[1]) {
            drawMyImage(ImageName.IMG_UI_BUTTON_DOWN_LIGHT, scaleSizeX(100.0F), scaleSizeY(420.0F), 3, 0);
        } else {
            drawMyImage(ImageName.IMG_UI_BUTTON_DOWN, scaleSizeX(100.0F), scaleSizeY(420.0F), 3, 0);
        }
        if (isTouchJump[0] || isTouchJump[1]) {
            drawMyImage(ImageName.IMG_UI_BUTTON_JUMP_LIGHT, scaleSizeX(795.0F), scaleSizeY(425.0F), 3, 0);
        } else {
            drawMyImage(ImageName.IMG_UI_BUTTON_JUMP, scaleSizeX(795.0F), scaleSizeY(425.0F), 3, 0);
        }
        if (isTouchIce[0] || isTouchIce[1]) {
            drawMyImage(ImageName.IMG_UI_BUTTON_ICE_LIGHT, scaleSizeX(790.0F), scaleSizeY(317.0F), 3, 0);
        } else {
            drawMyImage(ImageName.IMG_UI_BUTTON_ICE, scaleSizeX(790.0F), scaleSizeY(317.0F), 3, 0);
        }
        if (isTouchLajiao[0] || isTouchLajiao[1]) {
            drawMyImage(ImageName.IMG_UI_LAJIAO_LIGHT, scaleSizeX(715.0F), scaleSizeY(344.0F), 3, 0);
        } else {
            drawMyImage(ImageName.IMG_UI_LAJIAO, scaleSizeX(715.0F), scaleSizeY(344.0F), 3, 0);
        }
        if (isTouchWudi[0] || isTouchWudi[1]) {
            drawMyImage(ImageName.IMG_UI_WUDI_LIGHT, scaleSizeX(695.0F), scaleSizeY(420.0F), 3, 0);
        } else {
            drawMyImage(ImageName.IMG_UI_WUDI, scaleSizeX(695.0F), scaleSizeY(420.0F), 3, 0);
        }
        if (isTouchXijin[0] || isTouchXijin[1]) {
            drawMyImage(ImageName.IMG_UI_BUTTON_XIJIN_LIGHT, scaleSizeX(785.0F), scaleSizeY(245.0F), 3, 0);
        } else {
            drawMyImage(ImageName.IMG_UI_BUTTON_XIJIN_DARK, scaleSizeX(785.0F), scaleSizeY(245.0F), 3, 0);
        }
        // The overlay's height is the part of the cooldown still to run.
        drawImage(getMyImage(ImageName.IMG_XIJIN_DARK), 0.0F, 0.0F, getMyImage(ImageName.IMG_XIJIN_DARK).getWidth(),
                getMyImage(ImageName.IMG_XIJIN_DARK).getHeight()
                        * ((float) (xijinCanUseTime - xijinCanUseTimer) / xijinCanUseTime), scaleSizeX(785.0F),
                scaleSizeY(245.0F), 3, 0);

        // Stock counts drawn beside the wudi, lajiao and ice buttons.
        drawString(String.valueOf(wudiNum), scaleSizeX(715.0F), scaleSizeY(398.0F), Color.WHITE,
                scaleSizeX(15.0F), 20);
        drawString(String.valueOf(lajiaoNum), scaleSizeX(732.0F), scaleSizeY(320.0F), Color.WHITE,
                scaleSizeX(15.0F), 20);
        drawString(String.valueOf(iceNum), scaleSizeX(810.0F), scaleSizeY(293.0F), Color.WHITE,
                scaleSizeX(15.0F), 20);
    }

    private void drawEffect() {
        for (int i = 0; i < vecEffects.size(); i++) {
            Effect effect = vecEffects.elementAt(i);
            effect.drawEffect(paint);
        }
    }

    private void drawStart() {
        // Each startState draws its own backdrop and frames; the three skip images in the lower
        // right are drawn on every step, over the area that touchStart treats as skip.
        switch (startState) {
        // 泻坎
            case 0:
                drawMyImage(ImageName.IMG_CG_BG0, 0.0F, 0.0F, 20, 0);
                drawMyImage(xiekanImg[xiekanFrame], scaleSizeX(384.0F), scaleSizeY(133.0F), 3, 0);
                // The yanlei overlay is hidden for the last two frames of the xiekan sequence.
                if (xiekanFrame < xiekanImg.length - 2) {
                    drawMyImage(yanleiImg[yanleiFrame], scaleSizeX(386.0F), scaleSizeY(138.0F), 17, 0);
                }
                break;
            // 大狐
            case 1:
                drawMyImage(ImageName.IMG_CG_BG2, 0.0F, 0.0F, 20, 0);
                drawMyImage(dahuImg[dahuFrame], 0.0F, SCREEN_HEIGHT, 36, 0);
                break;
            // 下坎
            case 2:
                drawMyImage(ImageName.IMG_CG_BG0, 0.0F, 0.0F, 20, 0);
                drawMyImage(xiakanImg[xiakanFrame], scaleSizeX(384.0F), scaleSizeY(133.0F), 3, 0);
                break;
            // 开龙
            case 3:
                drawMyImage(ImageName.IMG_CG_BG1, 0.0F, 0.0F, 20, 0);
                drawMyImage(kailongImg[kailongFrame], 0.0F,
                        kailongFrame != kailongImg.length - 1 ? scaleSizeY(33.0F) : 0.0F, 20, 0);
                if (kailongFrame == 13) {
                    drawMyImage(ImageName.IMG_CG_LOCK, SCREEN_WIDTH, scaleSizeY(100.0F), 24, 0);
                }
                break;
            // 祭灶
            case 4:
                drawMyImage(ImageName.IMG_CG_BG1, 0.0F, 0.0F, 20, 0);
                drawMyImage(ImageName.IMG_CG_LONGMEN, 0.0F, 0.0F, 20, 0);
                drawMyImage(jiZouImg[jizouFrame], scaleSizeX(522.0F), SCREEN_HEIGHT, 36, 0);

                break;
        }
        for (int i = 0; i < 3; i++) {
            drawMyImage(ImageName.IMG_CG_SKIP, SCREEN_WIDTH - scaleSizeX(10.0F) - i * scaleSizeX(60.0F),
                    SCREEN_HEIGHT - scaleSizeY(10.0F), 40, 0);
        }
    }

    private void drawOtherButtons() {
        // day holds the day of the last claim. Once it matches, the free button is removed every
        // frame.
        if (day == today()) {
            vecButtons.remove(buttonGetFree);
            buttonGetFree.releaseButton();
        }
        for (int i = 0; i < vecButtons.size(); i++) {
            MyButton button = vecButtons.elementAt(i);
            button.drawButton();
        }
    }

    private void runInit() {
        setState(STATE_START_LOAD_LOGO0);

    }

    private void init() {

    }

    private void drawMainMenu() {
        // Three parallax layers drawn at the centre plus bg0X, bg1X and bg2X, the animated title,
        // the sound icon, the roles running in place, the menu buttons and the notice picture at
        // the bottom.
        drawMyImage(ImageName.IMG_BG_START_BG, 0.0F, 0.0F, 20, 0);
        drawMyImage(ImageName.IMG_BG_START0, SCREEN_WIDTH_H + bg0X, SCREEN_HEIGHT, 33, 0);
        drawMyImage(ImageName.IMG_BG_START1, SCREEN_WIDTH_H + bg1X, SCREEN_HEIGHT, 33, 0);
        drawMyImage(ImageName.IMG_BG_START2, SCREEN_WIDTH_H + bg2X, SCREEN_HEIGHT, 33, 0);
        drawMyImage(gameNameImg[gamenameFrame], SCREEN_WIDTH_H, scaleSizeY(80.0F), 3, 0);
        if (isShengyinOpen) {
            drawMyImage(ImageName.IMG_SOUND_ON, SCREEN_WIDTH - scaleSizeX(15.0F), SCREEN_HEIGHT - scaleSizeY(15.0F),
                    40, 0);
        } else {
            drawMyImage(ImageName.IMG_SOUND_OFF, SCREEN_WIDTH - scaleSizeX(15.0F), SCREEN_HEIGHT - scaleSizeY(15.0F),
                    40, 0);
        }
        huoji.drawHuoji(0);
        chushi.drawChushi(1);
        sort();
        drawAll();
        drawOtherButtons();
        drawImage(R.drawable.jiankang, SCREEN_WIDTH_H, SCREEN_HEIGHT - 45.0F * MyActivity.scaley, 3, 0);
    }

    @Override
    public void process() {
        // repaint comes before the pause test, so a paused game is still drawn every tick while
        // nothing advances.
        repaint();
        if (!isPause) {
            gameTimer++;
            switch (state) {
                case STATE_INIT:
                    runInit();
                    break;
                case STATE_START_LOAD_LOGO0:
                    runStartLoad0();
                    lastTime = System.currentTimeMillis() / 1000;
                    break;
                case STATE_START_LOAD_LOGO1:
                    // waits at least five seconds after the first loading step
                    if (System.currentTimeMillis() / 1000 - lastTime > 5) {
                        runStartLoad1();
                    }
                    break;
                case STATE_MENU:
                    runMenu();
                    break;
                case STATE_CG:
                    runCG();
                    break;
                case STATE_PLAY_LOAD:
                    runPlay_load();
                    break;
                case STATE_PLAY:
                    // readyIndex above 3 skips the ready countdown and runs play directly.
                    if (readyIndex > 3) {
                        runPlay();
                    } else {
                        runReady();
                    }
                    // Death is checked after this tick's update. chushi is moved to huoji's
                    // position before the state changes, so game-over step 0 starts from where
                    // huoji fell.
                    if (huoji.isDied()) {
                        chushi.setMXY(huoji.x, huoji.my);
                        gameOverState = 0;
                        setState(STATE_GAMEOVER);
                        if (GameOver_FC) {
                            GameOver_FC = false;
                        }
                    }
                    break;
                case STATE_TEST:
                    runTest();
                    break;
                case STATE_START:
                    runStart();
                    break;
                case STATE_GAMEOVER:
                    runGameOver();
                    break;
                case STATE_GAMEWIN:
                    runGameWin();
                    break;
                case STATE_MISSION_COMPLETE:
                    runMissionComplete();
                    break;
                case STATE_SELECT_MISSION:
                    runMenu();
                    break;
                // The *_READY states last one tick: their setState has already started the loading
                // animation, so a loading frame is drawn before the heavy load step on the next
                // state.
                case STATE_PLAY_LOAD_READY:
                    setState(STATE_PLAY_LOAD);
                    break;
                case STATE_RETURN_MENU:
                    runReturnMenu();
                    break;
                case STATE_RETURN_READY:
                    setState(STATE_RETURN_MENU);
                    break;
                case STATE_BAR:
                    runBar();
                    break;
                case STATE_CHANGEMAP:
                    runChangeMap();
                    break;
                case STATE_BAR_LOADREADY:
                    runBarLoadReady();
                    break;
                case STATE_BAR_LOAD:
                    runBarLoad();
                    break;
                case STATE_RETURNSELECTMISSIONREADY:
                    runReturnSelectMissionReady();
                    break;
                case STATE_RETURNSELECTMISSION:
                    runReturnSelectMission();
                    break;
                case STATE_GAMEPASS:
                    runGamePass();
                    break;
                case STATE_GETFREEREWARD:
                    setState(STATE_GETFREEREWARD);
                    break;
            }
        }
    }

    private void runGamePass() {
        // gamewinFrame steps every fourth tick. Every tenth tick eight effects, two each of types
        // 10 to 13, start 20 px above the screen at random x, with a random x and SCREEN_HEIGHT
        // passed as the speed arguments.
        if (gameTimer % 4 == 0) {
            gamewinFrame++;
            gamewinFrame %= gamewinImg.length;
        }
        if (gameTimer % 10 == 0) {
            addEffect((byte) 10, nextInt(SCREEN_WIDTH), -scaleSizeY(20.0F), nextInt(SCREEN_WIDTH),
                    SCREEN_HEIGHT);
            addEffect((byte) 11, nextInt(SCREEN_WIDTH), -scaleSizeY(20.0F), nextInt(SCREEN_WIDTH),
                    SCREEN_HEIGHT);
            addEffect((byte) 12, nextInt(SCREEN_WIDTH), -scaleSizeY(20.0F), nextInt(SCREEN_WIDTH),
                    SCREEN_HEIGHT);
            addEffect((byte) 13, nextInt(SCREEN_WIDTH), -scaleSizeY(20.0F), nextInt(SCREEN_WIDTH),
                    SCREEN_HEIGHT);

            addEffect((byte) 10, nextInt(SCREEN_WIDTH), -scaleSizeY(20.0F), nextInt(SCREEN_WIDTH),
                    SCREEN_HEIGHT);
            addEffect((byte) 11, nextInt(SCREEN_WIDTH), -scaleSizeY(20.0F), nextInt(SCREEN_WIDTH),
                    SCREEN_HEIGHT);
            addEffect((byte) 12, nextInt(SCREEN_WIDTH), -scaleSizeY(20.0F), nextInt(SCREEN_WIDTH),
                    SCREEN_HEIGHT);
            addEffect((byte) 13, nextInt(SCREEN_WIDTH), -scaleSizeY(20.0F), nextInt(SCREEN_WIDTH),
                    SCREEN_HEIGHT);
        }
        runEffect();
    }


	/**
	 * Current frame indices into barBgImg and barStartImg.
	 */
	private int barBgFrame = 0;
	private int barStartFrame = 0;

	/**
	 * Ticks spent in READYEXIT; more than 30 leaves the bar.
	 */
	private int barExitTimer = 0;// 退出动作时间
	/**
	 * Direction of the start-button animation in TOUCH: false while stepping up every fifth tick,
	 * true while stepping back down one frame per tick.
	 */
	private boolean isBarStartDown = false;
	/**
	 * Offset of the prize list: 0 when hidden, down to minus the list height when fully raised.
	 */
	private static float barItemListY = 0;

	private void runTest() {
		if (isTouchPoint0) {
			System.out.println("x0:" + x[0]);
			System.out.println("y0:" + y[0]);
		}
		if (isTouchPoint1) {
			System.out.println("x1:" + x[1]);
			System.out.println("y1:" + y[1]);
		}
	}

	private void runStartLoad0() {
		// These getMyImage calls run while the logo is on screen, before the menu and map need the
		// images, and then the state moves to LOGO1.
		getMyImage(ImageName.IMG_BG_START_BG);
		getMyImage(ImageName.IMG_BG_START0);
		getMyImage(ImageName.IMG_BG_START1);
		getMyImage(ImageName.IMG_BG_START2);

		getMyImage(ImageName.IMG_UI_GAMENAME0);
		getMyImage(ImageName.IMG_UI_GAMENAME1);
		getMyImage(ImageName.IMG_UI_GAMENAME2);
		getMyImage(ImageName.IMG_UI_GAMENAME3);
		getMyImage(ImageName.IMG_UI_START_YUN0);
		getMyImage(ImageName.IMG_UI_START_YUN1);

		getMyImage(ImageName.IMG_UI_MAP);
		getMyImage(ImageName.IMG_UI_MAP_BAR);
		getMyImage(ImageName.IMG_UI_MAP_PASS);
		getMyImage(ImageName.IMG_UI_MAP_SELECT);
		getMyImage(ImageName.IMG_UI_MAP_UNKNOWN);
		setState(STATE_START_LOAD_LOGO1);
	}

	// 游戏开始读图
	private void runReturnMenu() {
		// clearAll comes first, dropping the play images and all three lists; enterStart then
		// rebuilds roles and buttons and sets STATE_MENU, and loadPause ends the loading display.
		System.out.println("清空..");
		clearAll();
		getMyImage(ImageName.IMG_BG_START_BG);
		getMyImage(ImageName.IMG_BG_START0);
		getMyImage(ImageName.IMG_BG_START1);
		getMyImage(ImageName.IMG_BG_START2);

		getMyImage(ImageName.IMG_UI_ABOUT);
		getMyImage(ImageName.IMG_UI_EXIT);
		getMyImage(ImageName.IMG_UI_HELP);
		getMyImage(ImageName.IMG_UI_MOREGAME);

		getMyImage(ImageName.IMG_UI_GAMENAME0);
		getMyImage(ImageName.IMG_UI_GAMENAME1);
		getMyImage(ImageName.IMG_UI_GAMENAME2);
		getMyImage(ImageName.IMG_UI_GAMENAME3);
		getMyImage(ImageName.IMG_UI_START_YUN0);
		getMyImage(ImageName.IMG_UI_START_YUN1);
		enterStart();
		loadPause();

	}

	/** 切换地图 **/
	private void runChangeMap() {
		// runPlay keeps the scene moving while huoji runs off; the next stage starts once
		// huoji.isMoveRight() reports true.
		int forcedStage = 0;
		runPlay();
		if (huoji.isMoveRight()) {
			// enterPlayer calls initData, which resets bigMissionState to 0, so the next stage is
			// decided around it: the usual case increments that 0 to 1, and mission 19 leaving
			// stage 1 records 2 beforehand.
			if (missionIndex == 19 && bigMissionState == 1) {
				forcedStage = 2;
			}
			clearAll();
			enterPlayer();

			if (forcedStage != 0) {
				bigMissionState = 2;
			} else {
				bigMissionState++;
			}

			// Stage setup runs after the new roles exist: mission 9 stage 1 calls setCar on both
			// roles and plays saiche, and mission 19 stage 2 calls huoji.setMoto.
			switch (missionIndex) {
			case 9:
				if (bigMissionState == 1) {
					huoji.setCar();
					chushi.setCar();
					music_play(R.raw.saiche, true);
				}
				break;

			case 19:
				if (bigMissionState == 2) {
					huoji.setMoto();
				}
				break;
			}
		}

	}

	private void runReturnSelectMissionReady() {
		// One-tick hop, so the loading screen is drawn before runReturnSelectMission does its
		// work.
		setState(STATE_RETURNSELECTMISSION);
	}

	private void runReturnSelectMission() {
		// Same rebuild as enterStart plus the map images, but it ends in STATE_SELECT_MISSION so
		// the player lands on the map.
		clearAll();
		getMyImage(ImageName.IMG_BG_START_BG);
		getMyImage(ImageName.IMG_BG_START0);
		getMyImage(ImageName.IMG_BG_START1);
		getMyImage(ImageName.IMG_BG_START2);
		getMyImage(ImageName.IMG_UI_GAMENAME0);
		getMyImage(ImageName.IMG_UI_GAMENAME1);
		getMyImage(ImageName.IMG_UI_GAMENAME2);
		getMyImage(ImageName.IMG_UI_GAMENAME3);
		getMyImage(ImageName.IMG_UI_START_YUN0);
		getMyImage(ImageName.IMG_UI_START_YUN1);

		getMyImage(ImageName.IMG_UI_MAP);
		getMyImage(ImageName.IMG_UI_MAP_BAR);
		getMyImage(ImageName.IMG_UI_MAP_PASS);
		getMyImage(ImageName.IMG_UI_MAP_SELECT);
		getMyImage(ImageName.IMG_UI_MAP_UNKNOWN);

		getMyImage(ImageName.IMG_FREEREWERD);

		huoji = new Huoji(vecAdornments);
		huoji.setXY(SCREEN_WIDTH_H + scaleSizeX(220), SCREEN_HEIGHT
				- scaleSizeY(60));
		huoji.initImage();

		chushi = new Chushi(vecAdornments, huoji);
		chushi.setXY(SCREEN_WIDTH_H - scaleSizeX(350), SCREEN_HEIGHT
				- scaleSizeY(60));
		chushi.initImage();
		bg0X = SCREEN_WIDTH_H;
		bg1X = SCREEN_WIDTH * 2;
		bg2X = SCREEN_WIDTH * 4;

		buttonStartGame = new MyButton(ImageName.IMG_UI_STARTGAME,
				SCREEN_WIDTH_H, scaleSizeY(195), 3, 20);
		vecButtons.add(buttonStartGame);

		buttonHelp = new MyButton(ImageName.IMG_UI_HELP, SCREEN_WIDTH_H,
				scaleSizeY(255), 3, 20);
		vecButtons.add(buttonHelp);

		buttonAbout = new MyButton(ImageName.IMG_UI_ABOUT, SCREEN_WIDTH_H,
				scaleSizeY(315), 3, 20);
		vecButtons.add(buttonAbout);
		buttonExit = new MyButton(ImageName.IMG_UI_EXIT, SCREEN_WIDTH_H,
				scaleSizeY(375), 3, 20);
		vecButtons.add(buttonExit);
		buttonGetFree = new MyButton(ImageName.IMG_FREEREWERD, SCREEN_WIDTH
				- 120, scaleSizeY(195), 3, 20);
		vecButtons.add(buttonGetFree);

		music_play(R.raw.gamestart, true);

		setState(STATE_SELECT_MISSION);
		loadPause();
	}

	public static void setGameOver() {
		// Jumps straight to step 2: clears images and lists, calls chushi.setNull, and starts the
		// slide from off-screen right with the loss music.
		clearAll();
		setState(STATE_GAMEOVER);
		chushi.setNull();
		gameOverState = 2;
		jiX = SCREEN_WIDTH + scaleSizeX(350);
		jiY = SCREEN_HEIGHT_H;
		music_play(R.raw.gameloss, false);

		if (GameOver_FC) {
			GameOver_FC = false;
		}
	}

	private void unLockMission() {
		// Only a win on the newest unlocked mission unlocks another, and the count stops at 20.
		// With missionNum 3, winning mission 2 gives 4, while winning mission 1 leaves 3.
		if (missionIndex + 1 == missionNum && missionNum < 20) {
			missionNum++;
		}
	}

	private void runGameOver() {
		// runPlay keeps running under every game-over step; Roun(4) is called at each of the three
		// step changes, subject to its own gating.
		runPlay();
		switch (gameOverState) {
		case 0:
			if (chushi.gameOver()) {
				Roun(4);
				gameOverState = 1;
				chushi.setLoot();
				huoji.setNull();
				sound_play(R.raw.chushidaxiao);
			}
			break;
		case 1:
			if (chushi.runLoot()) {
				clearAll();
				Roun(4);
				gameOverState = 2;
				jiX = SCREEN_WIDTH + scaleSizeX(350);
				jiY = SCREEN_HEIGHT_H;
				music_play(R.raw.gameloss, false);
			}

			break;
		case 2:
			jiX -= scaleSizeX(20);
			if (jiX < SCREEN_WIDTH_H) {
				Roun(4);
				jiX = SCREEN_WIDTH_H;
				gameOverState = 3;
				try {
					// Progress is saved once the slide has finished, before step 3 starts.
					save_PlayerData();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			break;

		case 3:
			if (gameTimer % 3 == 0) {
				zhengqiFrame++;
				// zhengqiImg must be set and not empty, or this modulo fails.
				zhengqiFrame = zhengqiFrame % zhengqiImg.length;
			}
			break;
		}
	}

	private void runGameWin() {
		// Waits until huoji has run off, then scores, unlocks, moves to WIN_OVER and saves;
		// clearAll runs both before and after the state change.
		runPlay();
		if (huoji.isMoveRight()) {
			// 统计积分
			Roun(4);
			music_pause();
			sound_play(R.raw.gamewin);
			clearAll();

			calcScore();
			// 解锁下一关卡
			unLockMission();
			setState(STATE_WIN_OVER);
			clearAll();

			try {
				save_PlayerData();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/** 成绩统计 **/
	private void calcScore() {
		// myScore_all = (small + big * 10) * (1 + 0.05 * lixi_level), truncated. Example: 30
		// small, 4 big, lixi 2 gives (30 + 40) * 1.1 = 77.
		myScore_all = (int) ((myScore_small + myScore_big * 10) * (1 + lixi_level * 0.05));

	}

	/** 奖励会状态 */
	private void runBar() {
		// WAIT alternates the background every fourth tick. TOUCH steps the start button up every
		// fifth tick, then back down one frame per tick, and on reaching frame 0 starts the spin
		// through calcBar.
		switch (barState) {
		case BARSTATE_WAIT:
			if (gameTimer % 4 == 0) {
				barBgFrame++;
				barBgFrame = barBgFrame % barBgImg.length;
			}
			break;
		case BARSTATE_TOUCH:
			if (!isBarStartDown) {
				if (gameTimer % 5 == 0) {
					barStartFrame++;
				}
				if (barStartFrame > barStartImg.length - 1) {
					barStartFrame = barStartImg.length - 1;
					isBarStartDown = true;
				}
			} else {
				barStartFrame--;
				if (barStartFrame < 0) {
					barStartFrame = 0;
					isBarStartDown = false;
					barState = BARSTATE_START;
					getItemIndex = -1;
					calcBar();
				}
			}
			break;
		case BARSTATE_START:
			runBarStart();
			break;
		case BARSTATE_OVER:
			calcBarOver();
			break;
		// The list moves 18 scaled px per tick and is clamped at its end position before the state
		// changes.
		case BARSTATE_LISTITEM_MOVE_UP:
			// 物品列表上移
			barItemListY -= scaleSizeY(18);
			if (barItemListY < -getMyImage(ImageName.IMG_BAR_ITEMLIST)
					.getHeight()) {
				barItemListY = -getMyImage(ImageName.IMG_BAR_ITEMLIST)
						.getHeight();
				barState = BARSTATE_LISTITEM;
			}
			break;
		case BARSTATE_LISTITEM_MOVE_DOWN:
			barItemListY += scaleSizeY(18);
			if (barItemListY > 0) {
				barItemListY = 0;
				barState = BARSTATE_WAIT;
			}
			break;
		/************* 奖励免费处理 *************/
		case BARSTATE_READYEXIT:
			// READYEXIT waits more than 30 ticks, then resets the free flag, sets buyGameIndex 0,
			// heads back to mission select and posts the buy-game prompt.
			barExitTimer++;
			if (barExitTimer > 30) {
				barExitTimer = 0;
				buyGameIndex = 0;
				isBarFree = false;
				setState(STATE_RETURNSELECTMISSIONREADY);
				setGameMessage(MESSAGE_LTBUY_BUYGAME);
			}
			break;
		}
	}

	private void calcBarOver() {
		// WAIT is set first so the player can spin again; only a free win replaces it with
		// READYEXIT.
		barState = BARSTATE_WAIT;
		if (barSelect[0] == barSelect[1] && barSelect[0] == barSelect[2]) {
			getItemIndex = 1;
			addBarItem(barSelect[0]);
			System.out.println("得奖..");
			sound_play(R.raw.bar_getitem);
			// 直接转入购买功能
			if (isBarFree) {
				barState = BARSTATE_READYEXIT;
			}
		} else {
			getItemIndex = 0;
		}
	}

	// 添加物品
	private void addBarItem(int itemIndex) {
		// Symbols 0, 5, 6, 8 and 10 pay 1000, 100, 500, 10 and 50 gold; 1, 4, 7, 9 and 12 grant
		// vehicles; 2, 3 and 11 add one lajiao, ice or wudi. Gold prizes are not saved here.
		switch (itemIndex) {
		/************** 金币 ***************/
		// 金币
		case 0:
			myGold += 1000;

			break;
		case 5:
			myGold += 100;
			break;
		case 6:
			myGold += 500;
			break;
		case 8:
			myGold += 10;
			break;

		/************** 车 **************/
		// 摩托
		case 1:
			addYueyeMoto();
			break;
		case 4:
			addDianlvMoto();
			break;
		case 7:
			addHaleiMoto();
			break;
		case 9:
			addShatanMoto();
			break;

		case 12:
			addNormalMoto();
			break;
		/************** 功能 **************/
		// 辣椒
		case 2:
			addLajiao();
			break;
		// 冰冻
		case 3:
			addIce();
			break;
		case 10:
			// 加50金币
			myGold += 50;
			break;
		case 11:
			addWudi();
			break;
		}
	}

	// 计算转盘
	private void calcBar() {
		// Each speed is the sum of three nextInt draws bounded by 50, 10 and 300 scaled px,
		// divided by 10; a speed at or below 20 scaled px is replaced with 10 plus a draw below
		// 20.
		barSpeed[0] = (nextInt((int) scaleSizeY(50))
				+ nextInt((int) scaleSizeY(10)) + nextInt((int) scaleSizeY(300))) / 10F;
		barSpeed[1] = (nextInt((int) scaleSizeY(50))
				+ nextInt((int) scaleSizeY(10)) + nextInt((int) scaleSizeY(300))) / 10F;
		barSpeed[2] = (nextInt((int) scaleSizeY(50))
				+ nextInt((int) scaleSizeY(10)) + nextInt((int) scaleSizeY(300))) / 10F;
		// 转盘速度初始范围设定
		// 速度纠正
		for (int i = 0; i < barSpeed.length; i++) {
			if (barSpeed[i] <= scaleSizeY(20)) {
				barSpeed[i] = scaleSizeY(10) + nextInt((int) scaleSizeY(20));
			}
			System.out.println(i + ":" + barSpeed[i]);
		}
		// k picks the outcome: 1 to 499 force a miss, 500 to 719 three 8s, 720 to 839 three 10s,
		// 840 to 919 three 5s, 920 to 978 three 6s, 979 to 998 one of four rare triples (0, 3, 2,
		// 11), and 0 or 999 fully random reels.
		int k = nextInt(1000);
		// 完全不中
		if (k > 0 && k < 500) {
			System.out.println("肯定不中。。");
			// Cases 0 to 2 make exactly two reels match and redraw the third until it differs. The
			// default cases draw all three, then redraw the middle until it differs from the
			// first, so no triple can come out.
			switch (nextInt(7)) {
			// 0,0,x;
			case 0:
				barSelect[0] = barSelect[1] = nextInt(13);
				barSelect[2] = nextInt(13);
				while (barSelect[2] == barSelect[1]) {
					barSelect[2] = nextInt(13);
				}
				break;
			// x,1,1
			// 两种符号不会一样
			case 1:
				barSelect[1] = barSelect[2] = nextInt(13);
				barSelect[0] = nextInt(13);
				while (barSelect[0] == barSelect[1]) {
					barSelect[0] = nextInt(13);
				}
				break;
			// 1,x,1
			case 2:
				barSelect[0] = barSelect[2] = nextInt(13);
				barSelect[1] = nextInt(13);
				while (barSelect[1] == barSelect[0]) {
					barSelect[1] = nextInt(13);
				}
				break;
			// 完全不中
			default:
				System.out.println("不中，随机");
				for (int i = 0; i < barSelect.length; i++) {
					barSelect[i] = nextInt(13);
				}
				barSelect[1] = nextInt(13);
				while (barSelect[1] == barSelect[0]) {
					barSelect[1] = nextInt(13);
				}
				break;
			}
		} else if (k > 499 && k < 720) {
			System.out.println("中薯条。。");
			for (int i = 0; i < barSelect.length; i++) {
				barSelect[i] = 8;
			}
		} else if (k > 719 && k < 840) {
			System.out.println("中汉堡");
			for (int i = 0; i < barSelect.length; i++) {
				barSelect[i] = 10;
			}
		} else if (k > 739 && k < 920) {
			System.out.println("中啤酒");
			for (int i = 0; i < barSelect.length; i++) {
				barSelect[i] = 5;
			}
		} else if (k > 919 && k < 979) {
			System.out.println("中珍珠");
			for (int i = 0; i < barSelect.length; i++) {
				barSelect[i] = 6;
			}
		} else if (k > 978 && k < 999) {
			switch (nextInt(4)) {
			// 三个是金杯
			case 0:
				System.out.println("中金杯");
				for (int i = 0; i < barSelect.length; i++) {
					barSelect[i] = 0;
				}
				break;
			// 三个是冰冻
			case 1:
				System.out.println("中冰冻");
				for (int i = 0; i < barSelect.length; i++) {
					barSelect[i] = 3;
				}
				break;
			// 三个是辣椒
			case 2:
				System.out.println("中辣椒");
				for (int i = 0; i < barSelect.length; i++) {
					barSelect[i] = 2;
				}
				break;
			// 三个是无敌
			case 3:
				System.out.println("中无敌");
				for (int i = 0; i < barSelect.length; i++) {
					barSelect[i] = 11;
				}
				break;
			}
		} else {
			System.out.println("完全随机");
			for (int i = 0; i < barSelect.length; i++) {
				barSelect[i] = nextInt(13);
				System.out.println("barSelect:" + barSelect[i]);
			}
		}
		// 处理免费领取
		if (isBarFree) {
			// A free spin overrides all of the above with one of eight triples, each a gold or
			// item prize and none a vehicle.
			switch (nextInt(8)) {
			case 0:
				barSelect[0] = barSelect[1] = barSelect[2] = 0;
				break;
			case 1:
				barSelect[0] = barSelect[1] = barSelect[2] = 2;
				break;
			case 2:
				barSelect[0] = barSelect[1] = barSelect[2] = 3;
				break;
			case 3:
				barSelect[0] = barSelect[1] = barSelect[2] = 5;
				break;
			case 4:
				barSelect[0] = barSelect[1] = barSelect[2] = 6;
				break;
			case 5:
				barSelect[0] = barSelect[1] = barSelect[2] = 8;
				break;
			case 6:
				barSelect[0] = barSelect[1] = barSelect[2] = 10;
				break;
			case 7:
				barSelect[0] = barSelect[1] = barSelect[2] = 11;
				break;
			}
		}
	}

	// 进入挑战模式
	private void enterTiaozhanMod() {

	}

	private void runBarLoad() {
		// Fetches the bar images, then enters STATE_BAR, whose setState runs initBar, and ends the
		// loading display.
		getMyImage(ImageName.IMG_BAR_BG0);
		getMyImage(ImageName.IMG_BAR_BG1);
		getMyImage(ImageName.IMG_BAR_FREE);
		getMyImage(ImageName.IMG_BAR_GOLD);
		getMyImage(ImageName.IMG_BAR_ITEM_ALL);
		getMyImage(ImageName.IMG_BAR_ITEM_START0);
		getMyImage(ImageName.IMG_BAR_ITEM_START1);
		getMyImage(ImageName.IMG_BAR_ITEM_START2);
		getMyImage(ImageName.IMG_BAR_ITEMLIST);
		getMyImage(ImageName.IMG_BAR_LOSS);
		getMyImage(ImageName.IMG_BAR_NUM0);
		getMyImage(ImageName.IMG_BAR_NUM1);
		getMyImage(ImageName.IMG_BAR_NUM2);
		getMyImage(ImageName.IMG_BAR_NUM3);
		getMyImage(ImageName.IMG_BAR_NUM4);
		getMyImage(ImageName.IMG_BAR_NUM5);
		getMyImage(ImageName.IMG_BAR_NUM6);
		getMyImage(ImageName.IMG_BAR_NUM7);
		getMyImage(ImageName.IMG_BAR_NUM8);
		getMyImage(ImageName.IMG_BAR_NUM9);
		getMyImage(ImageName.IMG_BAR_WIN);

		setState(STATE_BAR);
		loadPause();
	}

	private void runBarLoadReady() {
		setState(STATE_BAR_LOAD);
	}

	private void runReady() {
		// While readyWaitTime is 0 the marker slides 50 scaled px left per tick. It stops at the
		// centre for 40 ticks, then slides off past -150, and the next readyIndex comes in from
		// the right.
		if (readyWaitTime == 0) {
			readyX -= scaleSizeX(50);
			if (!isCanMove) {
				if (readyX < SCREEN_WIDTH_H) {
					readyX = SCREEN_WIDTH_H;
					readyWaitTime = 40;
					isCanMove = true;
				}
			} else {
				// 可以移动，移出屏幕后换下一个
				if (readyX < -scaleSizeX(150)) {
					readyIndex++;
					readyX = SCREEN_WIDTH + scaleSizeX(150);
					isCanMove = false;
				}
			}

		}

		if (readyWaitTime > 0) {
			readyWaitTime--;
		}
	}

	private void runMissionComplete() {

	}

	private void runStartLoad1() {

		// Help images are fetched here, then enterStart builds the menu and loadPause ends the
		// loading display.
		getMyImage(ImageName.IMG_HELP_BG);
		getMyImage(ImageName.IMG_HELP_CONTROL);
		getMyImage(ImageName.IMG_HELP_FAST);
		getMyImage(ImageName.IMG_HELP_GOLD);
		getMyImage(ImageName.IMG_HELP_HP);
		getMyImage(ImageName.IMG_HELP_ICE);
		getMyImage(ImageName.IMG_HELP_JUMP);
		getMyImage(ImageName.IMG_HELP_MAP);
		getMyImage(ImageName.IMG_HELP_PAUSE);
		getMyImage(ImageName.IMG_HELP_SHOP);
		getMyImage(ImageName.IMG_HELP_XIJIN);

		enterStart();
		loadPause();
	}

	private void enterStart() {

		// Menu roles stand 220 px right and 350 px left of centre, and the buttons stack from y
		// 195 in steps of 60.
		huoji = new Huoji(vecAdornments);
		huoji.setXY(SCREEN_WIDTH_H + scaleSizeX(220), SCREEN_HEIGHT - scaleSizeY(60));
		huoji.initImage();

		chushi = new Chushi(vecAdornments, huoji);
		chushi.setXY(SCREEN_WIDTH_H - scaleSizeX(350), SCREEN_HEIGHT - scaleSizeY(60));
		chushi.initImage();

		bg0X = SCREEN_WIDTH_H;
		bg1X = SCREEN_WIDTH * 2;
		bg2X = SCREEN_WIDTH * 4;

		buttonStartGame = new MyButton(ImageName.IMG_UI_STARTGAME, SCREEN_WIDTH_H, scaleSizeY(195), 3, 20);
		vecButtons.add(buttonStartGame);
		buttonHelp = new MyButton(ImageName.IMG_UI_HELP, SCREEN_WIDTH_H, scaleSizeY(255), 3, 20);
		vecButtons.add(buttonHelp);
		buttonAbout = new MyButton(ImageName.IMG_UI_ABOUT, SCREEN_WIDTH_H, scaleSizeY(315), 3, 20);
		vecButtons.add(buttonAbout);
		buttonExit = new MyButton(ImageName.IMG_UI_EXIT, SCREEN_WIDTH_H, scaleSizeY(375), 3, 20);
		vecButtons.add(buttonExit);

		this.buttonGetFree = new MyButton(ImageName.IMG_FREEREWERD, SCREEN_WIDTH - 120, scaleSizeY(195), 3, 20);
		vecButtons.add(buttonGetFree);

		music_play(R.raw.gamestart,true);
		setState(STATE_MENU);
	}

	private void runJiaoxue() {
		// The timer restarts at 0 after each hint, so each step's wait counts from when the
		// previous hint was dismissed.
		if (isJiaoyu == 1) {
			if (missionIndex == 0) {
				switch (jiaoxueState) {
				case JXSTATE_MOVEUPDOWN:
					jiaoxueTimer++;
					if (jiaoxueTimer > 15) {
						jiaoxueTimer = 0;
						isJiaoxuePause = true;
						setState(STATE_JIAOXUE);
					}
					break;
				case JXSTATE_JUMP:
					jiaoxueTimer++;
					if (jiaoxueTimer > 80) {
						jiaoxueTimer = 0;
						isJiaoxuePause = true;
						setState(STATE_JIAOXUE);
					}
					break;
				case JXSTATE_MOVEFAST:
					jiaoxueTimer++;
					if (jiaoxueTimer > 60) {
						jiaoxueTimer = 0;
						isJiaoxuePause = true;
						setState(STATE_JIAOXUE);
					}
					break;
				case JXSTATE_ICE:
					jiaoxueTimer++;
					if (jiaoxueTimer > 90) {
						jiaoxueTimer = 0;
						isJiaoxuePause = true;
						setState(STATE_JIAOXUE);
					}
					break;
				case JXSTATE_WUDI:
					jiaoxueTimer++;
					if (jiaoxueTimer > 50) {
						jiaoxueTimer = 0;
						isJiaoxuePause = true;
						setState(STATE_JIAOXUE);
					}
					break;
				case JXSTATE_XIJIN:
					jiaoxueTimer++;
					if (jiaoxueTimer > 25) {
						jiaoxueTimer = 0;
						isJiaoxuePause = true;
						setState(STATE_JIAOXUE);
					}
					break;
				}
			}
		}
	}

	private void jiaoxueOver() {
		// Ends the tutorial flag and saves it with the rest of the progress.
		isJiaoyu = 0;

		try {
			save_PlayerData();
		} catch (IOException e1) {
			e1.printStackTrace();
		}

	}

	private void runPlay() {
		// One play tick in a fixed order: tutorial timer, scroll, effects, roles, adornments,
		// skills, UI, ambient sound, car collision and finally held controls. autoScreen runs
		// before the roles so they receive this tick's scroll speed.
		if (!isJiaoxuePause) {
			runJiaoxue();
			autoScreen();
			runEffect();

			huoji.run();
			chushi.run(screenMoveSpeedX);

			runAdornment();
			runHuojiSkill();

			runUI();

			runBgSound();

			// Collision is tested only while chushi is in its car; hitChushiCarUP is chosen when
			// huoji.hitY is greater than chushi.hitY, hitChushiCarDown otherwise, with a hit sound
			// and effect 8.
			if (chushi.isCar()) {
				if (chushi.isCarHit(huoji.hitX, huoji.hitY, huoji.hitW,
						huoji.hitH)) {
					if (huoji.hitY > chushi.hitY) {
						huoji.hitChushiCarUP();
					} else {
						huoji.hitChushiCarDown();
					}
					sound_play(R.raw.hitcar);
					addEffect((byte) 8, huoji.hitX - huoji.w / 3.0F,
							huoji.y - huoji.h);
				}
			}
			runControl();
		}
	}

	private void runBgSound() {
		// Mission 16 plays the huachuan sound every 15 ticks as ambience.
		switch (missionIndex) {
		case 16:
			if (gameTimer % 15 == 0)
				sound_play(R.raw.huachuan);
			break;
		}
	}

	private void runUI() {
		// The role icon advances every fourth tick through all 56 entries; after four distinct
		// frames it holds ICON4 for 52 steps, 208 ticks, before wrapping.
		if (gameTimer % 4 == 0) {
			uiRoleFrame++;
			uiRoleFrame %= uiRoleImg.length;
		}
		switch (missionIndex) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 5:
		case 6:
		case 7:
		case 8:
		case 10:
		case 11:
		case 12:
		case 13:
		case 15:
		case 16:
		case 17:
		case 18:
			// Progress-bar position is the scrolled distance as a fraction of MISSION_LONG, times
			// 220 scaled pixels. For example, screenMoveX = MISSION_LONG / 4 gives 55 scaled
			// pixels. Missions not listed here leave mapRateRoleX unchanged.
			mapRateRoleX = screenMoveX / (MISSION_LONG) * scaleSizeX(220);
			break;
		case 4:
		case 9:
		case 14:
			mapRateRoleX = screenMoveX / (MISSION_LONG / 2) * scaleSizeX(220);
			break;
		case 19:
			mapRateRoleX = screenMoveX / (MISSION_LONG / 3) * scaleSizeX(220);
			break;
		}

	}

	private void runHuojiSkill() {
		// While huoji's xijin is active, each type-9 adornment within one screen width of huoji in
		// x gets setGoldMove().
		if (huoji.runXijin()) {
			for (int i = 0; i < vecAdornments.size(); i++) {
				MyAdornment adornment = vecAdornments.elementAt(i);
				if (adornment.type == 9) {
					if (Math.abs(adornment.x - huoji.x) < SCREEN_WIDTH) {
						adornment.setGoldMove();
					}
				}
			}
		}

		// The xijin cooldown counts whole wall-clock seconds, not ticks. It only runs while the
		// timer is below xijinCanUseTime, and since initData() starts the timer there, counting is
		// off until useXijin() sets it back to 0.
		if (xijinCanUseTimer < xijinCanUseTime) {
			if (isOneSecond) {
				oneSecondTime = System.currentTimeMillis();
				isOneSecond = false;
			}
			if (System.currentTimeMillis() - oneSecondTime > 1000) {
				xijinCanUseTimer++;
				isOneSecond = true;
			}
		}

	}

	private void runControl() {
		// Held up or down moves huoji each tick, except in STATE_GAMEWIN.
		if (state != STATE_GAMEWIN) {
			if (isTouchUp[0] || isTouchUp[1]) {
				huoji.controlMoveUP();
			}
			if (isTouchDown[0] || isTouchDown[1]) {
				huoji.controlMoveDown();
			}
		}
	}

	private void runAdornment() {
		// New groups are added before removal and running, so fresh adornments move on this tick.
		// The removal loop steps i back after each removal so the next element is not skipped.
		addAdornmentGroup();
		for (int i = 0; i < vecAdornments.size(); i++) {
			MyAdornment adornment = vecAdornments.elementAt(i);
			if (adornment.canRemove()) {
				vecAdornments.removeElementAt(i--);
			}
		}

		for (int i = 0; i < vecAdornments.size(); i++) {
			MyAdornment adornment = vecAdornments.elementAt(i);
			adornment.run(screenMoveSpeedX);
		}
	}

	// a new group of adornments is added every three screen widths
	private void addAdornmentGroup() {
		int tempSelect;
		// Block number is floor(screenMoveX / (3 * SCREEN_WIDTH)); with SCREEN_WIDTH 800 and
		// screenMoveX 5000 it is 2. Each builder stores the new block first, so a block gets one
		// group.
		if ((int) (screenMoveX / (SCREEN_WIDTH * 3)) > addAdornmentIndex) {
			switch (missionIndex) {
			case 4:
				mission4_ado();
				break;
			case 7:
				mission7_ado();
				break;
			case 9:
				mission9_ado();
				break;
			case 14:
				mission14_ado();
				break;
			case 19:
				mission19_ado();
				break;
			default:
				// Default missions add one of four background sets, one collision set and one item
				// set, all shifted one screen width right so they enter from off screen. Item
				// types 9 and 10 are kept when nextInt(100) is below 50 + 10 * addGoldRate_level,
				// 80 at level 3.
				addAdornmentIndex = (int) (screenMoveX / (SCREEN_WIDTH * 3));
				tempSelect = nextInt(4);
				System.out.println("地图背景选择：" + tempSelect);
				for (int i = 0; i < Data_mapbg.MAP_DATA_BG[missionIndex][tempSelect].length; i++) {
					addAdornment(
							(int) Data_mapbg.MAP_DATA_BG[missionIndex][tempSelect][i][2],
							Data_mapbg.MAP_DATA_BG[missionIndex][tempSelect][i][0]
									+ SCREEN_WIDTH,
							Data_mapbg.MAP_DATA_BG[missionIndex][tempSelect][i][1]);
				}
				tempSelect = nextInt(Data.MAP_DATA_ADO[missionIndex].length);
				System.out.println("碰撞装饰物选择：" + tempSelect);
				for (int i = 0; i < Data.MAP_DATA_ADO[missionIndex][tempSelect].length; i++) {
					addAdornment(
							(int) Data.MAP_DATA_ADO[missionIndex][tempSelect][i][2],
							Data.MAP_DATA_ADO[missionIndex][tempSelect][i][0]
									+ SCREEN_WIDTH,
							Data.MAP_DATA_ADO[missionIndex][tempSelect][i][1]);
				}
				tempSelect = nextInt(Data.MAP_DATA_ITEM[missionIndex].length);
				System.out.println("地上物品选择：" + tempSelect);
				for (int i = 0; i < Data.MAP_DATA_ITEM[missionIndex][tempSelect].length; i++) {
					if ((int) Data.MAP_DATA_ITEM[missionIndex][tempSelect][i][2] == 9
							|| (int) Data.MAP_DATA_ITEM[missionIndex][tempSelect][i][2] == 10) {
						if (nextInt(100) < addGoldRate_level * 10 + ADD_GOLD_RATE) {
							addAdornment(
									(int) Data.MAP_DATA_ITEM[missionIndex][tempSelect][i][2],
									Data.MAP_DATA_ITEM[missionIndex][tempSelect][i][0]
											+ SCREEN_WIDTH,
									Data.MAP_DATA_ITEM[missionIndex][tempSelect][i][1],
									(int) Data.MAP_DATA_ITEM[missionIndex][tempSelect][i][3]);
						}
					} else {
						addAdornment(
								(int) Data.MAP_DATA_ITEM[missionIndex][tempSelect][i][2],
								Data.MAP_DATA_ITEM[missionIndex][tempSelect][i][0]
										+ SCREEN_WIDTH,
								Data.MAP_DATA_ITEM[missionIndex][tempSelect][i][1],
								(int) Data.MAP_DATA_ITEM[missionIndex][tempSelect][i][3]);
					}
				}
				sortAdornment();
				break;
			}
		}

		// These extras run on every tick whether or not a group was added; mission 7 uses
		// mission5_ado, and mission 8 runs two spawners.
		switch (missionIndex) {
		case 4:
			mission4_otherAdo();
			break;
		case 6:
			mission6_ado();
			break;
		case 7:
			mission5_ado();
			break;
		case 8:
			mission8_otherAdo();
			mission6_ado();
			break;
		case 9:
			mission9_otherAdo();
			break;
		case 10:
		case 11:
			mission10_ado();
			break;
		case 13:
			mission13_ado();
			break;
		case 14:
			mission14_otherAdo();
			break;
		case 17:
			mission17_otherAdo();
			break;
		default:
			break;
		}
	}

	private void mission8_otherAdo() {
		// Every 300 ticks one adornment of type 63 or 64, each with the cairun sound.
		switch (gameTimer) {
		default:
			if (gameTimer % 300 == 0) {
				switch (nextInt(2)) {
				case 0:
					addAdornment(64);
					sound_play(R.raw.cairun);
					break;
				case 1:
					addAdornment(63);
					sound_play(R.raw.cairun);
					break;
				}
			}
			break;
		}
	}

	private void mission9_otherAdoStage0() {
		// Every 300 ticks type 64 with the cairun sound, every 400 ticks type 30, and every 150
		// ticks a two-in-three chance of type 57 at the right edge within 40 px of the bottom.
		switch (gameTimer) {
		default:
			if (gameTimer % 300 == 0) {
				addAdornment(64);
				sound_play(R.raw.cairun);
			}
			if (gameTimer % 400 == 0) {
				addAdornment(30);
			}
			if (gameTimer % 150 == 0) {
				if (nextInt(3) < 2) {
					addAdornment(
							57,
							SCREEN_WIDTH,
							SCREEN_HEIGHT - scaleSizeY(40)
									+ nextInt((int) scaleSizeY(40)));
				}
			}
			break;
		}
	}

	private void mission17_otherAdo() {
		// One adornment of type 58, 59 or 60 per screen width scrolled, at a random x in the next
		// screen and fixed y 340.
		if ((int) (screenMoveX / (SCREEN_WIDTH)) > addOtherAdo) {
			addOtherAdo = (int) (screenMoveX / (SCREEN_WIDTH));
			int type = 0;
			switch (nextInt(3)) {
			case 0:
				type = 58;
				break;
			case 1:
				type = 59;
				break;
			case 2:
				type = 60;
				break;
			}
			addAdornment(type, nextInt(SCREEN_WIDTH) + SCREEN_WIDTH,
					scaleSizeY(340));
		}

	}

	private void mission9_otherAdo() {
		// Stage 0 uses its own spawner, stage 1 reuses mission5_ado, the spawner mission 7 also
		// uses.
		switch (bigMissionState) {
		case 0:
			mission9_otherAdoStage0();
			break;
		case 1:
			mission5_ado();
			break;
		}
	}

	private void mission19_ado() {
		// Stages 0 to 2 read Data rows 16, 17 and 18; the rest follows the same group recipe as
		// the default case of addAdornmentGroup.
		switch (bigMissionState) {
		case 0:
			bigMissionIndex = 16;
			break;
		case 1:
			bigMissionIndex = 17;
			break;
		case 2:
			bigMissionIndex = 18;
			break;
		}
		int tempSelect;

		addAdornmentIndex = (int) (screenMoveX / (SCREEN_WIDTH * 3));
		tempSelect = nextInt(4);
		for (int i = 0; i < Data_mapbg.MAP_DATA_BG[bigMissionIndex][tempSelect].length; i++) {
			addAdornment(
					(int) Data_mapbg.MAP_DATA_BG[bigMissionIndex][tempSelect][i][2],
					Data_mapbg.MAP_DATA_BG[bigMissionIndex][tempSelect][i][0]
							+ SCREEN_WIDTH,
					Data_mapbg.MAP_DATA_BG[bigMissionIndex][tempSelect][i][1]);
		}
		tempSelect = nextInt(Data.MAP_DATA_ADO[bigMissionIndex].length);
		for (int i = 0; i < Data.MAP_DATA_ADO[bigMissionIndex][tempSelect].length; i++) {
			addAdornment(
					(int) Data.MAP_DATA_ADO[bigMissionIndex][tempSelect][i][2],
					Data.MAP_DATA_ADO[bigMissionIndex][tempSelect][i][0]
							+ SCREEN_WIDTH,
					Data.MAP_DATA_ADO[bigMissionIndex][tempSelect][i][1]);
		}
		tempSelect = nextInt(Data.MAP_DATA_ITEM[bigMissionIndex].length);
		for (int i = 0; i < Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect].length; i++) {
			if ((int) Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][2] == 9
					|| (int) Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][2] == 10) {
				if (nextInt(100) < addGoldRate_level * 10 + ADD_GOLD_RATE) {
					addAdornment(
							(int) Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][2],
							Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][0]
									+ SCREEN_WIDTH,
							Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][1],
							(int) Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][3]);
				}
			} else {
				addAdornment(
						(int) Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][2],
						Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][0]
								+ SCREEN_WIDTH,
						Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][1],
						(int) Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][3]);
			}
		}
		sortAdornment();

	}

	private void mission4_otherAdo() {
		// Every 150 ticks one adornment of type 39 or 40; missions 10 and 11 use the same pattern
		// through mission10_ado.
		if (gameTimer % 150 == 0) {
			switch (nextInt(2)) {
			case 0:
				addAdornment(39);
				break;
			case 1:
				addAdornment(40);
				break;
			}
		}
	}

	private void mission9_ado() {
		// Stage 0 reads Data row 8 and stage 1 row 5, then builds the group as the other
		// multi-stage missions do.
		switch (bigMissionState) {
		case 0:
			bigMissionIndex = 8;
			break;
		case 1:
			bigMissionIndex = 5;
			break;
		}
		int tempSelect;

		addAdornmentIndex = (int) (screenMoveX / (SCREEN_WIDTH * 3));
		tempSelect = nextInt(4);
		for (int i = 0; i < Data_mapbg.MAP_DATA_BG[bigMissionIndex][tempSelect].length; i++) {
			addAdornment(
					(int) Data_mapbg.MAP_DATA_BG[bigMissionIndex][tempSelect][i][2],
					Data_mapbg.MAP_DATA_BG[bigMissionIndex][tempSelect][i][0]
							+ SCREEN_WIDTH,
					Data_mapbg.MAP_DATA_BG[bigMissionIndex][tempSelect][i][1]);
		}
		tempSelect = nextInt(Data.MAP_DATA_ADO[bigMissionIndex].length);
		for (int i = 0; i < Data.MAP_DATA_ADO[bigMissionIndex][tempSelect].length; i++) {
			addAdornment(
					(int) Data.MAP_DATA_ADO[bigMissionIndex][tempSelect][i][2],
					Data.MAP_DATA_ADO[bigMissionIndex][tempSelect][i][0]
							+ SCREEN_WIDTH,
					Data.MAP_DATA_ADO[bigMissionIndex][tempSelect][i][1]);
		}
		for (int i = 0; i < Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect].length; i++) {
			if ((int) Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][2] == 9
					|| (int) Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][2] == 10) {
				if (nextInt(100) < addGoldRate_level * 10 + ADD_GOLD_RATE) {
					addAdornment(
							(int) Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][2],
							Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][0]
									+ SCREEN_WIDTH,
							Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][1],
							(int) Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][3]);
				}
			} else {
				addAdornment(
						(int) Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][2],
						Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][0]
								+ SCREEN_WIDTH,
						Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][1],
						(int) Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][3]);
			}
		}
		sortAdornment();

	}

	private void mission14_otherAdo() {
		// Every 70 ticks one of four types, 30, 31, 39 or 40, chosen by two nested two-way draws.
		if (gameTimer % 70 == 0) {
			switch (nextInt(2)) {
			case 0:
				switch (nextInt(2)) {
				case 0:
					addAdornment(30);
					break;
				case 1:
					addAdornment(31);
					break;
				}
				break;
			case 1:
				switch (nextInt(2)) {
				case 0:
					addAdornment(39);
					break;
				case 1:
					addAdornment(40);
					break;
				}
				break;
			}
		}
	}
	/**
	 * Speed applied this tick, set from huoji.getSpeed() in autoScreen and runMenu and passed to
	 * chushi, adornments and effects so the whole scene scrolls by the same amount.
	 */
	private float screenMoveSpeedX = 0;

	/** 进度 */
	public static int bigMissionState = 0;

	private void mission14_ado() {
		// Stage 0 reads Data row 12 and stage 1 row 13.
		switch (bigMissionState) {
		case 0:
			bigMissionIndex = 12;
			break;
		case 1:
			bigMissionIndex = 13;
			break;
		}

		addAdornmentIndex = (int) (screenMoveX / (SCREEN_WIDTH * 3));

		int tempSelect = nextInt(4);
		for (int i = 0; i < Data_mapbg.MAP_DATA_BG[bigMissionIndex][tempSelect].length; i++) {
			// 不用标签
			addAdornment((int) Data_mapbg.MAP_DATA_BG[bigMissionIndex][tempSelect][i][2],
					Data_mapbg.MAP_DATA_BG[bigMissionIndex][tempSelect][i][0] + SCREEN_WIDTH,
					Data_mapbg.MAP_DATA_BG[bigMissionIndex][tempSelect][i][1]);
		}

		tempSelect = nextInt(Data.MAP_DATA_ADO[bigMissionIndex].length);
		for (int i = 0; i < Data.MAP_DATA_ADO[bigMissionIndex][tempSelect].length; i++) {
			// 不用标签
			addAdornment((int) Data.MAP_DATA_ADO[bigMissionIndex][tempSelect][i][2],
					Data.MAP_DATA_ADO[bigMissionIndex][tempSelect][i][0] + SCREEN_WIDTH,
					Data.MAP_DATA_ADO[bigMissionIndex][tempSelect][i][1]);
		}

		for (int i = 0; i < Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect].length; i++) {
			if ((int) Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][2] != 9
					&& (int) Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][2] != 10) {
				addAdornment((int) Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][2],
						Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][0] + SCREEN_WIDTH,
						Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][1],
						(int) Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][3]);
			} else {
				int rate = ADD_GOLD_RATE + addGoldRate_level * 10;
				if (nextInt(100) < rate) {
					addAdornment((int) Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][2],
							Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][0] + SCREEN_WIDTH,
							Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][1],
							(int) Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][3]);
				}
			}
		}

		sortAdornment();
	}

	private void mission13_ado() {

		// Same four-way choice as mission14_otherAdo, every 100 ticks instead of 70.
		if (gameTimer % 100 == 0) {
			switch (nextInt(2)) {
			case 0: {
				switch (nextInt(2)) {
				case 0:
					addAdornment(30);
					break;
				case 1:
					addAdornment(31);
					break;
				}
				break;
			}
			case 1: {
				switch (nextInt(2)) {
				case 0:
					addAdornment(39);
					break;
				case 1:
					addAdornment(40);
					break;
				}
				break;
			}
			}
		}
	}

	private void mission10_ado() {

		if (gameTimer % 150 == 0) {
			switch (nextInt(2)) {
			case 0:
				addAdornment(39);
				break;
			case 1:
				addAdornment(40);
				break;
			}
		}
	}

	private void mission7_ado() {
		// Always reads Data row 5, so mission 7 uses mission 5's layouts as well as its painter.
		addAdornmentIndex = (int) (screenMoveX / (SCREEN_WIDTH * 3));

		int tempSelect = nextInt(4);
		for (int i = 0; i < Data_mapbg.MAP_DATA_BG[5][tempSelect].length; i++) {
			// 不用标签
			addAdornment((int) Data_mapbg.MAP_DATA_BG[5][tempSelect][i][2],
					Data_mapbg.MAP_DATA_BG[5][tempSelect][i][0] + SCREEN_WIDTH,
					Data_mapbg.MAP_DATA_BG[5][tempSelect][i][1]);
		}

		tempSelect = nextInt(Data.MAP_DATA_ADO[5].length);
		for (int i = 0; i < Data.MAP_DATA_ADO[5][tempSelect].length; i++) {
			// 不用标签
			addAdornment((int) Data.MAP_DATA_ADO[5][tempSelect][i][2],
					Data.MAP_DATA_ADO[5][tempSelect][i][0] + SCREEN_WIDTH,
					Data.MAP_DATA_ADO[5][tempSelect][i][1]);
		}

		for (int i = 0; i < Data.MAP_DATA_ITEM[5][tempSelect].length; i++) {
			if ((int) Data.MAP_DATA_ITEM[5][tempSelect][i][2] != 9
					&& (int) Data.MAP_DATA_ITEM[5][tempSelect][i][2] != 10) {
				addAdornment((int) Data.MAP_DATA_ITEM[5][tempSelect][i][2],
						Data.MAP_DATA_ITEM[5][tempSelect][i][0] + SCREEN_WIDTH,
						Data.MAP_DATA_ITEM[5][tempSelect][i][1],
						(int) Data.MAP_DATA_ITEM[5][tempSelect][i][3]);
			} else {
				int rate = ADD_GOLD_RATE + addGoldRate_level * 10;
				if (nextInt(100) < rate) {
					addAdornment((int) Data.MAP_DATA_ITEM[5][tempSelect][i][2],
							Data.MAP_DATA_ITEM[5][tempSelect][i][0] + SCREEN_WIDTH,
							Data.MAP_DATA_ITEM[5][tempSelect][i][1],
							(int) Data.MAP_DATA_ITEM[5][tempSelect][i][3]);
				}
			}
		}

		sortAdornment();
	}

	private void mission6_ado() {
		// Every 400 ticks type 30 or 31; every 150 ticks a two-in-three chance of type 57 at the
		// right edge, within 40 scaled px of the bottom. Mission 8 runs this too.
		if (gameTimer % 400 == 0) {
			switch (nextInt(2)) {
			case 0:
				addAdornment(30);
				break;
			case 1:
				addAdornment(31);
				break;
			}
		}

		if (gameTimer % (150) == 0) {
			if (nextInt(3) < 2) {
				addAdornment(57, SCREEN_WIDTH, SCREEN_HEIGHT - scaleSizeY(40) + nextInt((int) scaleSizeY(40)));
			}

		}
	}

	private void mission5_ado() {

		// Every 300 ticks type 25 or 26, each with the cairun sound.
		if (gameTimer % 300 == 0) {
			switch (nextInt(2)) {
			case 0:
				addAdornment(26);
				sound_play(R.raw.cairun);
				break;
			case 1:
				addAdornment(25);
				sound_play(R.raw.cairun);
				break;
			}
		}
	}

	private void addAdornment(int type) {
		// The adornment is placed by its own constructor; the timed spawners use this form.
		vecAdornments.add(new MyAdornment(type, huoji));
	}

	private void mission4_ado() {
		// Stage 0 reads Data row 3 and stage 1 row 1.
		switch (bigMissionState) {
		case 0:
			bigMissionIndex = 3;
			break;
		case 1:
			bigMissionIndex = 1;
			break;
		}

		addAdornmentIndex = (int) (screenMoveX / (SCREEN_WIDTH * 3));

		int tempSelect = nextInt(4);
		for (int i = 0; i < Data_mapbg.MAP_DATA_BG[bigMissionIndex][tempSelect].length; i++) {
			// 不用标签
			addAdornment((int) Data_mapbg.MAP_DATA_BG[bigMissionIndex][tempSelect][i][2],
					Data_mapbg.MAP_DATA_BG[bigMissionIndex][tempSelect][i][0] + SCREEN_WIDTH,
					Data_mapbg.MAP_DATA_BG[bigMissionIndex][tempSelect][i][1]);
		}

		tempSelect = nextInt(Data.MAP_DATA_ADO[bigMissionIndex].length);
		for (int i = 0; i < Data.MAP_DATA_ADO[bigMissionIndex][tempSelect].length; i++) {
			// 不用标签
			addAdornment((int) Data.MAP_DATA_ADO[bigMissionIndex][tempSelect][i][2],
					Data.MAP_DATA_ADO[bigMissionIndex][tempSelect][i][0] + SCREEN_WIDTH,
					Data.MAP_DATA_ADO[bigMissionIndex][tempSelect][i][1]);
		}

		for (int i = 0; i < Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect].length; i++) {
			if ((int) Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][2] != 9
					&& (int) Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][2] != 10) {
				addAdornment((int) Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][2],
						Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][0] + SCREEN_WIDTH,
						Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][1],
						(int) Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][3]);
			} else {
				int rate = ADD_GOLD_RATE + addGoldRate_level * 10;
				if (nextInt(100) < rate) {
					addAdornment((int) Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][2],
							Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][0] + SCREEN_WIDTH,
							Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][1],
							(int) Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][3]);
				}
			}
		}

		sortAdornment();
	}

	private void addAdornment(int type, float x, float y, int onType) {
		// Type 9 is moved 50 left and 15 down from its table position; other types use the
		// position as given.
		MyAdornment adornment = new MyAdornment(type, huoji);
		if (type == 9) {
			adornment.setXY(x - scaleSizeX(50), scaleSizeY(15) + y);
		} else {
			adornment.setXY(x, y);
		}
		// onType -1 means the table gave none, so setOnType is skipped.
		if (onType != -1) {
			adornment.setOnType(onType);
		}
		vecAdornments.add(adornment);
	}

	private void sortAdornment() {
		// Exchange sort to ascending y, ties ordered by descending x. Example: (10, 5), (20, 5),
		// (0, 2) ends as (0, 2), (20, 5), (10, 5).
		for (int i = 0; i < vecAdornments.size(); i++) {
			for (int j = vecAdornments.size() - 1; j > i; j--) {
				if (vecAdornments.elementAt(i).y > vecAdornments.elementAt(j).y) {
					MyAdornment tempAdor = vecAdornments.elementAt(i);
					vecAdornments.setElementAt(vecAdornments.elementAt(j), i);
					vecAdornments.setElementAt(tempAdor, j);
				}
				if (vecAdornments.elementAt(i).y == vecAdornments.elementAt(j).y) {
					if (vecAdornments.elementAt(i).x < vecAdornments.elementAt(j).x) {
						MyAdornment tempAdor = vecAdornments.elementAt(i);
						vecAdornments.setElementAt(vecAdornments.elementAt(j), i);
						vecAdornments.setElementAt(tempAdor, j);
					}
				}
			}
		}
	}

	private void addAdornment(int type, float x, float y) {
		MyAdornment adornment = new MyAdornment(type, huoji);
		adornment.setXY(x, y);
		vecAdornments.add(adornment);
	}

	private void runEffect() {

		// Finished effects are removed first, then the rest run.
		for (int i = 0; i < vecEffects.size(); i++) {
			Effect effect = vecEffects.elementAt(i);
			if (effect.canRemove())
				vecEffects.removeElementAt(i--);
		}
		for (int i = 0; i < vecEffects.size(); i++) {
			Effect effect = vecEffects.elementAt(i);
			effect.run(screenMoveSpeedX, huoji);
			// Type 0 is removed when it touches huoji and calls hitCaidao. Type 2 is not removed,
			// so it can hit huoji and chushi on several ticks while they overlap.
			switch (effect.getType()) {
			case 0:
				if (effect.isAdoHit(huoji.hitX, huoji.hitY, huoji.hitW, huoji.hitH)) {
					effect.setRemove();
					huoji.hitCaidao();
				}
				break;
			case 2:
				if (effect.isAdoHit(huoji.hitX, huoji.hitY, huoji.hitW, huoji.hitH)) {
					huoji.hitGuntong();
				}
				if (effect.isAdoHit(chushi.hitX, chushi.hitY, chushi.hitW, chushi.hitH)) {
					chushi.beHitAdo();
				}
				break;
			}

		}
	}

	private void runCG() {
	}

	private void runPlay_load() {
		// hp is refilled before the loader runs; missions 5 and 7 share loadMission5. Each loader
		// ends in enterPlayer, which switches to STATE_PLAY, and loadPause stops the loading
		// display.
		hp = maxHp_level * 3 + 10;

		switch (missionIndex) {
		case 0:
			loadMission0();
			break;
		case 1:
			loadMission1();
			break;
		case 2:
			loadMission2();
			break;
		case 3:
			loadMission3();
			break;
		case 4:
			loadMission4();
			break;
		case 5:
		case 7:
			loadMission5();
			break;
		case 6:
			loadMission6();
			break;
		case 8:
			loadMission8();
			break;
		case 9:
			loadMission9();
			break;
		case 10:
			loadMission10();
			break;
		case 11:
			loadMission11();
			break;
		case 12:
			loadMission12();
			break;
		case 13:
			loadMission13();
			break;
		case 14:
			loadMission14();
			break;
		case 15:
			loadMission15();
			break;
		case 16:
			loadMission16();
			break;
		case 17:
			loadMission17();
			break;
		case 18:
			loadMission18();
			break;
		case 19:
			loadMission19();
			break;
		}
		loadPause();
	}

	private void loadMission19() {
		// Loads the images for all three stages up front, then starts with huoji.setShip and
		// chushi.setFly.
		clearAll();
		initUI();
		getMyImage(ImageName.IMG_BG_MISSION15_BG);
		getMyImage(ImageName.IMG_BG_MISSION15_BG1);
		getMyImage(ImageName.IMG_BG_MAN);
		getMyImage(ImageName.IMG_BG_WOMAN);
		getMyImage(ImageName.IMG_BG_YESHU);
		getMyImage(ImageName.IMG_BG_YIZI);
		getMyImage(ImageName.IMG_BG_CAOPENG);

		getMyImage(ImageName.IMG_BG_LANFANCHUAN);
		getMyImage(ImageName.IMG_BG_LUNTAI);
		getMyImage(ImageName.IMG_BG_DASHUIKEN);
		getMyImage(ImageName.IMG_BG_ZHONGSHUIKEN);
		getMyImage(ImageName.IMG_BG_XIAOSHUIKEN);
		getMyImage(ImageName.IMG_BG_SHUITAN);
		getMyImage(ImageName.IMG_ROLE_JI_HUACHUAN0);
		getMyImage(ImageName.IMG_ROLE_JI_HUACHUAN1);
		getMyImage(ImageName.IMG_ROLE_JI_HUACHUAN2);
		getMyImage(ImageName.IMG_ROLE_JI_HUACHUAN3);
		getMyImage(ImageName.IMG_ROLE_JI_HUACHUAN4);
		getMyImage(ImageName.IMG_ROLE_JI_HUACHUAN5);
		getMyImage(ImageName.IMG_ROLE_CHU_FLY0);
		getMyImage(ImageName.IMG_ROLE_CHU_FLY1);
		getMyImage(ImageName.IMG_ROLE_CHU_FLY2);
		getMyImage(ImageName.IMG_ROLE_CHU_FLY3);
		getMyImage(ImageName.IMG_MOTO_SHATAN_RUN0);
		getMyImage(ImageName.IMG_MOTO_SHATAN_RUN1);
		getMyImage(ImageName.IMG_MOTO_SHATAN_RUN2);
		getMyImage(ImageName.IMG_MOTO_SHATAN_RUN3);
		getMyImage(ImageName.IMG_MOTO_SHATAN_JUMP0);
		getMyImage(ImageName.IMG_MOTO_SHATAN_JUMP1);
		getMyImage(ImageName.IMG_MOTO_SHATAN_JUMP2);
		getMyImage(ImageName.IMG_MOTO_SHATAN_JUMP3);
		enterPlayer();
		huoji.setShip();
		chushi.setFly();
	}

	private void loadMission16() {
		clearAll();
		initUI();
		getMyImage(ImageName.IMG_BG_MISSION15_BG);
		getMyImage(ImageName.IMG_ROLE_JI_HUACHUAN0);
		getMyImage(ImageName.IMG_ROLE_JI_HUACHUAN1);
		getMyImage(ImageName.IMG_ROLE_JI_HUACHUAN2);
		getMyImage(ImageName.IMG_ROLE_JI_HUACHUAN3);
		getMyImage(ImageName.IMG_ROLE_JI_HUACHUAN4);
		getMyImage(ImageName.IMG_ROLE_JI_HUACHUAN5);
		getMyImage(ImageName.IMG_ROLE_CHU_FLY0);
		getMyImage(ImageName.IMG_ROLE_CHU_FLY1);
		getMyImage(ImageName.IMG_ROLE_CHU_FLY2);
		getMyImage(ImageName.IMG_ROLE_CHU_FLY3);
		enterPlayer();
		huoji.setShip();
		chushi.setFly();
	}

	private void loadMission9() {
		clearAll();
		initUI();
		getMyImage(ImageName.IMG_BG_MISSION5_BG);
		getMyImage(ImageName.IMG_BG_HONGQIANG);
		getMyImage(ImageName.IMG_BG_HUATAN);
		getMyImage(ImageName.IMG_BG_DIANXIANGANG);
		getMyImage(ImageName.IMG_BG_FANGZI);
		getMyImage(ImageName.IMG_BG_LAJITONG);
		getMyImage(ImageName.IMG_BG_DIANHUATING);
		getMyImage(ImageName.IMG_BG_SHAOJIGONG);

		getMyImage(ImageName.IMG_BG_MISSION5_BG);
		getMyImage(ImageName.IMG_BG_DIANXIANGANG);
		getMyImage(ImageName.IMG_BG_DIANHUATING);
		getMyImage(ImageName.IMG_BG_FANGZHUANGQIANG);

		enterPlayer();
		initRoleNormalImg();
	}

	private void loadMission18() {
		clearAll();
		initUI();
		getMyImage(ImageName.IMG_BG_MISSION15_BG);
		getMyImage(ImageName.IMG_BG_MISSION15_BG1);
		getMyImage(ImageName.IMG_BG_MAN);
		getMyImage(ImageName.IMG_BG_WOMAN);
		getMyImage(ImageName.IMG_BG_YESHU);
		getMyImage(ImageName.IMG_BG_YIZI);
		getMyImage(ImageName.IMG_BG_CAOPENG);

		getMyImage(ImageName.IMG_BG_LANFANCHUAN);
		getMyImage(ImageName.IMG_BG_LUNTAI);
		getMyImage(ImageName.IMG_BG_DASHUIKEN);
		getMyImage(ImageName.IMG_BG_ZHONGSHUIKEN);
		getMyImage(ImageName.IMG_BG_XIAOSHUIKEN);
		getMyImage(ImageName.IMG_BG_SHUITAN);

		enterPlayer();
		// Only this loader puts huoji on the motorbike (mission 19 does it at stage 2), and it loads
		// no normal role images.
		huoji.setMoto();
	}

	private void loadMission17() {
		clearAll();
		initUI();
		getMyImage(ImageName.IMG_BG_MISSION15_BG);
		getMyImage(ImageName.IMG_BG_MISSION15_BG1);
		getMyImage(ImageName.IMG_BG_MAN);
		getMyImage(ImageName.IMG_BG_WOMAN);
		getMyImage(ImageName.IMG_BG_YESHU);
		getMyImage(ImageName.IMG_BG_YIZI);
		getMyImage(ImageName.IMG_BG_CAOPENG);

		getMyImage(ImageName.IMG_BG_LANFANCHUAN);
		getMyImage(ImageName.IMG_BG_LUNTAI);
		getMyImage(ImageName.IMG_BG_DASHUIKEN);
		getMyImage(ImageName.IMG_BG_ZHONGSHUIKEN);
		getMyImage(ImageName.IMG_BG_XIAOSHUIKEN);
		getMyImage(ImageName.IMG_BG_SHUITAN);

		enterPlayer();
		initRoleNormalImg();
	}

	private void loadMission15() {
		clearAll();
		initUI();
		getMyImage(ImageName.IMG_BG_MISSION15_BG);
		getMyImage(ImageName.IMG_BG_MISSION15_BG1);
		getMyImage(ImageName.IMG_BG_MAN);
		getMyImage(ImageName.IMG_BG_WOMAN);
		getMyImage(ImageName.IMG_BG_YESHU);
		getMyImage(ImageName.IMG_BG_YIZI);
		getMyImage(ImageName.IMG_BG_CAOPENG);

		getMyImage(ImageName.IMG_BG_LANFANCHUAN);
		getMyImage(ImageName.IMG_BG_LUNTAI);

		enterPlayer();
		initRoleNormalImg();
	}

	private void loadMission14() {
		clearAll();
		initUI();
		getMyImage(ImageName.IMG_BG_MISSION11_BG1);
		getMyImage(ImageName.IMG_BG_HUADUO);
		getMyImage(ImageName.IMG_BG_DIANTI);
		getMyImage(ImageName.IMG_BG_DIANTIANNIU);
		getMyImage(ImageName.IMG_BG_ZHUZI);
		getMyImage(ImageName.IMG_BG_CHUANGHU);
		enterPlayer();
		initRoleNormalImg();
	}

	/**
	 * state, missionIndex, isPause, huoji and chushi are static, so static helpers such as
	 * setGameOver, buySpawn and gamePause reach the current game without an instance.
	 */
	private static byte state=STATE_MENU;
	//当前触发任务编号
	public static int missionIndex=0;
	private static boolean isPause=false;
	public static Huoji huoji=null;
	private static Chushi chushi=null;
	
	private void loadMission13(){
		clearAll();
		//初始化UI
		initUI();
		//背景
		getMyImage(ImageName.IMG_BG_MISSION11_BG1);
		getMyImage(ImageName.IMG_BG_HUADUO);
		getMyImage(ImageName.IMG_BG_DIANTI);
		getMyImage(ImageName.IMG_BG_DIANTIANNIU);
		getMyImage(ImageName.IMG_BG_ZHUZI);
		getMyImage(ImageName.IMG_BG_CHUANGHU);
		getMyImage(ImageName.IMG_BG_MISSION11_BG0);
		getMyImage(ImageName.IMG_BG_HUADUO);
		getMyImage(ImageName.IMG_BG_ZUPBIANCHUANGLIAN);
		getMyImage(ImageName.IMG_BG_YOUBIANCHUANGLIAN);
		getMyImage(ImageName.IMG_BG_ZHUZI);
		getMyImage(ImageName.IMG_BG_CHUANGHU);
		enterPlayer();
		//加载主角图片
		initRoleNormalImg();
	}
	
	private void loadMission12(){
		clearAll();
		//初始化UI
		initUI();
		//背景
		getMyImage(ImageName.IMG_BG_MISSION11_BG0);
		getMyImage(ImageName.IMG_BG_HUADUO);
		getMyImage(ImageName.IMG_BG_ZUPBIANCHUANGLIAN);
		getMyImage(ImageName.IMG_BG_YOUBIANCHUANGLIAN);
		getMyImage(ImageName.IMG_BG_ZHUZI);
		getMyImage(ImageName.IMG_BG_CHUANGHU);
		enterPlayer();
		//加载主角图片
		initRoleNormalImg();
	}
	
	private void loadMission11(){
		clearAll();
		//初始化UI
		initUI();
		//背景
		getMyImage(ImageName.IMG_BG_MISSION11_BG1);
		getMyImage(ImageName.IMG_BG_HUADUO);
		getMyImage(ImageName.IMG_BG_DIANTI);
		getMyImage(ImageName.IMG_BG_DIANTIANNIU);
		getMyImage(ImageName.IMG_BG_ZHUZI);
		enterPlayer();
		//加载主角图片
		initRoleNormalImg();
	}
	
	private void loadMission10(){
		clearAll();
		//初始化UI
		initUI();
		//背景
		getMyImage(ImageName.IMG_BG_MISSION11_BG0);
		getMyImage(ImageName.IMG_BG_YOUBIANCHUANGLIAN);
		getMyImage(ImageName.IMG_BG_ZUPBIANCHUANGLIAN);
		getMyImage(ImageName.IMG_BG_ZHUZI);
		getMyImage(ImageName.IMG_BG_HUADUO);
		getMyImage(ImageName.IMG_BG_CHUANGHU);
		enterPlayer();
		//加载主角图片
		initRoleNormalImg();
	}
	
	private void loadMission8(){
		clearAll();
		//初始化UI
		initUI();
		getMyImage(ImageName.IMG_BG_MISSION5_BG);
		getMyImage(ImageName.IMG_BG_HONGQIANG);
		getMyImage(ImageName.IMG_BG_HUATAN);
		getMyImage(ImageName.IMG_BG_DIANXIANGANG);
		getMyImage(ImageName.IMG_BG_FANGZI);
		getMyImage(ImageName.IMG_BG_LAJITONG);
		getMyImage(ImageName.IMG_BG_DIANHUATING);
		getMyImage(ImageName.IMG_BG_SHAOJIGONG);
		enterPlayer();
		//加载主角图片
		initRoleNormalImg();
	}
	
	private void loadMission6(){
		clearAll();
		//初始化UI
		initUI();
		getMyImage(ImageName.IMG_BG_MISSION5_BG);
		getMyImage(ImageName.IMG_BG_HONGQIANG);
		getMyImage(ImageName.IMG_BG_HUATAN);
		getMyImage(ImageName.IMG_BG_DIANXIANGANG);
		enterPlayer();
		//加载主角图片
		initRoleNormalImg();
	}
	
	private void loadMission5(){
		clearAll();
		//初始化UI
		initUI();
		getMyImage(ImageName.IMG_BG_MISSION5_BG);
		getMyImage(ImageName.IMG_BG_DIANXIANGANG);
		getMyImage(ImageName.IMG_BG_DIANHUATING);
		getMyImage(ImageName.IMG_BG_FANGZHUANGQIANG);
		//刹车效果
		getMyImage(ImageName.IMG_CARBOOM0);
		getMyImage(ImageName.IMG_CARBOOM1);
		getMyImage(ImageName.IMG_CARBOOM2);
		//车爆炸效果
		getMyImage(ImageName.IMG_ROLE_CAR_BOOM0);
		getMyImage(ImageName.IMG_ROLE_CAR_BOOM1);
		getMyImage(ImageName.IMG_ROLE_CAR_BOOM2);
		getMyImage(ImageName.IMG_ROLE_CAR_BOOM3);
		enterPlayer();
		huoji.setCar();//火鸡上车
		chushi.setCar();//厨师上车
	}
	
	private void loadMission4(){
		//清理全部
		clearAll();
		//初始化UI
		initUI();
		//加载背景图片
		getMyImage(ImageName.IMG_BG_JIAZI1);
		getMyImage(ImageName.IMG_BG_JIAZI2);
		getMyImage(ImageName.IMG_BG_JIAZI4);
		getMyImage(ImageName.IMG_BG_CHUANGZI1);
		enterPlayer();
		//加载主角图片
		initRoleNormalImg();
	}
	
	private void loadMission3(){
		//清理全部
		clearAll();
		//初始化UI
		initUI();
		//加载背景图片
		getMyImage(ImageName.IMG_BG_JIAZI1);
		getMyImage(ImageName.IMG_BG_JIAZI2);
		getMyImage(ImageName.IMG_BG_JIAZI4);
		getMyImage(ImageName.IMG_BG_CHUANGZI1);
		enterPlayer();
		//加载主角图片
		initRoleNormalImg();
	}
	
	private void loadMission2(){
		//清理全部
		clearAll();
		//初始化UI
		initUI();
		//加载背景图片
		getMyImage(ImageName.IMG_BG_MISSION2_BG);
		getMyImage(ImageName.IMG_BG_CHUANGZI1);
		getMyImage(ImageName.IMG_BG_SHUICHI);
		getMyImage(ImageName.IMG_BG_HUADUO);
		enterPlayer();
		//加载主角图片
		initRoleNormalImg();
	}
	
	private void loadMission1(){
		//清理全部
		clearAll();
		//初始化UI
		initUI();
		//加载背景图片
		getMyImage(ImageName.IMG_BG_MISSION1_BG);
		getMyImage(ImageName.IMG_BG_KEN);
		getMyImage(ImageName.IMG_BG_MEN);
		getMyImage(ImageName.IMG_BG_TUHUA);
		getMyImage(ImageName.IMG_BG_GUNTONG0);
		getMyImage(ImageName.IMG_BG_GUNTONG1);
		getMyImage(ImageName.IMG_BG_GUNTONG2);
		getMyImage(ImageName.IMG_BG_GUNTONG3);
		enterPlayer();
		//加载主角图片
		initRoleNormalImg();
	}
	
	private void loadMission0(){
		//清理全部
		clearAll();
		//初始化UI
		initUI();
		//加载背景图片
		getMyImage(ImageName.IMG_BG_BINGXIANG);
		getMyImage(ImageName.IMG_BG_MISSSION0_BG);
		getMyImage(ImageName.IMG_BG_WOODBOX1);
		getMyImage(ImageName.IMG_BG_WOODBOX2);
		getMyImage(ImageName.IMG_BG_WOODBOX3);
		getMyImage(ImageName.IMG_BG_ROU);
		getMyImage(ImageName.IMG_BG_ROU1);
		enterPlayer();
		//加载主角图片
		initRoleNormalImg();
	}
	//初始化场景人物帧图片
	private void initRoleNormalImg(){
		// This acts on the current huoji and chushi, so it is only valid after enterPlayer() has
		// created them. Every loader that uses it calls it last for that reason.
		huoji.initImage();
		chushi.initImage();
	}
	//清理全部
	private static void clearAll(){
		// Frees all cached images and empties all three shared lists, including the buttons, so a
		// screen that needs buttons must add them again afterwards.
		System.out.println("清理全部");
		cleanImageAll();
		vecAdornments.removeAllElements();
		vecEffects.removeAllElements();
		vecButtons.removeAllElements();
	}
	
	private void enterPlayer(){
		// The lists are emptied before initData() so the new roles start with no leftover
		// adornments or effects.
		releaseKey();
		vecAdornments.removeAllElements();
		vecEffects.removeAllElements();
		initData();
		// Music by mission group: 0 to 4, 5 and 7, 6/8/9, 10 to 14, 15 to 19.
		setState(STATE_PLAY);//进入游戏
		switch (missionIndex) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
			music_play(R.raw.music_gamebg0,true);
			break;
		case 5:
		case 7:
			music_play(R.raw.saiche,true);
			break;
		case 6:
		case 8:
		case 9:
			music_play(R.raw.music_gamebg1,true);
			break;
		case 10:
		case 11:
		case 12:
		case 13:
		case 14:
			music_play(R.raw.music_gamebg2,true);
			break;
		case 15:
		case 16:
		case 17:
		case 18:
		case 19:
			music_play(R.raw.music_gamebg3,true);
			break;

		default:
			break;
		}
	}
	//初始化关卡初始时数据
	private void initData(){
		// Resets the per-mission counters; xijinCanUseTimer starts full so xijin is usable at
		// once. The new huoji stands at x 50 and chushi off screen at -150, both 60 px above the
		// bottom.
		addOtherAdo=0;
		bigMissionState=0;
		myScore_small=0;
		myScore_big=0;
		screenMoveX=0;
		bg0DibanIndex=0;
		bg0QiangbiIndex=0;
		addAdornmentIndex=-1;
		screenMoveSpeedX=0;
		bigMissionBianIndex=0;

		xijinCanUseTimer=xijinCanUseTime;
		
		huoji=new Huoji(vecAdornments);
		huoji.setXY(scaleSizeX(50), SCREEN_HEIGHT-scaleSizeY(60));
		
		chushi=new Chushi(vecAdornments,huoji);
		chushi.setXY(-scaleSizeX(150), SCREEN_HEIGHT-scaleSizeY(60));
	}
	
	private void initUI(){
		// Fetches the HUD, pause and effect images and rebuilds the shop buttons, which the shop
		// needs before touchShopDown loops over them.
		getMyImage(ImageName.IMG_UI_PAUSE);
		getMyImage(ImageName.IMG_UI_BUTTON_ICE);
		getMyImage(ImageName.IMG_UI_BUTTON_ICE_LIGHT);
		getMyImage(ImageName.IMG_UI_LAJIAO);
		getMyImage(ImageName.IMG_UI_LAJIAO_LIGHT);
		getMyImage(ImageName.IMG_UI_WUDI);
		getMyImage(ImageName.IMG_UI_WUDI_LIGHT);
		
		getMyImage(ImageName.IMG_UI_NUM0);
		getMyImage(ImageName.IMG_UI_NUM1);
		getMyImage(ImageName.IMG_UI_NUM2);
		getMyImage(ImageName.IMG_UI_NUM3);
		getMyImage(ImageName.IMG_UI_NUM4);
		getMyImage(ImageName.IMG_UI_NUM5);
		getMyImage(ImageName.IMG_UI_NUM6);
		getMyImage(ImageName.IMG_UI_NUM7);
		getMyImage(ImageName.IMG_UI_NUM8);
		getMyImage(ImageName.IMG_UI_NUM9);
		
		
		getMyImage(ImageName.IMG_UI_RESUME);
		getMyImage(ImageName.IMG_UI_SOUND_OFF);
		getMyImage(ImageName.IMG_UI_SOUND_ON);
		
		getMyImage(ImageName.IMG_UI_ROLE_ICON0);
		getMyImage(ImageName.IMG_UI_ROLE_ICON1);
		getMyImage(ImageName.IMG_UI_ROLE_ICON2);
		getMyImage(ImageName.IMG_UI_ROLE_ICON3);
		getMyImage(ImageName.IMG_UI_ROLE_ICON4);
		
		getMyImage(ImageName.IMG_GOLD0);
		getMyImage(ImageName.IMG_GOLD1);
		getMyImage(ImageName.IMG_GOLD2);
		getMyImage(ImageName.IMG_GOLD3);
		getMyImage(ImageName.IMG_GOLD4);
		
		getMyImage(ImageName.IMG_EFFECT_XIAOSHI0);
		getMyImage(ImageName.IMG_EFFECT_XIAOSHI1);
		getMyImage(ImageName.IMG_EFFECT_XIAOSHI2);
		getMyImage(ImageName.IMG_EFFECT_XIAOSHI3);
		
		getMyImage(ImageName.IMG_UI_MAXHP);
		getMyImage(ImageName.IMG_UI_MAXHP_BG);
		
		getMyImage(ImageName.IMG_UI_PAUSE_BG);
		getMyImage(ImageName.IMG_UI_PAUSE_HELP_DRAK);
		getMyImage(ImageName.IMG_UI_PAUSE_HELP_LIGHT);
		getMyImage(ImageName.IMG_UI_PAUSE_RESUME_DARK);
		getMyImage(ImageName.IMG_UI_PAUSE_RESUME_LIGHT);
		getMyImage(ImageName.IMG_UI_PAUSE_RETURN_DARK);
		getMyImage(ImageName.IMG_UI_PAUSE_RETURN_LIGHT);
		getMyImage(ImageName.IMG_UI_PAUSE_SHOP_DARK);
		getMyImage(ImageName.IMG_UI_PAUSE_SHOP_LIGHT);
		
		getMyImage(ImageName.IMG_ROLE_ICE);
		
		getMyImage(ImageName.IMG_LUNTAI_YAN0);
		getMyImage(ImageName.IMG_LUNTAI_YAN1);
		getMyImage(ImageName.IMG_LUNTAI_YAN2);
		getMyImage(ImageName.IMG_LUNTAI_YAN3);
		
		getMyImage(ImageName.IMG_ADO_JIANGBEI);
		
		getMyImage(ImageName.IMG_EFFECT_XIJIN0);
		getMyImage(ImageName.IMG_EFFECT_XIJIN1);
		getMyImage(ImageName.IMG_EFFECT_XIJIN2);
		
		initShopButton();
	}
	
	private void gameOver(){
		
	}
	//从大到小排序
	private void sort(int[] sort) {
		// The caller's array is sorted in place, largest first. A null array throws.
		for(int i =0; i < sort.length; i++) {
			for(int j = i+1; j < sort.length; j++) {
				if(sort[i] < sort[j]) {
					int temp = sort[i];
					sort[i] = sort[j];
					sort[j] = temp;
				}
			}
		}
	}
	
	private void initGame(){
		
	}
	
	private void runMenu(){
		so.run();
		
		// The menu reuses play logic: huoji and chushi run in place while the backgrounds move by
		// huoji's speed.
		screenMoveSpeedX=huoji.getSpeed();
		
		huoji.run();
		chushi.run(screenMoveSpeedX);
		//背景1图片X坐标平移
		bg0X-=screenMoveSpeedX;
		// A layer wraps once bg0X + SCREEN_WIDTH_H < -SCREEN_WIDTH_H, that is once bg0X drops
		// below -SCREEN_WIDTH, and restarts four widths to the right.
		if (bg0X+SCREEN_WIDTH_H<-SCREEN_WIDTH_H) {
			bg0X=SCREEN_WIDTH*4;
		}
		//背景2图片X坐标平移
		bg1X-=screenMoveSpeedX;
		if (bg1X+SCREEN_WIDTH_H<-SCREEN_WIDTH_H) {
			bg1X=SCREEN_WIDTH*4;
		}
		//背景3图片X坐标平移
		bg2X-=screenMoveSpeedX;
		if (bg2X+SCREEN_WIDTH_H<-SCREEN_WIDTH_H) {
			bg2X=SCREEN_WIDTH*4;
		}
		if (gameTimer % 2 == 0) {
			gamenameFrame++;
			gamenameFrame %= gameNameImg.length;
		}
	}
	
	private void enterSelectMod() {
		setState(STATE_SELECT_MOD);
	}
	
	private void enterSelectBg() {
		setState(STATE_SELECT_BG);
		selectBgIndex = -1;
	}
	
	private void runStart() {
		switch(startState) {
		case 0:
			// Step 0: yanlei loops every third tick; after 40 ticks xiekan advances every fourth
			// tick. Its last two frames then play, and 11 more steps on the last frame lead to
			// step 1.
			if(xiekanFrame < xiekanImg.length - 2) {
				if (gameTimer % 3 == 0) {
					yanleiFrame++;
					yanleiFrame %= yanleiImg.length;
				}
				if (++yanleiTimer > 40) {
					if (gameTimer % 4 == 0) {
						xiekanFrame++;
					}
				}
			} else {
				if (gameTimer % 4 == 0) {
					xiekanFrame++;
					if(xiekanFrame > xiekanImg.length - 1) {
						xiekanFrame = xiekanImg.length - 1;
						if (++oneScreenWaitTimer > 10) {
							startState = 1;
							music_play(R.raw.dahu,true);
							clearAll();
						}
					}
				}
			}
			break;
		case 1:
			// Step 1 loops the dahu frames three times, counted by dahuIndex.
			if (gameTimer % 4 == 0) {
				dahuFrame++;
				if(dahuFrame > dahuImg.length - 1) {
					dahuFrame = 0;
					dahuIndex++;
				}
			}
			if (dahuIndex > 2) {
				startState = 2;
				clearAll();
			}
			break;
		case 2:
			if (gameTimer % 4 == 0) {
				xiakanFrame++;
				if(xiakanFrame > xiakanImg.length - 1) {
					xiakanFrame = xiakanImg.length - 1;
					startState = 3;
					clearAll();
				}
			}
			break;
		case 3:
			// Step 3 frees the first 11 kailong images when the frame reaches 11, since they are
			// not drawn again.
			if (gameTimer % 4 == 0) {
				kailongFrame++;
				if (kailongFrame == 11) {
					for (int i = 0; i < 11; i++) {
						cleanImage(kailongImg[i]);
					}
				}
				if (kailongFrame > kailongImg.length - 1) {
					kailongFrame = kailongImg.length - 1;
					startState = 4;
					clearAll();
				}
			}
			break;
		case 4:
			// Step 4 ends on jizou's last frame with the glass sound and a switch to mission
			// loading.
			if (gameTimer % 5 == 0) {
				jizouFrame++;
				if (jizouFrame > jiZouImg.length - 1) {
					jizouFrame = jiZouImg.length - 1;
					clearAll();
					sound_play(R.raw.cg_dasuiboli);
					setState(STATE_PLAY_LOAD_READY);
					music_play(R.raw.music_gamebg0, true);
				}
			}
			break;
		}
		
	}
	
	
	@Override
	public void onTouch(int type, float x, float y, long downTime,
			long eventTime, int pointCount, int touchIndex) {
		// Touches are routed by state; STATE_PLAY goes to touchPause while paused. States not
		// listed, such as the load states, ignore touches.
		switch (state) {
		case STATE_TEST://测试
			touchTest(type,x,y,pointCount,touchIndex);
		break;
		case STATE_CG:
			touchCG(type, x, y);
		break;
		case STATE_MENU://游戏主界面
			touchMenu(type, x, y);
		break;
		case STATE_PLAY://进入游戏

			if (!isPause) {
				touchPlay(type, x, y,pointCount,touchIndex);
			}else {
				touchPause(type, x, y);
			}
		break;
		case STATE_START:
			touchStart( type, x, y);
		break;
		case STATE_GAMEOVER://游戏失败
			touchGameOver( type, x, y);
		break;
		case STATE_GAMEWIN://游戏胜利结束
			touchGameWin( type, x, y);
		break;
		case STATE_HELP://帮助界面
			touchHelp(type, x, y);
		break;
		case STATE_HIGHSCORE://最高分排名
			touchHighScore(type, x, y);
		break;
		case STATE_START_HELP:
			touchStartHelp(type,x,y);
		break;
		case STATE_SELECT_BG:
			touchSelectBg(type, x, y);
		break;
		case STATE_SELECT_MISSION:
			touchSelectMission(type, x, y);
		break;
		case STATE_SELECT_MOD:
			touchSelectMod(type, x, y);
		break;
		case STATE_SHOP://游戏商店
			touchShop( type, x, y);
		break;
		case STATE_BAR:
			touchBar(type,x,y);
		break;
		case STATE_WIN_OVER:
			touchWinOver(type,x,y);
		break;
		case STATE_JIAOXUE:
			touchJiaoxue(type,x,y);
		break;
		default:
		break;
		}
		
	}
	
	//教学界面按下时，只响应当前提示的按键位置
	private void touchJiaoxue(int type, float x, float y){
		// Tutorial steps run in the order 0, 1, 4, 3, 5, 2 and then jiaoxueOver(). Each step
		// accepts only a press (type 0) inside a circle around its prompted button. Any other
		// press returns without effect. The radius is scaled with scaleSizeX on both axes.
		switch (type) {
		case MotionEvent.ACTION_DOWN:
			if (jiaoxueState==JXSTATE_MOVEUPDOWN) {
				if (Math.hypot(x-scaleSizeX(97),y-scaleSizeY(394))<scaleSizeX(100)) {
					setState(STATE_PLAY);
					isJiaoxuePause=false;
					jiaoxueState=JXSTATE_JUMP;
				}
				return;
			}
			if (jiaoxueState==JXSTATE_JUMP) {
				//停止状态跳跃按键效果
				if (Math.hypot(x-scaleSizeX(794),y-scaleSizeY(420))<scaleSizeX(100)) {
					setState(STATE_PLAY);
					isJiaoxuePause=false;
					jiaoxueState=JXSTATE_WUDI;
					// Each step also performs what it taught: the jump here, then wudi, ice, xijin
					// and lajiao in later steps.
					huoji.controlJump();
				}
				return;
			}
			if (jiaoxueState==JXSTATE_MOVEFAST) {
				if(Math.hypot(x-scaleSizeX(715),y-scaleSizeY(343))<scaleSizeX(50)){
					setState(STATE_PLAY);
					isJiaoxuePause = false;
					// MOVEFAST is the last step, so it ends the tutorial instead of naming a next
					// step.
					jiaoxueOver();
					huoji.useFastRun();
				}
				return;
			}
			if (jiaoxueState==JXSTATE_ICE) {
				if(Math.hypot(x-scaleSizeX(790),y-scaleSizeY(315))<scaleSizeX(50)){
					setState(STATE_PLAY);
					isJiaoxuePause = false;
					jiaoxueState=JXSTATE_XIJIN;
					useIce();
				}
				return;
			}
			if (jiaoxueState==JXSTATE_WUDI) {
				if(Math.hypot(x-scaleSizeX(695),y-scaleSizeY(418))<scaleSizeX(50)){
					setState(STATE_PLAY);
					isJiaoxuePause = false;
					jiaoxueState=JXSTATE_ICE;
					huoji.useWudi();
				}
				return;
			}
			if (jiaoxueState==JXSTATE_XIJIN) {
				if(Math.hypot(x-scaleSizeX(786),y-scaleSizeY(244))<scaleSizeX(50)){
					setState(STATE_PLAY);
					isJiaoxuePause = false;
					jiaoxueState=JXSTATE_MOVEFAST;
					useXijin();
				}
				return;
			}
			break;

		default:
			break;
		}
	}

	// type: 0 = touch down, 1 = touch up
	private void touchWinOver(int type, float x, float y) {
		// Left circle asks to return to the menu; right circle continues to the next mission, or
		// plays the ending after mission 19. Centre opens the shop on release, which returns to
		// STATE_PLAY.
		switch (type) {
		case MotionEvent.ACTION_DOWN:
			if (Math.hypot(x - scaleSizeX(270), y - scaleSizeY(388)) < scaleSizeX(50)) {
				setGameMessage(MESSAGE_RETURN_MENU);
			} else if (Math.hypot(x - scaleSizeX(610), y - scaleSizeY(388)) < scaleSizeX(50)) {
				// With missionNum at 2 and the game not bought, the next bar spin is made free
				// before the next mission loads.
				if (missionNum == 2) {
					if (buyGame == 0) {
						isBarFree = true;
					}
					nextMission();
				} else if (missionIndex < 19) {
					nextMission();
				} else {
					// last mission finished
					clearAll();
					setState(STATE_GAMEPASS);
				}
			} else if (Math.hypot(x - SCREEN_WIDTH_H, y - scaleSizeY(388)) < scaleSizeX(50)) {
				isTouchPauseShop = true;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (isTouchPauseShop && Math.hypot(x - SCREEN_WIDTH_H, y - scaleSizeY(388)) < scaleSizeX(50)) {
				lastState = STATE_PLAY;
				setState(STATE_SHOP);
			}
			isTouchPauseShop = false;
			break;
		}
	}

	public static void buyGame() {
		// Resumes according to buyGameIndex, adds 2000 gold, marks the game bought and saves.
		switch (buyGameIndex) {
		case 0:
			setState(STATE_SELECT_MISSION);
			break;
		case 1:
			setState(STATE_PLAY_LOAD_READY);
			break;
		}
		myGold += 2000;
		buyGame = 1;
		try {
			save_PlayerData();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void notBuy() {
		// Declining leaves the game unbought; index 0 reloads the map and index 1 returns to
		// mission select.
		switch (buyGameIndex) {
		case 0:
			setState(STATE_RETURNSELECTMISSIONREADY);
			break;
		case 1:
			setState(STATE_SELECT_MISSION);
			break;
		}
	}

	private void nextMission() {
		// Refills hp and loads missionIndex + 1 directly, without passing through the load-ready
		// states.
		hp = maxHp_level * 3 + 10;
		missionIndex++;
		switch (missionIndex) {
		case 0:
			loadMission0();
			break;
		case 1:
			loadMission1();
			break;
		case 2:
			loadMission2();
			break;
		case 3:
			loadMission3();
			break;
		case 4:
			loadMission4();
			break;
		case 5:
		case 7:
			loadMission5();
			break;
		case 6:
			loadMission6();
			break;
		case 8:
			loadMission8();
			break;
		case 9:
			loadMission9();
			break;
		case 10:
			loadMission10();
			break;
		case 11:
			loadMission11();
			break;
		case 12:
			loadMission12();
			break;
		case 13:
			loadMission13();
			break;
		case 14:
			loadMission14();
			break;
		case 15:
			loadMission15();
			break;
		case 16:
			loadMission16();
			break;
		case 17:
			loadMission17();
			break;
		case 18:
			loadMission18();
			break;
		case 19:
			loadMission19();
			break;
		}
	}

	private void touchBar(int type, float x, float y) {
		// In WAIT a tap on the start button spins for 100 gold, or free when isBarFree; with less
		// than 100 gold the tap does nothing. A tap on the bottom strip raises the prize list, and
		// in LISTITEM a tap on its top band lowers it.
		switch (type) {
		case MotionEvent.ACTION_DOWN:
			if (barState == BARSTATE_WAIT) {
				if (Math.hypot(x - scaleSizeX(744), y - scaleSizeY(218)) < scaleSizeX(50)) {
					if (!isBarFree) {
						if (myGold >= 100) {
							myGold -= 100;
							barState = BARSTATE_TOUCH;
							sound_play(R.raw.laohujistart);
						}
					} else {
						barState = BARSTATE_TOUCH;
						sound_play(R.raw.laohujistart);
					}
				}
				if (x > scaleSizeX(42) && y > scaleSizeY(428) && x < scaleSizeX(645)) {
					barState = BARSTATE_LISTITEM_MOVE_UP;
				}
			} else if (barState == BARSTATE_LISTITEM) {
				if (x > scaleSizeX(37) && y > scaleSizeY(95) && x < scaleSizeX(639)
						&& y < scaleSizeY(150)) {
					System.out.println("1111111111111");
					barState = BARSTATE_LISTITEM_MOVE_DOWN;
				}
			}
			break;
		}
	}

	private void touchTest(int type, float x, float y, int count, int id) {
		switch (type) {
		case MotionEvent.ACTION_DOWN:
			// Test screen: records the pointer's position by id and raises both print flags read
			// by runTest.
			this.isTouchPoint0 = true;
			this.isTouchPoint1 = true;
			this.x[id] = x;
			this.y[id] = y;
			break;
		case MotionEvent.ACTION_UP:
			this.isTouchPoint0 = false;
			this.isTouchPoint1 = false;
			break;
		case MotionEvent.ACTION_MOVE:
			this.x[id] = x;
			this.y[id] = y;
			break;
		}
	}

	private void clearShopImg() {
		// Frees the shop page images; called on each tab change, page turn and exit from the shop.
		cleanImage(ImageName.IMG_UI_SHOP_BUYGOLD_PAGE0);
		cleanImage(ImageName.IMG_UI_SHOP_BUYGOLD_PAGE1);
		cleanImage(ImageName.IMG_UI_SHOP_ROLEUP_PAGE0);
		cleanImage(ImageName.IMG_UI_SHOP_ROLEUP_PAGE1);
		cleanImage(ImageName.IMG_UI_SHOP_POP_PAGE0);
		cleanImage(ImageName.IMG_UI_SHOP_POP_PAGE1);
		cleanImage(ImageName.IMG_UI_SHOP_BUYITEM_LIGHT);
	}

	private void touchShop(int type, float x, float y) {
		// A tab hit switches tab, freeing page images and returning to page 0; a tab already shown
		// is left alone.
		switch (type) {
		case MotionEvent.ACTION_DOWN:
			if (x > scaleSizeX(66) && y > scaleSizeY(70) && x < scaleSizeX(207)
					&& y < scaleSizeY(115)) {
				if (shopState != SHOPSTATE_ROLEUP) {
					clearShopImg();
					shopState = SHOPSTATE_ROLEUP;
					shopPage = 0;
				}
			}

			else if (x > scaleSizeX(261) && y > scaleSizeY(70) && x < scaleSizeX(403)
					&& y < scaleSizeY(115)) {
				if (shopState != SHOPSTATE_BUYITEM) {
					clearShopImg();
					shopState = SHOPSTATE_BUYITEM;
					shopPage = 0;
				}
			}

			else if (x > scaleSizeX(454) && y > scaleSizeY(70) && x < scaleSizeX(594)
					&& y < scaleSizeY(115)) {
				if (shopState != SHOPSTATE_BUYPOP) {
					clearShopImg();
					shopState = SHOPSTATE_BUYPOP;
					shopPage = 0;
				}
			} else if (x > scaleSizeX(467) && y > scaleSizeY(70) && x < scaleSizeX(787)
					&& y < scaleSizeY(115)) {
				if (shopState != SHOPSTATE_BUYGOLD) {
					clearShopImg();
					shopState = SHOPSTATE_BUYGOLD;
					shopPage = 0;
				}
			}
			if (x > scaleSizeX(770) && y > scaleSizeY(429)) {
				if (shopState == SHOPSTATE_ROLEUP || shopState == SHOPSTATE_BUYPOP || shopState == SHOPSTATE_BUYGOLD) {
					isTouchChangePage = true;
				}
			}
			if (x > scaleSizeX(777) && y > scaleSizeY(7) && x < scaleSizeX(838)
					&& y < scaleSizeY(59)) {
				isTouchShopReturn = true;
			}

			break;
		case MotionEvent.ACTION_UP:
			if (isTouchChangePage && x > scaleSizeX(770) && y > scaleSizeY(429)) {
				if (shopPage == 0) {
					shopPage = 1;
					clearShopImg();
				} else {
					shopPage = 0;
					clearShopImg();
				}
			}
			if (isTouchShopReturn && x > scaleSizeX(777) && y > scaleSizeY(7)
					&& x < scaleSizeX(838) && y < scaleSizeY(59)) {
				clearShopImg();
				setState(lastState);
			}
			isTouchShopReturn = false;
			isTouchChangePage = false;
			break;
		}

		// Every touch also goes to touchShopDown for the page buttons.
		touchShopDown(type, x, y);
	}

	private void touchShopDown(int type, float x, float y) {
		switch (type) {
		case MotionEvent.ACTION_DOWN:
			// A press marks any button under the finger on any page. Release acts only on the
			// current page's buttons that were pressed and are still under the finger, then
			// releases all of them.
			for (int i = 0; i < shopButtons.length; i++) {
				if (shopButtons[i].isTouch(x, y)) {
					shopButtons[i].touchDownButton();
				}
			}
			for (int i = 0; i < zbButtons.length; i++) {
				if (zbButtons[i].isTouch(x, y)) {
					zbButtons[i].touchDownButton();
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			switch (shopState) {
			case SHOPSTATE_ROLEUP:
				if (shopPage == 0) {
					if (shopButtons[0].isTouch() && shopButtons[0].isTouch(x, y)) {
						buyAddMaxHp();
					}
					if (shopButtons[1].isTouch() && shopButtons[1].isTouch(x, y)) {
						buyShanbi();
					}
					if (shopButtons[2].isTouch() && shopButtons[2].isTouch(x, y)) {
						buyAddGoldRate();
					}
					if (shopButtons[3].isTouch() && shopButtons[3].isTouch(x, y)) {
						buyDoubleGold();
					}

				} else if (shopPage == 1) {
					if (shopButtons[4].isTouch() && shopButtons[4].isTouch(x, y)) {
						buyXijin();
					}
					if (shopButtons[5].isTouch() && shopButtons[5].isTouch(x, y)) {
						buyLixi();
					}
				}
				break;
			case SHOPSTATE_BUYITEM:
				if (shopButtons[6].isTouch() && shopButtons[6].isTouch(x, y)) {
					buyIce();
				}
				if (shopButtons[7].isTouch() && shopButtons[7].isTouch(x, y)) {
					buyWudi();
				}
				if (shopButtons[8].isTouch() && shopButtons[8].isTouch(x, y)) {
					buyLajiao();
				}
				break;
			case SHOPSTATE_BUYPOP:
				if (shopPage == 0) {
					if (haveNormalMoto == 0) {
						if (shopButtons[9].isTouch()
								&& shopButtons[9].isTouch(x, y)) {
							buyNormalMoto();
						}
					} else {
						if (zbButtons[0].isTouch()
								&& zbButtons[0].isTouch(x, y)) {
							// The equip button toggles: it equips the vehicle if not in use,
							// otherwise unMoto goes back on foot.
							if (useNormalMoto == 0) {
								useNormalMoto();
							} else {
								unMoto();
							}
						}
					}
					if (haveDianlvMoto == 0) {
						if (shopButtons[10].isTouch()
								&& shopButtons[10].isTouch(x, y)) {
							buyDianlvMoto();
						}
					} else {
						if (zbButtons[1].isTouch()
								&& zbButtons[1].isTouch(x, y)) {
							if (useDianlvMoto == 0) {
								useDianlvMoto();
							} else {
								unMoto();
							}
						}
					}
					if (haveHaleiMoto == 0) {
						if (shopButtons[11].isTouch()
								&& shopButtons[11].isTouch(x, y)) {
							buyHaleiMoto();
						}
					} else {
						if (zbButtons[2].isTouch()
								&& zbButtons[2].isTouch(x, y)) {
							if (useHaleiMoto == 0) {
								useHaleiMoto();
							} else {
								unMoto();
							}
						}
					}
					if (haveShatanMoto == 0) {
						if (shopButtons[12].isTouch()
								&& shopButtons[12].isTouch(x, y)) {
							buyShatanMoto();
						}
					} else {
						if (zbButtons[3].isTouch()
								&& zbButtons[3].isTouch(x, y)) {
							if (useShatanMoto == 0) {
								useShatanMoto();
							} else {
								unMoto();
							}
						}
					}
				} else if (shopPage == 1) {
					if (haveYueyeMoto == 0) {
						if (shopButtons[13].isTouch()
								&& shopButtons[13].isTouch(x, y)) {
							buyYueyeMoto();
						}
					} else {
						if (zbButtons[4].isTouch()
								&& zbButtons[4].isTouch(x, y)) {
							if (useYueyeMoto == 0) {
								useYueyeMoto();
							} else {
								unMoto();
							}
						}
					}
					if (haveHuojian == 0) {
						if (shopButtons[19].isTouch()
								&& shopButtons[19].isTouch(x, y)) {
							buyHuojian();
						}
					} else {
						if (zbButtons[5].isTouch()
								&& zbButtons[5].isTouch(x, y)) {
							if (useHuojian == 0) {
								useHuojian();
							} else {
								unMoto();
							}
						}
					}
				}
				break;
			case SHOPSTATE_BUYGOLD:
				if (shopPage == 0) {
					if (shopButtons[14].isTouch()
							&& shopButtons[14].isTouch(x, y)) {
						setGameMessage(MESSAGE_LTBUY_MONEY0);
					}
					if (shopButtons[15].isTouch()
							&& shopButtons[15].isTouch(x, y)) {
						setGameMessage(MESSAGE_LTBUY_MONEY1);
					}
					if (shopButtons[16].isTouch()
							&& shopButtons[16].isTouch(x, y)) {
						setGameMessage(MESSAGE_LTBUY_MONEY2);
					}
					if (shopButtons[17].isTouch()
							&& shopButtons[17].isTouch(x, y)) {
						setGameMessage(MESSAGE_LTBUY_MONEY3);
					}

				} else if (shopPage == 1) {
					if (shopButtons[18].isTouch()
							&& shopButtons[18].isTouch(x, y)) {
						setGameMessage(MESSAGE_LTBUY_MONEY4);
					}
				}
				break;
			}
			for (int i = 0; i < shopButtons.length; i++) {
				shopButtons[i].releaseButton();
			}
			for (int i = 0; i < zbButtons.length; i++) {
				zbButtons[i].releaseButton();
			}
			break;
		}
	}

	private void unMoto() {
		// Back on foot: reload huoji's images, clear all use flags, reset its frames.
		huoji.initImage();
		initMoto();
		huoji.initFrame();

	}

	/**
	 * Gold packs add 14000, 10400, 7200, 4400 and 2000 for buyGold4 down to buyGold0, each saving
	 * at once.
	 */
	public static void buyGold4() {
		myGold += 14000;
		try {
			save_PlayerData();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void buyGold3() {
		myGold += 10400;
		try {
			save_PlayerData();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void buyGold2() {
		myGold += 7200;
		try {
			save_PlayerData();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void buyGold1() {
		myGold += 4400;
		try {
			save_PlayerData();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void buyGold0() {
		myGold += 2000;
		try {
			save_PlayerData();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void buyShatanMoto() {
		// Vehicle buy methods set a fixed price from 20000 to 60000 and post the dialog only when
		// it is affordable; with too little gold nothing happens.
		buyNeedGold = 30000;
		if (myGold >= buyNeedGold) {
			setGameMessage(MESSAGE_BUY_SHATANMOTO);
		}
	}

	private void buyDoubleGold() {
		// Same level rule as the other upgrades: refused at 5, price level * 2500 + 1000, 6000 at
		// level 2.
		if (doubleGoldRate_level < 5) {
			buyNeedGold = doubleGoldRate_level * 500 * 5 + 1000;
			if (myGold >= buyNeedGold) {
				setGameMessage(MESSAGE_BUY_DOUBLEGOLD);
			}
		}
	}

	private void buyHaleiMoto() {
		buyNeedGold = 50000;
		if (myGold >= buyNeedGold) {
			setGameMessage(MESSAGE_BUY_HALEIMOTO);
		}
	}

	private void buyLajiao() {
		buyNeedGold = 2000;
		if (myGold >= buyNeedGold) {
			setGameMessage(MESSAGE_BUY_LAJIAO);
		}
	}

	private void buyAddGoldRate() {
		if (addGoldRate_level < 5) {
			buyNeedGold = addGoldRate_level * 500 * 5 + 1000;
			if (myGold >= buyNeedGold) {
				setGameMessage(MESSAGE_BUY_ADDGOLDRATE);
			}
		}
	}

	private void buyDianlvMoto() {
		buyNeedGold = 20000;
		if (myGold >= buyNeedGold) {
			setGameMessage(MESSAGE_BUY_DIANLVMOTO);
		}
	}

	private void buyWudi() {
		buyNeedGold = 2000;
		if (myGold >= buyNeedGold) {
			setGameMessage(MESSAGE_BUY_WUDI);
		}
	}

	private void buyLixi() {
		if (lixi_level < 5) {
			buyNeedGold = lixi_level * 500 * 5 + 1000;
			if (myGold >= buyNeedGold) {
				setGameMessage(MESSAGE_BUY_LIXI);
			}
		}
	}

	private void buyShanbi() {

		if (shanbi_level < 5) {
			buyNeedGold = shanbi_level * 500 * 5 + 1000;
			if (myGold >= buyNeedGold) {
				setGameMessage(MESSAGE_BUY_SHANBI);
			}
		}
	}

	private void buyYueyeMoto() {
		buyNeedGold = 40000;
		if (myGold >= buyNeedGold) {
			setGameMessage(MESSAGE_BUY_YUEYEMOTO);
		}
	}

	private void buyHuojian() {
		buyNeedGold = 60000;
		if (myGold >= buyNeedGold) {
			setGameMessage(MESSAGE_BUY_HUOJIAN);
		}
	}

	private void buyNormalMoto() {
		buyNeedGold = 25000;
		if (myGold >= buyNeedGold) {
			setGameMessage(MESSAGE_BUY_NORMALMOTO);
		}
	}

	private void buyIce() {
		buyNeedGold = 2000;
		if (myGold >= buyNeedGold) {
			setGameMessage(MESSAGE_BUY_ICE);
		}
	}

	private void buyXijin() {
		if (xijin_level < 5) {
			buyNeedGold = xijin_level * 500 * 5 + 1000;
			if (myGold >= buyNeedGold) {
				setGameMessage(MESSAGE_BUY_XIJIN);
			}
		}
	}

	private void buyAddMaxHp() {
		if (maxHp_level < 5) {
			buyNeedGold = maxHp_level * 500 * 5 + 1000;
			if (myGold >= buyNeedGold) {
				setGameMessage(MESSAGE_BUY_MAXHP);
			}
		}
	}

	private void touchSelectMission(int type, float x, float y) {
		// Press: the circle at (207, 380) opens the bar, the lower-right corner toggles sound.
		// Release: the node hit test within 20 px.
		switch (type) {
		case MotionEvent.ACTION_DOWN:

			if (Math.hypot(x - scaleSizeX(207), y - scaleSizeY(380)) < scaleSizeX(40)) {
				enterBar();
				break;
			}
			if (x > scaleSizeX(781) && y > scaleSizeY(414)) {
				isShengyinOpen = !isShengyinOpen;
				setShengyin(isShengyinOpen);
			}
			break;
		case MotionEvent.ACTION_UP:
			for (int i = 0; i < mapSelectXY.length; i++) {
				if (Math.hypot(x - mapSelectXY[i][0],
						y - (mapSelectXY[i][1] + mapPosY)) < scaleSizeX(20)) {
					System.out.println("i:" + i);
					System.out.println("mapSelectIndex:" + mapSelectIndex);
					// Locked nodes ignore taps.
					if (missionNum > i) {
						// first tap selects a mission, second tap on it starts it
						if (mapSelectIndex != i) {
							mapSelectIndex = i;
						} else {
							GameOver_FC = true;
							missionIndex = mapSelectIndex;
							System.out.println("开始第" + missionIndex + "关!");
							// Mission 0 plays the cut-scene first. Mission 1 needs the game
							// bought, otherwise the purchase prompt comes up with buyGameIndex 1.
							// Other missions load straight away.
							if (missionIndex == 0) {

								clearAll();
								setState(STATE_START);
								initStartData();
							} else {
								if (buyGame == 0) {
									if (missionIndex == 1) {
										buyGameIndex = 1;
										setGameMessage(MESSAGE_LTBUY_BUYGAME);
									} else {
										setState(STATE_PLAY_LOAD_READY);
									}
								} else {
									setState(STATE_PLAY_LOAD_READY);
								}
							}

						}
					}
					break;
				}
			}
			break;
		}
	}

	private void enterBar() {
		// Records STATE_SELECT_MISSION as lastState, then reaches STATE_BAR through BAR_LOADREADY
		// and BAR_LOAD, which fetch the bar images. setLoadRun is called here because setState
		// does not start it for BAR_LOADREADY.
		clearAll();
		lastState = STATE_SELECT_MISSION;
		setState(STATE_BAR_LOADREADY);
		setLoadRun();
	}

	private static void setLoadRun() {
		loading.setRun();
	}

	private void touchSelectMod(int type, float x, float y) {
	}

	private void touchSelectBg(int type, float x, float y) {
	}

	private void enterSelectMission() {
	}

	private void touchStartHelp(int type, float x, float y) {
	}

	private void touchHelp(int type, float x, float y) {
		// Page-turn button at (744, 428) with a 30 px radius, acting on release.
		switch (type) {
		case MotionEvent.ACTION_DOWN:
			if (Math.hypot(x - scaleSizeX(744), y - scaleSizeY(428)) < scaleSizeX(30)) {
				isTouchNextPage = true;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (isTouchNextPage
					&& Math.hypot(x - scaleSizeX(744), y - scaleSizeY(428)) < scaleSizeX(30)) {
				if (helpPage < 3) {
					helpPage++;
				} else {
					setState(STATE_MENU);
				}

			}
			isTouchNextPage = false;
			break;
		}
	}

	private void touchHighScore(int type, float x, float y) {
	}

	private void touchCG(int type, float x, float y) {
		// Any release leaves the cut-scene state for the menu.
		switch (type) {
		case MotionEvent.ACTION_UP:
			setState(STATE_MENU);
			break;
		}
	}

	private void touchGameWin(int type, float x, float y) {
	}

	private void touchGameOver(int type, float x, float y) {
		// Only the last game-over step accepts a tap, which returns to the menu through
		// STATE_RETURN_READY.
		switch (type) {
		case MotionEvent.ACTION_DOWN:
			if (gameOverState == 3) {
				setState(STATE_RETURN_READY);
			}
			break;
		}
	}

	/**
	 * State to return to when the shop closes; set by whoever opens it.
	 */
	private  byte lastState = STATE_MENU;// 记录上次状态数据
	
	private int helpPage = 0;
	/**
	 * Price of the pending purchase. The buy method sets it and the dialog reads it again when
	 * confirmed, so it must not change while a dialog is open.
	 */
	private int buyNeedGold = 0;

	private void touchPause(int type, float x, float y) {
		switch (type) {
		case MotionEvent.ACTION_DOWN:
			// Circular hit tests with centres and radii in design coordinates, scaled to the
			// screen by scaleSizeX/scaleSizeY.
			if (Math.hypot(x - scaleSizeX(440f), y - scaleSizeY(305f)) < scaleSizeY(60f)) {
				isTouchPauseResume = true;
			} else if (Math.hypot(x - scaleSizeX(440f), y - scaleSizeY(377f)) < scaleSizeY(60f)) {
				isTouchPauseReturn = true;
			} else if (Math.hypot(x - scaleSizeX(440f), y - scaleSizeY(230f)) < scaleSizeY(60f)) {
				isTouchPauseShop = true;
			}
			if (x > scaleSizeX(781f) && y > scaleSizeY(414f)) {
				isShengyinOpen = !isShengyinOpen;
				setShengyin(isShengyinOpen);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (isTouchPauseResume
					&& Math.hypot(x - scaleSizeX(440f), y - scaleSizeY(305f)) < scaleSizeY(60f)) {
				isPause = false;
			}
			if (isTouchPauseReturn
					&& Math.hypot(x - scaleSizeX(440f), y - scaleSizeY(377f)) < scaleSizeY(60f)) {
				setGameMessage(MESSAGE_RETURN_MENU);
			}
			if (isTouchPauseShop
					&& Math.hypot(x - scaleSizeX(440f), y - scaleSizeY(230f)) < scaleSizeY(60f)) {
				lastState = STATE_PLAY;
				// Opening the shop frees huoji's on-foot images when no vehicle is in use or
				// Huoji.isMoto is false.
				if (!useMoto() || !Huoji.isMoto)
					clearHuojiNormalImg();
				setState(STATE_SHOP);
			}

			isTouchPauseResume = false;
			isTouchPauseHelp = false;
			isTouchPauseReturn = false;
			isTouchPauseShop = false;
			break;
		}
	}

	private void initPlayer() {
	}

	private void retryGame()
	{
		
	}

	private void touchPlay(int type, float x, float y, int pointCount, int touchIndex) {
		// Positions are stored per pointer first. The first switch handles the primary press: the
		// pause button, which also calls Roun(3), and the role icon.
		touchX[touchIndex] = x;
		touchY[touchIndex] = y;
		touchType[touchIndex] = type;
		switch (type) {
		case MotionEvent.ACTION_DOWN:
			if (Math.hypot(x - scaleSizeX(411f), y - scaleSizeY(448f)) < scaleSizeX(30f)) {
				Roun(3);
				isPause = true;
				break;
			}
			// The role icon circle at (67, 50) opens the shop; huoji's images are freed only if no
			// vehicle is used and Huoji.isMoto is false.
			if (Math.hypot(x - scaleSizeX(67f), y - scaleSizeY(50f)) < scaleSizeX(67f)) {
				lastState = STATE_PLAY;
				if (!useMoto() && !Huoji.isMoto)
					clearHuojiNormalImg();
				setState(STATE_SHOP);
			}
			break;
		}
		switch (type) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
		case MotionEvent.ACTION_POINTER_2_DOWN:// 第二个触点按下
			// Up and down exclude each other per pointer, and so do jump and the item buttons.
			if (isHitArc(touchX[touchIndex], touchY[touchIndex], scaleSizeX(100f), scaleSizeY(350f),
					scaleSizeX(55f))) {
				isTouchUp[touchIndex] = true;
			} else if (isHitArc(touchX[touchIndex], touchY[touchIndex], scaleSizeX(100f), scaleSizeY(420f),
					scaleSizeX(55f))) {
				isTouchDown[touchIndex] = true;
			}
			if (isHitArc(touchX[touchIndex], touchY[touchIndex], scaleSizeX(795f), scaleSizeY(425f),
					scaleSizeX(59f))) {
				isTouchJump[touchIndex] = true;
				huoji.controlJump();
			} else if (isHitArc(touchX[touchIndex], touchY[touchIndex], scaleSizeX(790f), scaleSizeY(317f),
					scaleSizeX(35f))) {
				// Ice is refused in missions 5, 7 and 16 by returning at once, which also skips
				// the corner pause test.
				switch (missionIndex) {
				case 5:
				case 7:
				case 16:
					// 这些关卡不能使用冰冻
					return;
				default:
					isTouchIce[touchIndex] = true;
					useIce();
					break;
				}
			} else if (isHitArc(touchX[touchIndex], touchY[touchIndex], scaleSizeX(715f), scaleSizeY(344f),
					scaleSizeX(35f))) {
				isTouchLajiao[touchIndex] = true;
				huoji.useFastRun();
			} else if (isHitArc(touchX[touchIndex], touchY[touchIndex], scaleSizeX(695f), scaleSizeY(420f),
					scaleSizeX(35f))) {
				isTouchWudi[touchIndex] = true;
				huoji.useWudi();
			} else if (isHitArc(touchX[touchIndex], touchY[touchIndex], scaleSizeX(785f), scaleSizeY(245f),
					scaleSizeX(35f))) {
				isTouchXijin[touchIndex] = true;
				useXijin();
			}
			if (x > SCREEN_WIDTH - scaleSizeX(80f) && y < scaleSizeY(80f)) {
				isPause = true;
			}
			break;
		// ACTION_UP ends the gesture, so both pointers' flags clear; POINTER_UP and POINTER_2_UP
		// clear only pointer 0 or pointer 1.
		case MotionEvent.ACTION_UP:
			isTouchUp[0] = false;
			isTouchDown[0] = false;
			isTouchJump[0] = false;
			isTouchIce[0] = false;
			isTouchLajiao[0] = false;
			isTouchWudi[0] = false;
			isTouchXijin[0] = false;
			isTouchUp[1] = false;
			isTouchDown[1] = false;
			isTouchJump[1] = false;
			isTouchIce[1] = false;
			isTouchLajiao[1] = false;
			isTouchWudi[1] = false;
			isTouchXijin[1] = false;
			break;
		// Sliding switches between up and down without lifting the finger.
		case MotionEvent.ACTION_MOVE:
			if (isHitArc(touchX[touchIndex], touchY[touchIndex], scaleSizeX(100f), scaleSizeY(350f),
					scaleSizeX(55f))) {
				isTouchUp[touchIndex] = true;
				isTouchDown[touchIndex] = false;
				break;
			}
			if (isHitArc(touchX[touchIndex], touchY[touchIndex], scaleSizeX(100f), scaleSizeY(420f),
					scaleSizeX(55f))) {
				isTouchDown[touchIndex] = true;
				isTouchUp[touchIndex] = false;
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			isTouchUp[0] = false;
			isTouchDown[0] = false;
			isTouchJump[0] = false;
			isTouchIce[0] = false;
			isTouchLajiao[0] = false;
			isTouchWudi[0] = false;
			isTouchXijin[0] = false;
			break;
		case MotionEvent.ACTION_POINTER_2_UP:// 第二个触点抬起
			isTouchUp[1] = false;
			isTouchDown[1] = false;
			isTouchJump[1] = false;
			isTouchIce[1] = false;
			isTouchLajiao[1] = false;
			isTouchWudi[1] = false;
			isTouchXijin[1] = false;
			break;
		}
	}

	public static void releaseKey() {
		// Clears every control flag for both pointers; enterPlayer calls it so no flag set before
		// a load stays set.
		isTouchUp[0] = false;
		isTouchDown[0] = false;
		isTouchJump[0] = false;
		isTouchIce[0] = false;
		isTouchLajiao[0] = false;
		isTouchWudi[0] = false;
		isTouchXijin[0] = false;
		isTouchUp[1] = false;
		isTouchDown[1] = false;
		isTouchJump[1] = false;
		isTouchIce[1] = false;
		isTouchLajiao[1] = false;
		isTouchWudi[1] = false;
		isTouchXijin[1] = false;
	}

	/*
	 * 使用冰冻：优先消耗库存，没有库存时花2000金币
	 */
	private void useIce() {
		// Nothing happens while chushi.isIce() is true, or when there is no stock and under 2000
		// gold; only the gold path adds effect 14 and saves.
		if (!chushi.isIce()) {
			if (iceNum > 0) {
				iceNum--;
				chushi.beHit();
				sound_play(R.raw.useice);
			} else if (myGold >= 2000) {
				myGold -= 2000;
				chushi.beHit();
				sound_play(R.raw.useice);
				addEffect((byte) 14, 0f, 0f);
				try {
					save_PlayerData();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private void useXijin() {
		// Resetting the timer to 0 also restarts the wall-clock count in runHuojiSkill.
		if (xijinCanUseTimer >= xijinCanUseTime) {
			xijinCanUseTimer = 0;
			huoji.setXijin();
			sound_play(R.raw.usexijin);
		}
	}

	private void touchMenu(int type, float x, float y) {
		// Press marks the first button hit, in the order start, about, exit, help, free. Release
		// fires any marked button still under the finger, then releases all five.
		switch (type) {
		case MotionEvent.ACTION_DOWN:
			if (buttonStartGame.isTouch(x, y)) {
				buttonStartGame.touchDownButton();
			} else if (buttonAbout.isTouch(x, y)) {
				buttonAbout.touchDownButton();
			} else if (buttonExit.isTouch(x, y)) {
				buttonExit.touchDownButton();
			} else if (buttonHelp.isTouch(x, y)) {
				buttonHelp.touchDownButton();
			} else if (buttonGetFree.isTouch(x, y)) {
				buttonGetFree.touchDownButton();
			}
			if (x > scaleSizeX(781f) && y > scaleSizeY(414f)) {
				isShengyinOpen = !isShengyinOpen;
				setShengyin(isShengyinOpen);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (buttonStartGame.isTouch() && buttonStartGame.isTouch(x, y)) {
				setState(STATE_SELECT_MISSION);
			}
			if (buttonAbout.isTouch() && buttonAbout.isTouch(x, y)) {
				setState(STATE_ABOUT);
			}
			if (buttonExit.isTouch() && buttonExit.isTouch(x, y)) {
				setGameMessage(MESSAGE_EXIT);
			}
			if (buttonHelp.isTouch() && buttonHelp.isTouch(x, y)) {
				helpPage = 0;
				setState(STATE_HELP);
			}
			// 每日领取金币
			if (buttonGetFree.isTouch() && buttonGetFree.isTouch(x, y)) {
				try {
					// Daily gold compares today() with day. On the same day a toast appears. On a
					// new day, if this instance has not claimed yet, it counts the claim, asks
					// Roun(5) for an ad, stores the day and adds 500 gold, which addGold saves.
					// Toasts must be made on the UI thread, hence runOnUiThread.
					int curDay = today();
					if (curDay == day) {
						MyActivity.context.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								System.out.print("已经领取");
								Toast.makeText(MyActivity.context, "今天已领取", Toast.LENGTH_LONG).show();
							}
						});
					} else {
						if (jiangli != 0) {
							break;
						}
						MyActivity.context.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								System.out.print("领取");
								Toast.makeText(MyActivity.context, "领取成功", Toast.LENGTH_LONG).show();
							}
						});
						jiangli++;
						Roun(5);
						day = curDay;
						addGold(500);
						Log.d("jiangli", "123123123123");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			buttonStartGame.releaseButton();
			buttonAbout.releaseButton();
			buttonExit.releaseButton();
			buttonHelp.releaseButton();
			buttonGetFree.releaseButton();
			break;
		}
	}

	@Override
	public void callPause() {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back in play toggles pause. On game over or win it pauses, disables control and asks to
		// return to the menu. In the shop it frees the page images and returns to lastState. The
		// method returns false in every state.
		switch (state) {
		case STATE_CG:
		case STATE_START:
		case STATE_CHANGE_TO_MENU:
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				exit();
			}
			break;
		case STATE_MENU:
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				exit();
			}
			break;
		case STATE_PLAY:
			if (!isPause) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					isPause = true;
				}
				break;
			}
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				isPause = false;
			}
			break;
		case STATE_GAMEOVER:
		case STATE_GAMEWIN:
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				isPause = true;
				setCanCtrl(false);
				returnMenu();
			}
			break;
		case STATE_ABOUT:
		case STATE_HIGHSCORE:
		case STATE_SELECT_MOD:
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				setState(STATE_MENU);
			}
			break;
		case STATE_HELP:
			setState(STATE_MENU);
			break;
		case STATE_SELECT_BG:
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				setState(STATE_SELECT_MOD);
			}
			break;
		case STATE_SELECT_MISSION:
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				setState(STATE_MENU);
			}
			break;
		case STATE_SHOP:
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				clearShopImg();
				System.out.println("返回状态：lastState：" + lastState);
				setState(lastState);
			}
			break;
		case STATE_BAR:
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				setState(STATE_RETURNSELECTMISSIONREADY);
			}
			break;
		case STATE_WIN_OVER:
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				returnMenu();
			}
			break;
		case STATE_GAMEPASS:
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				returnMenu();
			}
			break;
		}
		return false;
	}
  public void   GetRet(){
	    // The address is the huoji.codeserver setting; the fixed one is only its default.
	    String address = System.getProperty("huoji.codeserver", "http://203.0.113.1:80/szyxgl/szApi/getPackageCode.do");
		// Posts a fixed JSON body and reads the whole reply into res; any failure is printed and
		// leaves res empty.
		String res = "";
		HttpURLConnection conn = null;
		BufferedReader reader = null;
		try {
			URL url = new URL(address);
			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/json");
			conn.setUseCaches(false);
			// 设置是否使用缓存
			conn.setInstanceFollowRedirects(true);
			// 设置是否自动执行 HTTP 重定向
			conn.setDoOutput(true);
			// 设置是否向 httpUrlConnection 输出
			conn.setDoInput(true);
			// 设置是否从 httpUrlConnection 读入，默认情况下是 true
			conn.connect();
			OutputStreamWriter out = new OutputStreamWriter(
					conn.getOutputStream());
			String data="{\"gameId\":8,\"channelCode\":\"010\",\"versionNo\":\"4\"}";
			out.write(data);
			out.flush();
			reader = new BufferedReader(new InputStreamReader(
					conn.getInputStream()));
			String line;
			while ((line = reader.readLine()) != null) {
				// getBytes() uses the platform charset, and the bytes are then read back as UTF-8.
				line = new String(line.getBytes(), "utf-8");
				res += line;
			}
			reader.close();
			       conn.disconnect();
		} catch (Exception e) {
			System.out.println("......"+e);
			e.printStackTrace();
		}
		if (res == ""||res ==null) {
			
		}else {
			 Log.d("。。。。","....");
			 Log.d("response   ", res);
			 // The reply is parsed by position, not as JSON: the character seven places after the
			 // first "code" must be "0". For the text "code":"0", seven places after the c is the
			 // 0. The bounds test makes a short reply leave Sub_code empty.
			 int code_index = res.indexOf("code"); // 获取code位置
			 String Sub_code = (code_index >= 0 && code_index + 8 <= res.length())
					 ? res.substring(code_index + 7, code_index +8) : "";
			 if(!Sub_code.equals("0")){
				    System.out.print("123123123");
			 }else{
				     // desc then takes the character seven places after "desc" the same way, and
				     // keeps its old value when the key is missing or too near the end.
				     int Index_desc = res.indexOf("desc"); // 获取结果描述位置
				     if (Index_desc >= 0 && Index_desc + 8 <= res.length()) {
				     desc= res.substring(Index_desc + 7, Index_desc + 8);
				     }
			 }
			
		}
		
  }

	private void initStartData() {
		// Rewinds every cut-scene counter and starts its music, so a replay starts from step 0.
		jizouFrame = 0;
		kailongFrame = 0;
		startState = 0;
		xiekanFrame = 0;
		yanleiFrame = 0;
		dahuFrame = 0;
		xiakanFrame = 0;
		yanleiTimer = 0;
		oneScreenWaitTimer = 0;
		dahuIndex = 0;
		music_play(R.raw.music_cg, true);
	}

	private void touchStart(int type, float x, float y) {
		switch (type) {
		// A press in the lower-right corner skips the cut-scene straight to loading the current
		// mission with its music.
		case MotionEvent.ACTION_DOWN:
			// 右下角跳过
			if (x > scaleSizeX(720f) && y > scaleSizeY(430f)) {
				setState(STATE_PLAY_LOAD_READY);
				music_play(R.raw.music_gamebg0, true);
			}
			break;
		}
	}
  
	public static void setErrorMessage(String str)
	{
		// The text is stored first so errorReport finds it when the handler delivers the message.
		errorMessage = str;
		Message mes = new Message();
		mes.what = MESSAGE_REPORTERROR;
		handler.sendMessage(mes);
	}
	
	private void errorReport()
	{
		new AlertDialog.Builder(MyActivity.context).setMessage("游戏出现错误，错误代码块：" + errorMessage).setPositiveButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) 
			{
			}
		}).show();
	}
	/*
	 * 没钱购买金币提示
	 */
	private void z_message_noMoney() {
		new AlertDialog.Builder(MyActivity.context)
				.setMessage("金币不足,需要" + buyNeedGold + "金币!")
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
							}
						}).show();

	}

	/*
	 * 非法操作提示
	 */
	private void z_message_gameerr() {
		// Confirming calls MyActivity.context.dx_err().
		new AlertDialog.Builder(MyActivity.context).setMessage("非法操作，游戏将自动关闭！")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						MyActivity.context.dx_err();
					}
				}).show();
	}

	/*
	 * 购买火箭提示
	 */
	private void z_message_buyHuojian() {
		// The price was checked when the buy method posted this dialog; confirming subtracts
		// buyNeedGold as it then stands. useHuojian does not save, so this dialog saves itself.
		new AlertDialog.Builder(MyActivity.context)
				.setMessage(
						"购买火箭需要" + buyNeedGold
								+ "金币，是否确定购买？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						myGold -= buyNeedGold;
						addHuojian();
						try {
							save_PlayerData();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}).setNegativeButton("取消", null).show();
	}

	/*
	 * 购买提高金币几率
	 */
	private void z_message_buyAddGoldRate() {
		// There is no calcPlayerData step, since addGoldRate_level is read directly when groups
		// are spawned.
		new AlertDialog.Builder(MyActivity.context)
				.setMessage(
						"提高出现金币几率的等级需要" + buyNeedGold
								+ "金币，是否确定购买？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						myGold -= buyNeedGold;
						addGoldRate_level++;
						try {
							save_PlayerData();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}).setNegativeButton("取消", null).show();
	}

	/*
	 * 购买电瓶车提示
	 */
	private void z_message_buyDianlvMoto() {
		// Saving happens inside useDianlvMoto, reached through addDianlvMoto.
		new AlertDialog.Builder(MyActivity.context)
				.setMessage(
						"购买电瓶车需要" + buyNeedGold
								+ "金币，是否确定购买？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						myGold -= buyNeedGold;
						addDianlvMoto();
					}
				}).setNegativeButton("取消", null).show();
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		switch (state) {
		case STATE_PLAY:
			if (isPause) {
				switch (e.getAction()) {
				default:
					break;
				}
			}
			break;
		default:
			break;
		}
		return false;
	}

	/**
	 * Confirming goes through STATE_RETURN_READY, so the load screen is drawn before runReturnMenu
	 * clears and reloads; isPause is cleared so process runs those states.
	 */
	private void returnMenu() {
		new AlertDialog.Builder(MyActivity.context).setMessage("是否返回主菜单?")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						setState(STATE_RETURN_READY);
						isPause = false;
					}
				}).setNegativeButton("取消", null).show();
	}

	@Override
	public void callResume() {
	}
	
	/**
	 * Equip flags, at most one set to 1 because each use method calls initMoto first; useMoto()
	 * reports whether any is set.
	 */
	public static int useNormalMoto=0;
	public static int useDianlvMoto=0;
	public static int useHaleiMoto=0;
	public static int useShatanMoto=0;
	public static int useYueyeMoto=0;
	public static int useHuojian=0;

	/**
	 * calcPlayerData follows the increment, so the new rate applies at once; going from level 1 to
	 * 2 gives 10%.
	 */
	private void z_message_buyDoubleGold() {
		new AlertDialog.Builder(MyActivity.context)
				.setMessage(
						"提高双倍金币几率的等级需要" + buyNeedGold
								+ "金币，是否确定购买？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						myGold -= buyNeedGold;
						doubleGoldRate_level++;
						calcPlayerData(BUY_DOUBLEGOLD);
						try {
							save_PlayerData();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}).setNegativeButton("取消", null).show();
	}

	private void z_message_buyHaleiMoto() {
		new AlertDialog.Builder(MyActivity.context).setMessage("购买哈雷摩托需要"
				+ buyNeedGold + "金币，是否确定购买？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						myGold -= buyNeedGold;
						addHaleiMoto();
					}
				}).setNegativeButton("取消", null).show();
	}

	private void z_message_buyIce() {
		new AlertDialog.Builder(MyActivity.context).setMessage("购买冰冻需要"
				+ buyNeedGold + "金币，是否确定购买？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						myGold -= buyNeedGold;
						addIce();
						try {
							save_PlayerData();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}).setNegativeButton("取消", null).show();
	}

	private void z_message_buyLajiao() {
		new AlertDialog.Builder(MyActivity.context).setMessage("购买辣椒需要"
				+ buyNeedGold + "金币，是否确定购买？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						myGold -= buyNeedGold;
						addLajiao();
						try {
							save_PlayerData();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}).setNegativeButton("取消", null).show();
	}

	private void z_message_buyLixi() {
		new AlertDialog.Builder(MyActivity.context)
				.setMessage(
						"提高过关额外金币奖励等级需要" + buyNeedGold + "金币，是否确定购买？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						myGold -= buyNeedGold;
						lixi_level++;
						try {
							save_PlayerData();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}).setNegativeButton("取消", null).show();
	}

	private void z_message_buyMaxHp() {
		new AlertDialog.Builder(MyActivity.context)
				.setMessage("提高最大生命等级需要" + buyNeedGold + "金币，是否确定购买？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					// calcPlayerData resets hp to the new full value right away, also when the
					// shop was opened mid-mission.
					public void onClick(DialogInterface dialog, int which) {
						myGold -= buyNeedGold;
						maxHp_level++;
						calcPlayerData(BUY_MAXHP);
						try {
							save_PlayerData();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}).setNegativeButton("取消", null).show();
	}

	private void z_message_buyNormalMoto() {
		new AlertDialog.Builder(MyActivity.context).setMessage("购买摩托需要"
				+ buyNeedGold + "金币，是否确定购买？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						myGold -= buyNeedGold;
						addNormalMoto();
					}
				}).setNegativeButton("取消", null).show();
	}

	private void z_message_buyShanbi() {
		new AlertDialog.Builder(MyActivity.context)
				.setMessage("提高闪避等级需要" + buyNeedGold + "金币，是否确定购买？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						myGold -= buyNeedGold;
						shanbi_level++;
						calcPlayerData(BUY_SHANBI);
						try {
							save_PlayerData();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}).setNegativeButton("取消", null).show();
	}

	private void z_message_buyShatanMoto() {
		new AlertDialog.Builder(MyActivity.context).setMessage("购买沙滩摩托需要"
				+ buyNeedGold + "金币，是否确定购买？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						myGold -= buyNeedGold;
						addShatanMoto();
					}
				}).setNegativeButton("取消", null).show();
	}

	private void z_message_buyWudi() {
		new AlertDialog.Builder(MyActivity.context)
				.setMessage("购买铁公鸡需要" + buyNeedGold + "金币，是否确定购买？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						myGold -= buyNeedGold;
						addWudi();
						try {
							save_PlayerData();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}).setNegativeButton("取消", null).show();
	}

	/**
	 * Raising the level shortens xijinCanUseTime by 5 seconds at once, so going from level 1 to 2
	 * gives 35.
	 */
	private void z_message_buyXijin() {
		new AlertDialog.Builder(MyActivity.context)
				.setMessage("提高吸金等级需要" + buyNeedGold + "金币，是否确定购买？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						myGold -= buyNeedGold;
						xijin_level++;
						calcPlayerData(BUY_XIJIN);
						try {
							save_PlayerData();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}).setNegativeButton("取消", null).show();
	}

	private void z_message_buyYueyeMoto() {
		new AlertDialog.Builder(MyActivity.context).setMessage("购买越野摩托需要"
				+ buyNeedGold + "金币，是否确定购买？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						myGold -= buyNeedGold;
						addYueyeMoto();
					}
				}).setNegativeButton("取消", null).show();
	}

	private void addWudi() {
		wudiNum++;
	}

	private void addYueyeMoto() {
		haveYueyeMoto=1;
		useYueyeMoto();
	}

	private void useYueyeMoto() {
		// On-foot images are freed only when no vehicle was in use; then all flags are cleared,
		// this one set, frames reset and progress saved.
		if(!useMoto()){
			clearHuojiNormalImg();
		}
		initMoto();
		useYueyeMoto=1;
		huoji.initFrame();
		
		System.out.println("使用越野moto");
		try {
			save_PlayerData();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void addShatanMoto() {
		haveShatanMoto=1;
		useShatanMoto();
	}

	private void useShatanMoto() {
		if(!useMoto()){
			clearHuojiNormalImg();
		}
		initMoto();
		useShatanMoto=1;
		huoji.initFrame();
		System.out.println("使用shatanmoto");
		
		try {
			save_PlayerData();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void addNormalMoto() {
		haveNormalMoto=1;
		useNormalMoto();
	}

	private void useNormalMoto() {
		if(!useMoto()){
			clearHuojiNormalImg();
		}
		initMoto();
		useNormalMoto = 1;
		huoji.initFrame();
		System.out.println("使用moto");
		
		try {
			save_PlayerData();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void addLajiao() {
		lajiaoNum++;
	}

	private void addHaleiMoto() {
		haveHaleiMoto=1;
		useHaleiMoto();
	}

	private void useHaleiMoto() {
		if(!useMoto()){
			clearHuojiNormalImg();
		}
		initMoto();
		useHaleiMoto=1;
		huoji.initFrame();
		System.out.println("使用哈雷moto");
		
		try {
			save_PlayerData();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void addDianlvMoto() {
		haveDianlvMoto=1;
		useDianlvMoto();
	}

	private void useDianlvMoto() {
		if(!useMoto()){
			clearHuojiNormalImg();
		}
		initMoto();
		useDianlvMoto=1;
		huoji.initFrame();
		
		System.out.println("使用电驴moto");
		
		try {
			save_PlayerData();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	
	/**
	 * Frees the on-foot, turn, jump, fly, press and dust frames. It is called when leaving the
	 * on-foot state or opening the shop on foot, so a switch between two vehicles does not free
	 * them again.
	 */
	private void clearHuojiNormalImg(){
		System.out.println("清除火鸡图片。。。");
		cleanImage(ImageName.IMG_ROLE_JI_HUITOU0);
		cleanImage(ImageName.IMG_ROLE_JI_HUITOU1);
		cleanImage(ImageName.IMG_ROLE_JI_HUITOU2);
		cleanImage(ImageName.IMG_ROLE_JI_HUITOU3);
		cleanImage(ImageName.IMG_ROLE_JI_HUITOU4);
		cleanImage(ImageName.IMG_ROLE_JI_HUITOU5);
		cleanImage(ImageName.IMG_ROLE_JI_HUITOU6);
		cleanImage(ImageName.IMG_ROLE_JI_HUITOU7);
		cleanImage(ImageName.IMG_ROLE_JI_HUITOU8);
	
		cleanImage(ImageName.IMG_ROLE_JI_PAO0);
		cleanImage(ImageName.IMG_ROLE_JI_PAO1);
		cleanImage(ImageName.IMG_ROLE_JI_PAO2);
		cleanImage(ImageName.IMG_ROLE_JI_PAO3);
		cleanImage(ImageName.IMG_ROLE_JI_PAO4);
		cleanImage(ImageName.IMG_ROLE_JI_PAO5);
		cleanImage(ImageName.IMG_ROLE_JI_PAO6);
		cleanImage(ImageName.IMG_ROLE_JI_PAO7);
		cleanImage(ImageName.IMG_ROLE_JI_PAO8);

		cleanImage(ImageName.IMG_ROLE_JI_JUMP0);
		cleanImage(ImageName.IMG_ROLE_JI_JUMP1);
		cleanImage(ImageName.IMG_ROLE_JI_FLY);
		cleanImage(ImageName.IMG_ROLE_JI_FLYDOWN);
		cleanImage(ImageName.IMG_ROLE_JI_YABIAN);
		
		cleanImage(ImageName.IMG_ROLE_JI_CAI0);
		cleanImage(ImageName.IMG_ROLE_JI_CAI1);
		cleanImage(ImageName.IMG_ROLE_JI_CAI2);
		cleanImage(ImageName.IMG_ROLE_JI_CAI3);
		cleanImage(ImageName.IMG_ROLE_JI_CAI4);
		cleanImage(ImageName.IMG_ROLE_JI_CAI5);
		
		cleanImage(ImageName.IMG_ROLE_JI_DAO0);
		cleanImage(ImageName.IMG_ROLE_JI_DAO1);
		cleanImage(ImageName.IMG_ROLE_JI_DAO2);


		cleanImage(ImageName.IMG_YAN_JUMPUP0);
		cleanImage(ImageName.IMG_YAN_JUMPUP1);
		cleanImage(ImageName.IMG_YAN_JUMPUP2);
		cleanImage(ImageName.IMG_YAN_JUMPUP3);
		cleanImage(ImageName.IMG_YAN_JUMPDOWN0);
		cleanImage(ImageName.IMG_YAN_JUMPDOWN1);
		cleanImage(ImageName.IMG_YAN_JUMPDOWN2);
		cleanImage(ImageName.IMG_YAN_JUMPDOWN3);
	}
	
	private void addHuojian(){
		haveHuojian=1;
		useHuojian();
	}
	private void initMoto(){
		// Clears all six use flags; the use methods call this before setting their own.
		useNormalMoto=0;
		useDianlvMoto=0;
		useHaleiMoto=0;
		useShatanMoto=0;
		useYueyeMoto=0;
		useHuojian=0;
	}
	
	private void useHuojian(){
		// Unlike the other use methods this one does not save; its purchase dialog saves after
		// calling it.
		if(!useMoto()){
			clearHuojiNormalImg();
		}
		initMoto();
		useHuojian=1;
		huoji.initFrame();
		System.out.println("使用火箭moto");
	}
	
	private void addIce() {
		iceNum++;
	}

	public static void gamePause() {
		// Mutes both channels without touching isShengyinOpen, so gameResume can restore the
		// player's choice; only STATE_PLAY is paused.
		sound_open(false);
		music_open(false);
		if (state == STATE_PLAY) {
			isPause = true;
		}
	}

	public static void gameResume() {
		
		setShengyin(isShengyinOpen);
	}


	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// Copies the three axis values from each accelerometer event.
		zx = event.values[0];
		zy = event.values[1];
		zz = event.values[2];
		canCtrl();
	}
	
	private boolean canCtrl(){
		return isCanCtrl;
	}
	
	public static void setCanCtrl(boolean canControl){
		isCanCtrl=canControl;
	}

	public static void setGameMessage(int message) {

		// Posts the code to the handler; the matching action runs when the handler's thread
		// processes the message, after the current call returns.
		Message mes = new Message();
		mes.what = message;
		handler.sendMessage(mes);
	}

	public static void addScore(int num) {
	}

	public static void addSmallGold() {
		// With doubleGoldRate 15, at level 3, a nextInt(100) draw below 15 doubles the pickup to 2
		// gold and 2 points.
		if(nextInt(100)<doubleGoldRate){
			myGold+=2;
			myScore_small+=2;
		}else{
			myGold++;
			myScore_small++;
		}
	}

	public static void addBigGold() {
		// Big gold pays 10 and counts one big pickup, which calcScore weights by 10 again.
		myGold+=10;
		myScore_big++;
	}
	
	public static boolean useMoto(){
		return useDianlvMoto==1||useHaleiMoto==1||useHuojian==1||useNormalMoto==1
				||useShatanMoto==1||useYueyeMoto==1;
	}
	
	public static void addGold(int num){
		// Gold added here is saved at once.
		myGold+=num;
		try {
			save_PlayerData();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void buySpawn() {
		// Huoji.dieIndex says how huoji died: 0 refills hp, 1 refills and calls hitKengFuhuo.
		// Either way one wudi is added and huoji.useWudi() is called, then dieIndex goes back to
		// -1.
		switch (Huoji.dieIndex) {
		case 0:
			calcHp();
			break;
		case 1:
			calcHp();
			huoji.hitKengFuhuo();
			break;
		}
		wudiNum++;
		huoji.useWudi();
		try {
			save_PlayerData();
		} catch (IOException e) {
			e.printStackTrace();
		}
		Huoji.dieIndex = -1;
		System.out.println("购买复活成功");
	}

	public static void notBuySpawn() {
		// Declining the revival resets all upgrade levels through initRoleLevel before the death
		// plays out.
		System.out.println("购买复活失败");
		initRoleLevel();
		switch (Huoji.dieIndex) {
		case 0:
			huoji.dieMod0();
			break;
		case 1:
			huoji.dieMod1();
			break;
		}
		Huoji.dieIndex = -1;
		try {
			save_PlayerData();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	public  static void initLoadimg(){
		for(int i=0;i<roleRunImg.length;i++){
			loadImg[i]= getLoadImage(roleRunImg[i]);
		}
		
	}
	public static void drawMyLoading(){
		// roleRunFrame indexes loadImg, which has two entries.
		drawImage(loadImg[roleRunFrame], loadMoveX, SCREEN_HEIGHT-scaleSizeY(10), 36,0);
	}
	
	public static float getLoadMoveSpeed(){
		return scaleSizeX(5);
	}

	private void loadPause() {
		// Clears the static flag directly; load steps call this as their last action.
		Loading.isLoading=false;
	}
	
	public static int getShanbi(){
		// Mission 0 returns 90 whatever the level; elsewhere shanbiRate, 0 to 20.
		return missionIndex==0?90:shanbiRate;
	}
	
	
	public static void setGamePause(){
		isPause=true;
	}

}
