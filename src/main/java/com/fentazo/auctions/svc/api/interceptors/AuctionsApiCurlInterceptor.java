/*
 * Intercepts each request and, when debug logging is on for its tag, writes an equivalent curl
 * command: method, headers, content type, a text or JSON body, then the URL.
 */
package com.fentazo.auctions.svc.api.interceptors;

import android.util.Log;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * Logs each request as a curl command line, to replay it by hand. Only text bodies are shown.
 */
public class AuctionsApiCurlInterceptor implements Interceptor
{
  private static final String TAG = "AuctionsApiCurl";

  @Override
  public Response intercept(Chain chain) throws IOException
  {
    Request request = chain.request();
    // toCurl copies the request body, so it only runs when the tag is loggable at DEBUG.
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, toCurl(request));
    }
    return chain.proceed(request);
  }

  private static String toCurl(Request request) throws IOException
  {
    StringBuilder curl = new StringBuilder("curl -X ").append(request.method());
    Headers headers = request.headers();
    for (int i = 0; i < headers.size(); i++) {
      curl.append(" -H '").append(headers.name(i)).append(": ").append(headers.value(i)).append('\'');
    }
    RequestBody body = request.body();
    if (body != null) {
      MediaType type = body.contentType();
      if (type != null) {
        // Taken from the body, since OkHttp keeps a body's media type on the body itself.
        curl.append(" -H 'Content-Type: ").append(type).append('\'');
      }
      if (type != null && ("text".equals(type.type()) || "json".equals(type.subtype()))) {
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        curl.append(" -d '").append(buffer.readUtf8()).append('\'');
      }
    }
    return curl.append(" '").append(request.url()).append('\'').toString();
  }
}
