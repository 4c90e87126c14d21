/*
 * Looks up the title and image views of an LbViewHolder's row and stores them in its fields,
 * failing if an id is missing or has the wrong type. unbind sets them back to null, and a second
 * unbind throws.
 */
package com.brirarex.wifiprotect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ToutiaoRecyclerViewAdapter$LbViewHolder_ViewBinding implements Unbinder {
  private ToutiaoRecyclerViewAdapter.LbViewHolder target;

  public ToutiaoRecyclerViewAdapter$LbViewHolder_ViewBinding(ToutiaoRecyclerViewAdapter.LbViewHolder target,
      View source) {
    this.target = target;

    target.lbTitle = Utils.findRequiredViewAsType(source, R.id.textViewLbTitle, "field 'lbTitle'", TextView.class);
    target.lbImg = Utils.findRequiredViewAsType(source, R.id.imageViewLbImg, "field 'lbImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ToutiaoRecyclerViewAdapter.LbViewHolder target = this.target;
    // A null target means unbind already ran once; that is reported as an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lbTitle = null;
    target.lbImg = null;
  }
}
