/*
 * Keeps one shared horizontal page offset that eases toward the current page; here index is only
 * ever lowered, when the page count shrinks below it.
 */
package st;

/**
 * 翻页滑动：页宽 moveDistance，共 moveIndexLen 页；run() 每帧把偏移 moveX 缓缓滑向当前页 index。
 * 全游戏共用一个（getSo）。STPlay 只设页宽、页数并每帧 run()，不翻页，所以停在第 0 页。
 */
public class SlidingOperation {
    private static final SlidingOperation so = new SlidingOperation();
    private float moveDistance;
    private int moveIndexLen = 1;
    private int index;
    private float moveX;

    public static SlidingOperation getSo() {
        return so;
    }

    public void setMoveDistance(float d) {
        moveDistance = d;
    }

    public void setMoveIndexLen(int n) {
        moveIndexLen = Math.max(1, n);
        index = Math.min(index, moveIndexLen - 1);
    }

    public void run() {
        float target = -index * moveDistance;
        // Each call closes a quarter of the gap and snaps within 1 unit, e.g. toward −400: −100,
        // then −175, then −231.25.
        moveX += (target - moveX) / 4;
        if (Math.abs(target - moveX) < 1) moveX = target;
    }
}
