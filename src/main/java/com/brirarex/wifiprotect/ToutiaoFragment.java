/*
 * Shows one news category as a scrolling list with pull-to-refresh and loads further pages near
 * the end. onCreate reads the category from the "type" argument set by newInstance, and
 * onCreateView then binds the views, attaches the adapter and starts the first load. onRefresh
 * replaces the shared items list with the first page, while onLoadMore, called by the adapter,
 * appends the page after the last item's rowkey. Both refill the same list the adapter reads and
 * then notify it. Tapping an item opens ToutiaoDetailActivity with that item's url.
 */
package com.brirarex.wifiprotect;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brirarex.wifiprotect.api.NewsApi;
import com.brirarex.wifiprotect.json.api.ToutiaoResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A fragment representing a list of Items.
 */
public class ToutiaoFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        OnItemClickListener<ToutiaoResponse.Item> {
    private static final Logger LOG = Logger.getLogger(ToutiaoTabActivity.class);

    private ToutiaoRecyclerViewAdapter adapter;
    /**
     * Used when no "type" argument was supplied; NewsApi receives it as the category.
     */
    private String category = "toutiao";
    /**
     * The adapter holds this same list object, so clearing or adding here is what the adapter
     * displays once it is notified.
     */
    private List<ToutiaoResponse.Item> items = new ArrayList<>();

    /**
     * Filled by ButterKnife.bind in onCreateView; both are null before then.
     */
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;


    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public ToutiaoFragment() {
    }

    /**
     * Passes the category through the arguments bundle so it is still there when the system
     * recreates the fragment; onCreate reads it under the same "type" key.
     */
    public static ToutiaoFragment newInstance(String category) {
        ToutiaoFragment fragment = new ToutiaoFragment();
        Bundle args = new Bundle();
        args.putString("type", category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_toutiao_list, container, false);
        ButterKnife.bind(this, view);

        // Set the adapter
        mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // The adapter calls back into this fragment for clicks and for loading more items.
        adapter = new ToutiaoRecyclerViewAdapter(items, this);
        mRecyclerView.setAdapter(adapter);

        // HORIZONTAL selects drawHorizontal, which draws a thin line under each row.
        mRecyclerView.addItemDecoration(new DividerItemDecoration(view.getContext(), LinearLayoutManager.HORIZONTAL));

        mSwipeRefresh.setOnRefreshListener(this);
        // Shows the spinner and requests the first page as soon as the view exists, without
        // waiting for a swipe.
        onRefresh();// 主动刷新一次
        return view;
    }


    @Override
    public void onItemClick(ToutiaoResponse.Item item) {
        // The "URL" and "from" keys must match what ToutiaoDetailActivity reads.
        String url = item.url;
        Intent intent = new Intent(getActivity(), ToutiaoDetailActivity.class);
        intent.putExtra("URL",url);
        intent.putExtra("from","toutiao");
        startActivity(intent);
    }

    /**
     * Runs on pull-to-refresh and once from onCreateView. The request is enqueued, so the result
     * arrives later in a callback.
     */
    @Override
    public void onRefresh() {
        mSwipeRefresh.setRefreshing(true);
        NewsApi.getService().getNews(category).enqueue(new Callback<ToutiaoResponse>() {
            @Override
            public void onResponse(Call<ToutiaoResponse> call, Response<ToutiaoResponse> res) {

                ToutiaoResponse body = res.body();
                // An empty body or a missing data list leaves the current items in place.
                if (body != null && body.data != null) {
                    // Clearing before adding makes a refresh replace the list instead of growing
                    // it.
                    items.clear();
                    items.addAll(body.data);
                    adapter.notifyDataSetChanged();
                }

                // The spinner stops on success and on failure, even when the body was empty.
                mSwipeRefresh.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<ToutiaoResponse> call, Throwable t) {
                LOG.error(t);
                mSwipeRefresh.setRefreshing(false);
            }
        });
    }


    /**
     * Runs before onCreateView, so the category is already set when the first refresh is sent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments()!= null) {
            category = getArguments().getString("type");
        }
    }

    /**
     * Called by the adapter when it binds the second-to-last row. The last item's rowkey tells the
     * server where the next page starts.
     */
    @Override
    public void onLoadMore() {
        NewsApi.getService().getMoreNews(category, items.get(items.size() - 1).rowkey).enqueue(new Callback<ToutiaoResponse>() {
            @Override
            public void onResponse(Call<ToutiaoResponse> call, Response<ToutiaoResponse> res) {

                ToutiaoResponse body = res.body();
                if (body != null && body.data != null) {
                    // Appends without clearing, so the new page follows the items already shown.
                    items.addAll(body.data);
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFailure(Call<ToutiaoResponse> call, Throwable t) {
                LOG.error(t);
            }
        });
    }

    /**
     * Draws a 2-pixel divider with the theme's listDivider drawable. It lines each child's bottom
     * edge (HORIZONTAL) or right edge (VERTICAL).
     */
    public static class DividerItemDecoration extends RecyclerView.ItemDecoration {

        private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

        private int dividerHeight = 2;
        private int orientation;
        private Drawable divider;
        private Paint paint;

        public DividerItemDecoration(Context context, int orientation) {
            // Any orientation other than the two LinearLayoutManager constants is rejected at
            // construction.
            if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
                throw new IllegalArgumentException("请输入正确的参数！");
            }

            this.orientation = orientation;

            // Reads the listDivider drawable from the context's theme. The TypedArray is recycled
            // once the drawable is taken.
            final TypedArray a = context.obtainStyledAttributes(ATTRS);
            divider = a.getDrawable(0);
            a.recycle();
        }

        /**
         * For each visible child, the line spans the list's inner width and starts just below the
         * child. For example, a child with bottom 300 and bottom margin 0 gets a rectangle from y
         * 300 to 302.
         */
        private void drawHorizontal(Canvas c, RecyclerView parent) {
            final int left = parent.getPaddingLeft();
            final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + dividerHeight;
                if (divider != null) {
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
                if (paint != null) {
                    c.drawRect(left, top, right, bottom, paint);
                }
            }
        }


        /**
         * Mirror of drawHorizontal: a full-height strip dividerHeight wide, placed just right of
         * each child and its right margin.
         */
        private void drawVertical(Canvas c, RecyclerView parent) {
            final int top = parent.getPaddingTop();
            final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();

            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                final int left = child.getRight() + params.rightMargin;
                final int right = left + dividerHeight;
                if (divider != null) {
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
                if (paint != null) {
                    c.drawRect(left, top, right, bottom, paint);
                }
            }
        }

        /**
         * Draws beneath the item views, into the space that getItemOffsets reserved.
         */
        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);

            if (orientation == LinearLayoutManager.VERTICAL) {
                drawVertical(c, parent);
            } else {
                drawHorizontal(c, parent);
            }
        }

        /**
         * Reserves dividerHeight pixels below every item whatever the orientation, so the lines
         * drawn by drawHorizontal do not cover the rows.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.set(0, 0, 0, dividerHeight);
        }

    }
}
