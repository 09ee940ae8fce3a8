/*
 * Minimal screen on the base title wrapper: it shows layout_restaurant_list, binds its views with
 * ButterKnife when the base class hands over the root view, and releases them in unBindView.
 */
package com.galbetia.app.view.activites.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galbetia.app.R;
import com.galbetia.app.view.activites.base.acitivty.BaseActivityWithTitleWrapper;

public class TemplateActivity extends BaseActivityWithTitleWrapper {

    private Unbinder unbinder;
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, TemplateActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initToolBar(ActionBar toolbar) {

    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void bindView(View rootView) {
        // unBindView needs this unbinder; if unBindView ran before bindView, unbinder would still
        // be null.
        unbinder = ButterKnife.bind(this, rootView);
    }

    @Override
    protected int initResId() {
        return R.layout.layout_restaurant_list;
    }

    @Override
    protected void unBindView() {
        unbinder.unbind();
    }
}
