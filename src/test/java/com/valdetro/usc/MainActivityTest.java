/*
 * Checks navigation from and back to the home menu, and the call buttons. It asserts that the
 * manifest's launcher is MainActivity. Each home button must start its screen, and each of those
 * screens must build from that intent. Every back button must restart home with CLEAR_TASK. Every
 * call button must open the dialer on the tracking number.
 */
package com.valdetro.usc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void launcherMenuOpensEachScreen() {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Takes the first launcher activity the package manager finds for this package. The test
		// expects exactly that to be MainActivity.
		String launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(main, 0).get(0).activityInfo.name;
		assertEquals(MainActivity.class.getName(), launcher);

		Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		Object[][] menu = { { R.id.fleetButton, FleetActivity.class },
				{ R.id.servicesButton, ServicesActivity.class },
				{ R.id.calculatorButton, CalculatorActivity.class },
				{ R.id.dispatchButton, DispatchActivity.class },
				{ R.id.loginButton, LoginActivity.class } };
		for (Object[] item : menu) {
			// performClick returns true only when a click listener ran, so an unwired button fails
			// here.
			assertTrue(home.findViewById((Integer) item[0]).performClick());
			Intent started = shadowOf(home).getNextStartedActivity();
			assertEquals(((Class<?>) item[1]).getName(), started.getComponent().getClassName());
			// Building the started screen catches a target that fails in its own creation.
			Robolectric.buildActivity((Class<? extends Activity>) item[1], started).setup();
		}
	}

	@Test
	public void backButtonsReturnHomeAsTheOnlyScreen() {
		Object[][] screens = { { FleetActivity.class, R.id.fleetBackButton },
				{ ServicesActivity.class, R.id.servicesBackButton },
				{ CalculatorActivity.class, R.id.calculatorBackButton },
				{ DispatchActivity.class, R.id.dispatchBackButton },
				{ DispatchSuccessForm.class, R.id.dispatchSuccessBackButton },
				{ LoginActivity.class, R.id.loginBackButton } };
		for (Object[] screen : screens) {
			Activity activity = Robolectric.buildActivity((Class<? extends Activity>) screen[0]).setup().get();
			activity.findViewById((Integer) screen[1]).performClick();
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
			// The message names the screen whose back button lacks CLEAR_TASK.
			assertTrue(screen[0] + " keeps its task", (started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
		}
	}

	@Test
	public void everyCallButtonDialsTheOffice() {
		// Every screen is built with this LAYOUT extra, so BusView has a layout to show. The same
		// intent is handed to the others.
		Intent vehicle = new Intent().putExtra("LAYOUT", R.layout.star_coach_view);
		Object[][] buttons = { { FleetActivity.class, R.id.fleetCallButton },
				{ BusView.class, R.id.fleetCallButton },
				{ ServicesActivity.class, R.id.servicesCallButton },
				{ CalculatorActivity.class, R.id.calculatorCallButton },
				{ DispatchActivity.class, R.id.dispatchCallButton },
				{ DispatchActivity.class, R.id.dispatchClickToCallButton },
				{ SilverTowersActivity.class, R.id.harbor_point_call_button },
				{ UscOnlineActivity.class, R.id.usc_online_call_button } };
		for (Object[] button : buttons) {
			Activity activity = Robolectric.buildActivity((Class<? extends Activity>) button[0], vehicle).setup().get();
			activity.findViewById((Integer) button[1]).performClick();
			Intent dial = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_DIAL, dial.getAction());
			// The dial URI is "tel:" followed by the tracking_number string resource. ACTION_DIAL
			// only opens the dialer and places no call.
			assertEquals(Uri.parse("tel:" + activity.getString(R.string.tracking_number)), dial.getData());
		}
	}
}
