/*
 * Screen where the user types receipt text and hands it back to the caller: ActionStart opens it
 * for a result, and onClick returns the trimmed text under the "content" extra with RESULT_OK,
 * then closes.
 */
package com.galbetia.app.view.activites.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galbetia.app.R;
import com.galbetia.app.view.activites.base.acitivty.BaseActivityWithTitleWrapper;
import com.galbetia.app.view.di.components.DaggerUserComponent;
import com.galbetia.app.view.di.modules.UserModule;

import javax.inject.Inject;

import me.privifen.domain.repostitory.UserRepository;

public class AddRecepitActivity extends BaseActivityWithTitleWrapper {
    @BindView(R.id.edit_receipt_contents)
    EditText editReceiptContents;
    private Unbinder unbinder;
    @Inject
    UserRepository repository;

    /**
     * The context must be an Activity, since it is cast in order to start for a result; the caller
     * receives request code 101 in its onActivityResult.
     */
    public static void ActionStart(Context context) {
        Intent intent = new Intent(context, AddRecepitActivity.class);
        ((Activity) context).startActivityForResult(intent, 101);
    }

    @Override
    protected void initToolBar(ActionBar toolbar) {
        // Dagger injection is done here, so repository stays null until initToolBar has run.
        DaggerUserComponent.builder().userModule(new UserModule()).
                applicationComponent(getApplicationComponent()).build().inject(this);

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
        return R.layout.layout_add_recepit;
    }

    @Override
    protected void unBindView() {
        unbinder.unbind();
    }

    @OnClick(R.id.btn_edit)
    public void onClick() {
        String content = editReceiptContents.getText().toString().trim();
        // Text made only of spaces trims to empty, is rejected with a message, and leaves the
        // screen open.
        if (content.equals("")) {
            showMessage("请输入发票内容");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("content",content);
        setResult(RESULT_OK, intent);
        finish();
    }
}
