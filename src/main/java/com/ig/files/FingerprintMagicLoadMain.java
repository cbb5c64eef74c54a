/*
 * Runs the full-screen loading screen. It opens the local login table, listens for call state,
 * wires the buttons, and then either starts the progress ticker or waits for registration. When
 * the saved version code is behind the installed one, nothing proceeds until the user logs in;
 * RegisterTask then calls onResult, which finishes the screen on failure or proceeds on success.
 * The progress thread posts ticks to handler until the bar reaches 100, and then openActivity
 * launches AwesomeActivity with mode 2 and closes this screen. The static username and database
 * are shared with RegisterClickListener and RegisterTask.
 */
package com.ig.files;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.melvovio.AwesomeActivity;

import com.melsatia.Callback;
import com.weldezo.techigs.R;
import com.network.NetworkUtils;
import com.network.Preferences;

@SuppressLint("SimpleDateFormat")
public class FingerprintMagicLoadMain extends Activity implements Callback {

	ImageView singleModeButton, beAServerButton;
	ProgressBar progressBar;
	Handler handler;
	/**
	 * Keeps the ticker loop running. It is set true in initLoading before any thread starts and
	 * cleared when the finish step runs.
	 */
	boolean loading;

	Dialog registerDialog;
	/**
	 * Set by RegisterClickListener from the dialog's username field before registration starts.
	 */
	public static String username;
	/**
	 * Opened in onCreate; RegisterTask inserts the login row through it and then closes it.
	 */
	static SQLiteDatabase database;

	String tag = FingerprintMagicLoadMain.class.getSimpleName();

	/**
	 * Runs registration off the UI thread. The task takes its values from the constructor, so the
	 * empty array passed to execute carries nothing.
	 */
	final void registerUser(String username, String password) {
		final RegisterTask registerTask = new RegisterTask(this, username,
				password);
		registerTask.execute(new String[0]);
	}

	private boolean isRegistrationNeeded() {
		// Registration is needed only when the stored version code is lower than the installed
		// one, for example stored 3 against installed 4. A successful registration stores the
		// current code, so this returns false afterwards.
		if (Preferences.getSavedVersionCode(getApplicationContext()) < NetworkUtils
				.getVersionCode(getApplicationContext())) {
			return true;
		} else {
			return false;
		}
	}

	private void proceed() {
		// Both branches start the ticker; only the first run also clears the first-run flag.
		if (Preferences.isFirstRun(getApplicationContext())) {
			Preferences.setFirstRun(getApplicationContext(), false);
			startProgressThread();
		} else {
			startProgressThread();
		}
	}

	final void openActivity(int mode) {
		final Intent intent = new Intent(this, AwesomeActivity.class);
		intent.putExtra("mode", mode);
		startActivity(intent);
		// Finishing removes the loading screen, so pressing back from the next screen does not
		// return here.
		finish();
	}

	ImageView loginButton, aboutButton, serviceButton;

	final void showRegisterDialog() {
		// When both a username and a password are saved, the dialog is skipped and registration
		// runs again straight away. The dialog is shown only when either one is missing.
		if (Preferences.getUsername(getApplicationContext()) != null
				&& Preferences.getPassword(getApplicationContext()) != null) {
			registerUser(Preferences.getUsername(getApplicationContext()),
					Preferences.getPassword(getApplicationContext()));
		} else {
			registerDialog = new Dialog(this);
			registerDialog.setContentView(R.layout.register_layout);

			EditText usernameEditText = (EditText) registerDialog
					.findViewById(R.id.usernameEditText);
			ImageView registerButton = (ImageView) registerDialog
					.findViewById(R.id.registerButton);
			EditText phoneNumberEditText = (EditText) registerDialog
					.findViewById(R.id.phoneNumberEditText);
			ImageView skipButton = (ImageView) registerDialog
					.findViewById(R.id.skip);

			registerButton
					.setOnClickListener(new RegisterClickListener(this,
							usernameEditText, phoneNumberEditText));
			skipButton.setOnClickListener(new SkipClickListener(this));

			registerDialog.setOnCancelListener(new RegisterCancelListener(this));

			registerDialog.setTitle("Hello. Please Login.");
			registerDialog.show();
		}
	}

	private void initLoading() {
		// The handler is created on the UI thread, so runnables that the worker posts to it update
		// the progress bar there.
		handler = new Handler();
		loading = true;
		setupProgressBar();
	}

	private void setupProgressBar() {
		progressBar = (ProgressBar) findViewById(R.id.loadingProgressBar);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) progressBar
				.getLayoutParams();
		// The bottom margin is a quarter of the screen height less 96 pixels; a 1920-pixel screen
		// gives 480 - 96 = 384.
		params.setMargins(0, 0, 0, NetworkUtils.getScreenHeight(FingerprintMagicLoadMain.this) / 4 - 96);
		progressBar.setLayoutParams(params);
		progressBar.setProgress(0);
	}

	Thread progressThread;

	/**
	 * Ticks run on a worker thread and are posted to the UI handler; one thread runs per screen.
	 */
	private void startProgressThread() {
		if (progressThread != null)
			return;
		progressThread = new Thread(new ProgressRunnable(this));
		progressThread.start();
	}

	@Override
	public void onResult(int res) {
		// RegisterTask passes 1 on failure, which closes this screen, and 0 on success, which
		// starts the ticker.
		if (res == 1)
			finish();
		else {
			proceed();
		}
	}

	CallStateListener phoneListener;

	/**
	 * Unregisters the call-state listener with LISTEN_NONE before teardown, so the telephony
	 * service stops calling it.
	 */
	@Override
	protected void onDestroy() {
		((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneListener,
				PhoneStateListener.LISTEN_NONE);
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Back closes this screen directly.
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_fingerprint_magic_load_main);

		database = openOrCreateDatabase("net", Context.MODE_PRIVATE,
				null);
		Log.d("Jordan", "Enter");
		// The login table keeps one row per successful registration, holding user_id and the
		// joined date text returned by the server.
		database.execSQL("CREATE TABLE IF NOT EXISTS login (ID INTEGER primary key autoincrement,user_id VARCHAR,date VARCHAR )");

		phoneListener = new CallStateListener(this);
		// The listener stays registered until onDestroy removes it.
		TelephonyManager telephonyManager = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);
		telephonyManager.listen(phoneListener,
				PhoneStateListener.LISTEN_CALL_STATE);

		loginButton = (ImageView) findViewById(R.id.login);
		aboutButton = (ImageView) findViewById(R.id.about);
		serviceButton = (ImageView) findViewById(R.id.servic);

		loginButton.setOnClickListener(new LoginClickListener(this));
		aboutButton.setOnClickListener(new AboutClickListener(this));
		serviceButton.setOnClickListener(new ServicesClickListener(this));

		singleModeButton = (ImageView) findViewById(R.id.singleModeButton);
		singleModeButton.setOnClickListener(new SingleModeClickListener(this));

		beAServerButton = (ImageView) findViewById(R.id.beAServerButton);
		beAServerButton.setOnClickListener(new BeAServerClickListener(this));

		initLoading();

		// While registration is pending, the ticker starts only after the login path ends in
		// onResult with a success.
		if (!isRegistrationNeeded()) {
			proceed();
		}
	}
}
