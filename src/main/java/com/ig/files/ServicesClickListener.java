/*
 * Opens the Services screen on click, with the loading activity as the launching context.
 */
package com.ig.files;

import android.content.Intent;
import android.view.View;

import com.weldezo.techigs.Services;

class ServicesClickListener implements View.OnClickListener {

	final FingerprintMagicLoadMain activity;

	ServicesClickListener(FingerprintMagicLoadMain activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.startActivity(new Intent(activity.getBaseContext(),
				Services.class));
	}

}
