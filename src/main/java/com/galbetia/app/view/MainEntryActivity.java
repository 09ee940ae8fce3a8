/*
 * Declares an activity that only runs the default creation step and sets no layout of its own.
 */
package com.galbetia.app.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class MainEntryActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
