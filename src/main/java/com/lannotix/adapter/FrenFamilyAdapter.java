/*
 * Expandable list of members: each group row shows one member's full name, and each group has
 * exactly one child row with that member's details. Group and child rows inflate separate layouts,
 * keep their view references in holders stored as the row's tag, and reuse them when recycled;
 * AQuery is retargeted to each row before its text is set. The divider in a group row is hidden
 * while that group is expanded. getGroup and getChild return null and all ids are 0, so callers
 * reach members through getMember.
 */
package com.lannotix.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.lannotix.R;
import com.lannotix.holder.ViewHolder;
import com.lannotix.model.MemberInfoModel;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.LogHelper;
import com.androidquery.AQuery;

import java.util.List;

public class FrenFamilyAdapter extends BaseExpandableListAdapter
{
	/**
	 * Shared fields overwritten on each bind; each holds the holder of the row bound last.
	 */
	ViewHolder.FrenFamilyHolder groupHolder, childHolder;
	LayoutInflater inflater;
	Activity activity;
	AQuery aq;

	List<MemberInfoModel> members;

	public int selectedPosition = -1;

	public FrenFamilyAdapter(View viewForQueries, Activity activity, List<MemberInfoModel> members)
	{
		aq = new AQuery(viewForQueries);

		this.members = members;
		this.activity = activity;

		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition)
	{
		return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition)
	{
		return 0;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
	{
		View rowView = convertView;
		if (rowView == null)
		{
			childHolder = new ViewHolder.FrenFamilyHolder();
			rowView = inflater.inflate(2130903204, null);
			childHolder.ageText = rowView.findViewById(R.id.fren_and_family_age_text);
			childHolder.titleText = rowView.findViewById(R.id.fren_and_family_passport_text);
			childHolder.genderText = rowView.findViewById(R.id.fren_and_family_nationality_text);
			childHolder.emailText = rowView.findViewById(R.id.fren_and_family_destination_text);
			childHolder.phoneText = rowView.findViewById(R.id.fren_and_family_email_text);
			childHolder.relationText = rowView.findViewById(R.id.fren_and_family_mobile_text);
			childHolder.nameText = rowView.findViewById(R.id.fren_and_family_booking_number_text);
			rowView.setTag(childHolder);
		}
		else
		{
			childHolder = (ViewHolder.FrenFamilyHolder) convertView.getTag();
		}
		AQuery query = aq.recycle(rowView);
		// The child reads the member by groupPosition alone, since every group has exactly one
		// child.
		MemberInfoModel member = members.get(groupPosition);

		// Holder field names differ from what they show here: ageText gets the given name,
		// titleText the surname, genderText the date of birth, emailText the destination,
		// phoneText the ticket number code, relationText the secondary phone and nameText the
		// booking reference.
		query.id(childHolder.ageText).getTextView().setText(member.getGivenName());
		query.id(childHolder.titleText).getTextView().setText(member.getSurname());
		query.id(childHolder.genderText).getTextView().setText(member.getDobDisplay());
		query.id(childHolder.emailText).getTextView().setText(member.getDestination());
		// Concatenating with an empty string turns the ticket number code into text; a null
		// reference prints as "null".
		query.id(childHolder.phoneText).getTextView().setText(member.getTicketNumberCode() + "");
		query.id(childHolder.relationText).getTextView().setText(member.getSecondaryPhone());
		query.id(childHolder.nameText).getTextView().setText(ConstantHelper.formatText(member.getBookingRef()));

		return rowView;
	}

	@Override
	public int getChildrenCount(int groupPosition)
	{
		// Fixed at one child per group, matching the single detail row built in getChildView.
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition)
	{
		return null;
	}

	@Override
	public int getGroupCount()
	{
		LogHelper.log("Get Grouop Count " + members.size());
		return members.size();
	}

	@Override
	public long getGroupId(int groupPosition)
	{
		return 0;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
	{
		View rowView = convertView;

		if (rowView == null)
		{
			groupHolder = new ViewHolder.FrenFamilyHolder();
			rowView = inflater.inflate(2130903214, null);
			groupHolder.ageText = rowView.findViewById(R.id.fren_and_family_summary_name_text);
			groupHolder.divider = rowView.findViewById(R.id.fren_and_family_group_divider_layout);
			rowView.setTag(groupHolder);
		}
		else
		{
			groupHolder = (ViewHolder.FrenFamilyHolder) convertView.getTag();
		}

		LogHelper.log("Get Grouop At Position " + groupPosition);

		AQuery query = aq.recycle(rowView);

		MemberInfoModel member = members.get(groupPosition);

		query.id(groupHolder.ageText).getTextView().setText(member.getFullName());

		// Set on every bind because recycled rows keep the visibility left by their previous
		// group.
		if (isExpanded)
		{
			query.id(groupHolder.divider).gone();
		}
		else
		{
			query.id(groupHolder.divider).visible();
		}

		return rowView;
	}

	@Override
	public boolean hasStableIds()
	{
		// Ids are not stable, as every group and child id is 0.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition)
	{
		// Child rows cannot be selected, so tapping the detail row does not fire child-click
		// selection.
		return false;
	}

	public MemberInfoModel getMember(int position)
	{
		// An invalid position throws IndexOutOfBoundsException from the list.
		return members.get(position);
	}
}
