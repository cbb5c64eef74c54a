package app.melvovio;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Patterns;
import android.widget.Button;
import android.widget.EditText;

import com.network.JsonHttpClient;
import com.network.Preferences;
import com.weldezo.techigs.NetworkChecker;
import com.weldezo.techigs.R;

public class Feedback extends Activity
{

	EditText 						nameField;
	EditText 						emailField;
	EditText 						contactField;
	EditText 						messageField;
	Button 							submitButton;
	NetworkChecker 					networkChecker;
	ProgressDialog 					progressDialog;
	String 							response;
	String 							serverUrl								= Preferences.URL + "sendmessage.php";
	Boolean 						noInternet								= false;
	Boolean 						connected								= false;
	JsonHttpClient 					httpHelper								= new JsonHttpClient();

	boolean isValidEmail(String email)
	{
		return Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}

	void showDialog(Context context, String title, String message, Boolean alert)
	{
		AlertDialog alertDialog = new AlertDialog.Builder(context).create();
		alertDialog.setTitle(title);
		alertDialog.setMessage(message);
		alertDialog.setButton("OK", new FeedbackExitListener(Feedback.this));
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.show();
	}

	@Override
	public void onCreate(Bundle b)
	{
		super.onCreate(b);
		setContentView(R.layout.feedback);

		nameField = (EditText) findViewById(R.id.nameField);
		emailField = (EditText) findViewById(R.id.emailField);
		contactField = (EditText) findViewById(R.id.contactField);
		messageField = (EditText) findViewById(R.id.messageField);
		submitButton = (Button) findViewById(R.id.submit);

		networkChecker = new NetworkChecker(Feedback.this);
		submitButton.setOnClickListener(new SubmitClickListener(Feedback.this));
	}
}
