/*
 * Activity skeleton for a titled, refreshable grid list. onCreate inflates a fixed layout, sets
 * the toolbar up as the action bar, puts the activity title in a separate TextView, and then runs
 * the subclass hooks before it builds the list. Pull-to-refresh calls onRefresh, and reaching the
 * end of the list calls onLoadMore. The subclass reports back through reqeustRefreshComplete or
 * reqeustLoadingMoreComplete, which use lastLengh to notify only what changed. When refresh is
 * enabled, a one-row footer shows either a loading view or a no-more view, depending on
 * isHasMoreData.
 */
package me.privifen.devlibraries.view.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

import me.privifen.devlibraries.R;
import me.privifen.devlibraries.view.viewcomponent.RecyclerViewLoadingMoreBase;
import me.privifen.devlibraries.view.viewcomponent.adapter.RecyclerViewAdapterBase;

public abstract class BaseRecycleViewActivity extends BaseActivityLib {
    private Toolbar toolbar;
    private RecyclerViewLoadingMoreBase recyclerView;
    protected LayoutInflater mInflater;
    private SwipeRefreshLayout swipeRefreshLayout;
    private View view;
    private RecyclerViewAdapterBase recyclerViewAdapterBase;
    /**
     * Load-more counter: zeroed by onBaseRefresh and increased by onBaseLoadMore.
     */
    private int dataindex = 0;
    /**
     * Item count after setup, the last refresh or the last load-more; both the inserted range and
     * the footer rebind are computed from it.
     */
    private int lastLengh = 0;
    /**
     * The footer binds from this flag; the has-more setters change it.
     */
    private boolean isHasMoreData = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The findViewById casts below rely on this layout providing the toolbar,
        // swiperefreshlayout, recyclerview and toolbar_title views.
        setContentView(R.layout.layout_activity_withtitle_recycleview);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
        recyclerView = (RecyclerViewLoadingMoreBase) findViewById(R.id.recyclerview);

        //Title
        setSupportActionBar(toolbar);
        // The toolbar's own title is cleared because the title text goes in toolbar_title; it is
        // cleared again once initOnCreate has run.
        toolbar.setTitle("");
        if (needBackButton()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        String title = getTitle().toString();
        TextView textview = (TextView) (findViewById(R.id.toolbar_title));
        textview.setText(title);

        // cus
        initToolBar(getSupportActionBar());
        // The adapter is created later, in initRecyclerView, so it is null during these hooks.
        initCusView();

        // initCreate
        initOnCreate(savedInstanceState);
        // Title
        getSupportActionBar().setTitle("");

        initRecyclerView();
    }


    protected RecyclerViewAdapterBase getRecyclerViewAdapterBase() {
        return recyclerViewAdapterBase;
    }

    /**
     * init recyclerview
     */
    private void initRecyclerView() {
        recyclerViewAdapterBase = new RecyclerViewAdapterBase();

        // 布局管理器
        final GridLayoutManager gridlayoutManager = new GridLayoutManager(this, RecyclerViewAdapterBase.BaseView.getSpanSizeNum());
        // Span per row: the row's view type is used as the key into the adapter's array, and the
        // BaseView found there supplies the span.
        gridlayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return recyclerViewAdapterBase.getArray().get(recyclerViewAdapterBase.getItemViewType(position)).getSpanSize();
            }
        });

        recyclerView.setLayoutManager(gridlayoutManager);
        recyclerView.setAdapter(recyclerViewAdapterBase);

        // 刷新事件
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onBaseRefresh();
            }
        });

        recyclerView.setItemAnimator(new SlideInUpAnimator(new OvershootInterpolator(1f)));
        // 加载事件
        recyclerView.setmLoadingListener(new RecyclerViewLoadingMoreBase.OnLoadingListener() {
            @Override
            public void onLoadingMore() {
                onBaseLoadMore();
            }

            @Override
            public void onAlreadyLoadingMore() {
                onAlreadyLoadMore();
            }
        });


        // Subclass rows are registered before the footer check below runs.
        buildBaseViewCommon();

        // 初始化加载更多
        if (getEnableRefresh()) {
            // The footer is registered only when getEnableRefresh() is true; getSize 1 makes it a
            // single row, and SPAN_DEFAULT_SIZE sets its width.
            recyclerViewAdapterBase.addSparseArray(new RecyclerViewAdapterBase.BaseView<LoadMoreViewHolder>(R.layout.item_load_more, Integer.MAX_VALUE) {
                @Override
                public LoadMoreViewHolder getHolder(View view) {
                    return new LoadMoreViewHolder(view);
                }

                @Override
                public void onBindViewHolder(LoadMoreViewHolder holder, int index) {
                    // The branch is rerun on each bind, so a notifyItemChanged on the footer row
                    // is enough to switch its state.
                    if (!isHasMoreData) {
                        holder.view_loading.setVisibility(View.INVISIBLE);
                        holder.view_nomore.setVisibility(View.VISIBLE);
                    } else {
                        holder.view_loading.setVisibility(View.VISIBLE);
                        holder.view_nomore.setVisibility(View.INVISIBLE);
                    }

                }

                @Override
                public int getSize() {
                    return 1;
                }

                @Override
                public int getSpanSize() {
                    return SPAN_DEFAULT_SIZE;
                }

            });
        }


        // This count includes the footer if one was added; 8 rows plus the footer gives 9.
        lastLengh = recyclerViewAdapterBase.getItemCount();

    }

    /**
     * Stops the refresh spinner, redraws every row, and records the new count as the base for the
     * next load-more.
     */
    protected void reqeustRefreshComplete() {
        swipeRefreshLayout.setRefreshing(false);
        recyclerViewAdapterBase.notifyDataSetChanged();
        lastLengh = recyclerViewAdapterBase.getItemCount();
    }

    /**
     * After a load-more, the row before the old end is rebound and the new tail is inserted. For
     * example, lastLengh 9 with a count of 13 gives notifyItemChanged(8),
     * notifyItemRangeInserted(9, 4), and lastLengh becomes 13.
     */
    protected void reqeustLoadingMoreComplete() {
        recyclerView.setLoadingData(false);
        // If nothing was in the adapter at setup or at the last refresh, lastLengh is 0, and this
        // skips both the update and the notification.
        if (lastLengh != 0) {
            int currentLength = recyclerViewAdapterBase.getItemCount();
            // The old footer row now holds the first appended item; the rows after it are new.
            recyclerViewAdapterBase.notifyItemChanged(lastLengh - 1);
            recyclerViewAdapterBase.notifyItemRangeInserted(lastLengh, currentLength - lastLengh);
            lastLengh = currentLength;
        }
    }

    /**
     * Rebinds the row at lastLengh - 1 so that the footer shows its loading view again.
     */
    protected void requestHasMoreData() {
        isHasMoreData = true;
        recyclerViewAdapterBase.notifyItemChanged(lastLengh - 1);
    }

    /**
     * Rebinds the same row so that the footer shows its no-more view.
     */
    protected void requestNoMoreData() {
        isHasMoreData = false;
        recyclerViewAdapterBase.notifyItemChanged(lastLengh - 1);
    }

    /**
     * 初始化数据
     */
    private void buildBaseViewCommon() {
        // Rows are added after setAdapter, so a full notify follows.
        buildBaseView(recyclerViewAdapterBase);
        //直接notifyDataSetChanged()；
        recyclerViewAdapterBase.notifyDataSetChanged();
    }



    /**
     * Updates the visible title TextView rather than the action bar title, which stays empty.
     */
    public void setCurrentTitle(String title){
        TextView textview = (TextView) (findViewById(R.id.toolbar_title));
        textview.setText(title);
    }

    //region 自有抽象 function
    protected void onBaseRefresh() {
        // Starts counting from zero again before the subclass reloads.
        dataindex = 0;
        onRefresh();
    }

    protected void onBaseLoadMore() {
        // Load-more events are ignored while refresh is disabled.
        if (getEnableRefresh()) {
            dataindex++;
            onLoadMore();
        }
    }

    /**
     * Returning false hides the up arrow and makes onSupportNavigateUp return false without going
     * back.
     */
    protected boolean needBackButton() {
        return true;
    }

    protected void initCusView() {

    }
    //endregion

    //region 系统 Override functiopn
    @Override
    public boolean onSupportNavigateUp() {
        if (needBackButton()) {
            onBackPressed();
            return true;
        }
        return false;
    }

    /**
     * Caches the footer's loading and no-more views for each inflated footer row.
     */
    public static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        View view_loading;
        View view_nomore;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            view_loading = itemView.findViewById(R.id.view_loading);
            view_nomore = itemView.findViewById(R.id.view_nomore);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Subclass cleanup runs after the superclass's onDestroy.
        unBindView();
    }

    protected View getView() {
        return view;
    }

    protected boolean getHasMore() {
        return isHasMoreData;
    }
    //endregion


    //region abstract for Must Override Function
    abstract protected void initToolBar(ActionBar actionBar);

    abstract protected void initOnCreate(Bundle savedInstanceState);

    abstract protected void unBindView();

    abstract protected void onRefresh();

    abstract protected void onAlreadyOnRefresh();

    abstract protected void onLoadMore();

    abstract protected void onAlreadyLoadMore();

    /**
     * Read at setup, to add the footer, and on each load-more event; it does not stop
     * pull-to-refresh.
     */
    abstract protected boolean getEnableRefresh();

    /**
     * Called once from initRecyclerView to register the list's BaseView sections on the adapter.
     */
    protected abstract void buildBaseView(RecyclerViewAdapterBase recyclerViewAdapterBase);

    //endregion
}
