package ads.facebook;

import android.content.Context;

public final class ViewUtils {
    /**
     * Pixels for dp on this screen; callers cast the result to int.
     */
    public static float dpToPx(int dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
