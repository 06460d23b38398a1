/*
 * Finds the tab layout and view pager in a FriendCircleFragment's inflated view and assigns them
 * to its fields. unbind clears both fields and throws if it is called a second time.
 */
package cn.lanvilor.inputmethod.ui.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvilor.inputmethod.R;

import com.google.android.material.tabs.TabLayout;

public class FriendCircleFragment_ViewBinding implements Unbinder {
  private FriendCircleFragment target;

  public FriendCircleFragment_ViewBinding(FriendCircleFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tb_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FriendCircleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind fails at the null check instead of nulling
    // the fields again.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
