/*
 * Adapter for the expandable today-class list: the base ExpandableRecyclerAdapter receives the
 * parent list, and this class inflates one layout for parents and one for every child type, then
 * hands each item to its holder's bind method. Parents must be TodayClassParent and children must
 * be TodayClassChildBase, because both are cast without checks.
 */
package com.welmerix.m.mobil_az.expandablerecylerview.todayclass.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welmerix.m.mobil_az.R;
import com.welmerix.m.mobil_az.expandablerecylerview.adapter.ExpandableRecyclerAdapter;
import com.welmerix.m.mobil_az.expandablerecylerview.model.ParentListItem;
import com.welmerix.m.mobil_az.expandablerecylerview.todayclass.TodayClassChildBase;
import com.welmerix.m.mobil_az.expandablerecylerview.todayclass.TodayClassParent;
import com.welmerix.m.mobil_az.expandablerecylerview.todayclass.holder.TodayClassChildBaseViewHolder;
import com.welmerix.m.mobil_az.expandablerecylerview.todayclass.holder.TodayClassParentViewHolder;

import java.util.List;

public class TodayClassParentAdapter extends ExpandableRecyclerAdapter<TodayClassParentViewHolder, TodayClassChildBaseViewHolder> {

    private LayoutInflater mInflator;
    private Context context;

    public TodayClassParentAdapter(Context context, List<? extends ParentListItem> parentItemList) {
        super(parentItemList);
        this.context = context;
        // The inflater is built once from the context and reused for every view holder.
        mInflator = LayoutInflater.from(this.context);
    }

    @Override
    public TodayClassParentViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself; the
        // parent is still passed so that layout params come from it.
        View pViewHolderView = mInflator.inflate(R.layout.today_class_parent_view, parentViewGroup, false);
        return new TodayClassParentViewHolder(pViewHolderView);
    }

    @Override
    public TodayClassChildBaseViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
        View cViewHolderView = mInflator.inflate(R.layout.today_class_child_base_view, childViewGroup, false);
        // Child holders also receive the context, unlike parent holders.
        return new TodayClassChildBaseViewHolder(cViewHolderView, context);
    }

    @Override
    public void onBindParentViewHolder(TodayClassParentViewHolder viewHolder, int position, ParentListItem pListItem) {
        Log.d("R. TClassParentAdapter", "onBindParentViewHolder " + position);
        // A parent of any other ParentListItem type would throw ClassCastException here.
        TodayClassParent tp = (TodayClassParent) pListItem;
        Log.d("R. TClassParentAdapter", "onBindParentViewHolder " + tp.getmImageCode());
        viewHolder.bind(tp);
    }

    @Override
    public void onBindChildViewHolder(TodayClassChildBaseViewHolder childHolder, int position, Object cListObject) {
        childHolder.bind((TodayClassChildBase) cListObject);
    }
}
