/*
 * Binds the two views of the empty-order placeholder holder and clears them again. bind looks up
 * each id in source, casts it to the field's type and stores it on target, then returns an
 * unbinder that holds that target; unbind nulls both fields and then drops the target.
 */
package com.galbetia.app.view.activites.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetia.app.R;

public class OrderActivity$NoRecordViewHolder$$ViewBinder<T extends OrderActivity.NoRecordViewHolder>
        implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent, and castView fails on a wrong view type;
        // the quoted field name goes into either error message.
        view = finder.findRequiredView(source, R.id.img_tips, "field 'imgTips'");
        target.imgTips = finder.castView(view, R.id.img_tips, "field 'imgTips'");
        view = finder.findRequiredView(source, R.id.btn_shopnow, "field 'btn_shopnow'");
        target.btn_shopnow = finder.castView(view, R.id.btn_shopnow, "field 'btn_shopnow'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends OrderActivity.NoRecordViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind()  {
            // A second unbind call throws here, because the first one set target to null.
            if(target==null)throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target=null;
        }


        protected void unbind(T target){
            target.imgTips = null;
            target.btn_shopnow = null;
        }
    }
}
