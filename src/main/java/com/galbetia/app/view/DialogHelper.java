/*
 * Wraps one progress dialog built at construction, which callers then show and dismiss; a touch
 * outside it does not cancel it.
 */
package com.galbetia.app.view;

import android.app.ProgressDialog;
import android.content.Context;

import com.galbetia.app.R;

public class DialogHelper {
    private ProgressDialog mDialog;

    /**
     * Uses the app's loading string resource as the message, then defers to the two-argument
     * constructor.
     */
    public DialogHelper(Context context) {
        this(context, context.getString(R.string.Dialog_loading));
    }

    public DialogHelper(Context context, String message) {
        mDialog = new ProgressDialog(context);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setMessage(message);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
