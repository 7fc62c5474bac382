/*
 * Opens business and merchant detail screens with extras naming the record, waits until the name
 * view fills from the Host server, and compares the fields with the server's data. Covers the car
 * business page and its map, retrying after the server was down, a special merchant's offer, a
 * shop with and without gifts, and paging through a merchant's other branches.
 */
package com.pingan.suixing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BusinessDetailTest {

    @Before
    public void setUp() throws Exception {
        Host.startServer();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Extras come as key, value pairs, so callers pass an even count; e.g. businessId, 7002,
     * category, 汽车服务 puts two extras.
     */
    private static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void carBusinessShowsWhatTheServerHoldsAndItsMap() {
        CarBusinessDetailActivity detail = open(CarBusinessDetailActivity.class, "businessId", "7002", "category", "汽车服务");
        Host.idleUntil(() -> text(detail, R.id.name).length() > 0);
        assertEquals("精工汽修(东三环店)", text(detail, R.id.name));
        assertEquals("北京市朝阳区示例路12号", text(detail, R.id.address));
        assertEquals("010-65001002", text(detail, R.id.telephone));

        // choose_mode opens the map screen, whose pop-up must show the same business name.
        detail.findViewById(R.id.choose_mode).performClick();
        NearbyBusinessMapActivity map = Host.follow(shadowOf(detail).getNextStartedActivity());
        assertEquals("精工汽修(东三环店)", ((TextView) map.popView.findViewById(R.id.tv)).getText().toString());
    }

    @Test
    public void failedLoadIsRetried() throws Exception {
        // With the server stopped the load fails; after 1.5 seconds the retry control must be
        // visible and the name still empty.
        Host.stopServer();
        CarBusinessDetailActivity detail = open(CarBusinessDetailActivity.class, "businessId", "7000", "category", "汽车服务");
        Host.settle(1500);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.retry).getVisibility());
        assertEquals("", text(detail, R.id.name));
        // The server is back before the tap, so the retried request for 7000 succeeds.
        Host.startServer();
        detail.findViewById(R.id.retry).performClick();
        Host.idleUntil(() -> text(detail, R.id.name).length() > 0);
        assertEquals("安心洗车(国贸店)", text(detail, R.id.name));
    }

    @Test
    public void specialMerchantShowsItsOffer() {
        SpecialMerchantDetailActivity detail = open(SpecialMerchantDetailActivity.class, "businessId", "M003");
        Host.idleUntil(() -> text(detail, R.id.tvName).length() > 0);
        assertEquals("悦享洗车南3号店", text(detail, R.id.tvName));
        assertEquals("2027-06-30", text(detail, R.id.tvOverdue));
        assertEquals("70元", text(detail, R.id.tvPerCapita));
        assertEquals("持平安车主会员卡到店消费享受8折优惠，节假日通用。", text(detail, R.id.specialDetail));
    }

    @Test
    public void shopShowsItsGifts() {
        // Shop pages also take a cityId extra.
        ShopConsumeDetailActivity detail = open(ShopConsumeDetailActivity.class, "businessId", "S002", "cityId", "110100");
        Host.idleUntil(() -> text(detail, R.id.tvName).length() > 0);
        assertEquals("平安积分兑换店2", text(detail, R.id.tvName));
        LinearLayout gifts = detail.findViewById(R.id.layoutExchange);
        // S002 has two gifts, each inflated as a child row showing its points and validity.
        assertEquals(2, gifts.getChildCount());
        assertEquals("510积分", ((TextView) gifts.getChildAt(0).findViewById(R.id.tvExchange)).getText().toString());
        assertEquals("有效期:2027-03-31", ((TextView) gifts.getChildAt(0).findViewById(R.id.tvValid)).getText().toString());

        // S009 has no gifts, so the container must have no children.
        ShopConsumeDetailActivity giftless = open(ShopConsumeDetailActivity.class, "businessId", "S009", "cityId", "110100");
        Host.idleUntil(() -> text(giftless, R.id.tvName).length() > 0);
        assertEquals("平安积分兑换店9", text(giftless, R.id.tvName));
        assertEquals(0, ((LinearLayout) giftless.findViewById(R.id.layoutExchange)).getChildCount());
    }

    @Test
    public void otherBranchesOfAMerchantPage() {
        SpecialMerchantDetailActivity detail = open(SpecialMerchantDetailActivity.class, "businessId", "M001");
        Host.idleUntil(() -> text(detail, R.id.tvName).length() > 0);
        // ivLine opens the other branches list for this merchant.
        detail.findViewById(R.id.ivLine).performClick();
        OtherBusinessActivity others = Host.follow(shadowOf(detail).getNextStartedActivity());
        ListView list = others.findViewById(R.id.listview);
        Host.idleUntil(() -> list.getAdapter().getCount() > 1);
        assertEquals("其他分店", text(others, R.id.tv_title));
        // The first page gives totalCount 15; 10 + 6 visible then reaches the total 16, so the
        // scroll asks for page 2.
        Host.idleUntil(() -> others.totalCount == 15);
        shadowOf(list).getOnScrollListener().onScroll(list, 10, 6, 16);
        // Page 2 holds 2 branches, so totalCount follows the latest page rather than a running
        // sum.
        Host.idleUntil(() -> others.page == 2 && others.totalCount == 2);
        assertEquals(2, others.page);
        assertEquals(2, others.totalCount);
        // A hand-made page-2 reply with one row lacking any distance field must still be counted,
        // giving totalCount 1.
        others.onResponse("{\"statusCode\":\"0000\",\"result\":{\"data\":{\"rows\":[{\"merchant_name\":\"无距离分店\"}]}}}"
                .getBytes(), 2);
        assertEquals(1, others.totalCount);
    }
}
