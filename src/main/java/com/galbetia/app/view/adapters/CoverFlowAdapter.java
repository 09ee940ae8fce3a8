/*
 * Shows a row of subscription cards in a RecyclerView, one slot per entry in the given list. The
 * first and last slots are blank spacers whose card is hidden and texts cleared. Every slot
 * between them loads the entry's image, name and description into the card. Tapping a card in slot
 * 1, 2 or 3 opens a fixed web page in WebActivity, and other slots have no target. ButterKnife
 * fills the ViewHolder fields when the holder is built.
 */
package com.galbetia.app.view.adapters;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.galbetia.app.R;
import com.galbetia.app.view.activites.base.WebActivity;

import java.util.List;

import me.privifen.domain.domain.entity.index.IndexInfo;

public class CoverFlowAdapter extends RecyclerView.Adapter<CoverFlowAdapter.ViewHolder> {

    private Context context;
    /**
     * Its size sets the item count, and its first and last entries only ever appear as spacers, so
     * their data is never read.
     */
    private List<IndexInfo.DataEntity.SubscribesEntity> subscribesEntities;

    public CoverFlowAdapter(Context context, List<IndexInfo.DataEntity.SubscribesEntity> subscribesEntities) {
        this.context = context;
        this.subscribesEntities = subscribesEntities;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cover, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // first and last positions are empty placeholders
        if (position != 0 && position != subscribesEntities.size() - 1) {
            holder.cardview.setVisibility(View.VISIBLE);
            holder.imageCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The shared ImageLoader instance loads the image asynchronously and fills the view
            // when the picture arrives.
            ImageLoader.getInstance().displayImage(subscribesEntities.get(position).getImage(), holder.imageCover);
            holder.textTitle.setText(subscribesEntities.get(position).getName());
            holder.textSubsTitle.setText(subscribesEntities.get(position).getDescribe());
            // A new listener replaces the old one on every bind, so a recycled card opens the page
            // for the position it now shows.
            holder.cardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The target depends only on the position, not on the entry's data, so
                    // reordering the list changes which card opens which page.
                    switch (position) {
                        case 1:
                            WebActivity.actionStart(context, "https://www.shop.example/app/package?subscribe_id=2");
                            break;
                        case 2:
                            WebActivity.actionStart(context, "https://www.shop.example/app/package?subscribe_id=3");
                            break;
                        case 3:
                            WebActivity.actionStart(context, "https://www.shop.example/app/package?subscribe_id=1");
                            break;
                        default:
                            break;
                    }
                }
            });
        }else {
            // A recycled holder keeps its old state, so a spacer must hide the card and blank the
            // texts, and a card position shows it again.
            holder.cardview.setVisibility(View.INVISIBLE);
            holder.textTitle.setText("");
            holder.textSubsTitle.setText("");
        }

    }

    @Override
    public int getItemCount() {
        return subscribesEntities.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_title)
        TextView textTitle;
        @BindView(R.id.text_subs_title)
        TextView textSubsTitle;
        @BindView(R.id.image_cover)
        ImageView imageCover;
        @BindView(R.id.cardview)
        CardView cardview;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
