package com.weldezo.techigs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import app.melvovio.AwesomeActivity;
import com.ig.files.FingerprintMagicLoadMain;
import support.CrmTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AboutTest extends CrmTest {

	@Test
	public void theTabShowsTheCompanyTextAndBackLeaves() {
		About_us about = Robolectric.buildActivity(About_us.class, tab(new Intent(app, AwesomeActivity.class), "About"))
				.setup().get();

		String html = shadowOf((WebView) about.findViewById(R.id.webView1)).getLastLoadData().data;
		assertTrue(html.contains("all-inclusive technical support service"));
		assertTrue(html.contains("100% customer satisfaction"));
		about.onBackPressed();
		assertTrue(about.isFinishing());
	}

	@Test
	public void theSplashAboutButtonOpensAbout() {
		FingerprintMagicLoadMain splash = Robolectric.buildActivity(FingerprintMagicLoadMain.class).setup().get();
		splash.findViewById(R.id.about).performClick();

		assertEquals(About_us.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}
}
