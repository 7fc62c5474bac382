/*
 * Tests adding, showing and deleting policy records against the server replacement. External
 * storage is mounted and PolicyQueryActivity.dataDir is deleted before each test, so no record
 * survives from a previous one. submit fills the ID and policy-number fields of a new add screen
 * and clicks submit. A successful query shows up as a PolicyDetailActivity started for result, and
 * kept records are read from the policy_info key of the "suixing" preferences. Refused input is
 * expected to end in a dialog, whose messageTv text message() returns.
 */
package com.pingan.suixing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pingan.suixing.common.FileUtils;
import com.shared.storage.file.SharedFileReader;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PolicyTest {

    /**
     * The policy and ID numbers that the server replacement is expected to find; the other numbers
     * below are meant to be unknown or malformed.
     */
    private static final String POLICY = "PDAA2013110100000001";
    private static final String HOLDER = "110101198001010011";

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        // Mounted so the app has external storage to write its data folder to.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FileUtils.deleteFolder(PolicyQueryActivity.dataDir);
    }

    private static String message() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.messageTv)).getText().toString();
    }

    private static PolicyAddRecordActivity submit(String idNo, String policyNo) {
        PolicyAddRecordActivity add = Robolectric.buildActivity(PolicyAddRecordActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.et_id_no)).setText(idNo);
        ((EditText) add.findViewById(R.id.et_policy_no)).setText(policyNo);
        add.findViewById(R.id.btn_submit).performClick();
        return add;
    }

    private static String policyPrefs(Activity activity) {
        // Mode 0 is MODE_PRIVATE; null means no policy has been stored.
        return activity.getSharedPreferences("suixing", 0).getString("policy_info", null);
    }

    @Test
    public void addedPolicyIsListedAndShownInDetail() throws Exception {
        PolicyQueryActivity query = Robolectric.buildActivity(PolicyQueryActivity.class).setup().get();
        assertEquals(View.VISIBLE, query.findViewById(R.id.no_policy_exist).getVisibility());
        query.findViewById(R.id.new_record).performClick();
        // The add screen is started for result, and its request intent is kept to route the result
        // back at the end.
        ShadowActivity.IntentForResult addRequest = shadowOf(query).getNextStartedActivityForResult();
        PolicyAddRecordActivity add = Host.follow(addRequest.intent);
        ((EditText) add.findViewById(R.id.et_id_no)).setText(HOLDER);
        ((EditText) add.findViewById(R.id.et_policy_no)).setText(POLICY);
        add.findViewById(R.id.btn_submit).performClick();
        // Submitting starts a background query; this waits until the add screen starts the detail
        // screen for result.
        Host.idleUntil(() -> shadowOf(add).peekNextStartedActivityForResult() != null);

        PolicyDetailActivity detail = Host.follow(shadowOf(add).getNextStartedActivityForResult().intent);
        assertEquals(POLICY, ((TextView) detail.findViewById(R.id.detail_policy_number)).getText().toString());
        assertEquals("机动车商业保险", ((TextView) detail.findViewById(R.id.detail_policy_name)).getText().toString());
        // The shared file is expected to contain a plate number from the server's reply.
        assertTrue(SharedFileReader.readContent().contains("京A12345"));

        detail.findViewById(R.id.back).performClick();
        // Delivering the detail screen's result to the add screen first lets it set its own
        // result, which the next line then hands to the query screen as RESULT_OK.
        shadowOf(add).receiveResult(new Intent(add, PolicyDetailActivity.class), 1, null);
        shadowOf(query).receiveResult(addRequest.intent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        ListView rows = query.findViewById(R.id.policy_records);
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals(View.VISIBLE, query.findViewById(R.id.policy_exist).getVisibility());
    }

    @Test
    public void policyWithoutPlansShowsNoGuarantee() {
        PolicyAddRecordActivity add = submit("440101199001010033", "PDAA2014010100000003");
        Host.idleUntil(() -> shadowOf(add).peekNextStartedActivityForResult() != null);
        PolicyDetailActivity detail = Host.follow(shadowOf(add).getNextStartedActivityForResult().intent);
        TextView number = detail.findViewById(R.id.detail_policy_number);
        // Waits until the detail screen has filled its number, so the empty guarantee is checked
        // after loading, not before.
        Host.idleUntil(() -> number.getText().length() > 0);
        assertEquals("", ((TextView) detail.findViewById(R.id.detail_guarantee)).getText().toString());
    }

    @Test
    public void unknownPolicyNumberIsReportedAndNotKept() {
        PolicyAddRecordActivity add = submit(HOLDER, "PDAA2013110100000099");
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("未查询到保单信息，请核对保单号和证件号", message());
        // An unknown policy must leave nothing in preferences.
        assertNull(policyPrefs(add));
    }

    @Test
    public void malformedIdNumberIsRefusedBeforeAnyRequest() {
        // The final letter makes the ID invalid. The refusal is expected at once, and the settle
        // then gives any stray request time to start the detail screen.
        PolicyAddRecordActivity add = submit("11010119800101001A", POLICY);
        assertEquals("请输入合法的身份证号！", message());
        Host.settle(300);
        assertNull(shadowOf(add).peekNextStartedActivityForResult());
        assertNull(policyPrefs(add));
    }

    @Test
    public void deletingTheLastPolicyRemovesItAndTheSharedFolder() {
        submit(HOLDER, POLICY);
        // The data folder appearing shows that the submitted record was saved.
        Host.idleUntil(() -> new File(PolicyQueryActivity.dataDir).exists());
        PolicyQueryActivity query = Robolectric.buildActivity(PolicyQueryActivity.class).setup().get();
        ListView rows = query.findViewById(R.id.policy_records);
        assertEquals(1, rows.getAdapter().getCount());
        // A long press on row 0 opens the delete dialog, and its left button confirms the delete.
        rows.getOnItemLongClickListener().onItemLongClick(rows, null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.leftBtn).performClick();
        assertEquals(0, rows.getAdapter().getCount());
        assertEquals(View.VISIBLE, query.findViewById(R.id.no_policy_exist).getVisibility());
        // Removing the last record is expected to delete the shared data folder as well.
        assertFalse(new File(PolicyQueryActivity.dataDir).exists());
    }
}
