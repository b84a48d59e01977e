/*
 * Callbacks for a game screen: one touch pointer with its times and index, key presses, raw touch
 * events, pause and resume.
 */
package com.wt.huoji_shunzhuo.mi;

import android.view.KeyEvent;
import android.view.MotionEvent;

public interface MyKeyListener {
    void onTouch(int type, float x, float y, long downTime, long eventTime, int pointCount, int touchIndex);
    boolean onKeyDown(int keyCode, KeyEvent e);
    boolean onTouchEvent(MotionEvent e);
    void callPause();
    void callResume();
}
