/*
 * Starts a direct call to the same fixed number as BeAServerClickListener. If the call cannot
 * start, such as when the call permission is missing, the exception is only printed.
 */
package com.ig.files;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class SingleModeClickListener implements View.OnClickListener {

	final FingerprintMagicLoadMain activity;

	SingleModeClickListener(FingerprintMagicLoadMain activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		try {
			final Intent intent = new Intent(Intent.ACTION_CALL,
					Uri.parse("tel:+18005550100"));
			activity.startActivity(intent);
		} catch (final Exception e) {
			e.printStackTrace();
		}

	}
}
