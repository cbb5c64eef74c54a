/*
 * Lists fourteen fixed service names and hands each tap to a ServiceClickListener, which opens the
 * matching web page.
 */
package com.weldezo.techigs;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class Services extends Activity {
	
	ListView listView;
	ArrayAdapter adapter;
	
	/**
	 * Display order and text; the listener matches on these exact strings, so renaming one changes
	 * which page it opens.
	 */
	public String[] serviceNames = {"Computer Optimization", "Slow PC", "Antivirus Support", "Printer and Router Support", "Gmail Support",
	"Yahoo Email Support", "AOL Support", "Outlook Support", "Hotmail Support", "Thunderbird Support", "Window Live Mail",
	"MAC Mail", "AT&T Email Support", "IncrediMail Support"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_services);
		
		listView = (ListView) findViewById(R.id.listServices);
		
		adapter = new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_list_item_1, serviceNames);
		listView.setAdapter(adapter);
		
		// Passes this activity so the listener can start intents from it.
		listView.setOnItemClickListener(new ServiceClickListener(this));

	}

	

}
