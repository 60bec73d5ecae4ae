/* Stand-in for KJFrame's HttpCallBack (org.kymjs.kjframe.http): called on the main thread with the answer or the failure. */
package org.kymjs.kjframe.http;

public abstract class HttpCallBack {

	public void onSuccess(String t) {
	}

	public void onFailure(int errorNo, String strMsg) {
	}
}
