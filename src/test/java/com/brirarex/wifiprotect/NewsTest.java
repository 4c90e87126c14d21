package com.brirarex.wifiprotect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.brirarex.wifiprotect.stub.NewsBackend;

import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Before
    public void startBackend() {
        NewsBackend.start();
    }

    /** Lets the HTTP threads answer and the UI thread run what they posted. */
    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The list of the tab whose category is given, once its fragment has a view. */
    private static RecyclerView findList(ToutiaoTabActivity activity, String category) {
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && category.equals(f.getArguments().getString("type"))) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        return null;
    }

    @Test
    public void tabsListLoadMoreAndDetail() throws Exception {
        ToutiaoTabActivity activity = Robolectric.buildActivity(ToutiaoTabActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(6, tabs.getTabCount());
        String[] titles = {"推荐", "搞笑", "科技", "游戏", "体育", "娱乐"};
        for (int i = 0; i < 6; i++) assertEquals(titles[i], tabs.getTabAt(i).getText().toString());

        tabs.getTabAt(2).select(); // 科技
        shadowOf(Looper.getMainLooper()).idle();
        waitFor("the first page", () -> {
            RecyclerView r = findList(activity, "keji");
            return r != null && r.getAdapter().getItemCount() > 0 && r.getChildCount() > 0;
        });
        RecyclerView list = findList(activity, "keji");
        assertEquals(NewsBackend.PAGE, list.getAdapter().getItemCount());

        Set<Class<?>> kinds = new HashSet<>();
        for (int i = 0; i < list.getChildCount(); i++) kinds.add(list.getChildViewHolder(list.getChildAt(i)).getClass());
        assertTrue(kinds.toString(), kinds.contains(ToutiaoRecyclerViewAdapter.LbViewHolder.class));
        assertTrue(kinds.toString(), kinds.contains(ToutiaoRecyclerViewAdapter.HotViewHolder.class));
        assertTrue(kinds.toString(), kinds.contains(ToutiaoRecyclerViewAdapter.PicViewHolder.class));
        ToutiaoRecyclerViewAdapter.BaseViewHolder first =
                (ToutiaoRecyclerViewAdapter.BaseViewHolder) list.getChildViewHolder(list.getChildAt(0));
        assertEquals("keji news 0", ((android.widget.TextView) first.itemView.findViewById(R.id.textViewLbTitle)).getText());

        // scroll to the end: the next page is appended
        list.scrollToPosition(NewsBackend.PAGE - 1);
        waitFor("the next page", () -> list.getAdapter().getItemCount() > NewsBackend.PAGE);
        assertEquals(2 * NewsBackend.PAGE, list.getAdapter().getItemCount());

        // a click opens the detail screen on the item's URL
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ToutiaoDetailActivity.class.getName(), next.getComponent().getClassName());
        String url = NewsBackend.HOST + "/a/keji/0.html";
        assertEquals(url, next.getStringExtra("URL"));

        ToutiaoDetailActivity detail = Robolectric.buildActivity(ToutiaoDetailActivity.class, next).setup().get();
        WebView web = (WebView) ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void webActivityOpensItsPage() {
        ToutiaoWebActivity web = Robolectric.buildActivity(ToutiaoWebActivity.class).setup().get();
        WebView view = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertNotNull(view);
        assertTrue(shadowOf(view).getLastLoadedUrl().startsWith("https://toutiao.eastday.com/"));
    }
}
