/*
 * Connects a HomeFragment to its layout. The constructor looks up four views into the fragment's
 * fields and gives eight clickable views a debounced listener that forwards to target.onClick,
 * which tells them apart by view id. unbind reverses all of this and may run only once.
 */
package cn.lanvilor.inputmethod.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvilor.inputmethod.R;

/**
 * Binds the home tab's views and sends clicks on eight of them to onClick.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept so that unbind can clear exactly the listeners set here; three entries are the same views
   * also stored in the fragment's fields.
   */
  private View[] clickViews;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.rewardNumTextView = Utils.findRequiredViewAsType(source, R.id.tv_reward_num, "field 'rewardNumTextView'", TextView.class);
    target.addInputMethod = Utils.findRequiredViewAsType(source, R.id.btn_add_input_method, "field 'addInputMethod' and method 'onClick'", Button.class);
    target.switchInputMethod = Utils.findRequiredViewAsType(source, R.id.btn_switch_input_method, "field 'switchInputMethod' and method 'onClick'", Button.class);
    target.img_vip_ad = Utils.findRequiredViewAsType(source, R.id.img_vip_ad, "field 'img_vip_ad' and method 'onClick'", ImageView.class);
    clickViews = new View[] {
        target.addInputMethod,
        Utils.findRequiredView(source, R.id.menu_sign_setting, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.menu_group_setting, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.menu_tutorial, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.gone_vip, "method 'onClick'"),
        target.img_vip_ad,
        Utils.findRequiredView(source, R.id.img_ad_reward, "method 'onClick'"),
        target.switchInputMethod
    };
    // Debouncing drops a click that arrives before the previous one has finished dispatching.
    for (View view : clickViews) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind fails loudly instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first releases the fragment, so this binding no longer holds a reference to
    // it.
    this.target = null;

    target.rewardNumTextView = null;
    target.addInputMethod = null;
    target.switchInputMethod = null;
    target.img_vip_ad = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
