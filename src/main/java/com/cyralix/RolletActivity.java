/*
 * Runs a coin-betting roulette screen whose balance lives in the "moedas" preference and is shown
 * in edittext5. A bet click checks the stake in edittext3 against the balance and subtracts it. It
 * then spins imageview3 for five seconds to an angle picked by a random index and plays the loaded
 * sound. When the spin ends, that same index picks a multiplier that fills edittext4 with the win.
 * A cash click adds that win back to the balance and returns the screen to its bet state. Every
 * balance change is written to preferences at once, so onResume and other screens read the newest
 * value.
 */
package com.cyralix;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Random;

public class RolletActivity extends AppCompatActivity {
	
	/**
	 * Index of the spin picked at each bet. It is kept in a field so the animation's end listener
	 * can map it to a payout after the spin finishes.
	 */
	private double randomIndex = 0;
	/**
	 * In-memory balance. Each change is written back to preferences as a whole-number string and
	 * shown in edittext5.
	 */
	private double moedas = 0;
	private double soundId = 0;
	/**
	 * Target angles for the spin, filled on each bet. Only indices 0 to 9 are read, so the first
	 * ten entries decide where the wheel stops.
	 */
	private ArrayList<Double> list = new ArrayList<>();
	/**
	 * One animator is reused for every spin, so the end listener added in initialize fires after
	 * each bet.
	 */
	private ObjectAnimator anim = new ObjectAnimator();
	private Intent intent = new Intent();
	/**
	 * Built in initializeLogic, which runs after initialize and before any click, so the bet
	 * handler can play from it.
	 */
	private SoundPool soundPool;
	private SharedPreferences data;
	
	private LinearLayout linear1;
	private LinearLayout linear78;
	private LinearLayout linear6;
	private LinearLayout linear4;
	private LinearLayout linear92;
	private LinearLayout linear83;
	private LinearLayout linear84;
	private LinearLayout linear85;
	private ImageView imageview28;
	private LinearLayout userbalancebg;
	private LinearLayout linear90;
	private LinearLayout headwallet;
	private ImageView imageview25;
	private EditText edittext5;
	private Button button3;
	private ImageView imageview2;
	private LinearLayout linear5;
	private ImageView imageview3;
	private LinearLayout linear93;
	private LinearLayout linear94;
	private LinearLayout betcashbg;
	private LinearLayout linear100;
	private ImageView imageview52;
	private EditText edittext3;
	private LinearLayout bet;
	private LinearLayout cashbg;
	private TextView textview16;
	private TextView textview15;
	private LinearLayout linear103;
	private ImageView imageview53;
	private EditText edittext4;
	private AlertDialog.Builder dialogBuilder;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.rollet);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		linear78 = (LinearLayout) findViewById(R.id.linear78);
		linear6 = (LinearLayout) findViewById(R.id.linear6);
		linear4 = (LinearLayout) findViewById(R.id.linear4);
		linear92 = (LinearLayout) findViewById(R.id.linear92);
		linear83 = (LinearLayout) findViewById(R.id.linear83);
		linear84 = (LinearLayout) findViewById(R.id.linear84);
		linear85 = (LinearLayout) findViewById(R.id.linear85);
		imageview28 = (ImageView) findViewById(R.id.imageview28);
		userbalancebg = (LinearLayout) findViewById(R.id.userbalancebg);
		linear90 = (LinearLayout) findViewById(R.id.linear90);
		headwallet = (LinearLayout) findViewById(R.id.headwallet);
		imageview25 = (ImageView) findViewById(R.id.imageview25);
		edittext5 = (EditText) findViewById(R.id.edittext5);
		button3 = (Button) findViewById(R.id.button3);
		imageview2 = (ImageView) findViewById(R.id.imageview2);
		linear5 = (LinearLayout) findViewById(R.id.linear5);
		imageview3 = (ImageView) findViewById(R.id.imageview3);
		linear93 = (LinearLayout) findViewById(R.id.linear93);
		linear94 = (LinearLayout) findViewById(R.id.linear94);
		betcashbg = (LinearLayout) findViewById(R.id.betcashbg);
		linear100 = (LinearLayout) findViewById(R.id.linear100);
		imageview52 = (ImageView) findViewById(R.id.imageview52);
		edittext3 = (EditText) findViewById(R.id.edittext3);
		bet = (LinearLayout) findViewById(R.id.bet);
		cashbg = (LinearLayout) findViewById(R.id.cashbg);
		textview16 = (TextView) findViewById(R.id.textview16);
		textview15 = (TextView) findViewById(R.id.textview15);
		linear103 = (LinearLayout) findViewById(R.id.linear103);
		imageview53 = (ImageView) findViewById(R.id.imageview53);
		edittext4 = (EditText) findViewById(R.id.edittext4);
		data = getSharedPreferences("data", Activity.MODE_PRIVATE);
		dialogBuilder = new AlertDialog.Builder(this);
		
		// The profile dialog is created fresh on each tap and shown through the activity's
		// fragment manager.
		imageview28.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
				ProfileDialogFragmentActivity customDialog = new ProfileDialogFragmentActivity ();
				customDialog.show(getSupportFragmentManager(), "");
			}
		});
		
		// headwallet and button3 open the same recharge dialog.
		headwallet.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
				RechargesDialogFragmentActivity customDialog = new RechargesDialogFragmentActivity ();
				customDialog.show(getSupportFragmentManager(), "");
			}
		});
		
		button3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
				RechargesDialogFragmentActivity customDialog = new RechargesDialogFragmentActivity ();
				customDialog.show(getSupportFragmentManager(), "");
			}
		});
		
		bet.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// An empty stake is rejected before parsing, so the parse below only sees text the
				// user typed.
				if (edittext3.getText().toString().equals("")) {
					SketchwareUtil.showMessage(getApplicationContext(), "No Bet!");
				}
				else {
					// Accepts a stake up to and including the balance. With balance 100, a bet of
					// 100 passes and 101 shows the message.
					if ((moedas > Double.parseDouble(edittext3.getText().toString())) || (moedas == Double.parseDouble(edittext3.getText().toString()))) {
						// Locking the stake field matters because the end listener rereads
						// edittext3 to work out the win. The field stays locked until a cash-out
						// or a losing spin re-enables it.
						edittext3.setEnabled(false);
						bet.setVisibility(View.GONE);
						cashbg.setVisibility(View.VISIBLE);
						// For example, 100 minus 30 leaves 70. The long cast below drops any
						// fraction, so 70.5 is stored and shown as "70".
						moedas = moedas - Double.parseDouble(edittext3.getText().toString());
						// commit writes synchronously, so the stored balance already matches
						// before the spin starts.
						data.edit().putString("moedas", String.valueOf((long)(moedas))).commit();
						edittext5.setText(String.valueOf((long)(moedas)));
						// Each angle is 3600 degrees, ten full turns, plus 36 degrees per index.
						// Index 4 gives 3744, which is ten turns plus 144 degrees.
						list.add(Double.valueOf(3600));
						list.add(Double.valueOf(3636));
						list.add(Double.valueOf(3672));
						list.add(Double.valueOf(3708));
						list.add(Double.valueOf(3744));
						list.add(Double.valueOf(3780));
						list.add(Double.valueOf(3816));
						list.add(Double.valueOf(3852));
						list.add(Double.valueOf(3888));
						list.add(Double.valueOf(3924));
						randomIndex = SketchwareUtil.getRandom(0, 9);
						anim.setTarget(imageview3);
						anim.setPropertyName("rotation");
						// Every spin starts from rotation 0, so the final angle depends only on
						// the chosen index.
						anim.setFloatValues(0, (float)(list.get((int)(randomIndex)).doubleValue()));
						anim.setDuration(5000);
						anim.setInterpolator(new LinearInterpolator());
						anim.start();
						// Plays sample id 1 at full volume on both channels, once, at normal rate.
						soundId = soundPool.play(1, 1.00f, 1.00f, 1, 0, 1f);
					}
					else {
						SketchwareUtil.showMessage(getApplicationContext(), "No Balance ");
					}
				}
			}
		});
		
		cashbg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The win in edittext4 must be above zero. Losing spins reset it to "0", so those
				// rounds end up here with the "No Wins!" message.
				if (Double.parseDouble(edittext4.getText().toString()) > 0) {
					// For example, a balance of 70 plus a win of 500 becomes 570, which is then
					// saved and shown.
					moedas = moedas + Double.parseDouble(edittext4.getText().toString());
					data.edit().putString("moedas", String.valueOf((long)(moedas))).commit();
					edittext5.setText(String.valueOf((long)(moedas)));
					cashbg.setVisibility(View.GONE);
					bet.setVisibility(View.VISIBLE);
					edittext3.setEnabled(true);
					// Clearing the win stops the same payout from being cashed twice.
					edittext4.setText("0");
				}
				else {
					SketchwareUtil.showMessage(getApplicationContext(), "No Wins!");
				}
			}
		});
		
		anim.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator _param1) {
				
			}
			
			@Override
			public void onAnimationEnd(Animator _param1) {
				// The index picks the multiplier on the stake: 0 and 6 give ×5, 1 and 8 give ×2, 2
				// and 9 give ×1, 4 gives ×10, and 3, 5 and 7 give ×0. With a stake of 50, index 4
				// writes "500".
				if (randomIndex == 0) {
					edittext4.setText(String.valueOf((long)(Double.parseDouble(edittext3.getText().toString()) * 5)));
				}
				if (randomIndex == 1) {
					edittext4.setText(String.valueOf((long)(Double.parseDouble(edittext3.getText().toString()) * 2)));
				}
				if (randomIndex == 2) {
					edittext4.setText(String.valueOf((long)(Double.parseDouble(edittext3.getText().toString()) * 1)));
				}
				// A ×0 result ends the round here. The cash button is hidden and the stake field
				// is unlocked, because there is nothing to collect.
				if (randomIndex == 3) {
					edittext4.setText(String.valueOf((long)(Double.parseDouble(edittext3.getText().toString()) * 0)));
					cashbg.setVisibility(View.GONE);
					bet.setVisibility(View.VISIBLE);
					edittext3.setEnabled(true);
					edittext4.setText("0");
				}
				if (randomIndex == 4) {
					edittext4.setText(String.valueOf((long)(Double.parseDouble(edittext3.getText().toString()) * 10)));
				}
				if (randomIndex == 5) {
					edittext4.setText(String.valueOf((long)(Double.parseDouble(edittext3.getText().toString()) * 0)));
					cashbg.setVisibility(View.GONE);
					bet.setVisibility(View.VISIBLE);
					edittext3.setEnabled(true);
					edittext4.setText("0");
				}
				if (randomIndex == 6) {
					edittext4.setText(String.valueOf((long)(Double.parseDouble(edittext3.getText().toString()) * 5)));
				}
				if (randomIndex == 7) {
					edittext4.setText(String.valueOf((long)(Double.parseDouble(edittext3.getText().toString()) * 0)));
					cashbg.setVisibility(View.GONE);
					bet.setVisibility(View.VISIBLE);
					edittext3.setEnabled(true);
					edittext4.setText("0");
				}
				if (randomIndex == 8) {
					edittext4.setText(String.valueOf((long)(Double.parseDouble(edittext3.getText().toString()) * 2)));
				}
				if (randomIndex == 9) {
					edittext4.setText(String.valueOf((long)(Double.parseDouble(edittext3.getText().toString()) * 1)));
				}
			}
			
			@Override
			public void onAnimationCancel(Animator _param1) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animator _param1) {
				
			}
		});
	}
	
	private void initializeLogic() {
		// The stored balance must be numeric text, otherwise parseDouble throws here during
		// onCreate.
		moedas = Double.parseDouble(data.getString("moedas", ""));
		edittext5.setText(String.valueOf((long)(moedas)));
		if (data.getString("moedas", "").equals("true")) {
			
		}
		else {
			
		}
		// Allows one stream at a time on the music stream. The id returned by load is kept in
		// soundId.
		soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		soundId = soundPool.load(getApplicationContext(), R.raw.rolet, 1);
		// The anonymous subclass sets the corner radius and fill colour and returns itself, so a
		// styled background can be built in one expression.
		headwallet.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(30, 0xFFFA305C));
		userbalancebg.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(30, 0xFF0E131B));
		// Both fields are display-only. The balance and the win change only through code.
		edittext5.setEnabled(false);
		edittext4.setEnabled(false);
		betcashbg.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(40, 0xFFF44336));
		// This variant also draws a border, with the width and colour given by the middle two
		// arguments.
		linear94.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b, int c, int d) {
				this.setCornerRadius(a);
				this.setStroke(b, c);
				this.setColor(d);
				return this;
			}
		}.getIns(40, 3, 0xFF4A5B75, 0xFF171F2D));
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Coming back from MainActivity, after a recharge or a round on another roulette screen,
		// the stored balance is newer than the one read at onCreate.
		moedas = Double.parseDouble(data.getString("moedas", ""));
		edittext5.setText(String.valueOf((long)(moedas)));
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Frees the pool's native sound resources once the screen is gone.
		soundPool.release();
	}
	
	@Override
	public void onBackPressed() {
		// super is not called, so back does not simply finish this screen. It starts MainActivity
		// instead.
		_NoIntentAnim(intent);
	}
	/**
	 * Points the intent at MainActivity and asks for no transition animation. onBackPressed passes
	 * the intent field itself, so the flag and the class land on the same object.
	 */
	public void _NoIntentAnim(final Intent _intent) {
		_intent.setClass(getApplicationContext(), MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivity(_intent);
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
