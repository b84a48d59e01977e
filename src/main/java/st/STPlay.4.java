package st;
import android.graphics.Color;
import android.graphics.Region;
import android.hardware.SensorEventListener;
import com.wt.huoji_shunzhuo.mi.MyKeyListener;
import com.wt.huoji_shunzhuo.mi.R;

import wt.ImageName;
import wt.MyButton;

/**
 * Play-state screens: the slot-machine bar, help pages, about text and the shop tabs. Shop
 * ownership and equip flags are static, and a value of 1 marks an item as owned or equipped.
 */
public class STPlay extends State implements MyKeyListener, SensorEventListener {

	public static Huoji huoji;
	public static int myGold = 0;
	
	private int helpPage;
	private int barBgFrame;
	private int barStartFrame;
	private static int barState;
	private static int getItemIndex;
	private static float barItemListY;
	private static float[] barItemY = new float[3];
	private int[] barBgImg;
	private int[] barStartImg;
	private int[] barSelect;
	private float[] barSpeed;
	private final float BAR_SPEEDDOWN;
	private boolean isBarFree;
	private static int randomBarIndex;
	private int[] ui_numImg;
	private boolean isTouchLastPage;
	private int shopState;
	private int shopPage;
	private float[][] shopButtonsXY;
	private MyButton[] shopButtons;
	private MyButton[] zbButtons;
	private boolean isTouchShopReturn;
	public static int haveNormalMoto;
	public static int haveDianlvMoto;
	public static int haveHaleiMoto;
	public static int haveShatanMoto;
	public static int useNormalMoto;
	public static int useDianlvMoto;
	public static int useHaleiMoto;
	public static int useShatanMoto;
	public static int haveYueyeMoto;
	public static int haveHuojian;
	public static int useYueyeMoto;
	public static int useHuojian;
	
	private void drawBarItemList() {
		// REPLACE discards the reel-window clip so the overlay is not cut off.
		canvas.clipRect(scaleSzieX(0), scaleSzieY(0), SCREEN_WIDTH, SCREEN_HEIGHT, Region.Op.REPLACE);
		drawMyImage(ImageName.IMG_BAR_ITEMLIST, SCREEN_WIDTH_H, barItemListY + SCREEN_HEIGHT, 17, 0);
		
	}

	private void drawBarGetItem() {
		canvas.clipRect(scaleSzieX(0), scaleSzieY(0), SCREEN_WIDTH, SCREEN_HEIGHT, Region.Op.REPLACE);
		drawMyImage(ImageName.IMG_BAR_WIN, scaleSzieX(200), scaleSzieY(62), 20, 0);		
	}

	private void drawBarStart() {
		drawBarBg();
		
	}

	private void drawBarBg() {
		drawMyImage(barBgImg[barBgFrame], SCREEN_WIDTH_H, SCREEN_HEIGHT_H, 3, 0);
		
		//金钱，开始按钮，是否免费图标
		drawString(myGold + "", scaleSzieX(706), scaleSzieY(411), Color.YELLOW, scaleSzieX(25), 20);
		drawMyImage(barStartImg[barStartFrame], scaleSzieX(664), scaleSzieY(149), 20, 0);
		// When the spin is not free, the cost shown is a fixed 100.
		if (isBarFree) {
			drawMyImage(ImageName.IMG_BAR_FREE, scaleSzieX(720), scaleSzieY(106), 20, 0);
		} else {
			drawMyImage(ImageName.IMG_GUANKANUM_GANG, scaleSzieX(700), scaleSzieY(106), 20, 0);
			draw_numToImg(ui_numImg, 100, scaleSzieX(737), scaleSzieY(102));
		}

		
		//滚动物品
		canvas.clipRect(scaleSzieX(52), scaleSzieY(177), scaleSzieX(637), scaleSzieY(394));
		for (int i = 0; i < 3; i++) {
			drawMyImage(ImageName.IMG_BAR_ITEM_ALL
						, scaleSzieX(131)
						, barItemY[0] - getMyImage(ImageName.IMG_BAR_ITEM_ALL).getHeight() + getMyImage(ImageName.IMG_BAR_ITEM_ALL).getHeight() * i
						, 33, 0); 
					
		}
		for (int i = 0; i < 3; i++) {
			drawMyImage(ImageName.IMG_BAR_ITEM_ALL
					, scaleSzieX(340)
					, barItemY[1] - getMyImage(ImageName.IMG_BAR_ITEM_ALL).getHeight() + getMyImage(ImageName.IMG_BAR_ITEM_ALL).getHeight() * i
					, 33, 0); 		

		}
		for (int i = 0; i < 3; i++) {
			drawMyImage(ImageName.IMG_BAR_ITEM_ALL
					, scaleSzieX(550)
					, barItemY[2] - getMyImage(ImageName.IMG_BAR_ITEM_ALL).getHeight() + getMyImage(ImageName.IMG_BAR_ITEM_ALL).getHeight() * i
					, 33, 0); 		

		}
		
		//根据落下的结果判断显示什么
		switch (getItemIndex) {
		case 0:
			drawBarNothine();
			break;
		case 1:
			drawBarGetItem();
			break;
		default:
			break;
		}

	}

	private static void initBar() {
		// A value of -1 matches no case in the result switch, so no outcome is drawn until it is
		// set.
		getItemIndex = -1;
		barItemListY = 0;
		barState = 0;
		// All three reels start at the same strip offset. For example, randomBarIndex 3 gives
		// 345+360=705 before scaling.
		randomBarIndex = nextInt(8) + 1;
		for (int i = 0; i < barItemY.length; i++) {
			barItemY[i] = scaleSzieY(345) + randomBarIndex * scaleSzieY(120);
		}			
		System.out.println("randomBarIndex:" + randomBarIndex);
	}

	private void runBarStart() {
		for (int i = 0; i < barItemY.length; i++) {
			barItemY[i] += barSpeed[i];
			// When a reel passes one image height below its base, it wraps back to the base. The
			// strip is drawn three times, so the jump is not visible.
			if (barItemY[i] > scaleSzieY(345) + getMyImage(ImageName.IMG_BAR_ITEM_ALL).getHeight()) {
				barItemY[i] = scaleSzieY(345);
			}
		}
		for (int i = 0; i < barSpeed.length; i++) {
			if (barSpeed[i] > 0) {
				barSpeed[i] -= BAR_SPEEDDOWN;
				if (barSpeed[i] < scaleSzieY(4)) {
					barSpeed[i] = scaleSzieY(4);
				}
			}
			// Exact float equality holds only because the speed was just clamped to this same
			// floor. A reel reaches the snap check only after it has slowed to minimum speed.
			if (barSpeed[i] == scaleSzieY(4)) {
				// The snap window is 5 units wide and the reel moves 4 per frame, so it cannot
				// step over the window. For example, with barSelect 2 the target is 345+240=585
				// and the window is 585 to 590, in scaled units.
				if (barItemY[i] > scaleSzieY(345) + barSelect[i] * scaleSzieY(120) 
						&& barItemY[i] < scaleSzieY(345) + barSelect[i] * scaleSzieY(120) + scaleSzieY(5)
						) {
					// Snapping to the exact target keeps the strip aligned, and a speed of 0 marks
					// this reel as finished.
					barItemY[i] = scaleSzieY(345) + barSelect[i] * scaleSzieY(120);
					barSpeed[i] = 0f;
					sound_play(R.raw.bar_tingxia);
				}
			}
		}	
		
		// The result state is entered only once all three reels have stopped.
		if (barSpeed[0] == 0f && barSpeed[1] == 0f && barSpeed[2] == 0f) {
			barState = 3;
		}
	}

	private void drawHelp() {
		drawMyImage(ImageName.IMG_HELP_BG, 0, 0, 20, 0);
		
		switch(helpPage) {
		case 0:
		{
			drawMyImage(ImageName.IMG_HELP_SHOP, scaleSzieX(215), scaleSzieY(235), 3, 0);
			drawMyImage(ImageName.IMG_HELP_MAP, scaleSzieX(611), scaleSzieY(180), 3, 0);
			drawMyImage(ImageName.IMG_HELP_HP, scaleSzieX(323), scaleSzieY(160), 3, 0);
			// A touched return button is drawn dark.
			if (!isTouchLastPage) {
			drawMyImage(ImageName.IMG_UI_SHOP_RETURN_LIGHT, scaleSzieX(744), scaleSzieY(428), 3, 0);
			} else {
				drawMyImage(ImageName.IMG_UI_SHOP_RETURN_DARK, scaleSzieX(744), scaleSzieY(428), 3, 0);
			}
		}
			break;
		case 1:
		{
			drawMyImage(ImageName.IMG_HELP_PAUSE, scaleSzieX(480), scaleSzieY(335), 3, 0);
			drawMyImage(ImageName.IMG_HELP_GOLD, scaleSzieX(275), scaleSzieY(186), 3, 0);
			if (!isTouchLastPage) {
				drawMyImage(ImageName.IMG_UI_SHOP_RETURN_LIGHT, scaleSzieX(744), scaleSzieY(428), 3, 0);
			} else {
				drawMyImage(ImageName.IMG_UI_SHOP_RETURN_DARK, scaleSzieX(744), scaleSzieY(428), 3, 0);
			}
		}
			break;
		case 2:
		{
			drawMyImage(ImageName.IMG_HELP_CONTROL, scaleSzieX(288), scaleSzieY(380), 3, 0);
			drawMyImage(ImageName.IMG_HELP_FAST, scaleSzieX(500), scaleSzieY(298), 3, 0);
			drawMyImage(ImageName.IMG_HELP_XIJIN, scaleSzieX(580), scaleSzieY(238), 3, 0);
			if (!isTouchLastPage) {
				drawMyImage(ImageName.IMG_UI_SHOP_RETURN_LIGHT, scaleSzieX(744), scaleSzieY(428), 3, 0);
			} else {
				drawMyImage(ImageName.IMG_UI_SHOP_RETURN_DARK, scaleSzieX(744), scaleSzieY(428), 3, 0);
			}
		}
			break;
		case 3:
		{
			drawMyImage(ImageName.IMG_HELP_JUMP, scaleSzieX(539), scaleSzieY(388), 3, 0);
			drawMyImage(ImageName.IMG_HELP_ICE, scaleSzieX(520), scaleSzieY(285), 3, 0);
			if (!isTouchLastPage) {
				drawMyImage(ImageName.IMG_UI_SHOP_RETURN_LIGHT, scaleSzieX(744), scaleSzieY(428), 3, 2);
			} else {
				drawMyImage(ImageName.IMG_UI_SHOP_RETURN_DARK, scaleSzieX(744), scaleSzieY(428), 3, 2);
				
			}
		}
			break;
		}
		
	}

	private void drawAbout() {
		canvas.drawColor(0xff7a4a26);
		float aboutX = scaleSzieX(100);
		float aboutY = scaleSzieY(20);
		float aboutS = scaleSzieX(25);
		float aboutJ = scaleSzieY(34);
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



	/**
	 * Draws the player position on screen for debugging.
	 */
	private void drawTest() {
		drawString("x:" + huoji.x, scaleSzieX(10), scaleSzieY(10), Color.RED, scaleSzieX(25), 20);
		drawString("y:" + huoji.y, scaleSzieX(10), scaleSzieY(40), Color.RED, scaleSzieX(25), 20);
	}


	private void drawShop() {
		switch (shopState) {
		case 0:
			drawShop_roleUp();
			break;
		case 1:
			drawShop_buyItem();
			break;
		case 2:
			drawShop_buyPop();
			break;
		case 3:
			drawShop_buyGold();
			break;
		}
		// Gold and the return button are drawn after the tab content so they sit on top.
		drawMyImage(ImageName.IMG_ZHUBI, scaleSzieX(541), scaleSzieY(48), 3, 0);
		drawString("" + myGold, scaleSzieX(570), scaleSzieY(47), Color.YELLOW, scaleSzieX(25), 20);
		// The return button is drawn dark while it is touched and light otherwise.
		if (!isTouchShopReturn) {
			drawMyImage(ImageName.IMG_UI_SHOP_RETURN_LIGHT, scaleSzieX(777), scaleSzieY(7), 20, 0);
		} else {
			drawMyImage(ImageName.IMG_UI_SHOP_RETURN_DARK, scaleSzieX(777), scaleSzieY(7), 20, 0);
			
		}
	}

	private void drawShop_buyGold() {
		switch (shopPage) {
		case 0:
		{
			drawMyImage(ImageName.IMG_UI_SHOP_BUYGOLD_PAGE0, 0, 0, 20, 0);
			// Buttons 14 to 17 belong to the four packs on page 0, and button 18 belongs to the
			// single pack on page 1.
			for (int i = 14; i < 18; i++) {
				shopButtons[i].drawButton();
			}
			drawString("2000", scaleSzieX(300), scaleSzieY(147), Color.YELLOW, scaleSzieX(30), 20);
			drawString("4400", scaleSzieX(300), scaleSzieY(227), Color.YELLOW, scaleSzieX(30), 20);
			drawString("7200", scaleSzieX(300), scaleSzieY(307), Color.YELLOW, scaleSzieX(30), 20);
			drawString("10400", scaleSzieX(300), scaleSzieY(387), Color.YELLOW, scaleSzieX(30), 20);
			drawString("￥ 1.00", scaleSzieX(555), scaleSzieY(147), Color.WHITE, scaleSzieX(30), 20);
			drawString("￥ 2.00", scaleSzieX(555), scaleSzieY(227), Color.WHITE, scaleSzieX(30), 20);
			drawString("￥ 3.00", scaleSzieX(555), scaleSzieY(307), Color.WHITE, scaleSzieX(30), 20);
			drawString("￥ 4.00", scaleSzieX(555), scaleSzieY(387), Color.WHITE, scaleSzieX(30), 20);
			
		}
			break;
		case 1:
		{
			drawMyImage(ImageName.IMG_UI_SHOP_BUYGOLD_PAGE1, 0, 0, 20, 0);
			shopButtons[18].drawButton();
			drawString("14000", scaleSzieX(300), scaleSzieY(147), Color.YELLOW, scaleSzieX(30), 20);
			drawString("￥ 5.00", scaleSzieX(555), scaleSzieY(147), Color.WHITE, scaleSzieX(30), 20);
			
		}
			break;
		}
		// The tabs that are not active are drawn dark over the page.
		drawMyImage(ImageName.IMG_UI_SHOP_ROLEUP_DARK, scaleSzieX(67), scaleSzieY(69), 20, 0);
		drawMyImage(ImageName.IMG_UI_SHOP_BUYITEM_DARK, scaleSzieX(259), scaleSzieY(69), 20, 0);
		drawMyImage(ImageName.IMG_UI_SHOP_POP_DARK, scaleSzieX(451), scaleSzieY(69), 20, 0);

		drawChangePage();
	}

	private void drawShop_buyPop() {
		switch (shopPage) {
		case 0:
		{
			drawMyImage(ImageName.IMG_UI_SHOP_POP_PAGE0, 0, 0, 20, 0);
			// Each slot shows the buy button until the item is owned, then switches to the equip
			// button.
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
			// Only one equipped marker is drawn. If several flags are 1, the first in this order
			// wins.
			if (useNormalMoto == 1) {
				drawMyImage(ImageName.IMG_UI_SHOP_EQUIPMENT, shopButtonsXY[0][0] - scaleSzieX(70), shopButtonsXY[0][1] + scaleSzieY(25), 3, 0);
			} else if (useDianlvMoto == 1) {
				drawMyImage(ImageName.IMG_UI_SHOP_EQUIPMENT, shopButtonsXY[1][0] - scaleSzieX(70), shopButtonsXY[1][1] + scaleSzieY(25), 3, 0);
			} else if (useHaleiMoto == 1) {
				drawMyImage(ImageName.IMG_UI_SHOP_EQUIPMENT, shopButtonsXY[2][0] - scaleSzieX(70), shopButtonsXY[2][1] + scaleSzieY(25), 3, 0);
			} else if (useShatanMoto == 1) {
				drawMyImage(ImageName.IMG_UI_SHOP_EQUIPMENT, shopButtonsXY[3][0] - scaleSzieX(70), shopButtonsXY[3][1] + scaleSzieY(25), 3, 0);				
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
				// The rocket uses shopButtons index 19, not 14, because 14 to 18 are the gold
				// packs.
				shopButtons[19].drawButton();
			} else {
				zbButtons[5].drawButton();
			}
			// Page 1 places its markers at the position slots 0 and 1 used on page 0.
			if (useYueyeMoto == 1) {
				drawMyImage(ImageName.IMG_UI_SHOP_EQUIPMENT, shopButtonsXY[0][0] - scaleSzieX(70), shopButtonsXY[0][1] + scaleSzieY(25), 3, 0);
			} else if (useHuojian == 1) {
				drawMyImage(ImageName.IMG_UI_SHOP_EQUIPMENT, shopButtonsXY[1][0] - scaleSzieX(70), shopButtonsXY[1][1] + scaleSzieY(25), 3, 0);
			} 
		}
			break;
		}
		drawMyImage(ImageName.IMG_UI_SHOP_ROLEUP_DARK, scaleSzieX(67), scaleSzieY(69), 20, 0);
		drawMyImage(ImageName.IMG_UI_SHOP_BUYITEM_DARK, scaleSzieX(259), scaleSzieY(69), 20, 0);

		drawChangePage();
	}

	private void drawShop_buyItem() {
		drawMyImage(ImageName.IMG_UI_SHOP_BUYITEM_LIGHT, 0, 0, 20, 0);
		drawMyImage(ImageName.IMG_UI_SHOP_ROLEUP_DARK, scaleSzieX(67), scaleSzieY(69), 20, 0);
		drawMyImage(ImageName.IMG_UI_SHOP_POP_DARK, scaleSzieX(451), scaleSzieY(69), 20, 0);
		for (int i = 6; i < 9; i++) {
			shopButtons[i].drawButton();
		}
	}

}
