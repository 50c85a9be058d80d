/*
 * Supplies rows to an ExpandableListView from a list of group titles and a map from each title to
 * its child strings. The children of group i are the map entry for titleList[i]. Each row is a
 * newly built ExpandableTextItemView whose text is set and then styled with a stored model if one
 * has been given. The setters only store state and never notify, so callers must call
 * notifyDataSetChanged. A null title list gives zero groups.
 */
package com.lannotix.phoenix.widgets

import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import androidx.appcompat.widget.AppCompatTextView
import com.lannotix.phoenix.R
import java.util.HashMap

class ExpandableTextListViewAdapter:
    BaseExpandableListAdapter() {

    private var titleList : List<String>? = null
    private var dataList : HashMap<String, List<String>>? = null

    private var parentModel : ExpandableListItem? = null
    private var childModel : ExpandableListItem? = null

    override fun getChild(listPosition: Int, expandedListPosition: Int): String? {
        // With titles ["A","B"] and map {"A": ["x","y"]}, getChild(0,1) gives "y" and
        // getChild(1,0) gives null, because the map has no entry for "B". If titleList is null,
        // the lookup key is 0, which matches no String key.
        return dataList?.get(titleList?.get(listPosition) ?: 0)?.get(expandedListPosition)
    }

    fun getChildView(expandableListItem : ExpandableListItem){
        childModel = expandableListItem
    }

    override fun getChildId(listPosition: Int, expandedListPosition: Int): Long {
        // Ids restart at zero in each group, so they repeat across groups, and hasStableIds
        // reports false.
        return expandedListPosition.toLong()
    }

    override fun getChildView(
        listPosition: Int, expandedListPosition: Int,
        isLastChild: Boolean, convertView: View?, parent: ViewGroup
    ): View {
        val expandedListText = getChild(listPosition, expandedListPosition)

        // convertView is ignored, so every call inflates a new row view.
        return ExpandableTextItemView(parent.context).apply {
            findViewById<AppCompatTextView>(R.id.expandable_listview_text).text = expandedListText
            // Applied only after a model has been stored through getChildView(ExpandableListItem).
            childModel?.let { setChildData(it) }
        }
    }

    override fun getChildrenCount(listPosition: Int): Int {
        // A group title with no map entry has zero children.
        return dataList?.get(titleList?.get(listPosition) ?: 0)?.size ?: 0
    }

    override fun getGroup(listPosition: Int): Any {
        // The 0 fallback is never reached by getGroupView, because getGroupCount is 0 when
        // titleList is null.
        return titleList?.get(listPosition) ?: 0
    }

    fun getParentView(expandableListItem : ExpandableListItem){
        parentModel = expandableListItem
    }

    override fun getGroupCount(): Int {
        return titleList?.size ?: 0
    }

    override fun getGroupId(listPosition: Int): Long {
        return listPosition.toLong()
    }

    override fun getGroupView(
        listPosition: Int, isExpanded: Boolean,
        convertView: View?, parent: ViewGroup
    ): View {
        val listTitle = getGroup(listPosition) as String
        return ExpandableTextItemView(parent.context).apply {
            findViewById<AppCompatTextView>(R.id.expandable_listview_text)?.text = listTitle
            parentModel?.let { setParentData(it) }
            // The base parent styling is always applied first, then the expanded or collapsed
            // variant for the group's current state.
            if(isExpanded){
                parentModel?.let { setParentDataExpanded(it) }
            }else{
                parentModel?.let { setParentDataCollapsed(it) }
            }
        }
    }

    fun setList(
        parentList: List<String>?,
        childList: HashMap<String, List<String>>?
    ) {
        // Stores the given references directly.
        this.dataList = childList
        titleList = parentList
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(listPosition: Int, expandedListPosition: Int): Boolean {
        return true
    }
}
