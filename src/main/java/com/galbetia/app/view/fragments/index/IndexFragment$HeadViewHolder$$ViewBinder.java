/*
 * Binds the seven views of the index page header to a HeadViewHolder: the banner, the function
 * list, the snap-up image, three entry views and the cover list. The order of the steps is bind,
 * then use the fields, then call unbind once on the returned unbinder. Each id must exist in the
 * inflated header layout.
 */
package com.galbetia.app.view.fragments.index;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetia.app.R;

public class IndexFragment$HeadViewHolder$$ViewBinder<T extends IndexFragment.HeadViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair of lines looks up one required id and then casts it to the field's declared type;
    // a missing id or a view of another type fails with the quoted field name.
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.recycler_function, "field 'recyclerFunction'");
    target.recyclerFunction = finder.castView(view, R.id.recycler_function, "field 'recyclerFunction'");
    view = finder.findRequiredView(source, R.id.img_snap_up, "field 'imgSnapUp'");
    target.imgSnapUp = finder.castView(view, R.id.img_snap_up, "field 'imgSnapUp'");
    view = finder.findRequiredView(source, R.id.view_subscription, "field 'viewSubscription'");
    target.viewSubscription = finder.castView(view, R.id.view_subscription, "field 'viewSubscription'");
    view = finder.findRequiredView(source, R.id.view_restaurant, "field 'viewRestaurant'");
    target.viewRestaurant = finder.castView(view, R.id.view_restaurant, "field 'viewRestaurant'");
    view = finder.findRequiredView(source, R.id.view_xiuyixiu, "field 'viewXiuyixiu'");
    target.viewXiuyixiu = finder.castView(view, R.id.view_xiuyixiu, "field 'viewXiuyixiu'");
    view = finder.findRequiredView(source, R.id.recycler_cover, "field 'recyclerCover'");
    target.recyclerCover = finder.castView(view, R.id.recycler_cover, "field 'recyclerCover'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends IndexFragment.HeadViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, which would otherwise null fields of a holder that may
      // have been bound again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the fields so this unbinder no longer refers to the holder.
      target = null;
    }

    /**
     * Sets back to null exactly the seven fields that bind assigned; a field added to bind also
     * has to be cleared here.
     */
    protected void unbind(T target) {
      target.convenientBanner = null;
      target.recyclerFunction = null;
      target.imgSnapUp = null;
      target.viewSubscription = null;
      target.viewRestaurant = null;
      target.viewXiuyixiu = null;
      target.recyclerCover = null;
    }
  }
}
