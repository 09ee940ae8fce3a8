/*
 * Maps each of four pager constants to a layout resource id, which callers read back through
 * getLayoutResId.
 */
package com.galbetia.app.view.activites.guide;

import com.galbetia.app.R;

public enum  ColorPagerEnum {
    First(R.layout.view_first),
    Second(R.layout.view_second),
    BLUE(R.layout.view_third),
    WHITE(R.layout.view_white);

    private int layoutResId;

    ColorPagerEnum(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public int getLayoutResId() { return layoutResId; }

}
