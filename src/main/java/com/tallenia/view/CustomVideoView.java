/*
 * Adds no behavior to VideoView; its three constructors pass straight to the superclass, so
 * creation in code or XML with attributes or a style works alike.
 */
package com.tallenia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 播放课程视频的VideoView，可写在布局中
 */
public class CustomVideoView extends VideoView {

	public CustomVideoView(Context context) {
		super(context);
	}

	public CustomVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomVideoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
