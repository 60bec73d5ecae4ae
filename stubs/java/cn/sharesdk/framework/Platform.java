/*
 * Stand-in for ShareSDK's Platform (cn.sharesdk.framework), a share service that can't be had here: only what the app
 * calls. A platform is a client app on the device; isClientValid tells whether it is installed, share hands the
 * ShareParams to it (ACTION_SEND to its package) and tells the listener, or tells it the error when it is missing.
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.HashMap;

public abstract class Platform {
	public static final int SHARE_WEBPAGE = 4;
	public static final int ACTION_SHARE = 9;

	private final Context context;
	private final String clientPackage;
	private PlatformActionListener listener;

	protected Platform(Context context, String clientPackage) {
		this.context = context;
		this.clientPackage = clientPackage;
	}

	public boolean isClientValid() {
		try {
			context.getPackageManager().getPackageInfo(clientPackage, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public void share(ShareParams sp) {
		if (!isClientValid()) {
			if (listener != null) {
				listener.onError(this, ACTION_SHARE, new IllegalStateException("客户端未安装"));
			}
			return;
		}
		Intent send = new Intent(Intent.ACTION_SEND).setPackage(clientPackage).setType("text/plain")
				.putExtra(Intent.EXTRA_SUBJECT, sp.title)
				.putExtra(Intent.EXTRA_TEXT, sp.text + " " + sp.url)
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(send);
		if (listener != null) {
			listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
		}
	}

	public static class ShareParams {
		String title;
		String text;
		String url;
		String imageUrl;
		int shareType;

		public void setTitle(String title) {
			this.title = title;
		}

		public void setText(String text) {
			this.text = text;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		public void setShareType(int shareType) {
			this.shareType = shareType;
		}
	}
}
