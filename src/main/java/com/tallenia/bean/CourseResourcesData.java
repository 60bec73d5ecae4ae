/*
 * A study material (an element of CourseResourcesRetData.resourceList). url is the file to fetch;
 * type tells how the viewer takes it, with the codes of its dflag extra: 1 = document opened as
 * PDF, 2 = video downloaded to the cache.
 */
package com.tallenia.bean;

public class CourseResourcesData {
	private String id;
	private String name;
	private String url;
	private int type;

	public CourseResourcesData() {
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}

	public int getType() {
		return type;
	}
}
