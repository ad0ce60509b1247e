/*
 * Builds absolute REST endpoint URLs by appending a fixed path to the server URL held by
 * RESTServerPrefs, so each result can go straight into a Retrofit @Url parameter or an
 * AuctionsApiUrlParamBuilder.
 */
package com.fentazo.auctions.svc.api.auctions;

import com.fentazo.auctions.util.RESTServerPrefs;

/**
 * Absolute URLs of the REST queries the screens build on, under the selected server URL.
 */
public final class AuctionsApiURLs
{
  private AuctionsApiURLs()
  {
  }

  private static String url(String path)
  {
    // Reads the server URL on every call, so a server change applies to the next URL built; no
    // separator is added, since each path already starts with a slash.
    return RESTServerPrefs.getInstance().getServerURL() + path;
  }

  public static String getUpcomingAuctionsURL()
  {
    return url("/v1/auctions/upcoming");
  }

  public static String getPastAuctionsURL()
  {
    return url("/v1/auctions/past");
  }

  public static String getCalendarURL()
  {
    return url("/v1/auctions/calendar");
  }

  public static String getUpcomingLotsURL()
  {
    return url("/v1/lots/upcoming");
  }

  public static String getPastLotsURL()
  {
    return url("/v1/lots/past");
  }

  public static String getLotsURL()
  {
    return url("/v1/lots");
  }

  /**
   * Ids are inserted as given, without encoding.
   */
  public static String getAuctionLotsUrl(String auctionId)
  {
    return url("/v1/auctions/" + auctionId + "/lots");
  }

  public static String getLotURL(String lotId)
  {
    return url("/v1/lots/" + lotId);
  }

  public static String getCategoriesURL(String catalogId)
  {
    return url("/v1/catalogs/" + catalogId + "/categories");
  }

  public static String getArtistsURL()
  {
    return url("/v1/artists");
  }

  public static String getAblyStatusCheckUrl()
  {
    return url("/v1/ably-status");
  }
}
