package st;
import android.hardware.SensorEventListener;
import com.wt.huoji_shunzhuo.mi.MyKeyListener;
import com.wt.huoji_shunzhuo.mi.R;
import java.util.Vector;

import wt.ImageName;

public class STPlay extends State implements MyKeyListener, SensorEventListener {
	public static Huoji huoji;
	private static Chushi chushi;

	public static float screenMoveX = 0;
	private float screenMoveSpeedX = 0;
	public static int gameTimer;
	public static int missionIndex;
	public static int bigMissionState = 0;
	private int bigMissionIndex;

	private static Vector<Effect> vecEffects = new Vector<Effect>();
	private static Vector<MyAdornment> vecAdornments = new Vector<MyAdornment>();

	private int addAdornmentIndex;

	private void mission14_ado() {
		// State 0 reads data row 12 and state 1 reads row 13. Any other state keeps whatever
		// bigMissionIndex was set last.
		switch (bigMissionState) {
		case 0:
			bigMissionIndex = 12;
			break;
		case 1:
			bigMissionIndex = 13;
			break;
		}

		// Counts how many three-screen spans have scrolled by. With a width of 800 and screenMoveX
		// of 5000 this is 5000 / 2400, truncated to 2.
		addAdornmentIndex = (int) (screenMoveX / (SCREEN_WIDTH * 3));

		// Picks one of four background layouts, so MAP_DATA_BG[bigMissionIndex] needs at least
		// four entries. Each entry gives x at [0], y at [1] and type at [2]. Adding SCREEN_WIDTH
		// places x past the right edge.
		int tempSelect = nextInt(4);
		for (int i = 0; i < Data_mapbg.MAP_DATA_BG[bigMissionIndex][tempSelect].length; i++) {
			// 不用标签
			addAdornment((int) Data_mapbg.MAP_DATA_BG[bigMissionIndex][tempSelect][i][2],
					(float) (Data_mapbg.MAP_DATA_BG[bigMissionIndex][tempSelect][i][0] + SCREEN_WIDTH),
					Data_mapbg.MAP_DATA_BG[bigMissionIndex][tempSelect][i][1]);
		}

		tempSelect = nextInt(Data.MAP_DATA_ADO[bigMissionIndex].length);
		// tempSelect is picked from MAP_DATA_ADO but is reused below to index MAP_DATA_ITEM. Each
		// MAP_DATA_ITEM row must therefore hold at least as many layouts as the matching
		// MAP_DATA_ADO row.
		for (int i = 0; i < Data.MAP_DATA_ADO[bigMissionIndex][tempSelect].length; i++) {
			// 不用标签
			addAdornment((int) Data.MAP_DATA_ADO[bigMissionIndex][tempSelect][i][2],
					(float) (Data.MAP_DATA_ADO[bigMissionIndex][tempSelect][i][0] + SCREEN_WIDTH),
					Data.MAP_DATA_ADO[bigMissionIndex][tempSelect][i][1]);
		}

		// Item entries carry a fourth field, [3], which is passed on as onType.
		for (int i = 0; i < Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect].length; i++) {
			if ((int) Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][2] != 9
					&& (int) Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][2] != 10) {
				addAdornment((int) Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][2],
						(float) (Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][0] + SCREEN_WIDTH),
						Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][1],
						(int) Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][3]);
			} else {
				// Types 9 and 10 spawn only by chance, with rate as a percent. Level 0 gives 50,
				// level 3 gives 80, and level 5 or above gives 100 or more, so they always spawn.
				int rate = 50 + addGoldRate_level * 10;
				if (nextInt(100) < rate) {
					addAdornment((int) Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][2],
							(float) (Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][0] + SCREEN_WIDTH),
							Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][1],
							(int) Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][3]);
				}
			}
		}

		// Re-sorting after the whole chunk is added keeps the new pieces in y order alongside the
		// existing ones.
		sortAdornment();
	}

	private void mission13_ado() {

		// Fires whenever gameTimer is a multiple of 100, including 0. Each of the four types has
		// an even one-in-four chance.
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
		addAdornmentIndex = (int) (screenMoveX / (SCREEN_WIDTH * 3));

		// Same chunk spawning as mission14_ado, but always from data row 5. The same rule holds:
		// MAP_DATA_ITEM[5] must be at least as long as MAP_DATA_ADO[5].
		int tempSelect = nextInt(4);
		for (int i = 0; i < Data_mapbg.MAP_DATA_BG[5][tempSelect].length; i++) {
			// 不用标签
			addAdornment((int) Data_mapbg.MAP_DATA_BG[5][tempSelect][i][2],
					(float) (Data_mapbg.MAP_DATA_BG[5][tempSelect][i][0] + SCREEN_WIDTH),
					Data_mapbg.MAP_DATA_BG[5][tempSelect][i][1]);
		}

		tempSelect = nextInt(Data.MAP_DATA_ADO[5].length);
		for (int i = 0; i < Data.MAP_DATA_ADO[5][tempSelect].length; i++) {
			// 不用标签
			addAdornment((int) Data.MAP_DATA_ADO[5][tempSelect][i][2],
					(float) (Data.MAP_DATA_ADO[5][tempSelect][i][0] + SCREEN_WIDTH),
					Data.MAP_DATA_ADO[5][tempSelect][i][1]);
		}

		for (int i = 0; i < Data.MAP_DATA_ITEM[5][tempSelect].length; i++) {
			if ((int) Data.MAP_DATA_ITEM[5][tempSelect][i][2] != 9
					&& (int) Data.MAP_DATA_ITEM[5][tempSelect][i][2] != 10) {
				addAdornment((int) Data.MAP_DATA_ITEM[5][tempSelect][i][2],
						(float) (Data.MAP_DATA_ITEM[5][tempSelect][i][0] + SCREEN_WIDTH),
						Data.MAP_DATA_ITEM[5][tempSelect][i][1],
						(int) Data.MAP_DATA_ITEM[5][tempSelect][i][3]);
			} else {
				// Same chance as elsewhere: 50 percent plus 10 per addGoldRate_level.
				int rate = 50 + addGoldRate_level * 10;
				if (nextInt(100) < rate) {
					addAdornment((int) Data.MAP_DATA_ITEM[5][tempSelect][i][2],
							(float) (Data.MAP_DATA_ITEM[5][tempSelect][i][0] + SCREEN_WIDTH),
							Data.MAP_DATA_ITEM[5][tempSelect][i][1],
							(int) Data.MAP_DATA_ITEM[5][tempSelect][i][3]);
				}
			}
		}

		sortAdornment();
	}

	private void mission6_ado() {
		// Every 400 frames one of types 30 and 31 spawns. When gameTimer is a multiple of 1200,
		// this and the 150-frame spawn below both fire.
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
			// Two chances in three. Type 57 enters at the right edge, with y in the band from
			// SCREEN_HEIGHT minus 40 scaled units up to just under SCREEN_HEIGHT.
			if (nextInt(3) < 2) {
				addAdornment(57, SCREEN_WIDTH, SCREEN_HEIGHT - scaleSzieY(40) + nextInt((int) scaleSzieY(40)));
			}

		}
	}

	private void mission5_ado() {

		// Every 300 frames one of types 26 and 25 spawns, and the same sound plays for either.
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
		MyAdornment adornment = new MyAdornment(type, huoji);
		vecAdornments.add(adornment);
	}

	private void mission4_ado() {
		// State 0 reads data row 3 and state 1 reads row 1. Any other state keeps the previous
		// bigMissionIndex.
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
					(float) (Data_mapbg.MAP_DATA_BG[bigMissionIndex][tempSelect][i][0] + SCREEN_WIDTH),
					Data_mapbg.MAP_DATA_BG[bigMissionIndex][tempSelect][i][1]);
		}

		tempSelect = nextInt(Data.MAP_DATA_ADO[bigMissionIndex].length);
		for (int i = 0; i < Data.MAP_DATA_ADO[bigMissionIndex][tempSelect].length; i++) {
			// 不用标签
			addAdornment((int) Data.MAP_DATA_ADO[bigMissionIndex][tempSelect][i][2],
					(float) (Data.MAP_DATA_ADO[bigMissionIndex][tempSelect][i][0] + SCREEN_WIDTH),
					Data.MAP_DATA_ADO[bigMissionIndex][tempSelect][i][1]);
		}

		for (int i = 0; i < Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect].length; i++) {
			if ((int) Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][2] != 9
					&& (int) Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][2] != 10) {
				addAdornment((int) Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][2],
						(float) (Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][0] + SCREEN_WIDTH),
						Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][1],
						(int) Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][3]);
			} else {
				int rate = 50 + addGoldRate_level * 10;
				if (nextInt(100) < rate) {
					addAdornment((int) Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][2],
							(float) (Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][0] + SCREEN_WIDTH),
							Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][1],
							(int) Data.MAP_DATA_ITEM[bigMissionIndex][tempSelect][i][3]);
				}
			}
		}

		sortAdornment();
	}

	private void addAdornment(int type, float x, float y, int onType) {
		MyAdornment adornment = new MyAdornment(type, huoji);
		// Type 9 is drawn left of and below its data point: 50 scaled units left and 15 scaled
		// units down.
		if (type == 9) {
			adornment.setXY(x - scaleSzieX(50), scaleSzieY(15) + y);
		} else {
			adornment.setXY(x, y);
		}
		// -1 means the adornment keeps its default onType.
		if (onType != -1) {
			adornment.setOnType(onType);
		}
		vecAdornments.add(adornment);
	}

	/**
	 * Orders vecAdornments by ascending y. Where two share a y, the one with the larger x comes
	 * first. This is an exchange sort over the whole vector, rerun after every chunk is added, so
	 * its cost grows with the square of the adornment count.
	 */
	private void sortAdornment() {
		float y[] = new float[vecAdornments.size()];
		for (int i = 0; i < vecAdornments.size(); i++) {
			MyAdornment adornment = vecAdornments.elementAt(i);
			y[i] = adornment.y;
		}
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

		// Effects flagged on an earlier pass are dropped before any effect runs this call.
		for (int i = 0; i < vecEffects.size(); i++) {
			Effect effect = vecEffects.elementAt(i);
			if (effect.canRemove())
				vecEffects.removeElementAt(i);
		}
		for (int i = 0; i < vecEffects.size(); i++) {
			Effect effect = vecEffects.elementAt(i);
			effect.run(screenMoveSpeedX, huoji);
			switch (effect.getType()) {
			// Type 0 is flagged for removal on contact, so its hit on huoji is meant to land once.
			case 0:
				if (effect.isAdoHit(huoji.hitX, huoji.hitY, huoji.hitW, huoji.hitH)) {
					effect.setRemove();
					huoji.hitCaidao();
				}
				break;
			// Type 2 is never flagged here. It hits huoji and chushi again on every call while
			// they overlap.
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

	public static int maxHp_level = 0;
	public static int hp = 10;
	public static int addGoldRate_level = 0;

	private void runCG() {
	}

	private void runPlay_load() {
		// Starting hp grows by 3 per max-hp level. Level 0 gives 10 and level 2 gives 16.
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
		// Missions 5 and 7 share one loader.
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
		// Any missionIndex outside 0 to 19 loads no mission but still runs loadPause.
		loadPause();
	}

	private void loadMission19() {
		// Each loader clears everything before loading images and entering the player. Mission 19
		// then switches huoji to the ship and chushi to flying, and loads both the boat and the
		// motorbike frames.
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
		// Only this mission puts huoji on the motorbike, and it loads no normal role images.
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

}
