package st;

import android.hardware.SensorEventListener;
import com.wt.huoji_shunzhuo.mi.MyKeyListener;
import com.wt.huoji_shunzhuo.mi.R;
import java.io.IOException;
import java.util.Vector;

import wt.ImageName;
import wt.MyButton;

public class STPlay extends State implements MyKeyListener, SensorEventListener {

	private int barBgFrame = 0;
	private int barStartFrame = 0;

	private int barExitTimer = 0;// 退出动作时间
	private float bg0X, bg1X, bg2X;

	// 火鸡
	public static Huoji huoji;

	// 厨师
	private static Chushi chushi;

	// 记录关卡索引
	public static int missionIndex;

	// 大关卡状态
	public static int bigMissionState;

	// 全局计时器
	public static int gameTimer = 0;

	private static float jiX, jiY;
	// 金币
	public static int myGold = 0;

	// 已解锁关卡数
	public static int missionNum = 1;

	public static int buyGameIndex;

	/********* 成绩统计 *********/
	private static int myScore_small;

	private static int myScore_big;

	private static int myScore_all;

	/** 利息等级 **/
	public static int lixi_level = 0;

	/*****************************
	 * 动画制作
	 *******************************/
	private int zhenqiFrame;

	private int readyIndex;

	/******************************** 游戏结束 **********************************/
	private int[] zhenqiImg;

	public static boolean GameOver_FC = false;

	private static int gameOverState;

	// 按钮
	private static Vector<MyAdornment> vecAdornments = new Vector<MyAdornment>();
	private static Vector<MyButton> vecButtons = new Vector<MyButton>();
	private MyButton buttonStartGame;

	private MyButton buttonHelp;

	private MyButton buttonAbout;

	private MyButton buttonExit;

	private MyButton buttonGetFree;// 免费领取
	/********* BAR *********/
	/** 奖励会状态 */
	private static int barState;
	// 触摸位置
	private float[] x, y;
	private boolean isTouchPoint0;
	private boolean isTouchPoint1;

	private float[] barSpeed;
	private int[] barBgImg = null;
	private int[] barStartImg = null;
	private boolean isBarStartDown = false;
	private static float barItemListY = 0;
	private static int getItemIndex;// 是否得奖

	// 选择的
	private int[] barSelect;

	private boolean isBarFree;// 免费领取

	/**************************
	 * 准备动画
	 * 
	 **************************/
	private float readyX;
	private int readyWaitTime;
	private boolean isCanMove;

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
		setState((byte) -3);
	}

	// 游戏开始读图
	private void runReturnMenu() {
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
		int tlastCondition = 0;
		runPlay();
		if (huoji.isMoveRight()) {
			// The mission 19 check is read before clearAll and enterPlayer and applied after them,
			// which forces stage 2 there.
			if (missionIndex == 19 && bigMissionState == 1) {
				tlastCondition = 2;
			}
			clearAll();
			enterPlayer();

			if (tlastCondition != 0) {
				bigMissionState = 2;
			} else {
				bigMissionState++;
			}

			// A vehicle depends on the new stage: stage 1 of mission 9 gives both characters cars,
			// and stage 2 of mission 19 gives the turkey a motorbike.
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
		setState((byte) 26);
	}

	private void runReturnSelectMission() {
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

		// The turkey must exist before the chef, because the chef takes it as a constructor
		// argument.
		huoji = new Huoji(vecAdornments);
		huoji.setXY(SCREEN_WIDTH_H + scaleSzieX(220), SCREEN_HEIGHT
				- scaleSzieY(60));
		huoji.initImage();

		chushi = new Chushi(vecAdornments, huoji);
		chushi.setXY(SCREEN_WIDTH_H - scaleSzieX(350), SCREEN_HEIGHT
				- scaleSzieY(60));
		chushi.initImage();
		bg0X = SCREEN_WIDTH_H;
		bg1X = SCREEN_WIDTH * 2;
		bg2X = SCREEN_WIDTH * 4;

		buttonStartGame = new MyButton(ImageName.IMG_UI_STARTGAME,
				SCREEN_WIDTH_H, scaleSzieY(195), 3, 20);
		vecButtons.add(buttonStartGame);

		buttonHelp = new MyButton(ImageName.IMG_UI_HELP, SCREEN_WIDTH_H,
				scaleSzieY(255), 3, 20);
		vecButtons.add(buttonHelp);

		buttonAbout = new MyButton(ImageName.IMG_UI_ABOUT, SCREEN_WIDTH_H,
				scaleSzieY(315), 3, 20);
		vecButtons.add(buttonAbout);
		buttonExit = new MyButton(ImageName.IMG_UI_EXIT, SCREEN_WIDTH_H,
				scaleSzieY(375), 3, 20);
		vecButtons.add(buttonExit);
		// The free-reward button sits 120 raw pixels from the right edge, while the other buttons
		// use scaled positions.
		buttonGetFree = new MyButton(ImageName.IMG_FREEREWERD, SCREEN_WIDTH
				- 120, scaleSzieY(195), 3, 20);
		vecButtons.add(buttonGetFree);

		music_play(R.raw.gamestart, true);

		setState((byte) 14);
		loadPause();
	}

	/**
	 * This skips the chef's catch and loot states and starts the game-over slide directly at state
	 * 2; chushi must already exist.
	 */
	public static void setGameOver() {
		clearAll();
		setState((byte) 4);
		chushi.setNull();
		gameOverState = 2;
		jiX = SCREEN_WIDTH + scaleSzieX(350);
		jiY = SCREEN_HEIGHT_H;
		music_play(R.raw.gameloss, false);

		if (GameOver_FC) {
			GameOver_FC = false;
		}
	}

	private void unLockMission() {
		// Unlocks only when the cleared mission is the newest unlocked one, so replaying an older
		// mission does nothing, and the count stops at 20.
		if (missionIndex + 1 == missionNum && missionNum < 20) {
			missionNum++;
		}
	}

	private void runGameOver() {
		runPlay();
		// State 0 waits for the chef's catch, 1 runs the loot, 2 slides in from the right by
		// scaled 20 per frame, and 3 loops the animation every third frame.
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
				jiX = SCREEN_WIDTH + scaleSzieX(350);
				jiY = SCREEN_HEIGHT_H;
				music_play(R.raw.gameloss, false);
			}

			break;
		case 2:
			jiX -= scaleSzieX(20);
			if (jiX < SCREEN_WIDTH_H) {
				Roun(4);
				jiX = SCREEN_WIDTH_H;
				gameOverState = 3;
				// Saving happens once, when the slide reaches the centre and the state moves to 3.
				try {
					save_PlayerData();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			break;

		case 3:
			if (gameTimer % 3 == 0) {
				zhenqiFrame++;
				// zhenqiImg must be set and not empty, or this modulo fails.
				zhenqiFrame = zhenqiFrame % zhenqiImg.length;
			}
			break;
		}
	}

	private void runGameWin() {
		runPlay();
		if (huoji.isMoveRight()) {
			// 统计积分
			Roun(4);
			music_pause();
			sound_play(R.raw.gamewin);
			clearAll();

			calcSocre();
			// 解锁下一关卡
			unLockMission();
			setState((byte) 21);
			clearAll();

			try {
				save_PlayerData();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/** 成绩统计 **/
	private void calcSocre() {
		// Bonuses carry weight 10 and each interest level adds 5%; small 120, big 3, level 2 gives
		// (120 + 30) * 1.10 = 165.
		myScore_all = (int) ((myScore_small + myScore_big * 10) * (1 + lixi_level * 0.05));

	}

	/** 奖励会状态 */
	private void runBar() {
		switch (barState) {
		case 0:
			if (gameTimer % 4 == 0) {
				barBgFrame++;
				barBgFrame = barBgFrame % barBgImg.length;
			}
			break;
		case 1:
			// The start animation steps forward every fifth frame and back every frame; when it is
			// back at frame 0 the reels spin with getItemIndex reset to -1.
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
					barState = 2;
					getItemIndex = -1;
					calcBar();
				}
			}
			break;
		case 2:
			runBarStart();
			break;
		case 3:
			calcBarOver();
			break;
		case 6:
			// 物品列表上移
			barItemListY -= scaleSzieY(18);
			if (barItemListY < -getMyImage(ImageName.IMG_BAR_ITEMLIST)
					.getHeight()) {
				barItemListY = -getMyImage(ImageName.IMG_BAR_ITEMLIST)
						.getHeight();
				barState = 7;
			}
			break;
		case 8:
			// Case 8 brings the list back down to 0 and returns to the idle state.
			barItemListY += scaleSzieY(18);
			if (barItemListY > 0) {
				barItemListY = 0;
				barState = 0;
			}
			break;
		/************* 奖励免费处理 *************/
		case 9:
			// Waits 31 frames after a free prize before leaving for state 25.
			barExitTimer++;
			if (barExitTimer > 30) {
				barExitTimer = 0;
				buyGameIndex = 0;
				isBarFree = false;
				setState((byte) 25);
				setGameMessage(33);
			}
			break;
		}
	}

	private void calcBarOver() {
		barState = 0;
		// A prize needs all three reels equal; anything else sets getItemIndex to 0 as a loss.
		if (barSelect[0] == barSelect[1] && barSelect[0] == barSelect[2]) {
			getItemIndex = 1;
			addBarItem(barSelect[0]);
			System.out.println("得奖..");
			sound_play(R.raw.bar_getitem);
			// 直接转入购买功能
			if (isBarFree) {
				barState = 9;
			}
		} else {
			getItemIndex = 0;
		}
	}

	// 添加物品
	private void addBarItem(int itemIndex) {
		// Symbols 0, 5, 6, 8 and 10 give gold, 1, 4, 7, 9 and 12 give motorbikes, and 2, 3 and 11
		// give power-ups; other values give nothing.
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
		barSpeed[0] = (nextInt((int) scaleSzieY(50))
				+ nextInt((int) scaleSzieY(10)) + nextInt((int) scaleSzieY(300))) / (float) 10;
		barSpeed[1] = (nextInt((int) scaleSzieY(50))
				+ nextInt((int) scaleSzieY(10)) + nextInt((int) scaleSzieY(300))) / (float) 10;
		barSpeed[2] = (nextInt((int) scaleSzieY(50))
				+ nextInt((int) scaleSzieY(10)) + nextInt((int) scaleSzieY(300))) / (float) 10;
		// 转盘速度初始范围设定
		// 速度纠正
		for (int i = 0; i < barSpeed.length; i++) {
			// Speeds at or below the scaled 20 are redrawn as scaled 10 plus a random part; for
			// example draws of 30, 5 and 200 give 23.5 before this check.
			if (barSpeed[i] <= scaleSzieY(20)) {
				barSpeed[i] = scaleSzieY(10) + nextInt((int) scaleSzieY(20));
			}
			System.out.println(i + ":" + barSpeed[i]);
		}
		// Outcome bands for k: 1-499 never wins, 500-719 all 8, 720-839 all 10, 840-919 all 5,
		// 920-978 all 6, 979-998 a rare triple, and 0 or 999 fully random.
		int k = nextInt(1000);
		// 完全不中
		if (k > 0 && k < 500) {
			System.out.println("肯定不中。。");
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
				// The reroll of slot 1 below keeps it different from slot 0, so this losing draw
				// never yields three equal symbols.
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

		setState((byte) 20);
		loadPause();
	}

	private void runBarLoadReady() {
		setState((byte) 24);
	}

	private void runReady() {
		// Each ready item moves in by scaled 50 per frame, holds at the centre for 40 frames, then
		// leaves past scaled -150 before the next one starts off the right edge.
		if (readyWaitTime == 0) {
			readyX -= scaleSzieX(50);
			if (!isCanMove) {
				if (readyX < SCREEN_WIDTH_H) {
					readyX = SCREEN_WIDTH_H;
					readyWaitTime = 40;
					isCanMove = true;
				}
			} else {
				// 可以移动，移出屏幕后换下一个
				if (readyX < -scaleSzieX(150)) {
					readyIndex++;
					readyX = SCREEN_WIDTH + scaleSzieX(150);
					isCanMove = false;
				}
			}

		}

		if (readyWaitTime > 0) {
			readyWaitTime--;
		}
	}

	private void runMissionComplet() {

	}
}
