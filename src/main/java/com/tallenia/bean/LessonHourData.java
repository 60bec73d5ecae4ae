/*
 * A chapter of a lesson, shown by ChapterAdapter. ENTER_URL holds the video, live or H5 address
 * ("" when there is none); le_id is the lesson's id.
 */
package com.tallenia.bean;

public class LessonHourData {
	private String id;
	private String le_id;
	private String le_name;
	private String ENTER_URL;

	public LessonHourData() {
	}

	public String getId() {
		return id;
	}

	public String getLe_id() {
		return le_id;
	}

	public String getLe_name() {
		return le_name;
	}

	public String getENTER_URL() {
		return ENTER_URL;
	}
}
