/*
 * Lists the index page's function shortcuts, one cell per component entity. Binding loads the
 * component's icon through the shared ImageLoader and makes the container open the component's URL
 * in WebActivity when tapped.
 */
package com.galbetia.app.view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galbetia.app.R;
import com.galbetia.app.view.activites.base.WebActivity;

import java.util.List;

import me.privifen.domain.domain.entity.index.IndexInfo;

public class IndexFunctionAdapter extends RecyclerView.Adapter<IndexFunctionAdapter.ViewHolder>{

    private Context context;
    private List<IndexInfo.DataEntity.ComponentEntity> componentEntities;

    public IndexFunctionAdapter(Context context, List<IndexInfo.DataEntity.ComponentEntity> componentEntities) {
        this.context = context;
        this.componentEntities = componentEntities;
    }

    @Override
    public IndexFunctionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_index_function,null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        ImageLoader.getInstance().displayImage(componentEntities.get(position).getIcon(),holder.img_function);
        // The listener is replaced on each bind and captures this bind's position; the entity and
        // its URL are read from the list at tap time, not at bind time.
        holder.view_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.actionStart(context,componentEntities.get(position).getUrl());
            }
        });

    }

    @Override
    public int getItemCount() {
        // One cell per component, with no header or spacer slots, so each position equals its list
        // index.
        return componentEntities.size();
    }

    /**
     * ButterKnife.bind fills the fields in the constructor, so they are ready before the first
     * onBindViewHolder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_function)
        ImageView img_function;
        @BindView(R.id.view_container)
        View view_container;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
