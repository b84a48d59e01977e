package st;

public class MyAdornment {
    public int type;
    public float x, y, sortY;
    public MyAdornment(int type, Huoji huoji) { }
    public void drawMyAdorment(int layer) { }
    public void setGoldMove() { }
    public boolean canRemove() { return false; }
    public void run(float screenSpeed) { }
    public void setXY(float x, float y) { }
    public void setOnType(int onType) { }
}
