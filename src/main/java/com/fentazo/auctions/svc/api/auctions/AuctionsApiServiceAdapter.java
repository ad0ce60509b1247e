/*
 * Wraps each endpoint of the Retrofit API in a blocking method. Each method picks the
 * Authorization value, builds any small request body, creates a fresh Call and hands it to
 * execute, which returns the parsed body. Sign-in, registration, buyer-number lookup, password
 * reset and device detach send the app's basic credentials; the rest send auth(), or let the
 * caller choose through useSession. Every call goes to mApi except the consignment image upload,
 * which goes to mUploadApi. Beyond its three final references, the adapter keeps no state between
 * calls.
 */
package com.fentazo.auctions.svc.api.auctions;

import com.fentazo.auctions.automation.BrandingResponse;
import com.fentazo.auctions.svc.err.ProcotolException;
import com.fentazo.auctions.svc.err.ServerException;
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
import com.fentazo.auctions.svc.node.TenantEntry;
import com.fentazo.auctions.svc.node.TenantResponse;
import com.fentazo.auctions.svc.node.TimestampResponse;
import com.fentazo.auctions.svc.node.UpcomingAuctionsResponse;
import com.fentazo.auctions.svc.node.UpdateCustomerRequest;
import com.fentazo.auctions.svc.node.UserRegistrationRequest;
import com.fentazo.auctions.util.AuthController;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * Runs the REST calls synchronously for the jobs. A call returns the parsed body, or null when the
 * server answers with an empty body. An error answer is thrown by the client's ErrorInterceptor
 * as a {@link ServerException}; a failed connection as an IOException.
 */
public class AuctionsApiServiceAdapter
{
  /**
   * The main server's API, used by every method here except uploadConsignmentImage.
   */
  private final AuctionsRetrofitApi mApi;

  /**
   * Used only by uploadConsignmentImage.
   */
  private final AuctionsRetrofitApi mUploadApi;

  /**
   * Built once from the AuthController and asked for a header on every call, so this class caches
   * no header itself.
   */
  private final AuctionsApiAuthHeaderBuilder mAuthHeaderBuilder;

  /**
   * @param client the client both APIs were built on
   * @param uploadApi the API built on the upload server URL
   */
  public AuctionsApiServiceAdapter(OkHttpClient client, AuctionsRetrofitApi api,
                                   AuctionsRetrofitApi uploadApi, AuthController authController)
  {
    mApi = api;
    mUploadApi = uploadApi;
    mAuthHeaderBuilder = new AuctionsApiAuthHeaderBuilder(authController);
  }

  private static <T> T execute(Call<T> call) throws IOException
  {
    // Runs the call on the calling thread, so every public method blocks until an answer or an
    // IOException arrives. Android rejects network work on the main thread, so callers must run
    // these methods elsewhere.
    return call.execute().body();
  }

  /**
   * The user's bearer token when signed in, otherwise the app credentials.
   */
  private String auth()
  {
    return mAuthHeaderBuilder.getAuthHeader();
  }

  /**
   * @param useSession false to query as the app, without the signed-in user
   */
  private String auth(boolean useSession)
  {
    // For example, getAuctions(url, false) sends the app's basic header even while a user is
    // signed in.
    return useSession ? mAuthHeaderBuilder.getAuthHeader() : mAuthHeaderBuilder.buildBasicAuthHeader();
  }

  /**
   * Throws the error a job reports when a call returned no body where it needs one.
   */
  public void generateNullResponseException() throws ServerException
  {
    // Always throws; it never returns normally. Callers use it after a method here returned null
    // where they need a body.
    throw new ProcotolException("Empty response from the server");
  }

  // Tenant and configuration

  public TenantResponse getTenant() throws IOException
  {
    return execute(mApi.getTenant(auth()));
  }

  public BrandingResponse getBranding(TenantEntry tenant) throws IOException
  {
    // tenant must not be null; only its name goes into the request.
    return execute(mApi.getBranding(auth(), tenant.getName()));
  }

  public String[] getCurrencies() throws IOException
  {
    return execute(mApi.getCurrencies(auth()));
  }

  public TimestampResponse getServerTime() throws IOException
  {
    return execute(mApi.getServerTime(auth()));
  }

  public AblyStatusResponse getAblyStatus(String url, String ccn, String date, String sign) throws IOException
  {
    // The four strings are passed through unchanged; this adapter neither builds nor checks them.
    return execute(mApi.getAblyStatus(auth(), url, ccn, date, sign));
  }

  // Sign-in

  public AuthObject login(String username, String password) throws IOException
  {
    // Each call builds a fresh map with the two credentials, and it is sent with the app's basic
    // header rather than auth().
    Map<String, String> credentials = new HashMap<>();
    credentials.put("username", username);
    credentials.put("password", password);
    return execute(mApi.login(mAuthHeaderBuilder.buildBasicAuthHeader(), credentials));
  }

  public AuthObject loginByAuth0(String accessToken) throws IOException
  {
    // The external token goes in a one-entry map under access_token, again with the app's basic
    // header.
    return execute(mApi.loginByAuth0(mAuthHeaderBuilder.buildBasicAuthHeader(),
                                     Collections.singletonMap("access_token", accessToken)));
  }

  public AuthObject loginWithAzure(String accessToken, String buyerNumber) throws IOException
  {
    // Same shape as loginByAuth0, with buyer_number added to the body map.
    Map<String, String> token = new HashMap<>();
    token.put("access_token", accessToken);
    token.put("buyer_number", buyerNumber);
    return execute(mApi.loginWithAzure(mAuthHeaderBuilder.buildBasicAuthHeader(), token));
  }

  public BuyerNumbersEntry getBuyerNumbers(String accessToken) throws IOException
  {
    // Sends the app header, not auth(), with the external token under access_token.
    return execute(mApi.getBuyerNumbers(mAuthHeaderBuilder.buildBasicAuthHeader(),
                                        Collections.singletonMap("access_token", accessToken)));
  }

  public GenericServerResponse logoutAzure() throws IOException
  {
    return execute(mApi.logoutAzure(auth()));
  }

  // Customer

  public AuthObject registerUser(UserRegistrationRequest request) throws IOException
  {
    // Registration is sent with the app's basic header, not auth().
    return execute(mApi.registerUser(mAuthHeaderBuilder.buildBasicAuthHeader(), request));
  }

  public CustomerDetailRecord getCustomer() throws IOException
  {
    return execute(mApi.getCustomer(auth()));
  }

  public CustomerDetailRecord getCustomerWithSync() throws IOException
  {
    return execute(mApi.getCustomerWithSync(auth()));
  }

  public GenericServerResponse updateCustomerData(UpdateCustomerRequest request) throws IOException
  {
    return execute(mApi.updateCustomerData(auth(), request));
  }

  public GenericServerResponse deleteAccount(DeleteAccountRequest request) throws IOException
  {
    return execute(mApi.deleteAccount(auth(), request));
  }

  /**
   * Adds an address to the customer's address book; the response holds its id.
   */
  public GenericServerResponse createUserAddress(AddressEntry address) throws IOException
  {
    return execute(mApi.createUserAddress(auth(), address));
  }

  public GenericServerResponse updateUserAddress(String addressId, AddressEntry address) throws IOException
  {
    return execute(mApi.updateUserAddress(auth(), addressId, address));
  }

  public GenericServerResponse createShippingAddress(AddressEntry address) throws IOException
  {
    return execute(mApi.createShippingAddress(auth(), address));
  }

  public GenericServerResponse createBillingAddress(AddressEntry address) throws IOException
  {
    return execute(mApi.createBillingAddress(auth(), address));
  }

  /**
   * @param request JSON object with "email_address"
   */
  public GenericServerResponse resetPassword(Object request) throws IOException
  {
    // Sent with the app's basic header, so no signed-in user is needed.
    return execute(mApi.resetPassword(mAuthHeaderBuilder.buildBasicAuthHeader(), request));
  }

  /**
   * @param request JSON object with "old_password", "new_password" and "confirm_password"
   */
  public GenericServerResponse changePassword(Object request) throws IOException
  {
    return execute(mApi.changePassword(auth(), request));
  }

  /**
   * @param accessToken the token of an unverified sign-in, or null for the signed-in user
   */
  public AuthObject resendVerificationEmail(String accessToken) throws IOException
  {
    // Example: accessToken "abc" gives "Bearer abc". With null, the value from auth() is used
    // instead.
    String auth = accessToken != null ? "Bearer " + accessToken : auth();
    return execute(mApi.resendVerificationEmail(auth));
  }

  public GenericServerResponse schedulePickup(AddressEntry address, UpdateCustomerRequest customer,
                                              String notes) throws IOException
  {
    // The three parts go as one map body under the keys address, customer and notes. A HashMap
    // keeps no key order.
    Map<String, Object> request = new HashMap<>();
    request.put("address", address);
    request.put("customer", customer);
    request.put("notes", notes);
    return execute(mApi.schedulePickup(auth(), request));
  }

  public GenericServerResponse registerDevice(DeviceEntry device) throws IOException
  {
    return execute(mApi.registerDevice(auth(), device));
  }

  public GenericServerResponse detachDevice(DeviceDetachEntry device) throws IOException
  {
    // As the app: the customer signing out may hold a session the server already ended.
    return execute(mApi.detachDevice(auth(false), device));
  }

  // Credit cards

  /**
   * @param request JSON object with "cardholder_name", "number", "cvc", "expiration_month",
   *                "expiration_year", "address_line1", "address_line2", "address_city",
   *                "address_state", "address_zip", "address_country" and "payment_token" (a
   *                processor nonce or token, empty when the card itself is sent)
   */
  public CreditCardEntry registerCreditCard(Object request) throws IOException
  {
    return execute(mApi.registerCreditCard(auth(), request));
  }

  public CreditCardEntry updateCreditCard(String cardId, EditCreditCardRequest request) throws IOException
  {
    return execute(mApi.updateCreditCard(auth(), cardId, request));
  }

  public GenericServerResponse deleteCreditCard(String cardId) throws IOException
  {
    return execute(mApi.deleteCreditCard(auth(), cardId));
  }

  /**
   * Returns the client secret of a new card setup intent.
   */
  public String createSetupIntent() throws IOException
  {
    // Needs the answer to be an object holding a string client_secret. Unlike most methods here it
    // cannot return null, because get or getAsString fails first.
    return execute(mApi.createSetupIntent(auth())).get("client_secret").getAsString();
  }

  // Auctions and lots

  public UpcomingAuctionsResponse getAuctions(String url, boolean useSession) throws IOException
  {
    // true sends auth(); false sends the app's basic credentials.
    return execute(mApi.getAuctions(auth(useSession), url));
  }

  public AuctionDetailResponse getAuction(String auctionId) throws IOException
  {
    return execute(mApi.getAuction(auth(), auctionId));
  }

  public AuctionDetailResponse getAuctionDetails(String url) throws IOException
  {
    return execute(mApi.getAuctionDetails(auth(), url));
  }

  public AuctionLotsResponse getAuctionLots(String url, boolean useSession) throws IOException
  {
    return execute(mApi.getAuctionLots(auth(useSession), url));
  }

  public AuctionLotDetailEntry getLotDetails(String url) throws IOException
  {
    return execute(mApi.getLotDetails(auth(), url));
  }

  public CategoriesResponse getCategories(String url) throws IOException
  {
    return execute(mApi.getCategories(auth(), url));
  }

  public ArtistsResponse getArtists(String url) throws IOException
  {
    return execute(mApi.getArtists(auth(), url));
  }

  public GenericServerResponse watchArtist(String watchUrl) throws IOException
  {
    return execute(mApi.watchArtist(auth(), watchUrl));
  }

  public GenericServerResponse unwatchArtist(String watchUrl) throws IOException
  {
    return execute(mApi.unwatchArtist(auth(), watchUrl));
  }

  public GenericServerResponse watchLot(String lotId) throws IOException
  {
    return execute(mApi.watchLot(auth(), lotId));
  }

  public GenericServerResponse unwatchLot(String lotId) throws IOException
  {
    return execute(mApi.unwatchLot(auth(), lotId));
  }

  /**
   * @param count how many of the latest comments to fetch
   */
  public LotCommentsResponse getLotComments(String lotId, String count) throws IOException
  {
    // count is a string, for example "20", and reaches the API unchanged.
    return execute(mApi.getLotComments(auth(), lotId, count));
  }

  public GenericServerResponse postLotComment(String lotId, String text) throws IOException
  {
    // The comment text goes in a one-entry map under text; editLotComment sends the same shape.
    return execute(mApi.postLotComment(auth(), lotId, Collections.singletonMap("text", text)));
  }

  public GenericServerResponse editLotComment(String lotId, String commentId, String text) throws IOException
  {
    return execute(mApi.editLotComment(auth(), lotId, commentId, Collections.singletonMap("text", text)));
  }

  public ConditionReportResponse getConditionReport(String lotId) throws IOException
  {
    return execute(mApi.getConditionReport(auth(), lotId));
  }

  /**
   * @param request JSON object with "name", "email_address" and "message"
   */
  public GenericServerResponse requestConditionReport(String lotId, Object request) throws IOException
  {
    return execute(mApi.requestConditionReport(auth(), lotId, request));
  }

  public GenericServerResponse confirmNda(String lotId) throws IOException
  {
    return execute(mApi.confirmNda(auth(), lotId));
  }

  /**
   * Returns the download URL of a lot document.
   */
  public String getDocumentUrl(String url) throws IOException
  {
    // Like createSetupIntent, it needs an object with a string url in the answer and cannot return
    // null.
    return execute(mApi.getDocumentUrl(auth(), url)).get("url").getAsString();
  }

  public SpincarResponse getSpincar(String url) throws IOException
  {
    return execute(mApi.getSpincar(auth(), url));
  }

  // Bidding

  /**
   * A null response counts as success.
   */
  public GenericServerResponse registerForAuction(String auctionId, RegisterToBidRequest request) throws IOException
  {
    return execute(mApi.registerForAuction(auth(), auctionId, request));
  }

  /**
   * Changes the set fields (max spendable, shipping method) of the user's registration.
   */
  public GenericServerResponse updateAuctionRegistration(String auctionId, RegisterToBidRequest request) throws IOException
  {
    return execute(mApi.updateAuctionRegistration(auth(), auctionId, request));
  }

  /**
   * Returns the lot with the user's bid and, for a timed auction, its bid state.
   */
  public AuctionLotSummaryEntry submitBid(String auctionId, String lotId, BidEntry bid) throws IOException
  {
    return execute(mApi.submitBid(auth(), auctionId, lotId, bid));
  }

  public AuctionLotSummaryEntry placeJumpBid(String auctionId, String lotId, BidEntry bid) throws IOException
  {
    return execute(mApi.placeJumpBid(auth(), auctionId, lotId, bid));
  }

  public GenericServerResponse deleteBid(String auctionId, String lotId) throws IOException
  {
    return execute(mApi.deleteBid(auth(), auctionId, lotId));
  }

  public GenericServerResponse placeGroupBid(String auctionId, EitherOrEntry group) throws IOException
  {
    return execute(mApi.placeGroupBid(auth(), auctionId, group));
  }

  public GenericServerResponse requestGroupLots(String auctionId, BidEntry[] bids) throws IOException
  {
    // Sends the whole array of bids in a single request.
    return execute(mApi.requestGroupLots(auth(), auctionId, bids));
  }

  public GenericServerResponse deleteGroup(String auctionId, String groupId) throws IOException
  {
    return execute(mApi.deleteGroup(auth(), auctionId, groupId));
  }

  public GenericServerResponse setGroupQuantity(String auctionId, String groupId, int quantity) throws IOException
  {
    // The int is boxed into a one-entry map, so 3 is sent as the value under quantity.
    return execute(mApi.setGroupQuantity(auth(), auctionId, groupId, Collections.singletonMap("quantity", quantity)));
  }

  // Saved searches

  public SavedSearchResponse getSavedSearches() throws IOException
  {
    return execute(mApi.getSavedSearches(auth()));
  }

  public GenericServerResponse createSavedSearch(SavedSearchEntry search) throws IOException
  {
    return execute(mApi.createSavedSearch(auth(), search));
  }

  public GenericServerResponse updateSavedSearch(SavedSearchEntry search) throws IOException
  {
    // The path id is taken from the search itself, so search must already carry its server id. A
    // null search throws before any request is made.
    return execute(mApi.updateSavedSearch(auth(), search.getId(), search));
  }

  public GenericServerResponse deleteSavedSearch(String searchId) throws IOException
  {
    return execute(mApi.deleteSavedSearch(auth(), searchId));
  }

  // Selling

  /**
   * Uploads a JPEG image of an item to consign and returns the id that refers to it.
   */
  public String uploadConsignmentImage(File image) throws IOException
  {
    // The part is named image and keeps the file's own name. It is always labelled image/jpeg,
    // whatever the file holds.
    MultipartBody.Part part = MultipartBody.Part.createFormData(
        "image", image.getName(), RequestBody.create(image, MediaType.get("image/jpeg")));
    // Goes to mUploadApi, not mApi, and reads the new id from the answer's id key. As with
    // createSetupIntent, the answer must hold that key.
    return execute(mUploadApi.uploadConsignmentImage(auth(), part)).get("id").getAsString();
  }

  public GenericServerResponse submitConsignment(ConsignmentRecord record) throws IOException
  {
    return execute(mApi.submitConsignment(auth(), record));
  }
}
