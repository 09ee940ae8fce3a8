package com.galbetia.app.view.component.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * One banner page: an ImageView showing a picture loaded from its URL.
 */
public class NetworkImageHolderView implements Holder<String> {
    private ImageView imageView;
    /**
     * Number of pictures in the banner this page belongs to.
     */
    private int count;

    public NetworkImageHolderView(int count) {
        this.count = count;
    }

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        ImageLoader.getInstance().displayImage(data, imageView);
    }
}
