/*
 * Shows a paginated grid list with a title bar, pull-to-refresh and an optional footer row for
 * "loading more". The subclass fetches data in onRefresh or onLoadMore and signals completion
 * itself through reqeustRefreshComplete or reqeustLoadingMoreComplete. It sets the footer state
 * with requestNoMoreData or requestHasMoreData. lastLengh holds the adapter's item count from the
 * last notify, and an append uses it to report the inserted range. A duplicate load-more request
 * from the recycler is forwarded to onAlreadyLoadMore.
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

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

import me.privifen.devlibraries.R;
import me.privifen.devlibraries.view.viewcomponent.RecyclerViewLoadingMoreBase;
import me.privifen.devlibraries.view.viewcomponent.adapter.RecyclerViewAdapterBase;

public abstract class RecyclerViewBaseFragment extends Fragment
{

    FrameLayout titleContainer;
    /**
     * Public, so code outside this class can reach the recycler directly.
     */
    public RecyclerViewLoadingMoreBase recyclerView;
    SwipeRefreshLayout refreshLayout;
    private RecyclerViewAdapterBase recyclerViewAdapterBase;
    private int lastLengh = 0;
    private int dataindex = 0;

    /**
     * Read when the footer is bound, to choose between the "loading" and "no more" views.
     */
    private boolean isHasMoreData = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // The root is inflated with no parent, and the fragment manager attaches the returned
        // view.
        View view = inflater.inflate(R.layout.fragment_recyclerview, null);

        titleContainer = (FrameLayout) view.findViewById(R.id.title_container);
        recyclerView = (RecyclerViewLoadingMoreBase) view.findViewById(R.id.recyclerview);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swiperefreshlayout);

        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        View titleView = LayoutInflater.from(getContext()).inflate(getTitleViewResId(), null);

        initTitleView(titleView);

        titleContainer.addView(titleView);
        // The adapter and listeners are set up before initOnOnCreate, so the first load can use
        // them.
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
        GridLayoutManager gridlayoutManager = new GridLayoutManager(getContext(), RecyclerViewAdapterBase.BaseView.getSpanSizeNum());
        gridlayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
        {
            @Override
            public int getSpanSize(final int position)
            {
                // Looks up the BaseView registered for the row's view type and uses its span.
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
                // The recycler reports a load-more request that arrives while one is still
                // running.
                onAlreadyLoadMore();
            }
        });

        // The subclass's item views are registered before the footer, which takes the largest int
        // key.
        buildBaseViewCommon();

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
                    // The footer keeps its height in both states because it uses INVISIBLE.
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

        // Baseline count after setup, including the footer when one was added.
        lastLengh = recyclerViewAdapterBase.getItemCount();
    }

    protected abstract void onAlreadyLoadMore();

    /**
     * Call this when refreshed data is in the adapter. It stops the spinner, rebinds all rows and
     * resets the append baseline.
     */
    protected void reqeustRefreshComplete()
    {
        refreshLayout.setRefreshing(false);
        recyclerViewAdapterBase.notifyDataSetChanged();
        lastLengh = recyclerViewAdapterBase.getItemCount();

    }

    /**
     * Call this after appending to the adapter. Example: lastLengh 6 and a count of 11 give a
     * change at 5, 5 rows inserted from 6, and lastLengh 11.
     */
    protected void reqeustLoadingMoreComplete()
    {
        recyclerView.setLoadingData(false);
        // Stays a no-op if the adapter was empty when the list was set up or last refreshed.
        if (lastLengh != 0)
        {
            int currentLength = recyclerViewAdapterBase.getItemCount();
            // The old footer row now holds the first appended item; the rows after it are new.
            recyclerViewAdapterBase.notifyItemChanged(lastLengh - 1);
            recyclerViewAdapterBase.notifyItemRangeInserted(lastLengh, currentLength - lastLengh);
            lastLengh = currentLength;
        }
    }

    /**
     * Rebinds the row at the stored last position, which is the footer while no append is pending
     * since the last notify.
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
        // Pages here are counted from 0.
        dataindex = 0;
        onRefresh();
    }

    protected void onBaseLoadMore()
    {
        // Unlike the paged variant, load-more is not gated by getEnableRefresh.
        dataindex++;
        onLoadMore();
    }

    protected abstract void buildBaseView(RecyclerViewAdapterBase recyclerViewAdapterBase);

    protected abstract void onLoadMore();

    protected abstract void onRefresh();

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

    protected abstract void onAlreadyOnRefresh();


    /**
     * Holds the footer's two state views.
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

    public RecyclerViewAdapterBase getRecyclerViewAdapterBase()
    {
        return recyclerViewAdapterBase;

    }
}
