/*
 * Drives the dispatch form end to end against an SES-compatible server at the endpoint in
 * ses.properties. The server must answer GET /store with JSON holding an "emails" array. Each test
 * fills the four fields and clicks send, then waits until either a screen starts or a toast
 * appears. It compares the stored mails with their count taken before the send.
 */
package com.valdetro.usc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Needs the SES stand-in running on the endpoint of ses.properties (see README). */
@RunWith(RobolectricTestRunner.class)
public class DispatchActivityTest {

	/**
	 * JUnit makes a new test instance per method, so each test gets a freshly created activity.
	 */
	private final DispatchActivity dispatch = Robolectric.buildActivity(DispatchActivity.class).setup().get();

	private void fillAndSend(String charter, String mobile, String email, String comments) {
		((EditText) dispatch.findViewById(R.id.dispatchCharterNumber)).setText(charter);
		((EditText) dispatch.findViewById(R.id.dispatchMobileNumber)).setText(mobile);
		((EditText) dispatch.findViewById(R.id.dispatchEmailField)).setText(email);
		((EditText) dispatch.findViewById(R.id.dispatchComments)).setText(comments);
		dispatch.findViewById(R.id.sendEmailButton).performClick();
	}

	/** Runs the main looper until the send's result has reached the screen. */
	private void awaitSendResult() throws InterruptedException {
		// Waits at most 200 rounds of 100 ms, about 20 seconds. It stops as soon as a started
		// activity or any toast shows the send has finished.
		for (int wait = 0; wait < 200 && shadowOf(dispatch).peekNextStartedActivity() == null
				&& ShadowToast.shownToastCount() == 0; wait++) {
			Thread.sleep(100);
			// Runs the work posted back to the main thread, so the result of the background send
			// reaches the screen.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static JSONArray mails() throws Exception {
		Properties settings = AmazonClientManager.load();
		// Reads the server's store of received mails. Earlier runs may have left mails there, so
		// tests count rather than expect an empty store.
		try (InputStream in = new URL(settings.getProperty("endpoint") + "/store").openStream()) {
			return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("emails");
		}
	}

	@Test
	public void sendMailsTheRequestToTheOfficeAndConfirms() throws Exception {
		// With, say, 3 stored mails before the send, the new one must make 4 and sit at index 3.
		int before = mails().length();
		fillAndSend("C-1042", "212-555-0199", "rider@client.example", "Pick up at gate 4");
		awaitSendResult();
		Intent started = shadowOf(dispatch).getNextStartedActivity();
		assertEquals(DispatchSuccessForm.class.getName(), started.getComponent().getClassName());

		JSONArray mails = mails();
		assertEquals(before + 1, mails.length());
		JSONObject mail = mails.getJSONObject(before);
		Properties settings = AmazonClientManager.load();
		assertEquals("New Dispatch Contact Request", mail.getString("subject"));
		assertEquals(settings.getProperty("sender"), mail.getString("from"));
		assertEquals(settings.getProperty("dispatchOffice"), mail.getJSONObject("destination").getJSONArray("to").getString(0));
		// The four fields are joined by newlines with labels, and there is no trailing newline.
		assertEquals("Charter Number: C-1042\nMobile Number: 212-555-0199\nE-mail: rider@client.example\n"
				+ "Comments: Pick up at gate 4", mail.getJSONObject("body").getString("text"));
	}

	@Test
	public void emptyMobileNumberIsRefused() throws Exception {
		int before = mails().length();
		// The empty mobile number is refused before any send, so the toast is checked at once
		// without waiting.
		fillAndSend("C-1042", "", "rider@client.example", "Pick up at gate 4");
		assertEquals(dispatch.getString(R.string.required_field_toast), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(dispatch).getNextStartedActivity());
		// An unchanged count shows nothing reached the server.
		assertEquals(before, mails().length());
	}

	@Test
	public void failedSendStaysOnTheFormAndSaysSo() throws Exception {
		Properties settings = AmazonClientManager.load();
		// Port 1 on localhost refuses the connection, so the SDK call fails and the form must show
		// its failure toast.
		settings.setProperty("endpoint", "http://localhost:1");
		// Replaces the static manager that the send reads, so this test's send uses the failing
		// endpoint.
		DispatchActivity.clientManager = new AmazonClientManager(settings);
		fillAndSend("C-1042", "212-555-0199", "rider@client.example", "Pick up at gate 4");
		awaitSendResult();
		assertNull(shadowOf(dispatch).getNextStartedActivity());
		assertEquals(dispatch.getString(R.string.dispatch_failed_toast), ShadowToast.getTextOfLatestToast());
	}
}
