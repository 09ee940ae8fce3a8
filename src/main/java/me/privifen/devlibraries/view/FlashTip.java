/*
 * Shows a tip view on top of the activity's content area, either for a set time or until dismiss
 * is called. The layout is inflated once in init and reused by every show. The isShowing flag and
 * the view's parent check together keep the view from being added twice or removed when it is not
 * attached.
 */
package me.privifen.devlibraries.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import me.privifen.devlibraries.R;

public class FlashTip
{
    private Activity activity;
    private boolean isShowing = false;
    private Runnable pendingDismiss;
    private ViewGroup contentView;
    private View view;
    private TextView textView;
    private ImageView imageView;
    public FlashTip(Activity activity) {
        this.activity = activity;
        init();
    }

    private void init()
    {
        contentView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        view = LayoutInflater.from(activity).inflate(R
                .layout.layout_flash_tip, null);
        textView = (TextView) view.findViewById(R.id.text_tip);
        imageView = (ImageView) view.findViewById(R.id.img_tip);
    }

    // 显示提示，timemilles 毫秒后自动关闭
    public void show(long timemilles,String message,int imgResId)
    {
        // A null message or a zero image resource keeps whatever text or image the previous call
        // left in place.
        if(message!=null)
        textView.setText(message);
        if(imgResId!=0)
        imageView.setImageResource(imgResId);
        // Dismissing first resets isShowing; the getParent check below then guards against a
        // second addView of an attached view, which would throw.
        if (isShowing)
            dismiss();
        isShowing = true;
        if (view.getParent() == null) {
            contentView.addView(view);
        }
        // For example, show(2000, ...) posts a dismiss to run about two seconds later; an earlier
        // dismiss, or the next show, cancels it.
        contentView.postDelayed(pendingDismiss = new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, timemilles);
    }
    // 不消失
    public void showForever()
    {
        if (!isShowing) {
            isShowing = true;
            if (view.getParent() == null) {
                contentView.addView(view);
            }
        }
    }

    public void dismiss() {
        contentView.removeCallbacks(pendingDismiss);
        if (isShowing) {
            isShowing = false;
            if (view.getParent() != null) {
                contentView.removeView(view);
            }
        }
    }

}
