/*
 * Runs a daemon thread that, while the shared isLoading flag is set, moves the loading figure
 * rightward across STPlay's screen and steps its run frame every few ticks. start() is overridden
 * so this object never runs as its own thread; it only hands itself to a new runner when none
 * exists. The runner clears that field when it stops, so a later start() can open a fresh one.
 */
package st;

/**
 * 加载动画：加载期间（isLoading）让加载小人沿屏幕底部跑，并换跑步帧。
 * STPlay 每次构造都会 start() 同一个 Loading，所以 start() 可以反复调用：
 * 上一个跑动线程结束后再开一个新的（Loading 本身只作 Runnable 交给它）。
 */
public class Loading extends Thread {
    public static volatile boolean isLoading;
    private Thread runner;// 正在跑的线程，跑完置 null

    @Override
    public synchronized void start() {
        if (runner == null) {
            runner = new Thread(this, "Loading");
            runner.setDaemon(true);
            runner.start();
        }
    }

    /** 开始一段加载动画：小人从左边跑起 */
    public void setRun() {
        STPlay.loadMoveX = 0;
        isLoading = true;
        start();
    }

    @Override
    public void run() {
        int tick = 0;
        while (true) {
            synchronized (this) {
                if (!isLoading) {// STPlay.loadPause() 加载完成
                    runner = null;
                    return;
                }
            }
            STPlay.loadMoveX += STPlay.getLoadMoveSpeed();
            if (STPlay.loadMoveX > STPlay.SCREEN_WIDTH) STPlay.loadMoveX = 0;
            // The frame advances on every third 40 ms tick, so about every 120 ms, and wraps at
            // loadImg.length.
            if (++tick % 3 == 0) STPlay.roleRunFrame = (STPlay.roleRunFrame + 1) % STPlay.loadImg.length;
            try {
                sleep(40);
            } catch (InterruptedException e) {
                synchronized (this) {
                    runner = null;
                }
                return;
            }
        }
    }
}
