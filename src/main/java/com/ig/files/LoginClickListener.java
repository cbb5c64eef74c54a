/*
 * On click, shows the login dialog, or registers at once with saved credentials, through
 * showRegisterDialog.
 */
package com.ig.files;

import android.view.View;

class LoginClickListener implements View.OnClickListener {
	final FingerprintMagicLoadMain activity;

	LoginClickListener(FingerprintMagicLoadMain activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.showRegisterDialog();
	}
}
