// Stand-in for the swipe-list library's swipe menu: the items on one side of a row.
package f.r.a;

import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;

public class j_2 {
    public final List<SwipeMenuItem> items = new ArrayList<>();

    public void a(SwipeMenuItem item) { items.add(item); }
}
