package util;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * One action of an ActionSheet: its title, icon, the list row it acts on and its listener.
 */
public class ActionItem {
	private String title;
	private Drawable icon;
	/**
	 * The index of the list row this action acts on; it is stored only, with no getter.
	 */
	private int position;
	private View.OnClickListener listener;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Drawable getIcon() {
		return icon;
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public View.OnClickListener getOnClickListener() {
		return listener;
	}

	/**
	 * A null listener leaves the sheet's cell doing nothing when tapped.
	 */
	public void setOnClickListener(View.OnClickListener listener) {
		this.listener = listener;
	}
}
