/*
 * Connects SystemSettingActivity to its layout with Butter Knife. bind finds the clear-cache row,
 * the version label and the cache-size label, and stores each in the activity's field. Taps on the
 * row go to onClick(View) with the tapped view. InnerUnbinder holds only the row's view, the one
 * with a listener, so unbind can detach that listener before clearing all three fields. A second
 * unbind throws.
 */
package com.galbetia.app.view.activites.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetia.app.R;

public class SystemSettingActivity$$ViewBinder<T extends com.galbetia.app.view.activites.account.SystemSettingActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView and castView put the quoted description into the exception they throw when
    // the id is missing from the layout or has the wrong widget type.
    view = finder.findRequiredView(source, R.id.clearCacheLayout, "field 'clearCacheLayout' and method 'onClick'");
    target.clearCacheLayout = finder.castView(view, R.id.clearCacheLayout, "field 'clearCacheLayout'");
    unbinder.clearCacheLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // The tapped view is passed through because the activity's onClick switches on its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.versionCodeText, "field 'versionCodeText'");
    target.versionCodeText = finder.castView(view, R.id.versionCodeText, "field 'versionCodeText'");
    view = finder.findRequiredView(source, R.id.cacheText, "field 'cacheText'");
    target.cacheText = finder.castView(view, R.id.cacheText, "field 'cacheText'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.galbetia.app.view.activites.account.SystemSettingActivity> implements Unbinder {
    private T target;

    View clearCacheLayoutView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      clearCacheLayoutView.setOnClickListener(null);
      target.clearCacheLayout = null;
      target.versionCodeText = null;
      target.cacheText = null;
    }
  }
}
