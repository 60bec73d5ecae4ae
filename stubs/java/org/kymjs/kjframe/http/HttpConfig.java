/* Stand-in for KJFrame's HttpConfig (org.kymjs.kjframe.http): the cache time the app sets; this stand-in keeps no cache. */
package org.kymjs.kjframe.http;

public class HttpConfig {
	public int cacheTime;
}
