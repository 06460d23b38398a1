/*
 * Finds the swipe refresh layout and recycler view in a CopyWriteItemFragment's inflated view and
 * assigns them to its fields. unbind nulls both fields and may run only once.
 */
package cn.lanvilor.inputmethod.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvilor.inputmethod.R;

import com.thl.recycleviewutils.swipeRefresh.SwipeRefreshLayout;

public class CopyWriteItemFragment_ViewBinding implements Unbinder {
  private CopyWriteItemFragment target;

  public CopyWriteItemFragment_ViewBinding(CopyWriteItemFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CopyWriteItemFragment target = this.target;
    // A second unbind throws here, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
