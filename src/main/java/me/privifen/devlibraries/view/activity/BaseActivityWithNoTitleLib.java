/*
 * Base activity without a toolbar. It sets a fixed container layout, inflates the subclass layout
 * from initResId, passes it to bindView and then adds it to the frame, all before initOnCreate
 * runs.
 */
package me.privifen.devlibraries.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import me.privifen.devlibraries.R;

abstract public class BaseActivityWithNoTitleLib extends BaseActivityLib {

    private FrameLayout framelayout;
    private View view;
    protected abstract void bindView(View view);
    protected abstract void initOnCreate(Bundle savedInstanceState);
    protected abstract int initResId();
    protected abstract void unBindView();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_withnotitle);
        framelayout = (FrameLayout)findViewById(R.id.view_container);
        initCusView();
        initOnCreate(savedInstanceState);
    }

    private void initCusView()
    {
       // Inflated without a parent, so the root's layout_ attributes from XML are not used and
       // addView applies the frame's default layout params.
       view = LayoutInflater.from(this).inflate(this.initResId(),null);
       bindView(view);
       framelayout.addView(view);
    }
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        unBindView();
    }
    protected View getView()
    {
        return view;
    }
}
