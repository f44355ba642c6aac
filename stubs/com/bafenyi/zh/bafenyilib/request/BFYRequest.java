// Stand-in for the maker's SDK server requests: there is no server here, so each request reports failure.
package com.bafenyi.zh.bafenyilib.request;

import java.util.List;

public class BFYRequest {

    public interface MoreAppPicCallback { void a(boolean success, List<String> pics); }

    public static void getMoreAppPic(MoreAppPicCallback callback) { callback.a(false, null); }
}
