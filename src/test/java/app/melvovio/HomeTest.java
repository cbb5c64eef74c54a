package app.melvovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.widget.TextView;

import com.ig.files.FingerprintMagicLoadMain;
import com.weldezo.techigs.R;
import support.CrmTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends CrmTest {

	private HomeActivity home;

	private void openHome(Intent main) {
		home = Robolectric.buildActivity(HomeActivity.class, tab(main, "Home")).setup().get();
		await(() -> text(R.id.status).length() > 0);
	}

	private String text(int id) {
		return ((TextView) home.findViewById(id)).getText().toString();
	}

	private void assertStatus(String status, int color) {
		assertEquals(status, text(R.id.status));
		assertEquals(color, ((TextView) home.findViewById(R.id.status)).getCurrentTextColor());
	}

	@Test
	public void homeShowsTheRegisteredCustomersRecord() {
		Intent main = registered("alice", "5550101");
		SQLiteDatabase database = app.openOrCreateDatabase("net", Context.MODE_PRIVATE, null);
		database.execSQL("UPDATE login SET date = ''");

		openHome(main);

		assertEquals("C-1001", text(R.id.id));
		assertEquals("Alice Moss", text(R.id.name));
		assertEquals("alice@mail.example", text(R.id.mail));
		assertEquals("$ 49.99", text(R.id.amount));
		assertEquals("TX-7781", text(R.id.t_id));
		assertEquals("Premium", text(R.id.pack));
		assertEquals("12 Months", text(R.id.sduration));
		assertEquals("2099-12-31", text(R.id.date));
		assertStatus("Active", Color.GREEN);
		Cursor row = database.rawQuery("SELECT date FROM login WHERE user_id = ?", new String[] { "alice" });
		assertTrue(row.moveToFirst());
		assertEquals("20991231", row.getString(0));
	}

	@Test
	public void pastExpiryShowsExpireAndEmptyFieldsShowNill() {
		openHome(registered("bob", "5550102"));

		assertStatus("Expire", Color.RED);
		assertEquals("2020-01-15", text(R.id.date));
		for (int id : new int[] { R.id.amount, R.id.t_id, R.id.pack, R.id.sduration }) {
			assertEquals("Nill", text(id));
		}
	}

	@Test
	public void chargeBackOverridesAnExpiryAhead() {
		openHome(registered("carol", "5550103"));

		assertStatus("ChargeBack", Color.RED);
	}

	@Test
	public void aFailedFetchShowsTheNetworkErrorAndLeavesTheRecordEmpty() {
		Intent main = registered("alice", "5550101");
		crm.stop();
		ShadowToast.reset();

		home = Robolectric.buildActivity(HomeActivity.class, tab(main, "Home")).setup().get();
		await(() -> ShadowToast.getTextOfLatestToast() != null);

		assertEquals("Network Error, Please Try again Later.", ShadowToast.getTextOfLatestToast());
		assertFalse(home.progressDialog.isShowing());
		assertEquals("", text(R.id.status));
	}

	@Test
	public void offlineShowsNoInternetAndOkClosesTheScreen() {
		Robolectric.buildActivity(FingerprintMagicLoadMain.class).setup();
		goOffline();
		home = Robolectric.buildActivity(HomeActivity.class, tab(new Intent(app, AwesomeActivity.class), "Home"))
				.setup().get();

		assertNoInternetDialogCloses(home);
	}
}
