// Stand-in for the swipe-list library's menu bridge: which menu and which item of it was run.
package f.r.a;

public class i_2 {
    private final int direction;
    private final int position;

    public i_2(int direction, int position) { this.direction = direction; this.position = position; }

    /** -1 for the right menu, 1 for the left menu. */
    public int a() { return direction; }

    /** The item's index in its menu. */
    public int b() { return position; }
}
