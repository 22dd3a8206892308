/*
 * Robolectric tests of the launch screen: first-run seeding, the subscribe dialog and the hand-off
 * to the roulette screen.
 */
package com.cyralix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	
	/**
	 * Same application context the activities use, so tests read and seed the same preference
	 * files.
	 */
	private final Context context = RuntimeEnvironment.getApplication();
	
	@Test
	public void firstRunStoresZeroShowsSubscribeAndPlaysRoulette() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Idling commits the dialog transaction queued during creation, before the fragment list
		// is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("0", context.getSharedPreferences("data", 0).getString("moedas", ""));
		assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof SubscribeDialogFragmentActivity);
		
		main.findViewById(R.id.button1).performClick();
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(RolletActivity.class.getName(), started.getComponent().getClassName());
		// The roulette screen is built from the captured intent and shows the "0" balance seeded
		// by the launch screen.
		RolletActivity rollet = Robolectric.buildActivity(RolletActivity.class, started).setup().get();
		assertEquals("0", ((EditText) rollet.findViewById(R.id.edittext5)).getText().toString());
	}
	
	@Test
	public void laterRunKeepsBalanceAndSkipsSubscribe() {
		// Both values are stored before the activity is built, so the first-run seeding and the
		// dialog are both skipped, and the balance stays "150".
		context.getSharedPreferences("data", 0).edit().putString("moedas", "150").commit();
		context.getSharedPreferences("app", 0).edit().putString("subscribed", ".").commit();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("150", context.getSharedPreferences("data", 0).getString("moedas", ""));
		assertTrue(main.getSupportFragmentManager().getFragments().isEmpty());
	}
}
