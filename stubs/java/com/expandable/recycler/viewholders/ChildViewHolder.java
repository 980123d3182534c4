package com.expandable.recycler.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Stand-in for the expandable RecyclerView library's child row holder.
 */
public class ChildViewHolder extends RecyclerView.ViewHolder {

    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
