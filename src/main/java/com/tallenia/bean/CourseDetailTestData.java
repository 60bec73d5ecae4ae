/*
 * A question of a formal exam or a course test. TYPE_ID: 1 single choice, 2 multiple choice, 3
 * true/false. selectedAnswer and buffer (the letters picked so far) are kept on the client.
 */
package com.tallenia.bean;

public class CourseDetailTestData {
	private String ID;
	private int TYPE_ID;
	private String QUESTION;
	private String PAPER_ID;
	private OptionsData OPTIONS;
	private transient String selectedAnswer = "";
	private transient StringBuffer buffer = new StringBuffer();

	public CourseDetailTestData() {
	}

	public String getID() {
		return ID;
	}

	public int getTYPE_ID() {
		return TYPE_ID;
	}

	public String getQUESTION() {
		return QUESTION;
	}

	public String getPAPER_ID() {
		return PAPER_ID;
	}

	public OptionsData getOPTIONS() {
		return OPTIONS;
	}

	public String getSelectedAnswer() {
		return selectedAnswer;
	}

	public void setSelectedAnswer(String selectedAnswer) {
		this.selectedAnswer = selectedAnswer;
	}

	public StringBuffer getBuffer() {
		return buffer;
	}

	public void setBuffer(StringBuffer buffer) {
		this.buffer = buffer;
	}
}
