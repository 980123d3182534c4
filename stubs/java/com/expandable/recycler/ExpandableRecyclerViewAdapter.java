/*
 * Shows the groups as one flat list of rows, where each group row is followed by its children only
 * while that group is expanded. locate() walks the groups to turn a row position back into a group
 * index and child index. For example, with A expanded with 2 children and B collapsed, positions 0
 * to 3 are A, A's child 0, A's child 1 and B.
 */
package com.expandable.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.expandable.recycler.model.TitledGroup;
import com.expandable.recycler.viewholders.ChildViewHolder;
import com.expandable.recycler.viewholders.GroupViewHolder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the expandable RecyclerView library's adapter: shows each group as a row followed,
 * while the group is expanded, by one row per child. Groups start collapsed; a tap on a group row
 * expands or collapses it. The list is kept by reference, so groups appended to it show up after
 * notifyDataSetChanged().
 */
public abstract class ExpandableRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_GROUP = 1;
    private static final int TYPE_CHILD = 2;

    private final List<? extends TitledGroup> groups;
    // Expanded groups by identity (TitledGroup has no equals), so appends keep the state.
    private final Set<TitledGroup> expanded = new HashSet<TitledGroup>();

    public ExpandableRecyclerViewAdapter(List<? extends TitledGroup> groups) {
        this.groups = groups;
    }

    public abstract GroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract ChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindChildViewHolder(ChildViewHolder holder, int flatPosition, TitledGroup group, int childIndex);

    public abstract void onBindGroupViewHolder(GroupViewHolder holder, int flatPosition, TitledGroup group);

    @Override
    public int getItemCount() {
        int count = 0;
        for (TitledGroup group : groups) {
            count += 1 + visibleChildren(group);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_GROUP) {
            final GroupViewHolder holder = onCreateGroupViewHolder(parent, viewType);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toggle(holder);
                }
            });
            return holder;
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        TitledGroup group = groups.get(at[0]);
        if (at[1] < 0) {
            onBindGroupViewHolder((GroupViewHolder) holder, position, group);
        } else {
            onBindChildViewHolder((ChildViewHolder) holder, position, group, at[1]);
        }
    }

    private void toggle(GroupViewHolder holder) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        TitledGroup group = groups.get(locate(position)[0]);
        int count = group.getItemCount();
        if (expanded.remove(group)) {
            notifyItemRangeRemoved(position + 1, count);
            holder.collapse();
        } else {
            expanded.add(group);
            notifyItemRangeInserted(position + 1, count);
            holder.expand();
        }
    }

    private int visibleChildren(TitledGroup group) {
        return expanded.contains(group) ? group.getItemCount() : 0;
    }

    // {group index, child index}; child index -1 for the group row itself.
    private int[] locate(int flatPosition) {
        int position = flatPosition;
        for (int i = 0; i < groups.size(); i++) {
            if (position == 0) {
                return new int[]{i, -1};
            }
            position--;
            int children = visibleChildren(groups.get(i));
            if (position < children) {
                return new int[]{i, position};
            }
            position -= children;
        }
        throw new IndexOutOfBoundsException("flat position " + flatPosition);
    }
}
