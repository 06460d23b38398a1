/*
 * Robolectric tests of the second home tab. Each test opens HomeActivity, clicks tab 1 and drives
 * the copywriting list against the AppServer that TestSupport points BASE_URL at. They check the
 * article-type tabs, paging of 10 then 2 items, and that no request follows a short page. They
 * also check that failed answers toast, keep the loaded items and end the refresh state. Paging is
 * triggered by telling the list's first scroll listener that scrolling came to rest, not by real
 * scrolling.
 */
package cn.lanvilor.inputmethod.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sun.net.httpserver.HttpServer;
import com.thl.recycleviewutils.swipeRefresh.SwipeRefreshLayout;
import com.thl.framework.ConstantConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import cn.lanvilor.inputmethod.R;
import cn.lanvilor.inputmethod.TestSupport;
import cn.lanvilor.inputmethod.ui.activity.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class CopyWriteTest {

    private HomeActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.useServer();
    }

    /**
     * Clicking child 1 of the tab row and idling the looper commits the fragment transaction,
     * after which fragment 1 of the manager is the tab's fragment. The activity is kept in the
     * field for tests that read its strings.
     */
    private Fragment openCopyWriteTab() {
        activity = Robolectric.setupActivity(HomeActivity.class);
        HomeActivityTest.tabRow(activity).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().getFragments().get(1);
    }

    /**
     * Reads the RecyclerView's private mScrollListeners list by reflection and feeds
     * SCROLL_STATE_IDLE to its first entry. This depends on that field name and on the paging
     * listener being added first.
     */
    private static void restAtFirstItem(RecyclerView list) {
        List<RecyclerView.OnScrollListener> listeners = ReflectionHelpers.getField(list, "mScrollListeners");
        listeners.get(0).onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
    }

    @Test
    public void copyWriteTabHasOneTabPerArticleType() throws Exception {
        Fragment friendCircle = openCopyWriteTab();
        TabLayout tabs = friendCircle.getView().findViewById(R.id.tb_layout);
        // The tabs come from a server answer delivered on the main looper, so waitFor polls up to
        // 250 times, 20 ms apart, before failing.
        TestSupport.waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("早安", tabs.getTabAt(0).getText());
        assertEquals("晚安", tabs.getTabAt(1).getText());
        assertEquals("文案", ((TextView) friendCircle.getView().findViewById(R.id.pub_title_title)).getText());
    }

    @Test
    public void copyWritesLoadPageByPageUntilAShortPage() throws Exception {
        Fragment friendCircle = openCopyWriteTab();
        ViewPager pager = friendCircle.getView().findViewById(R.id.view_pager);
        TestSupport.waitFor(() -> pager.getAdapter() != null);
        RecyclerView list = friendCircle.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        // The first page holds exactly 10 items.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 10);

        restAtFirstItem(list);
        // 12 is the 10 items of page 1 plus a 2-item page 2, and a page shorter than the page size
        // marks the end of the list.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 12);
        // Measuring and laying out the list in a 480 by 4000 box creates view holders. Without
        // this, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        assertEquals("早安，愿你今天被温柔以待。", ((TextView) list.findViewHolderForAdapterPosition(0).itemView).getText());

        ConstantConfig.BASE_URL = "http://localhost:1/"; // a further request would fail and toast
        restAtFirstItem(list);
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        // A null latest toast 200 ms after resting again shows that no third page was requested.
        assertEquals(null, ShadowToast.getLatestToast());
    }

    @Test
    public void failedAnswersToastAndKeepTheLoadedItems() throws Exception {
        Fragment friendCircle = openCopyWriteTab();
        TestSupport.waitFor(() -> ((ViewPager) friendCircle.getView().findViewById(R.id.view_pager)).getAdapter() != null);
        RecyclerView list = friendCircle.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 10);

        // The list's parent is the custom SwipeRefreshLayout, used to check that a failed load
        // ends the refresh state.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
        String invalid = activity.getString(R.string.net_response_invalid);
        // A second local server answers every path with HTTP 200 but code 500 in the body, so both
        // an application-level failure and the refused connection on port 1 are covered.
        HttpServer unsuccessful = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        unsuccessful.createContext("/", exchange -> {
            byte[] body = "{\"code\":500,\"msg\":\"error\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        unsuccessful.start();
        for (String url : new String[]{"http://localhost:" + unsuccessful.getAddress().getPort() + "/", "http://localhost:1/"}) {
            ConstantConfig.BASE_URL = url;
            ShadowToast.reset();
            swipe.setRefreshing(true); // pulled down for more
            restAtFirstItem(list);
            // Both kinds of failure show the net_response_invalid text.
            TestSupport.waitFor(() -> invalid.equals(ShadowToast.getTextOfLatestToast()));
            // Still 10: a failed page appends nothing.
            assertEquals(10, list.getAdapter().getItemCount());
            assertFalse(swipe.isRefreshing());
        }
        unsuccessful.stop(0);
        // Back on the working server, resting again must load page 2, which shows the failed
        // attempts did not move the page index.
        TestSupport.useServer();
        restAtFirstItem(list);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 12); // page 2, not a page past it

        ShadowToast.reset();
        // With an unreachable server, the first load of a freshly opened tab must show the same
        // toast.
        ConstantConfig.BASE_URL = "http://localhost:1/";
        openCopyWriteTab();
        TestSupport.waitFor(() -> invalid.equals(ShadowToast.getTextOfLatestToast()));
    }
}
