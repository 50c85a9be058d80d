/*
 * Shows the acknowledgement layout and fills its id field with the integer "id" extra as text,
 * falling back to "0" when the extras bundle or the key is missing.
 */
package com.lannotix.mobile;

import android.os.Bundle;

import com.androidquery.AQuery;

public class AcknowledgeActivity extends CustomActivity {
	AQuery query;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupWindow();
		setupHeader();
		setContentView(R.layout.activity_acknowledge);
		int id = 0;
		Bundle ext = getIntent().getExtras();
		if(ext != null){
			id = ext.getInt("id", 0);
		}
		query = new AQuery(this);
		query.id(R.id.acknowledge_id_edit).text(String.valueOf(id));
		
	}
	@Override
	protected void onDestroy() {

		if(query != null){
			query = null;
		}

		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// finish is called before the default back handling runs.
		finish();
		super.onBackPressed();
	}
}
