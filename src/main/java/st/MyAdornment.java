/*
 * Models one object on the road. Its TABLE row, picked by type, gives the collision kind and the
 * animation frames. The constructor sizes it from its first image, places it past the right edge
 * and sets any motion of its own. run() moves it each frame and recomputes its foot collision box.
 * The turkey checks contact through isHit and reports it through take(), which awards gold or
 * plays a sound at most once. canRemove() tells the owner when to drop it, and drawMyAdornment()
 * queues it into State's layered draw list.
 */
package st;

import android.graphics.Bitmap;

import com.wt.huoji_shunzhuo.mi.R;

import wt.ImageName;

/**
 * 路上的东西: 背景、障碍、坑、金币、会动的人和车. x 是图片中心, y 是它的地面线 (图片底边),
 * 都是屏幕坐标. 碰撞由火鸡来做: kind() 说它是什么, isHit 比较脚下的碰撞框, take() 拿走/撞过.
 */
public class MyAdornment {
	/** 碰到后: 无(背景), 障碍(扣血), 坑(掉下去), 小金币, 大金币, 能站上去的障碍 */
	public static final int NONE = 0, HURT = 1, PIT = 2, GOLD = 3, BIGGOLD = 4, TREAD = 5;
	/** 路面(地面线)的上下界, 设计坐标 */
	public static final float ROAD_TOP = 300, ROAD_BOTTOM = 460;

	/** {type, kind, 图片...}: 多张图片是动画帧. 会动的种类的速度在构造函数里 */
	private static final int[][] TABLE = {
			{ 0, NONE, ImageName.IMG_BG_BINGXIANG }, { 1, NONE, ImageName.IMG_BG_ROU },
			{ 2, NONE, ImageName.IMG_BG_ROU1 }, { 3, TREAD, ImageName.IMG_BG_WOODBOX1 },
			{ 4, TREAD, ImageName.IMG_BG_WOODBOX2 }, { 5, HURT, ImageName.IMG_BG_WOODBOX3 },
			{ 6, PIT, ImageName.IMG_BG_KEN }, { 7, NONE, ImageName.IMG_BG_MEN },
			{ 8, NONE, ImageName.IMG_BG_TUHUA },
			{ 9, GOLD, ImageName.IMG_GOLD0, ImageName.IMG_GOLD1, ImageName.IMG_GOLD2,
					ImageName.IMG_GOLD3, ImageName.IMG_GOLD4 },
			{ 10, BIGGOLD, ImageName.IMG_ADO_JIANGBEI },
			{ 11, NONE, ImageName.IMG_BG_CHUANGZI1 }, { 12, PIT, ImageName.IMG_BG_SHUICHI },
			{ 13, HURT, ImageName.IMG_BG_HUADUO }, { 14, NONE, ImageName.IMG_BG_JIAZI1 },
			{ 15, HURT, ImageName.IMG_BG_JIAZI2 }, { 16, TREAD, ImageName.IMG_BG_JIAZI4 },
			{ 17, NONE, ImageName.IMG_BG_DIANXIANGANG }, { 18, HURT, ImageName.IMG_BG_DIANHUATING },
			{ 19, TREAD, ImageName.IMG_BG_FANGZHUANGQIANG }, { 20, NONE, ImageName.IMG_BG_HONGQIANG },
			{ 21, HURT, ImageName.IMG_BG_HUATAN }, { 22, NONE, ImageName.IMG_BG_FANGZI },
			{ 23, TREAD, ImageName.IMG_BG_LAJITONG }, { 24, NONE, ImageName.IMG_BG_SHAOJIGONG },
			{ 27, NONE, ImageName.IMG_BG_CHUANGHU }, { 28, NONE, ImageName.IMG_BG_ZUPBIANCHUANGLIAN },
			{ 29, NONE, ImageName.IMG_BG_YOUBIANCHUANGLIAN }, { 32, NONE, ImageName.IMG_BG_DIANTI },
			{ 33, NONE, ImageName.IMG_BG_DIANTIANNIU }, { 34, HURT, ImageName.IMG_BG_ZHUZI },
			{ 35, NONE, ImageName.IMG_BG_YESHU }, { 36, NONE, ImageName.IMG_BG_CAOPENG },
			{ 37, NONE, ImageName.IMG_BG_LANFANCHUAN }, { 38, HURT, ImageName.IMG_BG_MAN },
			{ 41, HURT, ImageName.IMG_BG_WOMAN }, { 42, HURT, ImageName.IMG_BG_YIZI },
			{ 43, TREAD, ImageName.IMG_BG_LUNTAI }, { 44, PIT, ImageName.IMG_BG_DASHUIKEN },
			{ 45, PIT, ImageName.IMG_BG_ZHONGSHUIKEN }, { 46, PIT, ImageName.IMG_BG_XIAOSHUIKEN },
			// 自己会动的: 车 (cairun 声音时出现), 横穿马路的人, 滚来的桶, 滚动的轮胎, 沙滩上走的人
			{ 25, HURT, ImageName.IMG_ADO_CAR }, { 26, HURT, ImageName.IMG_ADO_CAR },
			{ 63, HURT, ImageName.IMG_ADO_CAR }, { 64, HURT, ImageName.IMG_ADO_CAR },
			{ 30, HURT, ImageName.IMG_BG_MAN }, { 31, HURT, ImageName.IMG_BG_WOMAN },
			{ 39, HURT, ImageName.IMG_BG_GUNTONG0, ImageName.IMG_BG_GUNTONG1,
					ImageName.IMG_BG_GUNTONG2, ImageName.IMG_BG_GUNTONG3 },
			{ 40, HURT, ImageName.IMG_BG_GUNTONG0, ImageName.IMG_BG_GUNTONG1,
					ImageName.IMG_BG_GUNTONG2, ImageName.IMG_BG_GUNTONG3 },
			{ 57, HURT, ImageName.IMG_BG_LUNTAI }, { 58, HURT, ImageName.IMG_BG_MAN },
			{ 59, HURT, ImageName.IMG_BG_WOMAN }, { 60, HURT, ImageName.IMG_BG_LUNTAI } };

	/**
	 * A TABLE key, not an array index; find() looks it up with a linear scan.
	 */
	public int type;
	/**
	 * sortY is copied from y whenever setXY or run changes the position.
	 */
	public float x, y, sortY;
	/** 图片大小; onH: 放在别的东西上面时离地的高度 */
	public float w, h, onH;
	/** 脚下的碰撞框: 地面线 (抬高 onH) 上下各 12, 坑是坑面; 屏幕坐标, 每次 run 更新 */
	public float hitX, hitY, hitW, hitH;
	private final Huoji huoji;
	/**
	 * row[0] is the type, row[1] the kind, and row[2] onward the frames; row[2] is also the image
	 * used for size and for choosing the hit sound.
	 */
	private final int[] row;
	/** 自己的速度: vx 向左, vy 向下 (每帧, 屏幕坐标) */
	private float vx, vy;
	/**
	 * Counts run() calls; drawMyAdornment turns it into the animation frame.
	 */
	private int timer;
	/**
	 * taken stops collisions and, for gold and barrels, drawing too; goldMove switches run() to
	 * flying toward the turkey.
	 */
	private boolean taken, goldMove;

	public MyAdornment(int type, Huoji huoji) {
		this.type = type;
		this.huoji = huoji;
		row = find(type);
		Bitmap b = State.getMyImage(row[2]);
		if (b != null) {
			w = b.getWidth();
			h = b.getHeight();
		}
		// 没给位置的 (自己会动的) 从右边进来, 在路上随便一条线, 或火鸡所在的线
		float top = State.scaleSizeY(ROAD_TOP), bottom = State.scaleSizeY(ROAD_BOTTOM);
		// Random ground line inside the road, e.g. with scaley 1 nextInt(160) gives 300 to 459.
		float lane = top + State.nextInt((int) (bottom - top));
		// Clamps the turkey's y into the road so targeted objects stay on it; with no turkey the
		// random lane is used.
		float my = huoji == null ? lane : Math.max(top, Math.min(bottom, huoji.my));
		// The centre starts half a width past the right edge, so the object enters fully hidden.
		setXY(State.SCREEN_WIDTH + w / 2, lane);
		switch (type) {
		case 25: case 26: // 赛车关: 同方向开得比火鸡慢的车, 25 在火鸡那条线
			y = type == 25 ? my : y;
			// run() subtracts screenSpeed + vx from x, so with screenSpeed 10 and vx −6 the car
			// moves only 4 left per frame, slower than the road.
			vx = -State.scaleSizeX(6);
			break;
		case 63: case 64: // 街上迎面开来的车, 63 冲着火鸡那条线
			y = type == 63 ? my : y;
			// Positive vx adds to the scroll: with screenSpeed 10 the oncoming car moves 15 left
			// per frame.
			vx = State.scaleSizeX(5);
			break;
		case 30: // 从上往下横穿马路 (到边上就回头)
		case 31: // 从下往上
			y = type == 30 ? top : bottom;
			vy = State.scaleSizeY(type == 30 ? 2 : -2);
			break;
		case 39: // 滚来的桶, 冲着火鸡那条线; 40 在随便一条线
			// Type 39 takes the turkey's lane, then shares the type 40 handling below.
			y = my; // fall through
		case 40: // 交给特效 2 滚过来: 它撞火鸡, 也撞厨师
			STPlay.addEffect((byte) 2, x, y, -State.scaleSizeX(6), 0);
			// Marked taken at once, so gone() is true and this object is removed without ever
			// being drawn or hit; the effect carries the barrel instead.
			taken = true;
			break;
		case 57: // 贴着下边滚来的轮胎 (位置由 STPlay 给)
			vx = State.scaleSizeX(5);
			break;
		case 58: case 59: case 60: // 沙滩上往左走
			vx = State.scaleSizeX(2);
			break;
		}
		// Fills the hit box before the first frame without moving the object, so isHit works right
		// away.
		run(0);
	}

	private static int[] find(int type) {
		for (int[] r : TABLE)
			if (r[0] == type)
				return r;
		// An unknown type fails here instead of yielding a row with no image.
		throw new IllegalArgumentException("no adornment type " + type);
	}

	public int kind() {
		return row[1];
	}

	public void setXY(float x, float y) {
		this.x = x;
		this.y = y;
		sortY = y;
	}

	/** 放在 onType 那种东西的上面 (同一个位置): 抬高它的高度 */
	public void setOnType(int onType) {
		Bitmap b = State.getMyImage(find(onType)[2]);
		// onH becomes the base object's image height, so this one is drawn and hit that far above
		// its ground line.
		onH = b == null ? 0 : b.getHeight();
	}

	/** 吸金: 飞向火鸡, 到了就拿到 */
	public void setGoldMove() {
		if (!goldMove) {
			goldMove = true;
			// Folds the raise into y so the coin starts flying from where it is drawn; zeroing onH
			// keeps the draw and hit offsets from counting it twice.
			y -= onH;
			onH = 0;
		}
	}

	public void run(float screenSpeed) {
		timer++;
		if (goldMove && huoji != null) {
			float dx = huoji.x - x, dy = huoji.y - huoji.h / 2 - y;
			// Moves a fixed 25 scaled units per frame toward the turkey's middle, its y minus half
			// its height. Once the distance is within one step it calls take() instead, which
			// avoids overshooting and dividing by a zero distance.
			float d = (float) Math.sqrt(dx * dx + dy * dy), v = State.scaleSizeX(25);
			if (d <= v) {
				take();
			} else {
				x += dx / d * v;
				y += dy / d * v;
			}
		} else {
			x -= screenSpeed + vx;
			y += vy;
			// 横穿的人走到路边就回头
			if (vy < 0 && y < State.scaleSizeY(ROAD_TOP) || vy > 0 && y > State.scaleSizeY(ROAD_BOTTOM))
				vy = -vy;
		}
		sortY = y;
		hitW = w * 0.8f;
		hitX = x - hitW / 2;
		// Pit box: 80% of the width, and 60% of the height starting 80% above the ground line,
		// e.g. h 100 and y 400 give 320 to 380.
		if (kind() == PIT) {
			hitH = h * 0.6f;
			hitY = y - h * 0.8f;
		} else {
			// Other kinds use a thin strip of 24 scaled units centred on the raised ground line y
			// − onH.
			hitH = State.scaleSizeY(24);
			hitY = y - onH - hitH / 2;
		}
	}

	/** 给的框 (火鸡脚下) 是否碰到它; 背景和已经碰过的不算 */
	public boolean isHit(float x, float y, float w, float h) {
		// Rectangle overlap with strict comparisons, so boxes that only touch at an edge do not
		// count.
		return !taken && kind() != NONE && x < hitX + hitW && hitX < x + w && y < hitY + hitH
				&& hitY < y + h;
	}

	/** 火鸡碰到了: 金币加钱并消失, 障碍只算一次 (撞人有叫声) */
	public void take() {
		if (taken)
			return;
		// Set before anything is awarded, so repeated contact over several frames pays gold only
		// once.
		taken = true;
		if (kind() == GOLD) {
			STPlay.addSmallGold();
			State.sound_play(R.raw.eatgold);
		} else if (kind() == BIGGOLD) {
			STPlay.addBigGold();
			State.sound_play(R.raw.eatbiggold);
		} else if (row[2] == ImageName.IMG_BG_MAN) {
			State.sound_play(R.raw.hitman);
		} else if (row[2] == ImageName.IMG_BG_WOMAN) {
			State.sound_play(R.raw.hitwoman);
		}
	}

	/** 拿走的金币, 交给特效的桶 */
	private boolean gone() {
		// Only these vanish when taken; a taken obstacle stays visible but no longer collides.
		return taken && (kind() == GOLD || kind() == BIGGOLD || type == 39 || type == 40);
	}

	/** 拿走了, 出了左边, 或 (火鸡停下时往右开的车) 远在右边 */
	public boolean canRemove() {
		// x < −w means the centre is a full width left of the edge, so the image is completely off
		// screen.
		return gone() || x < -w || x > State.SCREEN_WIDTH * 5;
	}

	/** 坑画在最底层, 其它用 STPlay 给的层 */
	public void drawMyAdornment(int layer) {
		// The frame changes every 3 run() calls and cycles through the row's images; anchor 33
		// (HCENTER|BOTTOM) makes x the centre and y − onH the bottom.
		if (!gone())
			State.addDraw(kind() == PIT ? 0 : layer, row[2 + timer / 3 % (row.length - 2)], x, y - onH, 33, 0);
	}
}
