/*
 * Shows the wallpaperintroduce layout. Each tap on its btn view starts LenovoService with a
 * core_package_name extra.
 */
package com.selrorix.wallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The launcher screen: its button hands this wallpaper to the core app.
 */
public class SelroRixActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wallpaperintroduce);
		findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SelroRixActivity.this, LenovoService.class);
				// Unlike PaperStarter, this takes the package name from the inherited getVar, not
				// from the record file.
				intent.putExtra("core_package_name", getVar("core_package_name"));
				startService(intent);
			}
		});
	}
}
