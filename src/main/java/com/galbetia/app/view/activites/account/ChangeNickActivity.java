/*
 * Nickname editor. The screen opens with the current nickname taken from the Intent extra. Saving
 * publishes the edited name on the default EventBus as a ChangeNickNameEvent and then closes the
 * screen. Callers start it through actionStart, which writes the nickName extra this screen reads.
 */
package com.galbetia.app.view.activites.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galbetia.app.R;
import com.galbetia.app.view.activites.base.acitivty.BaseActivityWithTitleWrapper;
import com.galbetia.app.view.event.ChangeNickNameEvent;

import org.greenrobot.eventbus.EventBus;

public class ChangeNickActivity extends BaseActivityWithTitleWrapper {

  @BindView(R.id.nickEdit) EditText nickEdit;
  @BindView(R.id.saveNickBtn) Button saveNickBtn;
  private Unbinder unbinder;

  @Override protected int initResId() {
    return R.layout.layout_activity_change_nick;
  }

  @Override protected void initToolBar(ActionBar toolbar) {

  }

  @Override protected void initOnCreate(Bundle savedInstanceState) {
    // Prefilled from the extra written by actionStart, then focused so the user can start editing
    // at once.
    nickEdit.setText(getIntent().getExtras().getString("nickName"));
    nickEdit.requestFocus();
  }

  @Override protected void bindView(View view) {
    unbinder = ButterKnife.bind(this, view);
  }

  @Override protected void unBindView() {
    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  public static void actionStart(Context context, String nickName) {
    Intent intent = new Intent(context, ChangeNickActivity.class);
    intent.putExtra("nickName", nickName);
    context.startActivity(intent);
  }

  @OnClick(R.id.saveNickBtn) public void onClick() {
    // replaceAll with a single-space pattern removes every ordinary space but leaves tabs and
    // other whitespace; for example " a b c " becomes "abc" and "   " becomes "".
    String nickName = nickEdit.getText().toString().replaceAll(" ", "");
    // An empty result, such as an entry made only of spaces, leaves the screen open and posts
    // nothing.
    if(!nickName.equals("")) {
      ChangeNickNameEvent changeNickNameEvent = new ChangeNickNameEvent();
      changeNickNameEvent.nickName = nickName;
      EventBus.getDefault().post(changeNickNameEvent);
      finish();
    }
  }
}
