/*
 * Walks the insurance service menu through its information screens, with no server or location set
 * up, checking each screen's title and where its buttons lead. click performs a view click and
 * returns the Intent that the activity started. Host.follow builds the activity that Intent names,
 * so the walk can go on from the new screen. The second test registers an installed package with a
 * launcher activity and expects the price entry to open that package instead of the price screen.
 */
package com.pingan.suixing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InformationScreensTest {

    /**
     * getNextStartedActivity removes the intent it returns, so each click reads only the intent it
     * caused. It returns null if nothing was started.
     */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void menuOpensEachInformationScreen() {
        Activity menu = Robolectric.buildActivity(AutoInsuranceServiceActivity.class).setup().get();
        Activity price = Host.follow(click(menu, R.id.ll_insurance_price));
        assertEquals("车险报价", ((TextView) price.findViewById(R.id.tv_header)).getText().toString());
        // The download and report buttons are checked only for an https data URI.
        assertEquals("https", click(price, R.id.ll_download).getData().getScheme());
        Activity report = Host.follow(click(menu, R.id.ll_accelerate_report));
        assertEquals("一键报案", ((TextView) report.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("https", click(report, R.id.report_button).getData().getScheme());
        Activity plate = Host.follow(click(menu, R.id.ll_license_plate));
        assertEquals("车牌批改", ((TextView) plate.findViewById(R.id.listitem_text)).getText().toString());
        // The policy query entry is checked only by its intent's class name; that activity is
        // never built here.
        assertEquals(PolicyQueryActivity.class.getName(),
                click(menu, R.id.ll_policy_query).getComponent().getClassName());

        // Guide branch: help, then the process screen and its general-case and injury-case
        // screens.
        Activity guide = Host.follow(click(menu, R.id.ll_compensation_intro));
        assertEquals("理赔指南", ((TextView) guide.findViewById(R.id.title)).getText().toString());
        Activity help = Host.follow(click(guide, R.id.helpbutton));
        assertTrue(Host.visibleTexts(help).contains("救援"));
        Activity process = Host.follow(click(guide, R.id.clearinformationbutton));
        Activity general = Host.follow(click(process, R.id.generalcasenext));
        assertEquals("普通案件所需单证", ((TextView) general.findViewById(R.id.listitem_text)).getText().toString());
        Activity accident = Host.follow(click(process, R.id.accidentnext));
        assertEquals("人伤案件所需单证", ((TextView) accident.findViewById(R.id.common_tv_title)).getText().toString());
        // The shared back button is expected to finish the activity.
        accident.findViewById(R.id.common_ibtn_back).performClick();
        assertTrue(accident.isFinishing());
    }

    @Test
    public void priceEntryOpensTheQuoteAppWhenInstalled() {
        PackageInfo quoteApp = new PackageInfo();
        quoteApp.packageName = "com.pingan.carinsure";
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = quoteApp.packageName;
        launcher.activityInfo.name = "com.pingan.carinsure.Main";
        // The menu is built before the install. The package manager is shared, so the menu still
        // sees the registered package when the click happens.
        Activity menu = Robolectric.buildActivity(AutoInsuranceServiceActivity.class).setup().get();
        shadowOf(menu.getPackageManager()).installPackage(quoteApp);
        // Registers a launcher for a MAIN/LAUNCHER query restricted to that package, so the query
        // resolves to the activity named above.
        shadowOf(menu.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(quoteApp.packageName),
                launcher);
        assertEquals("com.pingan.carinsure", click(menu, R.id.ll_insurance_price).getComponent().getPackageName());
    }
}
