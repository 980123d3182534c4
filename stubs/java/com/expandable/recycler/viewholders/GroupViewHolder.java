package com.expandable.recycler.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Stand-in for the expandable RecyclerView library's group row holder. The adapter calls
 * expand()/collapse() when a tap toggles the group; subclasses override them to animate.
 */
public class GroupViewHolder extends RecyclerView.ViewHolder {

    public GroupViewHolder(View itemView) {
        super(itemView);
    }

    public void expand() {
    }

    public void collapse() {
    }
}
