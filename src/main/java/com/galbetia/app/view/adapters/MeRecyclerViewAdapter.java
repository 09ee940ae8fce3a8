/*
 * Builds the profile screen's list: one header row with order buttons, then one function row per
 * IndexFunctionItem. Position 0 is the header, and each later position maps to data index position
 * - 1 and shows that item's name and icon. The header buttons all share this adapter as their
 * click listener, and onClick picks an OrderActivity filter from the tapped view's id. A function
 * row's tap picks its action from its adapter position, so the order of the item list must line up
 * with the cases in that switch.
 */
package com.galbetia.app.view.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.galbetia.app.R;
import com.galbetia.app.view.DomainUtils;
import com.galbetia.app.view.activites.collection.CollectionActivity;
import com.galbetia.app.view.activites.coupon.CouponActivity;
import com.galbetia.app.view.activites.history.BrowserHistoryActivity;
import com.galbetia.app.view.activites.order.OrderActivity;
import com.galbetia.app.view.fragments.me.MeFragment;

import java.util.List;

import me.privifen.domain.domain.IndexFunctionItem;
import me.privifen.domain.domain.entity.ShareResponse;

public class MeRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * Used both as the header's view type and, through isPositionHeader, as its position; both
     * rely on the value 0.
     */
    public static final int IS_HEADER = 0;
    public static final int IS_HEADER_BODY = 1;
    private List<IndexFunctionItem> data;
    private Activity activity;
    private AdapterView.OnItemClickListener itemClickListener;

    public MeRecyclerViewAdapter(List<IndexFunctionItem> data, Activity activity) {
        this.data = data;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any view type other than the header gets the function row layout; both inflate against
        // parent without attaching, since RecyclerView adds the view itself.
        if (viewType == IS_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.me_layout_header, parent, false);
            holder = new VHHeader(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.me_item_function, parent, false);
            holder = new VHItem(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof VHItem) {
            final VHItem item = (VHItem) holder;
            // With 8 items the count is 9; position 1 reads data[0] and position 8 reads data[7].
            IndexFunctionItem content = data.get(position - 1);
            item.text_middle.setText(content.getName());
            item.img_left.setImageResource(content.getResId());
            // The listener is set anew on each bind and captures this bind's position, which
            // selects the action below; a position with no case does nothing.
            item.card_report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (position) {
                        case 1:
                            OrderActivity.actionStart(v.getContext(),OrderActivity.SUBSCRIPTION);
                            break;
                        case 2:
                            CollectionActivity.actionStart(v.getContext());
                            break;
                        case 3:
                            BrowserHistoryActivity.actionStart(v.getContext());
                            break;
                        case 4:
                            DomainUtils.startUrlWithAction(v.getContext(), "http://wap.shop.example/gift/activate");
                            break;
                        // Sharing runs only when MeFragment has already stored a share response
                        // with data; otherwise the tap does nothing.
                        case 5: {
                            // The static field is read at tap time, so a response stored after
                            // binding is still used.
                            ShareResponse shareResponse = MeFragment.SHARERESPONSE;
                            if (shareResponse != null && shareResponse.getData() != null) {
                                // The SDK is initialised on every share tap, before the share
                                // dialog is built.
                                ShareSDK.initSDK(v.getContext());
                                OnekeyShare oks = new OnekeyShare();
                                //关闭sso授权
                                oks.disableSSOWhenAuthorize();
                                oks.setTitle(shareResponse.getData().getTitle());
                                // Title link, shared URL and site link all append
                                // MeFragment.CHANNEL to the response's link.
                                oks.setTitleUrl(shareResponse.getData().getLink() + MeFragment.CHANNEL);        // 标题的超链接
                                oks.setText(shareResponse.getData().getDescription());
                                oks.setImageUrl(shareResponse.getData().getLogo());
                                oks.setUrl(shareResponse.getData().getLink() + MeFragment.CHANNEL);
                                oks.setSite(v.getContext().getString(R.string.app_name)); // 分享网站
                                oks.setSiteUrl(shareResponse.getData().getLink() + MeFragment.CHANNEL); // 分享网站链接
                                oks.show(v.getContext());
                            }
                        }
                        break;
                        case 6: {
                            FeedbackAPI.openFeedbackActivity(item.img_left.getContext());
                        }
                        break;
                        case 7:
                            // Cases 7 and 8 start from the adapter's stored activity rather than
                            // the tapped view's context.
                            DomainUtils.startUrl(activity, "http://wap.shop.example/app/AboutUs?version=2.0.0");
                            break;
                        case 8:
                            CouponActivity.actionStart(activity,CouponActivity.VIEW_COUPON_MODE);
                            break;
                    }

                }
            });
        } else {
            VHHeader header = (VHHeader) holder;
            // All five header views route to this adapter's onClick, which tells them apart by
            // view id.
            header.btnSeeDetial.setOnClickListener(this);
            header.waitPayBtn.setOnClickListener(this);
            header.waitSendBtn.setOnClickListener(this);
            header.waitReceiveBtn.setOnClickListener(this);
            header.customerServiceBtn.setOnClickListener(this);
        }

    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position)) return IS_HEADER;
        return IS_HEADER_BODY;
    }

    public boolean isPositionHeader(int position) {
        return position == IS_HEADER;
    }

    @Override
    public int getItemCount() {
        // One extra slot is counted for the header, so an empty list yields a single header row.
        return data.size() + 1;
    }

    public AdapterView.OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_see_detial:
                OrderActivity.actionStart(v.getContext(), OrderActivity.ALL_ORDER);
                break;
            case R.id.waitPayBtn:
                OrderActivity.actionStart(v.getContext(), OrderActivity.WAIT_PAY);
                break;
            case R.id.waitSendBtn:
                OrderActivity.actionStart(v.getContext(), OrderActivity.WAIT_SEND);
                break;
            case R.id.waitReceiveBtn:
                OrderActivity.actionStart(v.getContext(), OrderActivity.WAIT_RECEIVE);
                break;
            case R.id.customerServiceBtn:
                OrderActivity.actionStart(v.getContext(), OrderActivity.CUSTOMER_SERVICE);
                break;
            default:
                break;
        }
    }

    /**
     * ButterKnife.bind fills the fields in the constructor, before onBindViewHolder attaches the
     * shared click listener to them.
     */
    static class VHHeader extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_see_detial)
        LinearLayout btnSeeDetial;
        @BindView(R.id.waitPayBtn)
        Button waitPayBtn;
        @BindView(R.id.waitSendBtn)
        Button waitSendBtn;
        @BindView(R.id.waitReceiveBtn)
        Button waitReceiveBtn;
        @BindView(R.id.customerServiceBtn)
        Button customerServiceBtn;


        public VHHeader(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The fields are filled in the constructor, and onBindViewHolder then sets the label, the left
     * icon and the card's tap action.
     */
    public static class VHItem extends RecyclerView.ViewHolder {
        @BindView(R.id.img_left)
        ImageView img_left;
        @BindView(R.id.text_middle)
        TextView text_middle;
        @BindView(R.id.img_right)
        ImageView img_right;
        @BindView(R.id.card_report)
        View card_report;

        public VHItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
