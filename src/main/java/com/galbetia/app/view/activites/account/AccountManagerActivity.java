/*
 * Shows the signed-in user's nickname and avatar, and sends each row tap to its own screen or
 * presenter call. After injection, the presenter gets this screen as its view, and the screen
 * joins the EventBus for as long as it exists. An avatar change goes from the system picker
 * through onActivityResult and a cache copy to presenter.uploadFile. A nickname change arrives as
 * a ChangeNickNameEvent and becomes a changeUserInfo request. After a successful change, the
 * screen broadcasts ChangeInfoSuccessEvent and asks the presenter for the user info again.
 */
package com.galbetia.app.view.activites.account;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.TextView;

import com.galbetia.app.R;
import com.galbetia.app.view.activites.account.address.ChooseAddrActivity;
import com.galbetia.app.view.activites.account.login.LoginActivity;
import com.galbetia.app.view.activites.base.acitivty.BaseActivityWithTitleWrapper;
import com.galbetia.app.view.di.components.DaggerUserComponent;
import com.galbetia.app.view.di.modules.UserModule;
import com.galbetia.app.view.event.ChangeInfoSuccessEvent;
import com.galbetia.app.view.event.ChangeNickNameEvent;
import com.galbetia.app.view.fragments.me.Me;
import com.galbetia.app.view.fragments.me.MePresenter;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

import me.privifen.domain.domain.entity.ShareResponse;
import me.privifen.domain.domain.entity.user.UserResponse;
import me.privifen.domain.domain.request.user.ChangeInfoRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 账户管理：头像、昵称、收货地址、账户安全、系统设置和退出登录
 */
public class AccountManagerActivity extends BaseActivityWithTitleWrapper implements Me.View, View.OnClickListener {

    /**
     * Lets onActivityResult tell the image picker's answer apart from any other result.
     */
    private static final int REQUEST_PICK_IMAGE = 1;

    /**
     * Assigned by DaggerUserComponent in initOnCreate and null before that, so no handler that
     * uses it may run earlier.
     */
    @Inject
    MePresenter presenter;

    /**
     * Both views are found in bindView; onHasLogin writes to them.
     */
    private CircleImageView avatarImage;
    private TextView nicknameText;

    /**
     * The profile travels as a Serializable extra under the key "userResponse".
     */
    public static void actionStart(Context context, UserResponse userResponse) {
        Intent intent = new Intent(context, AccountManagerActivity.class);
        intent.putExtra("userResponse", userResponse);
        context.startActivity(intent);
    }

    @Override
    protected void initToolBar(ActionBar toolbar) {

    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {
        // Injection has to come first because the next line calls setView on the injected
        // presenter.
        DaggerUserComponent.builder().userModule(new UserModule())
                .applicationComponent(getApplicationComponent()).build().inject(this);
        presenter.setView(this);
        // Paired with the unregister in onDestroy, so ChangeNickNameEvent reaches this screen only
        // while it is alive.
        EventBus.getDefault().register(this);
        UserResponse userResponse = (UserResponse) getIntent().getSerializableExtra("userResponse");
        // Both checks guard the getData() calls inside onHasLogin; without the extra, the rows
        // keep their layout defaults. onHasLogin writes nicknameText, so bindView must already
        // have run.
        if (userResponse != null && userResponse.getData() != null) {
            onHasLogin(userResponse);
        }
    }

    @Override
    protected void bindView(View view) {
        avatarImage = (CircleImageView) view.findViewById(R.id.img_avatar);
        nicknameText = (TextView) view.findViewById(R.id.text_nickname);
        // The five rows and the logout button share onClick, which dispatches on the view id.
        view.findViewById(R.id.layout_avatar).setOnClickListener(this);
        view.findViewById(R.id.layout_nickname).setOnClickListener(this);
        view.findViewById(R.id.layout_address).setOnClickListener(this);
        view.findViewById(R.id.layout_account).setOnClickListener(this);
        view.findViewById(R.id.layout_setting).setOnClickListener(this);
        view.findViewById(R.id.btn_logout).setOnClickListener(this);
    }

    @Override
    protected int initResId() {
        return R.layout.activity_account_manager;
    }

    @Override
    protected void unBindView() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_avatar: {
                // Any app that offers images can answer this request; its answer comes back to
                // onActivityResult under REQUEST_PICK_IMAGE.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_PICK_IMAGE);
                break;
            }
            case R.id.layout_nickname:
                // The nickname currently shown becomes the edit screen's starting value; an edited
                // name reaches this screen as a ChangeNickNameEvent.
                ChangeNickActivity.actionStart(this, nicknameText.getText().toString());
                break;
            case R.id.layout_address:
                ChooseAddrActivity.actionStart(this, ChooseAddrActivity.MANAGE_MODE);
                break;
            case R.id.layout_account:
                AccountManagerIdActivity.actionStart(this);
                break;
            case R.id.layout_setting:
                SystemSettingActivity.actionStart(this);
                break;
            case R.id.btn_logout:
                // When the presenter reports logout through onLoginOut, this screen finishes.
                presenter.requestLoginOut();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick gives a non-OK result or no Uri, and both are ignored; only a picked
        // Uri that copies successfully is uploaded.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            String path = copyToCache(data.getData());
            if (path != null) {
                presenter.uploadFile(path);
            }
        }
    }

    /**
     * The picked picture may live behind a content Uri, so it is copied to a local file for the
     * upload. Returns null when it cannot be read.
     */
    private String copyToCache(Uri uri) {
        // Every pick is written to the same name, so each one overwrites the previous copy in the
        // cache directory.
        File file = new File(getCacheDir(), "avatar.jpg");
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(file);
            // Copies in 8192-byte chunks. read returns -1 at end of stream, and only len bytes are
            // written each time, so a short last chunk adds no stale bytes. For example, a
            // 20000-byte image is written as 8192, 8192 and 3616 bytes.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.close();
            in.close();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            showMessage("读取图片失败");
            return null;
        }
    }

    @Subscribe
    public void onEvent(ChangeNickNameEvent event) {
        ChangeInfoRequest request = new ChangeInfoRequest();
        // Only the username is set, so the request carries just the new nickname.
        request.setUsername(event.nickName);
        presenter.changeUserInfo(request);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoginOut() {
        // The presenter posts the logged-out event itself.
        finish();
    }

    @Override
    public void onHasLogin(UserResponse userResponse) {
        // Assumes getData() is non-null; the intent path checks this before calling. When the
        // profile has no avatar URL, the current image is left as it is.
        nicknameText.setText(userResponse.getData().getUsername());
        if (userResponse.getData().getAvatar() != null) {
            ImageLoader.getInstance().displayImage(userResponse.getData().getAvatar(), avatarImage);
        }
    }

    @Override
    public void goToLogin() {
        LoginActivity.actionStart(this);
    }

    @Override
    public void goToAccountManager() {

    }

    @Override
    public void changeSucess() {
        // MeFragment reloads its header on this event; this screen reloads its own rows.
        EventBus.getDefault().post(new ChangeInfoSuccessEvent());
        presenter.getUserInfo();
    }

    @Override
    public void changeFailed() {
        showToast("修改失败");
    }

    @Override
    public void onGetChannel(String channel) {

    }

    @Override
    public void onShareInfoGet(ShareResponse shareResponse) {

    }
}
