/*
 * Binds the views of the VIP upgrade screen to fields of a VipUpdateActivity, and sends clicks on
 * five of them to that activity's single onViewClicked method. Each click goes through a
 * debouncing listener. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches any given root. Every view that gets a click listener is also kept in
 * a private field so unbind can detach it. unbind nulls the activity's fields and listeners and
 * may run only once; a second call throws IllegalStateException.
 */
package cn.lanvilor.inputmethod.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvilor.inputmethod.R;

public class VipUpdateActivity_ViewBinding implements Unbinder {
  private VipUpdateActivity target;

  /**
   * These hold the views that got click listeners, so unbind can remove those listeners after the
   * activity's own fields are cleared.
   */
  private View view98b;

  private View view98a;

  private View view939;

  private View view935;

  private View view72f;

  /**
   * Uses the whole window as the search root, so the activity's content view must already be set
   * before binding.
   */
  public VipUpdateActivity_ViewBinding(VipUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipUpdateActivity_ViewBinding(final VipUpdateActivity target, View source) {
    this.target = target;

    View view;
    // A required view that is missing from the layout throws at once, with this description naming
    // the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.cb_weixin, "field 'wxCheckBox' and method 'onViewClicked'");
    target.wxCheckBox = Utils.castView(view, R.id.cb_weixin, "field 'wxCheckBox'", CheckBox.class);
    view98b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_alibaba, "field 'aliCheckBox' and method 'onViewClicked'");
    target.aliCheckBox = Utils.castView(view, R.id.cb_alibaba, "field 'aliCheckBox'", CheckBox.class);
    view98a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // check_login is bound without a click listener, so it gets no private view field and unbind
    // only nulls the activity's field.
    target.check_login = Utils.findRequiredViewAsType(source, R.id.check_login, "field 'check_login'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.login_main_privacy, "field 'login_main_privacy' and method 'onViewClicked'");
    target.login_main_privacy = Utils.castView(view, R.id.login_main_privacy, "field 'login_main_privacy'", TextView.class);
    view939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_privacy, "field 'login_privacy' and method 'onViewClicked'");
    target.login_privacy = Utils.castView(view, R.id.login_privacy, "field 'login_privacy'", TextView.class);
    view935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_sure, "field 'tvPaySure' and method 'onViewClicked'");
    target.tvPaySure = Utils.castView(view, R.id.tv_pay_sure, "field 'tvPaySure'", Button.class);
    view72f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VipUpdateActivity target = this.target;
    // The target is set to null below, so a second unbind lands here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wxCheckBox = null;
    target.aliCheckBox = null;
    target.check_login = null;
    target.login_main_privacy = null;
    target.login_privacy = null;
    target.tvPaySure = null;

    // Removing each listener stops the anonymous listeners from holding the activity after
    // unbinding.
    view98b.setOnClickListener(null);
    view98b = null;
    view98a.setOnClickListener(null);
    view98a = null;
    view939.setOnClickListener(null);
    view939 = null;
    view935.setOnClickListener(null);
    view935 = null;
    view72f.setOnClickListener(null);
    view72f = null;
  }
}
