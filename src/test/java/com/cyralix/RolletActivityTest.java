/*
 * Robolectric tests of the roulette screen, each starting from a stored balance of 150. A bet is
 * taken from the balance at once and starts a spin. After five seconds of looper time the wheel's
 * final angle picks a payout slot, and cashing adds the win field to the balance.
 */
package com.cyralix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RolletActivityTest {
	
	/**
	 * Multiplier for each of ten 36-degree slots, indexed from the wheel's resting angle.
	 */
	private static final int[] PAYOUT = {5, 2, 1, 0, 10, 0, 5, 0, 2, 1};
	private SharedPreferences data;
	private RolletActivity rollet;
	
	@Before
	public void open() {
		data = RuntimeEnvironment.getApplication().getSharedPreferences("data", 0);
		// The balance is stored before build so the screen opens showing 150.
		data.edit().putString("moedas", "150").commit();
		rollet = Robolectric.buildActivity(RolletActivity.class).setup().get();
	}
	
	private EditText field(int id) {
		return rollet.findViewById(id);
	}
	
	private boolean shown(int id) {
		return rollet.findViewById(id).getVisibility() == View.VISIBLE;
	}
	
	@Test
	public void openShowsStoredBalance() {
		assertEquals("150", field(R.id.edittext5).getText().toString());
	}
	
	@Test
	public void betSpinsAndPaysByFinalAngle() {
		field(R.id.edittext3).setText("40");
		rollet.findViewById(R.id.bet).performClick();
		// The bet is taken out before the spin ends: 150 minus 40 leaves "110".
		assertEquals("110", data.getString("moedas", ""));
		assertEquals("110", field(R.id.edittext5).getText().toString());
		assertFalse(field(R.id.edittext3).isEnabled());
		assertTrue(shown(R.id.cashbg) && !shown(R.id.bet));
		
		// Advancing looper time by five seconds lets the spin animation finish.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		// The wheel ends at ten full turns (3600 degrees) plus whole slots; for example, 3708
		// gives (3708 − 3600) / 36 = 3, so the payout is 40 × PAYOUT[3] = 0.
		int index = Math.round((rollet.findViewById(R.id.imageview3).getRotation() - 3600) / 36);
		assertEquals(3600 + 36 * index, rollet.findViewById(R.id.imageview3).getRotation(), 0.01);
		assertEquals(String.valueOf(40 * PAYOUT[index]), field(R.id.edittext4).getText().toString());
		// Only a losing slot gives back the bet button and the editable bet field; a win leaves
		// the cash button to collect it.
		assertEquals(PAYOUT[index] == 0, shown(R.id.bet) && field(R.id.edittext3).isEnabled());
	}
	
	@Test
	public void cashCollectsWinAndEndsRound() {
		field(R.id.edittext3).setText("50");
		rollet.findViewById(R.id.bet).performClick();
		// The win is typed in directly so the total is fixed: 150 − 50 + 250 = 350.
		field(R.id.edittext4).setText("250");
		rollet.findViewById(R.id.cashbg).performClick();
		assertEquals("350", data.getString("moedas", ""));
		assertEquals("350", field(R.id.edittext5).getText().toString());
		assertEquals("0", field(R.id.edittext4).getText().toString());
		assertTrue(shown(R.id.bet) && !shown(R.id.cashbg) && field(R.id.edittext3).isEnabled());
	}
	
	@Test
	public void refusesEmptyBetBetOverBalanceAndEmptyCash() {
		rollet.findViewById(R.id.bet).performClick();
		assertEquals("No Bet!", ShadowToast.getTextOfLatestToast());
		// One coin more than the balance is refused and nothing is stored; the expected toast text
		// keeps its trailing space.
		field(R.id.edittext3).setText("151");
		rollet.findViewById(R.id.bet).performClick();
		assertEquals("No Balance ", ShadowToast.getTextOfLatestToast());
		assertEquals("150", data.getString("moedas", ""));
		rollet.findViewById(R.id.cashbg).performClick();
		assertEquals("No Wins!", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void betOfWholeBalanceIsAllowed() {
		// A bet equal to the whole balance is accepted, so only amounts above the balance are
		// refused.
		field(R.id.edittext3).setText("150");
		rollet.findViewById(R.id.bet).performClick();
		assertEquals("0", data.getString("moedas", ""));
	}
	
	@Test
	public void walletAndProfileOpenTheirDialogs() {
		rollet.findViewById(R.id.headwallet).performClick();
		// The wallet header and button3 both open the recharge dialog, so fragments 0 and 1 are
		// both recharge dialogs.
		rollet.findViewById(R.id.button3).performClick();
		rollet.findViewById(R.id.imageview28).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(rollet.getSupportFragmentManager().getFragments().get(0) instanceof RechargesDialogFragmentActivity);
		assertTrue(rollet.getSupportFragmentManager().getFragments().get(1) instanceof RechargesDialogFragmentActivity);
		assertTrue(rollet.getSupportFragmentManager().getFragments().get(2) instanceof ProfileDialogFragmentActivity);
	}
	
	@Test
	public void backGoesToMain() {
		// Back does not simply finish; it starts the main screen.
		rollet.onBackPressed();
		assertEquals(MainActivity.class.getName(), shadowOf(rollet).getNextStartedActivity().getComponent().getClassName());
	}
}
