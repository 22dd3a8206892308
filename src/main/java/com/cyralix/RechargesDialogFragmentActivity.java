/*
 * Runs a non-cancelable recharge/withdraw dialog that keeps a coin balance in the "moedas"
 * preference and adds a chosen amount to it. onCreateView inflates the layout, initialize binds
 * every view and installs the listeners, and initializeLogic then styles the views and loads the
 * saved balance. A tap on an amount row copies that row's text into textview23, and the confirm
 * handler reads textview23 back to update the balance. The moedas field, the "data" preferences
 * and textview17 must stay in step, since each confirm reads the field, adds to it, then writes
 * both the preference and the label.
 */
package com.cyralix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

/**
 * Dialog fragment whose listeners share state through fields: textview23 holds the selected amount
 * as text, and moedas holds the running balance.
 */
public class RechargesDialogFragmentActivity extends DialogFragment {
	
	private LinearLayout linear1;
	private LinearLayout linear79;
	private LinearLayout linear81;
	private LinearLayout rechargeview;
	private LinearLayout withdrawview;
	private TextView textview16;
	private TextView textview17;
	private CardView cardview13;
	private Button button2;
	private LinearLayout likod;
	private LinearLayout linear85;
	private LinearLayout linear83;
	private LinearLayout linear84;
	private TextView textview20;
	private TextView textview21;
	private TextView textview19;
	private LinearLayout linear86;
	private LinearLayout linear80;
	private LinearLayout linear3;
	private CardView cardview20;
	private TextView textview1;
	private TextView textview24;
	private TextView textview22;
	private TextView textview23;
	private LinearLayout linear6;
	private LinearLayout linear4;
	private LinearLayout linear5;
	private CardView cardview3;
	private CardView cardview18;
	private CardView cardview19;
	private LinearLayout linear95;
	private TextView textview25;
	private TextView textview2;
	private LinearLayout linear97;
	private TextView textview28;
	private TextView textview9;
	private LinearLayout linear98;
	private TextView textview46;
	private TextView textview10;
	private CardView cardview12;
	private CardView cardview17;
	private LinearLayout linear99;
	private TextView textview26;
	private TextView textview3;
	private LinearLayout linear100;
	private TextView textview29;
	private TextView textview8;
	private CardView cardview14;
	private CardView cardview15;
	private LinearLayout linear101;
	private TextView textview27;
	private TextView textview5;
	private LinearLayout linear102;
	private TextView textview31;
	private TextView textview6;
	private TextView textview11;
	private LinearLayout linear88;
	private LinearLayout likodamount;
	private LinearLayout linear90;
	private LinearLayout linear91;
	private LinearLayout linear92;
	private LinearLayout linear93;
	private LinearLayout linear103;
	private TextView textview47;
	private TextView textview48;
	private TextView textview36;
	private EditText edittext1;
	private TextView textview37;
	private TextView textview38;
	private RadioButton radiobutton4;
	private RadioButton radiobutton5;
	private TextView textview39;
	private EditText edittext2;
	private TextView textview40;
	private EditText edittext3;
	private CardView cardview21;
	private LinearLayout linear94;
	private TextView textview41;
	/**
	 * Balance in memory, loaded from preferences in initializeLogic and raised by the confirm
	 * handler; it is stored back as a whole number.
	 */
	private double moedas = 0;
	
	/**
	 * Private preferences file "data"; only the "moedas" key is read or written here, always as a
	 * decimal string of a long.
	 */
	private SharedPreferences data;
	/**
	 * One Intent reused by every navigation call, so flags added in _NoIntentAnim stay on it
	 * across calls.
	 */
	private Intent intent = new Intent();
	private AlertDialog.Builder dialog;
	private AlertDialog.Builder alertDialog;
	
	@Override
	@NonNull
	public View onCreateView(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _container, @Nullable Bundle _savedInstanceState) {
		// Inflated with attachToRoot false because the fragment returns the view and the dialog
		// attaches it.
		View _view = _inflater.inflate(R.layout.recharges_dialog_fragment, _container, false);
		initialize(_savedInstanceState, _view);
		// Must run after initialize, since it styles and reads the view fields and the data
		// preferences that initialize assigns.
		initializeLogic();
		return _view;
	}
	/**
	 * Binds each view field by id, opens the preferences, and attaches all click and check
	 * listeners; no listener can fire before onCreateView returns.
	 */
	private void initialize(Bundle _savedInstanceState, View _view){
		linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
		linear79 = (LinearLayout) _view.findViewById(R.id.linear79);
		linear81 = (LinearLayout) _view.findViewById(R.id.linear81);
		rechargeview = (LinearLayout) _view.findViewById(R.id.rechargeview);
		withdrawview = (LinearLayout) _view.findViewById(R.id.withdrawview);
		textview16 = (TextView) _view.findViewById(R.id.textview16);
		textview17 = (TextView) _view.findViewById(R.id.textview17);
		cardview13 = (CardView) _view.findViewById(R.id.cardview13);
		button2 = (Button) _view.findViewById(R.id.button2);
		likod = (LinearLayout) _view.findViewById(R.id.likod);
		linear85 = (LinearLayout) _view.findViewById(R.id.linear85);
		linear83 = (LinearLayout) _view.findViewById(R.id.linear83);
		linear84 = (LinearLayout) _view.findViewById(R.id.linear84);
		textview20 = (TextView) _view.findViewById(R.id.textview20);
		textview21 = (TextView) _view.findViewById(R.id.textview21);
		textview19 = (TextView) _view.findViewById(R.id.textview19);
		linear86 = (LinearLayout) _view.findViewById(R.id.linear86);
		linear80 = (LinearLayout) _view.findViewById(R.id.linear80);
		linear3 = (LinearLayout) _view.findViewById(R.id.linear3);
		cardview20 = (CardView) _view.findViewById(R.id.cardview20);
		textview1 = (TextView) _view.findViewById(R.id.textview1);
		textview24 = (TextView) _view.findViewById(R.id.textview24);
		textview22 = (TextView) _view.findViewById(R.id.textview22);
		textview23 = (TextView) _view.findViewById(R.id.textview23);
		linear6 = (LinearLayout) _view.findViewById(R.id.linear6);
		linear4 = (LinearLayout) _view.findViewById(R.id.linear4);
		linear5 = (LinearLayout) _view.findViewById(R.id.linear5);
		cardview3 = (CardView) _view.findViewById(R.id.cardview3);
		cardview18 = (CardView) _view.findViewById(R.id.cardview18);
		cardview19 = (CardView) _view.findViewById(R.id.cardview19);
		linear95 = (LinearLayout) _view.findViewById(R.id.linear95);
		textview25 = (TextView) _view.findViewById(R.id.textview25);
		textview2 = (TextView) _view.findViewById(R.id.textview2);
		linear97 = (LinearLayout) _view.findViewById(R.id.linear97);
		textview28 = (TextView) _view.findViewById(R.id.textview28);
		textview9 = (TextView) _view.findViewById(R.id.textview9);
		linear98 = (LinearLayout) _view.findViewById(R.id.linear98);
		textview46 = (TextView) _view.findViewById(R.id.textview46);
		textview10 = (TextView) _view.findViewById(R.id.textview10);
		cardview12 = (CardView) _view.findViewById(R.id.cardview12);
		cardview17 = (CardView) _view.findViewById(R.id.cardview17);
		linear99 = (LinearLayout) _view.findViewById(R.id.linear99);
		textview26 = (TextView) _view.findViewById(R.id.textview26);
		textview3 = (TextView) _view.findViewById(R.id.textview3);
		linear100 = (LinearLayout) _view.findViewById(R.id.linear100);
		textview29 = (TextView) _view.findViewById(R.id.textview29);
		textview8 = (TextView) _view.findViewById(R.id.textview8);
		cardview14 = (CardView) _view.findViewById(R.id.cardview14);
		cardview15 = (CardView) _view.findViewById(R.id.cardview15);
		linear101 = (LinearLayout) _view.findViewById(R.id.linear101);
		textview27 = (TextView) _view.findViewById(R.id.textview27);
		textview5 = (TextView) _view.findViewById(R.id.textview5);
		linear102 = (LinearLayout) _view.findViewById(R.id.linear102);
		textview31 = (TextView) _view.findViewById(R.id.textview31);
		textview6 = (TextView) _view.findViewById(R.id.textview6);
		textview11 = (TextView) _view.findViewById(R.id.textview11);
		linear88 = (LinearLayout) _view.findViewById(R.id.linear88);
		likodamount = (LinearLayout) _view.findViewById(R.id.likodamount);
		linear90 = (LinearLayout) _view.findViewById(R.id.linear90);
		linear91 = (LinearLayout) _view.findViewById(R.id.linear91);
		linear92 = (LinearLayout) _view.findViewById(R.id.linear92);
		linear93 = (LinearLayout) _view.findViewById(R.id.linear93);
		linear103 = (LinearLayout) _view.findViewById(R.id.linear103);
		textview47 = (TextView) _view.findViewById(R.id.textview47);
		textview48 = (TextView) _view.findViewById(R.id.textview48);
		textview36 = (TextView) _view.findViewById(R.id.textview36);
		edittext1 = (EditText) _view.findViewById(R.id.edittext1);
		textview37 = (TextView) _view.findViewById(R.id.textview37);
		textview38 = (TextView) _view.findViewById(R.id.textview38);
		radiobutton4 = (RadioButton) _view.findViewById(R.id.radiobutton4);
		radiobutton5 = (RadioButton) _view.findViewById(R.id.radiobutton5);
		textview39 = (TextView) _view.findViewById(R.id.textview39);
		edittext2 = (EditText) _view.findViewById(R.id.edittext2);
		textview40 = (TextView) _view.findViewById(R.id.textview40);
		edittext3 = (EditText) _view.findViewById(R.id.edittext3);
		cardview21 = (CardView) _view.findViewById(R.id.cardview21);
		linear94 = (LinearLayout) _view.findViewById(R.id.linear94);
		textview41 = (TextView) _view.findViewById(R.id.textview41);
		// getContext() is non-null here because onCreateView runs only while the fragment is
		// attached.
		data = getContext().getSharedPreferences("data", Activity.MODE_PRIVATE);
		dialog = new AlertDialog.Builder(getActivity());
		alertDialog = new AlertDialog.Builder(getActivity());
		
		// Recharge tab: paints this pill blue and the withdraw pill grey, shows rechargeview, and
		// disables the three withdraw inputs.
		linear83.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Anonymous GradientDrawable subclass whose getIns sets corner radius a and fill
				// colour b and returns itself, so one expression builds the rounded background.
				linear84.setBackground(new GradientDrawable() {
					public GradientDrawable getIns(int a, int b) {
						this.setCornerRadius(a);
						this.setColor(b);
						return this;
					}
				}.getIns(100, 
				0xff313d50));
				linear83.setBackground(new GradientDrawable() {
					public GradientDrawable getIns(int a, int b) {
						this.setCornerRadius(a);
						this.setColor(b);
						return this;
					}
				}.getIns(100, 
				0xff2283fc));
				rechargeview.setVisibility(View.VISIBLE);
				withdrawview.setVisibility(View.GONE);
				// The withdraw fields are disabled while their panel is hidden, so they keep their
				// text but take no input.
				edittext2.setEnabled(false);
				edittext1.setEnabled(false);
				edittext3.setEnabled(false);
			}
		});
		
		// Withdraw tab mirrors the recharge handler: it highlights this pill, greys the recharge
		// pill, swaps the two panels and enables the inputs.
		linear84.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				linear84.setBackground(new GradientDrawable() {
					public GradientDrawable getIns(int a, int b) {
						this.setCornerRadius(a);
						this.setColor(b);
						return this;
					}
				}.getIns(100, 
				0xfffa305c));
				linear83.setBackground(new GradientDrawable() {
					public GradientDrawable getIns(int a, int b) {
						this.setCornerRadius(a);
						this.setColor(b);
						return this;
					}
				}.getIns(100, 
				0xff313d50));
				rechargeview.setVisibility(View.GONE);
				withdrawview.setVisibility(View.VISIBLE);
				edittext2.setEnabled(true);
				edittext1.setEnabled(true);
				edittext3.setEnabled(true);
			}
		});
		
		// Closes the flow by opening MainActivity through _NoIntentAnim; the inputs are disabled
		// first, so they accept no further edits.
		textview19.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_NoIntentAnim(intent);
				edittext2.setEnabled(false);
				edittext1.setEnabled(false);
				edittext3.setEnabled(false);
			}
		});
		
		// Each amount row handler copies its label into textview23 and gives only its own card the
		// selected colour 0xff241b47, with all six others set to 0xff23272e. The pairs are
		// linear95/textview2/cardview3, linear97/textview9/cardview18,
		// linear98/textview10/cardview19, linear99/textview3/cardview12,
		// linear100/textview8/cardview17, linear101/textview5/cardview14 and
		// linear102/textview6/cardview15.
		linear95.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The label text itself becomes the amount, so the confirm handler's parseDouble
				// works only if the row text is a plain number.
				textview23.setText(textview2.getText().toString());
				// All seven cards are reset in every handler instead of tracking the previous one,
				// so any tap order leaves exactly one card highlighted.
				cardview3.setCardBackgroundColor(0xff241b47);
				cardview12.setCardBackgroundColor(0xff23272e);
				cardview14.setCardBackgroundColor(0xff23272e);
				cardview15.setCardBackgroundColor(0xff23272e);
				cardview17.setCardBackgroundColor(0xff23272e);
				cardview18.setCardBackgroundColor(0xff23272e);
				cardview19.setCardBackgroundColor(0xff23272e);
			}
		});
		
		linear97.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				textview23.setText(textview9.getText().toString());
				cardview3.setCardBackgroundColor(0xff23272e);
				cardview12.setCardBackgroundColor(0xff23272e);
				cardview14.setCardBackgroundColor(0xff23272e);
				cardview15.setCardBackgroundColor(0xff23272e);
				cardview17.setCardBackgroundColor(0xff23272e);
				cardview18.setCardBackgroundColor(0xff241b47);
				cardview19.setCardBackgroundColor(0xff23272e);
			}
		});
		
		linear98.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				textview23.setText(textview10.getText().toString());
				cardview3.setCardBackgroundColor(0xff23272e);
				cardview12.setCardBackgroundColor(0xff23272e);
				cardview14.setCardBackgroundColor(0xff23272e);
				cardview15.setCardBackgroundColor(0xff23272e);
				cardview17.setCardBackgroundColor(0xff23272e);
				cardview18.setCardBackgroundColor(0xff23272e);
				cardview19.setCardBackgroundColor(0xff241b47);
			}
		});
		
		linear99.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				textview23.setText(textview3.getText().toString());
				cardview3.setCardBackgroundColor(0xff23272e);
				cardview12.setCardBackgroundColor(0xff241b47);
				cardview14.setCardBackgroundColor(0xff23272e);
				cardview15.setCardBackgroundColor(0xff23272e);
				cardview17.setCardBackgroundColor(0xff23272e);
				cardview18.setCardBackgroundColor(0xff23272e);
				cardview19.setCardBackgroundColor(0xff23272e);
			}
		});
		
		linear100.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				textview23.setText(textview8.getText().toString());
				cardview3.setCardBackgroundColor(0xff23272e);
				cardview12.setCardBackgroundColor(0xff23272e);
				cardview14.setCardBackgroundColor(0xff23272e);
				cardview15.setCardBackgroundColor(0xff23272e);
				cardview17.setCardBackgroundColor(0xff241b47);
				cardview18.setCardBackgroundColor(0xff23272e);
				cardview19.setCardBackgroundColor(0xff23272e);
			}
		});
		
		linear101.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				textview23.setText(textview5.getText().toString());
				cardview3.setCardBackgroundColor(0xff23272e);
				cardview12.setCardBackgroundColor(0xff23272e);
				cardview14.setCardBackgroundColor(0xff241b47);
				cardview15.setCardBackgroundColor(0xff23272e);
				cardview17.setCardBackgroundColor(0xff23272e);
				cardview18.setCardBackgroundColor(0xff23272e);
				cardview19.setCardBackgroundColor(0xff23272e);
			}
		});
		
		linear102.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				textview23.setText(textview6.getText().toString());
				cardview3.setCardBackgroundColor(0xff23272e);
				cardview12.setCardBackgroundColor(0xff23272e);
				cardview14.setCardBackgroundColor(0xff23272e);
				cardview15.setCardBackgroundColor(0xff241b47);
				cardview17.setCardBackgroundColor(0xff23272e);
				cardview18.setCardBackgroundColor(0xff23272e);
				cardview19.setCardBackgroundColor(0xff23272e);
			}
		});
		
		// Confirm: adds the selected amount to the balance, saves it, refreshes the label and
		// leaves to MainActivity; an empty selection shows a message and changes nothing.
		textview11.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The isEmpty check blocks only blank text; any non-numeric label still reaches
				// parseDouble below.
				if (!textview23.getText().toString().isEmpty()) {
					// Example: moedas 100.0 and textview23 "50" give 150.0.
					moedas = moedas + Double.parseDouble(textview23.getText().toString());
					// The (long) cast drops any fraction, so a total of 150.7 is saved as "150",
					// and the next load starts from 150. commit() writes synchronously before
					// navigation begins.
					data.edit().putString("moedas", String.valueOf((long)(moedas))).commit();
					// Uses the same truncated value as the stored string, so the label always
					// matches what was saved.
					textview17.setText(String.valueOf((long)(moedas)));
					// Navigation starts only after the commit, so MainActivity can read the new
					// balance.
					_NoIntentAnim(intent);
				}
				else {
					// Uses the application context, so the message is not tied to this dialog's
					// lifetime.
					SketchwareUtil.showMessage(getContext().getApplicationContext(), "Failed Select Amount");
				}
			}
		});
		
		// The two radio buttons act as an exclusive pair by hand: checking one unchecks the other
		// and shows only its own panel, linear91 for radiobutton4 and linear92 for radiobutton5.
		radiobutton4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _buttonView, boolean _isChecked) {
				// Reads isChecked() instead of _isChecked; both are the same value here, since the
				// listener fires after the state changes.
				if (radiobutton4.isChecked()) {
					// This runs before the visibility lines. If radiobutton5 was checked, its
					// listener fires now and hides both panels, and the lines below then show
					// linear91, so the final state is still right. Moving this call after them
					// would leave both panels hidden.
					radiobutton5.setChecked(false);
					linear91.setVisibility(View.VISIBLE);
					linear92.setVisibility(View.GONE);
				}
				else {
					linear91.setVisibility(View.GONE);
					linear92.setVisibility(View.GONE);
				}
			}
		});
		
		// Mirror of the radiobutton4 listener, with the panels swapped.
		radiobutton5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _buttonView, boolean _isChecked) {
				if (radiobutton5.isChecked()) {
					// Called before showing linear92 for the same reason: the other listener's
					// else branch hides both panels and must run first.
					radiobutton4.setChecked(false);
					linear91.setVisibility(View.GONE);
					linear92.setVisibility(View.VISIBLE);
				}
				else {
					linear92.setVisibility(View.GONE);
					linear91.setVisibility(View.GONE);
				}
			}
		});
		
		// Option with no action of its own; it opens a separate dialog fragment on top of this
		// one.
		linear94.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Uses the activity's support fragment manager with an empty tag, so each tap adds
				// another instance rather than reusing one.
				NotavailDialogFragmentActivity fragment = new NotavailDialogFragmentActivity(); fragment.show(getActivity().getSupportFragmentManager(),"");
			}
		});
	}
	
	/**
	 * Runs once per view creation, after initialize, and sets the first visible state: recharge
	 * tab active, first amount card highlighted, radiobutton4 branch shown.
	 */
	private void initializeLogic() {
		// Back presses and outside taps cannot dismiss the dialog, so it closes only by leaving to
		// MainActivity.
		setCancelable(false);
		// Must be called before the window content is shown. getDialog() is non-null here because
		// DialogFragment creates its dialog before onCreateView.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A transparent window lets the rounded linear1 background show its corners instead of a
		// rectangle.
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Loads the balance written by the confirm handler. The stored string is always a whole
		// number, so the (long) cast below does not change the value.
		moedas = Double.parseDouble(data.getString("moedas", ""));
		textview17.setText(String.valueOf((long)(moedas)));
		// Matches the linear95 handler's colours, so cardview3 starts selected. textview23 is not
		// set here, so confirming before any tap still takes the empty branch.
		cardview3.setCardBackgroundColor(0xff241b47);
		cardview12.setCardBackgroundColor(0xff23272e);
		cardview14.setCardBackgroundColor(0xff23272e);
		cardview15.setCardBackgroundColor(0xff23272e);
		cardview17.setCardBackgroundColor(0xff23272e);
		cardview18.setCardBackgroundColor(0xff23272e);
		cardview19.setCardBackgroundColor(0xff23272e);
		// likod and linear84 get the grey pill and linear83 the blue one, the same state the
		// recharge tab handler produces, which fits withdrawview being hidden below.
		likod.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(100, 
		0xff313d50));
		linear84.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(100, 
		0xff313d50));
		linear83.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(100, 
		0xff2283fc));
		// Fixed accent colours and a radius of 20 for the cards that no handler recolours.
		cardview13.setCardBackgroundColor(0xfffa305c);
		cardview13.setRadius(20);
		cardview20.setCardBackgroundColor(0xff2283fc);
		cardview21.setCardBackgroundColor(0xfffa305c);
		// Hides the withdraw panel and the radiobutton5 panel, and linear79, which no listener
		// here shows again.
		withdrawview.setVisibility(View.GONE);
		linear92.setVisibility(View.GONE);
		linear79.setVisibility(View.GONE);
		// Four-argument builder: radius a, stroke width b in colour c, and fill d, giving a
		// bordered rounded box.
		likodamount.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b, int c, int d) {
				this.setCornerRadius(a);
				this.setStroke(b, c);
				this.setColor(d);
				return this;
			}
		}.getIns(30, 5
		, 0xff313d50, 0xff161f2c));
		linear80.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b, int c, int d) {
				this.setCornerRadius(a);
				this.setStroke(b, c);
				this.setColor(d);
				return this;
			}
		}.getIns(30, 5
		, 0xff2283fc, 0xff161f2c));
		// Rounds the root container's corners to radius 30 on the transparent window set above.
		linear1.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(30, 
		0xff161f2c));
		// Checking radiobutton4 fires its listener at once, which shows linear91 and unchecks
		// radiobutton5.
		radiobutton4.setChecked(true);
		// Enables the withdraw inputs even though the recharge panel starts visible; the tab
		// handlers set this again on every switch.
		edittext2.setEnabled(true);
		edittext1.setEnabled(true);
		edittext3.setEnabled(true);
	}
	
	/**
	 * Sends the user to MainActivity with no transition animation, using the fragment's own
	 * startActivity.
	 */
	public void _NoIntentAnim(final Intent _intent) {
		// setClass on the application context makes this an explicit intent for MainActivity.
		_intent.setClass(getContext().getApplicationContext(), MainActivity.class);
		// The flag is added to the field, not to the parameter; every caller here passes that
		// field, so it lands on the same Intent being started.
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		// Starts the activity without dismissing this dialog; the dialog stays in the fragment
		// manager until its host activity ends.
		startActivity(_intent);
	}
}
