package com.norbetix.cow.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A blocking HTTP call; the body of the answer is kept as a string.
 */
public class RestClient {

	public enum RequestMethod {
		GET, POST
	}

	private String url;
	private String response;

	public RestClient(String url) {
		this.url = url;
	}

	public void Execute(RequestMethod method) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setRequestMethod(method.name());
			if (method == RequestMethod.POST) {
				conn.setDoOutput(true);
				conn.getOutputStream().close();
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			response = out.toString("UTF-8");
		} finally {
			conn.disconnect();
		}
	}

	public String getResponse() {
		return response;
	}
}
