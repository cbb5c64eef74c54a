package support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ProgressBar;

import app.melvovio.AwesomeActivity;
import com.ig.files.FingerprintMagicLoadMain;
import com.weldezo.techigs.R;
import crm.CrmServer;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Runs each test against the CRM stand-in of stubs/, started on this machine. */
@RunWith(RobolectricTestRunner.class)
public abstract class CrmTest {
	protected Application app;
	protected CrmServer crm;

	@Before
	public void startCrm() throws IOException {
		app = RuntimeEnvironment.getApplication();
		crm = CrmServer.start(Paths.get("stubs/customers.tsv"));
	}

	@After
	public void stopCrm() {
		crm.stop();
	}

	/** Runs the main looper until the condition holds, while background threads work. */
	public static void await(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Checks that the "No Internet" dialog shows on that activity and that its OK closes the activity. */
	public static void assertNoInternetDialogCloses(Activity activity) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("No Internet", shadowOf(dialog).getTitle().toString());
		assertSame(activity, ((ContextWrapper) dialog.getContext()).getBaseContext());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(activity::isFinishing);
	}

	protected void goOffline() {
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	/** Starts the splash, presses Login and registers through the dialog. */
	protected FingerprintMagicLoadMain register(String username, String phone) {
		FingerprintMagicLoadMain splash = Robolectric.buildActivity(FingerprintMagicLoadMain.class).setup().get();
		splash.findViewById(R.id.login).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.usernameEditText)).setText(username);
		((EditText) dialog.findViewById(R.id.phoneNumberEditText)).setText(phone);
		dialog.findViewById(R.id.registerButton).performClick();
		return splash;
	}

	/** Waits for the splash to fill its bar and open the main screen, checks that it opens it once, and gives its intent. */
	public static Intent mainScreenOpenedOnce(FingerprintMagicLoadMain splash) {
		await(() -> ((ProgressBar) splash.findViewById(R.id.loadingProgressBar)).getProgress() == 100);
		try {
			Thread.sleep(200); // the loader's threads run on, the main looper does not
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		await(() -> shadowOf(splash).peekNextStartedActivity() != null);
		Intent main = shadowOf(splash).getNextStartedActivity();
		assertNull(shadowOf(splash).peekNextStartedActivity());
		return main;
	}

	/** Registers and waits for the splash to open the main screen; gives the intent that opens it. */
	protected Intent registered(String username, String phone) {
		return mainScreenOpenedOnce(register(username, phone));
	}

	/** Starts the main screen from that intent and gives the intent of its tab with that label. */
	public static Intent tab(Intent main, String label) {
		AwesomeActivity activity = Robolectric.buildActivity(AwesomeActivity.class, main).setup().get();
		Intent intent = shadowOf(shadowOf(activity.getTabHost()).getSpecByTag("tab" + label)).getContentAsIntent();
		assertNotNull(intent);
		return intent;
	}
}
