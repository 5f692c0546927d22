/*
 * Builds a popup of item cells that appears beneath an anchor view. Callers add ActionItems and
 * may change the column count, then show builds the layout from the list as it stands at that
 * moment. Each item becomes a centered TextView with its icon above its title and its own listener
 * attached. The cells are laid into horizontal rows inside a vertical container. The window is
 * kept so that dismiss can close the one shown last.
 */
package util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A popup under the anchor view that shows its items in rows of columns items each, every item
 * as its icon above its title; a click on an item calls that item's listener.
 */
public class ActionSheet {
	private final View anchor;
	private final ArrayList<ActionItem> items = new ArrayList<ActionItem>();
	private int columns = 4;
	private PopupWindow window;

	public ActionSheet(View anchor) {
		this.anchor = anchor;
	}

	public void addItem(ActionItem item) {
		items.add(item);
	}

	public void setStyle(int columns) {
		this.columns = columns;
	}

	public void show() {
		Context context = anchor.getContext();
		LinearLayout sheet = new LinearLayout(context);
		sheet.setOrientation(LinearLayout.VERTICAL);
		sheet.setBackgroundColor(0xFFF5F5F5);
		LinearLayout row = null;
		for (int i = 0; i < items.size(); i++) {
			// A new row starts at every multiple of columns. With 6 items and 4 columns, items 0
			// to 3 fill the first row and items 4 and 5 fill a second. columns must be above zero,
			// or the modulo throws.
			if (i % columns == 0) {
				row = new LinearLayout(context);
				sheet.addView(row);
			}
			ActionItem item = items.get(i);
			TextView view = new TextView(context);
			view.setText(item.getTitle());
			view.setTextColor(0xFF212121);
			view.setGravity(Gravity.CENTER);
			view.setPadding(8, 8, 8, 8);
			view.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
			view.setOnClickListener(item.getOnClickListener());
			// A zero width with weight 1 shares the row equally among its cells, so the cells of a
			// short last row come out wider.
			row.addView(view, new LinearLayout.LayoutParams(0,
					ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		}
		window = new PopupWindow(sheet, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		window.setBackgroundDrawable(new ColorDrawable(0xFFF5F5F5));
		window.showAsDropDown(anchor);
	}

	/**
	 * Does nothing if show has never run.
	 */
	public void dismiss() {
		if (window != null) {
			window.dismiss();
		}
	}
}
