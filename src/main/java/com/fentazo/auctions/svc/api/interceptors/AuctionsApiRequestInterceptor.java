/*
 * Fills in missing Accept and Accept-Language headers on a rebuilt copy of each outgoing request,
 * leaving headers the caller already set untouched.
 */
package com.fentazo.auctions.svc.api.interceptors;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks every request for JSON in the device language, unless the request says otherwise.
 */
public class AuctionsApiRequestInterceptor implements Interceptor
{
  @Override
  public Response intercept(Chain chain) throws IOException
  {
    Request request = chain.request();
    Request.Builder builder = request.newBuilder();
    if (request.header("Accept") == null) {
      builder.header("Accept", "application/json");
    }
    if (request.header("Accept-Language") == null) {
      // Locale.toString gives forms such as en_US; swapping the underscore yields the header form
      // en-US.
      builder.header("Accept-Language", Locale.getDefault().toString().replace('_', '-'));
    }
    return chain.proceed(builder.build());
  }
}
