/*
 * An item of the download cache (a row of VideoDaoImpl's table; not JSON): its name, where the
 * downloaded file lies, its type and id.
 */
package com.tallenia.bean;

public class VideoData {
	private String videoName;
	private String videoUrl;
	private String videoType;
	private String videoId;

	public String getVideoName() {
		return videoName;
	}

	public void setVideoName(String videoName) {
		this.videoName = videoName;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public String getVideoType() {
		return videoType;
	}

	public void setVideoType(String videoType) {
		this.videoType = videoType;
	}

	public String getVideoId() {
		return videoId;
	}

	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}
}
