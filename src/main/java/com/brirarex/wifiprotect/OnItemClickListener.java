package com.brirarex.wifiprotect;

/** Row click and load-more callbacks of a list adapter. */
public interface OnItemClickListener<T> {
    void onItemClick(T item);

    void onLoadMore();
}
