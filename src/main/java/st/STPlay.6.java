package st;
import android.graphics.Paint;
import android.hardware.SensorEventListener;
import com.wt.huoji_shunzhuo.mi.MyActivity;
import com.wt.huoji_shunzhuo.mi.MyKeyListener;
import com.wt.huoji_shunzhuo.mi.R;
import java.util.Calendar;
import java.util.Vector;

import wt.ImageName;
import wt.MyButton;

/**
 * Game screen driven by process(): each tick repaints, then, unless paused, advances gameTimer and
 * runs the handler for the current state byte.
 */
public class STPlay extends State implements MyKeyListener, SensorEventListener {

    private static Chushi chushi;
    public static Huoji huoji;

    public static int day = 0;
    public static int myGold = 0;
    public static int maxHp_level = 0;
    /**
     * Evaluated once at class load, when maxHp_level is still 0, so hp starts at 10. Raising
     * maxHp_level later does not change hp; at level 2 the maximum is 2*3+10 = 16.
     */
    public static int hp = maxHp_level * 3 + 10;

    public static int iceNum = 2;
    public static int lajiaoNum = 2;
    public static int wudiNum = 2;

    public static int xijinCanUseTime = 45;
    /**
     * Starts one tick past xijinCanUseTime, at 46.
     */
    public static int xijinCanUseTimer = xijinCanUseTime + 1;

    public static int gameTimer = 0;

    public static int bigMissionState;

    private static byte state;
    private static long lastTime;
    private static boolean isShengyinOpen;
    private static boolean isPause;

    public static float screenMoveX;

    public static Calendar date = Calendar.getInstance();

    private static Vector<Effect> vecEffects = new Vector<Effect>();
    private static Vector<MyButton> vecButtons = new Vector<MyButton>();

    /**
     * Each control has two flags, and it is drawn lit when either one is set.
     */
    private static boolean[] isTouchUp = new boolean[2];
    private static boolean[] isTouchDown = new boolean[2];
    private static boolean[] isTouchJump = new boolean[2];
    private static boolean[] isTouchIce = new boolean[2];
    private static boolean[] isTouchLajiao = new boolean[2];
    private static boolean[] isTouchWudi = new boolean[2];
    private static boolean[] isTouchXijin = new boolean[2];

    private int[] gamewinImg;

    private int bg0DibanIndex;
    private int bigMissionBianIndex;
    private MyButton buttonGetFree;
    private float mapIndex;

    private void drawBg11() {
        // Tile i is drawn at SCREEN_WIDTH*i - screenMoveX. With width 800, screenMoveX 1000 and
        // index 1, the tiles land at -200 and 600, so two tiles cover the screen.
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
        switch (bigMissionState) {
            case 0:
                for (int i = bg0DibanIndex; i < bg0DibanIndex + 2; i++) {
                    drawMyImage(ImageName.IMG_BG_MISSSION0_BG, SCREEN_WIDTH * i - screenMoveX, 0.0F, 20, 0);
                }
                break;
            case 1:
                // Mission state 1 uses its own tile index, so it scrolls separately from
                // bg0DibanIndex.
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

    private int readyIndex;

    private int[] uiRoleImg;
    private int uiRoleFrame;
    private int[] ui_numImg;

    private void drawUI() {
        drawUI_controleButton();
        drawMyImage(ImageName.IMG_UI_PAUSE, scaleSzieX(411.0F), scaleSzieY(448.0F), 3, 0);
        drawMyImage(uiRoleImg[uiRoleFrame], scaleSzieX(67.0F), scaleSzieY(52.0F), 3, 0);
        draw_numToImg(ui_numImg, myGold, scaleSzieX(142.0F), scaleSzieY(65.0F));
        // The red bar is 11 scaled units per hit point. For example, hp 10 gives 110 units,
        // starting at x 120.
        fillRect(scaleSzieX(120.0F), scaleSzieY(33.0F), hp * scaleSzieX(11.0F), scaleSzieY(18.0F), 0xFFFF0000, 0);
        // Uses the same maxHp_level*3+10 formula as hp, so the frame ends where a full bar ends.
        drawImage(getMyImage(ImageName.IMG_UI_MAXHP), 0.0F, 0.0F, (maxHp_level * 3 + 10) * scaleSzieX(11.0F)
                + scaleSzieX(5.0F), scaleSzieY(31.0F), scaleSzieX(115.0F), scaleSzieY(27.0F), 20, 0);
        drawMyImage(ImageName.IMG_UI_MAXHP_BG, scaleSzieX(115.0F) + (maxHp_level * 3 + 10) * scaleSzieX(11.0F)
                + scaleSzieX(4.0F), scaleSzieY(27.0F), 20, 0);
        drawMyImage(ImageName.IMG_UI_MAPRATE_MAP, scaleSzieX(585.0F), scaleSzieY(28.0F), 20, 0);
        drawMyImage(ImageName.IMG_UI_MAPRATE_ROLE, scaleSzieX(590.0F) + mapIndex, scaleSzieY(11.0F), 20, 0);
    }

    private void drawUI_controleButton() {
        if (isTouchUp[0] || isTouchUp[1]) {
            drawMyImage(ImageName.IMG_UI_BUTTON_UP_LIGHT, scaleSzieX(100.0F), scaleSzieY(350.0F), 3, 0);
        } else {
            drawMyImage(ImageName.IMG_UI_BUTTON_UP, scaleSzieX(100.0F), scaleSzieY(350.0F), 3, 0);
        }
        if (isTouchDown[0] || isTouchDown[1]) {
            drawMyImage(ImageName.IMG_UI_BUTTON_DOWN_LIGHT, scaleSzieX(100.0F), scaleSzieY(420.0F), 3, 0);
        } else {
            drawMyImage(ImageName.IMG_UI_BUTTON_DOWN, scaleSzieX(100.0F), scaleSzieY(420.0F), 3, 0);
        }
        if (isTouchJump[0] || isTouchJump[1]) {
            drawMyImage(ImageName.IMG_UI_BUTTON_JUMP_LIGHT, scaleSzieX(795.0F), scaleSzieY(425.0F), 3, 0);
        } else {
            drawMyImage(ImageName.IMG_UI_BUTTON_JUMP, scaleSzieX(795.0F), scaleSzieY(425.0F), 3, 0);
        }
        if (isTouchIce[0] || isTouchIce[1]) {
            drawMyImage(ImageName.IMG_UI_BUTTON_ICE_LIGHT, scaleSzieX(790.0F), scaleSzieY(317.0F), 3, 0);
        } else {
            drawMyImage(ImageName.IMG_UI_BUTTON_ICE, scaleSzieX(790.0F), scaleSzieY(317.0F), 3, 0);
        }
        if (isTouchLajiao[0] || isTouchLajiao[1]) {
            drawMyImage(ImageName.IMG_UI_LAJIAO_LIGHT, scaleSzieX(715.0F), scaleSzieY(344.0F), 3, 0);
        } else {
            drawMyImage(ImageName.IMG_UI_LAJIAO, scaleSzieX(715.0F), scaleSzieY(344.0F), 3, 0);
        }
        if (isTouchWudi[0] || isTouchWudi[1]) {
            drawMyImage(ImageName.IMG_UI_WUDI_LIGHT, scaleSzieX(695.0F), scaleSzieY(420.0F), 3, 0);
        } else {
            drawMyImage(ImageName.IMG_UI_WUDI, scaleSzieX(695.0F), scaleSzieY(420.0F), 3, 0);
        }
        if (isTouchXijin[0] || isTouchXijin[1]) {
            drawMyImage(ImageName.IMG_UI_BUTTON_XIJIN_LIGHT, scaleSzieX(785.0F), scaleSzieY(245.0F), 3, 0);
        } else {
            drawMyImage(ImageName.IMG_UI_BUTTON_XIJIN_DARK, scaleSzieX(785.0F), scaleSzieY(245.0F), 3, 0);
        }
        // Both operands are ints, so this quotient is computed in integer arithmetic before it
        // scales the image height.
        drawImage(getMyImage(ImageName.IMG_XIJIN_DARK), 0.0F, 0.0F, getMyImage(ImageName.IMG_XIJIN_DARK).getWidth(),
                getMyImage(ImageName.IMG_XIJIN_DARK).getHeight()
                        * ((xijinCanUseTime - xijinCanUseTimer) / xijinCanUseTime), scaleSzieX(785.0F),
                scaleSzieY(245.0F), 3, 0);

        drawString(new StringBuilder(String.valueOf(wudiNum)).toString(), scaleSzieX(715.0F), scaleSzieY(398.0F), -1,
                scaleSzieX(15.0F), 20);
        drawString(new StringBuilder(String.valueOf(lajiaoNum)).toString(), scaleSzieX(732.0F), scaleSzieY(320.0F), -1,
                scaleSzieX(15.0F), 20);
        drawString(new StringBuilder(String.valueOf(iceNum)).toString(), scaleSzieX(810.0F), scaleSzieY(293.0F), -1,
                scaleSzieX(15.0F), 20);
    }

    private Paint paint;

    private void drawEffect() {
        for (int i = 0; i < vecEffects.size(); i++) {
            Effect effect = vecEffects.elementAt(i);
            effect.drawEffect(paint);
        }
    }

    private int[] gameNameImg;
    private int gamenameFrame;

    private int[] xiekanImg;
    private int xiekanFrame;

    private int[] yeleiImg;
    private int yeleiFrame;

    private int[] dahuImg;
    private int dahuFrame;

    private int[] xiakanImg;
    private int xiakanFrame;

    private int[] kailongImg;
    private int kailongframe;

    private int[] jiZouImg;
    private int jizouFrame;

    private void drawStart() {
        switch (startState) {
        // 泻坎
            case 0:
                drawMyImage(ImageName.IMG_CG_BG0, 0.0F, 0.0F, 20, 0);
                drawMyImage(xiekanImg[xiekanFrame], scaleSzieX(384.0F), scaleSzieY(133.0F), 3, 0);
                // The yelei overlay is hidden for the last two frames of the xiekan sequence.
                if (xiekanFrame < xiekanImg.length - 2) {
                    drawMyImage(yeleiImg[yeleiFrame], scaleSzieX(386.0F), scaleSzieY(138.0F), 17, 0);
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
                drawMyImage(xiakanImg[xiakanFrame], scaleSzieX(384.0F), scaleSzieY(133.0F), 3, 0);
                break;
            // 开龙
            case 3:
                drawMyImage(ImageName.IMG_CG_BG1, 0.0F, 0.0F, 20, 0);
                drawMyImage(kailongImg[kailongframe], 0.0F,
                        kailongframe != kailongImg.length - 1 ? scaleSzieY(33.0F) : 0.0F, 20, 0);
                // The lock image appears on frame 13 only.
                if (kailongframe == 13) {
                    drawMyImage(ImageName.IMG_CG_LOCK, SCREEN_WIDTH, scaleSzieY(100.0F), 24, 0);
                }
                break;
            // 祭灶
            case 4:
                drawMyImage(ImageName.IMG_CG_BG1, 0.0F, 0.0F, 20, 0);
                drawMyImage(ImageName.IMG_CG_LONGMEN, 0.0F, 0.0F, 20, 0);
                drawMyImage(jiZouImg[jizouFrame], scaleSzieX(522.0F), SCREEN_HEIGHT, 36, 0);

                break;
        }
        // Three skip icons, spaced 60 scaled units apart, leftward from the bottom-right corner.
        for (int i = 0; i < 3; i++) {
            drawMyImage(ImageName.IMG_CG_SKIP, SCREEN_WIDTH - scaleSzieX(10.0F) - i * scaleSzieX(60.0F),
                    SCREEN_HEIGHT - scaleSzieY(10.0F), 40, 0);
        }
    }

    private void drawOntherButtons() {
        // date is taken once at class load and is never refreshed here, so this compares against
        // that day of the month. A matching day number in another month also matches. Once it
        // matches, the free button is removed every frame.
        if (day == date.get(Calendar.DATE)) {
            vecButtons.remove(buttonGetFree);
            buttonGetFree.releaseButton();
        }
        for (int i = 0; i < vecButtons.size(); i++) {
            MyButton button = vecButtons.elementAt(i);
            button.drawButton();
        }
    }

    private int startState;
    private float bg0X;
    private float bg1X;
    private float bg2X;

    private void runInit() {
        setState((byte) -2);

    }

    private void init() {

    }

    private void drawMainMenu() {
        drawMyImage(ImageName.IMG_BG_START_BG, 0.0F, 0.0F, 20, 0);
        drawMyImage(ImageName.IMG_BG_START0, SCREEN_WIDTH_H + bg0X, SCREEN_HEIGHT, 33, 0);
        drawMyImage(ImageName.IMG_BG_START1, SCREEN_WIDTH_H + bg1X, SCREEN_HEIGHT, 33, 0);
        drawMyImage(ImageName.IMG_BG_START2, SCREEN_WIDTH_H + bg2X, SCREEN_HEIGHT, 33, 0);
        drawMyImage(gameNameImg[gamenameFrame], SCREEN_WIDTH_H, scaleSzieY(80.0F), 3, 0);
        if (isShengyinOpen) {
            drawMyImage(ImageName.IMG_SOUND_ON, SCREEN_WIDTH - scaleSzieX(15.0F), SCREEN_HEIGHT - scaleSzieY(15.0F),
                    40, 0);
        } else {
            drawMyImage(ImageName.IMG_SOUND_OFF, SCREEN_WIDTH - scaleSzieX(15.0F), SCREEN_HEIGHT - scaleSzieY(15.0F),
                    40, 0);
        }
        huoji.drawHuoji(0);
        chushi.drawChushi(1);
        sort();
        drawAll();
        drawOntherButtons();
        drawImage(R.drawable.jiankang, SCREEN_WIDTH_H, SCREEN_HEIGHT - 45.0F * MyActivity.scaley, 3, 0);
    }

    private static int gameOverState;

    private int gamewinFrame;

    @Override
    public void process() {
        // Repaint runs even while paused. gameTimer, and every animation keyed on it, stops only
        // in the branch below.
        repaint();
        if (!isPause) {
            gameTimer++;
            switch (state) {
                case -4:
                    runInit();
                    break;
                case -2:
                    runStartLoad0();
                    // This is rewritten on every tick spent in state -2, so the wait in -3 counts
                    // from the last such tick.
                    lastTime = System.currentTimeMillis() / 1000;
                    break;
                case -3:
                    // waits at least five seconds after the first loading step
                    if (System.currentTimeMillis() / 1000 - lastTime > 5) {
                        runStartLoad1();
                    }
                    break;
                case 0:
                    runMenu();
                    break;
                case -1:
                    runCG();
                    break;
                case 2:
                    runPlay_load();
                    break;
                case 1:
                    // runReady handles the ticks until readyIndex passes 3. Play starts only after
                    // that.
                    if (readyIndex > 3) {
                        runPlay();
                    } else {
                        runReady();
                    }
                    // The death check runs after either branch, so a death during the ready phase
                    // also ends the game. gameOverState is reset before entering state 4, so the
                    // game-over sequence starts from its first step.
                    if (huoji.isDied()) {
                        chushi.setMXY(huoji.x, huoji.my);
                        gameOverState = 0;
                        setState((byte) 4);
                        if (GameOver_FC) {
                            GameOver_FC = false;
                        }
                    }
                    break;
                case -100:
                    runTest();
                    break;
                case 3:
                    runStart();
                    break;
                case 4:
                    runGameOver();
                    break;
                case 5:
                    runGameWin();
                    break;
                case 11:
                    runMissionComplet();
                    break;
                case 14:
                    runMenu();
                    break;
                case 17:
                    // Pass-through states: 17 moves to 2 and 19 moves to 18 on the next unpaused
                    // tick.
                    setState((byte) 2);
                    break;
                case 18:
                    runReturnMenu();
                    break;
                case 19:
                    setState((byte) 18);
                    break;
                case 20:
                    runBar();
                    break;
                case 22:
                    runChangeMap();
                    break;
                case 23:
                    runBarLoadReady();
                    break;
                case 24:
                    runBarLoad();
                    break;
                case 25:
                    runReturnSelectMissionReady();
                    break;
                case 26:
                    runReturnSelectMission();
                    break;
                case 27:
                    runGamePass();
                    break;
                case 30:
                    // State 30 sets itself again every tick, so it holds until something else
                    // changes state.
                    setState((byte) 30);
                    break;
            }
        }
    }

    private void runGamePass() {
        // Advances the win animation once every 4 ticks and wraps it to the image count. Because
        // gameTimer stops while paused, this animation freezes too.
        if (gameTimer % 4 == 0) {
            gamewinFrame++;
            gamewinFrame %= gamewinImg.length;
        }
        // Every 10 ticks, eight effects are added: kinds 10 to 13, two of each. Each starts 20
        // scaled units above the top edge and ends at SCREEN_HEIGHT, with both x values from
        // nextInt(SCREEN_WIDTH).
        if (gameTimer % 10 == 0) {
            addEffect((byte) 10, nextInt(SCREEN_WIDTH), -scaleSzieY(20.0F), nextInt(SCREEN_WIDTH),
                    SCREEN_HEIGHT);
            addEffect((byte) 11, nextInt(SCREEN_WIDTH), -scaleSzieY(20.0F), nextInt(SCREEN_WIDTH),
                    SCREEN_HEIGHT);
            addEffect((byte) 12, nextInt(SCREEN_WIDTH), -scaleSzieY(20.0F), nextInt(SCREEN_WIDTH),
                    SCREEN_HEIGHT);
            addEffect((byte) 13, nextInt(SCREEN_WIDTH), -scaleSzieY(20.0F), nextInt(SCREEN_WIDTH),
                    SCREEN_HEIGHT);

            addEffect((byte) 10, nextInt(SCREEN_WIDTH), -scaleSzieY(20.0F), nextInt(SCREEN_WIDTH),
                    SCREEN_HEIGHT);
            addEffect((byte) 11, nextInt(SCREEN_WIDTH), -scaleSzieY(20.0F), nextInt(SCREEN_WIDTH),
                    SCREEN_HEIGHT);
            addEffect((byte) 12, nextInt(SCREEN_WIDTH), -scaleSzieY(20.0F), nextInt(SCREEN_WIDTH),
                    SCREEN_HEIGHT);
            addEffect((byte) 13, nextInt(SCREEN_WIDTH), -scaleSzieY(20.0F), nextInt(SCREEN_WIDTH),
                    SCREEN_HEIGHT);
        }
        // Runs every tick, not only on spawn ticks, so effects already added keep moving between
        // spawns.
        runEffect();
    }

    public static boolean GameOver_FC = false;
}
