package st;

import java.util.Vector;

public class Chushi {
    public float my, hitX, hitY, hitW, hitH;
    public Chushi(Vector<MyAdornment> ados, Huoji huoji) { }
    public void setWin() { }
    public void drawChushi(int layer) { }
    public void setMXY(float x, float my) { }
    public void setCar() { }
    public void setXY(float x, float y) { }
    public void initImage() { }
    public void setNull() { }
    public boolean gameOver() { return false; }
    public void setLoot() { }
    public boolean runLoot() { return false; }
    public void run(float screenSpeed) { }
    public boolean isCar() { return false; }
    public boolean isCarHit(float x, float y, float w, float h) { return false; }
    public void beHitAdo() { }
    public void setFly() { }
    public boolean isIce() { return false; }
    public void beHit() { }
}
