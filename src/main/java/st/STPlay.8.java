package st;

import android.hardware.SensorEventListener;
import com.wt.huoji_shunzhuo.mi.MyKeyListener;
import com.wt.huoji_shunzhuo.mi.R;
import java.io.IOException;
import java.util.Vector;

import wt.ImageName;
import wt.MyButton;

public class STPlay extends State implements MyKeyListener, SensorEventListener {
	public static float screenMoveX;
	private float screenMoveSpeedX;

	public static Huoji huoji;
	private static Chushi chushi;

	private int uiRoleImg[];
	private int uiRoleFrame;
	private float mapIndex;

	public static int gameTimer;
	public static int missionIndex;
	public static int bigMissionState;
	/**
	 * Total mission length in scaled pixels, used for both progress and spawning.
	 */
	public static final float MISSION_LONG = scaleSzieX(1000 * 45);// 设置地图总长度

	public static int xijinCanUseTimer = 46;
	public static int xijinCanUseTime = 45;

	public static int addGoldRate_level = 0;
	public static int isJiaoyu = 1;

	private long oneSecondTime;
	private boolean isOneSecond;

	private float bg0X;
	private float bg1X;
	private float bg2X;

	private static Vector<MyAdornment> vecAdornments = new Vector<MyAdornment>();
	private static Vector<MyButton> vecButtons = new Vector<MyButton>();
	// buttons
	private MyButton buttonStartGame;
	private MyButton buttonHelp;
	private MyButton buttonExit;
	private MyButton buttonAbout;
	private MyButton buttonGetFree;

	private static boolean isTouchUp[] = new boolean[2];
	private static boolean isTouchDown[] = new boolean[2];

	private static byte state;

	private void runStartLoad1() {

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

		huoji = new Huoji(vecAdornments);
		huoji.setXY(SCREEN_WIDTH_H + scaleSzieX(220), SCREEN_HEIGHT - scaleSzieY(60));
		huoji.initImage();

		chushi = new Chushi(vecAdornments, huoji);
		chushi.setXY(SCREEN_WIDTH_H - scaleSzieX(350), SCREEN_HEIGHT - scaleSzieY(60));
		chushi.initImage();

		// Background layers start staggered at half, two and four screen widths.
		bg0X = SCREEN_WIDTH_H;
		bg1X = SCREEN_WIDTH * 2;
		bg2X = SCREEN_WIDTH * 4;

		// Menu buttons are stacked 60 scaled pixels apart.
		buttonStartGame = new MyButton(ImageName.IMG_UI_STARTGAME, SCREEN_WIDTH_H, scaleSzieY(195), 3, 20);
		vecButtons.add(buttonStartGame);
		buttonHelp = new MyButton(ImageName.IMG_UI_HELP, SCREEN_WIDTH_H, scaleSzieY(255), 3, 20);
		vecButtons.add(buttonHelp);
		buttonAbout = new MyButton(ImageName.IMG_UI_ABOUT, SCREEN_WIDTH_H, scaleSzieY(315), 3, 20);
		vecButtons.add(buttonAbout);
		buttonExit = new MyButton(ImageName.IMG_UI_EXIT, SCREEN_WIDTH_H, scaleSzieY(375), 3, 20);
		vecButtons.add(buttonExit);

		this.buttonGetFree = new MyButton(ImageName.IMG_FREEREWERD, SCREEN_WIDTH - 120, scaleSzieY(195), 3, 20);
		vecButtons.add(buttonGetFree);

		music_play(R.raw.gamestart,true);
		setState((byte) 0);
	}

	private int jiaoxueState;
	private int jiaoxueTimer;
	private boolean isJiaoxuePause;

	private void runJiaoxue() {
		// The tutorial runs only while isJiaoyu is 1 and only in mission 0. Each step waits its
		// own number of ticks, then pauses play and switches to state 28. Step values outside 0 to
		// 5 do nothing.
		if (isJiaoyu == 1) {
			if (missionIndex == 0) {
				switch (jiaoxueState) {
				case 0:
					jiaoxueTimer++;
					if (jiaoxueTimer > 15) {
						jiaoxueTimer = 0;
						isJiaoxuePause = true;
						setState((byte) 28);
					}
					break;
				case 1:
					jiaoxueTimer++;
					if (jiaoxueTimer > 80) {
						jiaoxueTimer = 0;
						isJiaoxuePause = true;
						setState((byte) 28);
					}
					break;
				case 2:
					jiaoxueTimer++;
					if (jiaoxueTimer > 60) {
						jiaoxueTimer = 0;
						isJiaoxuePause = true;
						setState((byte) 28);
					}
					break;
				case 3:
					jiaoxueTimer++;
					if (jiaoxueTimer > 90) {
						jiaoxueTimer = 0;
						isJiaoxuePause = true;
						setState((byte) 28);
					}
					break;
				case 4:
					jiaoxueTimer++;
					if (jiaoxueTimer > 50) {
						jiaoxueTimer = 0;
						isJiaoxuePause = true;
						setState((byte) 28);
					}
					break;
				case 5:
					jiaoxueTimer++;
					if (jiaoxueTimer > 25) {
						jiaoxueTimer = 0;
						isJiaoxuePause = true;
						setState((byte) 28);
					}
					break;
				}
			}
		}
	}

	/**
	 * The flag is cleared in memory before saving, so a failed save still ends the tutorial for
	 * this session.
	 */
	private void jiaoxueOver() {
		isJiaoyu = 0;

		try {
			save_PlayerData();
		} catch (IOException e1) {
			e1.printStackTrace();
		}

	}

	private void runPlay() {
		// While a tutorial pause is pending, the whole play update is frozen, including scrolling,
		// adornments and input.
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

			if (chushi.isCar()) {
				if (chushi.isCarHit(huoji.hitX, huoji.hitY, huoji.hitW,
						huoji.hitH)) {
					// Which side of the car huoji is on, compared by hitY, decides the bounce
					// direction.
					if (huoji.hitY > chushi.hitY) {
						huoji.hitChushiCarUP();
					} else {
						huoji.hitChushiCarDown();
					}
					sound_play(R.raw.hitcar);
					// The hit effect is placed a third of huoji's width left of its hit box, one
					// height above its y.
					addEffect((byte) 8, huoji.hitX - huoji.w / 3.0F,
							huoji.y - huoji.h);
				}
			}
			runControl();
		}
	}

	private void runBgSound() {
		switch (missionIndex) {
		case 16:
			// Mission 16 repeats this sound every 15 ticks.
			if (gameTimer % 15 == 0)
				sound_play(R.raw.huachuan);
			break;
		}
	}

	private void runUI() {
		// Role animation advances every 4 ticks and wraps, so uiRoleImg must not be empty or the
		// modulo throws.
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
			// pixels. Missions not listed here leave mapIndex unchanged.
			mapIndex = screenMoveX / (MISSION_LONG) * scaleSzieX(220);
			break;
		case 4:
		case 9:
		case 14:
			// Missions 4, 9 and 14 fill the bar after half of MISSION_LONG.
			mapIndex = screenMoveX / (MISSION_LONG / 2) * scaleSzieX(220);
			break;
		case 19:
			// Mission 19 fills the bar after a third of MISSION_LONG.
			mapIndex = screenMoveX / (MISSION_LONG / 3) * scaleSzieX(220);
			break;
		}

	}

	private void runHuojiSkill() {
		if (huoji.runXijin()) {
			for (int i = 0; i < vecAdornments.size(); i++) {
				MyAdornment adornment = vecAdornments.elementAt(i);
				if (adornment.type == 9) {
					// The magnet only pulls gold (type 9) that is within one screen width of huoji
					// horizontally.
					if (Math.abs(adornment.x - huoji.x) < SCREEN_WIDTH) {
						adornment.setGoldMove();
					}
				}
			}
		}

		// The xijin cooldown counts whole wall-clock seconds, not ticks. It only runs while the
		// timer is below xijinCanUseTime, and since the timer starts at 46 against 45, counting is
		// off until something lowers it.
		if (xijinCanUseTimer < xijinCanUseTime) {
			// isOneSecond opens a new one-second window. It is set again after each counted
			// second, so the next pass restarts the window.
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
		// State 5 ignores touch input. Either of the two touch slots counts, and up and down can
		// both apply in the same tick.
		if (state != 5) {
			if (isTouchUp[0] || isTouchUp[1]) {
				huoji.controlMoveUP();
			}
			if (isTouchDown[0] || isTouchDown[1]) {
				huoji.controlMoveDown();
			}
		}
	}

	private int addAdornmentIndex;
	private int addOtherAdo;

	private void runAdornment() {
		addAdornmentGroup();
		for (int i = 0; i < vecAdornments.size(); i++) {
			MyAdornment adornment = vecAdornments.elementAt(i);
			if (adornment.canRemove()) {
				vecAdornments.removeElementAt(i);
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
		// A new group is spawned each time screenMoveX crosses another multiple of three screen
		// widths. Because addAdornmentIndex is set to the current multiple rather than
		// incremented, a jump across several boundaries in one tick still spawns only one group.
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
				addAdornmentIndex = (int) (screenMoveX / (SCREEN_WIDTH * 3));
				tempSelect = nextInt(4);
				System.out.println("地图背景选择：" + tempSelect);
				// Every entry's x is shifted by SCREEN_WIDTH, so the group appears just past the
				// right edge and scrolls in.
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
						// Gold items (types 9 and 10) appear with a chance of addGoldRate_level *
						// 10 + 50 percent. Level 0 gives 50, level 3 gives 80, and level 5 or more
						// always spawns them.
						if (nextInt(100) < addGoldRate_level * 10 + 50) {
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
				// One sort runs after the background, obstacle and item layers are all added.
				sortAdornment();
				break;
			}
		}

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
			mission8_ohterado();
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

	private void mission8_ohterado() {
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

	private void mission9_ohterado() {
		switch (gameTimer) {
		default:
			// At gameTimer 0 all three checks below match, since 0 is a multiple of each period.
			if (gameTimer % 300 == 0) {
				addAdornment(64);
				sound_play(R.raw.cairun);
			}
			if (gameTimer % 400 == 0) {
				addAdornment(30);
			}
			if (gameTimer % 150 == 0) {
				// Type 57 spawns with a 2 in 3 chance, at a random height within the bottom 40
				// scaled pixels.
				if (nextInt(3) < 2) {
					addAdornment(
							57,
							SCREEN_WIDTH,
							SCREEN_HEIGHT - scaleSzieY(40)
									+ nextInt((int) scaleSzieY(40)));
				}
			}
			break;
		}
	}

	private void mission17_otherAdo() {
		// One of types 58, 59 or 60 is added per screen width scrolled. Its x is random within
		// [SCREEN_WIDTH, 2 * SCREEN_WIDTH), so it lands off-screen right.
		if ((int) (screenMoveX / (SCREEN_WIDTH)) > addOtherAdo) {
			addOtherAdo = (int) (screenMoveX / (SCREEN_WIDTH));
			int tempIndex = 0;
			switch (nextInt(3)) {
			case 0:
				tempIndex = 58;
				break;
			case 1:
				tempIndex = 59;
				break;
			case 2:
				tempIndex = 60;
				break;
			}
			addAdornment(tempIndex, nextInt(SCREEN_WIDTH) + SCREEN_WIDTH,
					scaleSzieY(340));
		}

	}

	private void mission9_otherAdo() {
		switch (bigMissionState) {
		case 0:
			mission9_ohterado();
			break;
		case 1:
			mission5_ado();
			break;
		}
	}

	private int bigMissionIndex;

	/**
	 * bigMissionState 0, 1 and 2 pick map data 16, 17 and 18. Any other state keeps the previous
	 * bigMissionIndex.
	 */
	private void mission19_ado() {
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

		// This method claims the current three-width segment itself, as the default branch of
		// addAdornmentGroup does.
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
				if (nextInt(100) < addGoldRate_level * 10 + 50) {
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

	/**
	 * bigMissionState 0 reuses map data 8 and state 1 reuses map data 5. Other states keep the
	 * previous bigMissionIndex.
	 */
	private void mission9_ado() {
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
				if (nextInt(100) < addGoldRate_level * 10 + 50) {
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
		// Every 70 ticks one of types 30, 31, 39 or 40 is added, each with a 1 in 4 chance.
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

}
