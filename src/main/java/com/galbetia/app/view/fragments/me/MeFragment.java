/*
 * Profile tab fragment. On creation it injects its MePresenter, binds itself as the view, requests
 * the user channel, share info and user info, and then fills a list of eight function entries.
 * Presenter callbacks update the nickname and avatar, keep the last user data for the account
 * manager screen, and store the channel and share info in static fields that other code can read.
 * Login changes and profile edits that arrive as events, and the base class's logged-in refresh
 * hook, all trigger a reload of the user info. Visibility changes are reported to page analytics.
 */
package com.galbetia.app.view.fragments.me;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.galbetia.app.R;
import com.galbetia.app.view.AndroidApplication;
import com.galbetia.app.view.activites.account.AccountManagerActivity;
import com.galbetia.app.view.activites.account.login.LoginActivity;
import com.galbetia.app.view.activites.base.fragment.BaseFragmentWrapper;
import com.galbetia.app.view.adapters.MeRecyclerViewAdapter;
import com.galbetia.app.view.di.components.DaggerUserComponent;
import com.galbetia.app.view.di.modules.UserModule;
import com.galbetia.app.view.event.ChangeInfoSuccessEvent;
import com.galbetia.app.view.event.Event;
import com.galbetia.app.view.event.LoginStateChangeEvent;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.privifen.domain.domain.IndexFunctionItem;
import me.privifen.domain.domain.entity.ShareResponse;
import me.privifen.domain.domain.entity.user.UserResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MeFragment extends BaseFragmentWrapper implements Me.View {

    /**
     * Last channel and share info received by any instance; being static, they outlive this
     * fragment and are shared across instances.
     */
    public static String CHANNEL;
    public static ShareResponse SHARERESPONSE;

    @Inject
    MePresenter presenter;

    private Unbinder unbinder;
    /**
     * Last profile delivered by onHasLogin, which is passed to the account manager screen; it is
     * null until then.
     */
    private UserResponse userResponse;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.img_avaterImage)
    CircleImageView avaterImage;

    @BindView(R.id.text_nickname)
    TextView text_nickname;

    @Override
    protected boolean needShowView() {
        return true;
    }


    public static Fragment newInstance() {
        return new MeFragment();
    }

    @Override
    protected void initToolBar(ActionBar actionBar) {

    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {
        // Builds the user component on top of the application's component and injects presenter;
        // this must come before any use of the presenter below.
        DaggerUserComponent.builder().applicationComponent(((AndroidApplication) getActivity().getApplication()).getApplicationComponent()).userModule(new UserModule()).build().inject(this);
        // The view is attached before any request, so results have a view to report to.
        presenter.setView(this);
        presenter.getUserChannel();//获得User的渠道
        presenter.getShareInfo();
        // init comes last because it needs the injected presenter.
        init();
    }

    private void init() {

        presenter.getUserInfo();
        // The avatar is made focusable in touch mode so that requestFocus can succeed while the
        // device is in touch mode.
        avaterImage.setFocusable(true);
        avaterImage.setFocusableInTouchMode(true);
        avaterImage.requestFocus();

        List<IndexFunctionItem> data = new ArrayList<>();
        // All eight entries pass 1 as the first argument, followed by a title string and an icon.
        data.add(new IndexFunctionItem(1, getString(R.string.Me_sorts_myscription), R.mipmap.me_subscription_icon));
        data.add(new IndexFunctionItem(1, getString(R.string.Me_function_my_favourite), R.mipmap.me_collection_icon));
        data.add(new IndexFunctionItem(1, getString(R.string.Me_function_history), R.mipmap.me_history_icon));
        data.add(new IndexFunctionItem(1, getString(R.string.Me_awards_card), R.mipmap.me_gift_icon));
        data.add(new IndexFunctionItem(1, getString(R.string.Recommend_friend), R.mipmap.me_recommend_icon));
        data.add(new IndexFunctionItem(1, getString(R.string.Me_function_feedback), R.mipmap.me_feedback_icon));
        data.add(new IndexFunctionItem(1, getString(R.string.Me_function_aboutus), R.mipmap.me_contact_us_icon));
        data.add(new IndexFunctionItem(1, getString(R.string.title_coupon), R.mipmap.me_gift_icon));

        MeRecyclerViewAdapter adapter = new MeRecyclerViewAdapter(data, getActivity());
        // The grid has three spans, but getSpanSize returns 3 for every position, so each item
        // fills a whole row: 8 items give 8 rows of one.
        GridLayoutManager gr = new GridLayoutManager(getActivity(), 3);
        gr.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 3;
            }
        });

        recyclerview.setLayoutManager(gr);
        recyclerview.setAdapter(adapter);

    }

    @Override
    protected void bindView(View view) {
        // The unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
    }

    @Override
    protected int initResId() {
        return R.layout.entry_fragment_me;
    }

    @Override
    protected void unBindView() {

    }

    @Override
    public void onTabed() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null when bindView never ran; otherwise unbind clears the view fields and
        // the click listeners.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    @Override
    public void onLoginOut() {

    }

    @Override
    public void onHasLogin(UserResponse userResponse) {
        // The nickname is set at once; the avatar loads asynchronously and arrives later in a
        // callback.
        text_nickname.setText(userResponse.getData().getUsername());
        ImageLoader.getInstance().loadImage(userResponse.getData().getAvatar(), new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                // A failed load falls back to the default logo, and so does a completed load with
                // no bitmap.
                avaterImage.setImageResource(R.mipmap.home_logo_icon);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (loadedImage == null) {
                    avaterImage.setImageResource(R.mipmap.home_logo_icon);
                } else {
                    avaterImage.setImageBitmap(loadedImage);
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
        // Stored for goToAccountManager and clickSetting, which both pass it to the account
        // screen.
        this.userResponse = userResponse;
    }

    @Override
    public void goToLogin() {
        LoginActivity.actionStart(getActivity());
    }

    @Override
    public void goToAccountManager() {
        // Account management opens only through the presenter's callback, and it receives whatever
        // profile was last stored.
        presenter.isLogined(new MePresenter.CallBack() {
            @Override
            public void canContinue() {
                AccountManagerActivity.actionStart(getActivity(), userResponse);
            }
        });

    }

    @Override
    public void changeSucess() {

    }

    @Override
    public void changeFailed() {

    }

    @Override
    public void onGetChannel(String channel) {
        // Overwrites the static value each time the presenter reports a channel.
        CHANNEL = channel;
    }

    @Override
    public void onShareInfoGet(ShareResponse shareResponse) {
        // The latest share response likewise replaces any earlier one.
        SHARERESPONSE = shareResponse;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("test",getClass().getSimpleName()+" onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("test",getClass().getSimpleName()+" onPause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event delivery to onEvent once the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Page start and page end are keyed by the class's simple name, so becoming visible opens
        // an analytics page and becoming hidden closes it.
        if (isVisibleToUser) {
            MobclickAgent.onPageStart(getClass().getSimpleName());
            Log.d("test",getClass().getSimpleName()+" onResum-setUserVisibleHinte");
        }else{
            MobclickAgent.onPageEnd(getClass().getSimpleName());
            Log.d("test",getClass().getSimpleName()+" onPause-setUserVisibleHint");
        }
    }

    @OnClick(value = {R.id.view_container})
    public void onClick() {
        // Delegates the header tap to the presenter's login-state check.
        presenter.requestLoginState();
    }

    @Subscribe
    public void onEvent(Event event) {
        if (event instanceof LoginStateChangeEvent) {
            // A login reloads the profile and the channel; a logout resets the header locally and
            // fetches the channel again.
            if (((LoginStateChangeEvent) event).isLogined()) {//如果登录成功了
                presenter.getUserInfo();
                presenter.getUserChannel();
                //获得账户信息
            } else {
                text_nickname.setText(getString(R.string.Not_logined));
                avaterImage.setImageResource(R.mipmap.home_logo_icon);
                presenter.getUserChannel();
            }

        }
        if (event instanceof ChangeInfoSuccessEvent) {//修改个人信息成功的回调
            // After a profile edit, the displayed user info is fetched again.
            presenter.getUserInfo();
        }
    }

    @Override
    protected void onLoginedStateRefresh() {
        // Base class hook for a refresh while logged in; it reloads the profile.
        presenter.getUserInfo();
    }

    @Override
    protected void onNotLoginedStateRefresh() {

    }

    @OnClick(R.id.btn_setting)
    public void clickSetting() {
        // Same path as goToAccountManager, triggered by the settings button instead.
        presenter.isLogined(new MePresenter.CallBack() {
            @Override
            public void canContinue() {
                AccountManagerActivity.actionStart(getActivity(), userResponse);
            }
        });
    }
}
