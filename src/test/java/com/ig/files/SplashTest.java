package com.ig.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.melvovio.AwesomeActivity;
import app.melvovio.CallDial;
import app.melvovio.Feedback;
import app.melvovio.HomeActivity;
import com.network.NetworkUtils;
import com.network.Preferences;
import com.weldezo.techigs.About_us;
import com.weldezo.techigs.R;
import com.weldezo.techigs.Services;
import support.CrmTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowTabHost;

public class SplashTest extends CrmTest {

	@Test
	public void registeredAppFillsTheBarAndOpensTheTabbedMainScreen() {
		Preferences.saveVersionCode(app, NetworkUtils.getVersionCode(app));
		FingerprintMagicLoadMain splash = Robolectric.buildActivity(FingerprintMagicLoadMain.class).setup().get();
		ProgressBar bar = splash.findViewById(R.id.loadingProgressBar);

		Intent main = mainScreenOpenedOnce(splash);

		assertEquals(100, bar.getProgress());
		assertTrue(splash.isFinishing());
		assertEquals(AwesomeActivity.class.getName(), main.getComponent().getClassName());
		AwesomeActivity activity = Robolectric.buildActivity(AwesomeActivity.class, main).setup().get();
		String[] labels = { "Home", "Support", "Services", "Ticket", "About" };
		int[] icons = { R.drawable.tab_home, R.drawable.tab_search, R.drawable.tab_services, R.drawable.tab_feedback,
				R.drawable.tab_about };
		Class<?>[] screens = { HomeActivity.class, CallDial.class, Services.class, Feedback.class, About_us.class };
		for (int i = 0; i < labels.length; i++) {
			ShadowTabHost.ShadowTabSpec spec = shadowOf(shadowOf(activity.getTabHost()).getSpecByTag("tab" + labels[i]));
			assertEquals(labels[i], ((TextView) spec.getIndicatorAsView().findViewById(R.id.title)).getText().toString());
			ImageView icon = spec.getIndicatorAsView().findViewById(R.id.icon);
			assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
			assertEquals(screens[i].getName(), spec.getContentAsIntent().getComponent().getClassName());
		}
	}

	@Test
	public void firstRunWaitsForRegistration() throws InterruptedException {
		FingerprintMagicLoadMain splash = Robolectric.buildActivity(FingerprintMagicLoadMain.class).setup().get();
		Thread.sleep(300);
		shadowOf(android.os.Looper.getMainLooper()).idle();

		ProgressBar bar = splash.findViewById(R.id.loadingProgressBar);
		assertTrue(bar.isShown());
		assertEquals(0, bar.getProgress());
		assertNull(shadowOf(splash).peekNextStartedActivity());
		for (int button : new int[] { R.id.login, R.id.about, R.id.servic, R.id.singleModeButton, R.id.beAServerButton }) {
			assertTrue(splash.findViewById(button).isShown());
		}
	}

	@Test
	public void callButtonsPlaceTheSupportCall() {
		FingerprintMagicLoadMain splash = Robolectric.buildActivity(FingerprintMagicLoadMain.class).setup().get();
		for (int button : new int[] { R.id.singleModeButton, R.id.beAServerButton }) {
			splash.findViewById(button).performClick();
			Intent call = shadowOf(splash).getNextStartedActivity();
			assertEquals(Intent.ACTION_CALL, call.getAction());
			assertEquals(Uri.parse("tel:+18005550100"), call.getData());
		}
	}
}
