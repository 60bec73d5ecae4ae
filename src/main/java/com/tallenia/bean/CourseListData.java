/*
 * An open lesson, shown by CourseAdapter. createdate is "yyyy-MM-dd HH:mm:ss".
 */
package com.tallenia.bean;

/**
 * Gson fills these private fields from JSON keys of the same spelling, since there are no setters;
 * a renamed field stays null. Hours and view counts arrive as text, not numbers.
 */
public class CourseListData {
	private String id;
	private String lessonName;
	private String lessonImg;
	private String createdate;
	private String lessonHour;
	private String browseamount;

	public CourseListData() {
	}

	public String getId() {
		return id;
	}

	public String getLessonName() {
		return lessonName;
	}

	public String getLessonImg() {
		return lessonImg;
	}

	public String getCreatedate() {
		return createdate;
	}

	public String getLessonHour() {
		return lessonHour;
	}

	public String getBrowseamount() {
		return browseamount;
	}
}
