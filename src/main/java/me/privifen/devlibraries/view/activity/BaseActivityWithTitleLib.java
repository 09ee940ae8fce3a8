/*
 * Base activity with a toolbar whose title is shown in a separate toolbar_title TextView. The
 * subclass supplies the content layout through initResId, which is inflated, bound and added to
 * the view_container frame. onCreate runs its steps in a fixed order: toolbar setup, content view,
 * initToolBar, initOnCreate, then it clears the action bar title again.
 */
package me.privifen.devlibraries.view.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import me.privifen.devlibraries.R;

abstract public class BaseActivityWithTitleLib extends BaseActivityLib {
    private FrameLayout framelayout;
    private View view;
    protected LayoutInflater mInflater;
    protected abstract void bindView(View view);
    protected abstract void initOnCreate(Bundle savedInstanceState);
    protected abstract int initResId();
    protected abstract void unBindView();
    private Toolbar toolbar;
    protected abstract void initToolBar(ActionBar actionBar);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_withtitle);
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        framelayout = (FrameLayout)findViewById(R.id.view_container);
        setSupportActionBar(toolbar);
        toolbar.setTitle("");
        // When the back button is enabled, the library's own back icon replaces the default up
        // arrow.
        if(needBackButton())
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationIcon(R.drawable.icon_back);
        }
        String title = getTitle().toString();
        TextView textview = (TextView)findViewById(R.id.toolbar_title);
        textview.setText(title);
        // Content is bound before initToolBar and initOnCreate, so both can use getView and the
        // views set up in bindView.
        initCusView();
        initToolBar(getSupportActionBar());
        initOnCreate(savedInstanceState);
        if(getSupportActionBar() != null)
            getSupportActionBar().setTitle("");
    }

    public void setCurrentTitle(String title)
    {
        TextView textview = (TextView)findViewById(R.id.toolbar_title);
        textview.setText(title);
    }
    protected boolean needBackButton()
    {
        return true;
    }
    protected void initCusView()
    {
        // A screen whose layout id is 0 has no content of its own: an empty frame stands in.
        view = this.initResId() == 0 ? new FrameLayout(this) : LayoutInflater.from(this).inflate(this.initResId(),null);
        // mInflater is set just before bindView, so it is ready inside bindView but still null
        // until initCusView runs.
        mInflater = LayoutInflater.from(this);
        bindView(view);
        framelayout.addView(view);
    }
    public FrameLayout getFramelayout()
    {
        return framelayout;
    }

    @Override
    public boolean onSupportNavigateUp()
    {
        if (needBackButton())
        {
            onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unBindView();
    }

    protected View getView()
    {
        return view;
    }
}
