/*
 * Groups TestItemDetails rows under a title by passing both to the expandable recycler's
 * TitledGroup, and adds an icon resource id and an appointment id.
 */
package com.jalvadex.models.order_history.test;

import com.expandable.recycler.model.TitledGroup;

import java.util.List;

public class TestHeaderItem extends TitledGroup<TestItemDetails> {
    public String appointment_id;
    private int iconResId;

    public TestHeaderItem(String title, List<TestItemDetails> children, int iconResId) {
        super(title,children);
        // The title doubles as the appointment id, so both start out equal; the setter later
        // changes only this field, not the title.
        this.appointment_id=title;
        this.iconResId = iconResId;
    }

    public String getAppointment_id() {
        return appointment_id;
    }


    public int getIconResId() {
        return iconResId;
    }

    public void setAppointment_id(String appointment_id) {
        this.appointment_id = appointment_id;
    }
}
