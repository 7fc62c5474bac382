/*
 * Tests the nearby car-business list and its map against the server replacement, starting from the
 * same fix and city in every test. Results are read from the static
 * NearbyInformationActivity.businessList, which worker replies fill. Because of that, every test
 * waits on the list with idleUntil instead of a fixed delay. names() joins name and branchName the
 * way the expected strings are written. Tests change radius, sort or category through the panels
 * and then wait for the list to reach the expected contents.
 */
package com.pingan.suixing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baidu.mapapi.MapView;
import com.baidu.mapapi.OverlayItem;
import com.pingan.suixing.bean.NearbyBusinesBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostGeocoder.class)
public class NearbyTest {

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        // The expected order, distances and counts below all hold for this one point.
        Host.supplyLocation(39.9, 116.4, "北京市");
    }

    private static List<String> names() {
        List<String> names = new ArrayList<>();
        for (NearbyBusinesBean bean : NearbyInformationActivity.businessList) {
            names.add(bean.name + bean.branchName);
        }
        return names;
    }

    private static NearbyInformationActivity openNearby() {
        NearbyInformationActivity nearby = Robolectric.buildActivity(NearbyInformationActivity.class).setup().get();
        // Waits for the first reply to fill the list. idleUntil gives up after 15 s, and the
        // assertions that follow then fail.
        Host.idleUntil(() -> NearbyInformationActivity.businessList.size() > 0);
        return nearby;
    }

    /**
     * Asserts after waiting because idleUntil itself never fails on timeout.
     */
    private static void awaitCount(int count) {
        Host.idleUntil(() -> NearbyInformationActivity.businessList.size() == count);
        assertEquals(count, NearbyInformationActivity.businessList.size());
    }

    @Test
    public void firstFixListsTheCarBusinessesWithin500mNearestFirst() {
        NearbyInformationActivity nearby = openNearby();
        // At the default radius, four businesses are expected, in increasing distance.
        assertEquals(List.of("安心洗车(国贸店)", "中石化加油站(建外站)", "精工汽修(东三环店)", "车之家洗车(光华路店)"), names());
        ListView list = nearby.findViewById(R.id.nearbyInformationListView);
        assertEquals(View.VISIBLE, list.getVisibility());
        // The first row is expected to show the nearest distance with one decimal and an "m"
        // suffix.
        TextView distance = list.getChildAt(0).findViewById(R.id.business_distance);
        assertEquals("120.0m", distance.getText().toString());
    }

    @Test
    public void widerRadiusAddsTheFartherOnes() {
        NearbyInformationActivity nearby = openNearby();
        nearby.findViewById(R.id.element_radius).performClick();
        SeekBar bar = nearby.findViewById(R.id.seekbar_radius);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        // Progress 90 from the user, followed by stopping the touch, is expected to set the radius
        // label to "1km" and trigger a new query that adds a fifth business.
        listener.onProgressChanged(bar, 90, true);
        listener.onStopTrackingTouch(bar);
        awaitCount(5);
        assertEquals("1km", ((TextView) nearby.findViewById(R.id.radius_textView)).getText().toString());
        assertEquals("鸿运4S店(朝阳店)", names().get(4));
    }

    @Test
    public void ratingSortPutsTheBestRatedFirst() {
        NearbyInformationActivity nearby = openNearby();
        nearby.findViewById(R.id.element_sort).performClick();
        nearby.findViewById(R.id.panel_radius_sort_byComment).performClick();
        // Waits until the rating-sorted reply puts that business first.
        Host.idleUntil(() -> names().get(0).startsWith("精工汽修"));
        assertEquals(List.of("精工汽修(东三环店)", "安心洗车(国贸店)", "中石化加油站(建外站)", "车之家洗车(光华路店)"), names());
        assertEquals("按评价", ((TextView) nearby.findViewById(R.id.sort_textView)).getText().toString());
        ListView list = nearby.findViewById(R.id.nearbyInformationListView);
        // The adapter's last position is the footer row; its loading animation is expected to be
        // hidden after this reply.
        View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        assertEquals(View.GONE, footer.findViewById(R.id.rowLoadingAnimation2).getVisibility());
    }

    @Test
    public void failedStoreReplyIsReportedAsAnError() {
        NearbyInformationActivity nearby = openNearby();
        nearby.findViewById(R.id.element_category).performClick();
        nearby.findViewById(R.id.element_inStoreCosume).performClick();
        // Waits until the in-store category's reply has replaced the list.
        Host.idleUntil(() -> NearbyInformationActivity.businessList.size() > 0
                && NearbyInformationActivity.businessList.get(0).name.startsWith("平安积分兑换店"));
        // Passes a failure reply directly under request code 4. The list stays visible, and the
        // dialog is expected to show the fixed text asserted below, not the message inside the
        // reply.
        nearby.onResponse("{\"statusCode\":\"0002\",\"message\":\"门店查询失败\"}".getBytes(), 4);
        assertEquals(View.VISIBLE, nearby.findViewById(R.id.nearbyInformationListView).getVisibility());
        assertEquals("网络异常，请检查网络设置",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.messageTv)).getText().toString());
    }

    @Test
    public void specialMerchantsPageToTheSecondPage() {
        NearbyInformationActivity nearby = openNearby();
        nearby.findViewById(R.id.element_category).performClick();
        nearby.findViewById(R.id.element_special).performClick();
        assertEquals("会员卡特惠", ((TextView) nearby.findViewById(R.id.category_textView)).getText().toString());
        ListView list = nearby.findViewById(R.id.nearbyInformationListView);
        // Once at least 15 entries are loaded, the scroll call below reports first visible 10 and
        // 6 visible of 16. Since 10 + 6 = 16, that is the end of the list, which is expected to
        // request page 2 and bring the count to 20.
        Host.idleUntil(() -> NearbyInformationActivity.businessList.size() >= 15);
        shadowOf(list).getOnScrollListener().onScroll(list, 10, 6, 16);
        awaitCount(20);
        assertEquals(2, nearby.page);
        // Index 0 is still a first-page entry, which shows that page 2 was appended rather than
        // replacing the list.
        assertEquals("悦享洗车东1号店", NearbyInformationActivity.businessList.get(0).name);
    }

    @Test
    public void resultTappedOnTheMapOpensItsDetail() {
        NearbyInformationActivity nearby = openNearby();
        nearby.findViewById(R.id.layout_addExchange).performClick();
        NearbyBusinessesMapActivity map = Host.follow(shadowOf(nearby).getNextStartedActivity());
        MapView mapView = map.findViewById(R.id.nearbymap_mapview);
        // Overlay index 1 is expected to hold the business markers; index 0 is a different
        // overlay.
        NearbyBusinessesOverlay overlay = (NearbyBusinessesOverlay) mapView.getOverlays().get(1);
        OverlayItem second = overlay.overlayItems.get(1);
        // Tapping the second marker's point is expected to be handled and to fill popView with the
        // second list entry's title.
        assertTrue(overlay.onTap(second.getPoint(), mapView));
        assertEquals("中石化加油站(建外站)", ((TextView) map.popView.findViewById(R.id.tv)).getText().toString());
        map.popView.findViewById(R.id.b_detail).performClick();
        Intent detail = shadowOf(map).getNextStartedActivity();
        assertEquals(CarBusinessDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent is expected to carry the tapped business's id as the businessId extra.
        assertEquals("7001", detail.getStringExtra("businessId"));
    }
}
