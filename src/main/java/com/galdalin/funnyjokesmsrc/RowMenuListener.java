package com.galdalin.funnyjokesmsrc;

import android.view.View;

import util.ActionItem;
import util.ActionSheet;

/**
 * Opens the action sheet for one list row. The position is captured when the listener is created,
 * so it must match the row it was set on.
 */
class RowMenuListener implements View.OnClickListener {

	final RingListAdapter adapter;
	int position;

	RowMenuListener(RingListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		ActionSheet items = new ActionSheet(v);
		ActionItem item0 = new ActionItem();
		ActionItem item1 = new ActionItem();
		ActionItem item2 = new ActionItem();
		ActionItem item3 = new ActionItem();
		ActionItem item4 = new ActionItem();
		ActionItem item5 = new ActionItem();
		ActionItem item6 = new ActionItem();
		item0.setTitle(adapter.activity.getString(R.string.action_ringtone));
		item0.setPosition(position);
		item0.setIcon(adapter.activity.getResources().getDrawable(
				R.drawable.action_ringtone));
		item0.setOnClickListener(new RingtoneClickListener(this, items));
		item1.setTitle(adapter.activity.getString(R.string.action_rename));
		item1.setPosition(position);
		item1.setIcon(adapter.activity.getResources().getDrawable(
				R.drawable.action_rename));
		item1.setOnClickListener(new RenameClickListener(this, items));
		item2.setTitle(adapter.activity.getString(R.string.action_contact));
		item2.setPosition(position);
		item2.setIcon(adapter.activity.getResources().getDrawable(
				R.drawable.action_contact));
		item2.setOnClickListener(new ContactClickListener(this, items));
		item3.setPosition(position);
		item3.setTitle(adapter.activity.getString(R.string.action_notification));
		item3.setIcon(adapter.activity.getResources().getDrawable(
				R.drawable.action_noti));
		item3.setOnClickListener(new NotificationClickListener(this, items));
		item4.setPosition(position);
		item4.setTitle(adapter.activity.getString(R.string.action_Alarm));
		item4.setIcon(adapter.activity.getResources().getDrawable(
				R.drawable.action_alarm));
		item4.setOnClickListener(new AlarmClickListener(this, items));
		item5.setTitle(adapter.activity.getString(R.string.action_Del));
		item5.setPosition(position);
		item5.setIcon(adapter.activity.getResources().getDrawable(
				R.drawable.action_delete));
		item5.setOnClickListener(new DeleteClickListener(this, items));
		item6.setTitle(adapter.activity.getString(R.string.action_share));
		item6.setPosition(position);
		item6.setIcon(adapter.activity.getResources()
				.getDrawable(R.drawable.action_share));
		item6.setOnClickListener(new ShareClickListener(this, items));
		// The display order differs from the creation order: ringtone, notification, alarm,
		// contact, rename, share, delete.
		items.addItem(item0);
		items.addItem(item3);
		items.addItem(item4);
		items.addItem(item2);
		items.addItem(item1);
		items.addItem(item6);
		items.addItem(item5);
		items.setStyle(4);
		items.show();
		// Playback stops as soon as the sheet opens, so no audio continues while the user picks an
		// action.
		adapter.activity.stopPlayback();
	}
}
