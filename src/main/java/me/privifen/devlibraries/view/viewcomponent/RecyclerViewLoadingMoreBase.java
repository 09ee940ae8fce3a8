package me.privifen.devlibraries.view.viewcomponent;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView that asks for the next page when a scroll stops with the last item on screen.
 * onLoadingMore is called once and the view marks itself loading; further scrolls to the end call
 * onAlreadyLoadingMore until the owner calls setLoadingData(false). Works with LinearLayoutManager
 * and GridLayoutManager.
 */
public class RecyclerViewLoadingMoreBase extends RecyclerView {
    private OnLoadingListener mLoadingListener;
    private boolean isLoadingData = false;

    public RecyclerViewLoadingMoreBase(Context context) {
        super(context);
    }

    public RecyclerViewLoadingMoreBase(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewLoadingMoreBase(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setmLoadingListener(OnLoadingListener mLoadingListener) {
        this.mLoadingListener = mLoadingListener;
    }

    public void setLoadingData(boolean loadingData) {
        isLoadingData = loadingData;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager) || getAdapter() == null) {
            return;
        }
        int lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        int itemCount = getAdapter().getItemCount();
        if (itemCount > 0 && lastVisibleItem == itemCount - 1) {
            if (isLoadingData) {
                mLoadingListener.onAlreadyLoadingMore();
            } else {
                isLoadingData = true;
                mLoadingListener.onLoadingMore();
            }
        }
    }

    public interface OnLoadingListener {
        void onLoadingMore();

        void onAlreadyLoadingMore();
    }
}
