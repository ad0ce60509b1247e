package com.fentazo.auctions.svc.api.interceptors;

import com.fentazo.auctions.event.SessionErrorEvent;
import com.fentazo.auctions.svc.err.ServerException;
import com.fentazo.auctions.svc.err.SessionException;
import com.fentazo.auctions.svc.node.ErrorMessage;
import com.fentazo.auctions.util.JsonParser;

import de.greenrobot.event.EventBus;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Turns an unsuccessful HTTP answer into the {@link ServerException} of its error envelope
 * ({"error": {"class": ..., "message": ...}}). An answer without an envelope becomes a plain
 * ServerException, or for HTTP 503 one of class {@link #ERROR_SERVICE_UNAVAILABLE}; a session error
 * of a signed-in user is also posted as {@link SessionErrorEvent}. Successful
 * answers pass unchanged, even when they carry an error, for the caller to check.
 */
public class ErrorInterceptor implements Interceptor
{
  public static final String ERROR_SERVICE_UNAVAILABLE = "SERVICE-UNAVAILABLE";

  private static final int HTTP_SERVICE_UNAVAILABLE = 503;

  private final JsonParser mJsonParser;

  public ErrorInterceptor(JsonParser jsonParser)
  {
    mJsonParser = jsonParser;
  }

  private static class ErrorEnvelope
  {
    ErrorMessage error;
  }

  @Override
  public Response intercept(Chain chain) throws IOException
  {
    Response response = chain.proceed(chain.request());
    if (response.isSuccessful()) {
      return response;
    }

    ErrorMessage error = null;
    // The body is closed here because this response is never returned. An IOException while
    // reading still propagates.
    try (ResponseBody body = response.body()) {
      // No body, a JSON null, or an envelope without "error" all leave error null.
      ErrorEnvelope envelope = body == null ? null : mJsonParser.fromJson(body.byteStream(), ErrorEnvelope.class);
      if (envelope != null) {
        error = envelope.error;
      }
    } catch (JsonParser.JsonParsingException e) {
      // Not an error envelope: handled below like an empty body.
    }

    if (error == null) {
      error = new ErrorMessage();
      // For example "HTTP 503 Service Unavailable". Only 503 also gets an error class.
      error.message = "HTTP " + response.code() + " " + response.message();
      if (response.code() == HTTP_SERVICE_UNAVAILABLE) {
        error.errorClass = ERROR_SERVICE_UNAVAILABLE;
      }
    }
    ServerException exception = ServerException.createInstance(error);
    // The server ended the signed-in session (token expired or unknown): the app signs out.
    String auth = chain.request().header("Authorization");
    // Only requests sent with a bearer token post the sign-out event; anonymous calls just throw.
    if (exception instanceof SessionException && auth != null && auth.startsWith("Bearer ")) {
      EventBus.getDefault().post(new SessionErrorEvent(exception));
    }
    // Every unsuccessful answer ends here, so callers never receive a non-2xx response.
    throw exception;
  }
}
