/*
 * Opens the About_us screen when the bound view is clicked, with the loading activity as the
 * launching context.
 */
package com.ig.files;

import android.content.Intent;
import android.view.View;

import com.weldezo.techigs.About_us;

class AboutClickListener implements View.OnClickListener  {

	final FingerprintMagicLoadMain activity;
	
	AboutClickListener(FingerprintMagicLoadMain activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		activity.startActivity(new Intent(activity.getBaseContext(),
				About_us.class));
	}
}
