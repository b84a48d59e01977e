package st;

public class SlidingOperation {
    public static SlidingOperation getSo() { return null; }
    public void setMoveDistance(float d) { }
    public void setMoveIndexLen(int n) { }
    public void run() { }
}
