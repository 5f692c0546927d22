/*
 * Closes the row menu, then has the activity show the text-entry dialog that renames the file at
 * this row's position.
 */
package com.galdalin.funnyjokesmsrc;

import android.view.View;

import util.ActionSheet;

class RenameClickListener implements View.OnClickListener {

			final RowMenuListener parent;
			final ActionSheet dialog;

			RenameClickListener(RowMenuListener parent,
					ActionSheet dialog) {
				this.parent = parent;
				this.dialog = dialog;
			}

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				parent.adapter.activity.showRenameDialog(parent.position);
			}

		}
