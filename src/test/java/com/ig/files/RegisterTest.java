package com.ig.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.telephony.TelephonyManager;

import app.melvovio.AwesomeActivity;
import com.network.Preferences;
import com.weldezo.techigs.R;
import support.CrmTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RegisterTest extends CrmTest {

	@Test
	public void registerSavesTheUserAndOpensTheMainScreen() {
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("490154203237518");
		FingerprintMagicLoadMain splash = register("alice", "5550101");

		await(() -> shadowOf(splash).peekNextStartedActivity() != null);

		assertEquals(app.getString(R.string.user_successfully_registered), ShadowToast.getTextOfLatestToast());
		assertEquals("alice", Preferences.getUsername(app));
		assertEquals("5550101", Preferences.getPassword(app));
		assertEquals("490154203237518", Preferences.getImei(app));
		assertEquals(1, Preferences.getSavedVersionCode(app));
		assertEquals("490154203237518", crm.imeis.get("alice"));
		SQLiteDatabase database = app.openOrCreateDatabase("net", Context.MODE_PRIVATE, null);
		Cursor row = database.rawQuery("SELECT user_id, date FROM login", null);
		assertTrue(row.moveToFirst());
		assertEquals("alice", row.getString(0));
		assertEquals("20991231", row.getString(1));
		assertEquals(100, ((android.widget.ProgressBar) splash.findViewById(R.id.loadingProgressBar)).getProgress());
		assertEquals(AwesomeActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void refusedRegistrationShowsTheErrorAndFinishes() {
		FingerprintMagicLoadMain splash = register("alice", "5550999");

		await(splash::isFinishing);

		assertEquals(app.getString(R.string.error_in_registration), ShadowToast.getTextOfLatestToast());
		assertNull(Preferences.getUsername(app));
		assertNull(crm.imeis.get("alice"));
		assertNull(shadowOf(splash).peekNextStartedActivity());
	}

	@Test
	public void offlineRegistrationKeepsTheDialog() {
		goOffline();
		FingerprintMagicLoadMain splash = register("alice", "5550101");
		shadowOf(android.os.Looper.getMainLooper()).idle();

		assertEquals(app.getString(R.string.registration_internet_error), ShadowToast.getTextOfLatestToast());
		assertTrue(splash.registerDialog.isShowing());
		assertTrue(crm.imeis.isEmpty());
	}

	@Test
	public void skipClosesTheDialog() {
		FingerprintMagicLoadMain splash = Robolectric.buildActivity(FingerprintMagicLoadMain.class).setup().get();
		splash.findViewById(R.id.login).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();

		dialog.findViewById(R.id.skip).performClick();

		assertFalse(dialog.isShowing());
		assertFalse(splash.isFinishing());
		assertTrue(crm.imeis.isEmpty());
	}

	@Test
	public void storedCredentialsRegisterAtOnceWithoutTheDialog() {
		Preferences.saveUsername(app, "carol");
		Preferences.savePassword(app, "5550103");
		Preferences.saveImei(app, "353918051234563");
		Preferences.saveVersionCode(app, 1);
		FingerprintMagicLoadMain splash = Robolectric.buildActivity(FingerprintMagicLoadMain.class).setup().get();

		splash.findViewById(R.id.login).performClick(); // while the bar is loading
		mainScreenOpenedOnce(splash);

		assertNull(splash.registerDialog);
		assertEquals("353918051234563", crm.imeis.get("carol"));
	}
}
