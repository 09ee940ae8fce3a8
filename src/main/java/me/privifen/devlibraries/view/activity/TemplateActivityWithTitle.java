/*
 * Empty activity on the titled base: it gives a launch intent and no-op hooks, and initResId
 * returns 0.
 */
package me.privifen.devlibraries.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;

/**
 * Template Activity
 * copy and create a new class,implements default Method.
 *
 * 1.bindView()
 * 2.initOnCreate()
 * 3.unBindView()
 */

public class TemplateActivityWithTitle extends BaseActivityWithTitleLib{

    /**
     * Builds an explicit Intent for this activity; callers add extras and start it.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, TemplateActivityWithTitle.class);
    }

    /**
     * Returns 0 here; real screens copied from this template supply their own value.
     */
    @Override
    protected int initResId() {
        return 0;
    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void bindView(View view) {

    }

    @Override
    protected void unBindView() {

    }

    @Override
    protected void initToolBar(ActionBar actionBar) {

    }


}
