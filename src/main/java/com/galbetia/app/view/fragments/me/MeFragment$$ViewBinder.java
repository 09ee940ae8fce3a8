/*
 * Binds MeFragment's views and click handlers by resource id. bind looks up each required view,
 * casts it into the fragment field, and attaches debounced listeners that call onClick and
 * clickSetting. It returns an unbinder that remembers the two clickable views, so unbinding can
 * null the fields and detach those listeners.
 */
package com.galbetia.app.view.fragments.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galbetia.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeFragment$$ViewBinder<T extends MeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing view or a wrong view type fails here, with an error naming the quoted field or
    // method.
    view = finder.findRequiredView(source, R.id.img_avaterImage, "field 'avaterImage'");
    target.avaterImage = finder.castView(view, R.id.img_avaterImage, "field 'avaterImage'");
    view = finder.findRequiredView(source, R.id.text_nickname, "field 'text_nickname'");
    target.text_nickname = finder.castView(view, R.id.text_nickname, "field 'text_nickname'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.view_container, "method 'onClick'");
    // Kept so that unbind can detach this listener later.
    unbinder.viewContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_setting, "method 'clickSetting'");
    unbinder.btnSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSetting();
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MeFragment> implements Unbinder {
    private T target;

    View viewContainer;

    View btnSetting;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind on the same unbinder throws, because target is cleared after the first
      // one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.avaterImage = null;
      target.text_nickname = null;
      target.recyclerview = null;

      // Clearing the listeners drops the references to the fragment held by the anonymous
      // listeners.
      viewContainer.setOnClickListener(null);

      btnSetting.setOnClickListener(null);
    }
  }
}
