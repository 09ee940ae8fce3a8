/*
 * Contract between the browsing-history screen and its presenter. The presenter offers four
 * requests: load ids, load products, save an id and update the history. The view gets the results
 * back as loaded ids, a product item, add success, a refresh signal or a failure message.
 */
package com.galbetia.app.view.activites.history;

import com.galbetia.app.view.activites.mvpbase.BasePresenter;

import java.util.List;

import me.privifen.domain.domain.entity.order.ProductItem;
import me.privifen.domain.domain.request.order.ShopCarRequest;

public interface BrownHistory {

    interface View {
        void onLoaded(List<ShopCarRequest.IdBean> data);

        void onLoadProductItem(ProductItem productItem);

        void onFailed(String message);

        void onAddSuccess();

        void onRefreshHistory();
    }

    abstract class Presenter extends BasePresenter<BrownHistory.View> {
        public abstract void requestHistory();

        public abstract void getProductList(List<ShopCarRequest.IdBean> idBeans);

        public abstract void save(String id);

        /**
         * Takes the history entries as strings; the activity passes the Gson JSON of the beans the
         * user selected.
         */
        public abstract void updateHistory(List<String> mList);
    }
}
