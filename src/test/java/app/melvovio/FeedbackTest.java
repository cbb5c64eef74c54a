package app.melvovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.weldezo.techigs.R;
import support.CrmTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class FeedbackTest extends CrmTest {

	private static final int[] FIELDS = { R.id.nameField, R.id.emailField, R.id.contactField, R.id.messageField };

	private Feedback fill(Intent main, String... values) {
		Feedback feedback = Robolectric.buildActivity(Feedback.class, tab(main, "Ticket")).setup().get();
		for (int i = 0; i < FIELDS.length; i++) {
			((EditText) feedback.findViewById(FIELDS[i])).setText(values[i]);
		}
		feedback.findViewById(R.id.submit).performClick();
		return feedback;
	}

	@Test
	public void submitSendsTheTicketShowsTheReplyAndClearsTheFields() {
		Intent main = registered("alice", "5550101");
		Robolectric.buildActivity(HomeActivity.class, tab(main, "Home")).setup();
		ShadowToast.reset();

		Feedback feedback = fill(main, "Dana Cole", "dana@mail.example", "5550123", "Printer is offline");
		await(() -> ShadowToast.getTextOfLatestToast() != null);

		assertEquals("Ticket #1 received from Dana Cole; we will contact you at dana@mail.example.",
				ShadowToast.getTextOfLatestToast());
		assertEquals(1, crm.tickets.size());
		assertEquals("Dana Cole", crm.tickets.get(0).get("name"));
		assertEquals("dana@mail.example", crm.tickets.get(0).get("email"));
		assertEquals("alice", crm.tickets.get(0).get("custid"));
		assertEquals("5550123", crm.tickets.get(0).get("contact"));
		assertEquals("Printer is offline", crm.tickets.get(0).get("message"));
		for (int field : FIELDS) {
			assertEquals("", ((TextView) feedback.findViewById(field)).getText().toString());
		}
	}

	@Test
	public void aFailedSendShowsTheNetworkErrorAndKeepsTheFields() {
		crm.stop();
		Feedback feedback = fill(new Intent(app, AwesomeActivity.class), "Dana", "dana@mail.example", "5550123", "Hi");
		await(() -> ShadowToast.getTextOfLatestToast() != null);

		assertEquals("Network Error, Please Try again Later.", ShadowToast.getTextOfLatestToast());
		assertEquals("Hi", ((TextView) feedback.findViewById(R.id.messageField)).getText().toString());
	}

	@Test
	public void theFirstMissingFieldOrABadEmailGetsItsError() {
		Intent main = new Intent(app, AwesomeActivity.class);
		String[][] cases = {
				{ "", "", "", "", "0", "Name is Required!" },
				{ "Dana", "", "", "", "1", "Email is Required!" },
				{ "Dana", "dana@", "5550123", "Hi", "1", "Invalid Email" },
				{ "Dana", "dana@mail.example", "", "", "2", "Contact No. is Required" },
				{ "Dana", "dana@mail.example", "5550123", "", "3", "Message is Required!" } };
		for (String[] c : cases) {
			Feedback feedback = fill(main, c[0], c[1], c[2], c[3]);
			assertEquals(c[5], ((TextView) feedback.findViewById(FIELDS[Integer.parseInt(c[4])])).getError());
		}
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void offlineShowsNoInternetAndOkClosesTheScreen() {
		goOffline();
		Feedback feedback = fill(new Intent(app, AwesomeActivity.class), "Dana", "dana@mail.example", "5550123", "Hi");

		assertNoInternetDialogCloses(feedback);
		assertTrue(crm.tickets.isEmpty());
	}
}
