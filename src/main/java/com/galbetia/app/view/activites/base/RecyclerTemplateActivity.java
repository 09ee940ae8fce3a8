/*
 * List screen with placeholder content that fills a three-section adapter and simulates paging
 * with delayed callbacks. buildBaseView registers a one-item header, a six-item block and a third
 * block whose count is the size field. onLoadMore grows size by four after one second until it
 * passes ten, onRefresh resets it to four, and each then calls the base class's completion method;
 * the delayed runnables run on the UI thread through the decor view.
 */
package com.galbetia.app.view.activites.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galbetia.app.R;

import me.privifen.devlibraries.view.activity.BaseActivityWithTitleRecycleViewLib;
import me.privifen.devlibraries.view.viewcomponent.adapter.RecyclerViewAdapterBase;

public class RecyclerTemplateActivity extends
        BaseActivityWithTitleRecycleViewLib {

    /**
     * Count of section 103: 4 at start, plus 4 per completed load (4, 8, 12), back to 4 on
     * refresh.
     */
    private int size = 4;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, RecyclerTemplateActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initToolBar(ActionBar toolbar) {

    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void unBindView() {

    }

    @Override
    protected boolean getEnableRefresh() {
        return true;
    }

    @Override
    protected void buildBaseView(RecyclerViewAdapterBase recyclerViewAdapter) {
        // Section 101 inflates home_header for one item with span size 4.
        recyclerViewAdapter.addSparseArray(new RecyclerViewAdapterBase.BaseView<HeadViewHolder>(R.layout.home_header, 101) {
            @Override
            public HeadViewHolder getHolder(View view) {
                return new HeadViewHolder(view);
            }

            @Override
            public void onBindViewHolder(HeadViewHolder holder, int position) {

            }

            @Override
            public int getSize() {
                return 1;
            }

            @Override
            public int getSpanSize() {
                return 4;
            }
        });
        // Section 102 reuses home_body for a fixed six items, all with the same placeholder title.
        recyclerViewAdapter.addSparseArray(new RecyclerViewAdapterBase.BaseView<GoodListHolder>(R.layout.home_body, 102) {
            @Override
            public GoodListHolder getHolder(View view) {
                return new GoodListHolder(view);
            }

            @Override
            public void onBindViewHolder(GoodListHolder holder, int position) {
                holder.textTitle.setText("wo ceshi ");
            }

            @Override
            public int getSize() {
                return 6;
            }

            @Override
            public int getSpanSize() {
                return 4;
            }
        });
        // Section 103 also uses home_body but takes its count from size, so it alone grows with
        // paging; it does not override getSpanSize.
        recyclerViewAdapter.addSparseArray(new RecyclerViewAdapterBase.BaseView<GoodListHolder>(R.layout.home_body, 103) {
            @Override
            public GoodListHolder getHolder(View view) {
                return new GoodListHolder(view);
            }

            @Override
            public void onBindViewHolder(GoodListHolder holder, int position) {
                holder.textTitle.setText("wo ceshi ");
            }

            @Override
            public int getSize() {
                return size;
            }
        });
    }


    /**
     * ButterKnife.bind in the constructor fills imgSnapUp, so the field is ready as soon as
     * getHolder returns.
     */
    static class HeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_snap_up)
        ImageView imgSnapUp;

        HeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class GoodListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_wine_pic)
        ImageView imgWinePic;
        @BindView(R.id.text_title)
        TextView textTitle;

        GoodListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    protected void onRefresh() {
        Log.d("test", "onRefresh");
        // Runs after 1000 ms on the UI thread; size is reset before reqeustRefreshComplete is
        // called.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                size = 4;
                Log.d("test", "onRefresh fffff");
                reqeustRefreshComplete();
            }
        }, 1000);
    }

    @Override
    protected void onAlreadyOnRefresh() {
        Log.d("test", "onAlreadyOnRefresh");
    }

    @Override
    protected void onLoadMore() {
        Log.d("test", "onLoadMore");
        // Starting from 4, two loads give 8 and then 12; the next call sees 12 > 10 and gets
        // requestNoMoreData with no delay.
        if (size > 10) {
            requestNoMoreData();
        } else {
            getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.d("test", "onLoadMore fffff");
                    // size grows before reqeustLoadingMoreComplete, so section 103 already reports
                    // the larger count when completion is signalled.
                    size = size + 4;
                    reqeustLoadingMoreComplete();
                }
            }, 1000);
        }

    }

    @Override
    protected void onAlreadyLoadMore() {
        Log.d("test", "onAlreadyLoadMore");
    }
}
