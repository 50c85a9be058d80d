/*
 * Lists the inbox messages stored in the local database, newest first. onCreate loads the rows,
 * deletes the expired ones from the database and reloads. It then posts populateList 200 ms later,
 * which sorts the list, binds a new adapter and sets tap and long-press handlers. A tap toggles
 * the adapter's highlighted row. A long press stores the row's position in selectedPosition and
 * asks for confirmation, and YES removes the item from the in-memory list by that position and
 * from the database by its id.
 */
package com.lannotix.mobile;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.lannotix.adapter.InboxAdapter;
import com.lannotix.model.InboxItemModel;
import com.lannotix.util.LogHelper;
import com.lannotix.util.SQLhelper;
import com.androidquery.AQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class InboxActivity extends CustomActivity {

	AQuery query;
	List<InboxItemModel> items;
	Handler handler;
	/**
	 * -1 means no delete is pending. A long press sets it and the YES handler uses it, then resets
	 * it.
	 */
	int selectedPosition = -1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.inbox_activity);
		query = new AQuery(this);

		this.initHeader();
		this.setHeaderTitle(getString(R.string.header_inbox));
		this.setHeaderButtonVisible(R.id.shareButton, true);
		this.setHeaderButtonVisible(R.id.deleteButton, true);
		loadInbox();
		scheduleRefresh();
	}

	private void loadInbox() {
		SQLhelper helper = SQLhelper.getInstance(this, false);
		items = helper.getInboxItems();
		if (items != null && items.size() > 0) {
			filterExpiredItems(helper, items);
		}
	}

	private void filterExpiredItems(SQLhelper helper,
			List<InboxItemModel> itemList) {
		// Filter expired item
		if (itemList == null || itemList.size() == 0) {
			// No inbox message in database
			return;
		}

		try {
			Date today = new Date();
			// Expired rows are deleted only in the database during the loop, and the list is then
			// read again. Removing them from itemList while iterating would throw
			// ConcurrentModificationException.
			for (InboxItemModel model : itemList) {
				if (model.isExpired(today)) 
				{
					helper.deleteInboxItem(model.getId());
				}
				LogHelper.debug("List Date " + model.getDate());
			}

			List<InboxItemModel> list = helper.getInboxItems();
			// If the reload returns null, items keeps the list read before filtering, which may
			// still hold expired items.
			if (list != null) {
				items = new ArrayList<InboxItemModel>();
				items = list;
			}
		} catch (Exception e) {
			LogHelper.error("[Error Filter] error");
		}
	}

	public void scheduleRefresh() {
		// The null check lets this post the refresh only once per activity instance; later calls
		// do nothing.
		if (handler == null) {
			handler = new Handler();
			handler.postDelayed(refreshTask, 200);
		}

	}

	Runnable refreshTask = new Runnable() {

		@Override
		public void run() {
			populateList();
		}
	};

	private void populateList() {

		if (items == null) {
			items = new ArrayList<InboxItemModel>();
		}
		
		if(!items.isEmpty()){
			// The comparator compares rhs to lhs, so the order is descending: an item received on
			// day 3 sorts before one from day 1.
			Collections.sort(items, new Comparator() {
				public int compare(Object o1, Object o2) {
					return compareItems((InboxItemModel) o1,
							(InboxItemModel) o2);
				}

				public int compareItems(InboxItemModel lhs, InboxItemModel rhs) {
					return rhs.getReceivedDate().compareTo(lhs.getReceivedDate());
				}
			});
		}

		LogHelper.debug("Notification size " + items.size());

		InboxAdapter adapter = new InboxAdapter(this, query.id(R.id.inboxListView)
				.getListView(), items);
		query.id(R.id.inboxListView).getListView().setAdapter(adapter);

		query.id(R.id.inboxListView).getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				InboxAdapter ad = (InboxAdapter) parent.getAdapter();
				if (ad != null) {
					// Tapping the highlighted row again clears the highlight (-1); tapping another
					// row moves it there.
					if (ad.getSelectedPosition() == position) {
						ad.setSelectedPosition(-1);

					} else {
						ad.setSelectedPosition(position);
					}
					ad.notifyDataSetChanged();
				}

			}
		});

		query.id(R.id.inboxListView).getListView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				InboxAdapter ad = (InboxAdapter) parent.getAdapter();

				if (ad != null) {
					InboxItemModel model = (InboxItemModel) ad.getItem(position);
					if (model != null) {
						confirmDelete(model.getId());
						// This is set after the dialog is shown but before YES can be pressed,
						// since the button handler runs on a later click.
						selectedPosition = position;
					}

				}

				// Returning true consumes the long press, so no tap click follows it.
				return true;
			}
		});
	}

	/**
	 * rowIndex receives the model's database id, which is what deleteInboxItem takes.
	 */
	private void confirmDelete(final int rowIndex) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Delete Item");

		builder.setMessage("Do you want to delete this item?");
		builder.setPositiveButton("YES",
				new android.content.DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The list entry is removed by its stored position, while the database row
						// is deleted by id.
						items.remove(selectedPosition);
						SQLhelper.getInstance(getApplicationContext(),
								true).deleteInboxItem(rowIndex);

						InboxAdapter adapter = (InboxAdapter) query.id(R.id.inboxListView).getListView()
								.getAdapter();
						adapter.notifyDataSetChanged();
						selectedPosition = -1;
					}
				});

		builder.setNegativeButton("NO",
				new android.content.DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});

		builder.create().show();
	}
}
