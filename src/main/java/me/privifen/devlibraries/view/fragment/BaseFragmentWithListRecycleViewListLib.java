/*
 * Shows a paginated grid list with a title bar, pull-to-refresh and a footer row for "loading
 * more". The subclass supplies the title view, registers its item types in buildBaseView, and
 * fetches a page in onRefresh or onLoadMore. It then passes the page to loadData, which compares
 * dataindex with startIndex to choose between replacing and appending. loadData also flips the
 * footer between "loading" and "no more" based on the page size. lastLengh records the adapter's
 * item count at the last notify, and the next append uses it to compute which rows were inserted.
 */
package me.privifen.devlibraries.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

import me.privifen.devlibraries.R;
import me.privifen.devlibraries.view.viewcomponent.RecyclerViewLoadingMoreBase;
import me.privifen.devlibraries.view.viewcomponent.adapter.RecyclerViewAdapterBase;

public abstract class BaseFragmentWithListRecycleViewListLib<T> extends Fragment
{

    FrameLayout titleContainer;
    RecyclerViewLoadingMoreBase recyclerView;
    SwipeRefreshLayout refreshLayout;
    private RecyclerViewAdapterBase recyclerViewAdapterBase;
    /**
     * 1-based page number. onBaseRefresh resets it to startIndex and each accepted load-more adds
     * one; subclasses read it through getDataindex.
     */
    private int dataindex = 1;
    /**
     * The adapter's item count at setup or at the last refresh or append. With the footer present,
     * position lastLengh - 1 is the footer row.
     */
    private int lastLengh = 0;
    private int startIndex = 1;
    /**
     * Items accumulated across pages. A refresh page replaces them and a later page is appended.
     */
    private List<T> data = new ArrayList<>();
    private boolean isHasMoreData = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // The root is inflated with no parent, so its own layout_* attributes are not applied.
        View view = inflater.inflate(R.layout.fragment_recyclerview, null);

        titleContainer = (FrameLayout) view.findViewById(R.id.title_container);

        recyclerView = (RecyclerViewLoadingMoreBase) view.findViewById(R.id.recyclerview);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swiperefreshlayout);

        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        View titleView = LayoutInflater.from(getContext()).inflate(getTitleViewResId(), null);

        initTitleView(titleView);

        titleContainer.addView(titleView);
        // The adapter is built before initOnOnCreate, so the subclass can start loading into it
        // from there.
        initRecyclerView();

        initOnOnCreate(savedInstanceState);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    private void initRecyclerView()
    {
        recyclerViewAdapterBase = new RecyclerViewAdapterBase();
        // Each row's span comes from the BaseView registered for its view type. The view type is
        // the key into the adapter's array.
        GridLayoutManager gridlayoutManager = new GridLayoutManager(getContext(), RecyclerViewAdapterBase.BaseView.getSpanSizeNum());
        gridlayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
        {
            @Override
            public int getSpanSize(final int position)
            {
                return recyclerViewAdapterBase.getArray().get(recyclerViewAdapterBase.getItemViewType(position)).getSpanSize();
            }
        });
        recyclerView.setLayoutManager(gridlayoutManager);
        recyclerView.setAdapter(recyclerViewAdapterBase);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                onBaseRefresh();
            }
        });


        recyclerView.setItemAnimator(new SlideInUpAnimator(new OvershootInterpolator(1f)));
        // A load-more request triggers onBaseLoadMore. The already-loading callback is ignored
        // here.
        recyclerView.setmLoadingListener(new RecyclerViewLoadingMoreBase.OnLoadingListener()
        {
            @Override
            public void onLoadingMore()
            {
                onBaseLoadMore();
            }

            @Override
            public void onAlreadyLoadingMore()
            {

            }
        });

        // The subclass registers its own item views first. The footer then gets the largest int
        // key, Integer.MAX_VALUE.
        buildBaseViewCommon();

        // The same flag also decides whether onBaseLoadMore does anything. With it false there is
        // no footer and no paging.
        if (getEnableRefresh())
        {
            recyclerViewAdapterBase.addSparseArray(new RecyclerViewAdapterBase.BaseView<LoadMoreViewHolder>(R.layout.item_load_more, Integer.MAX_VALUE)
            {
                @Override
                public LoadMoreViewHolder getHolder(View view)
                {
                    return new LoadMoreViewHolder(view);
                }

                @Override
                public void onBindViewHolder(LoadMoreViewHolder h, int index)
                {
                    // INVISIBLE rather than GONE keeps the footer's height, so the row does not
                    // change size when the state flips.
                    if (!isHasMoreData)
                    {
                        h.view_loading.setVisibility(View.INVISIBLE);
                        h.view_nomore.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        h.view_loading.setVisibility(View.VISIBLE);
                        h.view_nomore.setVisibility(View.INVISIBLE);
                    }

                }

                @Override
                public int getSize()
                {
                    return 1;
                }

                @Override
                public int getSpanSize()
                {
                    return SPAN_DEFAULT_SIZE;
                }
            });
        }

        // Baseline count for the first append, e.g. 0 items plus the footer gives 1.
        lastLengh = recyclerViewAdapterBase.getItemCount();
    }

    /**
     * Stops the refresh spinner, rebinds every row and records the new count as the baseline for
     * the next append.
     */
    protected void reqeustRefreshComplete()
    {
        refreshLayout.setRefreshing(false);
        recyclerViewAdapterBase.notifyDataSetChanged();
        lastLengh = recyclerViewAdapterBase.getItemCount();

    }

    protected void reqeustLoadingMoreComplete()
    {
        // Clears the recycler's loading flag so it can ask for another page.
        recyclerView.setLoadingData(false);
        // Skipped when the adapter had no items at setup or at the last refresh, leaving lastLengh
        // at 0.
        if (lastLengh != 0)
        {
            int currentLength = recyclerViewAdapterBase.getItemCount();
            // The old footer row now holds the first appended item; the rows after it are new.
            recyclerViewAdapterBase.notifyItemChanged(lastLengh - 1);
            // Example: lastLengh 11 (10 items plus the footer) and a page of 10 gives a count of
            // 21. Row 10 changes, 10 rows are inserted at 11, and lastLengh becomes 21.
            recyclerViewAdapterBase.notifyItemRangeInserted(lastLengh, currentLength - lastLengh);
            lastLengh = currentLength;
        }
    }

    /**
     * loadData calls this before the new page is notified, so lastLengh - 1 is still the footer's
     * old position, and rebinding it shows "no more".
     */
    protected void requestNoMoreData()
    {
        isHasMoreData = false;
        recyclerViewAdapterBase.notifyItemChanged(lastLengh - 1);


    }

    protected void requestHasMoreData()
    {
        isHasMoreData = true;
        recyclerViewAdapterBase.notifyItemChanged(lastLengh - 1);

    }


    private void buildBaseViewCommon()
    {
        buildBaseView(recyclerViewAdapterBase);
        recyclerViewAdapterBase.notifyDataSetChanged();
    }

    protected void onBaseRefresh()
    {
        // Goes back to the first page so that loadData treats the next page as a replacement.
        dataindex = startIndex;
        onRefresh();
    }

    protected void onBaseLoadMore()
    {
        // Load-more is ignored when refresh is disabled, and the page number is left unchanged in
        // that case.
        if (getEnableRefresh())
        {
            dataindex++;
            onLoadMore();
        }
    }

    protected abstract void buildBaseView(RecyclerViewAdapterBase recyclerViewAdapterBase);

    protected abstract void onLoadMore();

    protected abstract void onRefresh();

    /**
     * Page size used by loadData. A page shorter than this marks the end, e.g. 7 items with a
     * limit of 10 shows "no more".
     */
    protected int setLimit()
    {
        return 10;
    }

    protected void loadData(List<T> data)
    {

        // A null page changes nothing: the spinner and the loading flag stay as they are.
        if (data != null)
        {
            if (data.size() < setLimit())
            {
                requestNoMoreData();
            }
            else
            {
                requestHasMoreData();
            }
            // dataindex starts at startIndex, so the first load and every refresh replace the
            // list; later pages are appended.
            if (dataindex == startIndex)
            {
                this.data.clear();
                this.data.addAll(data);
                reqeustRefreshComplete();
            }
            else
            {
                this.data.addAll(data);
                reqeustLoadingMoreComplete();
            }
        }
    }

    protected abstract void initTitleView(View view);

    protected abstract int getTitleViewResId();

    protected abstract boolean getEnableRefresh();

    protected abstract void initToolBar(ActionBar actionBar);


    public abstract void initOnOnCreate(@Nullable Bundle savedInstanceState);


    protected boolean needBackButton()
    {
        return true;
    }

    protected abstract void unBindView();



    public RecyclerViewAdapterBase getRecyclerViewAdapterBase()
    {
        return recyclerViewAdapterBase;

    }

    protected boolean getHasMore()
    {
        return isHasMoreData;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<T> getData()
    {
        return data;
    }

    /**
     * Holds the footer's two state views, which onBindViewHolder toggles.
     */
    public static class LoadMoreViewHolder extends RecyclerView.ViewHolder
    {
        View view_loading, view_nomore;

        public LoadMoreViewHolder(View itemView)
        {
            super(itemView);
            view_loading = itemView.findViewById(R.id.view_loading);
            view_nomore = itemView.findViewById(R.id.view_nomore);
        }
    }

    public int getDataindex()
    {
        return dataindex;
    }
}
