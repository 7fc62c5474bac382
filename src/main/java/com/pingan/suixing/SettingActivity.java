/*
 * Runs the settings screen: update check, app recommendations, feedback, the about page and a
 * notification reminder switch. Version information comes either from a "checkVersion" extra or
 * from a request tagged 1000, whose reply onResponse parses. The update entry becomes clickable
 * once that information is known and gets a badge when its status code is "0000". Clicking the
 * entry shows a latest-version message, a forced-update dialog or a reminder dialog, depending on
 * that information. The reminder switch state lives in the "isOpenRemind" preference and is
 * written back on every tap.
 */
package com.pingan.suixing;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.pingan.cache.net.ResponseCallback;
import com.pingan.common.request.NetworkRequestHandler;
import com.pingan.common.tools.ConstantLookup;
import com.pingan.common.tools.DebugLog;
import com.pingan.common.tools.UrlStringLoader;
import com.pingan.common.view.TwoButtonDialog;
import com.pingan.suixing.base.BaseActivity;
import com.pingan.suixing.bean.VersionCheckBean;
import com.pingan.suixing.json.JsonHelper;
import com.pingan.suixing.service.SoftwareService;

import java.util.HashMap;

// 设置界面
public class SettingActivity extends BaseActivity implements View.OnClickListener,ResponseCallback{

    /**
     * Mirrors the isOpenRemind preference; it is true until initData reads the stored value.
     */
    private boolean remindEnabled = true;
    //更新信息对象，可由 Intent 传入
    VersionCheckBean versionInfo;

    // 安装包地址交给下载服务处理，其他地址用浏览器打开
    static void openUpdateUrl(SettingActivity activity, String url) {
        if (url != null && url.length() != 0 && (url.indexOf("http://") != -1 || url.indexOf("https://") != -1)) {
            if (url.toLowerCase().endsWith(".apk")) {
                Intent intent = new Intent();
                intent.setClass(activity, SoftwareService.class);
                intent.putExtra("sourceClass", SettingActivity.class);
                intent.putExtra("name", "畅游通");
                // The service gets the update URL from versionInfo, not from the url argument, so
                // versionInfo and its result must be non-null on this path.
                intent.putExtra("url", activity.versionInfo.getResult().getUpdateURL());
                intent.putExtra("imgurl", "");
                activity.startService(intent);
            } else {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                activity.startActivity(intent);
            }
        }
    }

    @Override
    protected void initViews() {

        // A passed-in check skips the network request; otherwise the reply arrives in onResponse
        // under tag 1000.
        versionInfo = (VersionCheckBean) getIntent().getSerializableExtra("checkVersion");
        if (versionInfo == null) {//判断更新信息是否已由 Intent 传入
            //如果为null，则重新请求数据
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("act","api");
            map.put("st","get_update");
            NetworkRequestHandler networkRequestHandler = new NetworkRequestHandler(SettingActivity.this);
            // Tag 1000 is the value onResponse switches on to recognise this reply.
            networkRequestHandler.dispatchRequest(map,
                    UrlStringLoader.getUrl(this, "url_carwashindex_host"), 1000, null, this, true);

        } else {
            // Status "0000" is the case the click handler treats as an available update, so only
            // then is the badge shown.
            findViewById(R.id.setting_updater).setClickable(true);
            if("0000".equals(versionInfo.getStatusCode())){
                findViewById(R.id.setting_updater_badge).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResponse(Object result, int loadState) {
        byte[] bytes = (byte[]) result;
        // Bytes are decoded with the platform default charset, and replies with any tag other than
        // 1000 are ignored.
        String jsonData = new String(bytes);
        switch (loadState) {
            case 1000:
                versionInfo = JsonHelper.fromJson(jsonData,
                        VersionCheckBean.class);
                // Same enabling and badge rule as the passed-in path in initViews.
                findViewById(R.id.setting_updater).setClickable(true);
                if("0000".equals(versionInfo.getStatusCode())){
                    findViewById(R.id.setting_updater_badge).setVisibility(View.VISIBLE);
                }
                break;
        }

    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.title_text)).setText("设置");
        // The entry stays unclickable and without a badge until version information is known.
        findViewById(R.id.setting_updater).setClickable(false);//取得更新信息前不可点击
        findViewById(R.id.setting_updater_badge).setVisibility(View.GONE);

        SharedPreferences sp = getSharedPreferences("suixing", MODE_PRIVATE);
        // A missing preference counts as enabled.
        remindEnabled = sp.getBoolean("isOpenRemind", true);
        if (remindEnabled) {
            findViewById(R.id.setting_remind_toggle).setBackgroundResource(R.drawable.toggle_open);
        } else {
            findViewById(R.id.setting_remind_toggle).setBackgroundResource(R.drawable.toggle_close);
        }
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.back).setOnClickListener(this);//返回
        findViewById(R.id.setting_recommend_policyhelper).setOnClickListener(this);//应用推荐
        findViewById(R.id.setting_updater).setOnClickListener(this);//更新
        findViewById(R.id.setting_remind_toggle).setOnClickListener(this);//通知栏开关
        findViewById(R.id.setting_feedback).setOnClickListener(this);//意见反馈
        findViewById(R.id.setting_score).setOnClickListener(this);//关于
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_updater://更新
                // No information, a status other than "0000" or a missing result all mean there is
                // nothing newer, so only the latest-version message is shown.
                if(versionInfo == null || !"0000".equals(versionInfo.getStatusCode())
                        || versionInfo.getResult() == null){
                    loaderHelper
                            .showConfirm(
                                    getString(R.string.lastest_vision),
                                    SettingActivity.this, false);
                    DebugLog.logError(getString(R.string.lastest_vision));
                }else{
                    DebugLog.logError("更新URL："+versionInfo.getResult().getUpdateURL() + "---->>>>类型:"+versionInfo.getResult().getUpdateType());
                    // Update type 1 is forced: the dialog cannot be cancelled and offers only
                    // upgrade or exit. It is skipped while the activity is finishing, so no dialog
                    // opens over a closing screen.
                    if(versionInfo.getResult().getUpdateType() == 1){//强制更新
                        if(!isFinishing()){
                            TwoButtonDialog dialog = new TwoButtonDialog(SettingActivity.this,R.layout.version_che_update,R.style.dialog,true);
                            dialog.setCancelable(false);
                            dialog.setMessage("畅游通升级\n"+versionInfo.getResult().getUpdateMessage());
                            dialog.setLeftText("升级");
                            dialog.setLeftClickListener(new SettingUpdateClickListener(this));
                            dialog.setRightText("退出");
                            dialog.setRightClickListener(new SettingDialogDismissListener(this,dialog));
                            dialog.show();
                        }
                    }else if(versionInfo.getResult().getUpdateType() == 0){//提醒更新
                        // Update type 0 only reminds the user; its layout and style are looked up
                        // by name through ConstantLookup for this package. Any other update type
                        // shows nothing.
                        TwoButtonDialog dialog = new TwoButtonDialog(SettingActivity.this,ConstantLookup.getIntConstant(getPackageName(), "R.layout.layout_confirm_dialog"),ConstantLookup.getIntConstant(getPackageName(), "R.style.dialog"),true);
                        dialog.setLeftText(getString(R.string.update));
                        dialog.setRightText(getString(R.string.cancel));
                        dialog.setMessage(getString(R.string.version_update_title));
                        dialog.setLeftClickListener(new SettingUpdateConfirmListener(this,dialog));
                        dialog.setRightClickListener(new SettingDialogCancelListener(this,dialog));
                        dialog.show();
                    }

                }
                break;
            case R.id.setting_feedback://意见反馈界面
                startActivity(new Intent(SettingActivity.this, FeedbackActivity.class));
                break;
            case R.id.setting_remind_toggle://通知栏开关
                // Flips the switch image and the flag, then saves the new value at once with
                // commit.
                if (remindEnabled) {
                    findViewById(R.id.setting_remind_toggle).setBackgroundResource(R.drawable.toggle_close);
                    remindEnabled = false;
                } else {
                    findViewById(R.id.setting_remind_toggle).setBackgroundResource(R.drawable.toggle_open);
                    remindEnabled = true;
                }
                SharedPreferences sp = getSharedPreferences("suixing", MODE_PRIVATE);
                sp.edit().putBoolean("isOpenRemind", remindEnabled).commit();
                break;
            case R.id.back://返回
                finish();
                break;
            case R.id.setting_recommend_policyhelper://应用推荐
                startActivity(new Intent(getApplicationContext(), AppRecommendActivity.class));
                break;
            case R.id.setting_score://关于
                startActivity(new Intent(SettingActivity.this, AboutActivity.class));
                break;

        }
    }

    /**
     * Left empty, so load completion triggers nothing in this activity.
     */
    @Override
    public void onLoadComplete() {

    }
}
