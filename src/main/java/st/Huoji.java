package st;

import java.util.Vector;

public class Huoji {
    public float x, y, my, w, h, hitX, hitY, hitW, hitH;
    public boolean isTread;
    public static boolean isMoto;
    public static int dieIndex;
    public Huoji(Vector<MyAdornment> ados) { }
    public float getSpeed() { return 0; }
    public void setWin() { }
    public void drawHuoji(int layer) { }
    public boolean isDied() { return false; }
    public boolean isMoveRight() { return false; }
    public void setCar() { }
    public void setMoto() { }
    public void setShip() { }
    public void setXY(float x, float y) { }
    public void initImage() { }
    public void initFrame() { }
    public void setNull() { }
    public void run() { }
    public void hitChushiCarUP() { }
    public void hitChushiCarDown() { }
    public boolean runXijin() { return false; }
    public void setXijin() { }
    public void controlMoveUP() { }
    public void controlMoveDown() { }
    public void controlJump() { }
    public void useFastRun() { }
    public void useWudi() { }
    public void hitCaidao() { }
    public void hitGuntong() { }
    public void hitKengFuhuo() { }
    public void dieMod0() { }
    public void dieMod1() { }
}
