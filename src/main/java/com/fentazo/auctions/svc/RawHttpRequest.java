package com.fentazo.auctions.svc;

import android.util.Base64;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One HTTP request on the app's client, set up by chained calls and sent on the first
 * {@link #code()} or {@link #stream()}.
 */
public class RawHttpRequest {

    private final OkHttpClient mClient;
    private final Request.Builder mBuilder;
    private String mMethod = "GET";
    private String mContentType;
    private RequestBody mBody;
    /**
     * Cached after the first send, so later code() and stream() calls reuse this response and
     * never send again. Setters called after that first send have no effect.
     */
    private Response mResponse;

    /**
     * @throws MalformedURLException when the URL is not an http or https URL
     */
    public RawHttpRequest(OkHttpClient client, String url) throws MalformedURLException {
        // A null URL, or one HttpUrl cannot parse (including any scheme other than http or https),
        // ends in MalformedURLException.
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new MalformedURLException(url);
        }
        mClient = client;
        mBuilder = new Request.Builder().url(httpUrl);
    }

    public RawHttpRequest get() {
        mMethod = "GET";
        return this;
    }

    public RawHttpRequest post() {
        mMethod = "POST";
        return this;
    }

    public RawHttpRequest acceptsJson() {
        return header("Accept", "application/json");
    }

    /**
     * A null token adds no header.
     */
    public RawHttpRequest bearerToken(String token) {
        return token == null ? this : header("Authorization", "Bearer " + token);
    }

    public RawHttpRequest basicAuth(String user, String password) {
        // NO_WRAP keeps the encoded text on one line, as a header needs. For example, "user" and
        // "pw" give "Basic dXNlcjpwdw==".
        String credentials = Base64.encodeToString((user + ":" + password).getBytes(), Base64.NO_WRAP);
        return header("Authorization", "Basic " + credentials);
    }

    public RawHttpRequest header(String name, String value) {
        // header replaces any earlier value of the same name, so calling both bearerToken and
        // basicAuth keeps only the last Authorization.
        mBuilder.header(name, value);
        return this;
    }

    public RawHttpRequest contentType(String type, String charset) {
        // For example, ("application/json", "utf-8") gives "application/json; charset=utf-8".
        mContentType = type + "; charset=" + charset;
        return this;
    }

    /**
     * Sets the request body, sent with the content type set before.
     */
    public RawHttpRequest send(String body) {
        // The content type is taken now, so contentType must come before send. With none set, the
        // body goes out without a type.
        mBody = RequestBody.create(body, mContentType == null ? null : MediaType.get(mContentType));
        return this;
    }

    private Response response() throws IOException {
        if (mResponse == null) {
            RequestBody body = mBody;
            // OkHttp requires a body for POST, so an empty one stands in when send was never
            // called.
            if (body == null && "POST".equals(mMethod)) {
                body = RequestBody.create(new byte[0], null);
            }
            // execute blocks the calling thread until the answer arrives.
            mResponse = mClient.newCall(mBuilder.method(mMethod, body).build()).execute();
        }
        return mResponse;
    }

    public int code() throws IOException {
        return response().code();
    }

    /**
     * The response body; reading it to the end releases the connection.
     */
    public InputStream stream() throws IOException {
        return response().body().byteStream();
    }
}
