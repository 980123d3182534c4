package com.expandable.recycler.model;

import java.util.List;

/**
 * Stand-in for the expandable RecyclerView library's group model: a titled group of child items.
 */
public class TitledGroup<T> {

    private String title;
    private List<T> items;

    public TitledGroup(String title, List<T> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public List<T> getItems() {
        return items;
    }

    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
