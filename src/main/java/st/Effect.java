package st;

import android.graphics.Paint;

public class Effect {
    public Effect(byte type, float x, float y, float a, float b) { }
    public Effect(byte type, float x, float y, int mod) { }
    public void drawEffect(Paint paint) { }
    public boolean canRemove() { return false; }
    public void run(float screenSpeed, Huoji huoji) { }
    public byte getType() { return 0; }
    public boolean isAdoHit(float x, float y, float w, float h) { return false; }
    public void setRemove() { }
}
