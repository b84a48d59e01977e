/*
 * Builds two static tables when the class loads. The hand-written obstacle and item layouts, given
 * in design units, are grouped by mission row. scale() then copies every entry and converts its x
 * and y through State.scaleSizeX/Y. Because this runs in the static initializer, State's screen
 * size must already be set the first time Data is touched.
 */
package st;

/**
 * 路上的障碍 (MAP_DATA_ADO, 条目 {x, y, type}) 和地上物品 (MAP_DATA_ITEM, 条目 {x, y, type, onType},
 * onType -1 为无). [数据行][布局][条目]; STPlay 每三屏随机取一个布局, x 是这三屏内的位置 (再加一屏宽),
 * y 是地面线. 写的是 854x480 设计坐标, 类加载时换成屏幕坐标. type 见 MyAdornment.
 */
public class Data {
	// 障碍布局 (每行 3 个)
	private static final float[][][] KITCHEN0 = {
			{ { 400, 360, 3 }, { 1200, 430, 5 }, { 2000, 330, 4 } },
			{ { 600, 440, 4 }, { 1400, 340, 5 }, { 1800, 420, 3 } },
			{ { 300, 330, 5 }, { 1000, 400, 3 }, { 2200, 450, 5 } } };
	private static final float[][][] KITCHEN1 = {
			{ { 500, 400, 6 }, { 1500, 340, 6 } },
			{ { 800, 440, 6 }, { 1900, 380, 6 } },
			{ { 1200, 420, 6 }, { 2200, 340, 6 } } };
	private static final float[][][] KITCHEN2 = {
			{ { 500, 380, 12 }, { 1300, 330, 13 }, { 2000, 440, 13 } },
			{ { 700, 430, 13 }, { 1500, 360, 12 } },
			{ { 400, 340, 13 }, { 1100, 450, 13 }, { 1900, 400, 12 } } };
	private static final float[][][] KITCHEN3 = {
			{ { 500, 350, 15 }, { 1300, 430, 16 }, { 2100, 380, 15 } },
			{ { 700, 440, 15 }, { 1600, 340, 16 } },
			{ { 400, 400, 16 }, { 1200, 330, 15 }, { 2000, 450, 15 } } };
	/**
	 * RACE is listed as both row 5 and row 7, and scale() gives each row its own copy.
	 */
	private static final float[][][] RACE = {
			{ { 600, 340, 18 }, { 1400, 440, 19 }, { 2200, 380, 18 } },
			{ { 500, 420, 19 }, { 1600, 360, 18 } },
			{ { 900, 450, 18 }, { 1800, 330, 19 } } };
	private static final float[][][] STREET6 = {
			{ { 500, 360, 21 }, { 1500, 440, 21 } },
			{ { 800, 330, 21 }, { 1900, 410, 21 } },
			{ { 1200, 450, 21 }, { 2200, 350, 21 } } };
	private static final float[][][] STREET8 = {
			{ { 500, 360, 21 }, { 1300, 440, 23 }, { 2100, 340, 18 } },
			{ { 700, 420, 18 }, { 1600, 330, 23 } },
			{ { 400, 450, 23 }, { 1200, 350, 21 }, { 2000, 400, 18 } } };
	private static final float[][][] OFFICE = {
			{ { 500, 350, 34 }, { 1300, 440, 13 }, { 2100, 380, 34 } },
			{ { 700, 420, 13 }, { 1600, 340, 34 } },
			{ { 400, 450, 34 }, { 1200, 330, 13 }, { 2000, 400, 34 } } };
	private static final float[][][] BEACH15 = {
			{ { 500, 350, 38 }, { 1300, 440, 43 }, { 2100, 380, 42 } },
			{ { 700, 420, 41 }, { 1600, 340, 43 } },
			{ { 400, 450, 42 }, { 1200, 330, 38 }, { 2000, 400, 41 } } };
	private static final float[][][] BEACH17 = {
			{ { 500, 400, 44 }, { 1300, 340, 38 }, { 2100, 440, 43 } },
			{ { 700, 350, 45 }, { 1500, 430, 41 }, { 2200, 380, 46 } },
			{ { 400, 440, 46 }, { 1200, 370, 42 }, { 2000, 330, 45 } } };

	/** 行 = 数据编号 (STPlay 的 missionIndex 或 bigMissionIndex); 4, 7, 9, 14 不被读 (7 同第 5 行, 其余同前一行) */
	public static final float[][][][] MAP_DATA_ADO = scale(new float[][][][] { KITCHEN0, KITCHEN1,
			KITCHEN2, KITCHEN3, KITCHEN3, RACE, STREET6, RACE, STREET8, STREET8, OFFICE, OFFICE, OFFICE,
			OFFICE, OFFICE, BEACH15, { {} }, BEACH17, BEACH17 });

	/** 每行的布局数不少于 MAP_DATA_ADO 的 (有的 STPlay 分支用同一个下标) */
	public static final float[][][][] MAP_DATA_ITEM = scale(new float[][][][] { items(3), items(-1),
			items(-1), items(16), items(16), items(19), items(-1), items(19), items(23), items(23),
			items(-1), items(-1), items(-1), items(-1), items(-1), items(43), items(-1), items(43),
			items(43) });

	/**
	 * 3 个物品布局: 金币排, 大金币; base 是能站上去的东西, 上面放一个金币 (-1: 换成大金币). 小金币
	 * 会被 STPlay 左移 50 下移 15, 所以箱子上的金币写在 (箱子 x + 50, y - 14): 正好在箱子中间, 排在箱子后面画.
	 */
	private static float[][][] items(int base) {
		// A new array is built on each call, so rows that use items(43) each get their own set.
		float[][][] l = {
				{ { 700, 390, 9, -1 }, { 760, 390, 9, -1 }, { 820, 390, 9, -1 }, { 880, 390, 9, -1 },
						{ 1600, 360, 10, -1 } },
				{ { 1000, 380, base, -1 }, { 1050, 366, 9, base }, { 1500, 330, 9, -1 },
						{ 1560, 330, 9, -1 }, { 1620, 330, 9, -1 } },
				{ { 500, 450, 9, -1 }, { 560, 450, 9, -1 }, { 620, 450, 9, -1 }, { 2000, 420, 10, -1 },
						{ 2060, 420, 9, -1 } } };
		// With base -1 the entry at 1000 would have type -1, so it is replaced by a big coin (type
		// 10) at 1100. The coin at 1050 then has onType -1 and sits on nothing.
		if (base < 0)
			l[1][0] = new float[] { 1100, 380, 10, -1 };
		return l;
	}

	/** 设计坐标换成屏幕坐标; 每个条目复制一份, 共用的布局也只换一次 */
	static float[][][][] scale(float[][][][] d) {
		float[][][][] r = new float[d.length][][][];
		// Empty input passes through: the { {} } row becomes one layout with no entries.
		for (int m = 0; m < d.length; m++) {
			r[m] = new float[d[m].length][][];
			for (int l = 0; l < d[m].length; l++) {
				r[m][l] = new float[d[m][l].length][];
				for (int e = 0; e < d[m][l].length; e++) {
					// The clone means writing v[0] and v[1] leaves the source tables in design
					// units. Index 2 (type) and index 3 (onType) stay as written.
					float[] v = r[m][l][e] = d[m][l][e].clone();
					v[0] = State.scaleSizeX(v[0]);
					v[1] = State.scaleSizeY(v[1]);
				}
			}
		}
		return r;
	}
}
