package com.fentazo.auctions.svc.api.live;

/**
 * URLs of a live auction's realtime server, under the realtime server URL the auction names.
 */
public class LiveAuctionsApiURLs
{
  private final String mBaseUrl;

  public LiveAuctionsApiURLs(String baseUrl)
  {
    mBaseUrl = baseUrl;
  }

  public String getJoinAuctionRoomURL(String auctionId)
  {
    // Paths are appended to the base as is: base B and auction 42 give B/auctions/42/join.
    return mBaseUrl + "/auctions/" + auctionId + "/join";
  }

  public String getBidURL(String auctionId)
  {
    return mBaseUrl + "/auctions/" + auctionId + "/bids";
  }

  public String getTimestampURL()
  {
    return mBaseUrl + "/timestamp";
  }
}
