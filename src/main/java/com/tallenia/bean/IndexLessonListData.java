/*
 * A lesson of the home list, shown by IndexAdapter (its id key is lessonId).
 */
package com.tallenia.bean;

public class IndexLessonListData {
	private String lessonId;
	private String lessonName;
	private String lessonImg;
	private String lessonHour;
	private String browseamount;

	public IndexLessonListData() {
	}

	public String getLessonId() {
		return lessonId;
	}

	public String getLessonName() {
		return lessonName;
	}

	public String getLessonImg() {
		return lessonImg;
	}

	public String getLessonHour() {
		return lessonHour;
	}

	public String getBrowseamount() {
		return browseamount;
	}
}
