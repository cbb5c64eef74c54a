/*
 * Shows the current customer's account details. onCreate finds the text views, computes today as a
 * yyyyMMdd integer, opens the local "net" database and reads user_id from the login table. If
 * connected, it starts FetchDataTask, which fills the fields and views and closes the database. If
 * not, it closes the database itself and shows a dialog whose OK button finishes the activity.
 * Fields are package-private so the task can write them directly.
 */
package app.melvovio;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.TextView;

import com.weldezo.techigs.DataHelper;
import com.weldezo.techigs.NetworkChecker;
import com.weldezo.techigs.R;
import com.network.JsonHttpClient;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class HomeActivity extends Activity
{

	/**
	 * Static, so the last raw server reply outlives this activity instance; FetchDataTask writes
	 * it.
	 */
	static String 					response = "";
	/**
	 * Static and public so other classes, such as SendMessageTask, can send it as custid. When the
	 * login table has no rows it keeps its previous value, which is null at first.
	 */
	public static String 					userId;
	/**
	 * Holds the date as an eight-digit yyyyMMdd integer, so plain integer comparison orders days
	 * correctly.
	 */
	int 							todayDate;
	int 							expiryDate;
	NetworkChecker 					networkChecker;
	SQLiteDatabase 					database;
	ProgressDialog 					progressDialog;
	String 							customerId;
	String 							customerName;
	String 							customerEmail;
	String 							transactionId;
	String 							packageName;
	String 							subscriptionDuration;
	String 							expiryDateText;
	String 							sellAmount;
	String 							chargeBack;
	String 							refundStatus;
	String 							sellStatus;
	TextView 						idView;
	TextView 						nameView;
	TextView 						mailView;
	TextView 						amountView;
	TextView 						transactionView;
	TextView 						durationView;
	TextView 						packageView;
	TextView 						dateView;
	TextView 						statusView;
	String 							todayString;
	String 							expiryString;
	String 							serverUrl								= "http://crm.example/senddatatomob.php";
	/**
	 * Set only when the connection check fails; HomeExitListener finishes the activity only when
	 * it is true.
	 */
	Boolean 						noInternet								= false;
	Boolean 						connected								= false;
	JsonHttpClient 					httpHelper								= new JsonHttpClient();
	DataHelper 						dataHelper								= new DataHelper();

	/**
	 * Builds a one-button dialog that touches outside it cannot dismiss; its OK handler finishes
	 * the activity only when noInternet is true.
	 */
	private void showDialog(Context context, String title, String message, Boolean alert)
	{
		AlertDialog alertDialog = new AlertDialog.Builder(context).create();
		alertDialog.setTitle(title);
		alertDialog.setMessage(message);
		alertDialog.setButton("OK", new HomeExitListener(HomeActivity.this));
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.show();
	}

	@Override
	public void onCreate(Bundle b)
	{
		super.onCreate(b);
		setContentView(R.layout.home_activity);

		idView = (TextView) findViewById(R.id.id);
		nameView = (TextView) findViewById(R.id.name);
		mailView = (TextView) findViewById(R.id.mail);
		statusView = (TextView) findViewById(R.id.status);
		amountView = (TextView) findViewById(R.id.amount);
		packageView = (TextView) findViewById(R.id.pack);
		transactionView = (TextView) findViewById(R.id.t_id);
		dateView = (TextView) findViewById(R.id.date);
		durationView = (TextView) findViewById(R.id.sduration);

		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
		// Formatted in the device's default time zone; the eight-digit string parses to an int
		// that matches FetchDataTask's expiryDate format.
		todayString = df.format(c.getTime());
		todayDate = Integer.parseInt(todayString);

		database = openOrCreateDatabase("net", MODE_PRIVATE, null);
		Cursor cursor = database.rawQuery("SELECT  * FROM login", null);
		// With several login rows, the loop keeps the last user_id it reads.
		if (cursor.moveToFirst())
		{
			do
			{
				userId = cursor.getString(cursor.getColumnIndex("user_id"));
			}
			while (cursor.moveToNext());
		}
		cursor.close();
		networkChecker = new NetworkChecker(HomeActivity.this);
		connected = networkChecker.isConnected();
		if (connected)
		{
			// The task takes over the open database and closes it in onPostExecute, so it stays
			// open on this path.
			new FetchDataTask(HomeActivity.this).execute();
		}
		else
		{
			// Set before showDialog so that pressing OK finishes the activity.
			noInternet = true;
			database.close();
			showDialog(HomeActivity.this, "No Internet", "Please check internet connection.", false);
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}
}
