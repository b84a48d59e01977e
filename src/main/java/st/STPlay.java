package st;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.wt.huoji_shunzhuo.mi.MyActivity;
import com.wt.huoji_shunzhuo.mi.MyKeyListener;
import com.wt.huoji_shunzhuo.mi.R;
import com.xiaomi.ad.common.pojo.AdType;
import java.util.Calendar;
import java.util.Vector;
import wt.MyButton;

public class STPlay extends State implements MyKeyListener, SensorEventListener {

    /**
     * A compile-time false constant, so every branch guarded by it never runs until it is switched
     * to true.
     */
    public static final boolean isTest = false;// 用于测试，正式版本应该改为false

    public static final boolean isDrawTest = false;// 用于打印测试信息

    public static float screenMoveX = 0;// 屏幕利箭移动距离

    /**
     * Scaled once at class load through scaleSzieX, so the level length follows the screen scaling
     * rather than a fixed pixel count.
     */
    public static final float MISSION_LONG = scaleSzieX(45000);// 关卡长度
    public static int bigMissionState; // 每个关卡怪兽难度

    /**
     * State codes are stored in a byte and must stay distinct and within -128..127. Start-up
     * states use the negative values.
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
    public static final byte STATE_MISSION_COMPLET = 11;// 关卡完成状态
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
     * Message codes are a separate set from the state codes, so equal numbers (for example 30) do
     * not clash.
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
     * state is static and shared by every STPlay, while lastState belongs to each instance.
     */
    private static byte state;// 游戏状态，用于执行代码
    private byte lastState; // 上一个状态

    /**
     * These Vectors are static and shared by all instances. Vector locks each single call, but not
     * a loop over the whole collection.
     */
    private static Vector<Effect> vecEffects = new Vector<Effect>(); // 游戏中的特效集合
    private static Vector<MyAdornment> vecAdornments = new Vector<MyAdornment>(); // 游戏中的装饰集合
    private static Vector<MyButton> vecButtons = new Vector<MyButton>(); // 游戏中的按钮集合

    public static int gameTimer;// 游戏计时器在play中跟具具体实现加减

    private MyButton buttonGetFree;// 免费领取按钮

    private MyButton buttonAbout;
    private MyButton buttonExit;
    private MyButton buttonHelp;
    private MyButton buttonStartGame;

    private static int descCount = 0;

    private int bg0QiangbiIndex;

    private boolean isShowhua_fan;

    /**
     * One Loading instance is shared by every STPlay.
     */
    private static Loading loading = new Loading();

    // 计算Banner显示次数
    public static int BannerCount = 0;

    /**
     * Set when the class loads, so any elapsed-time check measures from class load until these are
     * first reassigned.
     */
    public static long bEndTime = System.currentTimeMillis();
    public static long bStartTime = System.currentTimeMillis();
    public static boolean bannerClosed = true;

    // 插屏广告显示时间
    public static long InsertADEndTime = System.currentTimeMillis();
    public static long InsertADStartTime = System.currentTimeMillis();
    public static boolean InsertAdClose = true;

    public static int RounCount = 0;
    public static int ShowSN = 0;

    private static int ThreeCount = 5;

    public static int R4_Count = 0;

    public static boolean GameOver_FC = false;

    private static int gameOverState;// 游戏结束状态
    private static int barState;
    /**
     * barState codes skip 4 and 5. Only their distinctness matters, not their order.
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
     * Holds the Y position of exactly three bar items, indices 0..2.
     */
    private static float barItemY[] = new float[3];
    private static float barItemListY;

    // 游戏音乐数据，是否静音
    private static boolean isSoundOpen = true;
    private static boolean isMusicOpen = true;
    private static boolean isShengyinOpen;

    /**
     * All isTouch* arrays are sized by this, so any touch index must stay in 0..1. Raising it
     * resizes them all at once.
     */
    public final static int MAX_TOUCHNUM = 2;// 最大触摸数
    private static boolean isTouchUp[] = new boolean[MAX_TOUCHNUM];
    private static boolean isTouchDown[] = new boolean[MAX_TOUCHNUM];
    private static boolean isTouchJump[] = new boolean[MAX_TOUCHNUM];
    private static boolean isTouchIce[] = new boolean[MAX_TOUCHNUM];
    private static boolean isTouchLajiao[] = new boolean[MAX_TOUCHNUM];
    private static boolean isTouchWudi[] = new boolean[MAX_TOUCHNUM];
    private static boolean isTouchXijin[] = new boolean[MAX_TOUCHNUM];

    public static int maxScore = 0;// 紀錄這次開起來的最高分
    private static int myScore_all;// 最後分數
    private static int myScore_small = 0;
    private static int myScore_big = 0;

    private static int gameId = 8;// 游戏在服务器上的ID
    private static String channelCode = "010";
    private static String versionNo = "1";

    public static final String HInterstitial_POS_ID_GOver = "YOUR_GAMEOVER_INTERSTITIAL_POS_ID";
    public static final String HInterstitial_POS_ID_Pause = "YOUR_PAUSE_INTERSTITIAL_POS_ID";
    public static final String HInterstitial_POS_ID_Reward = "YOUR_REWARD_INTERSTITIAL_POS_ID";

    private static Chushi chushi;
    private static String errorMessage;

    /**
     * Only 1 (tutorial) and 0 (no tutorial) are meaningful.
     */
    public static int isJiaoyu = 1;// 1教学状态，0非教学状态

    /**
     * The instance is taken once at class load and does not advance while the process runs.
     */
    public static Calendar date = Calendar.getInstance();
    public static int day;

    private static boolean showHIREward = false;//是否返回视频广告

    private static Handler handler;

    public static IAdWorker mHInterstitialAd = null;

    // 创建插屏广告，加载完成后立即显示
    public static IAdWorker ADWork() {

        // Stays null if the factory throws, so callers receive null and must check for it before
        // loading or showing.
        IAdWorker iAdWorker = null;

        try {
            // The ad is attached to the decor view of MyActivity.context, so this needs an
            // activity that already has a window.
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
                            // Dismissal, failure and load all reset RounCount to 0, so the count
                            // restarts however an ad attempt ends.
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
                            // The counter is reset before the show attempt, so it is cleared even
                            // when show() throws.
                            RounCount = 0;
                            try {
                                // This shows the static mHInterstitialAd, not the worker this call
                                // builds, so the caller must store the returned worker there
                                // before loading finishes. If the field is still null, the
                                // NullPointerException is caught and printed, and no ad is shown.
                                mHInterstitialAd.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }, AdType.AD_INTERSTITIAL);


        } catch (Exception e) {
            e.printStackTrace();
        }

        return iAdWorker;

    }


    private int demo_index;

    private int selectBgIndex;
    private int[] guankaNum;
    private int readyIndex;

    public static int[] roleRunImg = {R.drawable.load0, R.drawable.load1};
    /**
     * Sized from roleRunImg, so loadImg[i] lines up with roleRunImg[i]. Adding a drawable above
     * grows this array with it.
     */
    public static Bitmap[] loadImg = new Bitmap[roleRunImg.length];

    public static float loadMoveX;

    private int[] barBgImg;
    private int[] barStartImg;

    private static int randomBarIndex;
    private int barBgFrame;
    private int barStartFrame;
    private int barExitTimer;
    public static Huoji huoji;
    private static boolean isPause;

    /**
     * Final fields with no initializer here must be assigned exactly once in every constructor, or
     * the class will not compile.
     */
    private final float BAR_SPEEDDOWN;

    private float screenMoveSpeedX;// 屏幕利箭移动速度
    private float screenMoveY;// 屏幕利箭移动速

    private static int getItemIndex;

    private static float jiX;
    private static float jiY;

    private static long lastTime;
    private long oneSecondTime;

    private float mapIndex;// 地图选择
    private int mapSelectIndex;// 地图选择
    private float mapPosY;// 地图选择
    private float[][] mapSelectXY;// 地图选择

    private int bg0DibanIndex;
    private float bg0X;
    private float bg1X;
    private float bg2X;
    private int bigMissionBianIndex;
    private int bigMissionIndex;
    public static int missionIndex;

    private float[] barSpeed;
    private int[] barSelect;
    private Bitmap nextGuankaImg_small;

    private static boolean isCanCtrl;
    private static final int JXSTATE_MOVEUPDOWN = 0;// 上下移动和开火教学
    private static final int JXSTATE_JUMP = 1;// 跳跃教学
    private static final int JXSTATE_MOVEFAST = 2;// 加速教学
    private static final int JXSTATE_ICE = 3;// 冻结教学
    private static final int JXSTATE_WUDI = 4;// 无敌教学
    private static final int JXSTATE_XIJIN = 5;// 吸金教学
    private boolean isJiaoxuePause;// 教学暂停
    private int jiaoxueState;// 教学状态
    private int jiaoxueTimer;// 教学计时器

    public static int xijinCanUseTimer = 46, xijinCanUseTime = 45;

    private Paint paint;

    private SensorManager sensorMgr;
    private Sensor sensor;

    private float zx;
    private float zy;
    private float zz;

    private String loadStr;
    private int loadIndex;
    private int loadRate;

    public static int myGold = 0; // 钻石

    /**
     * Starts at 1, so at least one mission is always counted.
     */
    public static int missionNum = 1;// 关卡数量

    public static int maxHp_level = 0; // 血量等级
    public static int hp = 10; // 火箭血量
    public static int shanbi_level = 0;
    public static int shanbiRate;
    public static int addGoldRate_level = 0; // 金币加成的等级
    public static int doubleGoldRate;
    public static int doubleGoldRate_level = 0; // 金币翻倍加成的等级
    public static int xijin_level = 0;
    public static int lixi_level = 0;
    public static int iceNum = 2; // 冰冻道具数量
    public static int lajiaoNum = 2; // 辣椒道具数量
    public static int wudiNum = 2; // 无敌道具数量
    public static int haveDianlvMoto = 0;
    public static int haveNormalMoto = 0;
    public static int haveYueyeMoto = 0;
    public static int haveHuojian = 0;
    public static int haveShatanMoto = 0;
    public static int haveHaleiMoto = 0;

    public static int haveWudi = 0;

    /**
     * BUY_MAXHP through BUY_XIJIN are blank finals, so each constructor must set all four.
     */
    private final int BUY_MAXHP;
    private final int BUY_SHANBI;
    private final int BUY_DOUBLEGOLD;
    private final int BUY_XIJIN;

    public static int useDianlvMoto;
    public static int useNormalMoto;
    public static int useYueyeMoto;
    public static int useHuojian;
    public static int useShatanMoto;
    public static int useHaleiMoto;

    private int uiRoleFrame;
    private int[] uiRoleImg;

    SlidingOperation so;

    /**
     * The shop state codes are blank finals too, so they are fixed per instance when it is
     * constructed.
     */
    private final int SHOPSTATE_ROLEUP;// 升级
    private final int SHOPSTATE_BUYITEM;// 购买物品
    private final int SHOPSTATE_BUYPOP;// 购买弹框
    private final int SHOPSTATE_BUYGOLD;// 从商城中打开
    private float[][] shopButtonsXY;
    private MyButton[] shopButtons;
    private int shopState;// 商店的状态
    private int shopPage;// 0:装备升级，1:道具购买
    private int buyNeedGold;// 升级和购买所需的金钱
    private MyButton[] zbButtons;
    private int addAdornmentIndex;
    private int addOtherAdo;
    /**
     * ADD_GOLD_RATE is a blank final, so it cannot change after construction.
     */
    private final int ADD_GOLD_RATE;
    public static int buyGame = 0;
    public static int buyGameIndex = 0;

    private boolean isCanMove;
    private float[] x;
    private float[] y;
    private boolean isOneSecond;// 1秒
    private int readyWaitTime;
    private float readyX;

    private int[] ui_numImg;

    private int helpPage;
    private boolean isBarStartDown;
    private boolean isCtrlRole;
    private int jizouFrame;
    private int[] jiZouImg;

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
    private boolean isBarFree;

    private static String desc = "3";
    private float touchX[];
    private float touchY[];
    private int touchType[];

    /**
     * Copies SCREEN_WIDTH when the class initialises, so later changes to SCREEN_WIDTH do not
     * reach it.
     */
    final static float RCDISTANCE = SCREEN_WIDTH;
    private int xiakanFrame;
    private int[] xiakanImg;
    private int xiekanFrame;
    private int[] xiekanImg;
    private int yeleiFrame;
    private int yeleiTimer;
    private int[] yeleiImg;
    private int dahuFrame;
    private int dahuIndex;
    private int[] dahuImg;
    private int gamewinFrame;
    private int[] gamewinImg;
    private int gamenameFrame;
    private int[] gameNameImg;
    private int kailongframe;
    private int[] kailongImg;
    private int zhenqiFrame;
    private int[] zhenqiImg;

    private int startState;
    private int startFrame;

    public static int roleRunFrame;

    private int testFrame;

    private int mod;

    private int oneScreenWaitTimer;

    private int jiangli;

    private byte logoIndex;// logo索引
    private byte logoRate;// logo 校准
}
