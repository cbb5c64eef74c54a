/*
 * Starts a direct phone call to a fixed number on click. If the call cannot start, for example
 * because the call permission is refused, the exception is only printed.
 */
package com.ig.files;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class BeAServerClickListener implements View.OnClickListener {

	final FingerprintMagicLoadMain activity;
	BeAServerClickListener(FingerprintMagicLoadMain activity) {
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
