// Stand-in for the swipe-list library's menu bridge: which menu was run.
package f.r.a;

public class i_2 {
    private final int direction;

    public i_2(int direction) { this.direction = direction; }

    /** -1 for the right menu, 1 for the left menu. */
    public int a() { return direction; }
}
