/*
 * Builds a loading ProgressDialog and returns it unshown.
 */
package com.tallenia.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载提示框，由调用者显示和关闭
 */
public class ProgressDialogUtils {

	public static ProgressDialog getProgressDialog(Context context, String message) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage(message);
		// Back presses cannot close it, so callers must dismiss it on every path.
		dialog.setCancelable(false);
		return dialog;
	}
}
