/*
 * Exercises the fuel log screens against the Host server, each test using its own device id so the
 * server keeps their records apart. fillUp drives the add screen from the summary through the date
 * picker and the mileage, price and cost fields, and confirmSaved accepts the saved dialog and
 * hands the add screen's result back to the summary. Tests cover the first-run download of server
 * records, summary figures from two fill-ups, refusing a lower mileage, a lone decimal point,
 * range details with deletion under a German locale, and a custom range whose end precedes its
 * start.
 */
package com.pingan.suixing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FuelLogTest {

    private String device;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
    }

    /** The device's id, as the phone would give it. */
    private void useDevice(String id) {
        // Kept so assertions can ask the server how many records this device holds.
        device = id;
        TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        // Shadow telephony returns this id as the phone's device id.
        shadowOf(phone).setDeviceId(id);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static OilConsumptionActivity openSummary() {
        OilConsumptionActivity summary = Robolectric.buildActivity(OilConsumptionActivity.class).setup().get();
        // The total distance text is set once the summary has loaded its records.
        Host.idleUntil(() -> text(summary, R.id.text_view_total_distance).length() > 0);
        return summary;
    }

    /** Fills in a fill-up dated daysAgo through the picker, the litres computed from cost and price. */
    private static NewOilRecordActivity fillUp(OilConsumptionActivity summary, int daysAgo, String mileage, String cost) {
        // The add button starts NewOilRecordActivity for a result.
        summary.findViewById(R.id.toolbar_right_button).performClick();
        ShadowActivity.IntentForResult request = shadowOf(summary).getNextStartedActivityForResult();
        // The same start is also queued as a plain start; popping it keeps later
        // getNextStartedActivity calls to newer starts.
        shadowOf(summary).getNextStartedActivity();
        NewOilRecordActivity add = Host.follow(request.intent);
        add.findViewById(R.id.date).performClick();
        Calendar day = Calendar.getInstance();
        // Counts back from today, e.g. daysAgo 10 picks the date ten days earlier.
        day.add(Calendar.DAY_OF_YEAR, -daysAgo);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the picker's callback so the date field updates before the numbers are typed.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) add.findViewById(R.id.mileage_input)).setText(mileage);
        ((EditText) add.findViewById(R.id.price_input)).setText("7.5");
        EditText costInput = add.findViewById(R.id.cost_input);
        // Cost gets focus before its text changes, so litres are derived from cost and price: 300
        // at 7.5 gives 40.0.
        costInput.requestFocus();
        costInput.setText(cost);
        add.findViewById(R.id.save).performClick();
        return add;
    }

    private static void confirmSaved(OilConsumptionActivity summary, NewOilRecordActivity add) {
        // Lets the save finish before the confirmation dialog is tapped.
        Host.settle(400);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmBtn).performClick();
        // The add screen's result is delivered to the summary by hand, as the system would after
        // the add screen closes.
        shadowOf(summary).receiveResult(new Intent(summary, NewOilRecordActivity.class), Activity.RESULT_OK,
                shadowOf(add).getResultIntent());
    }

    @Test
    public void firstRunDownloadsTheServersRecords() {
        // Device 1 already holds server records: 75 litres over 900 km gives 75 / 900 * 100 = 8.33
        // per 100 km.
        useDevice("860000000000001");
        OilConsumptionActivity summary = openSummary();
        assertEquals("总里程:900公里", text(summary, R.id.text_view_total_distance));
        assertEquals("总油耗:75升", text(summary, R.id.text_view_total_fuel));
        assertEquals("8.33", text(summary, R.id.text_view_consumption));
        // A load completing must leave the add button visible.
        summary.onLoadComplete();
        assertEquals(android.view.View.VISIBLE, summary.findViewById(R.id.toolbar_right_button).getVisibility());
    }

    @Test
    public void twoFillUpsGiveTheSummaryAndAreUploaded() {
        useDevice("860000000000002");
        OilConsumptionActivity summary = openSummary();
        // With no records yet, consumption shows --.
        assertEquals("--", text(summary, R.id.text_view_consumption));
        NewOilRecordActivity first = fillUp(summary, 10, "1000", "300");
        assertEquals("40.0", text(first, R.id.oil_mass_input));
        confirmSaved(summary, first);
        // 225 at 7.5 is 30 litres over 1500 - 1000 = 500 km, giving 30 / 500 * 100 = 8.0; adding
        // the first 40 litres would give 14.0, so only the later fill counts.
        confirmSaved(summary, fillUp(summary, 0, "1500", "225"));
        assertEquals("8.0", text(summary, R.id.text_view_consumption));
        assertEquals("总里程:500公里", text(summary, R.id.text_view_total_distance));
        // Records upload in the background, so the test polls the server until both arrive.
        Host.idleUntil(() -> Host.server.oilRecordCount(device) == 2);
        assertEquals(2, Host.server.oilRecordCount(device));
    }

    @Test
    public void mileageBelowThePreviousRecordIsRefused() {
        useDevice("860000000000003");
        OilConsumptionActivity summary = openSummary();
        confirmSaved(summary, fillUp(summary, 10, "1000", "300"));
        // 900 is below the saved 1000, so the save is refused with a dialog naming the minimum.
        fillUp(summary, 0, "900", "225");
        assertEquals("里程表读数必须不小于1000",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.messageTv)).getText().toString());
    }

    @Test
    public void lonePointInAFieldCountsAsNoValue() {
        // Opened directly, with no summary behind it.
        NewOilRecordActivity add = Robolectric.buildActivity(NewOilRecordActivity.class).setup().get();
        EditText price = add.findViewById(R.id.price_input);
        EditText cost = add.findViewById(R.id.cost_input);
        EditText mass = add.findViewById(R.id.oil_mass_input);
        mass.requestFocus();
        // Price gets a lone . while another field holds focus.
        price.setText(".");
        cost.requestFocus();
        cost.setText("100");
        mass.requestFocus();
        mass.setText("10");
        // Entering mass leaves cost at 100, now written as 100.0, so the lone point did not enter
        // the calculation.
        assertEquals("100.0", cost.getText().toString());
        price.requestFocus();
        add.findViewById(R.id.mileage_input).requestFocus();
        // When price loses focus its lone . counts as zero: the field is cleared and the zero
        // warning toast shows.
        assertEquals("", price.getText().toString());
        assertEquals("输入不能为0", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.mileage_input)).setText("1000");
        price.requestFocus();
        price.setText(".");
        // A lone . at save time counts as a missing value, so saving asks for complete
        // information.
        add.findViewById(R.id.save).performClick();
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
    }

    /** Run with a comma as the decimal separator, as on a German phone. */
    @Test
    public void rangeListsItsRecordsAndDeletingOneRemovesItFromTheServer() {
        // The previous default locale is restored in finally, so a failure cannot leave GERMANY
        // set for other tests.
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            rangeListsAndDeletes();
        } finally {
            Locale.setDefault(before);
        }
    }

    private void rangeListsAndDeletes() {
        useDevice("860000000000004");
        OilConsumptionActivity summary = openSummary();
        confirmSaved(summary, fillUp(summary, 10, "1000", "300"));
        confirmSaved(summary, fillUp(summary, 0, "1500", "225"));
        Host.idleUntil(() -> Host.server.oilRecordCount(device) == 2);

        // The three-month range covers both fill-ups, dated today and ten days ago.
        summary.findViewById(R.id.three_month_range_button).performClick();
        OilConsumptionDetailsActivity details = Host.follow(shadowOf(summary).getNextStartedActivity());
        assertEquals("最近三个月的油耗", text(details, R.id.toolbar_title));
        ListView rows = details.findViewById(R.id.item_list);
        assertEquals(2, rows.getAdapter().getCount());
        // Only the later fill-up has a consumption, the first keeps -1, so 8.0 in row 0 shows the
        // newest record comes first.
        assertEquals(8.0, details.records.get(0).getConsumption(), 0.001);

        // A long press on row 0 asks for confirmation, and leftBtn confirms the delete.
        rows.getOnItemLongClickListener().onItemLongClick(rows, null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.leftBtn).performClick();
        assertEquals(1, rows.getAdapter().getCount());
        // The deletion must also reach the server, leaving 1 record for this device.
        Host.idleUntil(() -> Host.server.oilRecordCount(device) == 1);
        assertEquals(1, Host.server.oilRecordCount(device));

        // The empty view's add button opens the add screen, whose result here says record_changed
        // false.
        details.findViewById(R.id.empty_view_add_button).performClick();
        shadowOf(details).receiveResult(shadowOf(details).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("record_changed", false));
        // The details screen still reports record_changed true to its caller, because a record was
        // deleted earlier.
        assertTrue(shadowOf(details).getResultIntent().getBooleanExtra("record_changed", false));
    }

    @Test
    public void customRangeRefusesAnEndBeforeItsStart() {
        CustomizedDateActivity custom = Robolectric.buildActivity(CustomizedDateActivity.class).setup().get();
        // Dates are written in yyyy-MM-dd, the form the date fields hold.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar day = Calendar.getInstance();
        custom.endDateText.setText(format.format(day.getTime()));
        // Start is tomorrow and end is today, so start lies after end.
        day.add(Calendar.DAY_OF_YEAR, 1);
        custom.startDateText.setText(format.format(day.getTime()));
        custom.findViewById(R.id.search).performClick();
        assertEquals("开始时间不能大于结束时间！", ShadowToast.getTextOfLatestToast());
        // The search is refused before any result screen starts.
        assertTrue(shadowOf(custom).peekNextStartedActivity() == null);
    }
}
