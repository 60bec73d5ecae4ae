/*
 * A study material (an element of CourseResourcesRetData.resourceList): its name and the URL of
 * its document.
 */
package com.tallenia.bean;

public class CourseResourcesData {
	private String name;
	private String url;

	public CourseResourcesData() {
	}

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}
}
