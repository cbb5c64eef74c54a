package com.weldezo.techigs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import app.melvovio.AwesomeActivity;
import com.ig.files.FingerprintMagicLoadMain;
import support.CrmTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ServicesTest extends CrmTest {

	private static Uri tap(Services services, ListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		Intent page = shadowOf(services).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		return page.getData();
	}

	@Test
	public void theTabListsTheServicesAndATapOpensItsPageOrTheLastOne() {
		Services services = Robolectric.buildActivity(Services.class, tab(new Intent(app, AwesomeActivity.class), "Services"))
				.setup().get();
		ListView list = services.findViewById(R.id.listServices);

		assertEquals(14, list.getAdapter().getCount());
		assertEquals(Uri.parse("http://www.brightpathtechcare.example/online-gmail-support.php"), tap(services, list, 4));
		assertEquals(Uri.parse("http://www.brightpathtechcare.example/tech-support-for-incredimail.php"),
				tap(services, list, 0));
	}

	@Test
	public void theSplashServicesButtonOpensTheList() {
		FingerprintMagicLoadMain splash = Robolectric.buildActivity(FingerprintMagicLoadMain.class).setup().get();
		splash.findViewById(R.id.servic).performClick();

		assertEquals(Services.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}
}
