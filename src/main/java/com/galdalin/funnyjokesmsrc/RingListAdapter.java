/*
 * Renders each HashMap row of the ring list into a ring_select_row_new view and wires each row's
 * play and menu buttons back to the activity. getView reuses a recycled row through its
 * RowViewHolder tag and fills icon, title and info from the keys given at construction. It picks
 * the stop or play image from the play-state value and attaches fresh PlayToggleListener and
 * RowMenuListener instances for the current position. playItem starts PlayRingTask on a new
 * thread, and refreshHandler lets other threads request notifyDataSetChanged by sending message 1.
 */
package com.galdalin.funnyjokesmsrc;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Each list item is a HashMap; columnKeys and viewIds are used by index: 0 icon, 1 title, 2 info,
 * 3 play state, 4 row menu button.
 */
public class RingListAdapter extends BaseAdapter {

	final galdalinActivity activity;

	private Context context;
	private ArrayList items;
	private LayoutInflater inflater;
	public Handler refreshHandler;
	private String[] columnKeys;
	private int[] viewIds;
	private RowViewHolder holder;

	public RingListAdapter(galdalinActivity activity, Context context,
			ArrayList list, int resource, String[] keys,
			int[] ids) {

		// The handler is bound to the constructing thread's looper, so message 1 refreshes the
		// list on that thread.
		this.refreshHandler = new AdapterRefreshHandler(this);
		this.activity = activity;
		this.items = list;
		this.context = context;
		this.inflater = ((LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));

		// The arrays are copied, so later changes to the caller's keys or ids do not affect row
		// binding.
		this.columnKeys = new String[keys.length];
		this.viewIds = new int[ids.length];

		System.arraycopy(keys, 0, this.columnKeys, 0,
				keys.length);
		System.arraycopy(ids, 0, this.viewIds, 0,
				ids.length);
	}

	/**
	 * Sets pendingFlag before playback starts; MediaPlayer.prepare blocks, which is why playback
	 * runs on its own thread rather than the UI thread.
	 */
	final void playItem(int position) {
		activity.pendingFlag = true;
		PlayRingTask playRingTask = new PlayRingTask(this, position);
		Thread thread = new Thread(playRingTask);
		thread.start();

	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewgroup) {
		View view1;
		if (view != null) {
			view1 = view;
			holder = (RowViewHolder) view1.getTag();
		} else {
			view1 = inflater.inflate(R.layout.ring_select_row_new, null);

			holder = new RowViewHolder(this);
			holder.icon = (ImageView) view1.findViewById(viewIds[0]);

			holder.infoView = (TextView) view1.findViewById(viewIds[2]);

			holder.playButton = (ImageButton) view1.findViewById(viewIds[3]);

			holder.titleView = (TextView) view1.findViewById(viewIds[1]);

			holder.menuButton = (ImageButton) view1.findViewById(viewIds[4]);
			view1.setTag(holder);
		}
		HashMap hashmap = (HashMap) this.items.get(position);
		// A null row returns the view unchanged, so a recycled view keeps its previous contents.
		if (null != hashmap) {
			String title = (String) hashmap.get(this.columnKeys[1]);
			String info = (String) hashmap.get(this.columnKeys[2]);
			String playState = (String) hashmap.get(this.columnKeys[3]);
			// Column 0 must hold an Integer drawable resource id; any other type fails the cast.
			holder.icon.setImageResource(((Integer) hashmap
					.get(this.columnKeys[0])).intValue());

			holder.titleView.setText(title);
			holder.infoView.setText(info);
			if ("play".equals(playState)) {
				holder.playButton.setImageResource(R.drawable.liststop);
			} else {
				holder.playButton.setImageResource(R.drawable.listplay);
			}
			// Listeners are replaced on every bind because recycled views move between positions.
			holder.playButton.setOnClickListener(new PlayToggleListener(this,
					position));
			holder.menuButton.setOnClickListener(new RowMenuListener(this,
					position));
		}
		return view1;
	}

}
