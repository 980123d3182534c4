/*
 * Callback reporting which lab test was chosen and its position in the list.
 */
package com.jalvadex.interfaces;

import com.jalvadex.models.LabTests.Lab_test;

public interface LabTestSelectListener {
    void onLabTestSelected(Lab_test labTest, int position);
}
