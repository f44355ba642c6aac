/*
 * Sample caller data, namely number prefixes, names, nicknames and avatar images, plus a helper
 * that collapses a doubled address.
 */
package app.fakecall.core.shared.util;

import com.wellato.jtub.v45iy.R;

public class CallDataUtil {

    public static final String[] phonePrefixes = {
            "130", "131", "132", "133", "135", "136", "137", "138", "139", "150",
            "151", "152", "155", "156", "158", "159", "176", "177", "186", "188", "189"};

    public static final String[] names = {
            "张伟", "王芳", "李娜", "刘洋", "陈静", "杨磊", "赵敏", "黄强", "周杰", "吴婷",
            "徐明", "孙丽", "马超", "朱琳", "胡斌", "郭丹", "林峰", "何雪", "高飞", "罗琪"};

    public static final String[] nicknames = {
            "阳光男孩", "小确幸", "追风少年", "安静的猫", "快乐每一天", "浅笑安然", "老王", "一路向北",
            "星河滚烫", "柠檬不酸", "晚风", "奔跑的蜗牛", "南城旧梦", "半夏", "知足常乐", "向日葵",
            "小鹿乱撞", "风轻云淡", "Lucky", "木子"};

    /**
     * Order matters: FromCallModule's headIcon and AvatarUtil.randomIndex are positions in this
     * array.
     */
    public static final int[] avatarResIds = {
            R.mipmap.ic_avatar_0, R.mipmap.ic_avatar_1, R.mipmap.ic_avatar_2,
            R.mipmap.ic_avatar_3, R.mipmap.ic_avatar_4, R.mipmap.ic_avatar_5};

    /** "北京北京" -> "北京"; any other address as given. */
    public static String formatAddress(String address) {
        // Splits at length / 2, so abab gives ab, while an odd length such as abc compares a with
        // bc and comes back unchanged.
        int half = address.length() / 2;
        return address.substring(0, half).equals(address.substring(half)) ? address.substring(0, half) : address;
    }
}
