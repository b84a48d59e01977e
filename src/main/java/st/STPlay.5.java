package st;
import android.graphics.Color;
import android.hardware.SensorEventListener;
import com.wt.huoji_shunzhuo.mi.MyKeyListener;
import com.wt.huoji_shunzhuo.mi.R;
import java.util.Vector;

import wt.ImageName;
import wt.MyButton;

/**
 * Draws the play screen, shop, mission map and pause menu. Progress, upgrade levels, the scroll
 * offset and the adornments are static, so every instance shares them.
 */
public class STPlay extends State implements MyKeyListener,
		SensorEventListener {

	private static Chushi chushi;
	public static Huoji huoji;
	static public int missionIndex;

	/** 进度 */
	public static int bigMissionState;
	/** 边界 */
	private int bigMissionBianIndex;
	/** 底板循环 */
	private int bg0DibanIndex;

	/** 成功次数 */
	public static int missionNum = 1;

	private static Vector<MyAdornment> vecAdornments = new Vector<MyAdornment>();

	public static float screenMoveX = 0;
	public static int maxHp_level = 0;
	public static int shanbi_level = 0;
	public static int addGoldRate_level = 0;
	public static int doubleGoldRate_level = 0;
	public static int xijin_level = 0;
	public static int lixi_level = 0;
	private static boolean isShengyinOpen;
	private MyButton shopButtons[];
	private MyButton zbButtons[];
	private int shopPage;
	private float shopButtonsXY[][];
	private boolean isTouchChangePage;
	private boolean isTouchPauseShop;
	private boolean isTouchPauseResume;
	private boolean isTouchPauseHelp;
	private boolean isTouchPauseReturn;

	private void drawBg19() {

		// State 0 draws only the base layer. States 1 and 2 add the second layer at the bottom
		// edge, and any other state draws nothing.
		switch (bigMissionState) {
		case 0:
			// Two screen-wide tiles starting at bg0DibanIndex cover the view while screenMoveX
			// stays between bg0DibanIndex and bg0DibanIndex + 1 screen widths. Example with
			// SCREEN_WIDTH 800, bg0DibanIndex 3 and screenMoveX 2600: the tiles land at x = -200
			// and x = 600.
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
		switch (bigMissionState) {
		case 0:
			for (int i = bg0DibanIndex; i < bg0DibanIndex + 2; i++) {
				/* 背景 */
				drawMyImage(ImageName.IMG_BG_MISSION11_BG0,SCREEN_WIDTH * i - screenMoveX, 0, 20, 0);
			}
			break;
		case 1:

			// This state tiles from bigMissionBianIndex instead of bg0DibanIndex, so that index
			// must follow screenMoveX the same way while bigMissionState is 1.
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
		// Needs shopButtons with at least 20 slots, zbButtons with at least 6 and shopButtonsXY
		// with at least 4 rows. Buttons on different pages reuse the same four slot positions, so
		// only the current page's buttons should be drawn at once.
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
		switch (shopPage) {
		case 0:
			drawMyImage(ImageName.IMG_UI_SHOP_ROLEUP_PAGE0, 0, 0, 20, 0);
			/** 画按钮 */
			for (int i = 0; i < 4; i++) {
				shopButtons[i].drawButton();
			}
			/** 画星星 */
			for (int i = 0; i < maxHp_level; i++) {
				drawMyImage(ImageName.IMG_UI_SHOP_BUYLEVEL, scaleSzieX(139) + i
						* scaleSzieX(112), scaleSzieY(134), 20, 0);
			}
			for (int i = 0; i < shanbi_level; i++) {
				drawMyImage(ImageName.IMG_UI_SHOP_BUYLEVEL, scaleSzieX(139) + i
						* scaleSzieX(112), scaleSzieY(215), 20, 0);
			}
			for (int i = 0; i < addGoldRate_level; i++) {
				drawMyImage(ImageName.IMG_UI_SHOP_BUYLEVEL, scaleSzieX(139) + i
						* scaleSzieX(112), scaleSzieY(295), 20, 0);
			}
			for (int i = 0; i < doubleGoldRate_level; i++) {
				drawMyImage(ImageName.IMG_UI_SHOP_BUYLEVEL, scaleSzieX(139) + i
						* scaleSzieX(112), scaleSzieY(375), 20, 0);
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
				drawMyImage(ImageName.IMG_UI_SHOP_BUYLEVEL, scaleSzieX(139) + i
						* scaleSzieX(112), scaleSzieY(134), 20, 0);
			}
			for (int i = 0; i < lixi_level; i++) {
				drawMyImage(ImageName.IMG_UI_SHOP_BUYLEVEL, scaleSzieX(139) + i
						* scaleSzieX(112), scaleSzieY(215), 20, 0);
			}

			break;
		}
		/** buyitem */
		drawMyImage(ImageName.IMG_UI_SHOP_BUYITEM_DARK, scaleSzieX(259),
				scaleSzieY(69), 20, 0);
		drawMyImage(ImageName.IMG_UI_SHOP_POP_DARK, scaleSzieX(451), scaleSzieY(69),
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
				drawMyImage(ImageName.IMG_UI_SHOP_NEXTPAGE_LIGHT, scaleSzieX(764),
						scaleSzieY(426), 20, 0);
			} else {
				drawMyImage(ImageName.IMG_UI_SHOP_NEXTPAGE_LIGHT, scaleSzieX(764),
						scaleSzieY(426), 20, 0);
			}
			break;

		case 1:
			if (!isTouchChangePage) {
				drawMyImage(ImageName.IMG_UI_SHOP_LASTPAGE_LIGHT, scaleSzieX(764),
						scaleSzieY(426), 20, 0);
			} else {
				drawMyImage(ImageName.IMG_UI_SHOP_LASTPAGE_LIGHT, scaleSzieX(764),
						scaleSzieY(426), 20, 0);
			}
			break;

		default:
			break;
		}
	}

	private void drawSelectMod() {

	}

	/**
	 * Added to every y on the map screen, so the map, its points and the marker scroll together.
	 */
	private float mapPosY;
	private int mapSelectIndex;
	/**
	 * mapSelectIndex indexes this table directly when drawing the marker, so it must stay below
	 * mapSelectXY.length.
	 */
	private float mapSelectXY[][];

	/**
	 * 画选择关卡
	 */
	private void drawSelectMission() {
		/** 选关界面地图 */
		drawMyImage(ImageName.IMG_UI_MAP, SCREEN_WIDTH_H, SCREEN_HEIGHT_H
				+ mapPosY, 3, 0);
		/** 小车 */
		for (int i = 0; i < mapSelectXY.length; i++) {
			// missionNum starts at 1, so the first point shows as passed from the start. Point i
			// shows as passed once missionNum exceeds i.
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
				- scaleSzieX(10), mapSelectXY[mapSelectIndex][1] + mapPosY, 36, 0);
	}
	private void drawSelectBG() {

	}

	/** 游戏开始 */
	private void drawStartLoad() {

	}
	/** 关卡完成 */
	private void drawMissionComplet() {

	}

	private void draw_play_load() {
		// Clearing to black first keeps the previous frame from showing around the loading image.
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
		drawString("加载中...", SCREEN_WIDTH, SCREEN_HEIGHT - scaleSzieY(10),
				Color.RED, scaleSzieX(40), 40);
	}

	private void drawGameWin() {

	}

	private void drawPause() {


		// 0x99000000 is ARGB black at alpha 0x99 (153 of 255, about 60 %). It darkens whatever was
		// drawn before it instead of clearing it.
		canvas.drawColor(0x99000000);
		drawMyImage(ImageName.IMG_UI_PAUSE_BG, SCREEN_WIDTH_H + scaleSzieX(50),
				SCREEN_HEIGHT_H, 3, 0);
		// A touched button shows its dark image and an untouched one its light image. Here the
		// flags only change what is drawn.
		if (!isTouchPauseShop) {
			drawMyImage(ImageName.IMG_UI_PAUSESHOP_LIGHT, scaleSzieX(440),
					scaleSzieY(230), 3, 0);
		} else {
			drawMyImage(ImageName.IMG_UI_PAUSESHOP_DARK, scaleSzieX(440),
					scaleSzieY(230), 3, 0);
		}
		if (!isTouchPauseResume) {
			drawMyImage(ImageName.IMG_UI_PAUSE_RESUME_LIGHT, scaleSzieX(440),
					scaleSzieY(305), 3, 0);
		} else {
			drawMyImage(ImageName.IMG_UI_PAUSE_RESUME_DARK, scaleSzieX(440),
					scaleSzieY(305), 3, 0);
		}
		if (!isTouchPauseHelp) {
			drawMyImage(ImageName.IMG_UI_PAUSE_RESUME_LIGHT,
					scaleSzieX(440), scaleSzieY(305), 3, 0);
		} else {
			drawMyImage(ImageName.IMG_UI_PAUSE_RESUME_DARK,
					scaleSzieX(440), scaleSzieY(305), 3, 0);
		}
		if (!isTouchPauseReturn) {
			drawMyImage(ImageName.IMG_UI_PAUSE_RETURN_LIGHT, scaleSzieX(440),
					scaleSzieY(377), 3, 0);
		} else {
			drawMyImage(ImageName.IMG_UI_PAUSE_RETURN_DARK, scaleSzieX(440),
					scaleSzieY(377), 3, 0);
		}
		if (isShengyinOpen) {
			drawMyImage(ImageName.IMG_SOUND_ON, SCREEN_WIDTH - scaleSzieX(15),
					SCREEN_HEIGHT - scaleSzieY(15), 40, 0);
		} else {
			drawMyImage(ImageName.IMG_SOUND_OFF, SCREEN_WIDTH - scaleSzieX(15),
					SCREEN_HEIGHT - scaleSzieY(15), 40, 0);
		}

	}

	/**
	 * Drawing runs back to front: background, then characters and adornments, sorted objects and
	 * effects, then UI and buttons last so they stay on top.
	 */
	private void drawPlay() {
		drawBG();
		// drawAdornment is only reached with a non-empty vector. With no adornments, both
		// characters are drawn here on fixed layers.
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
		drawOntherButtons();
	}

	private void drawAdornment() {
		int temp_chushiLayer = 0;
		if(huoji.isTread)
		huoji.drawHuoji(6);
		else
		huoji.drawHuoji(2);
		// Each adornment overwrites temp_chushiLayer, so only the comparison with the last
		// adornment in the vector reaches drawChushi. The order of vecAdornments therefore decides
		// the chushi layer.
		for (int i = 0; i < vecAdornments.size(); i++) {
			MyAdornment adornment = vecAdornments.elementAt(i);
			// the lower one on screen is drawn in front
			if (huoji.my < adornment.sortY) {
				if (chushi.my < adornment.sortY) {
					temp_chushiLayer = 2;
				} else {
					temp_chushiLayer = 4;
				}
				adornment.drawMyAdorment(3);
			} else {
				if (chushi.my < adornment.sortY) {
					temp_chushiLayer = 1;
				} else {
					temp_chushiLayer = 2;
				}
				adornment.drawMyAdorment(1);
			}
		}
		chushi.drawChushi(temp_chushiLayer);
	}

	private void drawBG() {
		// Missions 0/3, 5/7, 10/12 and 11/13 share a background. An index outside 0 to 19 draws no
		// background.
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

}
