/*
 * Shows a container's duty-free items as fixed-size grid cells, each with price, name, thumbnail,
 * quantity and two buttons, one lowering the quantity by one and the other raising it from 0 to 1.
 * The adapter keeps its own list holding the container's item objects. Each button handler changes
 * an item's quantity, updates the member's duty-free selections and the fragment's running count,
 * then reloads the list from the container and redraws. Every bind also sums all quantities and
 * pushes the total to the fragment, and tapping a cell opens a centred full-screen popup for that
 * item.
 */
package com.lannotix.adapter;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.lannotix.fragment.DutyFreeFragment;
import com.lannotix.holder.ConstantHolder;
import com.lannotix.holder.ViewHolder;
import com.lannotix.layout.CustomPriceTextView;
import com.lannotix.layout.FontableTextView;
import com.lannotix.model.BookingInfoModel;
import com.lannotix.model.MemberInfoModel;
import com.lannotix.model.SSRContainer;
import com.lannotix.model.SSRItemModel;
import com.lannotix.util.ConstantHelper;
import com.androidquery.AQuery;
import com.lannotix.mobile.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class DutyFreeGridAdapter extends BaseAdapter
{

	/**
	 * Set once in the constructor from the screen width and applied to every new cell, so cells do
	 * not resize on rotation unless the adapter is rebuilt.
	 */
	int itemWidth = 0;
	int itemHeight = 0;
	AQuery aq;
	/**
	 * Holds the container's own item objects rather than new ones, so setQuantity on an entry here
	 * changes the container's item too.
	 */
	List<SSRItemModel> items;
	BookingInfoModel bookingInfo;
	MemberInfoModel member;
	DisplayImageOptions displayOptions;
	LayoutInflater inflater;
	SSRContainer container;
	DutyFreeFragment fragment;
	Context context;
	/**
	 * A single field shared by all getView calls; it ends up holding the holder of the row bound
	 * last, and click handlers do not read it.
	 */
	ViewHolder.DutyFreeHolder holder;

	public DutyFreeGridAdapter(Context context, DutyFreeFragment fragment, View viewForQueries, SSRContainer container, BookingInfoModel bookingInfo, MemberInfoModel member)
	{
		this.context = context;
		this.fragment = fragment;
		this.container = container;
		aq = new AQuery(viewForQueries);
		items = new ArrayList<SSRItemModel>();
		// ArrayList.addAll copies references, not items.
		items.addAll(container.getItems());
		this.bookingInfo = bookingInfo;
		this.member = member;
		// The same placeholder resource is used for loading, empty URI and failure; these options
		// are used only by the popup's ImageLoader call, while grid cells load through Picasso.
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(2130837785)
				.showImageForEmptyUri(2130837785).showImageOnFail(2130837785).cacheInMemory(true).build();

		WindowManager wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
		Display windowDisplay = wm.getDefaultDisplay();
		Point dimensions = new Point();
		windowDisplay.getSize(dimensions);

		// two columns, each cell 1.5 times as tall as wide
		itemWidth = dimensions.x / 2;
		// For example, a 1080-pixel-wide screen gives itemWidth 540 and itemHeight 810; the cast
		// truncates any fraction.
		itemHeight = (int) (itemWidth * 1.5f);

		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public Object getItem(int position)
	{
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	public void refreshItems()
	{
		if (items == null)
		{
			items = new ArrayList<SSRItemModel>();
		}
		// Clearing and re-adding from the container lets the grid pick up items the container
		// gained or lost, and notifyDataSetChanged triggers getView for the visible cells.
		items.clear();
		items.addAll(container.getItems());
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		View row = convertView;
		// A row is inflated only when no recycled view is offered; recycled rows keep their
		// fixed-size layout params and their holder in the tag.
		if (convertView == null)
		{
			holder = new ViewHolder.DutyFreeHolder();
			row = inflater.inflate(2130903125, null);
			row.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemHeight));
			holder.priceView = row.findViewById(R.id.price);
			holder.descriptionText = row.findViewById(R.id.title);
			holder.icon = row.findViewById(R.id.icon);
			holder.container = row.findViewById(R.id.container);
			holder.selectButton = row.findViewById(R.id.select);
			holder.removeButton = row.findViewById(R.id.de_select);
			holder.titleText = row.findViewById(R.id.count);
			row.setTag(holder);
		}
		else
		{
			holder = (ViewHolder.DutyFreeHolder) convertView.getTag();
		}
		// Retargets the shared AQuery at this row so id lookups resolve inside it.
		AQuery query = aq.recycle(row);
		// An out-of-range position returns the row without binding, so it may still show an
		// earlier item's data.
		if (items != null && position < items.size())
		{
			// Recomputed on every bind across all items, not just this one; quantities 1, 0 and 1
			// give the fragment a count of 2.
			int count = 0;
			for (SSRItemModel item : items)
			{
				count += item.getQuantity();
			}
			fragment.setCount(count);
			
			SSRItemModel model = items.get(position);

			holder.priceView.setCurrency(bookingInfo.getDisplayCurrencyCode());
			String pricePresent = ConstantHelper.formatPrice(model.getAmountTotal(), bookingInfo.getDisplayCurrencyCode());
			holder.priceView.setText(pricePresent);

			holder.descriptionText.setText(model.getSsrName());

			// getImage must not be null here; only an empty string takes the clearing branch.
			if (!model.getImage().isEmpty())
			{
				String imageUrl = ConstantHolder.THUMBNAIL_BASE_URL + model.getImage();
				if (context != null)
					Picasso.with(context).load(imageUrl).placeholder(2130837785).into(query.id(holder.icon).getImageView());
			}
			else
			{
				// Cancelling stops a load still pending for the item this recycled cell showed
				// before from landing on the new item, and clearing the drawable removes the old
				// picture.
				if (context != null)
					Picasso.with(context).cancelRequest(holder.icon);
				holder.icon.setImageDrawable(null);
			}
			
			// Listeners are set again on every bind because cells are recycled and each listener
			// captures the position it was bound for.
			holder.container.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					showItemPopup(v, position);
				}
			});

			holder.titleText.setText(model.getQuantity() + "");
			// Quantity above 0 enables selectButton (which lowers it) and disables removeButton
			// (which raises it); at 0 the opposite.
			if (model.getQuantity() > 0)
			{
				holder.selectButton.setEnabled(true);
				holder.removeButton.setEnabled(false);
			}
			else
			{
				holder.selectButton.setEnabled(false);
				holder.removeButton.setEnabled(true);
			}

			holder.selectButton.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					// The item is read again at click time, since refreshItems may have replaced
					// list contents after this bind.
					if (items != null && position < items.size())
					{
						SSRItemModel model = items.get(position);
						int countNew = model.getQuantity();
						
						
						// Negative quantities are treated as 0 and do nothing; a quantity of 1
						// becomes 0, the member drops that SSR code and the fragment count goes
						// down by one.
						countNew = countNew < 0 ? 0 : countNew;
						if (countNew > 0)
						{
							countNew--;
							model.setQuantity(countNew);
							member.removeDutyFree(container.getInfantCount(), model.getSsrCode(), container.isBaggageIncluded());
							fragment.addCount(-1);
							refreshItems();
						}
					}
				}
			});

			holder.removeButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					if (items != null && position < items.size())
					{
						SSRItemModel model = items.get(position);
						int countNew = model.getQuantity();
						
						
						// Any quantity of 1 or more is clamped to 1, so the increment runs only
						// from 0; 0 becomes 1 and the fragment count goes up by one.
						countNew = countNew > 1 ? 1 : countNew;
						if (countNew < 1)
						{
							countNew++;
							model.setQuantity(countNew);
							// The model passed here already carries its new quantity.
							member.addDutyFree(model, container.getInfantCount(), container.isBaggageIncluded());
							fragment.addCount(+1);
							refreshItems();
						}
					}
				}
			});
		}
		return row;
	}
	
	public void showItemPopup(View anchor, int position)
	{
		// A new popup view is inflated on every tap; nothing is reused between popups.
		View popupView = inflater.inflate(2130903181, null);

		PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		if (items != null && position < items.size())
		{
			ImageView iconPopup = popupView.findViewById(R.id.icon);
			FontableTextView descriptionTextPopup = popupView.findViewById(R.id.title);
			CustomPriceTextView priceViewPopup = popupView.findViewById(R.id.price);
			FontableTextView descriptionTextDetailPopup = popupView.findViewById(R.id.des_text);

			SSRItemModel model = items.get(position);
			
			// The check uses the thumbnail field, but the image loaded is the large image under
			// the full-size base URL.
			if (!model.getImage().equals(""))
			{
				String url = ConstantHolder.IMAGE_BASE_URL + model.getLargeImage();
				ImageLoader.getInstance().displayImage(url, iconPopup, displayOptions);
			}

			descriptionTextPopup.setText(model.getSsrName());
			priceViewPopup.setCurrency(bookingInfo.getDisplayCurrencyCode());
			String pricePresent = ConstantHelper.formatPrice(model.getAmountTotal(), bookingInfo.getDisplayCurrencyCode());
			priceViewPopup.setText(pricePresent);
			descriptionTextDetailPopup.setText(model.getSsrName() + "");
		}

		// Outside touch, focus and a background drawable together let the popup close on a tap
		// outside it or the back key.
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupView.setPadding(50, 50, 50, 50);
		popupWindow.setBackgroundDrawable(new ColorDrawable());

		int[] location = new int[2];
		anchor.getLocationOnScreen(location);

		// Placed at the centre of the anchor's window with zero offsets, whatever the anchor's own
		// position.
		popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
	}
}
