/*
 * Acts as the presenter for the personal tab. Each method subscribes to an Observable from the
 * user repository, forwards the value to the view, and sends errors through the inherited handle.
 * Actions that need a login first ask hasLogin: isLogined runs a CallBack when a session exists
 * and sends the view to login otherwise, while getUserInfo quietly skips guests. The avatar upload
 * builds its own multipart request from the cached session id and network service, runs it on the
 * io scheduler and reports back on the main thread. Logging out also posts
 * LoginStateChangeEvent(false) on the default EventBus.
 */
package com.galbetia.app.view.fragments.me;

import android.content.Context;

import com.galbetia.app.view.event.LoginStateChangeEvent;

import java.io.File;

import javax.inject.Inject;

import me.privifen.data.cache.AppCache;
import me.privifen.data.exception.CommonException;
import me.privifen.domain.domain.entity.BaseResponse;
import me.privifen.domain.domain.entity.ShareResponse;
import me.privifen.domain.domain.entity.user.UserResponse;
import me.privifen.domain.domain.request.user.ChangeInfoRequest;
import me.privifen.domain.repostitory.UserRepository;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter of the "me" tab and the account screen: login state, profile, avatar, channel and
 * share info. The methods are public because AccountManagerActivity, in another package, uses them.
 */
public class MePresenter extends Me.Presenter {

    /**
     * Set once by the injected constructor; every request except the avatar upload goes through
     * this repository.
     */
    private UserRepository userRepository;
    /**
     * Supplies the session id and the network service that the avatar upload uses directly.
     */
    private AppCache appCache;
    private Context context;

    /**
     * Runs an action that needs login; canContinue() is called only when a session exists.
     */
    public interface CallBack {
        void canContinue();
    }

    /**
     * Dagger builds the presenter with these three dependencies.
     */
    @Inject
    public MePresenter(UserRepository userRepository, AppCache appCache, Context context) {
        this.userRepository = userRepository;
        this.appCache = appCache;
        this.context = context;
    }

    @Override
    public void requestLoginOut() {
        // The view is notified and the event posted only when the repository emits a value; an
        // error goes to handle and posts nothing.
        userRepository.loginOut().subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handle(e);
            }

            @Override
            public void onNext(Boolean aBoolean) {
                getView().onLoginOut();
                EventBus.getDefault().post(new LoginStateChangeEvent(false));
            }
        });
    }

    /**
     * Header tap: the account screen when logged in, otherwise the login screen.
     */
    @Override
    public void requestLoginState() {
        isLogined(new CallBack() {
            @Override
            public void canContinue() {
                getView().goToAccountManager();
            }
        });
    }

    /**
     * The callback runs once for each true value that hasLogin emits; a false value sends the view
     * to login, and an error goes to handle without calling either.
     */
    @Override
    public void isLogined(final CallBack callBack) {
        userRepository.hasLogin().subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handle(e);
            }

            @Override
            public void onNext(Boolean hasLogin) {
                if (hasLogin) {
                    callBack.canContinue();
                } else {
                    getView().goToLogin();
                }
            }
        });
    }

    /**
     * Asks the server only when a session exists, so a guest gets no login prompt from here.
     */
    @Override
    public void getUserInfo() {
        userRepository.hasLogin().subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handle(e);
            }

            @Override
            public void onNext(Boolean hasLogin) {
                if (hasLogin) {
                    requestUserInfo();
                }
            }
        });
    }

    /**
     * Called only from getUserInfo, after hasLogin has reported true.
     */
    private void requestUserInfo() {
        userRepository.getUserInfo().subscribe(new Subscriber<UserResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handle(e);
            }

            @Override
            public void onNext(UserResponse userResponse) {
                getView().onHasLogin(userResponse);
            }
        });
    }

    @Override
    public void changeUserInfo(ChangeInfoRequest request) {
        // Unlike changePsd, a failure here also calls changeFailed after handle, so the view hears
        // about both outcomes.
        userRepository.changeUserInfo(request).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handle(e);
                getView().changeFailed();
            }

            @Override
            public void onNext(Boolean aBoolean) {
                getView().changeSucess();
            }
        });
    }

    /**
     * A refusal is shown by the view's error handling; the view stays as it is.
     */
    @Override
    public void changePsd(String oldPassword, String newPassword) {
        userRepository.changePsd(oldPassword, newPassword).subscribe(new Subscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handle(e);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                getView().changeSucess();
            }
        });
    }

    /**
     * Sends the picture at localPath to app/user/avatar as a multipart upload with the session id.
     */
    @Override
    public void uploadFile(final String localPath) {
        // The body of create runs only once the Observable is subscribed below, and subscribeOn
        // moves it onto an io thread.
        Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                File file = new File(localPath);
                // The session id travels as a separate text/plain part next to the file.
                RequestBody sessionId = RequestBody.create(MediaType.parse("text/plain"), appCache.getSessionId());
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                        RequestBody.create(MediaType.parse("image/*"), file));
                Response<BaseResponse> response;
                try {
                    // execute blocks until the reply arrives, which is why this runs on the io
                    // scheduler. Any exception becomes a CommonException with code 1001 and the
                    // exception's message, and the Observable stops.
                    response = appCache.getNetService().upload(sessionId, part).execute();
                } catch (Exception e) {
                    subscriber.onError(new CommonException(1001, e.getMessage()));
                    return;
                }
                BaseResponse body = response.body();
                // A missing body gives the HTTP code and message, and a body status other than 200
                // gives that status and the body's message. Example: a reply whose body status is
                // 401 ends in CommonException(401, message from the body).
                if (body == null || body.getStatus() != 200) {
                    subscriber.onError(new CommonException(body == null ? response.code() : body.getStatus(),
                            body == null ? response.message() : body.getMessage()));
                    return;
                }
                // A value is emitted only when the body status is exactly 200, and completion
                // follows it.
                subscriber.onNext(body);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handle(e);
                getView().changeFailed();
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                getView().changeSucess();
            }
        });
    }

    @Override
    public void getUserChannel() {
        // Passes the channel string to the view unchanged; errors go to handle only.
        userRepository.getChannel().subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handle(e);
            }

            @Override
            public void onNext(String channel) {
                getView().onGetChannel(channel);
            }
        });
    }

    @Override
    public void getShareInfo() {
        // Passes the share data to the view unchanged; errors go to handle only.
        userRepository.getShareData().subscribe(new Subscriber<ShareResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handle(e);
            }

            @Override
            public void onNext(ShareResponse shareResponse) {
                getView().onShareInfoGet(shareResponse);
            }
        });
    }
}
