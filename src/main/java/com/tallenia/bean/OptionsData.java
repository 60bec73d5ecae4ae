/*
 * The OPTIONS object of a test question: the text of options A to G. An absent option is null, and
 * options fill from A without gaps.
 */
package com.tallenia.bean;

public class OptionsData {
	private String A;
	private String B;
	private String C;
	private String D;
	private String E;
	private String F;
	private String G;

	public OptionsData() {
	}

	public String getA() {
		return A;
	}

	public String getB() {
		return B;
	}

	public String getC() {
		return C;
	}

	public String getD() {
		return D;
	}

	public String getE() {
		return E;
	}

	public String getF() {
		return F;
	}

	public String getG() {
		return G;
	}
}
