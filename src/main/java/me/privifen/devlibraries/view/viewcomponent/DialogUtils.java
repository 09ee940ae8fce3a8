/*
 * Declares a static method that takes an activity and a message for a loading dialog.
 */
package me.privifen.devlibraries.view.viewcomponent;

import android.app.Activity;

public class DialogUtils {
    public static void showLoadingDialog(Activity activity, String message){
    }
}
