/*
 * Wraps a child row view as a plain RecyclerView.ViewHolder, passing itemView to the superclass
 * and adding nothing.
 */
package com.welmerix.m.mobil_az.expandablerecylerview.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ChildViewHolder extends RecyclerView.ViewHolder {

    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
