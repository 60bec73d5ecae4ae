/*
 * A lesson of the user, shown by SelfCourseAdapter; also the element of the pushed (type 1) and
 * live (type 2) lesson lists. createdate is "yyyy-MM-dd HH:mm:ss".
 */
package com.tallenia.bean;

public class SelfCourseData {
	private String id;
	private String lessonName;
	private String lessonImg;
	private String lessonHour;
	private String browseamount;
	private String createdate;

	public SelfCourseData() {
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

	public String getLessonHour() {
		return lessonHour;
	}

	public String getBrowseamount() {
		return browseamount;
	}

	public String getCreatedate() {
		return createdate;
	}
}
