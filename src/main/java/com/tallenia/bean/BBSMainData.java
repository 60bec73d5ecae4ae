/*
 * A forum theme, shown by BBSAdapter. CREATEDATE is parsed by Gson into a Date and must be
 * present.
 */
package com.tallenia.bean;

import java.util.Date;

public class BBSMainData {
	private String ID;
	private String NAME;
	private String REMARK;
	private Date CREATEDATE;

	public BBSMainData() {
	}

	public String getID() {
		return ID;
	}

	public String getNAME() {
		return NAME;
	}

	public String getREMARK() {
		return REMARK;
	}

	public Date getCREATEDATE() {
		return CREATEDATE;
	}
}
