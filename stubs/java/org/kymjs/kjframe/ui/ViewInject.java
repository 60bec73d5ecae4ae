/* Stand-in for KJFrame's ViewInject (org.kymjs.kjframe.ui): a short toast in the application's context. */
package org.kymjs.kjframe.ui;

import android.widget.Toast;

import com.tallenia.util.MyApplication;

public class ViewInject {

	public static void toast(String msg) {
		Toast.makeText(MyApplication.getmContext(), msg, Toast.LENGTH_SHORT).show();
	}
}
