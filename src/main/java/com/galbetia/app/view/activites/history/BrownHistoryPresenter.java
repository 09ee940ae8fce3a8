/*
 * Turns each view request into one InfoRespository call and passes the result back to the attached
 * view. Errors from every call go to the inherited handle method. requestHistory feeds onLoaded,
 * and the activity then hands those same ids to getProductList. A successful updateHistory
 * triggers onRefreshHistory, so the whole load chain runs again. Each onNext calls getView()
 * without a check, so setView must come before any request.
 */
package com.galbetia.app.view.activites.history;

import java.util.List;

import javax.inject.Inject;

import me.privifen.domain.domain.entity.order.ProductItem;
import me.privifen.domain.domain.request.order.ShopCarRequest;
import me.privifen.domain.repostitory.InfoRespository;

import rx.Subscriber;

public class BrownHistoryPresenter extends BrownHistory.Presenter {

    private InfoRespository infoRespository;

    @Inject
    public BrownHistoryPresenter(InfoRespository infoRespository) {
        this.infoRespository = infoRespository;
    }

    @Override
    public void save(String id) {
        // No scheduler is applied here, so the callbacks run on whatever thread the returned
        // Observable emits on.
        infoRespository.addHistoryRecord(id)
                .subscribe(new Subscriber<Boolean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        BrownHistoryPresenter.this.handle(e);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // A false result is dropped: the view hears nothing and no error is
                        // raised.
                        if (aBoolean)
                            getView().onAddSuccess();
                    }
                });
    }

    @Override
    public void requestHistory() {
        infoRespository.getHistoryIds()
                .subscribe(new Subscriber<List<ShopCarRequest.IdBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        BrownHistoryPresenter.this.handle(e);
                    }

                    @Override
                    public void onNext(List<ShopCarRequest.IdBean> mList) {
                        getView().onLoaded(mList);
                    }
                });
    }

    @Override
    public void updateHistory(List<String> mList) {
        infoRespository.updateHistory(mList)
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        BrownHistoryPresenter.this.handle(e);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Only a true result makes the view reload; false leaves the shown list as
                        // it was.
                        if (aBoolean) {
                            getView().onRefreshHistory();
                        }
                    }
                });
    }

    @Override
    public void getProductList(List<ShopCarRequest.IdBean> mList) {
        // An empty id list never reaches the repository, and the view receives null instead of a
        // ProductItem, so onLoadProductItem must accept null.
        if (mList.size() == 0) {
            getView().onLoadProductItem(null);
        } else {

            infoRespository.getHistoryItem(mList).subscribe(new Subscriber<ProductItem>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    BrownHistoryPresenter.this.handle(e);
                }

                @Override
                public void onNext(ProductItem productItem) {
                    getView().onLoadProductItem(productItem);
                }
            });
        }
    }
}
