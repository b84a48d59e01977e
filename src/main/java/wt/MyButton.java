package wt;

public class MyButton {
    public MyButton(int img, float x, float y, int anchor, int n) { }
    public MyButton(int light, int dark, float x, float y, int anchor, int n) { }
    public void drawButton() { }
    public boolean isTouch(float x, float y) { return false; }
    public boolean isTouch() { return false; }
    public void touchDownButton() { }
    public void releaseButton() { }
}
