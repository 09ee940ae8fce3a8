/*
 * Lays a loading layout over the activity's content area and removes it again. The isShowing flag
 * keeps it from being added twice. The timed show schedules its own dismiss through
 * pendingDismiss. dismiss cancels that timer before removing the view.
 */
package me.privifen.devlibraries.view.viewcomponent;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import me.privifen.devlibraries.R;

public class LoadingView {
    private ViewGroup contentView;
    private View view;
    private Activity activity;
    private boolean isShowing = false;
    private Runnable pendingDismiss;

    public LoadingView(Activity activity) {
        this.activity = activity;
        init();
    }

    private void init() {
        // Adding to the content container puts the overlay above the activity's views as their
        // last child.
        contentView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        view = LayoutInflater.from(activity).inflate(R.layout.layout_loading_view, null);
        // An empty click listener makes the overlay clickable, so taps on it are consumed instead
        // of reaching the views beneath.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    public void show() {
        this.show(false);
    }

    /**
     * isEmpty only hides the background view. If the overlay is already showing, a call just
     * switches the background and starts no new timer.
     */
    public void show(boolean isEmpty) {
        View view_bg = view.findViewById(R.id.view_bg);
        if (isEmpty) {
            view_bg.setVisibility(View.GONE);
        } else {
            view_bg.setVisibility(View.VISIBLE);
        }
        if (!isShowing) {
            isShowing = true;
            if (view.getParent() == null)
                contentView.addView(view);
            // This form closes itself after 500 ms unless dismiss comes first; use showForever for
            // an overlay that stays until dismiss.
            contentView.postDelayed(pendingDismiss = new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            },500);
        }
    }
    /**
     * Schedules no timer. If a timed show is already running, its earlier timer still closes this
     * overlay.
     */
    public void showForever(){
        if (!isShowing) {
            isShowing = true;
            if (view.getParent() == null)
                contentView.addView(view);
        }
    }
    public void dismiss() {
        // Cancelling first keeps a timer from an earlier timed show from closing a later showing.
        contentView.removeCallbacks(pendingDismiss);
        if (isShowing) {
            isShowing = false;
            if (view.getParent() != null)
                contentView.removeView(view);
        }
    }
}
