/*
 * Fills a HotViewHolder's title text and image fields from its row view by id and type, failing if
 * either view is missing. unbind clears both fields and the holder reference, and calling it again
 * throws IllegalStateException.
 */
package com.brirarex.wifiprotect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ToutiaoRecyclerViewAdapter$HotViewHolder_ViewBinding implements Unbinder {
  private ToutiaoRecyclerViewAdapter.HotViewHolder target;

  public ToutiaoRecyclerViewAdapter$HotViewHolder_ViewBinding(ToutiaoRecyclerViewAdapter.HotViewHolder target,
      View source) {
    this.target = target;

    target.hotTitle = Utils.findRequiredViewAsType(source, R.id.textViewHotTitle, "field 'hotTitle'", TextView.class);
    target.hotImg = Utils.findRequiredViewAsType(source, R.id.imageViewHotImg, "field 'hotImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ToutiaoRecyclerViewAdapter.HotViewHolder target = this.target;
    // The first unbind sets target to null, so a repeated call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotTitle = null;
    target.hotImg = null;
  }
}
