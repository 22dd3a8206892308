/*
 * A dialog fragment that shows a user name and a coin balance read from two SharedPreferences
 * files. onCreateView inflates the layout, initialize binds the views and preferences and wires
 * the save button, and initializeLogic fills the coin field and styles the dialog. onStart then
 * loads the saved name, or stores a default on first use. The button writes the edited name under
 * "pp" and closes the dialog.
 */
package com.cyralix;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

public class ProfileDialogFragmentActivity extends DialogFragment {
	
	/**
	 * Coin balance parsed from the "moedas" preference string.
	 */
	private double moedas = 0;
	private double name = 0;
	/**
	 * Last name loaded in onStart or saved by the button.
	 */
	private String userName = "";
	private String path = "";
	private String namess = "";
	private String pathimage = "";
	
	private LinearLayout linear1;
	private LinearLayout rechargeview;
	private LinearLayout linear89;
	private LinearLayout linear92;
	private LinearLayout linear86;
	private LinearLayout linear94;
	private LinearLayout linear95;
	private CardView cardview20;
	private TextView textview24;
	private LinearLayout linear91;
	private ImageView imageview2;
	private TextView textview27;
	private EditText edittext1;
	private TextView textview29;
	private ImageView imageview25;
	private EditText edittext2;
	private TextView textview11;
	private SharedPreferences data;
	private SharedPreferences names;
	
	@Override
	@NonNull
	public View onCreateView(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _container, @Nullable Bundle _savedInstanceState) {
		View _view = _inflater.inflate(R.layout.profile_dialog_fragment, _container, false);
		initialize(_savedInstanceState, _view);
		initializeLogic();
		return _view;
	}
	
	private void initialize(Bundle _savedInstanceState, View _view) {
		linear1 = _view.findViewById(R.id.linear1);
		rechargeview = _view.findViewById(R.id.rechargeview);
		linear89 = _view.findViewById(R.id.linear89);
		linear92 = _view.findViewById(R.id.linear92);
		linear86 = _view.findViewById(R.id.linear86);
		linear94 = _view.findViewById(R.id.linear94);
		linear95 = _view.findViewById(R.id.linear95);
		cardview20 = _view.findViewById(R.id.cardview20);
		textview24 = _view.findViewById(R.id.textview24);
		linear91 = _view.findViewById(R.id.linear91);
		imageview2 = _view.findViewById(R.id.imageview2);
		textview27 = _view.findViewById(R.id.textview27);
		edittext1 = _view.findViewById(R.id.edittext1);
		textview29 = _view.findViewById(R.id.textview29);
		imageview25 = _view.findViewById(R.id.imageview25);
		edittext2 = _view.findViewById(R.id.edittext2);
		textview11 = _view.findViewById(R.id.textview11);
		// "data" supplies the coin balance under "moedas"; "names" stores the user name under
		// "pp".
		data = getContext().getSharedPreferences("data", Activity.MODE_PRIVATE);
		names = getContext().getSharedPreferences("names", Activity.MODE_PRIVATE);
		
		textview11.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The field is still read after dismiss because this handler already holds the
				// view references.
				dismiss();
				userName = edittext1.getText().toString();
				// commit writes synchronously, so the next time the dialog opens, onStart reads
				// the new name.
				names.edit().putString("pp", userName).commit();
				edittext1.setText(userName);
				// Locks the name field once saved.
				edittext1.setEnabled(false);
			}
		});
	}
	
	private void initializeLogic() {
		// Requires "moedas" to hold a numeric string; a missing key falls back to "" and
		// parseDouble throws NumberFormatException.
		moedas = Double.parseDouble(data.getString("moedas", ""));
		// The long cast drops the fraction, so 12.9 coins shows as "12".
		edittext2.setText(String.valueOf((long)(moedas)));
		if (data.getString("moedas", "").equals("true")) {
		}
		// The anonymous GradientDrawable subclass sets corner radius and fill color, then returns
		// itself so it can be passed inline.
		linear1.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns(30, 0xff171f2d));
		linear86.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns(30, 0xff0d131c));
		linear95.setBackground(new GradientDrawable() { public GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns(30, 0xff0d131c));
		cardview20.setRadius(30);
		cardview20.setCardBackgroundColor(0xFF2283FC);
		// Removing the title and clearing the window background leaves only the rounded layout
		// visible.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Back press and outside taps no longer close the dialog; the save button is the shown way
		// out.
		setCancelable(false);
		edittext2.setEnabled(false);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// On first use the default name is stored but not put in the field, which keeps its layout
		// text until the next opening.
		if (names.getString("pp", "").equals("")) {
			names.edit().putString("pp", "user6888").commit();
		}
		else {
			userName = names.getString("pp", "");
			edittext1.setText(userName);
		}
	}
}
