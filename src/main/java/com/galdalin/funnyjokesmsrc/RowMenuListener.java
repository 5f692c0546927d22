/*
 * Builds and shows the per-row action sheet of the ringtone list. Each instance holds the adapter
 * and a row position. A click creates seven items: ringtone, notification, alarm, contact, rename,
 * share and delete. Each item gets its own listener, which keeps this object and the sheet, so the
 * chosen action reads adapter.activity and position back through it and can dismiss the sheet
 * itself.
 */
package com.galdalin.funnyjokesmsrc;

import android.view.View;

import util.ActionItem;
import util.ActionSheet;

class RowMenuListener implements View.OnClickListener {

	final RingListAdapter adapter;
	/**
	 * Not final, and the item listeners read it through this object when they are clicked rather
	 * than when they are built, so any change made before a click is the row they act on.
	 */
	int position;

	RowMenuListener(RingListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The sheet is anchored to the clicked view and handed to every item listener so each can
		// dismiss it.
		ActionSheet actionSheet = new ActionSheet(v);
		ActionItem ringtoneItem = new ActionItem();
		ActionItem renameItem = new ActionItem();
		ActionItem contactItem = new ActionItem();
		ActionItem notificationItem = new ActionItem();
		ActionItem alarmItem = new ActionItem();
		ActionItem deleteItem = new ActionItem();
		ActionItem shareItem = new ActionItem();
		ringtoneItem.setTitle(adapter.activity.getString(R.string.action_ringtone));
		// Each item also carries the row position directly, besides the listeners reaching it
		// through this object.
		ringtoneItem.setPosition(position);
		ringtoneItem.setIcon(adapter.activity.getResources().getDrawable(
				R.drawable.action_ringtone));
		ringtoneItem.setOnClickListener(new RingtoneClickListener(this, actionSheet));
		renameItem.setTitle(adapter.activity.getString(R.string.action_rename));
		renameItem.setPosition(position);
		renameItem.setIcon(adapter.activity.getResources().getDrawable(
				R.drawable.action_rename));
		renameItem.setOnClickListener(new RenameClickListener(this, actionSheet));
		contactItem.setTitle(adapter.activity.getString(R.string.action_contact));
		contactItem.setPosition(position);
		contactItem.setIcon(adapter.activity.getResources().getDrawable(
				R.drawable.action_contact));
		contactItem.setOnClickListener(new ContactClickListener(this, actionSheet));
		notificationItem.setPosition(position);
		notificationItem.setTitle(adapter.activity.getString(R.string.action_notification));
		notificationItem.setIcon(adapter.activity.getResources().getDrawable(
				R.drawable.action_noti));
		notificationItem.setOnClickListener(new NotificationClickListener(this, actionSheet));
		alarmItem.setPosition(position);
		alarmItem.setTitle(adapter.activity.getString(R.string.action_Alarm));
		alarmItem.setIcon(adapter.activity.getResources().getDrawable(
				R.drawable.action_alarm));
		alarmItem.setOnClickListener(new AlarmClickListener(this, actionSheet));
		deleteItem.setTitle(adapter.activity.getString(R.string.action_Del));
		deleteItem.setPosition(position);
		deleteItem.setIcon(adapter.activity.getResources().getDrawable(
				R.drawable.action_delete));
		deleteItem.setOnClickListener(new DeleteClickListener(this, actionSheet));
		shareItem.setTitle(adapter.activity.getString(R.string.action_share));
		shareItem.setPosition(position);
		shareItem.setIcon(adapter.activity.getResources()
				.getDrawable(R.drawable.action_share));
		shareItem.setOnClickListener(new ShareClickListener(this, actionSheet));
		actionSheet.addItem(ringtoneItem);
		actionSheet.addItem(notificationItem);
		actionSheet.addItem(alarmItem);
		actionSheet.addItem(contactItem);
		actionSheet.addItem(renameItem);
		actionSheet.addItem(shareItem);
		actionSheet.addItem(deleteItem);
		actionSheet.setStyle(4);
		actionSheet.show();
		// Any preview that is playing in the activity is stopped once the sheet has been shown.
		adapter.activity.stopPlayback();
	}
}
