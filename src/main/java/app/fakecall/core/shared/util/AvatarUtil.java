/*
 * Picks a random position in CallDataUtil.avatarResIds, from 0 to its length minus 1.
 */
package app.fakecall.core.shared.util;

import java.util.Random;

public class AvatarUtil {

    public static int randomIndex() {
        return new Random().nextInt(CallDataUtil.avatarResIds.length);
    }
}
