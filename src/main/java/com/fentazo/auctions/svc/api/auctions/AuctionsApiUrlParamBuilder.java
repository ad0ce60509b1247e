package com.fentazo.auctions.svc.api.auctions;

import com.fentazo.auctions.svc.BooleanQueryValue;
import com.fentazo.auctions.svc.OrderByField;
import com.fentazo.auctions.svc.OrderValue;
import com.fentazo.auctions.svc.StatusField;
import com.fentazo.auctions.svc.node.CategorySummaryEntry;
import com.fentazo.auctions.svc.node.Fieldset;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

/**
 * Adds query parameters to an auction or lot query URL. Each setter replaces an earlier value of
 * its parameter in the URL; orderBy and setStatus add to a comma-separated list instead.
 */
public class AuctionsApiUrlParamBuilder
{
  /**
   * Which absentee bids a lot query includes.
   */
  public enum AbsenteeBidRequestType
  {
    ALL
  }

  private final String mUrl;

  /**
   * Insertion order fixes the order of the query parameters. Setting a name again replaces its
   * value but keeps its first position.
   */
  private final Map<String, String> mParams = new LinkedHashMap<>();

  /**
   * mOrderBy and mOrder always grow together, so the n-th direction belongs to the n-th field. Two
   * orderBy calls give order_by=a,b and order=x,y in matching positions.
   */
  private final List<String> mOrderBy = new ArrayList<>();

  private final List<String> mOrder = new ArrayList<>();

  private final List<String> mStatus = new ArrayList<>();

  public AuctionsApiUrlParamBuilder(String url)
  {
    mUrl = url;
  }

  /**
   * @param allLots true to ask for the lots of every status, see {@link #setAllLots()}
   */
  public AuctionsApiUrlParamBuilder(String url, boolean allLots)
  {
    this(url);
    if (allLots) {
      setAllLots();
    }
  }

  public static String getValue(OrderByField field)
  {
    return field.getValue();
  }

  public AuctionsApiUrlParamBuilder addParameter(String name, String value)
  {
    mParams.put(name, value);
    return this;
  }

  /**
   * A null or empty list leaves the field sets of the URL as they are.
   */
  public AuctionsApiUrlParamBuilder setFieldset(List<Fieldset> fieldsets)
  {
    // Values are joined in list order, so two field sets give fieldsets=v1,v2.
    if (fieldsets != null && !fieldsets.isEmpty()) {
      List<String> values = new ArrayList<>();
      for (Fieldset fieldset : fieldsets) {
        values.add(fieldset.getValue());
      }
      addParameter("fieldsets", String.join(",", values));
    }
    return this;
  }

  /**
   * Adds a sort key after the ones already added.
   */
  public AuctionsApiUrlParamBuilder orderBy(OrderByField field, OrderValue value)
  {
    mOrderBy.add(field.getValue());
    mOrder.add(value.getValue());
    return this;
  }

  /**
   * Adds a status to the statuses the lots may have.
   */
  public AuctionsApiUrlParamBuilder setStatus(StatusField status)
  {
    mStatus.add(status.getValue());
    return this;
  }

  public AuctionsApiUrlParamBuilder setWatched(BooleanQueryValue value)
  {
    return addParameter("watched", value.getValue());
  }

  public AuctionsApiUrlParamBuilder setWatchedArtist(BooleanQueryValue value)
  {
    return addParameter("watched_artist", value.getValue());
  }

  public AuctionsApiUrlParamBuilder setArtist(String artist)
  {
    return addParameter("artist", artist);
  }

  public AuctionsApiUrlParamBuilder setAllLots()
  {
    return addParameter("all_lots", "true");
  }

  public AuctionsApiUrlParamBuilder setWonOnly()
  {
    return addParameter("won", "true");
  }

  public AuctionsApiUrlParamBuilder setLostOnly()
  {
    return addParameter("lost", "true");
  }

  public AuctionsApiUrlParamBuilder setSearchQuery(String query)
  {
    return addParameter("q", query);
  }

  /**
   * A null or empty list leaves the URL unfiltered by category.
   */
  public AuctionsApiUrlParamBuilder setCategories(List<CategorySummaryEntry> categories)
  {
    if (categories != null && !categories.isEmpty()) {
      List<String> ids = new ArrayList<>();
      for (CategorySummaryEntry category : categories) {
        ids.add(category.getId());
      }
      addParameter("categories", String.join(",", ids));
    }
    return this;
  }

  public AuctionsApiUrlParamBuilder setPageSize(int pageSize)
  {
    // There is no range check, so a zero or negative size is sent as it is.
    return addParameter("page_size", String.valueOf(pageSize));
  }

  public AuctionsApiUrlParamBuilder setOffset(int offset)
  {
    return addParameter("offset", String.valueOf(offset));
  }

  /**
   * Starts the result page at the lot with this lot number.
   */
  public AuctionsApiUrlParamBuilder goToLot(String lotNumber)
  {
    return addParameter("go_to_lot", lotNumber);
  }

  public AuctionsApiUrlParamBuilder setAbsenteeBidLots(AbsenteeBidRequestType type)
  {
    // The enum name is sent in lower case, so ALL goes out as absentee_bids=all.
    return addParameter("absentee_bids", type.name().toLowerCase());
  }

  public AuctionsApiUrlParamBuilder setBidGroup(String groupName)
  {
    return addParameter("bid_group", groupName);
  }

  public AuctionsApiUrlParamBuilder setHasTimedLiveBids()
  {
    return addParameter("has_timed_live_bids", "true");
  }

  public AuctionsApiUrlParamBuilder setBottleSize(String bottleSize)
  {
    return addParameter("bottle_size", bottleSize);
  }

  public AuctionsApiUrlParamBuilder setMixedLots()
  {
    return addParameter("mixed_lots", "true");
  }

  /**
   * Shares mixed_lots with setMixedLots, so whichever runs last decides the value.
   */
  public AuctionsApiUrlParamBuilder setMixedLotsNever()
  {
    return addParameter("mixed_lots", "never");
  }

  public AuctionsApiUrlParamBuilder setPackageType()
  {
    return addParameter("package_type", "cardboard");
  }

  public AuctionsApiUrlParamBuilder setSingleBottleLots()
  {
    return addParameter("single_bottle_lots", "true");
  }

  public AuctionsApiUrlParamBuilder setPerfectConditionForOtherFilter()
  {
    return addParameter("no_condition", "true");
  }

  public AuctionsApiUrlParamBuilder setVintageRangeHigh(String year)
  {
    return addParameter("vintage_high", year);
  }

  public AuctionsApiUrlParamBuilder setVintageRangeLow(String year)
  {
    return addParameter("vintage_low", year);
  }

  /**
   * Writes the same vintage_high parameter as setVintageRangeHigh, so the later call of either
   * wins.
   */
  public AuctionsApiUrlParamBuilder setVintageYearHigh(String year)
  {
    return setVintageRangeHigh(year);
  }

  /**
   * Writes the same parameter as setVintageRangeLow, so the later call wins.
   */
  public AuctionsApiUrlParamBuilder setVintageYearLow(String year)
  {
    return setVintageRangeLow(year);
  }

  /**
   * Returns null for a null URL, and a URL that does not parse unchanged.
   */
  public String build()
  {
    if (mUrl == null) {
      return null;
    }
    // HttpUrl.parse accepts only http and https URLs.
    HttpUrl url = HttpUrl.parse(mUrl);
    if (url == null) {
      return mUrl;
    }
    HttpUrl.Builder builder = url.newBuilder();
    // setQueryParameter drops any parameter of the same name already in mUrl, so the builder's
    // values override the URL's own.
    if (!mOrderBy.isEmpty()) {
      builder.setQueryParameter("order_by", String.join(",", mOrderBy));
      builder.setQueryParameter("order", String.join(",", mOrder));
    }
    if (!mStatus.isEmpty()) {
      builder.setQueryParameter("status", String.join(",", mStatus));
    }
    // These are applied after the sort and status lists. addParameter with order_by, order or
    // status therefore overwrites what orderBy or setStatus built.
    for (Map.Entry<String, String> param : mParams.entrySet()) {
      builder.setQueryParameter(param.getKey(), param.getValue());
    }
    return builder.build().toString();
  }
}
