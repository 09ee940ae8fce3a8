/*
 * Base adapter that reserves the last position for a load-more footer and leaves the other rows to
 * subclasses. getItemViewType returns LOAD_MORE_VIEW for the final position, COMMEN_VIEW when
 * getIsSingleView is true, and otherwise the subclass's own type; onCreateViewHolder then inflates
 * R.layout.loadmore, inflates resId and hands it to getInflatedView, or calls
 * onCreateCustomViewHolder. onBindViewHolder lets onInitItem handle the row first and then
 * attaches a click listener that forwards the whole viewModel with the position.
 */
package com.galbetia.app.view.adapters;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galbetia.app.R;

public abstract class SimpleRecyclerViewAdapter<M, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter {
    public static final int COMMEN_VIEW = 101;
    public static final int LOAD_MORE_VIEW = 110;
    private M viewModel;
    @LayoutRes
    private int resId;

    OnItemClickListener<M> onItemClickListener;

    public SimpleRecyclerViewAdapter(M viewModel, @LayoutRes int resId) {
        this.viewModel = viewModel;
        this.resId = resId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer check comes first, so the single-view and custom paths never receive
        // LOAD_MORE_VIEW.
        if (viewType == LOAD_MORE_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loadmore, parent, false);
            return new LoadMoreViewHolder(view);
        }
        if (getIsSingleView()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
            return getInflatedView(view);
        } else {
            return onCreateCustomViewHolder(parent, viewType);
        }
    }

    public abstract RecyclerView.ViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType);


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Returning true from onInitItem skips both the footer check and the click listener,
        // leaving that row entirely to the subclass.
        if (onInitItem(holder, position)) {
            return;
        }
        if (getItemViewType(position) == LOAD_MORE_VIEW) {
            return;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so setting it after a row is bound
                // still takes effect.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClicked(viewModel, position);
                }
            }
        });
    }


    protected abstract boolean onInitItem
            (RecyclerView.ViewHolder holder, int position);

    public abstract int getItemCount();

    public OnItemClickListener<M> getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener<M> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // With getItemCount of 5, position 4 is the footer; when the count is 1 the only row is
        // the footer.
        if (position == getItemCount() - 1) {
            return LOAD_MORE_VIEW;
        }
        return getIsSingleView() ? COMMEN_VIEW : getCusItemViewType(position);
    }

    protected abstract int getCusItemViewType(int position);

    public abstract boolean getIsSingleView();

    public abstract V getInflatedView(View view);

    public static final class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        public LoadMoreViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 回调接口
     */
    public interface OnItemClickListener<M> {
        /**
         * model is the adapter's single viewModel, not a per-row item; position identifies the row
         * within it.
         */
        void onItemClicked(M model, int position);
    }

}
