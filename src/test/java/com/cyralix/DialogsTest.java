/*
 * Robolectric tests for the profile, recharge, withdraw, not-available and subscribe dialogs. Each
 * test seeds the "data" and "app" preference files, opens a screen, clicks views and then reads
 * preferences, toasts and started intents. Dialogs are reached through the fragment manager after
 * the main looper is idled, because showing a DialogFragment commits a transaction that runs on
 * that looper.
 */
package com.cyralix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
	
	private SharedPreferences data;
	private SharedPreferences app;
	
	/**
	 * Keeps handles on the same two preference files the app opens by name, so tests can seed and
	 * check them.
	 */
	@Before
	public void seed() {
		data = RuntimeEnvironment.getApplication().getSharedPreferences("data", 0);
		app = RuntimeEnvironment.getApplication().getSharedPreferences("app", 0);
	}
	
	/** Taps the view and returns the newest dialog that the activity shows. */
	private static DialogFragment tap(FragmentActivity activity, View view) {
		// The click only queues the dialog's fragment transaction; idling the looper commits it
		// before the list is read.
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The newest fragment is taken from the end of the list, so a dialog opened on top of
		// another dialog is the one returned.
		return (DialogFragment) activity.getSupportFragmentManager().getFragments().get(activity.getSupportFragmentManager().getFragments().size() - 1);
	}
	
	private static String text(DialogFragment dialog, int id) {
		return ((TextView) dialog.requireView().findViewById(id)).getText().toString();
	}
	
	/**
	 * The balance is stored before the activity is built so that its setup reads the seeded value.
	 */
	private RolletActivity rollet(String moedas) {
		data.edit().putString("moedas", moedas).commit();
		return Robolectric.buildActivity(RolletActivity.class).setup().get();
	}
	
	@Test
	public void profileShowsBalanceAndSavesName() {
		RolletActivity rollet = rollet("75");
		DialogFragment profile = tap(rollet, rollet.findViewById(R.id.imageview28));
		SharedPreferences names = RuntimeEnvironment.getApplication().getSharedPreferences("names", 0);
		// The profile shows the stored balance in a disabled field, and it writes a default name
		// to the "names" file as soon as it opens.
		assertEquals("75", text(profile, R.id.edittext2));
		assertFalse(profile.requireView().findViewById(R.id.edittext2).isEnabled());
		assertEquals("user6888", names.getString("pp", ""));
		assertFalse(profile.isCancelable());
		
		((EditText) profile.requireView().findViewById(R.id.edittext1)).setText("Ana");
		profile.requireView().findViewById(R.id.textview11).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Ana", names.getString("pp", ""));
		assertNull(profile.getDialog());
		assertEquals("Ana", text(tap(rollet, rollet.findViewById(R.id.imageview28)), R.id.edittext1));
	}
	
	@Test
	public void rechargeAddsPickedAmountAndGoesToMain() {
		data.edit().putString("moedas", "30").commit();
		ActivityController<RolletActivity> controller = Robolectric.buildActivity(RolletActivity.class).setup();
		RolletActivity rollet = controller.get();
		DialogFragment recharge = tap(rollet, rollet.findViewById(R.id.headwallet));
		View view = recharge.requireView();
		assertEquals("30", text(recharge, R.id.textview17));
		assertEquals(View.VISIBLE, view.findViewById(R.id.rechargeview).getVisibility());
		assertEquals(View.GONE, view.findViewById(R.id.withdrawview).getVisibility());
		
		// Confirming before any tile is picked only toasts an error and changes nothing.
		view.findViewById(R.id.textview11).performClick();
		assertEquals("Failed Select Amount", ShadowToast.getTextOfLatestToast());
		view.findViewById(R.id.linear97).performClick();
		// Picking a tile copies its amount into the selected-amount field.
		assertEquals(text(recharge, R.id.textview9), text(recharge, R.id.textview23));
		view.findViewById(R.id.textview11).performClick();
		// Confirming adds the picked amount to the old balance and starts the main screen; for
		// example, 30 plus a tile of 100 stores "130".
		assertEquals(String.valueOf(30 + Long.parseLong(text(recharge, R.id.textview9))), data.getString("moedas", ""));
		assertEquals(MainActivity.class.getName(), shadowOf(rollet).getNextStartedActivity().getComponent().getClassName());
		
		// Cycling the activity back to resumed lets it pick up the recharged balance, so a bet of
		// 10 leaves 20 plus the tile amount.
		controller.pause().stop().restart().resume();
		((EditText) rollet.findViewById(R.id.edittext3)).setText("10");
		rollet.findViewById(R.id.bet).performClick();
		assertEquals(String.valueOf(20 + Long.parseLong(text(recharge, R.id.textview9))), data.getString("moedas", ""));
		
		// The second button also returns to the main screen.
		view.findViewById(R.id.textview19).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(rollet).getNextStartedActivity().getComponent().getClassName());
	}
	
	@Test
	public void rechargeTilesHoldDistinctWholeAmounts() {
		RolletActivity rollet = rollet("0");
		DialogFragment recharge = tap(rollet, rollet.findViewById(R.id.button3));
		// All seven tiles are clicked in turn, and the set must end with seven entries, so no two
		// tiles share an amount and each parses as a whole number.
		int[] tiles = {R.id.linear95, R.id.linear97, R.id.linear98, R.id.linear99, R.id.linear100, R.id.linear101, R.id.linear102};
		java.util.Set<Long> amounts = new java.util.HashSet<>();
		for (int tile : tiles) {
			recharge.requireView().findViewById(tile).performClick();
			amounts.add(Long.parseLong(text(recharge, R.id.textview23)));
		}
		assertEquals(7, amounts.size());
	}
	
	@Test
	public void withdrawTabSwitchesMethodsAndIsNotAvailable() {
		RolletActivity rollet = rollet("0");
		View view = tap(rollet, rollet.findViewById(R.id.headwallet)).requireView();
		// The withdraw tab hides the recharge view; the two radio buttons switch between the two
		// method panels.
		view.findViewById(R.id.linear84).performClick();
		assertEquals(View.GONE, view.findViewById(R.id.rechargeview).getVisibility());
		assertEquals(View.VISIBLE, view.findViewById(R.id.withdrawview).getVisibility());
		assertEquals(View.VISIBLE, view.findViewById(R.id.linear91).getVisibility());
		view.findViewById(R.id.radiobutton5).performClick();
		assertEquals(View.GONE, view.findViewById(R.id.linear91).getVisibility());
		assertEquals(View.VISIBLE, view.findViewById(R.id.linear92).getVisibility());
		view.findViewById(R.id.radiobutton4).performClick();
		assertEquals(View.VISIBLE, view.findViewById(R.id.linear91).getVisibility());
		assertEquals(View.GONE, view.findViewById(R.id.linear92).getVisibility());
		
		// Any withdraw attempt only opens the not-available dialog, and the recharge tab switches
		// back.
		DialogFragment notavail = tap(rollet, view.findViewById(R.id.linear94));
		assertTrue(notavail instanceof NotavailDialogFragmentActivity);
		assertTrue(notavail.isCancelable());
		view.findViewById(R.id.linear83).performClick();
		assertEquals(View.VISIBLE, view.findViewById(R.id.rechargeview).getVisibility());
	}
	
	@Test
	public void subscribeButtonOpensLinkStoresFlagAndCloses() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// The subscribe dialog is the only fragment, because no subscribed flag was stored before
		// start.
		DialogFragment subscribe = (DialogFragment) main.getSupportFragmentManager().getFragments().get(0);
		assertFalse(subscribe.isCancelable());
		subscribe.requireView().findViewById(R.id.textview11).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The text button opens a link, stores "." as the flag and closes the dialog in the same
		// click.
		assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
		assertEquals(".", app.getString("subscribed", ""));
		assertTrue(main.getSupportFragmentManager().getFragments().isEmpty());
	}
	
	@Test
	public void subscribeImageClosesFiveSecondsAfterLinkWhileAppIsInBackground() throws Exception {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		shadowOf(Looper.getMainLooper()).idle();
		DialogFragment subscribe = (DialogFragment) main.getSupportFragmentManager().getFragments().get(0);
		// The image button opens the link but leaves the flag empty until a delayed close runs.
		subscribe.requireView().findViewById(R.id.imageview1).performClick();
		assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
		assertEquals("", app.getString("subscribed", ""));
		// Saving state before stop mirrors the app going to the background while the link is open.
		controller.pause().saveInstanceState(new Bundle()).stop();
		// The test sleeps in real time longer than the five seconds named in the test, then idles
		// the looper so the pending close and flag write can run.
		Thread.sleep(5500);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(".", app.getString("subscribed", ""));
		controller.restart().resume();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.getSupportFragmentManager().getFragments().isEmpty());
	}
}
