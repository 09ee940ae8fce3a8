/*
 * Adapter that lists coupons from a CouponResponse, one row per coupon. Each row shows the
 * coupon's cut amount, description, data and title. A status of 0 gives a hint-coloured look with
 * the delay image shown; any other status gives the primary-coloured look with that image hidden.
 * When mode equals CouponActivity.CHOOSE_COUPON_MODE, tapping a coupon with status 1 shows a short
 * toast with its id.
 */
package com.galbetia.app.view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galbetia.app.R;
import com.galbetia.app.view.activites.coupon.CouponActivity;

import me.privifen.domain.domain.entity.coupon.CouponResponse;

public class CouponRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private CouponResponse couponResponse;
    private Context context;

    /**
     * Compared only with CouponActivity.CHOOSE_COUPON_MODE when a row is tapped; any other value
     * makes taps do nothing.
     */
    private int mode;

    public CouponRecycleAdapter(CouponResponse couponResponse, Context context, int mode) {
        this.couponResponse = couponResponse;
        this.context = context;
        this.mode = mode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_coupon_used, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final CouponResponse.CouponBean couponItem = couponResponse.getData().get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;

        // Concatenating with an empty string hands setText a string whatever getCouponCut returns;
        // for example, a cut of 5 shows as "5".
        viewHolder.cutOffText.setText("" + couponItem.getCouponCut());
        viewHolder.couponDiscText.setText(couponItem.getCouponDisc());
        viewHolder.couponData.setText(couponItem.getCouponData());
        viewHolder.couponTitleText.setText(couponItem.getCouponTitle());

        // Both branches set every style property they touch, so a recycled row never keeps the
        // other status's background, colours or image visibility. A status of 2, for example,
        // takes the else branch just like 1.
        if (couponItem.getCouponStatus() == 0) {
            viewHolder.couponLayout.setBackgroundResource(R.mipmap.bg_vouchers_overdue);
            viewHolder.iconText.setTextColor(context.getResources().getColor(R.color.index_text_color_hint));
            viewHolder.cutOffText.setTextColor(context.getResources().getColor(R.color.index_text_color_hint));
            viewHolder.couponDiscText.setTextColor(context.getResources().getColor(R.color.index_text_color_hint));

            viewHolder.couponDelayImage.setVisibility(View.VISIBLE);

        } else {
            viewHolder.couponLayout.setBackgroundResource(R.mipmap.bg_vouchers_unused);
            viewHolder.iconText.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            viewHolder.cutOffText.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            viewHolder.couponDiscText.setTextColor(context.getResources().getColor(R.color.colorPrimary));


            viewHolder.couponDelayImage.setVisibility(View.GONE);
        }

        // The listener is set again on every bind and captures this row's coupon. Only status 1
        // reacts to a tap, so a coupon with status 2 has the active style but shows no toast.
        viewHolder.couponLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(mode == CouponActivity.CHOOSE_COUPON_MODE){
                    if (couponItem.getCouponStatus() == 1) {
                        Toast.makeText(context, "优惠券ID："+couponItem.getCouponId(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null response, null data or an empty list each give 0 rows.
        return couponResponse != null && couponResponse.getData() != null && !couponResponse.getData().isEmpty() ? couponResponse.getData().size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cutOffText)
        TextView cutOffText;
        @BindView(R.id.couponTitleText)
        TextView couponTitleText;
        @BindView(R.id.couponDiscText)
        TextView couponDiscText;
        @BindView(R.id.couponData)
        TextView couponData;
        @BindView(R.id.couponLayout)
        LinearLayout couponLayout;
        @BindView(R.id.couponDelayImage)
        ImageView couponDelayImage;
        @BindView(R.id.iconText)
        TextView iconText;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
