/*
 * Base class for app pages; the inherited loaderHelper shows a confirm dialog with either the
 * network-error text or the login-invalid text.
 */
package com.pingan.suixing.base;

import com.pingan.common.base.AbsBaseActivity;
import com.pingan.suixing.R;

/**
 * 应用页面的基类：请求失败与重新登录的默认提示
 */
public abstract class BaseActivity extends AbsBaseActivity {

	/**
	 * 请求失败（loadState 为请求码）时调用
	 */
	@Override
	public void onLoadComplete() {
		loaderHelper.showConfirm(getString(R.string.net_error), this, false);
	}

	/**
	 * 服务器返回 1030（登录失效）时调用
	 */
	@Override
	public void onLoadError() {
		loaderHelper.showConfirm(getString(R.string.login_invalid), this, false);
	}
}
