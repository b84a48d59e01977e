package st;
import android.hardware.SensorEventListener;
import com.wt.huoji_shunzhuo.mi.MyKeyListener;
import com.wt.huoji_shunzhuo.mi.R;
import java.io.IOException;

import wt.ImageName;
import wt.MyButton;

/**
 * Touch handling for the play-side screens: mission map, win screen, shop, bar, help and game
 * over. Player progress lives in static fields so it outlives this instance. For touches, type 0
 * is press and 1 is release.
 */
public class STPlay extends State implements MyKeyListener, SensorEventListener {
	/**
	 * 0 until the game is bought, then 1. buyGame() sets it and saves it.
	 */
	public static int buyGame;
	/**
	 * Chooses where buyGame() and notBuy() go next. Set to 1 when mission 1 is picked before
	 * buying.
	 */
	public static int buyGameIndex;
	public static int missionIndex;
	/**
	 * Count of playable missions. Map nodes with an index below this can be started.
	 */
	public static int missionNum = 1;
	private static int gameOverState;

	public static int myGold = 0;// 拥有的金币

	public static int maxHp_level = 0;
	/**
	 * Reset by nextMission() to maxHp_level * 3 + 10.
	 */
	public static int hp = 10;
	public static int shanbi_level = 0;

	private static boolean isShengyinOpen;

	public static int addGoldRate_level = 0;
	public static int doubleGoldRate_level = 0; // 双倍金币
	public static int xijin_level = 0;
	public static int lixi_level = 0;

	public static int haveYueyeMoto;
	public static int useYueyeMoto;

	public static int haveShatanMoto;
	public static int useShatanMoto;

	public static int haveNormalMoto;
	public static int useNormalMoto;

	public static int haveHaleiMoto;
	public static int useHaleiMoto;

	public static int haveDianlvMoto;
	public static int useDianlvMoto;
	
	public static int haveHuojian;
	public static int useHuojian;

	public static boolean GameOver_FC = false;

	private MyButton[] shopButtons;
	private MyButton[] zbButtons;// 装备按钮数组

	private boolean isTouchPoint0;
	private boolean isTouchPoint1;

	private boolean isTouchChangePage;

	private boolean isTouchShopReturn;
	private boolean isTouchPauseShop;

	private byte lastState;

	private int shopState;
	private int shopPage;

	public static Huoji huoji;

	private boolean isTouchNextPage;
	private int helpPage;

	private int buyNeedGold;

	/**
	 * While set, a bar spin costs no gold.
	 */
	private boolean isBarFree;

	private static int barState;

	private float[] x;
	private float[] y;

	private float[][] mapSelectXY;
	private float mapPosY;
	private int mapSelectIndex;
	
	private static Loading loading = new Loading();

	// type: 0 = touch down, 1 = touch up
	private void touchWinOver(int type, float x, float y) {
		switch (type) {
		case 0:
			// Left round button; the middle and right ones share the same radius of 50 scaled
			// units.
			if (Math.hypot(x - scaleSzieX(270), y - scaleSzieY(388)) < scaleSzieX(50)) {
				setGameMessage(1);
			} else if (Math.hypot(x - scaleSzieX(610), y - scaleSzieY(388)) < scaleSzieX(50)) {
				// With missionNum at 2 the player moves on whatever missionIndex is, and an
				// unbought game gets a free bar spin.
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
					setState((byte) 27);
				}
			} else if (Math.hypot(x - SCREEN_WIDTH_H, y - scaleSzieY(388)) < scaleSzieX(50)) {
				isTouchPauseShop = true;
			}
			break;
		case 1:
			// The shop opens only when press and release both land on the middle button. lastState
			// 1 makes the shop's return go back here.
			if (isTouchPauseShop && Math.hypot(x - SCREEN_WIDTH_H, y - scaleSzieY(388)) < scaleSzieX(50)) {
				lastState = 1;
				setState((byte) 16);
			}
			isTouchPauseShop = false;
			break;
		}
	}

	public static void buyGame() {
		// The next state is chosen before the gold is added and saved. A failed save is only
		// printed, so the 2000 gold and buyGame stay set in memory.
		switch (buyGameIndex) {
		case 0:
			setState((byte) 14);
			break;
		case 1:
			setState((byte) 17);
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
		switch (buyGameIndex) {
		case 0:
			setState((byte) 25);
			break;
		case 1:
			setState((byte) 14);
			break;
		}
	}

	private void nextMission() {
		// HP refills before each mission; e.g. maxHp_level 2 gives 2 * 3 + 10 = 16.
		hp = maxHp_level * 3 + 10;
		// Incremented before the switch, so the mission after the finished one is loaded.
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
		switch (type) {
		case 0:
			if (barState == 0) {
				if (Math.hypot(x - scaleSzieX(744), y - scaleSzieY(218)) < scaleSzieX(50)) {
					// A spin costs 100 gold unless isBarFree; with less than 100 gold the tap does
					// nothing.
					if (!isBarFree) {
						if (myGold >= 100) {
							myGold -= 100;
							barState = 1;
							sound_play(R.raw.laohujistart);
						}
					} else {
						barState = 1;
						sound_play(R.raw.laohujistart);
					}
				}
				if (x > scaleSzieX(42) && y > scaleSzieY(428) && x < scaleSzieX(645)) {
					barState = 6;
				}
			} else if (barState == 7) {
				if (x > scaleSzieX(37) && y > scaleSzieY(95) && x < scaleSzieX(639)
						&& y < scaleSzieY(150)) {
					System.out.println("1111111111111");
					barState = 8;
				}
			}
			break;
		}
	}

	private void touchTest(int type, float x, float y, int count, int id) {
		switch (type) {
		case 0:
			this.isTouchPoint0 = true;
			this.isTouchPoint1 = true;
			// Coordinates are stored per pointer id, so id must be a valid index into x and y.
			this.x[id] = x;
			this.y[id] = y;
			break;
		case 1:
			this.isTouchPoint0 = false;
			this.isTouchPoint1 = false;
			break;
		case 2:
			this.x[id] = x;
			this.y[id] = y;
			break;
		}
	}

	private void clearShopImg() {
		cleanImage(ImageName.IMG_UI_SHOP_BUYGOLD_PAGE0);
		cleanImage(ImageName.IMG_UI_SHOP_BUYGOLD_PAGE1);
		cleanImage(ImageName.IMG_UI_SHOP_ROLEUP_PAGE0);
		cleanImage(ImageName.IMG_UI_SHOP_ROLEUP_PAGE1);
		cleanImage(ImageName.IMG_UI_SHOP_POP_PAGE0);
		cleanImage(ImageName.IMG_UI_SHOP_POP_PAGE1);
		cleanImage(ImageName.IMG_UI_SHOP_BUYITEM_LIGHT);
	}

	private void touchShop(int type, float x, float y) {
		switch (type) {
		case 0:
			if (x > scaleSzieX(66) && y > scaleSzieY(70) && x < scaleSzieX(207)
					&& y < scaleSzieY(115)) {
				if (shopState != 0) {
					// Each tab change frees the shop images before the new tab draws.
					clearShopImg();
					shopState = 0;
					shopPage = 0;
				}
			}

			else if (x > scaleSzieX(261) && y > scaleSzieY(70) && x < scaleSzieX(403)
					&& y < scaleSzieY(115)) {
				if (shopState != 1) {
					clearShopImg();
					shopState = 1;
					shopPage = 0;
				}
			}

			else if (x > scaleSzieX(454) && y > scaleSzieY(70) && x < scaleSzieX(594)
					&& y < scaleSzieY(115)) {
				if (shopState != 2) {
					clearShopImg();
					shopState = 2;
					shopPage = 0;
				}
			} else if (x > scaleSzieX(467) && y > scaleSzieY(70) && x < scaleSzieX(787)
					&& y < scaleSzieY(115)) {
				if (shopState != 3) {
					clearShopImg();
					shopPage = 0;
				}
			}
			if (x > scaleSzieX(770) && y > scaleSzieY(429)) {
				// Tab 1 has a single page, so paging is ignored there.
				if (shopState == 0 || shopState == 2 || shopState == 3) {
					isTouchChangePage = true;
				}
			}
			if (x > scaleSzieX(777) && y > scaleSzieY(7) && x < scaleSzieX(838)
					&& y < scaleSzieY(59)) {
				isTouchShopReturn = true;
			}

			break;
		case 1:
			// Paging and return fire only if the press began on the same control. Both flags are
			// cleared after every release.
			if (isTouchChangePage && x > scaleSzieX(770) && y > scaleSzieY(429)) {
				if (shopPage == 0) {
					shopPage = 1;
					clearShopImg();
				} else {
					shopPage = 0;
					clearShopImg();
				}
			}
			if (isTouchShopReturn && x > scaleSzieX(777) && y > scaleSzieY(7)
					&& x < scaleSzieX(838) && y < scaleSzieY(59)) {
				clearShopImg();
				setState(lastState);
			}
			isTouchShopReturn = false;
			isTouchChangePage = false;
			break;
		}

		// Runs after the tab logic, so a press can land on a tab and a button at once.
		touchShopDown(type, x, y);
	}

	private void touchShopDown(int type, float x, float y) {
		switch (type) {
		case 0:
			// A press only marks buttons. The action fires on release inside a button that is
			// still marked, and then every button is released.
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
		case 1:
			switch (shopState) {
			// Upgrade buttons 0 to 5 are split over two pages: 0 to 3 on page 0, 4 and 5 on page
			// 1.
			case 0:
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
			case 1:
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
			case 2:
				if (shopPage == 0) {
					// An unowned vehicle shows its buy button. Once owned, its zbButtons entry
					// toggles between equipped and not equipped.
					if (haveNormalMoto == 0) {
						if (shopButtons[9].isTouch()
								&& shopButtons[9].isTouch(x, y)) {
							buyNormalMoto();
						}
					} else {
						if (zbButtons[0].isTouch()
								&& zbButtons[0].isTouch(x, y)) {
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
						// The last vehicle uses shopButtons[19], not the next index after 13.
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
			case 3:
				// Gold pack buttons 14 to 18 only raise messages 28 to 32. The gold itself is
				// added by buyGold0 to buyGold4.
				if (shopPage == 0) {
					if (shopButtons[14].isTouch()
							&& shopButtons[14].isTouch(x, y)) {
						setGameMessage(28);
					}
					if (shopButtons[15].isTouch()
							&& shopButtons[15].isTouch(x, y)) {
						setGameMessage(29);
					}
					if (shopButtons[16].isTouch()
							&& shopButtons[16].isTouch(x, y)) {
						setGameMessage(30);
					}
					if (shopButtons[17].isTouch()
							&& shopButtons[17].isTouch(x, y)) {
						setGameMessage(31);
					}

				} else if (shopPage == 1) {
					if (shopButtons[18].isTouch()
							&& shopButtons[18].isTouch(x, y)) {
						setGameMessage(32);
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
		huoji.initImage();
		initMoto();
		huoji.initFrame();

	}

	public static void buyGold4() {
		// Pack sizes run 2000, 4400, 7200, 10400 and 14000. A failed save is only printed.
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
		buyNeedGold = 30000;
		if (myGold >= buyNeedGold) {
			setGameMessage(23);
		}
	}

	private void buyDoubleGold() {
		// Levels 0 to 4 cost level * 2500 + 1000: 1000, 3500, 6000, 8500, 11000. At level 5
		// nothing is offered.
		if (doubleGoldRate_level < 5) {
			buyNeedGold = doubleGoldRate_level * 500 * 5 + 1000;
			// No gold is taken here. Only the message is raised, and the price stays in
			// buyNeedGold even when gold is short.
			if (myGold >= buyNeedGold) {
				setGameMessage(14);
			}
		}
	}

	private void buyHaleiMoto() {
		buyNeedGold = 50000;
		if (myGold >= buyNeedGold) {
			setGameMessage(22);
		}
	}

	private void buyLajiao() {
		buyNeedGold = 2000;
		if (myGold >= buyNeedGold) {
			setGameMessage(19);
		}
	}

	private void buyAddGoldRate() {
		if (addGoldRate_level < 5) {
			buyNeedGold = addGoldRate_level * 500 * 5 + 1000;
			if (myGold >= buyNeedGold) {
				setGameMessage(13);
			}
		}
	}

	private void buyDianlvMoto() {
		buyNeedGold = 20000;
		if (myGold >= buyNeedGold) {
			setGameMessage(21);
		}
	}

	private void buyWudi() {
		buyNeedGold = 2000;
		if (myGold >= buyNeedGold) {
			setGameMessage(18);
		}
	}

	private void buyLixi() {
		if (lixi_level < 5) {
			buyNeedGold = lixi_level * 500 * 5 + 1000;
			if (myGold >= buyNeedGold) {
				setGameMessage(16);
			}
		}
	}

	private void buyShanbi() {

		if (shanbi_level < 5) {
			buyNeedGold = shanbi_level * 500 * 5 + 1000;
			if (myGold >= buyNeedGold) {
				setGameMessage(12);
			}
		}
	}

	private void buyYueyeMoto() {
		buyNeedGold = 40000;
		if (myGold >= buyNeedGold) {
			setGameMessage(24);
		}
	}

	private void buyHuojian() {
		buyNeedGold = 60000;
		if (myGold >= buyNeedGold) {
			setGameMessage(25);
		}
	}

	private void buyNormalMoto() {
		buyNeedGold = 25000;
		if (myGold >= buyNeedGold) {
			setGameMessage(20);
		}
	}

	private void buyIce() {
		buyNeedGold = 2000;
		if (myGold >= buyNeedGold) {
			setGameMessage(17);
		}
	}

	private void buyXijin() {
		if (xijin_level < 5) {
			buyNeedGold = xijin_level * 500 * 5 + 1000;
			if (myGold >= buyNeedGold) {
				setGameMessage(15);
			}
		}
	}

	private void buyAddMaxHp() {
		if (maxHp_level < 5) {
			buyNeedGold = maxHp_level * 500 * 5 + 1000;
			if (myGold >= buyNeedGold) {
				setGameMessage(11);
			}
		}
	}

	private void touchSelectMission(int type, float x, float y) {
		switch (type) {
		case 0:

			if (Math.hypot(x - scaleSzieX(207), y - scaleSzieY(380)) < scaleSzieX(40)) {
				enterBar();
				break;
			}
			if (x > scaleSzieX(781) && y > scaleSzieY(414)) {
				// The sound toggle flips on press, so one tap switches it once.
				isShengyinOpen = isShengyinOpen ? false : true;
				setShengyin(isShengyinOpen);
			}
			break;
		case 1:
			for (int i = 0; i < mapSelectXY.length; i++) {
				if (Math.hypot(x - mapSelectXY[i][0],
						y - (mapSelectXY[i][1] + mapPosY)) < scaleSzieX(20)) {
					System.out.println("i:" + i);
					System.out.println("mapSelectIndex:" + mapSelectIndex);
					if (missionNum > i) {
						// first tap selects a mission, second tap on it starts it
						if (mapSelectIndex != i) {
							mapSelectIndex = i;
						} else {
							GameOver_FC = true;
							missionIndex = mapSelectIndex;
							System.out.println("开始第" + missionIndex + "关!");
							// Mission 0 starts directly. Mission 1 first shows the purchase offer
							// while unbought, and later missions go to state 17 either way.
							if (missionIndex == 0) {

								clearAll();
								setState((byte) 3);
								initStartDate();
							} else {
								if (buyGame == 0) {
									if (missionIndex == 1) {
										buyGameIndex = 1;
										setGameMessage(33);
									} else {
										setState((byte) 17);
									}
								} else {
									setState((byte) 17);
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
		clearAll();
		// Records 14 as lastState before switching to 23, then starts the loading animation.
		lastState = 14;
		setState((byte) 23);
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
		switch (type) {
		case 0:
			if (Math.hypot(x - scaleSzieX(744), y - scaleSzieY(428)) < scaleSzieX(30)) {
				isTouchNextPage = true;
			}
			break;
		case 1:
			if (isTouchNextPage
					&& Math.hypot(x - scaleSzieX(744), y - scaleSzieY(428)) < scaleSzieX(30)) {
				// Help has pages 0 to 3; next on page 3 returns to state 0.
				if (helpPage < 3) {
					helpPage++;
				} else {
					setState((byte) 0);
				}

			}
			isTouchNextPage = false;
			break;
		}
	}

	private void touchHighScore(int type, float x, float y) {
	}

	private void touchCG(int type, float x, float y) {
		switch (type) {
		case 1:
			setState((byte) 0);
			break;
		}
	}

	private void touchGameWin(int type, float x, float y) {
	}

	private void touchGameOver(int type, float x, float y) {
		switch (type) {
		case 0:
			// Taps are ignored until gameOverState reaches 3.
			if (gameOverState == 3) {
				setState((byte) 19);
			}
			break;
		}
	}
}
