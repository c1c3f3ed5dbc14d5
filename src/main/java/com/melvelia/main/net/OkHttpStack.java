/*
 * Volley HttpStack that sends each Volley request through OkHttp and converts the reply into an
 * Apache HttpResponse. performRequest builds a client with the request's timeout, copies the
 * headers, sets the method and body, and executes synchronously. It then buffers the whole body
 * and reports 200 and 304 replies to ApiPingback. Finally it builds the status line, entity and
 * headers. For a BaseRequest it also stores the status code in logId and the start time on the
 * request.
 */
package com.melvelia.main.net;

import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.HttpStack;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

import com.melvelia.main.net.request.BaseRequest;

@NBSInstrumented
public class OkHttpStack implements HttpStack {

    @Override
    public HttpResponse performRequest(com.android.volley.Request<?> request, Map<String, String> additionalHeaders)
            throws AuthFailureError, IOException {
        // A new client is built per call so that this request's timeout applies. A 2500 ms timeout
        // gives 2500 ms each for connect, read and write.
        OkHttpClient.Builder builder = NBSOkHttp3Instrumentation.builderInit();
		int timeoutMs = request.getTimeoutMs();
		builder.connectTimeout(timeoutMs, TimeUnit.MILLISECONDS);
		builder.readTimeout(timeoutMs, TimeUnit.MILLISECONDS);
		builder.writeTimeout(timeoutMs, TimeUnit.MILLISECONDS);

		Request.Builder okHttpRequestBuilder = new Request.Builder();
		okHttpRequestBuilder.url(request.getUrl());

		Map<String, String> headers = request.getHeaders();
		for (final String name : headers.keySet()) {
			okHttpRequestBuilder.addHeader(name, headers.get(name));
		}
		// addHeader appends rather than replaces, so a name present in both maps is sent with two
		// values.
		for (final String name : additionalHeaders.keySet()) {
			okHttpRequestBuilder.addHeader(name, additionalHeaders.get(name));
		}

		setConnectionParametersForRequest(okHttpRequestBuilder, request);
		OkHttpClient client = builder.build();
		Request okHttpRequest = okHttpRequestBuilder.build();
		Call okHttpCall = client.newCall(okHttpRequest);

        long startTime = System.currentTimeMillis();
        // Blocks the calling thread until the response headers arrive. An IOException here
        // propagates to Volley.
        Response okHttpResponse = okHttpCall.execute();
        BufferedSource buffer = okHttpResponse.body().source();
        // Reading the body fully into memory lets the report below read a clone while the original
        // bytes stay available for toHttpEntity to stream.
        buffer.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer responseBuffer = buffer.buffer();
        // Receives the serialized request body for the report.
        Buffer copy = new Buffer();
        if (request instanceof BaseRequest) {
            ((BaseRequest)request).logId = okHttpResponse.code();
            ((BaseRequest)request).startTime = startTime;
        }

        // Any other status skips the report but still returns a normal response.
        if (okHttpResponse.code() == 200 || okHttpResponse.code() == 304) { // report with a copy of the bodies
            String requestBody = "{}";
            if (okHttpResponse.request() != null) {
                if (okHttpResponse.request().body() != null) {
                    // The body is written into copy and read as UTF-8. A request with no body is
                    // reported as "{}".
                    okHttpResponse.request().body().writeTo(copy);
                    requestBody = copy.readByteString().utf8();
                }
            }
            if (request instanceof BaseRequest) {
                // clone() leaves responseBuffer unconsumed. The elapsed time also covers the body
                // buffering done above.
                ApiPingback.sendApiPingback(okHttpRequest.url().toString(),
                        okHttpResponse.code(), requestBody, System.currentTimeMillis() - startTime,
                        responseBuffer.clone().readString(Charset.forName("UTF-8")), ((BaseRequest) request).getExtraHeaders());
            } else {
                ApiPingback.sendApiPingback(okHttpRequest.url().toString(),
                        okHttpResponse.code(), requestBody, System.currentTimeMillis() - startTime,
                        responseBuffer.clone().readString(Charset.forName("UTF-8")), null);
            }
        }

		BasicStatusLine responseStatus = new BasicStatusLine(toProtocolVersion(okHttpResponse.protocol()), okHttpResponse.code(),
				okHttpResponse.message());
		BasicHttpResponse response = new BasicHttpResponse(responseStatus);
		response.setEntity(toHttpEntity(okHttpResponse));

		Headers responseHeaders = okHttpResponse.headers();
		for (int i = 0, len = responseHeaders.size(); i < len; i++) {
			final String name = responseHeaders.name(i), value = responseHeaders.value(i);
			// Response headers are copied in their original order and with repeats kept.
			if (name != null) {
				response.addHeader(new BasicHeader(name, value));
			}
		}

        // Added after the server's headers as an extra header, so the response may carry two
        // Content-Type entries.
        response.addHeader("Content-Type", "application/json; charset=utf-8");

		return response;
	}

	private static HttpEntity toHttpEntity(Response response) throws IOException {
		BasicHttpEntity entity = new BasicHttpEntity();
		ResponseBody body = response.body();

		// byteStream reads from the already buffered source. contentLength is -1 when OkHttp does
		// not know the length.
		entity.setContent(body.byteStream());
		entity.setContentLength(body.contentLength());
		entity.setContentEncoding(response.header("Content-Encoding"));

		if (body.contentType() != null) {
			// Only the primary type is kept, so "application/json; charset=utf-8" becomes
			// "application".
			entity.setContentType(body.contentType().type());
		}
		return entity;
	}
    /**
     * Maps Volley method codes to OkHttp: 0 GET, 1 POST, 2 PUT, 3 DELETE, 4 HEAD, 5 OPTIONS, 6
     * TRACE, 7 PATCH. For -1, a POST is set only when getPostBody() returns bytes; otherwise the builder
     * keeps its default GET.
     */
    @SuppressWarnings("deprecation")
	private static void setConnectionParametersForRequest(Request.Builder builder,
			com.android.volley.Request<?> request) throws IOException, AuthFailureError {
		switch (request.getMethod()) {
		case -1:
			byte[] postBody = request.getPostBody();
			if (postBody != null) {
                builder.post(RequestBody.create(
						MediaType.parse(request.getPostBodyContentType()), postBody));
			}
			break;
		case 0:
			builder.get();
			break;
		case 3:
			builder.delete();
			break;
		case 1:
			builder.post(buildBody(request));
			break;
		case 2:
			builder.put(buildBody(request));
			break;
		case 4:
			builder.head();

			break;
		case 5:
			builder.method("OPTIONS", null);
			break;
		case 6:
			builder.method("TRACE", null);
			break;
		case 7:
			builder.patch(buildBody(request));
			break;
		// Any method code outside -1 to 7 throws IllegalStateException.
		default:
			throw new IllegalStateException("Unknown method type.");
		}
	}

	private static ProtocolVersion toProtocolVersion(Protocol protocol) {
		final ProtocolVersion version;

		// SPDY_3 is reported as SPDY 3.1. Any protocol not listed throws an error.
		switch (protocol) {
		case HTTP_1_0:
			version = new ProtocolVersion("HTTP", 1, 0);
			break;
		case HTTP_1_1:
			version = new ProtocolVersion("HTTP", 1, 1);
			break;
		case SPDY_3:
			version = new ProtocolVersion("SPDY", 3, 1);
			break;
		case HTTP_2:
			version = new ProtocolVersion("HTTP", 2, 0);
			break;
		default:
			throw new IllegalAccessError("Unknown protocol");
		}
		return version;
	}

	private static RequestBody buildBody(com.android.volley.Request request) throws AuthFailureError {
		// The bytes are tagged with the media type parsed from getBodyContentType.
		final byte[] body = request.getBody();
		if (body == null) {
			return null;
		}
		return RequestBody.create(
				MediaType.parse(request.getBodyContentType()), body);
	}

}
