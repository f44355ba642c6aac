// Stand-in for the utility library's time formatter.
package f.b.a.a;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class q {
    public static String b(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
