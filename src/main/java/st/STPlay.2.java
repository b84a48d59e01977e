package st;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.wt.huoji_shunzhuo.mi.MyActivity;
import com.wt.huoji_shunzhuo.mi.MyKeyListener;
import java.io.IOException;

import wt.ImageName;
import wt.MyButton;

public class STPlay extends State implements MyKeyListener ,SensorEventListener{

    /**
     * 10 equals the level-0 result of the hp formula. xijinCanUseTime's 45 likewise matches level
     * 0.
     */
    public static int hp = 10;

    public static int maxHp_level = 0;
    public static int shanbi_level = 0;
    public static int addGoldRate_level = 0;
    public static int doubleGoldRate_level = 0;
    public static int xijin_level = 0;
    public static int lixi_level = 0;

    public static IAdWorker mHInterstitialAd;
    private int[] gamewinImg = { ImageName.IMG_GAMEWIN0, ImageName.IMG_GAMEWIN1, ImageName.IMG_GAMEWIN2,
            ImageName.IMG_GAMEWIN3,ImageName.IMG_GAMEWIN4,ImageName.IMG_GAMEWIN5,ImageName.IMG_GAMEWIN6};

    private int[] zhenqiImg = { ImageName.IMG_ZHENGQI0, ImageName.IMG_ZHENGQI1, ImageName.IMG_ZHENGQI2, ImageName.IMG_ZHENGQI3};
    /**
     * Index 0 and index 1 both use GUANKANUM1, so a 1-based number can index this array directly.
     */
    private int[] guankaNum = { ImageName.IMG_GUANKANUM1, ImageName.IMG_GUANKANUM1, ImageName.IMG_GUANKANUM2,
            ImageName.IMG_GUANKANUM3, ImageName.IMG_GUANKANUM4, ImageName.IMG_GUANKANUM5};
    private int[] barBgImg = { ImageName.IMG_BAR_BG0, ImageName.IMG_BAR_BG1 };
    private int[] barStartImg = { ImageName.IMG_BAR_ITEM_START0, ImageName.IMG_BAR_ITEM_START1,
            ImageName.IMG_BAR_ITEM_START2 };

    private final float BAR_SPEEDDOWN = scaleSzieY((float) 0.09);

    public static int xijinCanUseTime = 45;

    private final int SHOPSTATE_ROLEUP = 0;
    private final int SHOPSTATE_BUYITEM = 1;
    private final int SHOPSTATE_BUYPOP = 2;
    private final int SHOPSTATE_BUYGOLD = 3;

    /**
     * These positions are scaled once, when the instance is created. Rows sit 80 units apart at x
     * 700.
     */
    private float[][] shopButtonsXY = {
            { scaleSzieX(700), scaleSzieY(140) },
            { scaleSzieX(700), scaleSzieY(220) },
            { scaleSzieX(700), scaleSzieY(300) },
            { scaleSzieX(700), scaleSzieY(380) } };

    private MyButton[] shopButtons = new MyButton[20];
    private MyButton[] zbButtons = new MyButton[6];

    /**
     * Twenty map points in order. An index into this table must be below 20.
     */
    private float[][] mapSelectXY = {
            {scaleSzieX(189), scaleSzieY(126)},
            {scaleSzieX(217), scaleSzieY(160)},
            {scaleSzieX(256), scaleSzieY(158)},
            {scaleSzieX(296), scaleSzieY(149)},
            {scaleSzieX(321), scaleSzieY(176)},
            {scaleSzieX(308), scaleSzieY(217)},
            {scaleSzieX(301), scaleSzieY(257)},
            {scaleSzieX(320), scaleSzieY(301)},
            {scaleSzieX(359), scaleSzieY(324)},
            {scaleSzieX(397), scaleSzieY(333)},
            {scaleSzieX(438), scaleSzieY(329)},
            {scaleSzieX(426), scaleSzieY(268)},
            {scaleSzieX(403), scaleSzieY(227)},
            {scaleSzieX(438), scaleSzieY(211)},
            {scaleSzieX(478), scaleSzieY(231)},
            {scaleSzieX(518), scaleSzieY(252)},
            {scaleSzieX(554), scaleSzieY(268)},
            {scaleSzieX(585), scaleSzieY(246)},
            {scaleSzieX(597), scaleSzieY(210)},
            {scaleSzieX(645), scaleSzieY(196)},
    };
    private float mapPosY = scaleSzieY(25);
    private int readyIndex = 4;



    /**
     * Every index from 4 upward maps to ICON4, so larger role indices stay in bounds up to 56.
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

    private int[] gameNameImg = {
            ImageName.IMG_UI_GAMENAME0,
            ImageName.IMG_UI_GAMENAME1,
            ImageName.IMG_UI_GAMENAME2,
            ImageName.IMG_UI_GAMENAME3
    };

    /**
     * XIEKAN3 appears twice, so that frame is held for two steps.
     */
    private int[] xiekanImg = new int[]{
            ImageName.IMG_CG_JI_XIEKAN0,
            ImageName.IMG_CG_JI_XIEKAN1,
            ImageName.IMG_CG_JI_XIEKAN2,
            ImageName.IMG_CG_JI_XIEKAN3,
            ImageName.IMG_CG_JI_XIEKAN3,
            ImageName.IMG_CG_JI_XIEKAN4
    };
    private int[] yeleiImg = new int[]{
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
     * XIAKAN0 fills the first nine frames. Each later image then lasts two frames, for 21 frames
     * in total.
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
    private static Loading loading = new Loading();

    private float[] barSpeed = new float[3];
    private int[] barSelect = new int[3];
    private float[] x = new float[2];
    private float[] y = new float[2];

    private int demo_index;
    private boolean isOneSecond = true;

    public static int doubleGoldRate = 0;
    public static int shanbiRate = 0;

    private int addAdornmentIndex = -1;

    private final int ADD_GOLD_RATE = 50;

    private float[] touchX = new float[2];
    private float[] touchY = new float[2];
    private int[] touchType = new int[2];
    SlidingOperation so = SlidingOperation.getSo();
    private int jiangli = 0;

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
    private SensorManager sensorMgr;
    private Sensor sensor;
    private Paint paint;

    private static int descCount = 0;
    public static int BannerCount = 0;

    /**
     * These timestamps are set at class load, so the first banner needs 30 s and the first timed
     * interstitial needs 240 s from that moment.
     */
    public static long bEndTime = System.currentTimeMillis();
    public static long bStartTime = System.currentTimeMillis();
    public static long InsertADEndTime = System.currentTimeMillis();
    public static long InsertADStartTime = System.currentTimeMillis();
    public static int RounCount = 0;
    public static int ShowSN = 0;
    private static int ThreeCount = 5;
    private static String desc = "3";

    public STPlay() {
        so.setMoveDistance(SCREEN_WIDTH);
        so.setMoveIndexLen(3);
        // "sensor" service, sensor type 1 (accelerometer), delay 1 (game rate)
        sensorMgr = (SensorManager) MyActivity.context.getSystemService("sensor");
        sensor = sensorMgr.getDefaultSensor(1);
        // The listener is registered before the game state exists, so sensor callbacks may arrive
        // during the rest of this constructor.
        sensorMgr.registerListener(this, sensor, 1);
        paint = new Paint();
        paint.setAntiAlias(true);
        initGame();
        initSound();
        try {
            // Must run before calcPlayerALLData, whose stats depend on the loaded levels. If
            // loading throws, the calc is skipped and the static stats keep their current values.
            load_PlayerData();
            calcPlayerALLData();
        } catch (IOException e) {
            e.printStackTrace();
        }
        setState((byte) -4);
        initLoadimg();
        // loading is static, so every STPlay instance shares one Loading and starts it again.
        loading.start();
        demo_index++;
        initHandle();
        setShengyin(true);
        // GetRet runs on a separate thread, so it may finish after the constructor has returned.
        new Thread() {
            @Override
            public void run() {
                Log.d("联网。。", "start");
                GetRet();
            }
        }.start();
    }
    public static void BannerRolePlay() {
        // Throws NumberFormatException if desc is not an integer string. Banners run only when
        // desc is not 3.
        if (Integer.parseInt(desc) != 3) {
            bEndTime = System.currentTimeMillis();
            // Once 30 s have passed since the last banner, every call rolls the 20% chance again.
            // bStartTime moves only when a banner is actually shown.
            if (bEndTime - bStartTime > 30000) {
                if(Math.random() < 0.2) {
                    BannerCount = 0;
                    MyActivity.showBannerFalg = false;
                    MyActivity.ShowBanner();
                    bStartTime = bEndTime;
                    Log.d("this is a banner show test", "show banner");
                }
            }
        }
    }
    public static void InsertAdRolePlay() {
            InsertADEndTime = System.currentTimeMillis();
            // Loads at most once per 240 s. The timer restarts even when load throws, so a failed
            // load waits a full interval.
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
        if(RounCount == 0) {
            double s = Math.random();
            // Num 5 loads ID_2 in every desc mode and always locks, because RounCount is
            // incremented before the load.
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
                    // A desc value with no case here does nothing. Only modes 4 to 8 ever lock,
                    // apart from the Num 5 path.
                    switch (desc) {
                        // Mode 3 never increments RounCount, so it never locks. descCount counts
                        // only calls made in this mode.
                        case "3": {
                            descCount++;
                            if (Num == 3) {
                                // ThreeCount starts at 5, so the first Num 3 call loads. After
                                // that it counts 0 to 5, so only every sixth Num 3 call loads:
                                // calls 1, 7, 13 and so on.
                                if (ThreeCount == 5) {
                                    mHInterstitialAd.load("YOUR_AD_POSITION_ID_1");
                                    ShowSN = 3;
                                    ThreeCount = 0;
                                }else {
                                    ThreeCount++;
                                }
                            }
                            if (Num == 4) {
                                // ShowSN is not set here, unlike the Num 4 branch in the other
                                // modes.
                                mHInterstitialAd.load("YOUR_AD_POSITION_ID_3");
                            }
                        }
                        break;
                        case "4": {
                            // The single draw s is shared by every check in this call. The lock
                            // fires with 15% chance even when Num is not 3, but Num 4 loads on
                            // every call without locking.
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
                        case "5": {
                            if (s < 0.15) {
                                RounCount++;
                                if (Num == 3) {
                                    mHInterstitialAd.load("YOUR_AD_POSITION_ID_1");
                                    ShowSN = 3;
                                }
                                // Modes 5, 6 and 7 also show the banner on the chance hit,
                                // whatever Num is.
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
                        case "8": {
                            // In mode 8, Num 3 loads and locks with 50% chance. Num 4 always loads
                            // and always locks.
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


    /**
     * Only the levels are reset and saved. hp, shanbiRate, doubleGoldRate and xijinCanUseTime keep
     * their old values until a calc method runs. If the save fails, the in-memory levels are still
     * 0.
     */
    public static void initRoleLevel() {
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

    /**
     * Derived stats come only from the static levels. These formulas must stay the same as in
     * calcHp and calcPlayerData.
     */
    private void calcPlayerALLData(){

        // Worked values: maxHp_level 2 gives hp 16, shanbi_level 3 gives 12, doubleGoldRate_level
        // 4 gives 20, xijin_level 3 gives 30. xijin_level 9 gives 0 and level 10 gives -5, since
        // nothing bounds the result. addGoldRate_level and lixi_level are not used here.
        hp = maxHp_level * 3 + 10;
        shanbiRate = shanbi_level * 4;
        doubleGoldRate = doubleGoldRate_level * 5;
        xijinCanUseTime = 45 - xijin_level * 5;
    }
    public static void calcHp(){

        hp = maxHp_level * 3 + 10;
    }

    private final int BUY_DOUBLEGOLD = 0;
    private final int BUY_MAXHP = 1;
    private final int BUY_SHANBI = 2;
    private final int BUY_XIJIN = 3;
    /**
     * Recomputes only the stat tied to buyType, one of the BUY_ constants below. Any other value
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

}
