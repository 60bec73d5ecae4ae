/*
 * A forum category, shown by BBSCategoryPopWindow.
 */
package com.tallenia.bean;

public class BBSTypeData {
	private String ID;
	private String NAME;

	public BBSTypeData() {
	}

	public String getID() {
		return ID;
	}

	public String getNAME() {
		return NAME;
	}
}
