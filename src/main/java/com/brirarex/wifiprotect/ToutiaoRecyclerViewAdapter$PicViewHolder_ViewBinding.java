/*
 * Fills a PicViewHolder's title and its three image slots from the row view, each found by id and
 * checked against its type, so a layout without any one of them fails at once. unbind nulls all
 * four fields and the holder reference, and a second unbind throws.
 */
package com.brirarex.wifiprotect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ToutiaoRecyclerViewAdapter$PicViewHolder_ViewBinding implements Unbinder {
  private ToutiaoRecyclerViewAdapter.PicViewHolder target;

  public ToutiaoRecyclerViewAdapter$PicViewHolder_ViewBinding(ToutiaoRecyclerViewAdapter.PicViewHolder target,
      View source) {
    this.target = target;

    target.picTitle = Utils.findRequiredViewAsType(source, R.id.textViewPicTitle, "field 'picTitle'", TextView.class);
    target.picImg1 = Utils.findRequiredViewAsType(source, R.id.imageViewPicImg1, "field 'picImg1'", ImageView.class);
    target.picImg2 = Utils.findRequiredViewAsType(source, R.id.imageViewPicImg2, "field 'picImg2'", ImageView.class);
    target.picImg3 = Utils.findRequiredViewAsType(source, R.id.imageViewPicImg3, "field 'picImg3'", ImageView.class);
  }

  @Override
  public void unbind() {
    ToutiaoRecyclerViewAdapter.PicViewHolder target = this.target;
    // Bindings are one-shot: after the first unbind the target is gone, so calling unbind again
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picTitle = null;
    target.picImg1 = null;
    target.picImg2 = null;
    target.picImg3 = null;
  }
}
