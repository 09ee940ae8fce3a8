/*
 * Screen on BaseActivityWithTitleWrapper that inflates the login layout, binds ButterKnife views
 * to it and releases them on unbind; its toolbar and create hooks do nothing.
 */
package com.galbetia.app.view.activites.entry;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galbetia.app.R;
import com.galbetia.app.view.activites.base.acitivty.BaseActivityWithTitleWrapper;

public class TemplateActivityWithTitle extends BaseActivityWithTitleWrapper {
    private Unbinder unbinder;
    /**
     * Opens the screen with a plain explicit intent and no extras.
     */
    public static void actionStart(Context context)
    {
        Intent intent = new Intent(context,TemplateActivityWithTitle.class);
        context.startActivity(intent);
    }

    @Override
    protected void initToolBar(ActionBar toolbar) {
    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {
    }

    @Override
    protected void bindView(View view) {
        // The Unbinder is kept so that unBindView releases exactly these bindings.
        unbinder = ButterKnife.bind(this, view);

    }

    @Override
    protected int initResId() {
        return R.layout.layout_activity_login;
    }

    @Override
    protected void unBindView() {

        // The null check covers unBindView running when bindView never bound anything.
        if (unbinder !=null)unbinder.unbind();
    }
}
