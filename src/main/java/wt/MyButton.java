/*
 * Draws a button image at an anchored point, shows it darkened while pressed, and hit-tests touch
 * points against the light image's bounds. touchDownButton and releaseButton only set the pressed
 * flag, which drawButton and isTouch() read.
 */
package wt;

import android.graphics.Bitmap;
import st.State;

/**
 * 按钮：图按锚点放在 (x, y)；按下时画暗图。只有一张图的按钮按下时盖一层 shadePercent% 的黑。
 * isTouch(x, y) 看点是否在图的框内，isTouch() 看是否按着。
 */
public class MyButton {
    private final int light, dark, anchor, shadePercent;
    private final float x, y;
    private boolean touched;

    public MyButton(int img, float x, float y, int anchor, int shadePercent) {
        this(img, img, x, y, anchor, shadePercent);
    }

    public MyButton(int light, int dark, float x, float y, int anchor, int shadePercent) {
        this.light = light;
        this.dark = dark;
        this.x = x;
        this.y = y;
        this.anchor = anchor;
        this.shadePercent = shadePercent;
    }

    public void drawButton() {
        State.drawMyImage(touched ? dark : light, x, y, anchor, 0);
        Bitmap b = State.getMyImage(light);
        if (touched && dark == light && b != null) {
            // The alpha is shadePercent of 255 in the top byte over black, e.g. 50 gives 127, that
            // is 0x7F000000.
            State.fillRect(x, y, b.getWidth(), b.getHeight(), (shadePercent * 255 / 100) << 24, anchor);
        }
    }

    public boolean isTouch(float tx, float ty) {
        Bitmap b = State.getMyImage(light);
        if (b == null) return false;
        // Bounds come from the light image and the anchor; left and top are inclusive, right and
        // bottom exclusive.
        float l = State.anchorX(x, b.getWidth(), anchor), t = State.anchorY(y, b.getHeight(), anchor);
        return tx >= l && tx < l + b.getWidth() && ty >= t && ty < t + b.getHeight();
    }

    public boolean isTouch() {
        return touched;
    }

    public void touchDownButton() {
        touched = true;
    }

    public void releaseButton() {
        touched = false;
    }
}
