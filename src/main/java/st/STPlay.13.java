package st;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;
import android.os.Message;
import com.wt.huoji_shunzhuo.mi.MyActivity;
import com.wt.huoji_shunzhuo.mi.MyKeyListener;
import com.wt.huoji_shunzhuo.mi.R;
import java.io.IOException;

import wt.ImageName;

/**
 * Play state that holds the player's gold, upgrade levels, item counts and vehicle ownership and
 * use flags as statics, and handles the shop dialogs and revival choices.
 */
public class STPlay extends State implements MyKeyListener, SensorEventListener {

	public static Huoji huoji;

	private static boolean isPause;// 是暂停游戏
	private static Handler handler;
	private static byte state;
	public static int missionIndex;

	private static int myScore_big;// 大金币计分
	private static int myScore_small;

	public static int myGold = 0;

	public static int maxHp_level = 0;
	public static int shanbi_level = 0;
	public static int doubleGoldRate_level = 0;
	public static int xijin_level = 0;
	public static int lixi_level = 0;
	
	public static int iceNum = 2;//冰冻数量
	public static int lajiaoNum = 2;//辣椒数量
	public static int wudiNum = 2;//铁公鸡数量

	public static int doubleGoldRate;

	/**
	 * The have flags record ownership and the use flags record which vehicle is active; both use 1
	 * for yes and 0 for no.
	 */
	public static int haveNormalMoto=0;
	public static int haveDianlvMoto=0;
	public static int haveHaleiMoto=0;
	public static int haveShatanMoto=0;
	public static int haveYueyeMoto=0;
	public static int haveHuojian=0;
	
	public static int useNormalMoto=0;
	public static int useDianlvMoto=0;
	public static int useHaleiMoto=0;
	public static int useShatanMoto=0;
	public static int useYueyeMoto=0;
	public static int useHuojian=0;
	
	public static int roleRunFrame;//加载动画帧
	public static int[] roleRunImg = {R.drawable.load0,R.drawable.load1};
	public static Bitmap[] loadImg=new Bitmap[roleRunImg.length];
	public static float loadMoveX;//加载条移动

	public static int shanbiRate;
	
	/**
	 * gameResume reads this; gamePause does not write it.
	 */
	private static boolean isShengyinOpen;//游戏恢复时要还原的声音开关

	
	private float zx;
	private float zy;
	private float zz;
	
	private static boolean isCanCtrl;
	
	private int buyNeedGold;//购买所需的金币数量

	private void z_message_buyDoubleGold() {
		new AlertDialog.Builder(MyActivity.context)
				.setMessage(
						"提高双倍金币几率的等级需要" + buyNeedGold
								+ "金币，是否确定购买？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// The message shows buyNeedGold as it was when the dialog was built, but
						// this deduction reads the field again on click. Cancel leaves gold and
						// levels unchanged.
						myGold -= buyNeedGold;
						doubleGoldRate_level++;
						// The argument picks the stat to recompute: 0 double gold, 1 max hp, 2
						// dodge, 3 gold attraction. Raising lixi_level recomputes nothing.
						calcPlayerData(0);
						try {
							save_PlayerData();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}).setNegativeButton("取消", null).show();
	}

	private void z_message_buyHaleMoto() {
		new AlertDialog.Builder(MyActivity.context).setMessage("购买哈雷摩托需要"
				+ buyNeedGold + "金币，是否确定购买？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Moto purchases do not save here; the called use method saves after
						// setting the flags.
						myGold -= buyNeedGold;
						addHaleiMoto();
					}
				}).setNegativeButton("取消", null).show();
	}

	private void z_message_buyIce() {
		new AlertDialog.Builder(MyActivity.context).setMessage("购买冰冻需要"
				+ buyNeedGold + "金币，是否确定购买？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						myGold -= buyNeedGold;
						addIce();
						try {
							save_PlayerData();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}).setNegativeButton("取消", null).show();
	}

	private void z_message_buyLajiao() {
		new AlertDialog.Builder(MyActivity.context).setMessage("购买辣椒需要"
				+ buyNeedGold + "金币，是否确定购买？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						myGold -= buyNeedGold;
						addLajiao();
						try {
							save_PlayerData();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}).setNegativeButton("取消", null).show();
	}

	private void z_message_buyLixi() {
		new AlertDialog.Builder(MyActivity.context)
				.setMessage(
						"提高过关额外金币奖励等级需要" + buyNeedGold + "金币，是否确定购买？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						myGold -= buyNeedGold;
						lixi_level++;
						try {
							save_PlayerData();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}).setNegativeButton("取消", null).show();
	}

	private void z_message_buyMaxHp() {
		new AlertDialog.Builder(MyActivity.context)
				.setMessage("提高最大生命等级需要" + buyNeedGold + "金币，是否确定购买？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						myGold -= buyNeedGold;
						maxHp_level++;
						calcPlayerData(1);
						try {
							save_PlayerData();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}).setNegativeButton("取消", null).show();
	}

	private void z_message_buyNormalMoto() {
		new AlertDialog.Builder(MyActivity.context).setMessage("购买摩托需要"
				+ buyNeedGold + "金币，是否确定购买？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						myGold -= buyNeedGold;
						addNormalMoto();
					}
				}).setNegativeButton("取消", null).show();
	}

	private void z_message_buyShanbi() {
		new AlertDialog.Builder(MyActivity.context)
				.setMessage("提高闪避等级需要" + buyNeedGold + "金币，是否确定购买？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						myGold -= buyNeedGold;
						shanbi_level++;
						calcPlayerData(2);
						try {
							save_PlayerData();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}).setNegativeButton("取消", null).show();
	}

	private void z_message_buyShatanMoto() {
		new AlertDialog.Builder(MyActivity.context).setMessage("购买沙滩摩托需要"
				+ buyNeedGold + "金币，是否确定购买？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						myGold -= buyNeedGold;
						addShatanMoto();
					}
				}).setNegativeButton("取消", null).show();
	}

	private void z_message_buyWudi() {
		new AlertDialog.Builder(MyActivity.context)
				.setMessage("购买铁公鸡需要" + buyNeedGold + "金币，是否确定购买？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						myGold -= buyNeedGold;
						addWudi();
						try {
							save_PlayerData();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}).setNegativeButton("取消", null).show();
	}

	private void z_message_buyXijin() {
		new AlertDialog.Builder(MyActivity.context)
				.setMessage("提高吸金等级需要" + buyNeedGold + "金币，是否确定购买？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						myGold -= buyNeedGold;
						xijin_level++;
						calcPlayerData(3);
						try {
							save_PlayerData();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}).setNegativeButton("取消", null).show();
	}

	private void z_message_buyYueyeMoto() {
		new AlertDialog.Builder(MyActivity.context).setMessage("购买越野摩托需要"
				+ buyNeedGold + "金币，是否确定购买？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						myGold -= buyNeedGold;
						addYueyeMoto();
					}
				}).setNegativeButton("取消", null).show();
	}

	private void addWudi() {
		wudiNum++;
	}

	private void addYueyeMoto() {
		haveYueyeMoto=1;
		useYueyeMoto();
	}

	private void useYueyeMoto() {
		// useMoto() must be checked before initMoto() clears every use flag, or it would always be
		// false. When no vehicle was in use, the on-foot images are freed before switching.
		if(!useMoto()){
			clearHuojiNormalImg();
		}
		initMoto();
		useYueyeMoto=1;
		// Runs after the new use flag is set, so the flags are final when frames are rebuilt.
		huoji.initFrame();
		
		System.out.println("使用越野moto");
		try {
			save_PlayerData();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void addShatanMoto() {
		haveShatanMoto=1;
		useShatanMoto();
	}

	private void useShatanMoto() {
		if(!useMoto()){
			clearHuojiNormalImg();
		}
		initMoto();
		useShatanMoto=1;
		huoji.initFrame();
		System.out.println("使用shatanmoto");
		
		try {
			save_PlayerData();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void addNormalMoto() {
		haveNormalMoto=1;
		useNormalMoto();
	}

	private void useNormalMoto() {
		if(!useMoto()){
			clearHuojiNormalImg();
		}
		initMoto();
		useNormalMoto = 1;
		huoji.initFrame();
		System.out.println("使用moto");
		
		try {
			save_PlayerData();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void addLajiao() {
		lajiaoNum++;
	}

	private void addHaleiMoto() {
		haveHaleiMoto=1;
		useHaleiMoto();
	}

	private void useHaleiMoto() {
		if(!useMoto()){
			clearHuojiNormalImg();
		}
		initMoto();
		useHaleiMoto=1;
		huoji.initFrame();
		System.out.println("使用哈雷moto");
		
		try {
			save_PlayerData();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void addDianlvMoto() {
		haveDianlvMoto=1;
		useDianlvMoto();
	}

	private void useDianlvMoto() {
		if(!useMoto()){
			clearHuojiNormalImg();
		}
		initMoto();
		useDianlvMoto=1;
		huoji.initFrame();
		
		System.out.println("使用电驴moto");
		
		try {
			save_PlayerData();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	
	/**
	 * Frees the on-foot, turn, jump, fly, press and dust frames. It is called only when leaving
	 * the on-foot state, so a switch between two vehicles does not free them again.
	 */
	private void clearHuojiNormalImg(){
		System.out.println("清除火鸡图片。。。");
		cleanImage(ImageName.IMG_ROLE_JI_HUITOU0);
		cleanImage(ImageName.IMG_ROLE_JI_HUITOU1);
		cleanImage(ImageName.IMG_ROLE_JI_HUITOU2);
		cleanImage(ImageName.IMG_ROLE_JI_HUITOU3);
		cleanImage(ImageName.IMG_ROLE_JI_HUITOU4);
		cleanImage(ImageName.IMG_ROLE_JI_HUITOU5);
		cleanImage(ImageName.IMG_ROLE_JI_HUITOU6);
		cleanImage(ImageName.IMG_ROLE_JI_HUITOU7);
		cleanImage(ImageName.IMG_ROLE_JI_HUITOU8);
	
		cleanImage(ImageName.IMG_ROLE_JI_PAO0);
		cleanImage(ImageName.IMG_ROLE_JI_PAO1);
		cleanImage(ImageName.IMG_ROLE_JI_PAO2);
		cleanImage(ImageName.IMG_ROLE_JI_PAO3);
		cleanImage(ImageName.IMG_ROLE_JI_PAO4);
		cleanImage(ImageName.IMG_ROLE_JI_PAO5);
		cleanImage(ImageName.IMG_ROLE_JI_PAO6);
		cleanImage(ImageName.IMG_ROLE_JI_PAO7);
		cleanImage(ImageName.IMG_ROLE_JI_PAO8);

		cleanImage(ImageName.IMG_ROLE_JI_JUMP0);
		cleanImage(ImageName.IMG_ROLE_JI_JUMP1);
		cleanImage(ImageName.IMG_ROLE_JI_FLY);
		cleanImage(ImageName.IMG_ROLE_JI_FLYDOWN);
		cleanImage(ImageName.IMG_ROLE_JI_YABIAN);
		
		cleanImage(ImageName.IMG_ROLE_JI_CAI0);
		cleanImage(ImageName.IMG_ROLE_JI_CAI1);
		cleanImage(ImageName.IMG_ROLE_JI_CAI2);
		cleanImage(ImageName.IMG_ROLE_JI_CAI3);
		cleanImage(ImageName.IMG_ROLE_JI_CAI4);
		cleanImage(ImageName.IMG_ROLE_JI_CAI5);
		
		cleanImage(ImageName.IMG_ROLE_JI_DAO0);
		cleanImage(ImageName.IMG_ROLE_JI_DAO1);
		cleanImage(ImageName.IMG_ROLE_JI_DAO2);


		cleanImage(ImageName.IMG_YAN_JUMPUP0);
		cleanImage(ImageName.IMG_YAN_JUMPUP1);
		cleanImage(ImageName.IMG_YAN_JUMPUP2);
		cleanImage(ImageName.IMG_YAN_JUMPUP3);
		cleanImage(ImageName.IMG_YAN_JUMPDOWN0);
		cleanImage(ImageName.IMG_YAN_JUMPDOWN1);
		cleanImage(ImageName.IMG_YAN_JUMPDOWN2);
		cleanImage(ImageName.IMG_YAN_JUMPDOWN3);
	}
	
	private void addHuojian(){
		haveHuojian=1;
		useHuojian();
	}
	/**
	 * Clears every use flag, so the caller then sets exactly one and at most one vehicle is in use
	 * at a time.
	 */
	private void initMoto(){
		useNormalMoto=0;
		useDianlvMoto=0;
		useHaleiMoto=0;
		useShatanMoto=0;
		useYueyeMoto=0;
		useHuojian=0;
	}
	
	private void useHuojian(){
		if(!useMoto()){
			clearHuojiNormalImg();
		}
		initMoto();
		useHuojian=1;
		huoji.initFrame();
		System.out.println("使用火箭moto");
	}
	
	private void addIce() {
		iceNum++;
	}

	/**
	 * Sound and music are always turned off, but the pause flag is set only while state is 1.
	 */
	public static void gamePause() {
		sound_open(false);
		music_open(false);
		if (state == 1) {
			isPause = true;
		}
	}

	/**
	 * Sound comes back from isShengyinOpen, not from the state before the pause.
	 */
	public static void gameResume() {
		
		setShengyin(isShengyinOpen);
	}


	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// Expects at least three values: x, y and z.
		zx = event.values[0];
		zy = event.values[1];
		zz = event.values[2];
		canCtrl();
	}
	
	private boolean canCtrl(){
		return isCanCtrl;
	}
	
	public static void setCanCtrl(boolean canControl){
		isCanCtrl=canControl;
	}

	/**
	 * handler must be non-null before any call; the message carries only the what code.
	 */
	public static void setGameMessage(int message) {

		Message mes = new Message();
		mes.what = message;
		handler.sendMessage(mes);
	}

	public static void addScore(int num) {
	}

	public static void addSmallGold() {
		// Each small coin adds 1, or 2 when the draw falls under doubleGoldRate; myScore_small
		// grows by the same amount as myGold.
		if(nextInt(100)<doubleGoldRate){
			myGold+=2;
			myScore_small+=2;
		}else{
			myGold++;
			myScore_small++;
		}
	}

	/**
	 * One big coin is worth 10 gold, but myScore_big counts coins, so ten coins give myGold +100
	 * and myScore_big +10.
	 */
	public static void addBigGold() {
		myGold+=10;
		myScore_big++;
	}
	
	/**
	 * True when any vehicle use flag is 1; false means the role is on foot.
	 */
	public static boolean useMoto(){
		return useDianlvMoto==1||useHaleiMoto==1||useHuojian==1||useNormalMoto==1
				||useShatanMoto==1||useYueyeMoto==1;
	}
	
	public static void addGold(int num){
		myGold+=num;
		try {
			save_PlayerData();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * dieIndex 0 only restores hp; 1 also revives from the pit. Any other value skips both but
	 * still grants wudi and saves.
	 */
	public static void buySpawn() {
		switch (Huoji.dieIndex) {
		case 0:
			calcHp();
			break;
		case 1:
			calcHp();
			huoji.hitKengFuhuo();
			break;
		}
		wudiNum++;
		huoji.useWudi();
		try {
			save_PlayerData();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Reset to -1 so no death choice stays pending.
		Huoji.dieIndex = -1;
		System.out.println("购买复活成功");
	}

	public static void notBuySpawn() {
		System.out.println("购买复活失败");
		// Role levels are reset before the chosen death sequence plays.
		initRoleLevel();
		switch (Huoji.dieIndex) {
		case 0:
			huoji.dieMod0();
			break;
		case 1:
			huoji.dieMod1();
			break;
		}
		Huoji.dieIndex = -1;
		try {
			save_PlayerData();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Must run before drawMyLoading, or it draws null entries.
	 */
	public  static void initLoadimg(){
		for(int i=0;i<roleRunImg.length;i++){
			loadImg[i]= getLoadImage(roleRunImg[i]);
		}
		
	}
	public static void drawMyLoading(){
		// roleRunFrame must stay within 0 to loadImg.length - 1, that is 0 or 1 with two frames.
		drawImage(loadImg[roleRunFrame], loadMoveX, SCREEN_HEIGHT-scaleSzieY(10), 36,0);
	}
	
	public static float getLoadMoveSpeed(){
		return scaleSzieX(5);
	}

	private void loadPause() {
		Loading.isLoading=false;
	}
	
	/**
	 * Mission 0 always uses 90, whatever the dodge level.
	 */
	public static int getShanbi(){
		return missionIndex==0?90:shanbiRate;
	}
	
	
	public static void setGamePause(){
		isPause=true;
	}
}
