/*
 * Closes the login dialog on click without registering, leaving the loading screen as it stands.
 */
package com.ig.files;

import android.view.View;

class SkipClickListener implements View.OnClickListener {

	final FingerprintMagicLoadMain activity;
	SkipClickListener(FingerprintMagicLoadMain activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.registerDialog.dismiss();
	}
}
