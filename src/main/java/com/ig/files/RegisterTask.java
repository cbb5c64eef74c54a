/*
 * Registers the device and user with the server in the background. onPreExecute shows a
 * non-cancelable progress dialog, registerInBackground posts the IMEI and credentials and reads
 * the JSON reply, and onPostExecute shows the result as a toast and reports mode to the Callback.
 * On success, the credentials and current version code are saved and a login row is written to the
 * shared database. Every failure path returns a message string instead of throwing.
 */
package com.ig.files;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.melsatia.Callback;
import com.weldezo.techigs.R;
import com.network.JsonHttpClient;
import com.network.NetworkUtils;
import com.network.Preferences;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterTask extends AsyncTask<String, Void, String> {

	JsonHttpClient jsonClient = new JsonHttpClient();

	String username, password, date;

	private Context context;

	int mode;

	String imei;

	ProgressDialog progressDialog;

	Callback callback;

	String registerImeiAction = "RegisterImei";

	public RegisterTask(Context context, String username, String password) {
		this.context = context;

		imei = NetworkUtils.getDeviceImei(this.context);

		// When the device IMEI cannot be read, the previously saved one is sent instead.
		if(imei == null) imei = Preferences.getImei(this.context);

		// The context must implement Callback; any other context fails this cast.
		callback = (Callback) context;

		// 1 = registration failed, 0 = registered
		mode = 1;

		this.username = username;
		this.password = password;
	}

	protected String registerInBackground(String... param) {

		String result;

		final String url = Preferences.URL + "make_registration.php";

		final List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

		nameValuePairs.add(new BasicNameValuePair("imei", imei));
		nameValuePairs.add(new BasicNameValuePair("username", username));
		nameValuePairs.add(new BasicNameValuePair("pasword", password));

		try {
			final JSONObject json = jsonClient.request(url, "POST",
					nameValuePairs);

			try {
				int success = json.getInt("success");
				String dateText = json.getString("tdate");

				// The date text must hold at least three dash-separated parts, which are joined
				// without dashes, so a-b-c becomes abc. Fewer parts throw an exception, and the
				// outer handler returns that exception's message.
				String[] parts = dateText.split("-");
				String part1 = parts[0];
				String part2 = parts[1];
				String part3 = parts[2];

				date = (part1 + part2 + part3);
				Log.d("ID", success + "");

				Log.d("Date", date);

				if (success == 1) {
					Preferences.saveImei(context, imei);
					Preferences.saveUsername(context, username);
					Preferences.savePassword(context, password);
					Preferences.saveVersionCode(context, NetworkUtils.getVersionCode(context));
					result = context
							.getString(R.string.user_successfully_registered);
					mode = 0;
					FingerprintMagicLoadMain.database
							.execSQL("INSERT INTO login (user_id,date) VALUES(?,?)",
									new Object[] { username, date });
					FingerprintMagicLoadMain.database.close();

				} else {
					result = context.getString(R.string.error_in_registration);

				}
			} catch (JSONException e) {
				result = context.getString(R.string.error_in_registration);
			}
		} catch (Exception e) {
			// Messages thrown by JsonHttpClient become the toast text; an exception without a
			// message falls back to the generic error string.
			result = e.getMessage();
			if (result == null)
				result = context.getString(R.string.error_in_registration);
		}
		return result;
	}

	protected void showResult(String result) {
		Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
		Log.d("Check", result);
		// mode is 0 only when the server reported success 1, so the activity proceeds in that case
		// and finishes otherwise.
		callback.onResult(mode);
		progressDialog.dismiss();
	}

	@Override
	protected String doInBackground(String... param) {
		return registerInBackground(param);
	}

	@Override
	protected void onPostExecute(String result) {
		showResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage(context
				.getString(R.string.please_wait_registering));
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(false);
		progressDialog.show();
	}
}
