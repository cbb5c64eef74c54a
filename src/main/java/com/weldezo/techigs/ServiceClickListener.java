/*
 * Maps a tapped list entry to a web page and opens it with a view intent started from the owning
 * activity. The entry's text is the only key: it is compared exactly and case-sensitively against
 * nine names in order, and the first match picks the address.
 */
package com.weldezo.techigs;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

class ServiceClickListener implements AdapterView.OnItemClickListener {
	/**
	 * Owning activity, used only to start intents; kept for as long as the list holds this
	 * listener.
	 */
	final Services activity;
	
	
	ServiceClickListener(Services activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		
		// The Services adapter holds Strings, so toString returns the entry's own text.
		String name = parent.getItemAtPosition(position).toString();
		
		// Every entry without its own page falls through to the last one
		if (name.equals("Gmail Support")) 
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.brightpathtechcare.example/online-gmail-support.php")));
		else if (name.equals("Yahoo Email Support"))
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.brightpathtechcare.example/tech-support-for-yahoo-mail.php" )));
		else if (name.equals("AOL Support"))
			activity.startActivity(new Intent(Intent.ACTION_VIEW , Uri.parse("http://www.brightpathtechcare.example/technical-support-for-aol-mail.php")));
		else if (name.equals("Outlook Support"))
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.brightpathtechcare.example/outlook-mail-support.php")));
		else if (name.equals("Hotmail Support"))
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.brightpathtechcare.example/tech-support-for-hotmail.php")));
		else if (name.equals("Thunderbird Support"))
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.brightpathtechcare.example/mozilla-thunderbird-support.php")));
		else if (name.equals("Window Live Mail"))
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.brightpathtechcare.example/windows-live-mail-support.php")));
		else if (name.equals("MAC Mail"))
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.brightpathtechcare.example/tech-support-for-mac-mail.php")));
		else if (name.equals("AT&T Email Support")) 
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.brightpathtechcare.example/at&t-email-support.php")));
		else
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.brightpathtechcare.example/tech-support-for-incredimail.php")));
	
	}


}
