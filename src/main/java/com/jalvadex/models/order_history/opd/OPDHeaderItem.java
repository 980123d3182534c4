/*
 * Groups a list of OPDItemDetails rows under a title by passing both to the expandable recycler's
 * TitledGroup, and adds an icon resource id and an appointment id.
 */
package com.jalvadex.models.order_history.opd;

import com.expandable.recycler.model.TitledGroup;

import java.util.List;

public class OPDHeaderItem extends TitledGroup<OPDItemDetails> {
    private int iconResId;

    /**
     * Stays null after construction until setAppointment_id is called, because the constructor
     * does not copy the title here as TestHeaderItem does.
     */
    public String appointment_id;

    public OPDHeaderItem(String title, List<OPDItemDetails> children, int iconResId) {
        super(title,children);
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
