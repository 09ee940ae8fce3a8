/*
 * Drives phone-number login with an SMS verification code, plus a WeChat login option, and acts as
 * the view that LoginPresenter reports back to. initOnCreate injects the presenter and registers
 * this activity with it, and bindView wires the layout fields, so both must run before any click
 * reaches onClick. Clicks are checked locally and then handed to the presenter. Its callbacks
 * either start the 60-second resend countdown once a code is sent, or broadcast the new login
 * state and move on to RecommendCodeActivity after a successful login. The countdown timer is the
 * piece of state that getCode and onDestroy share.
 */
package com.galbetia.app.view.activites.account.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mob.tools.utils.UIHandler;
import com.galbetia.app.R;
import com.galbetia.app.view.activites.base.WebActivity;
import com.galbetia.app.view.activites.base.acitivty.BaseActivityWithTitleWrapper;
import com.galbetia.app.view.di.components.DaggerUserComponent;
import com.galbetia.app.view.di.modules.UserModule;
import com.galbetia.app.view.event.LoginStateChangeEvent;

import java.util.HashMap;

import javax.inject.Inject;

import me.privifen.devlibraries.view.ActivityUtils;
import me.privifen.domain.domain.entity.user.LoginResponse;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivityWithTitleWrapper implements login.View,Handler.Callback {
    private static final int MSG_USERID_FOUND = 1;
    private static final int MSG_LOGIN = 2;
    private static final int MSG_AUTH_CANCEL = 3;
    private static final int MSG_AUTH_ERROR = 4;
    private static final int MSG_AUTH_COMPLETE = 5;
    /**
     * The countdown runs 60 000 ms and ticks every 1 000 ms, so the button label counts down once
     * a second from about 60 before onFinish fires.
     */
    private final static long GET_VERIFY_CODE_PERIOD = 60 * 1000;
    private final static long TIME_INTERVAL = 1000;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.phoneNumText)
    EditText phoneNumText;
    @BindView(R.id.signCodeBtn)
    Button signCodeBtn;
    @BindView(R.id.vCodeEdit)
    EditText vCodeEdit;
    @BindView(R.id.weChatLoginBtn)
    TextView weChatLoginBtn;
    @BindView(R.id.ruleCheck)
    CheckBox ruleCheck;
    @BindView(R.id.serviceRuleText)
    TextView serviceRuleText;
    @Inject
    LoginPresenter loginPresenter;
    private Unbinder unbinder;
    private CountDownTimer timer;
    /**
     * Created along with the activity on the main thread, so the delayed scroll posted through it
     * runs on the UI thread.
     */
    private Handler mHandler = new Handler();

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK, which Android requires when the context is not an Activity;
     * actionStart omits it and suits callers that are activities.
     */
    public static void actionNewStart(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int initResId() {
        return R.layout.layout_activity_login;
    }

    @Override
    protected void initToolBar(android.support.v7.app.ActionBar toolbar) {

    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {
        // Injection has to come first, because loginPresenter stays null until inject fills it;
        // setView then lets the presenter call back into this activity.
        DaggerUserComponent.builder()
                .userModule(new UserModule())
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        loginPresenter.setView(this);
    }

    @Override
    protected void bindView(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected void unBindView() {
        // The null check covers a teardown where bindView never ran; the unbinder itself throws if
        // it is unbound twice.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.phoneNumText, R.id.signCodeBtn, R.id.loginBtn
            , R.id.serviceRuleText, R.id.weChatLoginBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.phoneNumText:
                // Measuring with UNSPECIFIED specs gives titleText its natural height even before
                // layout; for a 40 px title the scroll target becomes 8 × 40 = 320 px.
                int w = View.MeasureSpec.makeMeasureSpec(
                        0, View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(
                        0, View.MeasureSpec.UNSPECIFIED);
                titleText.measure(w, h);
                final int height = titleText.getMeasuredHeight() * 8;
                // The scroll is posted to run 100 ms after the tap rather than at once.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.smoothScrollTo(0, height);
                    }
                }, 100);
                break;
            case R.id.signCodeBtn:
                getVerificationCode();
                break;
            case R.id.loginBtn:
                login();
                break;
            case R.id.serviceRuleText:
                WebActivity.actionStart(this, "http://cdn.app.example/html/policy/policy.html");
                break;
            case R.id.weChatLoginBtn:
                {
                    // WeChat login, like phone login, is refused until the rules checkbox is
                    // ticked, and in that case the presenter is not contacted.
                    if (!ruleCheck.isChecked()) {
                        showMessage(getString(R.string.Tips_login_18));
                        return;
                    }
                    loginPresenter.requsetWxLogin();
                }
                break;
            default:
                break;
        }
    }

    public void login() {
        // replaceAll with a single-space pattern strips only space characters, so a number typed
        // as digit groups separated by spaces collapses into one string and can still pass the
        // 11-character check.
        String phoneNum = phoneNumText.getText().toString().replaceAll(" ", "");
        // Checks run in a fixed order (checkbox, then empty, then length), so only the first
        // failing rule's message is shown.
        if (!ruleCheck.isChecked()) {
            showMessage(getString(R.string.Tips_login_18));
            return;
        }
        if (phoneNum.equals("")) {
            showMessage(getString(R.string.Tips_phone_not_empty));
            return;
        }
        // The phone rule is length only: exactly 11 characters after the spaces are removed.
        if (phoneNum.length() != 11) {
            showMessage(getString(R.string.Tips_phone_not_correct));
            return;
        }

        String code = vCodeEdit.getText().toString().replaceAll(" ", "");
        // The verification code is checked only for being non-empty.
        if (code.equals("")) {
            showMessage(getString(R.string.Tips_enter_vcode));
            return;
        }
        loginPresenter.login(phoneNum, code);
        // The keyboard is hidden once the request is handed to the presenter, whatever the
        // outcome.
        ActivityUtils.hideKeyboard(this);
    }


    public void getVerificationCode() {
        // Uses the same phone rules as login but skips the checkbox, so a code can be requested
        // before the rules are accepted.
        String phoneNum = phoneNumText.getText().toString().replaceAll(" ", "");
        if (phoneNum.equals("")) {
            showMessage(getString(R.string.Tips_phone_not_empty));
            return;
        }
        if (phoneNum.length() != 11) {
            showMessage(getString(R.string.Tips_phone_not_correct));
            return;
        }
        // No countdown starts here; getCode runs only after the presenter reports success through
        // getVerificationCodeSuccess.
        loginPresenter.getVerificationCode(phoneNum);
    }

    /**
     * Starts the resend countdown and disables the button until onFinish re-enables it. An earlier
     * countdown is cancelled first, so onDestroy cancels the only one running.
     */
    public void getCode() {
        if (timer != null)
            timer.cancel();
        timer = new CountDownTimer(GET_VERIFY_CODE_PERIOD, TIME_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59 400 ms left shows as 59.
                int time = (int) (millisUntilFinished / 1000);
                signCodeBtn.setText(time-- + getString(R.string.Unit_seconds));
                signCodeBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.detail_pay_now_unable));
                signCodeBtn.setTextColor(getResources().getColor(R.color.standard_white));
            }

            @Override
            public void onFinish() {
                signCodeBtn.setEnabled(true);
                signCodeBtn.setText(getString(R.string.Tips_recall_sms));
                signCodeBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.detail_pay_now));
                signCodeBtn.setTextColor(getResources().getColor(R.color.standard_white));
            }
        };
        timer.start();
        // The button is disabled right after start and stays disabled through every tick; onFinish
        // is the only place that enables it again.
        signCodeBtn.setEnabled(false);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks that would otherwise update signCodeBtn after the
        // activity is gone.
        if (timer != null)
            timer.cancel();
    }

    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {
        // The login-state event is posted before this screen finishes, and the recommend-code
        // screen is started so that it remains after finish removes the login screen.
        EventBus.getDefault().post(new LoginStateChangeEvent(true));
        Toast.makeText(this, getString(R.string.Tips_login_sucess), Toast.LENGTH_SHORT).show();
        RecommendCodeActivity.actionStart(this);
        finish();
    }
    @Override
    public void onLoginFailed(String message) {
    }
    @Override
    public void getVerificationCodeSuccess(String message) {
        showMessage(phoneNumText, message);
        // The server's message is shown first, and then the resend countdown starts.
        getCode();
    }
    @Override
    public void getVerificationCodeFailed() {

    }
    @Override
    public void WXloginFailed() {

    }
    /**
     * 授权回调
     */
    private void login(String plat, String userId,
                       HashMap<String, Object> userInfo) {
        // The message carries only the platform in obj, and UIHandler receives this activity as
        // its Handler.Callback.
        Message msg = new Message();
        msg.what = MSG_LOGIN;
        msg.obj = plat;
        UIHandler.sendMessage(msg, this);
    }
    @Override
    public void sendRecCodeSuccess() {

    }
    @Override
    public boolean handleMessage(Message msg) {
        // Each case only prints to standard output; returning false marks the message as not
        // handled by this callback.
        switch (msg.what) {
            case MSG_USERID_FOUND: {
            }
            break;
            case MSG_LOGIN: {
                System.out.println("---------------");
            }
            break;
            case MSG_AUTH_CANCEL: {
                System.out.println("-------MSG_AUTH_CANCEL--------");
            }
            break;
            case MSG_AUTH_ERROR: {
                System.out.println("-------MSG_AUTH_ERROR--------");
            }
            break;
            case MSG_AUTH_COMPLETE: {
                System.out.println("--------MSG_AUTH_COMPLETE-------");
            }
            break;
            default:{

            }
        }
        return false;
    }
}
