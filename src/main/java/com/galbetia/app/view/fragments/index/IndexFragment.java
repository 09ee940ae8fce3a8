/*
 * Builds the home tab as a refreshable, load-more list with two sections: one full-width header
 * and a grid of recommended products. On create it injects the presenter through a Dagger
 * component, attaches itself as the presenter's view and asks for the index data. Refresh repeats
 * that request, and load-more asks the presenter for the next page. The presenter answers through
 * onDataInfoLoaded, onDataLoadMore and the failure callbacks, which store the index info, the
 * banner image list and the collected recommendations in fields that the bind methods read on
 * every redraw. The header attaches its click listeners on every bind, but fills the banner,
 * function grid and cover strip only once index info with data has arrived.
 */
package com.galbetia.app.view.fragments.index;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.galbetia.app.R;
import com.galbetia.app.view.AndroidApplication;
import com.galbetia.app.view.activites.base.fragment.BaseFragmentRecyclerViewWrapper;
import com.galbetia.app.view.activites.commodity.CommoditySearchActivity;
import com.galbetia.app.view.activites.commodity.SubscriptionActivity;
import com.galbetia.app.view.activites.flashsale.FlashSaleActivity;
import com.galbetia.app.view.activites.order.DetailActivity;
import com.galbetia.app.view.activites.restaurant.RestaurantListBaseActivity;
import com.galbetia.app.view.adapters.CoverFlowAdapter;
import com.galbetia.app.view.adapters.IndexFunctionAdapter;
import com.galbetia.app.view.component.banner.CusConvenientBanner;
import com.galbetia.app.view.component.banner.NetworkImageHolderView;
import com.galbetia.app.view.di.AMapUtil;
import com.galbetia.app.view.di.components.DaggerInfoComponent;
import com.galbetia.app.view.di.modules.InfoModule;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.privifen.data.exception.CommonException;
import me.privifen.devlibraries.view.viewcomponent.adapter.RecyclerViewAdapterBase;
import me.privifen.domain.domain.entity.UserInfoResponse;
import me.privifen.domain.domain.entity.index.Recommend;
import me.privifen.domain.domain.entity.index.RecommendEntity;
import me.privifen.domain.domain.entity.index.XiuYiXiuResponse;

/**
 * Home tab: a search bar on top, then a header (banner, function icons, entries, subscription
 * cards) and the recommended wines, paged by load-more.
 */
public class IndexFragment extends BaseFragmentRecyclerViewWrapper implements IndexInfo.View {

    /**
     * Set by the Dagger component in initOnOnCreate; refresh, load-more and the header's click
     * listeners all call it, so none of them may run before injection.
     */
    @Inject
    IndexPresenter presenter;

    /**
     * Result of the last successful index request; it stays null until then, and bindHeader checks
     * it before filling any header content.
     */
    private me.privifen.domain.domain.entity.index.IndexInfo info;
    /**
     * Replaced by the list the presenter hands to onDataInfoLoaded, not appended to; the banner
     * pages and each holder's page count read it on bind.
     */
    private List<String> bannerImages = new ArrayList<>();
    /**
     * Collected pages of recommendations: onDataInfoLoaded clears it and adds page 1, and
     * onDataLoadMore appends each later page. The body section's size and positions come from this
     * list.
     */
    private List<RecommendEntity> recommends = new ArrayList<>();

    public static Fragment newInstance() {
        return new IndexFragment();
    }

    /**
     * Injection must come before setView, and setView before the request, because the presenter
     * reports its result back through this view.
     */
    @Override
    public void initOnOnCreate(@Nullable Bundle savedInstanceState) {
        DaggerInfoComponent.builder().infoModule(new InfoModule())
                .applicationComponent(((AndroidApplication) getActivity().getApplication()).getApplicationComponent())
                .build()
                .inject(this);
        presenter.setView(this);
        presenter.requestIndexData();
    }

    @Override
    protected void initTitleView(View view) {
        // Tapping anywhere on the search bar layout opens the search screen, so the bar works as a
        // button rather than as a text field here.
        view.findViewById(R.id.view_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommoditySearchActivity.actionStart(getActivity());
            }
        });
    }

    @Override
    protected int getTitleViewResId() {
        return R.layout.layout_search_title;
    }

    /**
     * Turning refresh on lets the base class offer pull-to-refresh, which lands in onRefresh.
     */
    @Override
    protected boolean getEnableRefresh() {
        return true;
    }

    @Override
    protected void buildBaseView(RecyclerViewAdapterBase recyclerViewAdapterBase) {
        // The header is keyed 101 and always has size 1; it is filled once the index data is in.
        recyclerViewAdapterBase.addSparseArray(new RecyclerViewAdapterBase.BaseView<HeadViewHolder>(R.layout.home_header, 101) {
            @Override
            public HeadViewHolder getHolder(View view) {
                return new HeadViewHolder(view);
            }

            @Override
            public void onBindViewHolder(HeadViewHolder holder, int position) {
                bindHeader(holder);
            }

            @Override
            public int getSize() {
                return 1;
            }

            // The header spans 4, twice the span of 2 that each recommended item takes.
            @Override
            public int getSpanSize() {
                return 4;
            }
        });
        // Recommended wines, two in a row.
        recyclerViewAdapterBase.addSparseArray(new RecyclerViewAdapterBase.BaseView<GoodListHolder>(R.layout.home_body, 102) {
            @Override
            public GoodListHolder getHolder(View view) {
                return new GoodListHolder(view);
            }

            @Override
            public void onBindViewHolder(GoodListHolder holder, int position) {
                // Position is used directly as an index into recommends, so it must count from the
                // start of this section, not of the whole list.
                final RecommendEntity recommend = recommends.get(position);
                ImageLoader.getInstance().displayImage(recommend.getPicture(), holder.imgWinePic);
                holder.textTitle.setText(recommend.getName());
                // The price is appended as it comes, with no formatting; for example, a price of
                // 128 shows as "¥128".
                holder.textPrice.setText("¥" + recommend.getPrice());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The numeric id is turned into a string by concatenating it with an empty
                        // string before it is passed to the detail screen.
                        DetailActivity.actionStart(getActivity(), recommend.getId() + "", false);
                    }
                });
            }

            @Override
            public int getSize() {
                return recommends.size();
            }

            @Override
            public int getSpanSize() {
                return 2;
            }
        });
    }

    /**
     * Attaches the four entry listeners on every bind, even before data exists. The content below
     * the null check is built only when index info with data is present; without it, the banner,
     * grid and strip keep whatever they showed before.
     */
    private void bindHeader(HeadViewHolder holder) {
        holder.imgSnapUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FlashSaleActivity.actionStart(getActivity());
            }
        });
        holder.viewSubscription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubscriptionActivity.actionStart(getActivity());
            }
        });
        holder.viewRestaurant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RestaurantListBaseActivity.actionStart(getActivity());
            }
        });
        holder.viewXiuyixiu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last located position; empty strings until a location has come in.
                presenter.requestXiuYXiu(AMapUtil.lon, AMapUtil.lat);
            }
        });
        // Returns before the banner, grid and strip are built, so a header bound before the first
        // response shows only its static layout.
        if (info == null || info.getData() == null) return;

        holder.convenientBanner.setParentView(recyclerView);
        holder.convenientBanner.setPages(
                new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        // Each page holder is told how many banner images there are.
                        return new NetworkImageHolderView(bannerImages.size());
                    }
                }, bannerImages)
                .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused});
        // Stopping first means that every rebind restarts the auto-turn with a 4000 ms interval
        // instead of starting it a second time.
        holder.convenientBanner.stopTurning();
        holder.convenientBanner.startTurning(4000);

        if (info.getData().getComponent() != null) {
            // Four function icons per row; when the component list is null, the grid is not
            // touched.
            holder.recyclerFunction.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            holder.recyclerFunction.setAdapter(new IndexFunctionAdapter(getActivity(), info.getData().getComponent()));
        }
        // Example: three subscriptions give a five-entry list, with the spacers at positions 0 and
        // 4 and the cards at 1 to 3. A null list leaves the strip as it was.
        if (info.getData().getSubscribes() != null) {
            // The cover strip shows its first and last entries as empty spacers, so one is added
            // on each side of the cards.
            List<me.privifen.domain.domain.entity.index.IndexInfo.DataEntity.SubscribesEntity> covers = new ArrayList<>();
            covers.add(new me.privifen.domain.domain.entity.index.IndexInfo.DataEntity.SubscribesEntity());
            covers.addAll(info.getData().getSubscribes());
            covers.add(new me.privifen.domain.domain.entity.index.IndexInfo.DataEntity.SubscribesEntity());
            holder.recyclerCover.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            holder.recyclerCover.setAdapter(new CoverFlowAdapter(getActivity(), covers));
        }
    }

    /**
     * Pull-to-refresh reloads the index data; onDataInfoLoaded then clears the collected pages, so
     * page 1 replaces the old list instead of adding to it.
     */
    @Override
    protected void onRefresh() {
        presenter.requestIndexData();
    }

    @Override
    protected void onAlreadyOnRefresh() {

    }

    /**
     * Asks for the next page; the answer arrives in onDataLoadMore or, on failure, in handle.
     */
    @Override
    protected void onLoadMore() {
        presenter.requestLoadmore();
    }

    @Override
    protected void onAlreadyLoadMore() {

    }

    @Override
    protected void initToolBar(ActionBar toolBar) {

    }

    @Override
    protected void unBindView() {

    }

    /**
     * Stores the new info and banner list, then rebuilds recommends from page 1 and ends the
     * refresh indicator. When the data part is missing, the list ends up empty and load-more is
     * switched off.
     */
    @Override
    public void onDataInfoLoaded(me.privifen.domain.domain.entity.index.IndexInfo info, List<String> bannerImages) {
        this.info = info;
        this.bannerImages = bannerImages;
        recommends.clear();
        // The index data carries the first page of recommendations; load-more asks from page 2.
        showRecommends(info.getData() == null ? null : info.getData().getRecommend());
        reqeustRefreshComplete();
    }

    /**
     * Appends the page from the load-more response and ends the loading state.
     */
    @Override
    public void onDataLoadMore(Recommend recommend) {
        showRecommends(recommend.getData());
        reqeustLoadingMoreComplete();
    }

    /**
     * A null page adds nothing and counts as the last page. Example: a page of 10 adds 10 rows and
     * keeps load-more on; a page of 7, or an empty page, adds its rows and reports that there is
     * no more data.
     */
    private void showRecommends(List<RecommendEntity> page) {
        if (page != null) {
            recommends.addAll(page);
        }
        // The whole adapter is redrawn, header included, so bindHeader runs again after every
        // page.
        getRecyclerViewAdapterBase().notifyDataSetChanged();
        // A page shorter than the page size (10) is the last one.
        if (page == null || page.size() < 10) {
            requestNoMoreData();
        } else {
            requestHasMoreData();
        }
    }

    /**
     * Shows the server's message as a short toast only when it is non-empty; an empty message
     * gives no feedback.
     */
    @Override
    public void onXiuYiXiuInfoLoaded(XiuYiXiuResponse xiuYiXiuResponse) {
        if (!TextUtils.isEmpty(xiuYiXiuResponse.getMessage())) {
            Toast.makeText(getActivity(), xiuYiXiuResponse.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Ends the refresh indicator and clears the list's loading flag, so the list does not stay
     * stuck in a loading state after an error.
     */
    @Override
    public void onDataLoadedFailed() {
        reqeustRefreshComplete();
        recyclerView.setLoadingData(false);
    }

    @Override
    public void UserInfoResponse(UserInfoResponse userInfoResponse) {

    }

    /**
     * A failed request also ends the refresh and loading states.
     */
    @Override
    public void handle(CommonException excepiton) {
        super.handle(excepiton);
        onDataLoadedFailed();
    }

    /**
     * Holds the header's views, bound by ButterKnife in the constructor from the ids in
     * home_header.
     */
    static class HeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.convenientBanner)
        CusConvenientBanner convenientBanner;
        @BindView(R.id.recycler_function)
        RecyclerView recyclerFunction;
        @BindView(R.id.img_snap_up)
        ImageView imgSnapUp;
        @BindView(R.id.view_subscription)
        View viewSubscription;
        @BindView(R.id.view_restaurant)
        View viewRestaurant;
        @BindView(R.id.view_xiuyixiu)
        View viewXiuyixiu;
        @BindView(R.id.recycler_cover)
        RecyclerView recyclerCover;

        HeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds one recommended item's picture, title and price, bound by ButterKnife from home_body.
     */
    static class GoodListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_wine_pic)
        ImageView imgWinePic;
        @BindView(R.id.text_title)
        TextView textTitle;
        @BindView(R.id.text_price)
        TextView textPrice;

        GoodListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
