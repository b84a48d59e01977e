package st;

public class Loading extends Thread {
    public static boolean isLoading;
    public void setRun() { }
}
