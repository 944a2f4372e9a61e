// Stand-in for Audience Network's AdOptionsView (an empty view).
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {
    public AdOptionsView(Context context, NativeAdBase ad, NativeAdLayout layout) {
        super(context);
    }

    public void setSingleIcon(boolean singleIcon) {
    }

    public void setIconColor(int color) {
    }
}
