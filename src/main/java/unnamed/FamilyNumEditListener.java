/*
 * Edit button handler for one family number row. It keeps the row position given when the row was
 * bound and asks the adapter's activity to show the edit dialog for it.
 */
package unnamed;

import android.view.View;

import txt.app.hnsmartcard_family.view.activities.FamilyNumSettingActivity;

	class FamilyNumEditListener implements View.OnClickListener {
		final FamilyNumAdapter adapter;
		private final int position;

		FamilyNumEditListener(FamilyNumAdapter adapter, int position) {
			this.adapter = adapter;
			this.position = position;
		}

		public void onClick(View v) {
			FamilyNumSettingActivity.showEditDialogFor(adapter.activity, adapter.activity, position);
		}
	}
