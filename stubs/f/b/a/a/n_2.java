// Stand-in for the utility library's size converter: dp to px.
package f.b.a.a;

public class n_2 {
    public static int a(float dp) { return (int) (dp * a.app().getResources().getDisplayMetrics().density + 0.5f); }
}
