/*
 * The same web screen, reading its address from the url extra, titled 课程.
 */
package com.tallenia.activity;

/**
 * H5课程章节：网址来自参数url
 */
public class PlayH5VideoActivity extends OnLineLiveActivity {

	public PlayH5VideoActivity() {
		super("url", "课程");
	}
}
