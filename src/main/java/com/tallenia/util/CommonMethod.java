/*
 * Stateless static helpers shared by the screens; the answer helpers treat the letters 'A', 'B', …
 * as option indexes 0, 1, ….
 */
package com.tallenia.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.CompoundButton;

import org.json.JSONObject;
import org.kymjs.kjframe.ui.ViewInject;

/**
 * 公共方法
 */
public class CommonMethod {

	/** 当前可用的网络，没有网络时为null */
	public static NetworkInfo getActiveNetwork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		// A network that exists but is not connected also yields null.
		return info != null && info.isConnected() ? info : null;
	}

	/** 字符数组按字符值从小到大冒泡排序（原地） */
	public static void bubbleSort(char[] arr) {
		for (int i = 0; i < arr.length - 1; i++) {
			for (int j = 0; j < arr.length - 1 - i; j++) {
				// Each outer pass moves the largest remaining char to the end; e.g. {'C','A','B'}
				// is sorted in the first pass: CAB, ACB, ABC.
				if (arr[j] > arr[j + 1]) {
					char t = arr[j];
					arr[j] = arr[j + 1];
					arr[j + 1] = t;
				}
			}
		}
	}

	/** 服务器拒绝了请求（应答的status不是success，或应答不是JSON）时提示应答的msg，返回true */
	public static boolean refused(String response) {
		try {
			JSONObject obj = new JSONObject(response);
			// optString yields "" for a missing status, which counts as refused.
			if ("success".equals(obj.optString("status"))) {
				return false;
			}
			ViewInject.toast(obj.optString("msg"));
		} catch (Exception e) {
			// Non-JSON input lands here and returns true without a toast.
			e.printStackTrace();
		}
		return true;
	}

	/** 按答案中的字母勾选选项框（第i个框是字母'A'+i），答案中没有的字母清除勾选 */
	public static void checkLetters(String answer, CompoundButton... boxes) {
		for (int i = 0; i < boxes.length; i++) {
			boxes[i].setChecked(answer.indexOf('A' + i) >= 0);
		}
	}
}
