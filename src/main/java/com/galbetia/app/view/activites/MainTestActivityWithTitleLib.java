/*
 * Demo screen built on the title-bar base activity that shows an options menu and implements the
 * user-info view. It reports load results and errors through showMessage. The presenter field is
 * filled from outside by the members injector, and ButterKnife bindings are made in bindView and
 * released in unBindView.
 */
package com.galbetia.app.view.activites;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galbetia.app.R;
import com.galbetia.app.view.activites.base.acitivty.BaseActivityWithTitleWrapper;

import javax.inject.Inject;

public class MainTestActivityWithTitleLib extends BaseActivityWithTitleWrapper implements GetUserInfo.View  {
	/**
	 * Package-private so the members injector in this package can assign it, and null until
	 * injection runs.
	 */
	@Inject
	GetUserInfoPresenter presenter;
	private Unbinder unbinder;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Items 1 and 2 show a toast and count as handled; any other id goes to the superclass and
		// its answer is returned.
		boolean handled = true;
		switch (item.getItemId()) {
			case R.id.item_1:
				Toast.makeText(this, "1111", Toast.LENGTH_LONG).show();
				break;
			case R.id.item_2:
				Toast.makeText(this, "2222", Toast.LENGTH_LONG).show();
				break;
			default:
				handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}

	@Override
	protected void initToolBar(ActionBar toolbar) {
		toolbar.setTitle("Demo Cellar");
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
		return 0;
	}

	@Override
	protected void unBindView() {
		// Has no null check, unlike TestItemActivity, and unbinder is set only in bindView, so
		// this must run after that.
		unbinder.unbind();
	}

	@Override
	public void onLoaded(String loadSuccess) {
		showMessage(getView(), loadSuccess);
	}

	@Override
	public void onFailed(String errorMsg) {
		showMessage(getView(), errorMsg);
	}
}
