/*
 * Tests the settings screen and its sub-screens against the server replacement: the update badge,
 * the download service that hands off to the installer, the persisted remind toggle, the about
 * screen and feedback submission. The server replacement records each feedback it receives, and
 * tests read that record through Host.server.feedback(). latestMessage returns the messageTv text
 * of the newest dialog, or null when no dialog has been shown.
 */
package com.pingan.suixing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pingan.suixing.service.SoftwareService;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() throws Exception {
        Host.startServer();
    }

    private static String latestMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : ((TextView) dialog.findViewById(R.id.messageTv)).getText().toString();
    }

    @Test
    public void optionalUpdateIsDownloadedAndHandedToTheInstaller() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View badge = settings.findViewById(R.id.setting_updater_badge);
        // The badge is expected to appear once the update-check reply has arrived.
        Host.idleUntil(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, badge.getVisibility());

        settings.findViewById(R.id.setting_updater).performClick();
        // Confirming the update dialog is expected to start SoftwareService rather than download
        // inside the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.leftBtn).performClick();
        Intent start = shadowOf(settings).getNextStartedService();
        assertEquals(SoftwareService.class.getName(), start.getComponent().getClassName());

        // Robolectric does not run started services by itself, so the service is built from the
        // captured intent and given onStartCommand with flags 0 and startId 1.
        Robolectric.buildService(SoftwareService.class, start).create().startCommand(0, 1);
        Application app = RuntimeEnvironment.getApplication();
        // The installer intent is started from the application context, so it is read from the
        // application's shadow.
        Host.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertNotNull(install);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // 204800 bytes is 200 × 1024, the size expected for the downloaded package.
        assertEquals(204800, new File(install.getData().getPath()).length());
    }

    @Test
    public void remindToggleIsKeptAcrossAReopen() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A single click flips the toggle off. A fresh instance then has to read the state back
        // from preferences.
        settings.findViewById(R.id.setting_remind_toggle).performClick();
        settings.finish();
        SettingActivity reopened = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The default of true means only a stored false can pass this check.
        assertFalse(reopened.getSharedPreferences("suixing", 0).getBoolean("isOpenRemind", true));
        assertEquals(R.drawable.toggle_close, shadowOf(
                reopened.findViewById(R.id.setting_remind_toggle).getBackground()).getCreatedFromResId());
    }

    @Test
    public void aboutRowOpensTheVersion() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.setting_score).performClick();
        AboutActivity about = Host.follow(shadowOf(settings).getNextStartedActivity());
        assertEquals("1.1", ((TextView) about.findViewById(R.id.about_tv_version)).getText().toString());
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.common_tv_title)).getText().toString());
    }

    @Test
    public void feedbackIsStoredByTheServer() {
        // Counted first because the server lives for the whole JVM and may already hold feedback
        // from other tests.
        int before = Host.server.feedback().size();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText phone = feedback.findViewById(R.id.et_phone);
        phone.setText("13800000000");
        ((EditText) feedback.findViewById(R.id.et_opinion)).setText("希望增加加油站比价");
        feedback.findViewById(R.id.btn_submit).performClick();
        // The phone field being cleared marks the success path as handled.
        Host.idleUntil(() -> phone.getText().length() == 0);
        assertEquals(before + 1, Host.server.feedback().size());
        assertEquals("希望增加加油站比价", Host.server.feedback().get(before).get("content"));
        assertEquals("发送成功", latestMessage());
        // An empty reply passed under request code 1 is expected to show the generic error text.
        feedback.onResponse("{}".getBytes(), 1);
        assertEquals("网络异常，请稍后再试", latestMessage());
    }

    @Test
    public void feedbackWithoutAPhoneNumberIsRefusedBeforeAnyRequest() {
        int before = Host.server.feedback().size();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.et_opinion)).setText("意见");
        feedback.findViewById(R.id.btn_submit).performClick();
        // Gives a stray request time to reach the server before the count is compared.
        Host.settle(300);
        assertEquals("请输入手机号码！", latestMessage());
        assertEquals(before, Host.server.feedback().size());
    }
}
