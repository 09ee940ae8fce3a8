package me.privifen.devlibraries.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ActivityUtils
{
    // 隐藏软键盘
    public static void hideKeyboard(Activity activity)
    {
        // The focused view owns the keyboard; without one the window's decor view is used, which
        // hides a keyboard that is open for the same window.
        View view = activity.getCurrentFocus();
        if (view == null)
        {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
