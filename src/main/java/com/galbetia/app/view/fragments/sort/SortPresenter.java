/*
 * Fetches category data on each requestSortData call and passes every result to the view, or
 * reports failure after the inherited handle.
 */
package com.galbetia.app.view.fragments.sort;

import com.galbetia.app.view.activites.mvpbase.BasePresenter;

import javax.inject.Inject;

import me.privifen.domain.domain.viewmodel.SortData;
import me.privifen.domain.repostitory.InfoRespository;

import rx.Subscriber;

/**
 * Loads the classification page: wine kinds and producing countries.
 */
public class SortPresenter extends BasePresenter<SortPresenter.View> {

    /**
     * Implemented by the fragment; the first callback runs for each emitted result, the second on
     * error.
     */
    public interface View {
        void onSortDataLoaded(SortData sortData);

        void onSortDataLoadFailed();
    }

    private InfoRespository infoRespository;

    @Inject
    public SortPresenter(InfoRespository infoRespository) {
        this.infoRespository = infoRespository;
    }

    /**
     * Package-private: called by the fragment in the same package after setView.
     */
    void requestSortData() {
        // An empty language keeps the language of the cached base info.
        infoRespository.getWineSortItems("").subscribe(new Subscriber<SortData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                handle(e);
                // The view is told after handle, so both run on any error.
                getView().onSortDataLoadFailed();
            }

            @Override
            public void onNext(SortData sortData) {
                getView().onSortDataLoaded(sortData);
            }
        });
    }
}
