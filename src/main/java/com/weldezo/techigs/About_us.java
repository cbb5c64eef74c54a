/*
 * Shows a fixed block of descriptive text in a WebView, wrapped in a small HTML page with
 * justified alignment. onCreate builds and loads the page, and the back key steps through the same
 * WebView before closing the activity.
 */
package com.weldezo.techigs;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class About_us extends Activity {
	/**
	 * Set in onCreate and read by onBackPressed.
	 */
	WebView  webView;
	@Override
	public void onBackPressed() {
		// The WebView's own history is used first; with only the single page loaded here there is
		// no earlier page, so back closes the activity.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
	        super.onBackPressed();
		}
		
	}
   

	/** Called when the activity is first created. */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The layout must be set before findViewById, or the lookup returns null.
        setContentView(R.layout.activity_about_us);
        webView = (WebView)findViewById(R.id.webView1);
        String about_us="Brightpath Techcare is an all-inclusive technical support service for consumers and small businesses. Brightpath Techcare is a renowned name in field of technical support and has a growing global presence, providing services in the U.S. and several other countries. The company supports a vast array of devices and is well equipped to handle all manner of tech issues, from browser security to virus removal. We provide services in any type of PC or Laptop issues. With years of experience in this field, we have gained the respect of our clients and we believe in 100% customer satisfaction. If you are struck in any type of issue related to computer or laptop, then you can call us and our certified professional will listen to your problem and give a resolution as soon as possible.With Brightpath Techcare you can opt for a monthly or annual subscription that provides unlimited tech support for your computer and its peripherals, or you can pay per issue. Whichever you choose, Brightpath Techcare provides technical support across a vast range of computing devices and software. Beyond diagnostics, Brightpath Techcare can assist you with home network setup, software and OS installation, data backup and virus removal. So if you are in need of PC service or repairs, Brightpath Techcare can be of assistance.";
		String text;
		text = "<html><body style=\"text-align:justify\"> %s </body></Html>";
		// The text goes in as an argument, so its literal percent sign is not read as a format
		// specifier; only the template's %s is.
		text = String.format(text, about_us);
		webView.loadData(text, "text/html", "utf-8");
        
    }
  
}
