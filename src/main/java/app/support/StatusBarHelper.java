/*
 * Returns the status bar height, looking first in the in-memory cache, then in preferences, and
 * only then measuring and storing it in both.
 */
package app.support;

import base.AppContext;
import base.MemoryCache;
import util.DensityUtils;

public class StatusBarHelper {

    public static int getStatusBarHeight() {
        int height;
        Object obj = MemoryCache.getInstance().get("StatusHeight");
        if (obj == null) {
            height = PreferenceHelper.getIntPref(AppContext.getContext(), "StatusHeight");
            // Zero doubles as "not stored", since getIntPref returns 0 for a missing key.
            if (height == 0) {
                height = DensityUtils.getStatusBarHeight(AppContext.getContext());
                PreferenceHelper.putIntPref(AppContext.getContext(), "StatusHeight", height);
            }
            MemoryCache.getInstance().put("StatusHeight", height);
        } else {
            // The cached value is the Integer put earlier, unboxed by this cast.
            height = (int) obj;
        }
        return height;
    }

}
