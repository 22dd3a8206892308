/*
 * Shows a non-cancelable dialog that sends the user to a channel page and marks the "subscribed"
 * preference in "app". Both clickable views open the page with an ACTION_VIEW intent. The text
 * click records the flag and closes at once. The image click schedules a five-second Timer task
 * that records the flag and closes from the UI thread. The dialog gets a transparent window and a
 * rounded dark background, so only the rounded panel is visible.
 */
package com.cyralix;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import java.util.Timer;
import java.util.TimerTask;

public class SubscribeDialogFragmentActivity extends DialogFragment {
	
	/**
	 * One timer per dialog instance. Each image click adds another delayed task to it.
	 */
	private Timer _timer = new Timer();
	
	/**
	 * This intent object is reused by both click handlers, which set the same data and action on
	 * it before starting it.
	 */
	private Intent intent = new Intent();
	/**
	 * Preferences file "app", where the "subscribed" key is written once either click path runs.
	 */
	private SharedPreferences app;
	
	private LinearLayout linear1;
	private LinearLayout linear81;
	private LinearLayout rechargeview;
	private LinearLayout likod;
	private LinearLayout linear85;
	private LinearLayout linear83;
	private TextView textview20;
	private LinearLayout linear86;
	private LinearLayout linear3;
	private CardView cardview20;
	private TextView textview1;
	private TextView textview24;
	private CardView cardview21;
	private ImageView imageview1;
	private TextView textview11;
	private TimerTask tim;
	
	@NonNull
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View _view = inflater.inflate(R.layout.subscribe_dialog_fragment, container, false);
		initialize(savedInstanceState, _view);
		initializeLogic();
		return _view;
	}
	
	private void initialize(Bundle _savedInstanceState, View _view) {
		linear1 = _view.findViewById(R.id.linear1);
		linear81 = _view.findViewById(R.id.linear81);
		rechargeview = _view.findViewById(R.id.rechargeview);
		likod = _view.findViewById(R.id.likod);
		linear85 = _view.findViewById(R.id.linear85);
		linear83 = _view.findViewById(R.id.linear83);
		textview20 = _view.findViewById(R.id.textview20);
		linear86 = _view.findViewById(R.id.linear86);
		linear3 = _view.findViewById(R.id.linear3);
		cardview20 = _view.findViewById(R.id.cardview20);
		textview1 = _view.findViewById(R.id.textview1);
		textview24 = _view.findViewById(R.id.textview24);
		cardview21 = _view.findViewById(R.id.cardview21);
		imageview1 = _view.findViewById(R.id.imageview1);
		textview11 = _view.findViewById(R.id.textview11);
		app = getContext().getSharedPreferences("app", Activity.MODE_PRIVATE);
		
		imageview1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intent.setData(Uri.parse("https://youtube.com/@ExampleChannel"));
				intent.setAction(Intent.ACTION_VIEW);
				startActivity(intent);
				// The task is created after startActivity, so the five-second wait starts once the
				// link has been launched.
				tim = new TimerTask() {
					@Override
					public void run() {
						// Timer tasks run on the timer's own thread. Dismissing and touching the
						// fragment are moved onto the UI thread. By then the link app is in front,
						// so the host may be stopped (its state saved) or gone.
						final Activity activity = getActivity();
						if (activity != null) activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								app.edit().putString("subscribed", ".").commit();
								// isAdded guards against a dialog that was already dismissed or
								// detached. The allowing-state-loss variant avoids an error when
								// the host has saved its state.
								if (isAdded()) dismissAllowingStateLoss();
							}
						});
					}
				};
				_timer.schedule(tim, 5000);
			}
		});
		
		textview11.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intent.setData(Uri.parse("https://youtube.com/@ExampleChannel"));
				intent.setAction(Intent.ACTION_VIEW);
				startActivity(intent);
				// Unlike the image path, the flag is written and the dialog closed right away,
				// while the host is still in front.
				app.edit().putString("subscribed", ".").commit();
				dismiss();
			}
		});
	}
	
	private void initializeLogic() {
		// A back press or outside tap cannot close the dialog, so only the click handlers dismiss
		// it.
		setCancelable(false);
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The transparent window background lets the rounded corners of linear1 show instead of
		// the default dialog frame.
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		linear1.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(30, 0xFF161F2C));
		// The card uses the same fill colour as the rounded background, so both blend into one
		// panel.
		cardview20.setCardBackgroundColor(0xFF161F2C);
	}
	
}
