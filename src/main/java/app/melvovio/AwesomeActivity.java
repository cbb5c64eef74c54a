/*
 * Builds the app's main screen as a tab host with five tabs, each running its own activity as the
 * tab's content. onCreate sets the layout and caches the TabHost, then addTabs calls addTab once
 * per screen. Each call inflates a custom indicator showing a label and an icon, and attaches an
 * Intent for the target class as that tab's content.
 */
package app.melvovio;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.weldezo.techigs.About_us;
import com.weldezo.techigs.R;
import com.weldezo.techigs.Services;

@SuppressWarnings("deprecation")
public class AwesomeActivity extends TabActivity
{
	/**
	 * Assigned in onCreate before addTabs runs; addTab dereferences it, so no tab can be added
	 * before that assignment.
	 */
	TabHost tabHost;

	private void addTabs()
	{
		// Tabs appear in the order of these calls, and the first one added is the tab shown when
		// the screen opens.
		addTab("Home", R.drawable.tab_home, HomeActivity.class);
		addTab("Support", R.drawable.tab_search, CallDial.class);
		addTab("Services", R.drawable.tab_services, Services.class);
		addTab("Ticket", R.drawable.tab_feedback, Feedback.class);
		addTab("About", R.drawable.tab_about, About_us.class);
	}

	private void addTab(String label, int drawableId, Class<?> c)
	{
		Intent intent = new Intent(this, c);
		// The tag is "tab" plus the label, for example "tabHome", so labels must stay distinct to
		// keep the tags distinct.
		TabHost.TabSpec tab = tabHost.newTabSpec("tab" + label);

		// Inflated against the tab widget for its layout params but not attached (false), because
		// setIndicator hands the view to the TabHost, which adds it itself.
		View tabIndicator = LayoutInflater.from(this).inflate(R.layout.tab_indicator, getTabWidget(), false);
		TextView title = (TextView) tabIndicator.findViewById(R.id.title);
		title.setText(label);
		ImageView icon = (ImageView) tabIndicator.findViewById(R.id.icon);
		icon.setImageResource(drawableId);

		tab.setIndicator(tabIndicator);
		tab.setContent(intent);
		tabHost.addTab(tab);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		tabHost = getTabHost();
		addTabs();
	}
}
