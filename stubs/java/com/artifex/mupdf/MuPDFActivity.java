/*
 * Stand-in for the PDF viewer's activity (com.artifex.mupdf), which this build cannot have: it does not
 * render. It takes the document from the intent's data (a file path) and shows the file's name, or that
 * the file is missing.
 */
package com.artifex.mupdf;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.io.File;

public class MuPDFActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView name = new TextView(this);
		File file = new File(getIntent().getData().getPath());
		name.setText(file.isFile() ? file.getName() : "文件不存在：" + file.getName());
		setContentView(name);
	}
}
