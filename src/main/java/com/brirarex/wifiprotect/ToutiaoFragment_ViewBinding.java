/*
 * Fills ToutiaoFragment's swipe-refresh and recycler view fields from the inflated layout, failing
 * at once if either view id is missing or has another type. unbind nulls both fields and drops the
 * fragment reference, and a second unbind throws.
 */
package com.brirarex.wifiprotect;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ToutiaoFragment_ViewBinding implements Unbinder {
  private ToutiaoFragment target;

  public ToutiaoFragment_ViewBinding(ToutiaoFragment target, View source) {
    this.target = target;

    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ToutiaoFragment target = this.target;
    // Guards against unbinding twice, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefresh = null;
    target.mRecyclerView = null;
  }
}
