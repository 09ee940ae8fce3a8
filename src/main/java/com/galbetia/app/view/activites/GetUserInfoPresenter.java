package com.galbetia.app.view.activites;

import android.util.Log;

import javax.inject.Inject;
import javax.inject.Named;

import me.privifen.domain.domain.entity.UserInfoResponse;
import me.privifen.domain.interactor.UseCase;

import rx.Subscriber;

public class GetUserInfoPresenter extends GetUserInfo.Presenter {

	private UseCase useCase;

	@Inject
	public GetUserInfoPresenter(@Named("getuserinfo") UseCase useCase) {
		this.useCase = useCase;
	}

	@Override
	public void requestUserInfo() {
		// onNext and onCompleted do nothing, so only a failure reaches the view.
		useCase.execute(new Subscriber<UserInfoResponse>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				// Calls the view first, which must be attached when the error arrives; the message
				// may be null, and Log takes none.
				getView().onFailed(e.getMessage());
				Log.d("test",String.valueOf(e.getMessage()));
				e.printStackTrace();
			}

			@Override
			public void onNext(UserInfoResponse userItem) {
			}
		});
	}
}
