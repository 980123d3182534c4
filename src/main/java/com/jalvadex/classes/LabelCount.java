package com.jalvadex.classes;

public class LabelCount {

	public String label;
	public int iconResId;

	/**
	 * Only the label and the icon resource are stored.
	 */
	public LabelCount(String label, String incCount, String color, int iconResId) {

		this.setLabel(label);
		this.setIconResId(iconResId);
	}

	public void setIconResId(int iconResId) {
		this.iconResId = iconResId;
	}

	public void setLabel(String label) {
		this.label = label;
	}

}
