/*
 * Answer of lesson.doFindStudyResources: the study materials of a knowledge category.
 */
package com.tallenia.bean;

import java.util.ArrayList;

public class CourseResourcesRetData {
	private ArrayList<CourseResourcesData> resourceList;

	public CourseResourcesRetData() {
	}

	public ArrayList<CourseResourcesData> getResourceList() {
		return resourceList;
	}
}
