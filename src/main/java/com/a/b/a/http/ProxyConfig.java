/*
 * Routes a client through the configured proxy: when UrlConfig gives a non-empty proxy host, that
 * host and the configured port become the default proxy in the given params. Otherwise the params
 * are left unchanged.
 */
package com.a.b.a.http;

import org.apache.http.HttpHost;
import org.apache.http.params.HttpParams;

import com.app.config.UrlConfig;
import com.app.log.LoggerFactory;
import com.a.a.e.util.StringUtil;

public class ProxyConfig {

	public static void applyProxy(HttpParams params) {
		String proxy = UrlConfig.getProxy();
		if (!StringUtil.isEmpty(proxy)) {
			int port = UrlConfig.getProxyPort();
			HttpHost proxyHost = new HttpHost(proxy, port);
			LoggerFactory.getLogger(ProxyConfig.class)
				.debugFormat("proxy {}:{}", proxy, port);
			params.setParameter("http.route.default-proxy", proxyHost);
		}
	}
}
