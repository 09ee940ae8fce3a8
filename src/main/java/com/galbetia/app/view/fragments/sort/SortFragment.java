/*
 * Category tab: on creation it injects its presenter through a Dagger component built on the
 * application component, registers itself as the presenter's view and asks for the category data.
 * ButterKnife binds the recycler view and the search click in bindView, and onDestroyView releases
 * them. When data arrives, a new adapter gets the wine and country lists, and a three-column grid
 * lets headers fill a whole row. A search tap opens the search screen.
 */
package com.galbetia.app.view.fragments.sort;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galbetia.app.R;
import com.galbetia.app.view.AndroidApplication;
import com.galbetia.app.view.activites.base.fragment.BaseFragmentWrapper;
import com.galbetia.app.view.activites.commodity.CommoditySearchActivity;
import com.galbetia.app.view.adapters.SortRecyclerViewAdapter;
import com.galbetia.app.view.di.components.DaggerInfoComponent;
import com.galbetia.app.view.di.modules.InfoModule;

import javax.inject.Inject;

import me.privifen.domain.domain.viewmodel.SortData;
import me.privifen.domain.domain.viewmodel.SortItem;

import org.greenrobot.eventbus.EventBus;

/**
 * Categories tab: wine kinds and producing countries; a category opens its product list (the
 * adapter starts it).
 */
public class SortFragment extends BaseFragmentWrapper implements SortPresenter.View {

    /**
     * Null until the injection in initOnCreate.
     */
    @Inject
    SortPresenter presenter;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Kept from bindView so onDestroyView can undo the bindings; it stays null if bindView never
     * ran, hence the check there.
     */
    private Unbinder unbinder;

    public static Fragment newInstance() {
        return new SortFragment();
    }

    @Override
    protected boolean needShowView() {
        return true;
    }

    @Override
    protected void initToolBar(ActionBar actionBar) {

    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {
        // A new component is built on each creation; the application object must be an
        // AndroidApplication or the cast fails.
        DaggerInfoComponent.builder().infoModule(new InfoModule())
                .applicationComponent(((AndroidApplication) getActivity().getApplication()).getApplicationComponent())
                .build()
                .inject(this);
        // setView comes before the request because the presenter's callbacks call getView().
        presenter.setView(this);
        presenter.requestSortData();
    }

    @Override
    protected void bindView(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected int initResId() {
        return R.layout.fragment_sort;
    }

    @Override
    protected void unBindView() {

    }

    @Override
    public void onTabed() {

    }

    @Override
    protected void onLoginedStateRefresh() {

    }

    @Override
    protected void onNotLoginedStateRefresh() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registered by the base class in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSortDataLoaded(SortData sortData) {
        // A fresh adapter is built on every load, replacing any earlier one on the list.
        final SortRecyclerViewAdapter adapter = new SortRecyclerViewAdapter(sortData.getWineSortList(), sortData.getCountryList());
        // The adapter opens the category list only when a listener is set.
        adapter.setOnItemClickListener(new SortRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(SortItem sortItem, boolean fromCity, int position) {

            }
        });
        // Three categories in a row; a header takes the whole row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With headers at positions 0 and 4 and three categories between them, positions 0
                // and 4 take a full row each while 1 to 3 share one row.
                int type = adapter.getItemViewType(position);
                if (type == SortRecyclerViewAdapter.WINE_SORT_HEADER || type == SortRecyclerViewAdapter.COUNTRY_SORT_HEADER) {
                    return 3;
                }
                return 1;
            }
        });
        // RecyclerView lays out nothing without a layout manager, so it is set together with the
        // adapter.
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void onSortDataLoadFailed() {

    }

    @OnClick(R.id.view_search)
    public void clickSearch() {
        // Starts the search screen from the hosting activity.
        CommoditySearchActivity.actionStart(getActivity());
    }
}
