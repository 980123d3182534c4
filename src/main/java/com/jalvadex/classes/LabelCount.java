package com.jalvadex.classes;

public class LabelCount {

	public String label;
	public int count;

	public LabelCount(String label, String incCount, String color, int count) {

		this.setLabel(label);
		this.setCount(count);
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setLabel(String label) {
		this.label = label;
	}

}
