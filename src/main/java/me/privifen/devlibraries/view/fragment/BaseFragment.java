/*
 * Hosts a subclass's content inside a shared layout that has a hidden toolbar and a container
 * frame, and gives it dialog, snackbar and loading-view helpers. onCreateView always runs in the
 * same order: the subclass configures the activity's support action bar, then its content is
 * inflated and bound, then initOnCreate runs. showView and showEmptyView swap what the frame
 * shows, and each one clears the frame first. The progress-dialog helpers store the dialog they
 * open in one field, so that dismissDialog can close it later.
 */
package me.privifen.devlibraries.view.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import me.privifen.devlibraries.R;
import me.privifen.devlibraries.view.ActivityUtils;
import me.privifen.devlibraries.view.viewcomponent.LoadingView;

public abstract class BaseFragment extends Fragment implements FragmentTabFocusedListener
{
    private Toolbar toolbar;

    private FrameLayout framelayout;
    private View view;
    private ProgressDialog dialog;
    private LoadingView loadingView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        // The root is also kept in a field that getView returns.
        view = inflater.inflate(R.layout.layout_activity_withtitle, container, false);

        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        // The toolbar from the shared layout stays hidden. Titles go through the activity's
        // support action bar, in initToolBar and setTitle.
        toolbar.setVisibility(View.GONE);
        framelayout = (FrameLayout) view.findViewById(R.id.view_container);

        // The cast means the host activity must be an AppCompatActivity.
        initToolBar(((AppCompatActivity) getActivity()).getSupportActionBar());


        // Content is bound before initOnCreate runs, so the subclass's setup code can already use
        // the views that bindView found.
        showView();

        initOnCreate(savedInstanceState);

        return view;
    }

    protected void showEmptyView(@LayoutRes int empptyLayoutRes)
    {

        framelayout.removeAllViews();
        // With a null parent, the root's layout_* attributes are not applied. The FrameLayout's
        // default layout params are used when the view is added.
        View view = LayoutInflater.from(getContext()).inflate(empptyLayoutRes, null);
        framelayout.addView(view);
    }


    /**
     * The click listener is set on the empty layout's root view, so a tap anywhere on it triggers
     * the callback.
     */
    protected void showEmptyView(@LayoutRes int emptyLayoutRes, View.OnClickListener onClickListener)
    {
        framelayout.removeAllViews();
        View view = LayoutInflater.from(getContext()).inflate(emptyLayoutRes, null);
        view.setOnClickListener(onClickListener);
        framelayout.addView(view);
    }


    protected abstract void initOnCreate(Bundle savedInstanceState);


    protected abstract void initToolBar(ActionBar actionBar);

    /**
     * Each call inflates initResId() again and passes the new views to bindView. That lets this
     * method restore the real content after showEmptyView replaced it.
     */
    public void showView()
    {
        framelayout.removeAllViews();
        View view = LayoutInflater.from(getContext()).inflate(initResId(), null);

        bindView(view);

        framelayout.addView(view);

    }

    protected abstract boolean needShowView();

    protected abstract int initResId();

    protected abstract void bindView(View view);

    public void showMessage(View view, String msg)
    {
        Snackbar.make(view, msg, Snackbar.LENGTH_LONG).show();
    }

    public void setTitle(String title)
    {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(title);
    }


    /**
     * unBindView runs when the fragment itself is destroyed, not when its view is torn down.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        unBindView();
    }

    protected abstract void unBindView();

    /**
     * Returns the root stored in onCreateView instead of the framework's view, so it is null
     * before the first onCreateView.
     */
    public View getView()
    {
        return view;
    }

    /**
     * Hides the soft keyboard, then opens an indeterminate dialog that the user can cancel. Only
     * the most recently opened dialog is kept for dismissDialog.
     */
    public ProgressDialog showDialog(String msg, DialogInterface.OnCancelListener listener)
    {

        ActivityUtils.hideKeyboard(getActivity());
        dialog = ProgressDialog.show(getActivity(), null, msg, true, true, listener);
        return dialog;
    }

    public ProgressDialog showDialog(DialogInterface.OnCancelListener listener)
    {

        dialog = showDialog(getString(R.string.loading_refresh), listener);
        return dialog;

    }

    public ProgressDialog showDialog()
    {
        dialog = showDialog(getString(R.string.loading_refresh), null);
        return dialog;
    }

    public void dismissDialog()
    {
        // The field is null until the first showDialog. It is not cleared after dismiss, so later
        // calls reach the same dialog again.
        if (dialog != null)
        {
            dialog.dismiss();
        }

    }

    public void showMessage(String msg)
    {
        // A one-button alert whose confirm button only closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(msg);
        builder.setPositiveButton(getString(R.string.btn_comfirm), null);
        builder.show();
    }


    public LoadingView getLoadingView()
    {
        // Created on first use and reused on every later call.
        if (loadingView == null)
        {
            loadingView = new LoadingView(getActivity());
        }
        return loadingView;
    }
}
