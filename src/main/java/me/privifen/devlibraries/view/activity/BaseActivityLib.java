/*
 * Base activity that gives subclasses feedback helpers: snackbars, toasts, alert dialogs, one
 * tracked progress dialog, and a LoadingView and a FlashTip that are created on first use.
 * onCreate restyles the status bar only when a global flag is set. The dialog field holds the
 * progress dialog from the latest showDialog call, and dismissDialog acts on that one.
 */
package me.privifen.devlibraries.view.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import me.privifen.devlibraries.R;
import me.privifen.devlibraries.view.ActivityUtils;
import me.privifen.devlibraries.view.FlashTip;
import me.privifen.devlibraries.view.utils.ConfigConstants;
import me.privifen.devlibraries.view.utils.StatusBarUtil;
import me.privifen.devlibraries.view.viewcomponent.LoadingView;

public class BaseActivityLib extends AppCompatActivity
{
    private ProgressDialog dialog;
    private LoadingView loadingView;
    private FlashTip flashTip;

    /*
    * show Snackbar
    * */
    public void showMessage(View view,String message)
    {
        Snackbar.make(view,message,Snackbar.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate has set up the window, and only when the shared flag is set.
        if(ConfigConstants.isStatusBarDark)
        {
            StatusBarUtil.setLightStatusBar(this);
        }
    }

    /**
     ************************************ ProgressDailog用于模态 **************************************
     */
    public ProgressDialog showDialog(String message,
                                     DialogInterface.OnCancelListener onCancelListener) {
        // Hides the soft keyboard first so it does not stay over the modal dialog.
        ActivityUtils.hideKeyboard(this);
        // Indeterminate and cancelable, so the back key cancels it and invokes onCancelListener.
        // A dialog from an earlier call is closed first, as the field keeps only the new one.
        dismissDialog();
        dialog = ProgressDialog.show(this, null, message, true, true,
                onCancelListener);
        return dialog;
    }

    public ProgressDialog showDialog(DialogInterface.OnCancelListener onCancelListener) {
        // Delegates to the message overload with the default loading text, so the keyboard is
        // hidden here too.
        dialog = showDialog(getString(R.string.loading_refresh), onCancelListener);
        return dialog;
    }

    public ProgressDialog showDialog() {
        // Unlike the other overloads, this one does not hide the keyboard and sets no cancel
        // listener.
        dismissDialog();
        dialog = ProgressDialog.show(this, null,
                getString(R.string.loading_refresh), true, true);
        return dialog;
    }

    public void dismissDialog() {
        // Does nothing before the first showDialog call.
        if (dialog != null)
            dialog.dismiss();
    }

    @Override
    protected void onDestroy()
    {
        // A progress dialog still showing closes with the activity, so its window does not leak.
        dismissDialog();
        super.onDestroy();
    }

    /**
     ************************************ 用于Activity中LoadingView的显式 **************************************
     */
    public LoadingView getLoadingView()
    {
        if(loadingView == null)
        {
            // Created on first request and then reused for the rest of the activity's life.
            loadingView = new LoadingView(this);
        }
        return loadingView;
    }

    /**
     ************************************ 用于Activity中FlashTip的显式 **************************************
     */
    public FlashTip getFlashTip()
    {
        if(flashTip == null)
        {
            // Same lazy pattern: one FlashTip per activity, attached to this activity's content
            // view.
            flashTip = new FlashTip(this);
        }
        return flashTip;
    }

    /**
     ************************************ 用于AlertDialog 的显式 **************************************
     */
    public void showMessage(final String message)
    {
        // With a null listener, the OK button just closes the dialog.
        showMessage(message,null);
    }
    public void showToast(String message)
    {
        Toast.makeText(this,message, Toast.LENGTH_SHORT).show();
    }
    public void showMessage(final String message, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.btn_ok), listener);
        builder.show();
    }

    public void showMessageWithDissmissFinish(final String message, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.btn_ok), listener);
        // The builder's setOnDismissListener exists only from API 17, so on older devices the
        // activity is not finished when this dialog closes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Any dismissal finishes the activity, whether it comes from the OK button or
                    // the back key.
                    finish();
                }
            });
        builder.show();
    }
}
