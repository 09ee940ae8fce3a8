/*
 * Screen built on the title-bar base activity that uses the coupon layout and binds its views with
 * ButterKnife. Its toolbar and creation hooks are empty, and actionStart launches it.
 */
package com.galbetia.app.view.activites;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galbetia.app.R;
import com.galbetia.app.view.activites.base.acitivty.BaseActivityWithTitleWrapper;

public class TestItemActivity extends BaseActivityWithTitleWrapper {
	private Unbinder unbinder;

	@Override
	protected void initToolBar(ActionBar toolbar) {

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
		return R.layout.activity_coupon;
	}

	@Override
	protected void unBindView() {
		// Covers unBindView running when bindView never set the binder.
		if (unbinder != null) {
			unbinder.unbind();
		}
	}


	public static void actionStart(Context context) {
		// Explicit intent to this class with no extras, started from the given context.
		Intent intent = new Intent(context, TestItemActivity.class);
		context.startActivity(intent);
	}
}
