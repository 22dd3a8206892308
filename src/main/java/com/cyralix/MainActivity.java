/*
 * Launch screen: each creation seeds a "0" coin balance in the "data" preferences when none is
 * stored, and shows the subscribe dialog until the "app" preferences hold a "subscribed" value.
 * Its button opens the roulette screen, which reads the same "data" file by name.
 */
package com.cyralix;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
	
	/**
	 * One Intent is reused for every tap; only its target class is set before each start.
	 */
	private Intent intent = new Intent();
	private SharedPreferences data;
	private SharedPreferences app;
	
	private Button button1;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.main);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		button1 = (Button) findViewById(R.id.button1);
		data = getSharedPreferences("data", Activity.MODE_PRIVATE);
		app = getSharedPreferences("app", Activity.MODE_PRIVATE);
		
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				intent.setClass(getApplicationContext(), RolletActivity.class);
				startActivity(intent);
			}
		});
	}
	
	private void initializeLogic() {
		// The empty default covers both a missing key and a stored empty string, so an existing
		// balance is never overwritten.
		if (data.getString("moedas", "").equals("")) {
			data.edit().putString("moedas", "0").commit();
		}
		if (app.getString("subscribed", "").equals("")) {
			SubscribeDialogFragmentActivity customDialog = new SubscribeDialogFragmentActivity();
			customDialog.show(getSupportFragmentManager(), "");
		}
	}
}
