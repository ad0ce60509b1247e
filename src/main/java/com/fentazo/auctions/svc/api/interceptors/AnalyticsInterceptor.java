package com.fentazo.auctions.svc.api.interceptors;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Records how long each request takes and what status it gets, for the API's timing analysis.
 */
public class AnalyticsInterceptor implements Interceptor
{
  private static final String TAG = "ApiTiming";

  @Override
  public Response intercept(Chain chain) throws IOException
  {
    Request request = chain.request();
    long start = System.nanoTime();
    // proceed returns once the headers arrive, so the time leaves out reading the body. A call
    // that throws logs nothing.
    Response response = chain.proceed(request);
    long millis = (System.nanoTime() - start) / 1000000L;
    Log.i(TAG, request.method() + " " + request.url().encodedPath() + " " + response.code() + " " + millis + " ms");
    return response;
  }
}
