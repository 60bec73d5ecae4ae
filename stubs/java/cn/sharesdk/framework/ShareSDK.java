/* Stand-in for ShareSDK (cn.sharesdk.framework), a share service that can't be had here: the platform of a name. */
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.wechat.friends.Wechat;

public class ShareSDK {

	public static Platform getPlatform(Context context, String name) {
		if (Wechat.NAME.equals(name)) {
			return new Wechat(context);
		}
		throw new IllegalArgumentException("no platform " + name);
	}
}
