/*
 * Drives the traffic-violation query screens under Robolectric against the server Host starts. The
 * path is: pick a city and a car type through their picker screens, type the vehicle's details,
 * submit, then check the results list, the detail screen, dialogs and the saved queries. The
 * static GlobalVariables beans are cleared before each test because a test waits for
 * breakRuleRecordsBean to be filled by a query. Saved queries are read back from the "suixing"
 * shared preferences under breakRulesBean.
 */
package com.pingan.suixing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pingan.suixing.common.GlobalVariables;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ViolationTest {

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        GlobalVariables.breakRulesBean = null;
        GlobalVariables.breakRuleRecordsBean = null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String message() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.messageTv)).getText().toString();
    }

    /** Picks the city through the city screen's search, as a person would. */
    private static void pickCity(BreakRulesAddRecordActivity add, String city) {
        add.findViewById(R.id.activity_break_rule_query_city_rl).performClick();
        // Robolectric records a startActivityForResult in both the for-result queue and the plain
        // started queue. This pops both, so query's later getNextStartedActivity finds the results
        // screen and not this picker.
        ShadowActivity.IntentForResult request = shadowOf(add).getNextStartedActivityForResult();
        shadowOf(add).getNextStartedActivity();
        BreakRulesQueryCityActivity cities = Host.follow(request.intent);
        ((EditText) cities.findViewById(R.id.activity_fast_safecarry_city_search_et)).setText(city);
        ((ListView) cities.findViewById(R.id.activity_fast_safecarry_city_gv)).performItemClick(null, 0, 0);
        // Delivers the picker's result intent to the add screen with result code 1, as Android
        // would when the picker finishes, because Robolectric does not pass it back on its own.
        shadowOf(add).receiveResult(request.intent, 1, shadowOf(cities).getResultIntent());
    }

    /**
     * Runs a whole query: city, the car type in row 1 of car_type_list (read back as 大型汽车 by the
     * first test), plate, engine number, VIN, a fixed phone number, then commit. It returns right
     * after the click, so callers wait for whatever the answer produces.
     */
    private static BreakRulesAddRecordActivity query(String city, String plate, String engine, String vin) {
        BreakRulesAddRecordActivity add = Robolectric.buildActivity(BreakRulesAddRecordActivity.class).setup().get();
        pickCity(add, city);
        add.findViewById(R.id.activity_break_rule_query_cartype_rl).performClick();
        ShadowActivity.IntentForResult typeRequest = shadowOf(add).getNextStartedActivityForResult();
        shadowOf(add).getNextStartedActivity();
        CarTypeListActivity types = Host.follow(typeRequest.intent);
        ((ListView) types.findViewById(R.id.car_type_list)).performItemClick(null, 1, 1);
        shadowOf(add).receiveResult(typeRequest.intent, 1, shadowOf(types).getResultIntent());
        ((EditText) add.findViewById(R.id.activity_fast_safecarry_car_et)).setText(plate);
        ((EditText) add.findViewById(R.id.activity_break_rule_query_engine_et)).setText(engine);
        ((EditText) add.findViewById(R.id.activity_break_rule_query_vehicle_et)).setText(vin);
        ((EditText) add.findViewById(R.id.activity_break_rule_query_phone_et)).setText("13800138000");
        add.findViewById(R.id.activity_break_rule_query_commit_btn).performClick();
        return add;
    }

    /**
     * Gives "" when nothing was saved, which is what the refused-query test compares against.
     */
    private static String savedQueries(Activity activity) {
        return activity.getSharedPreferences("suixing", 0).getString("breakRulesBean", "");
    }

    @Test
    public void vehicleWithViolationsIsKeptListedAndDetailed() {
        BreakRulesAddRecordActivity add = query("广州", "粤A12345", "E12345678", "LSVAB2180E2012345");
        assertEquals("大型汽车", text(add, R.id.activity_break_rule_query_cartype_tv));
        // The results screen starts only after the answer arrives, so the test waits until a
        // started activity is queued before following it.
        Host.idleUntil(() -> shadowOf(add).peekNextStartedActivity() != null);
        BreakRulesInfoListActivity list = Host.follow(shadowOf(add).getNextStartedActivity());
        assertTrue(savedQueries(add).contains("粤A12345"));
        ListView rows = list.findViewById(R.id.activity_info_listview_lv);
        assertEquals(2, rows.getAdapter().getCount());
        assertEquals(View.VISIBLE, list.findViewById(R.id.activity_break_rule_info_list_empty_ll).getVisibility());

        // Row 1 opens the second violation; its address, date and fine must appear as the detail
        // screen's text.
        rows.performItemClick(null, 1, 1);
        BreakRuleDetailActivity detail = Host.follow(shadowOf(list).getNextStartedActivity());
        assertEquals("环市东路淘金路口", text(detail, R.id.address_tv));
        assertEquals("2013-11-21 18:05", text(detail, R.id.date_tv));
        assertEquals("150", text(detail, R.id.fine_tv));
    }

    @Test
    public void vehicleWithoutViolationsIsKeptAndSaysSo() {
        // A plate with no violations gets the app's own wording in the dialog rather than the
        // server's text, and the plate is still saved to preferences.
        BreakRulesAddRecordActivity add = query("北京", "京B54321", "K87654321", "LFV2A21K5D3054321");
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("您的车辆没有违章信息!", message());
        assertTrue(savedQueries(add).contains("京B54321"));
    }

    @Test
    public void mismatchedEngineNumberShowsTheServersDescription() {
        query("广州", "粤A12345", "E00000000", "LSVAB2180E2012345");
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        // The dialog repeats verbatim the Description the violation handler sends with CodeID 2
        // when the engine number does not match the plate.
        assertEquals("车牌号码与发动机号不符", message());
    }

    @Test
    public void missingEngineNumberIsRefusedBeforeAnyRequest() {
        // An empty engine number is caught by the screen itself: the dialog is read right after
        // the click with no waiting, and nothing is saved.
        BreakRulesAddRecordActivity add = query("广州", "粤A12345", "", "LSVAB2180E2012345");
        assertEquals("请输入发动机号！", message());
        Host.settle(300);
        assertEquals("", savedQueries(add));
    }

    @Test
    public void savedQueryIsRequeriedAndDeleted() {
        // After one successful query, the saved list shows one row. Clearing breakRuleRecordsBean
        // before clicking that row makes the results screen get its two rows afresh rather than
        // from the earlier query.
        query("广州", "粤A12345", "E12345678", "LSVAB2180E2012345");
        Host.idleUntil(() -> GlobalVariables.breakRuleRecordsBean != null);
        BreakRulesQueryListActivity saved = Robolectric.buildActivity(BreakRulesQueryListActivity.class).setup().get();
        ListView rows = saved.findViewById(R.id.list);
        assertEquals(1, rows.getAdapter().getCount());

        GlobalVariables.breakRuleRecordsBean = null;
        rows.performItemClick(null, 0, 0);
        BreakRulesInfoListActivity requeried = Host.follow(shadowOf(saved).getNextStartedActivity());
        ListView violations = requeried.findViewById(R.id.activity_info_listview_lv);
        Host.idleUntil(() -> violations.getAdapter() != null);
        assertEquals(2, violations.getAdapter().getCount());

        // Calls onContextItemSelected directly, with a RoboMenuItem whose id is Menu.FIRST and
        // whose menu info points at row 0, so deletion runs without opening a menu. Afterwards
        // no_rules_info must show and the plate must be gone from the preferences.
        AdapterView.AdapterContextMenuInfo row = new AdapterView.AdapterContextMenuInfo(rows.getChildAt(0), 0, 0);
        saved.onContextItemSelected(new RoboMenuItem(Menu.FIRST) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return row;
            }
        });
        assertEquals(View.VISIBLE, saved.findViewById(R.id.no_rules_info).getVisibility());
        assertTrue(!savedQueries(saved).contains("粤A12345"));
    }

    @Test
    public void citySearchNarrowsTheListAndSaysWhenNothingMatches() {
        // Filtering follows the text as it changes: 州 must leave more than one city but fewer than
        // all, a name no city has must show the hint, and an empty box must restore the full
        // count.
        BreakRulesQueryCityActivity cities = Robolectric.buildActivity(BreakRulesQueryCityActivity.class).setup().get();
        ListView list = cities.findViewById(R.id.activity_fast_safecarry_city_gv);
        int all = list.getAdapter().getCount();
        EditText search = cities.findViewById(R.id.activity_fast_safecarry_city_search_et);
        search.setText("州");
        int narrowed = list.getAdapter().getCount();
        assertTrue(narrowed > 1 && narrowed < all);
        search.setText("火星");
        assertEquals(View.VISIBLE, cities.findViewById(R.id.activity_fast_safecarry_city_hint).getVisibility());
        search.setText("");
        assertEquals(all, list.getAdapter().getCount());
    }
}
