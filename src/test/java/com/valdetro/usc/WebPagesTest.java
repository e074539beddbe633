/*
 * Checks that the web-page screens enable JavaScript and load their expected URL. It covers the
 * calculator and each client page reached from the login menu, whose back button must restart the
 * login screen with CLEAR_TASK.
 */
package com.valdetro.usc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

	private static void assertLoads(Activity page, int webViewId, String url) {
		WebView webView = page.findViewById(webViewId);
		assertTrue(webView.getSettings().getJavaScriptEnabled());
		// Robolectric records the last URL passed to loadUrl. That URL is compared exactly, so a
		// trailing slash matters.
		assertEquals(url, shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void calculatorLoadsItsPage() {
		Activity calculator = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
		assertLoads(calculator, R.id.webView, "https://transit.example/cost-calculator.php");
	}

	@Test
	public void clientLoginOpensEachClientPageWhoseBackReturnsToIt() throws Exception {
		Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// Each row holds the login button, the page's WebView id, the expected URL and the page's
		// back button.
		Object[][] pages = {
				{ R.id.silverTowersButton, R.id.silver_towers_web_view, "https://residence-shuttle.example/", R.id.harbor_point_back_button },
				{ R.id.uscOnlineButton, R.id.usc_online_web_view, "https://coach-booking.example", R.id.usc_online_back_button } };
		for (Object[] page : pages) {
			login.findViewById((Integer) page[0]).performClick();
			Intent started = shadowOf(login).getNextStartedActivity();
			// The page class is taken from the started intent, so the test follows wherever the
			// button leads.
			Activity client = Robolectric.buildActivity(
					Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
			assertLoads(client, (Integer) page[1], (String) page[2]);

			client.findViewById((Integer) page[3]).performClick();
			Intent back = shadowOf(client).getNextStartedActivity();
			assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
			// CLEAR_TASK makes the login screen the only one left after back.
			assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
		}
	}
}
