/*
 * Declares the endpoints as Retrofit methods, each returning a Call that sends nothing until the
 * caller executes or enqueues it, with the response body converted into the declared type by the
 * Retrofit instance's converter. Annotations map each argument: @Path fills a placeholder in the
 * path, @Query adds a query parameter and @Body becomes the request body. Several methods share
 * one path and differ only by HTTP verb; watchLot and unwatchLot, for example, both use the lot's
 * watch path, one with POST and one with DELETE.
 */
package com.fentazo.auctions.svc.api.auctions;

import com.fentazo.auctions.automation.BrandingResponse;
import com.fentazo.auctions.svc.node.AblyStatusResponse;
import com.fentazo.auctions.svc.node.AddressEntry;
import com.fentazo.auctions.svc.node.ArtistsResponse;
import com.fentazo.auctions.svc.node.AuctionDetailResponse;
import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionLotsResponse;
import com.fentazo.auctions.svc.node.AuthObject;
import com.fentazo.auctions.svc.node.BidEntry;
import com.fentazo.auctions.svc.node.BuyerNumbersEntry;
import com.fentazo.auctions.svc.node.CategoriesResponse;
import com.fentazo.auctions.svc.node.ConditionReportResponse;
import com.fentazo.auctions.svc.node.ConsignmentRecord;
import com.fentazo.auctions.svc.node.CreditCardEntry;
import com.fentazo.auctions.svc.node.CustomerDetailRecord;
import com.fentazo.auctions.svc.node.DeleteAccountRequest;
import com.fentazo.auctions.svc.node.DeviceDetachEntry;
import com.fentazo.auctions.svc.node.DeviceEntry;
import com.fentazo.auctions.svc.node.EditCreditCardRequest;
import com.fentazo.auctions.svc.node.EitherOrEntry;
import com.fentazo.auctions.svc.node.GenericServerResponse;
import com.fentazo.auctions.svc.node.LotCommentsResponse;
import com.fentazo.auctions.svc.node.RegisterToBidRequest;
import com.fentazo.auctions.svc.node.SavedSearchEntry;
import com.fentazo.auctions.svc.node.SavedSearchResponse;
import com.fentazo.auctions.svc.node.SpincarResponse;
import com.fentazo.auctions.svc.node.TenantResponse;
import com.fentazo.auctions.svc.node.TimestampResponse;
import com.fentazo.auctions.svc.node.UpcomingAuctionsResponse;
import com.fentazo.auctions.svc.node.UpdateCustomerRequest;
import com.fentazo.auctions.svc.node.UserRegistrationRequest;
import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The auction platform's REST API. Paths are relative to the server URL; queries the server
 * hands out as absolute URLs (lists, details, next pages, watch URLs) go through {@link Url}.
 * Every call carries the Authorization header that {@link AuctionsApiAuthHeaderBuilder} builds.
 */
public interface AuctionsRetrofitApi
{
  String AUTH = "Authorization";

  // Tenant and configuration

  @GET("v1/tenant")
  Call<TenantResponse> getTenant(@Header(AUTH) String auth);

  @GET("v1/branding/{tenant}/android.json")
  Call<BrandingResponse> getBranding(@Header(AUTH) String auth, @Path("tenant") String tenant);

  /**
   * The response converts straight into a String[], with no response wrapper type.
   */
  @GET("v1/currencies")
  Call<String[]> getCurrencies(@Header(AUTH) String auth);

  @GET("v1/timestamp")
  Call<TimestampResponse> getServerTime(@Header(AUTH) String auth);

  @GET
  Call<AblyStatusResponse> getAblyStatus(@Header(AUTH) String auth, @Url String url,
                                         @Query("ccn") String ccn, @Query("date") String date,
                                         @Query("sign") String sign);

  // Sign-in

  @POST("v1/auth/login")
  Call<AuthObject> login(@Header(AUTH) String auth, @Body Map<String, String> credentials);

  /**
   * The map is sent as the body, so its keys become the body's field names; the other Map-bodied
   * calls work the same way.
   */
  @POST("v1/auth/auth0")
  Call<AuthObject> loginByAuth0(@Header(AUTH) String auth, @Body Map<String, String> token);

  @POST("v1/auth/azure")
  Call<AuthObject> loginWithAzure(@Header(AUTH) String auth, @Body Map<String, String> token);

  @POST("v1/auth/azure/buyer-numbers")
  Call<BuyerNumbersEntry> getBuyerNumbers(@Header(AUTH) String auth, @Body Map<String, String> token);

  @POST("v1/auth/azure/logout")
  Call<GenericServerResponse> logoutAzure(@Header(AUTH) String auth);

  // Customer

  @POST("v1/customers")
  Call<AuthObject> registerUser(@Header(AUTH) String auth, @Body UserRegistrationRequest request);

  @GET("v1/customers/me")
  Call<CustomerDetailRecord> getCustomer(@Header(AUTH) String auth);

  @GET("v1/customers/me/sync")
  Call<CustomerDetailRecord> getCustomerWithSync(@Header(AUTH) String auth);

  @PUT("v1/customers/me")
  Call<GenericServerResponse> updateCustomerData(@Header(AUTH) String auth, @Body UpdateCustomerRequest request);

  @HTTP(method = "DELETE", path = "v1/customers/me", hasBody = true)
  Call<GenericServerResponse> deleteAccount(@Header(AUTH) String auth, @Body DeleteAccountRequest request);

  @POST("v1/customers/me/addresses")
  Call<GenericServerResponse> createUserAddress(@Header(AUTH) String auth, @Body AddressEntry address);

  /**
   * Edits an existing address by its id with PUT, while createUserAddress adds one by POST to the
   * address collection.
   */
  @PUT("v1/customers/me/addresses/{id}")
  Call<GenericServerResponse> updateUserAddress(@Header(AUTH) String auth, @Path("id") String addressId,
                                                @Body AddressEntry address);

  /**
   * Shipping and billing addresses take no id: each PUT targets one fixed path per kind rather
   * than an entry in the address list.
   */
  @PUT("v1/customers/me/shipping-address")
  Call<GenericServerResponse> createShippingAddress(@Header(AUTH) String auth, @Body AddressEntry address);

  @PUT("v1/customers/me/billing-address")
  Call<GenericServerResponse> createBillingAddress(@Header(AUTH) String auth, @Body AddressEntry address);

  /**
   * Declared with an Object body, so the type does not fix the payload and whatever is passed is
   * converted as is; changePassword, registerCreditCard and requestConditionReport work the same
   * way.
   */
  @POST("v1/customers/password-reset")
  Call<GenericServerResponse> resetPassword(@Header(AUTH) String auth, @Body Object request);

  @PUT("v1/customers/me/password")
  Call<GenericServerResponse> changePassword(@Header(AUTH) String auth, @Body Object request);

  @POST("v1/customers/me/verification-email")
  Call<AuthObject> resendVerificationEmail(@Header(AUTH) String auth);

  @POST("v1/customers/me/pickups")
  Call<GenericServerResponse> schedulePickup(@Header(AUTH) String auth, @Body Map<String, Object> request);

  @POST("v1/devices")
  Call<GenericServerResponse> registerDevice(@Header(AUTH) String auth, @Body DeviceEntry device);

  @POST("v1/devices/detach")
  Call<GenericServerResponse> detachDevice(@Header(AUTH) String auth, @Body DeviceDetachEntry device);

  // Credit cards

  @POST("v1/customers/me/credit-cards")
  Call<CreditCardEntry> registerCreditCard(@Header(AUTH) String auth, @Body Object request);

  /**
   * The card id fills {id}; deleteCreditCard uses the same path with DELETE and no body.
   */
  @PUT("v1/customers/me/credit-cards/{id}")
  Call<CreditCardEntry> updateCreditCard(@Header(AUTH) String auth, @Path("id") String cardId,
                                         @Body EditCreditCardRequest request);

  @DELETE("v1/customers/me/credit-cards/{id}")
  Call<GenericServerResponse> deleteCreditCard(@Header(AUTH) String auth, @Path("id") String cardId);

  /**
   * Returns a raw JsonObject rather than a node type, so callers read its fields by name;
   * getDocumentUrl and uploadConsignmentImage do the same.
   */
  @POST("v1/customers/me/setup-intent")
  Call<JsonObject> createSetupIntent(@Header(AUTH) String auth);

  // Auctions and lots

  @GET
  Call<UpcomingAuctionsResponse> getAuctions(@Header(AUTH) String auth, @Url String url);

  /**
   * Fetches an auction by id on a fixed path; getAuctionDetails returns the same type but takes a
   * full URL instead.
   */
  @GET("v1/auctions/{id}")
  Call<AuctionDetailResponse> getAuction(@Header(AUTH) String auth, @Path("id") String auctionId);

  @GET
  Call<AuctionDetailResponse> getAuctionDetails(@Header(AUTH) String auth, @Url String url);

  @GET
  Call<AuctionLotsResponse> getAuctionLots(@Header(AUTH) String auth, @Url String url);

  @GET
  Call<AuctionLotDetailEntry> getLotDetails(@Header(AUTH) String auth, @Url String url);

  @GET
  Call<CategoriesResponse> getCategories(@Header(AUTH) String auth, @Url String url);

  @GET
  Call<ArtistsResponse> getArtists(@Header(AUTH) String auth, @Url String url);

  /**
   * watchArtist and unwatchArtist take the same watch URL and differ only by verb; the POST goes
   * out with an empty body.
   */
  @POST
  Call<GenericServerResponse> watchArtist(@Header(AUTH) String auth, @Url String watchUrl);

  @DELETE
  Call<GenericServerResponse> unwatchArtist(@Header(AUTH) String auth, @Url String watchUrl);

  @POST("v1/lots/{id}/watch")
  Call<GenericServerResponse> watchLot(@Header(AUTH) String auth, @Path("id") String lotId);

  @DELETE("v1/lots/{id}/watch")
  Call<GenericServerResponse> unwatchLot(@Header(AUTH) String auth, @Path("id") String lotId);

  /**
   * The page size is passed as text, and a null count leaves page_size off the query entirely.
   */
  @GET("v1/lots/{id}/comments")
  Call<LotCommentsResponse> getLotComments(@Header(AUTH) String auth, @Path("id") String lotId,
                                           @Query("page_size") String count);

  @POST("v1/lots/{id}/comments")
  Call<GenericServerResponse> postLotComment(@Header(AUTH) String auth, @Path("id") String lotId,
                                             @Body Map<String, String> comment);

  /**
   * Needs both the lot id and the comment id, whereas postLotComment creates a comment with only
   * the lot id.
   */
  @PUT("v1/lots/{id}/comments/{commentId}")
  Call<GenericServerResponse> editLotComment(@Header(AUTH) String auth, @Path("id") String lotId,
                                             @Path("commentId") String commentId,
                                             @Body Map<String, String> comment);

  @GET("v1/lots/{id}/condition-report")
  Call<ConditionReportResponse> getConditionReport(@Header(AUTH) String auth, @Path("id") String lotId);

  @POST("v1/lots/{id}/condition-report-requests")
  Call<GenericServerResponse> requestConditionReport(@Header(AUTH) String auth, @Path("id") String lotId,
                                                     @Body Object request);

  @POST("v1/lots/{id}/nda")
  Call<GenericServerResponse> confirmNda(@Header(AUTH) String auth, @Path("id") String lotId);

  @GET
  Call<JsonObject> getDocumentUrl(@Header(AUTH) String auth, @Url String url);

  @GET
  Call<SpincarResponse> getSpincar(@Header(AUTH) String auth, @Url String url);

  // Bidding

  @POST("v1/auctions/{auctionId}/registration")
  Call<GenericServerResponse> registerForAuction(@Header(AUTH) String auth, @Path("auctionId") String auctionId,
                                                 @Body RegisterToBidRequest request);

  /**
   * Same path and RegisterToBidRequest body as registerForAuction; only the verb differs, PUT here
   * against POST there.
   */
  @PUT("v1/auctions/{auctionId}/registration")
  Call<GenericServerResponse> updateAuctionRegistration(@Header(AUTH) String auth,
                                                        @Path("auctionId") String auctionId,
                                                        @Body RegisterToBidRequest request);

  /**
   * submitBid and placeJumpBid send the same BidEntry and both return the lot summary; only the
   * last path segment differs, bids versus jump-bids.
   */
  @POST("v1/auctions/{auctionId}/lots/{lotId}/bids")
  Call<AuctionLotSummaryEntry> submitBid(@Header(AUTH) String auth, @Path("auctionId") String auctionId,
                                         @Path("lotId") String lotId, @Body BidEntry bid);

  @POST("v1/auctions/{auctionId}/lots/{lotId}/jump-bids")
  Call<AuctionLotSummaryEntry> placeJumpBid(@Header(AUTH) String auth, @Path("auctionId") String auctionId,
                                            @Path("lotId") String lotId, @Body BidEntry bid);

  @DELETE("v1/auctions/{auctionId}/lots/{lotId}/bids")
  Call<GenericServerResponse> deleteBid(@Header(AUTH) String auth, @Path("auctionId") String auctionId,
                                        @Path("lotId") String lotId);

  @POST("v1/auctions/{auctionId}/groups")
  Call<GenericServerResponse> placeGroupBid(@Header(AUTH) String auth, @Path("auctionId") String auctionId,
                                            @Body EitherOrEntry group);

  /**
   * Sends an array of bids as the body, so several lots go to the server in one request.
   */
  @POST("v1/auctions/{auctionId}/group-lots")
  Call<GenericServerResponse> requestGroupLots(@Header(AUTH) String auth, @Path("auctionId") String auctionId,
                                               @Body BidEntry[] bids);

  @DELETE("v1/auctions/{auctionId}/groups/{groupId}")
  Call<GenericServerResponse> deleteGroup(@Header(AUTH) String auth, @Path("auctionId") String auctionId,
                                          @Path("groupId") String groupId);

  /**
   * The map becomes the body, carrying the quantity under whatever key the caller puts in it,
   * while {groupId} names the group.
   */
  @PUT("v1/auctions/{auctionId}/groups/{groupId}")
  Call<GenericServerResponse> setGroupQuantity(@Header(AUTH) String auth, @Path("auctionId") String auctionId,
                                               @Path("groupId") String groupId,
                                               @Body Map<String, Integer> quantity);

  // Saved searches

  @GET("v1/customers/me/saved-searches")
  Call<SavedSearchResponse> getSavedSearches(@Header(AUTH) String auth);

  @POST("v1/customers/me/saved-searches")
  Call<GenericServerResponse> createSavedSearch(@Header(AUTH) String auth, @Body SavedSearchEntry search);

  /**
   * Updates and deletes of saved searches address one search by its id; creation posts to the list
   * path instead.
   */
  @PUT("v1/customers/me/saved-searches/{id}")
  Call<GenericServerResponse> updateSavedSearch(@Header(AUTH) String auth, @Path("id") String searchId,
                                                @Body SavedSearchEntry search);

  @DELETE("v1/customers/me/saved-searches/{id}")
  Call<GenericServerResponse> deleteSavedSearch(@Header(AUTH) String auth, @Path("id") String searchId);

  // Selling

  @Multipart
  @POST("v1/consignments/images")
  Call<JsonObject> uploadConsignmentImage(@Header(AUTH) String auth, @Part MultipartBody.Part image);

  /**
   * Posts the whole consignment as a single converted body, unlike uploadConsignmentImage, which
   * is multipart with one file part.
   */
  @POST("v1/consignments")
  Call<GenericServerResponse> submitConsignment(@Header(AUTH) String auth, @Body ConsignmentRecord record);
}
