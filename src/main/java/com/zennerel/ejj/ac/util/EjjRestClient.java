/*
 * Sends GET and POST requests through one shared static AsyncHttpClient, turning each relative
 * path into a full URL with getAbsoluteUrl. Responses go to the handler the caller passes in.
 */
package com.zennerel.ejj.ac.util;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * 服务器地址与请求。地址默认为代码里的服务器，系统属性 ejj.server 可改指别处。
 */
public class EjjRestClient {
	private static final String BASE_URL = "http://203.0.113.10:8073/";

	private static AsyncHttpClient client = new AsyncHttpClient();

	public static void get(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
		client.get(getAbsoluteUrl(url), params, responseHandler);
	}

	public static void post(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
		client.post(getAbsoluteUrl(url), params, responseHandler);
	}

	public static String getAbsoluteUrl(String relativeUrl) {
		// The property is read on every call, so setting ejj.server changes later requests. The
		// path is appended directly, so the base must end with "/"; a base ending in "/" plus
		// "ListGrabTraining.ashx" gives a single slash between them.
		return System.getProperty("ejj.server", BASE_URL) + relativeUrl;
	}
}
