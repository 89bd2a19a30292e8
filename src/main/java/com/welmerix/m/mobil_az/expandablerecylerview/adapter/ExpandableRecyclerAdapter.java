/*
 * Turns a list of parents with children into one RecyclerView list and keeps that list in step as
 * rows open and close. Parent holders report clicks through ParentListItemExpandCollapseListener,
 * which this adapter implements. It then edits mItemList, sends the matching notifyItemRange call
 * and tells the optional ExpandCollapseListener. The expanded state lives in each ParentWrapper,
 * and every bind copies it into the reused holder. A parent's child list must keep its size while
 * the parent is expanded, because collapsing removes as many rows as that list holds at that time.
 */
package com.welmerix.m.mobil_az.expandablerecylerview.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welmerix.m.mobil_az.expandablerecylerview.model.ParentListItem;
import com.welmerix.m.mobil_az.expandablerecylerview.viewholder.ChildViewHolder;
import com.welmerix.m.mobil_az.expandablerecylerview.viewholder.ParentViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows parent rows and, under each expanded parent, its child rows. The rows live in one flat
 * list; expanding a parent inserts its children right after it and collapsing removes them.
 * Subclasses create and bind the two holder types.
 */
public abstract class ExpandableRecyclerAdapter<PVH extends ParentViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ParentViewHolder.ParentListItemExpandCollapseListener {

    /**
     * getItemViewType returns these values, and onCreateViewHolder uses them to choose which
     * holder to build.
     */
    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;

    /**
     * Parent rows are stored as ParentWrapper, child rows as the child objects themselves.
     */
    private List<Object> mItemList;
    /**
     * May stay null; both callbacks check for it before use.
     */
    private ExpandCollapseListener mExpandCollapseListener;

    /**
     * Told when a parent row is expanded or collapsed by a click. The position is the parent's
     * index in the list given to the constructor, so child rows are not counted.
     */
    public interface ExpandCollapseListener {
        void onListItemExpanded(int position);

        void onListItemCollapsed(int position);
    }

    /**
     * Parents whose isInitiallyExpanded() is true start expanded, with their children already in
     * the list. The parent list is read once here; later changes to it are not seen.
     */
    public ExpandableRecyclerAdapter(List<? extends ParentListItem> parentItemList) {
        super();
        mItemList = new ArrayList<>();

        for (ParentListItem parentListItem : parentItemList) {
            ParentWrapper parentWrapper = new ParentWrapper(parentListItem);
            mItemList.add(parentWrapper);

            if (parentListItem.isInitiallyExpanded()) {
                parentWrapper.setExpanded(true);
                // Children follow their parent at once. Example: parents A (expanded, 2 children)
                // and B give the rows A, a1, a2, B.
                mItemList.addAll(parentListItem.getChildItemList());
            }
        }
    }

    public abstract PVH onCreateParentViewHolder(ViewGroup parentViewGroup);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup);

    /**
     * position is the adapter position, which counts child rows too.
     */
    public abstract void onBindParentViewHolder(PVH parentViewHolder, int position, ParentListItem parentListItem);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int position, Object childListItem);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_PARENT) {
            PVH pvh = onCreateParentViewHolder(viewGroup);
            // The adapter listens to every parent holder, so a click can change mItemList.
            pvh.setParentListItemExpandCollapseListener(this);
            // Done once per created holder, so reused holders keep their click handler.
            pvh.setMainItemClickToExpand();
            return pvh;
        } else {
            return onCreateChildViewHolder(viewGroup);
        }
    }

    /**
     * A parent holder gets its row's expanded state before the subclass binds it, because
     * holders are reused for other parents.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object listItem = mItemList.get(position);

        if (listItem instanceof ParentWrapper) {
            // The cast holds because getItemViewType gave this position TYPE_PARENT, and
            // onCreateViewHolder built a PVH for that type.
            PVH parentViewHolder = (PVH) holder;
            ParentWrapper parentWrapper = (ParentWrapper) listItem;

            parentViewHolder.setExpanded(parentWrapper.isExpanded());
            onBindParentViewHolder(parentViewHolder, position, parentWrapper.getParentListItem());
        } else {
            onBindChildViewHolder((CVH) holder, position, listItem);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the parents plus the children of expanded parents.
        return mItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (mItemList.get(position) instanceof ParentWrapper) {
            return TYPE_PARENT;
        } else {
            return TYPE_CHILD;
        }
    }

    public void setExpandCollapseListener(ExpandCollapseListener expandCollapseListener) {
        mExpandCollapseListener = expandCollapseListener;
    }

    /**
     * Inserts the clicked parent's children right after it and tells the listener the parent's
     * index. Nothing happens if the parent is already expanded.
     */
    @Override
    public void onParentListItemExpanded(int position) {
        ParentWrapper parentWrapper = (ParentWrapper) mItemList.get(position);
        if (parentWrapper.isExpanded()) {
            return;
        }
        parentWrapper.setExpanded(true);

        List<?> childItemList = parentWrapper.getParentListItem().getChildItemList();
        // Example: rows A, B, C with B at 1 holding 3 children; the children go to 2 to 4, C moves
        // to 5, and notifyItemRangeInserted(2, 3) tells the view.
        mItemList.addAll(position + 1, childItemList);
        notifyItemRangeInserted(position + 1, childItemList.size());

        if (mExpandCollapseListener != null) {
            // In that example getParentIndex(1) gives 1, B's index in the constructor's list.
            mExpandCollapseListener.onListItemExpanded(getParentIndex(position));
        }
    }

    /**
     * Removes the clicked parent's children and tells the listener the parent's index. Nothing
     * happens if the parent is already collapsed.
     */
    @Override
    public void onParentListItemCollapsed(int position) {
        ParentWrapper parentWrapper = (ParentWrapper) mItemList.get(position);
        if (!parentWrapper.isExpanded()) {
            return;
        }
        parentWrapper.setExpanded(false);

        int childCount = parentWrapper.getParentListItem().getChildItemList().size();
        // Removes the rows inserted at expand time; for B at 1 with 3 children, rows 2 to 4 go and
        // C returns to 2.
        mItemList.subList(position + 1, position + 1 + childCount).clear();
        notifyItemRangeRemoved(position + 1, childCount);

        if (mExpandCollapseListener != null) {
            mExpandCollapseListener.onListItemCollapsed(getParentIndex(position));
        }
    }

    /**
     * Counts the parent rows above the given adapter position.
     */
    private int getParentIndex(int position) {
        // Starts at -1 so the first parent counted gives 0, and the parent at position itself is
        // counted. Example: rows A, a1, a2, B with position 3 count A and B and return 1.
        int parentIndex = -1;
        for (int i = 0; i <= position; i++) {
            if (mItemList.get(i) instanceof ParentWrapper) {
                parentIndex++;
            }
        }
        return parentIndex;
    }

    /**
     * A parent row in the flat list, with its expanded state.
     */
    private static class ParentWrapper {
        private final ParentListItem mParentListItem;
        /**
         * False by default; the constructor sets it for parents that start expanded, and the two
         * callbacks flip it.
         */
        private boolean mExpanded;

        ParentWrapper(ParentListItem parentListItem) {
            mParentListItem = parentListItem;
        }

        ParentListItem getParentListItem() {
            return mParentListItem;
        }

        boolean isExpanded() {
            return mExpanded;
        }

        void setExpanded(boolean expanded) {
            mExpanded = expanded;
        }
    }
}
