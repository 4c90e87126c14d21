/*
 * Feeds a list of news items to a RecyclerView, picking one of three row layouts per item.
 * getItemViewType chooses the layout from the item's fields, createItemViewHolder inflates the
 * matching holder, and bindViewHolder fills its title and images with Glide. The items list is
 * owned by the caller and read live, so the caller must notify the adapter after changing it.
 * Binding the second-to-last row asks the listener to load more, and a row click hands the bound
 * item to the same listener.
 */
package com.brirarex.wifiprotect;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brirarex.wifiprotect.json.api.ToutiaoResponse;

import java.util.List;

public class ToutiaoRecyclerViewAdapter extends RecyclerView.Adapter {

    private final List<ToutiaoResponse.Item> items;
    private final OnItemClickListener<ToutiaoResponse.Item> listener;
    /**
     * A value above 0 turns on a header row at position 0; it starts at 0, so there is no header
     * by default.
     */
    private int headerLayoutId;

    public ToutiaoRecyclerViewAdapter(List<ToutiaoResponse.Item> items, OnItemClickListener<ToutiaoResponse.Item> listener) {
        this.items = items;
        this.listener = listener;
    }

    private boolean hasHeader() {
        return headerLayoutId > 0;
    }

    /**
     * The header, when present, adds one row in front of the items.
     */
    @Override
    public int getItemCount() {
        if (hasHeader()) {
            return items.size() + 1;
        } else {
            return items.size();
        }
    }

    /**
     * Type 0 is the header, 1 is an item with ispicnews equal to 1, 2 is an item with fewer than
     * three thumbnails, and 3 is any other item. For example, ispicnews 0 with miniimg_size 2
     * gives 2, and ispicnews 0 with miniimg_size 3 gives 3.
     */
    @Override
    public int getItemViewType(int position) {
        if (hasHeader()) {
            if (position == 0) {
                return 0;
            }
            // Shifts the position past the header so it indexes into items.
            position--;
        }
        ToutiaoResponse.Item item = items.get(position);
        if (item.ispicnews == 1) {
            return 1;
        }
        if (item.miniimg_size < 3) {
            return 2;
        }
        return 3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder)holder, position);
    }

    /**
     * Fills the holder in the layout chosen by getItemViewType. It also starts load-more and sets
     * the click listener; the header row is skipped.
     */
    public void bindViewHolder(final BaseViewHolder holder, int position) {
        if (hasHeader()) {
            if (position == 0) {
                return;
            }
            position--;
        }
        final ToutiaoResponse.Item item = items.get(position);
        Context context = holder.itemView.getContext();
        // The click listener below reads this field when the tap happens, so it gets whichever
        // item the recycled holder shows at that time.
        holder.item = item;
        switch (holder.getItemViewType()) {
            case 1: {
                LbViewHolder mholder = (LbViewHolder) holder;
                mholder.lbTitle.setText(item.topic);
                com.bumptech.glide.Glide.with(context).load(item.lbimg.get(0).src).into(mholder.lbImg);
                break;
            }
            case 2: {
                HotViewHolder mholder = (HotViewHolder) holder;
                mholder.hotTitle.setText(item.topic);
                // Thumbnails are loaded only where an entry exists; a slot with no entry keeps
                // what it showed before.
                if (item.miniimg.size() > 0) {
                    com.bumptech.glide.Glide.with(context).load(item.miniimg.get(0).src).into(mholder.hotImg);
                }
                break;
            }
            default:    // Case 3
            {
                PicViewHolder mholder = (PicViewHolder) holder;
                mholder.picTitle.setText(item.topic);
                if (item.miniimg.size() > 0) {
                    com.bumptech.glide.Glide.with(context).load(item.miniimg.get(0).src).into(mholder.picImg1);
                }
                if (item.miniimg.size() > 1) {
                    com.bumptech.glide.Glide.with(context).load(item.miniimg.get(1).src).into(mholder.picImg2);
                }
                if (item.miniimg.size() > 2) {
                    com.bumptech.glide.Glide.with(context).load(item.miniimg.get(2).src).into(mholder.picImg3);
                }
                break;
            }
        }

        // With no header and 20 items, binding position 18 triggers load-more. It fires each time
        // that row is bound, for example when it scrolls back into view.
        if (position == getItemCount() - 2) {
            listener.onLoadMore();
        }
        // Replaces any earlier listener on the recycled row view, so each row has a single click
        // handler.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onItemClick(holder.item);
                }
            }
        });
    }

    /**
     * The view type from getItemViewType picks both the layout and the holder class. Any type
     * other than 0, 1 or 2 gets the three-image layout.
     */
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        switch (viewType) {
            case 0: {
                holder = new HeaderViewHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(headerLayoutId, parent, false));
                break;
            }
            case 1: {
                holder = new LbViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_toutiao_lbimg, parent, false));
                break;
            }
            case 2: {
                holder = new HotViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_toutiao_hot, parent, false));
                break;
            }
            default:    // viewType == 3
            {
                holder = new PicViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_toutiao_pic, parent, false));
                break;
            }
        }
        return holder;
    }


    /**
     * Common base for all holders. It carries the bound item so click handling can reach it.
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder {
        ToutiaoResponse.Item item;

        public BaseViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Uses the layout given by headerLayoutId as it is, with nothing bound into it.
     */
    public class HeaderViewHolder extends BaseViewHolder {

        public HeaderViewHolder(View view) {
            super(view);
        }
    }

    public class LbViewHolder extends BaseViewHolder {
        @BindView(R.id.textViewLbTitle)
        TextView lbTitle;
        @BindView(R.id.imageViewLbImg)
        ImageView lbImg;

        LbViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class HotViewHolder extends BaseViewHolder {
        @BindView(R.id.textViewHotTitle)
        TextView hotTitle;
        @BindView(R.id.imageViewHotImg)
        ImageView hotImg;

        HotViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class PicViewHolder extends BaseViewHolder {
        @BindView(R.id.textViewPicTitle)
        TextView picTitle;
        @BindView(R.id.imageViewPicImg1)
        ImageView picImg1;
        @BindView(R.id.imageViewPicImg2)
        ImageView picImg2;
        @BindView(R.id.imageViewPicImg3)
        ImageView picImg3;


        PicViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
