package st;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.hardware.SensorEventListener;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Toast;
import com.wt.huoji_shunzhuo.mi.MyActivity;
import com.wt.huoji_shunzhuo.mi.MyKeyListener;
import com.wt.huoji_shunzhuo.mi.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import wt.MyButton;

/**
 * Game-play state: touch and key handling for the menu, the start screen,
 * the pause screen and the play field, plus the purchase and error dialogs.
 */
public class STPlay extends State implements MyKeyListener,
		SensorEventListener{
	private  byte lastState = 0;// 记录上次状态数据
	private static boolean isPause = false;

	private static String errorMessage;
	public static Huoji huoji;
	private static Chushi chushi;
	private static byte state;

	/**
	 * Starts above xijinCanUseTime so the first use is available at once.
	 */
	public static int xijinCanUseTimer = 46;
	public static int xijinCanUseTime = 45;

	public static int myGold = 0;
	public static int addGoldRate_level = 0;

	/**
	 * Starting stock, spent before gold in useIce.
	 */
	public static int iceNum = 2;

	private boolean isTouchPauseResume ;

	private boolean isTouchPauseHelp;

	private boolean isTouchPauseReturn;

	private boolean isTouchPauseShop;

	public static Calendar date = Calendar.getInstance(); 
	public static int day;
	public static int missionIndex;// 当前周目中的关卡
	
	 private int jiangli = 0;

	private static boolean isShengyinOpen;
	
	private int helpPage = 0;
	
	private static Handler handler;
	private int buyNeedGold = 0;

	/**
	 * Indexed by pointer slot, 0 or 1; a button counts as held while either slot is true.
	 */
	private static boolean[] isTouchUp = new boolean[2];
	private static boolean[] isTouchDown = new boolean[2];
	private static boolean[] isTouchJump = new boolean[2];
	private static boolean[] isTouchIce = new boolean[2];
	private static boolean[] isTouchLajiao = new boolean[2];
	private static boolean[] isTouchWudi = new boolean[2];
	private static boolean[] isTouchXijin = new boolean[2];

	private static String desc = "3";

	private MyButton buttonAbout;
	private MyButton buttonExit;
	private MyButton buttonGetFree;
	private MyButton buttonHelp;
	private MyButton buttonStartGame;

	private int dahuFrame;
	private int dahuIndex;
	private int jizouFrame;
	private int kailongframe;
	private int oneScreenWaitTimer;
	private int startState;
	private int xiakanFrame;
	private int xiekanFrame;
	private int yeleiFrame;
	private int yeleiTimer;

	private float[] touchX;
	private float[] touchY;
	private int[] touchType;

	private void touchPause(int type, float x, float y) {
		switch (type) {
		case MotionEvent.ACTION_DOWN:
			// Circular hit tests with centres and radii in design coordinates, scaled to the
			// screen by scaleSzieX/scaleSzieY.
			if (Math.hypot(x - scaleSzieX(440f), y - scaleSzieY(305f)) < scaleSzieY(60f)) {
				isTouchPauseResume = true;
			} else if (Math.hypot(x - scaleSzieX(440f), y - scaleSzieY(377f)) < scaleSzieY(60f)) {
				isTouchPauseReturn = true;
			} else if (Math.hypot(x - scaleSzieX(440f), y - scaleSzieY(230f)) < scaleSzieY(60f)) {
				isTouchPauseShop = true;
			}
			// Sound is toggled on DOWN, not UP, so each tap flips it exactly once.
			if (x > scaleSzieX(781f) && y > scaleSzieY(414f)) {
				isShengyinOpen = !isShengyinOpen;
				setShengyin(isShengyinOpen);
			}
			break;
		case MotionEvent.ACTION_UP:
			// A button fires only if the finger went down and came up inside the same circle. The
			// flags are cleared after every UP, so a press never carries over.
			if (isTouchPauseResume
					&& Math.hypot(x - scaleSzieX(440f), y - scaleSzieY(305f)) < scaleSzieY(60f)) {
				isPause = false;
			}
			if (isTouchPauseReturn
					&& Math.hypot(x - scaleSzieX(440f), y - scaleSzieY(377f)) < scaleSzieY(60f)) {
				setGameMessage(1);
			}
			if (isTouchPauseShop
					&& Math.hypot(x - scaleSzieX(440f), y - scaleSzieY(230f)) < scaleSzieY(60f)) {
				// Remembered so that Back in the shop (state 16) returns to play (state 1).
				lastState = 1;
				if (!useMoto() || !Huoji.isMoto)
					clearHuojiNormalImg();
				setState((byte) 16);
			}

			isTouchPauseResume = false;
			isTouchPauseHelp = false;
			isTouchPauseReturn = false;
			isTouchPauseShop = false;
			break;
		}
	}

	private void initPlayer() {
	}

	private void retryGame()
	{
		
	}

	private void touchPlay(int type, float x, float y, int pointCount, int touchIndex) {
		touchX[touchIndex] = x;
		touchY[touchIndex] = y;
		touchType[touchIndex] = type;
		switch (type) {
		case MotionEvent.ACTION_DOWN:
			if (Math.hypot(x - scaleSzieX(411f), y - scaleSzieY(448f)) < scaleSzieX(30f)) {
				Roun(3);
				isPause = true;
				break;
			}
			if (Math.hypot(x - scaleSzieX(67f), y - scaleSzieY(50f)) < scaleSzieX(67f)) {
				lastState = 1;
				if (!useMoto() && !Huoji.isMoto)
					clearHuojiNormalImg();
				setState((byte) 16);
			}
			break;
		}
		// The switch above only breaks out of itself, so a DOWN that opens pause or the shop still
		// runs the button hit tests here.
		switch (type) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
		// 261 is ACTION_POINTER_DOWN carrying pointer index 1 in the high byte. touchIndex must be
		// 0 or 1 to fit the two-slot arrays.
		case 261:// 第二个触点按下
			if (isHitArc(touchX[touchIndex], touchY[touchIndex], scaleSzieX(100f), scaleSzieY(350f),
					scaleSzieX(55f))) {
				isTouchUp[touchIndex] = true;
			} else if (isHitArc(touchX[touchIndex], touchY[touchIndex], scaleSzieX(100f), scaleSzieY(420f),
					scaleSzieX(55f))) {
				isTouchDown[touchIndex] = true;
			}
			if (isHitArc(touchX[touchIndex], touchY[touchIndex], scaleSzieX(795f), scaleSzieY(425f),
					scaleSzieX(59f))) {
				isTouchJump[touchIndex] = true;
				huoji.controlJump();
			} else if (isHitArc(touchX[touchIndex], touchY[touchIndex], scaleSzieX(790f), scaleSzieY(317f),
					scaleSzieX(35f))) {
				switch (missionIndex) {
				case 5:
				case 7:
				case 16:
					// 这些关卡不能使用冰冻
					return;
				default:
					isTouchIce[touchIndex] = true;
					useIce();
					break;
				}
			} else if (isHitArc(touchX[touchIndex], touchY[touchIndex], scaleSzieX(715f), scaleSzieY(344f),
					scaleSzieX(35f))) {
				isTouchLajiao[touchIndex] = true;
				huoji.useFastRun();
			} else if (isHitArc(touchX[touchIndex], touchY[touchIndex], scaleSzieX(695f), scaleSzieY(420f),
					scaleSzieX(35f))) {
				isTouchWudi[touchIndex] = true;
				huoji.useWudi();
			} else if (isHitArc(touchX[touchIndex], touchY[touchIndex], scaleSzieX(785f), scaleSzieY(245f),
					scaleSzieX(35f))) {
				isTouchXijin[touchIndex] = true;
				useXijin();
			}
			// Top-right corner also pauses, checked for any pointer going down.
			if (x > SCREEN_WIDTH - scaleSzieX(80f) && y < scaleSzieY(80f)) {
				isPause = true;
			}
			break;
		// The last finger lifting clears both slots, the same as releaseKey.
		case MotionEvent.ACTION_UP:
			isTouchUp[0] = false;
			isTouchDown[0] = false;
			isTouchJump[0] = false;
			isTouchIce[0] = false;
			isTouchLajiao[0] = false;
			isTouchWudi[0] = false;
			isTouchXijin[0] = false;
			isTouchUp[1] = false;
			isTouchDown[1] = false;
			isTouchJump[1] = false;
			isTouchIce[1] = false;
			isTouchLajiao[1] = false;
			isTouchWudi[1] = false;
			isTouchXijin[1] = false;
			break;
		// Entering the up zone clears down and vice versa. Sliding outside both zones keeps
		// whichever was last held.
		case MotionEvent.ACTION_MOVE:
			if (isHitArc(touchX[touchIndex], touchY[touchIndex], scaleSzieX(100f), scaleSzieY(350f),
					scaleSzieX(55f))) {
				isTouchUp[touchIndex] = true;
				isTouchDown[touchIndex] = false;
				break;
			}
			if (isHitArc(touchX[touchIndex], touchY[touchIndex], scaleSzieX(100f), scaleSzieY(440f),
					scaleSzieX(55f))) {
				isTouchDown[touchIndex] = true;
				isTouchUp[touchIndex] = false;
			}
			break;
		// Without index bits this is pointer 0 lifting, so only slot 0 is cleared; slot 1 keeps
		// its held buttons.
		case MotionEvent.ACTION_POINTER_UP:
			isTouchUp[0] = false;
			isTouchDown[0] = false;
			isTouchJump[0] = false;
			isTouchIce[0] = false;
			isTouchLajiao[0] = false;
			isTouchWudi[0] = false;
			isTouchXijin[0] = false;
			break;
		case 262:// 第二个触点抬起
			isTouchUp[1] = false;
			isTouchDown[1] = false;
			isTouchJump[1] = false;
			isTouchIce[1] = false;
			isTouchLajiao[1] = false;
			isTouchWudi[1] = false;
			isTouchXijin[1] = false;
			break;
		}
	}

	/**
	 * Clears every held button in both pointer slots, the same as a full ACTION_UP.
	 */
	public static void releaseKey() {
		isTouchUp[0] = false;
		isTouchDown[0] = false;
		isTouchJump[0] = false;
		isTouchIce[0] = false;
		isTouchLajiao[0] = false;
		isTouchWudi[0] = false;
		isTouchXijin[0] = false;
		isTouchUp[1] = false;
		isTouchDown[1] = false;
		isTouchJump[1] = false;
		isTouchIce[1] = false;
		isTouchLajiao[1] = false;
		isTouchWudi[1] = false;
		isTouchXijin[1] = false;
	}

	/*
	 * 使用冰冻：优先消耗库存，没有库存时花2000金币
	 */
	private void useIce() {
		// Nothing happens while already frozen. Stock is spent before gold, and with no stock and
		// under 2000 gold the touch is ignored.
		if (!chushi.isIce()) {
			if (iceNum > 0) {
				iceNum--;
				chushi.beHit();
				sound_play(R.raw.useice);
			} else if (myGold >= 2000) {
				myGold -= 2000;
				chushi.beHit();
				sound_play(R.raw.useice);
				addEffect((byte) 14, 0f, 0f);
				// Only the gold path saves, since only it changes persisted gold.
				try {
					save_PlayerData();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private void useXijin() {
		// Resetting the timer to 0 starts the cooldown again; it must climb back to
		// xijinCanUseTime before the next use.
		if (xijinCanUseTimer >= xijinCanUseTime) {
			xijinCanUseTimer = 0;
			huoji.setXijin();
			sound_play(R.raw.usexijin);
		}
	}

	private void touchMenu(int type, float x, float y) {
		switch (type) {
		case MotionEvent.ACTION_DOWN:
			if (buttonStartGame.isTouch(x, y)) {
				buttonStartGame.touchDownButton();
			} else if (buttonAbout.isTouch(x, y)) {
				buttonAbout.touchDownButton();
			} else if (buttonExit.isTouch(x, y)) {
				buttonExit.touchDownButton();
			} else if (buttonHelp.isTouch(x, y)) {
				buttonHelp.touchDownButton();
			} else if (buttonGetFree.isTouch(x, y)) {
				buttonGetFree.touchDownButton();
			}
			if (x > scaleSzieX(781f) && y > scaleSzieY(414f)) {
				isShengyinOpen = !isShengyinOpen;
				setShengyin(isShengyinOpen);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (buttonStartGame.isTouch() && buttonStartGame.isTouch(x, y)) {
				setState((byte) 14);
			}
			if (buttonAbout.isTouch() && buttonAbout.isTouch(x, y)) {
				setState((byte) 6);
			}
			if (buttonExit.isTouch() && buttonExit.isTouch(x, y)) {
				setGameMessage(0);
			}
			if (buttonHelp.isTouch() && buttonHelp.isTouch(x, y)) {
				helpPage = 0;
				setState((byte) 7);
			}
			// 每日领取金币
			if (buttonGetFree.isTouch()) {
				try {
					// date is a single Calendar created when the class loads; it is not refreshed
					// here.
					int curDay = date.get(Calendar.DAY_OF_MONTH);
					if (curDay == day) {
						// Toasts are posted through runOnUiThread so they show whatever thread
						// delivers the touch.
						MyActivity.context.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								System.out.print("已经领取");
								Toast.makeText(MyActivity.context, "今天已领取", Toast.LENGTH_LONG).show();
							}
						});
					} else {
						// jiangli limits the reward to one claim per instance, even if the stored
						// day no longer matches.
						if (jiangli != 0) {
							break;
						}
						MyActivity.context.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								System.out.print("领取");
								Toast.makeText(MyActivity.context, "领取成功", Toast.LENGTH_LONG).show();
							}
						});
						jiangli++;
						Roun(5);
						day = curDay;
						addGold(500);
						Log.d("jiangli", "123123123123");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			buttonStartGame.releaseButton();
			buttonAbout.releaseButton();
			buttonExit.releaseButton();
			buttonHelp.releaseButton();
			buttonGetFree.releaseButton();
			break;
		}
	}

	@Override
	public void callPause() {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (state) {
		case -1:
		case 3:
		case 12:
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				exit();
			}
			break;
		case 0:
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				exit();
			}
			break;
		case 1:
			if (!isPause) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					isPause = true;
				}
				break;
			}
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				isPause = false;
			}
			break;
		case 4:
		case 5:
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				// Pause and disable control before asking, so play stays stopped while the dialog
				// is open.
				isPause = true;
				setCanCtrl(false);
				reTurnMenu();
			}
			break;
		case 6:
		case 9:
		case 15:
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				setState((byte) 0);
			}
			break;
		// Any key, not only Back, leaves this state.
		case 7:
			setState((byte) 0);
			break;
		case 13:
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				setState((byte) 15);
			}
			break;
		case 14:
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				setState((byte) 0);
			}
			break;
		case 16:
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				clearShopImg();
				System.out.println("返回状态：lastState：" + lastState);
				setState(lastState);
			}
			break;
		case 20:
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				setState((byte) 25);
			}
			break;
		case 21:
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				reTurnMenu();
			}
			break;
		case 27:
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				reTurnMenu();
			}
			break;
		}
		// Always false, so no key event is reported as consumed.
		return false;
	}
  public void   GetRet(){
	    String url2 = "http://203.0.113.1:80/szyxgl/szApi/getPackageCode.do";
		String res = "";
		HttpURLConnection conn = null;
		BufferedReader reader = null;
		// Blocks until the whole response is read. Any exception is logged and leaves res empty,
		// so nothing is parsed and desc keeps its previous value.
		try {
			URL url = new URL(url2);
			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/json");
			conn.setUseCaches(false);
			// 设置是否使用缓存
			conn.setInstanceFollowRedirects(true);
			// 设置是否自动执行 HTTP 重定向
			conn.setDoOutput(true);
			// 设置是否向 httpUrlConnection 输出
			conn.setDoInput(true);
			// 设置是否从 httpUrlConnection 读入，默认情况下是 true
			conn.connect();
			OutputStreamWriter out = new OutputStreamWriter(
					conn.getOutputStream());
			String data="{\"gameId\":8,\"channelCode\":\"010\",\"versionNo\":\"4\"}";
			out.write(data);
			out.flush();
			reader = new BufferedReader(new InputStreamReader(
					conn.getInputStream()));
			String lines;
			while ((lines = reader.readLine()) != null) {
				lines = new String(lines.getBytes(), "utf-8");
				res += lines;
			}
			reader.close();
			       conn.disconnect();
		} catch (Exception e) {
			System.out.println("......"+e);
			e.printStackTrace();
		}
		if (res == ""||res ==null) {
			
		}else {
			 Log.d("。。。。","....");
			 Log.d("response   ", res);
			 int code_index = res.indexOf("code"); // 获取code位置
			 // Reads the single character seven places after the start of "code": in {"code": 0,
			 // ...} the 0 sits at index+7. The +8 bound keeps substring inside the string;
			 // otherwise the code is taken as "" and treated as nonzero.
			 String Sub_code = (code_index >= 0 && code_index + 8 <= res.length())
					 ? res.substring(code_index + 7, code_index +8) : "";
			 if(!Sub_code.equals("0")){
				    System.out.print("123123123");
			 }else{
				     int Index_desc = res.indexOf("desc"); // 获取结果描述位置
				     // Only one character of the description is kept, so desc always holds at most
				     // one character.
				     if (Index_desc >= 0 && Index_desc + 8 <= res.length()) {
				     String desc_res= res.substring(Index_desc + 7, Index_desc + 8);
				   desc= desc_res;
				     }
			 }
			
		}
		
  }

	private void initStartDate() {
		jizouFrame = 0;
		kailongframe = 0;
		startState = 0;
		xiekanFrame = 0;
		yeleiFrame = 0;
		dahuFrame = 0;
		xiakanFrame = 0;
		yeleiTimer = 0;
		oneScreenWaitTimer = 0;
		dahuIndex = 0;
		// Resets every start-screen animation counter and starts the looping intro music.
		music_play(R.raw.music_cg, true);
	}

	private void touchStart(int type, float x, float y) {
		switch (type) {
		case MotionEvent.ACTION_DOWN:
			// 右下角跳过
			if (x > scaleSzieX(720f) && y > scaleSzieY(430f)) {
				setState((byte) 17);
				music_play(R.raw.music_gamebg0, true);
			}
			break;
		}
	}
  
	/**
	 * errorMessage is stored before the message is sent so the handler can read it. handler must
	 * already be set, or sending fails.
	 */
	public static void setErrorMessage(String str)
	{
		errorMessage = str;
		Message mes = new Message();
		mes.what = 10;
		handler.sendMessage(mes);
	}
	
	private void errorReport()
	{
		new AlertDialog.Builder(MyActivity.context).setMessage("游戏出现错误，错误代码块：" + errorMessage).setPositiveButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) 
			{
			}
		}).show();
	}
	/*
	 * 没钱购买金币提示
	 */
	private void z_message_noMoney() {
		new AlertDialog.Builder(MyActivity.context)
				.setMessage("金币不足,需要" + buyNeedGold + "金币!")
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
							}
						}).show();

	}

	/*
	 * 非法操作提示
	 */
	private void z_message_gameerr() {
		new AlertDialog.Builder(MyActivity.context).setMessage("非法操作，游戏将自动关闭！")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						MyActivity.context.dx_err();
					}
				}).show();
	}

	/*
	 * 购买火箭提示
	 */
	private void z_message_buyHuojian() {
		new AlertDialog.Builder(MyActivity.context)
				.setMessage(
						"购买火箭需要" + buyNeedGold
								+ "金币，是否确定购买？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// buyNeedGold is read when the confirm button is pressed, not when the
						// dialog was built, so it must not change while the dialog is open.
						myGold -= buyNeedGold;
						addHuojian();
						try {
							save_PlayerData();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}).setNegativeButton("取消", null).show();
	}

	/*
	 * 购买提高金币几率
	 */
	private void z_message_buyAddGoldRate() {
		new AlertDialog.Builder(MyActivity.context)
				.setMessage(
						"提高出现金币几率的等级需要" + buyNeedGold
								+ "金币，是否确定购买？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						myGold -= buyNeedGold;
						addGoldRate_level++;
						try {
							save_PlayerData();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}).setNegativeButton("取消", null).show();
	}

	/*
	 * 购买电瓶车提示
	 */
	private void z_message_buyDianlvMoto() {
		new AlertDialog.Builder(MyActivity.context)
				.setMessage(
						"购买电瓶车需要" + buyNeedGold
								+ "金币，是否确定购买？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						myGold -= buyNeedGold;
						addDianlvMoto();
					}
				}).setNegativeButton("取消", null).show();
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		switch (state) {
		case 1:
			if (isPause) {
				switch (e.getAction()) {
				default:
					break;
				}
			}
			break;
		default:
			break;
		}
		return false;
	}

	private void reTurnMenu() {
		new AlertDialog.Builder(MyActivity.context).setMessage("是否返回主菜单?")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// isPause is cleared so the next play session does not start paused.
						setState((byte) 19);
						isPause = false;
					}
				}).setNegativeButton("取消", null).show();
	}

	@Override
	public void callResume() {
	}
}
