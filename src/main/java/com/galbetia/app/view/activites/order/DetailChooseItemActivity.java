/*
 * Screen showing the buy-now dialog layout; it binds views with ButterKnife in bindView and
 * releases them in unBindView, with no other logic.
 */
package com.galbetia.app.view.activites.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galbetia.app.R;

import me.privifen.devlibraries.view.activity.BaseActivityWithNoTitleLib;

public class DetailChooseItemActivity extends BaseActivityWithNoTitleLib {

    private Unbinder unbinder;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, DetailChooseItemActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void bindView(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected int initResId() {
        return R.layout.detail_buy_now_dialog;
    }

    @Override
    protected void unBindView() {
        // The null check keeps unBindView from failing when bindView has not set the unbinder.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
