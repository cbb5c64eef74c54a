package app.melvovio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.weldezo.techigs.R;
import support.CrmTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CallDialTest extends CrmTest {

	@Test
	public void eachFlagPlacesTheSupportCall() {
		CallDial support = Robolectric.buildActivity(CallDial.class, tab(new Intent(app, AwesomeActivity.class), "Support"))
				.setup().get();
		for (int flag : new int[] { R.id.uk, R.id.us }) {
			support.findViewById(flag).performClick();
			Intent call = shadowOf(support).getNextStartedActivity();
			assertEquals(Intent.ACTION_CALL, call.getAction());
			assertEquals(Uri.parse("tel:+15555550100"), call.getData());
		}
	}
}
