package st;

import android.hardware.SensorEventListener;
import com.wt.huoji_shunzhuo.mi.MyKeyListener;
import com.wt.huoji_shunzhuo.mi.R;
import java.util.Vector;

import wt.ImageName;
import wt.MyButton;

public class STPlay extends State implements MyKeyListener, SensorEventListener{
	/**
	 * This starts one above xijinCanUseTime. initDate() sets it back to xijinCanUseTime on every
	 * mission start.
	 */
	public static int xijinCanUseTimer=46;
	public static int xijinCanUseTime=45;
	private static byte state=0;
	//当前触发任务编号
	public static int missionIndex=0;
	private int oneScreenWaitTimer;//一帧等待时间，帧数
	SlidingOperation so;
	private int addOtherAdo;
	private static boolean isPause=false;
	private static Vector<Effect> vecEffects=new Vector<Effect>();
	private static Vector<MyAdornment> vecAdornments=new Vector<MyAdornment>();
	private int addAdornmentIndex;
	private static int myScore_small;//小关卡累计分数
	private static int myScore_big;//大关卡累计分数
	//屏幕移动坐标
	public static float screenMoveX;
	//关卡完成状态
	public static int   bigMissionState;
	private static Vector<MyButton> vecButtons=new Vector<MyButton>();
	public static Huoji huoji=null;
	private static Chushi chushi=null;
	//游戏计时器
	public static int gameTimer = 0;
	private int bg0DibanIndex;
	private int bg0QiangbiIndex;
	private float bg0X;
	private float bg1X;
	private float bg2X;
	private int bigMissionBianIndex;
	private float screenMoveSpeedX;
	
	private void loadMission13(){
		// Every loader clears all images first and then reloads the UI images, because clearAll()
		// drops those too.
		clearAll();
		//初始化UI
		initUI();
		//背景
		getMyImage(ImageName.IMG_BG_MISSION11_BG1);
		getMyImage(ImageName.IMG_BG_HUADUO);
		getMyImage(ImageName.IMG_BG_DIANTI);
		getMyImage(ImageName.IMG_BG_DIANTIANNIU);
		getMyImage(ImageName.IMG_BG_ZHUZI);
		getMyImage(ImageName.IMG_BG_CHUANGHU);
		getMyImage(ImageName.IMG_BG_MISSION11_BG0);
		getMyImage(ImageName.IMG_BG_HUADUO);
		getMyImage(ImageName.IMG_BG_ZUPBIANCHUANGLIAN);
		getMyImage(ImageName.IMG_BG_YOUBIANCHUANGLIAN);
		getMyImage(ImageName.IMG_BG_ZHUZI);
		getMyImage(ImageName.IMG_BG_CHUANGHU);
		enterPlayer();
		//加载主角图片
		initRoleNormalImg();
	}
	
	private void loadMission12(){
		clearAll();
		//初始化UI
		initUI();
		//背景
		getMyImage(ImageName.IMG_BG_MISSION11_BG0);
		getMyImage(ImageName.IMG_BG_HUADUO);
		getMyImage(ImageName.IMG_BG_ZUPBIANCHUANGLIAN);
		getMyImage(ImageName.IMG_BG_YOUBIANCHUANGLIAN);
		getMyImage(ImageName.IMG_BG_ZHUZI);
		getMyImage(ImageName.IMG_BG_CHUANGHU);
		enterPlayer();
		//加载主角图片
		initRoleNormalImg();
	}
	
	private void loadMission11(){
		clearAll();
		//初始化UI
		initUI();
		//背景
		getMyImage(ImageName.IMG_BG_MISSION11_BG1);
		getMyImage(ImageName.IMG_BG_HUADUO);
		getMyImage(ImageName.IMG_BG_DIANTI);
		getMyImage(ImageName.IMG_BG_DIANTIANNIU);
		getMyImage(ImageName.IMG_BG_ZHUZI);
		enterPlayer();
		//加载主角图片
		initRoleNormalImg();
	}
	
	private void loadMission10(){
		clearAll();
		//初始化UI
		initUI();
		//背景
		getMyImage(ImageName.IMG_BG_MISSION11_BG0);
		getMyImage(ImageName.IMG_BG_YOUBIANCHUANGLIAN);
		getMyImage(ImageName.IMG_BG_ZUPBIANCHUANGLIAN);
		getMyImage(ImageName.IMG_BG_ZHUZI);
		getMyImage(ImageName.IMG_BG_HUADUO);
		getMyImage(ImageName.IMG_BG_CHUANGHU);
		enterPlayer();
		//加载主角图片
		initRoleNormalImg();
	}
	
	private void loadMission8(){
		clearAll();
		//初始化UI
		initUI();
		getMyImage(ImageName.IMG_BG_MISSION5_BG);
		getMyImage(ImageName.IMG_BG_HONGQIANG);
		getMyImage(ImageName.IMG_BG_HUATAN);
		getMyImage(ImageName.IMG_BG_DIANXIANGANG);
		getMyImage(ImageName.IMG_BG_FANGZI);
		getMyImage(ImageName.IMG_BG_LAJITONG);
		getMyImage(ImageName.IMG_BG_DIANHUATING);
		getMyImage(ImageName.IMG_BG_SHAOJIGONG);
		enterPlayer();
		//加载主角图片
		initRoleNormalImg();
	}
	
	private void loadMission6(){
		clearAll();
		//初始化UI
		initUI();
		getMyImage(ImageName.IMG_BG_MISSION5_BG);
		getMyImage(ImageName.IMG_BG_HONGQIANG);
		getMyImage(ImageName.IMG_BG_HUATAN);
		getMyImage(ImageName.IMG_BG_DIANXIANGANG);
		enterPlayer();
		//加载主角图片
		initRoleNormalImg();
	}
	
	private void loadMission5(){
		clearAll();
		//初始化UI
		initUI();
		getMyImage(ImageName.IMG_BG_MISSION5_BG);
		getMyImage(ImageName.IMG_BG_DIANXIANGANG);
		getMyImage(ImageName.IMG_BG_DIANHUATING);
		getMyImage(ImageName.IMG_BG_FANGZHUANGQIANG);
		//刹车效果
		getMyImage(ImageName.IMG_CARBOOM0);
		getMyImage(ImageName.IMG_CARBOOM1);
		getMyImage(ImageName.IMG_CARBOOM2);
		//车爆炸效果
		getMyImage(ImageName.IMG_ROLE_CAR_BOOM0);
		getMyImage(ImageName.IMG_ROLE_CAR_BOOM1);
		getMyImage(ImageName.IMG_ROLE_CAR_BOOM2);
		getMyImage(ImageName.IMG_ROLE_CAR_BOOM3);
		enterPlayer();
		// enterPlayer() builds a new huoji and chushi, so setCar must come after it or it would
		// act on the previous mission's objects. This mission loads no normal role images.
		huoji.setCar();//火鸡上车
		chushi.setCar();//厨师上车
	}
	
	private void loadMission4(){
		//清理全部
		clearAll();
		//初始化UI
		initUI();
		//加载背景图片
		getMyImage(ImageName.IMG_BG_JIAZI1);
		getMyImage(ImageName.IMG_BG_JIAZI2);
		getMyImage(ImageName.IMG_BG_JIAZI4);
		getMyImage(ImageName.IMG_BG_CHUANGZI1);
		enterPlayer();
		//加载主角图片
		initRoleNormalImg();
	}
	
	private void loadMission3(){
		//清理全部
		clearAll();
		//初始化UI
		initUI();
		//加载背景图片
		getMyImage(ImageName.IMG_BG_JIAZI1);
		getMyImage(ImageName.IMG_BG_JIAZI2);
		getMyImage(ImageName.IMG_BG_JIAZI4);
		getMyImage(ImageName.IMG_BG_CHUANGZI1);
		enterPlayer();
		//加载主角图片
		initRoleNormalImg();
	}
	
	private void loadMission2(){
		//清理全部
		clearAll();
		//初始化UI
		initUI();
		//加载背景图片
		getMyImage(ImageName.IMG_BG_MISSION2_BG);
		getMyImage(ImageName.IMG_BG_CHUANGZI1);
		getMyImage(ImageName.IMG_BG_SHUICHI);
		getMyImage(ImageName.IMG_BG_HUADUO);
		enterPlayer();
		//加载主角图片
		initRoleNormalImg();
	}
	
	private void loadMission1(){
		//清理全部
		clearAll();
		//初始化UI
		initUI();
		//加载背景图片
		getMyImage(ImageName.IMG_BG_MISSION1_BG);
		getMyImage(ImageName.IMG_BG_KEN);
		getMyImage(ImageName.IMG_BG_MEN);
		getMyImage(ImageName.IMG_BG_TUHUA);
		getMyImage(ImageName.IMG_BG_GUNTONG0);
		getMyImage(ImageName.IMG_BG_GUNTONG1);
		getMyImage(ImageName.IMG_BG_GUNTONG2);
		getMyImage(ImageName.IMG_BG_GUNTONG3);
		enterPlayer();
		//加载主角图片
		initRoleNormalImg();
	}
	
	private void loadMission0(){
		//清理全部
		clearAll();
		//初始化UI
		initUI();
		//加载背景图片
		getMyImage(ImageName.IMG_BG_BINGXIANG);
		getMyImage(ImageName.IMG_BG_MISSSION0_BG);
		getMyImage(ImageName.IMG_BG_WOODBOX1);
		getMyImage(ImageName.IMG_BG_WOODBOX2);
		getMyImage(ImageName.IMG_BG_WOODBOX3);
		getMyImage(ImageName.IMG_BG_ROU);
		getMyImage(ImageName.IMG_BG_ROU1);
		enterPlayer();
		//加载主角图片
		initRoleNormalImg();
	}
	//初始化场景人物帧图片
	private void initRoleNormalImg(){
		// This acts on the current huoji and chushi, so it is only valid after enterPlayer() has
		// created them. Every loader calls it last for that reason.
		huoji.initImage();
		chushi.initImage();
	}
	//清理全部
	private static void clearAll(){
		// This frees every image and empties the adornment, effect and button lists. Callers must
		// reload whatever they still draw.
		System.out.println("清理全部");
		cleanImageAll();
		vecAdornments.removeAllElements();
		vecEffects.removeAllElements();
		vecButtons.removeAllElements();
	}
	
	private void enterPlayer(){
		// The lists are emptied before initDate() so the new roles start with no leftover
		// adornments or effects.
		releaseKey();
		vecAdornments.removeAllElements();
		vecEffects.removeAllElements();
		initDate();
		setState((byte) 1);//进入游戏
		// Missions 5 and 7 use the racing track. Indexes outside 0 to 19 start no music.
		switch (missionIndex) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
			music_play(R.raw.music_gamebg0,true);
			break;
		case 5:
		case 7:
			music_play(R.raw.saiche,true);
			break;
		case 6:
		case 8:
		case 9:
			music_play(R.raw.music_gamebg1,true);
			break;
		case 10:
		case 11:
		case 12:
		case 13:
		case 14:
			music_play(R.raw.music_gamebg2,true);
			break;
		case 15:
		case 16:
		case 17:
		case 18:
		case 19:
			music_play(R.raw.music_gamebg3,true);
			break;

		default:
			break;
		}
	}
	//初始化关卡初始时数据
	private void initDate(){
		addOtherAdo=0;
		bigMissionState=0;
		myScore_small=0;
		myScore_big=0;
		screenMoveX=0;
		bg0DibanIndex=0;
		bg0QiangbiIndex=0;
		addAdornmentIndex=-1;
		screenMoveSpeedX=0;
		bigMissionBianIndex=0;

		xijinCanUseTimer=xijinCanUseTime;
		
		// Huoji and Chushi share the static vecAdornments that enterPlayer() has just emptied.
		// Chushi takes huoji as an argument, so it must be built second.
		huoji=new Huoji(vecAdornments);
		huoji.setXY(scaleSzieX(50), SCREEN_HEIGHT-scaleSzieY(60));
		
		chushi=new Chushi(vecAdornments,huoji);
		// Chushi starts left of the screen at minus 150 scaled units, while huoji starts at 50.
		chushi.setXY(-scaleSzieX(150), SCREEN_HEIGHT-scaleSzieY(60));
	}
	
	private void initUI(){
		getMyImage(ImageName.IMG_UI_PAUSE);
		getMyImage(ImageName.IMG_UI_BUTTON_ICE);
		getMyImage(ImageName.IMG_UI_BUTTON_ICE_LIGHT);
		getMyImage(ImageName.IMG_UI_LAJIAO);
		getMyImage(ImageName.IMG_UI_LAJIAO_LIGHT);
		getMyImage(ImageName.IMG_UI_WUDI);
		getMyImage(ImageName.IMG_UI_WUDI_LIGHT);
		
		getMyImage(ImageName.IMG_UI_NUM0);
		getMyImage(ImageName.IMG_UI_NUM1);
		getMyImage(ImageName.IMG_UI_NUM2);
		getMyImage(ImageName.IMG_UI_NUM3);
		getMyImage(ImageName.IMG_UI_NUM4);
		getMyImage(ImageName.IMG_UI_NUM5);
		getMyImage(ImageName.IMG_UI_NUM6);
		getMyImage(ImageName.IMG_UI_NUM7);
		getMyImage(ImageName.IMG_UI_NUM8);
		getMyImage(ImageName.IMG_UI_NUM9);
		
		
		getMyImage(ImageName.IMG_UI_RESUME);
		getMyImage(ImageName.IMG_UI_SOUND_OFF);
		getMyImage(ImageName.IMG_UI_SOUND_ON);
		
		getMyImage(ImageName.IMG_UI_ROLE_ICON0);
		getMyImage(ImageName.IMG_UI_ROLE_ICON1);
		getMyImage(ImageName.IMG_UI_ROLE_ICON2);
		getMyImage(ImageName.IMG_UI_ROLE_ICON3);
		getMyImage(ImageName.IMG_UI_ROLE_ICON4);
		
		getMyImage(ImageName.IMG_GOLD0);
		getMyImage(ImageName.IMG_GOLD1);
		getMyImage(ImageName.IMG_GOLD2);
		getMyImage(ImageName.IMG_GOLD3);
		getMyImage(ImageName.IMG_GOLD4);
		
		getMyImage(ImageName.IMG_EFFECT_XIAOSHI0);
		getMyImage(ImageName.IMG_EFFECT_XIAOSHI1);
		getMyImage(ImageName.IMG_EFFECT_XIAOSHI2);
		getMyImage(ImageName.IMG_EFFECT_XIAOSHI3);
		
		getMyImage(ImageName.IMG_UI_MAXHP);
		getMyImage(ImageName.IMG_UI_MAXHP_BG);
		
		getMyImage(ImageName.IMG_UI_PAUSE_BG);
		getMyImage(ImageName.IMG_UI_PAUSE_HELP_DRAK);
		getMyImage(ImageName.IMG_UI_PAUSE_HELP_LIGHT);
		getMyImage(ImageName.IMG_UI_PAUSE_RESUME_DARK);
		getMyImage(ImageName.IMG_UI_PAUSE_RESUME_LIGHT);
		getMyImage(ImageName.IMG_UI_PAUSE_RETURN_DARK);
		getMyImage(ImageName.IMG_UI_PAUSE_RETURN_LIGHT);
		getMyImage(ImageName.IMG_UI_PAUSE_SHOP_DARK);
		getMyImage(ImageName.IMG_UI_PAUSE_SHOP_LIGHT);
		
		getMyImage(ImageName.IMG_ROLE_ICE);
		
		getMyImage(ImageName.IMG_LUNTAI_YAN0);
		getMyImage(ImageName.IMG_LUNTAI_YAN1);
		getMyImage(ImageName.IMG_LUNTAI_YAN2);
		getMyImage(ImageName.IMG_LUNTAI_YAN3);
		
		getMyImage(ImageName.IMG_ADO_JIANGBEI);
		
		getMyImage(ImageName.IMG_EFFECT_XIJIN0);
		getMyImage(ImageName.IMG_EFFECT_XIJIN1);
		getMyImage(ImageName.IMG_EFFECT_XIJIN2);
		
		initShopButton();
	}
	
	private void gameOver(){
		
	}
	private int startState;
	private int selectBgIndex;
	private int gamenameFrame;
	private int yeleiTimer;
	private int xiekanFrame, yeleiFrame, dahuFrame;
	private int dahuIndex;
	private int xiakanFrame;
	private int kailongframe;
	private int jizouFrame;
	private int[] gameNameImg;
	private int[] xiekanImg;
	private int[] yeleiImg;
	private int[] dahuImg;
	private int[] xiakanImg;
	private int[] kailongImg;
	private int[] jiZouImg;
	//从大到小排序
	private void sort(int[] sort) {
		// tempSort is the same array, so the caller's array is sorted in place, largest first. A
		// null array throws.
		int[] tempSort = sort;
		for(int i =0; i < tempSort.length; i++) {
			for(int j = i+1; j < tempSort.length; j++) {
				if(tempSort[i] < tempSort[j]) {
					int temp;
					temp = tempSort[i];
					tempSort[i] = tempSort[j];
					tempSort[j] = temp;
				}
			}
		}
	}
	
	private void initGame(){
		
	}
	
	private void runMenu(){
		so.run();
		
		// Speed is read before huoji.run(), so chushi and all three background layers move by the
		// speed this frame started with.
		screenMoveSpeedX=huoji.getSpeed();
		
		huoji.run();
		chushi.run(screenMoveSpeedX);
		//背景1图片X坐标平移
		bg0X-=screenMoveSpeedX;
		// A layer that has scrolled past minus twice SCREEN_WIDTH_H jumps to four screen widths
		// and scrolls in again.
		if (bg0X+SCREEN_WIDTH_H<-SCREEN_WIDTH_H) {
			bg0X=SCREEN_WIDTH*4;
		}
		//背景2图片X坐标平移
		bg1X-=screenMoveSpeedX;
		if (bg1X+SCREEN_WIDTH_H<-SCREEN_WIDTH_H) {
			bg1X=SCREEN_WIDTH*4;
		}
		//背景3图片X坐标平移
		bg2X-=screenMoveSpeedX;
		if (bg2X+SCREEN_WIDTH_H<-SCREEN_WIDTH_H) {
			bg2X=SCREEN_WIDTH*4;
		}
		if (gameTimer % 2 == 0) {
			gamenameFrame++;
			// The title animation advances every second tick and wraps to frame 0.
			gamenameFrame %= gameNameImg.length;
		}
	}
	
	private void enterSelectMod() {
		setState((byte) 15);
	}
	
	private void enterSelectBg() {
		setState((byte) 13);
		// This is reset to -1 on every entry.
		selectBgIndex = -1;
	}
	
	private void runStart() {
		// The intro runs as stages 0 to 4. Each stage advances frames only on every 3rd, 4th or
		// 5th gameTimer tick. clearAll() at each hand-off drops the previous stage's images. The
		// last stage switches to state 17.
		switch(startState) {
		case 0:
			if(xiekanFrame < xiekanImg.length - 2) {
				if (gameTimer % 3 == 0) {
					yeleiFrame++;
					yeleiFrame %= yeleiImg.length;
				}
				// The first loop plays for 40 ticks before the next animation starts advancing.
				if (++yeleiTimer > 40) {
					if (gameTimer % 4 == 0) {
						xiekanFrame++;
					}
				}
			} else {
				if (gameTimer % 4 == 0) {
					xiekanFrame++;
					if(xiekanFrame > xiekanImg.length - 1) {
						xiekanFrame = xiekanImg.length - 1;
						// The last frame is held until this counter passes 10. That is 11 counted
						// ticks at one per fourth gameTimer tick, about 44 ticks. The counter is
						// not reset here.
						if (++oneScreenWaitTimer > 10) {
							startState = 1;
							music_play(R.raw.dahu,true);
							clearAll();
						}
					}
				}
			}
			break;
		case 1:
			if (gameTimer % 4 == 0) {
				dahuFrame++;
				if(dahuFrame > dahuImg.length - 1) {
					dahuFrame = 0;
					dahuIndex++;
				}
			}
			// Stage 1 ends after the animation has wrapped three times (dahuIndex reaches 3).
			if (dahuIndex > 2) {
				startState = 2;
				clearAll();
			}
			break;
		case 2:
			if (gameTimer % 4 == 0) {
				xiakanFrame++;
				if(xiakanFrame > xiakanImg.length - 1) {
					xiakanFrame = xiakanImg.length - 1;
					startState = 3;
					clearAll();
				}
			}
			break;
		case 3:
			if (gameTimer % 4 == 0) {
				kailongframe++;
				// Once the frame index reaches 11, images 0 to 10 are behind the current frame, so
				// they are released early. kailongImg must hold at least 11 entries or this loop
				// throws.
				if (kailongframe == 11) {
					for (int i = 0; i < 11; i++) {
						cleanImage(kailongImg[i]);
					}
				}
				if (kailongframe > kailongImg.length - 1) {
					kailongframe = kailongImg.length - 1;
					startState = 4;
					clearAll();
				}
			}
			break;
		case 4:
			if (gameTimer % 5 == 0) {
				jizouFrame++;
				if (jizouFrame > jiZouImg.length - 1) {
					jizouFrame = jiZouImg.length - 1;
					clearAll();
					sound_play(R.raw.cg_dasuiboli);
					setState((byte) 17);
					music_play(R.raw.music_gamebg0, true);
				}
			}
			break;
		}
		
	}
	
	private int jiaoxueState;
	
	
	private boolean isJiaoxuePause;
	
	
	@Override
	public void onTouch(int type, float x, float y, long downTime,
			long eventTime, int pointCount, int touchIndex) {
		// Touches in states not listed here are ignored.
		switch (state) {
		case -100://测试
			touchTest(type,x,y,pointCount,touchIndex);
		break;
		case -1:
			touchCG(type, x, y);
		break;
		case 0://游戏主界面
			touchMenu(type, x, y);
		break;
		case 1://进入游戏

			// While paused, touches in play go to the pause menu instead.
			if (!isPause) {
				touchPlay(type, x, y,pointCount,touchIndex);
			}else {
				touchPause(type, x, y);
			}
		break;
		case 3:
			touchStart( type, x, y);
		break;
		case 4://游戏失败
			touchGameOver( type, x, y);
		break;
		case 5://游戏胜利结束
			touchGameWin( type, x, y);
		break;
		case 7://帮助界面
			touchHelp(type, x, y);
		break;
		case 9://最高分排名
			touchHighScore(type, x, y);
		break;
		case 10:
			touchStartHelp(type,x,y);
		break;
		case 13:
			touchSelectBg(type, x, y);
		break;
		case 14:
			touchSelectMission(type, x, y);
		break;
		case 15:
			touchSelectMod(type, x, y);
		break;
		case 16://游戏商店
			touchShop( type, x, y);
		break;
		case 20:
			touchBar(type,x,y);
		break;
		case 21:
			touchWinOver(type,x,y);
		break;
		case 28:
			touchJiaoxue(type,x,y);
		break;
		default:
		break;
		}
		
	}
	
	//教学界面按下时，只响应当前提示的按键位置
	private void touchJiaoxue(int type, float x, float y){
		// Tutorial steps run in the order 0, 1, 4, 3, 5, 2 and then jiaoxueOver(). Each step
		// accepts only a press (type 0) inside a circle around its prompted button. Any other
		// press returns without effect. The radius is scaled with scaleSzieX on both axes.
		switch (type) {
		case 0:
			if (jiaoxueState==0) {
				if (Math.hypot(x-scaleSzieX(97),y-scaleSzieY(394))<scaleSzieX(100)) {
					setState((byte) 1);
					isJiaoxuePause=false;
					jiaoxueState=1;
				}
				return;
			}
			if (jiaoxueState==1) {
				//停止状态跳跃按键效果
				if (Math.hypot(x-scaleSzieX(794),y-scaleSzieY(420))<scaleSzieX(100)) {
					setState((byte) 1);
					isJiaoxuePause=false;
					jiaoxueState=4;
					huoji.controlJump();
				}
				return;
			}
			if (jiaoxueState==2) {
				if(Math.hypot(x-scaleSzieX(715),y-scaleSzieY(343))<scaleSzieX(50)){
					setState((byte) 1);
					isJiaoxuePause = false;
					jiaoxueOver();
					huoji.useFastRun();
				}
				return;
			}
			if (jiaoxueState==3) {
				if(Math.hypot(x-scaleSzieX(790),y-scaleSzieY(315))<scaleSzieX(50)){
					setState((byte) 1);
					isJiaoxuePause = false;
					jiaoxueState=5;
					useIce();
				}
				return;
			}
			if (jiaoxueState==4) {
				if(Math.hypot(x-scaleSzieX(695),y-scaleSzieY(418))<scaleSzieX(50)){
					setState((byte) 1);
					isJiaoxuePause = false;
					jiaoxueState=3;
					huoji.useWudi();
				}
				return;
			}
			if (jiaoxueState==5) {
				if(Math.hypot(x-scaleSzieX(786),y-scaleSzieY(244))<scaleSzieX(50)){
					setState((byte) 1);
					isJiaoxuePause = false;
					jiaoxueState=2;
					useXijin();
				}
				return;
			}
			break;

		default:
			break;
		}
	}

}
