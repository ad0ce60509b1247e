/*
 * HTTP client for the live-auction endpoints: placing bids, listing lots, joining a room and
 * reading server time. Each call builds a RawHttpRequest on the shared OkHttpClient with the
 * current AuthController token and an Accept-Language from the default locale. It parses the JSON
 * body with JsonParser and throws ServerException when the parsed response reports an error.
 * getServerTimeOffset samples the timestamp endpoint to estimate server-minus-local clock skew,
 * the same sign convention bid uses when stamping a bid with server time.
 */
package com.fentazo.auctions.svc.api.live;

import com.fentazo.auctions.svc.RawHttpRequest;
import com.fentazo.auctions.svc.err.ServerException;
import com.fentazo.auctions.svc.node.AuctionLotsResponse;
import com.fentazo.auctions.svc.node.BidRequest;
import com.fentazo.auctions.svc.node.JoinRoomResponse;
import com.fentazo.auctions.svc.node.LiveBidResponse;
import com.fentazo.auctions.svc.node.TimestampResponse;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.JsonParser;
import com.fentazo.auctions.util.LogUtil;
import com.fentazo.auctions.util.ServerDateFormat;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import okhttp3.OkHttpClient;

public class LiveAuctionsApi
{
  private static final String TAG = LiveAuctionsApi.class.getSimpleName();

  private OkHttpClient mClient;

  private LiveAuctionsApiURLs mApiUrls;

  private ServerDateFormat mServerDateFormat;

  public LiveAuctionsApi(OkHttpClient client, LiveAuctionsApiURLs apiUrls)
  {
    mClient = client;
    mApiUrls = apiUrls;

    // Formats bid timestamps with milliseconds in the server's expected format.
    mServerDateFormat = new ServerDateFormat();
  }

  /**
   * Returns null instead of throwing when the URL is malformed; getServerTimeOffset relies on that
   * null check.
   */
  private TimestampResponse getServerTimestamp()
      throws IOException {
    String url = mApiUrls.getTimestampURL();

    TimestampResponse tsresp = null;
    try {
      String authToken = AuthController.getInstance().getAuthToken();
      RawHttpRequest rhttp = new RawHttpRequest(mClient, url);
      // Locale strings use underscores, so for example "en_US" becomes the header value "en-US".
      rhttp.get().acceptsJson().bearerToken(authToken).header("Accept-Language", Locale.getDefault().toString().replace('_', '-'));

      // Local time is captured before the request so the server timestamp can be compared with the
      // moment the query started.
      Date systime = new Date();
      long qtstart = System.currentTimeMillis();
      final int code = rhttp.code();
      InputStream respStream = rhttp.stream();
      long qtend = System.currentTimeMillis();

      // Round-trip duration measured around code() and stream(); getServerTimeOffset subtracts
      // half of it to allow for network latency.
      long qtdiff = qtend - qtstart;

      tsresp = JsonParser.getInstance().fromJson(respStream, TimestampResponse.class);
      tsresp.setLocalTime(systime);
      tsresp.setQueryTime(qtdiff);

      if (tsresp.hasError()) {
        throw ServerException.createInstance(tsresp.getError());
      }
    } catch (MalformedURLException e) {
      LogUtil.LOGE(TAG, e, "Malformed URL");
    } catch (IOException e) {
      LogUtil.LOGE(TAG, e, "IO");
      throw e;
    }
    return tsresp;
  }

  public LiveBidResponse bid(String catalogItemId, String auctionId,
                             BigDecimal value, long timeOffset,
                             boolean createProxy, boolean mobileBidView)
      throws IOException, JsonParser.JsonParsingException {
    String url = mApiUrls.getBidURL(auctionId);

    String authToken = AuthController.getInstance().getAuthToken();

    LiveBidResponse lbresp = null;
    try {
      RawHttpRequest rhttp = new RawHttpRequest(mClient, url);

      Date time = new Date();
      // Shifts the local clock by the caller's offset so the bid carries an estimate of server
      // time; for example, local 10:00:00.000 with offset 950 is sent as 10:00:00.950.
      time.setTime(time.getTime() + timeOffset);
      String time1Format = mServerDateFormat.formatWithMilliseconds(time);
      BidRequest breq = new BidRequest(catalogItemId, value, time1Format, createProxy, mobileBidView);
      String jdata = JsonParser.getInstance().toJson(breq);

      long qtstart = System.currentTimeMillis();
      rhttp.post().acceptsJson().bearerToken(authToken).contentType("application/json", "UTF-8").header("Accept-Language", Locale.getDefault().toString().replace('_', '-'))
          .send(jdata);
      final int code = rhttp.code();
      InputStream respStream = rhttp.stream();

      lbresp = JsonParser.getInstance().fromJson(respStream, LiveBidResponse.class);
      if (lbresp.hasError()) {
        throw ServerException.createInstance(lbresp.getError());
      }
    } catch (MalformedURLException e) {
      LogUtil.LOGE(TAG, e, "Malformed URL");
    } catch (IOException e) {
      LogUtil.LOGE(TAG, e, "IO");
      throw e;
    }
    return lbresp;
  }

  public AuctionLotsResponse getAuctionLots(final String url)
      throws IOException, JsonParser.JsonParsingException {
    String authToken = AuthController.getInstance().getAuthToken();

    AuctionLotsResponse alresp = null;
    try {
      RawHttpRequest rhttp = new RawHttpRequest(mClient, url);
      rhttp.get().acceptsJson().bearerToken(authToken).header("Accept-Language", Locale.getDefault().toString().replace('_', '-'));
      final int code = rhttp.code();
      InputStream respStream = rhttp.stream();
      alresp = JsonParser.getInstance().fromJson(respStream, AuctionLotsResponse.class);
      if (alresp.hasError()) {
        throw ServerException.createInstance(alresp.getError());
      }
    } catch (MalformedURLException e) {
      LogUtil.LOGE(TAG, e, "Malformed URL");
    } catch (IOException e) {
      LogUtil.LOGE(TAG, e, "IO");
      throw e;
    }
    return alresp;
  }

  public long getServerTimeOffset(int tries)
  {
    // A negative tries makes this constructor throw IllegalArgumentException; zero skips the loop
    // and returns -1.
    ArrayList<TimestampResponse> responses = new ArrayList<TimestampResponse>(tries);

    for (int i = 0; i < tries; i++) {
      try {
        TimestampResponse tsresp = getServerTimestamp();
        if (tsresp != null) {
          responses.add(tsresp);
        }
      } catch (Exception e) {
        LogUtil.LOGE(TAG, e, "Error attempting to getServerTimeOffset (attempt %d)", i + 1);
      }
    }

    if (responses.size() > 0) {
      long qavg = 0;
      long offsum = 0;
      for (TimestampResponse resp : responses) {
        qavg += resp.getQueryTime();
        // Per-sample offset is server time minus the local time taken before the request.
        long sout = resp.getTimestamp().getTime() - resp.getLocalTime().getTime();
        offsum += sout;
      }
      qavg /= responses.size();
      offsum /= responses.size();
      // Average offset minus half the average round trip; for example, query times 200 and 400
      // average 300, and offsets 1000 and 1200 average 1100, giving 1100 - 150 = 950. Integer
      // division truncates.
      return offsum - qavg / 2;
    }

    // -1 means no attempt succeeded.
    return -1;
  }

  public JoinRoomResponse joinRoom(String auctionId)
      throws IOException, JsonParser.JsonParsingException {
    String url = mApiUrls.getJoinAuctionRoomURL(auctionId);

    String authToken = AuthController.getInstance().getAuthToken();

    JoinRoomResponse jrresp = null;
    try {
      RawHttpRequest rhttp = new RawHttpRequest(mClient, url);
      // Without a token the room is joined with Basic credentials instead of a Bearer token.
      if (authToken != null) {
        rhttp.post().acceptsJson().bearerToken(authToken).header("Accept-Language", Locale.getDefault().toString().replace('_', '-'));
      } else {
        rhttp.post().acceptsJson().basicAuth("YOUR_APP_USERNAME",
                                             "YOUR_APP_PASSWORD")
            .header("Accept-Language", Locale.getDefault().toString().replace('_', '-'));
      }
      final int code = rhttp.code();
      InputStream respStream = rhttp.stream();
      jrresp = JsonParser.getInstance().fromJson(respStream, JoinRoomResponse.class);
    } catch (MalformedURLException e) {
      LogUtil.LOGE(TAG, e, "Malformed URL");
    } catch (IOException e) {
      LogUtil.LOGE(TAG, e, "IO");
      throw e;
    }
    return jrresp;
  }
}
