/*
 * Dialog that only inflates its layout; the withdraw tab of the recharge dialog shows it, and it
 * stays cancelable.
 */
package com.cyralix;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public class NotavailDialogFragmentActivity extends DialogFragment {
	
	@NonNull
	@Override
	public View onCreateView(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _container, @Nullable Bundle _savedInstanceState) {
		// Passing false lets the dialog attach the view itself instead of the container.
		return _inflater.inflate(R.layout.notavail_dialog_fragment, _container, false);
	}
}
