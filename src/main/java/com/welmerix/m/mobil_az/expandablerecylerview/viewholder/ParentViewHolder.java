/*
 * Stores whether a parent row is open and turns a click into an expand or collapse. onClick flips
 * mExpanded, calls onExpansionToggled and reports the adapter position to the listener, which is
 * the adapter. The adapter then changes its rows, and the next bind sets the state again through
 * setExpanded.
 */
package com.welmerix.m.mobil_az.expandablerecylerview.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base type for parent rows. It keeps the row's expanded state and toggles it on a click; the
 * adapter hears each toggle through ParentListItemExpandCollapseListener.
 */
public class ParentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Null until the adapter sets it; without it a click still toggles the state, but no rows
     * change.
     */
    private ParentListItemExpandCollapseListener mParentListItemExpandCollapseListener;
    /**
     * The adapter overwrites this on every bind from its own record.
     */
    private boolean mExpanded;

    /**
     * Told by the holder when its row is expanded or collapsed by a click. The position is the
     * row's adapter position, which counts child rows too.
     */
    public interface ParentListItemExpandCollapseListener {
        void onParentListItemExpanded(int position);

        void onParentListItemCollapsed(int position);
    }

    public ParentViewHolder(View itemView) {
        super(itemView);
        mExpanded = false;
    }

    /**
     * Makes a click on the whole row toggle it, unless shouldItemViewClickToggleExpansion returns
     * false. The adapter calls this once, right after the holder is created.
     */
    public void setMainItemClickToExpand() {
        if (shouldItemViewClickToggleExpansion()) {
            // The holder itself is the click listener, so onClick runs for a tap anywhere on the
            // row.
            itemView.setOnClickListener(this);
        }
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    /**
     * Sets the state only; no listener is told and no animation runs. The adapter calls this on
     * every bind, and subclasses override it to draw the state.
     */
    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    /**
     * Called after a click has toggled the row, not on bind. expanded is the state before the
     * toggle: true when the row is being collapsed, false when it is being expanded.
     */
    public void onExpansionToggled(boolean expanded) {
    }

    public void setParentListItemExpandCollapseListener(ParentListItemExpandCollapseListener listener) {
        mParentListItemExpandCollapseListener = listener;
    }

    /**
     * True by default, so the whole row is the click target. A subclass that returns false picks
     * its own target and passes this holder to that view's setOnClickListener.
     */
    public boolean shouldItemViewClickToggleExpansion() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // A row whose position is not known yet (adapter changes still pending) is left as it
        // is.
        if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }

        // The choice rests on this holder's state, which the last bind copied from the adapter.
        if (mExpanded) {
            collapseView();
        } else {
            expandView();
        }
    }

    /**
     * Marks the row expanded, then runs onExpansionToggled with the old state and tells the
     * listener.
     */
    private void expandView() {
        // The state is set before the listener runs; the adapter also checks its own record and
        // ignores a repeated expand.
        setExpanded(true);
        onExpansionToggled(false);

        if (mParentListItemExpandCollapseListener != null) {
            // The position is read again here and points at the parent row, before its children
            // are inserted.
            mParentListItemExpandCollapseListener.onParentListItemExpanded(getBindingAdapterPosition());
        }
    }

    /**
     * Marks the row collapsed, then runs onExpansionToggled with the old state and tells the
     * listener.
     */
    private void collapseView() {
        setExpanded(false);
        onExpansionToggled(true);

        if (mParentListItemExpandCollapseListener != null) {
            // The adapter removes the children that follow this position.
            mParentListItemExpandCollapseListener.onParentListItemCollapsed(getBindingAdapterPosition());
        }
    }
}
