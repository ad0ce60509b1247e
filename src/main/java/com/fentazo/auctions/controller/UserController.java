package com.fentazo.auctions.controller;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fentazo.auctions.event.GetAblyStatusResponseEvent;
import com.fentazo.auctions.event.LogoutEvent;
import com.fentazo.auctions.svc.job.GetAblyStatusJob;
import com.fentazo.auctions.svc.job.GetTenantJob;
import com.fentazo.auctions.svc.job.user.CreateSetupIntentJob;
import com.fentazo.auctions.svc.job.user.DetachDeviceJob;
import com.fentazo.auctions.svc.job.user.GetCurrentTimeUtcJob;
import com.fentazo.auctions.svc.job.user.RefreshUserDetailsJob;
import com.fentazo.auctions.svc.job.user.RegisterCreditCardJob;
import com.fentazo.auctions.svc.job.user.RegisterUserJob;
import com.fentazo.auctions.svc.node.Auth0Entry;
import com.fentazo.auctions.svc.node.BidEntry;
import com.fentazo.auctions.svc.node.BrandingEntry;
import com.fentazo.auctions.svc.node.CustomerDetailRecord;
import com.fentazo.auctions.svc.node.DeviceDetachEntry;
import com.fentazo.auctions.svc.node.RegistrationEntry;
import com.fentazo.auctions.svc.node.TenantResponse;
import com.fentazo.auctions.svc.node.TimedAuctionBidEntry;
import com.fentazo.auctions.svc.node.UserRegistrationRequest;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.Card;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.ObjectCacheWrapper;
import com.path.android.jobqueue.JobManager;

import de.greenrobot.event.EventBus;

import timedsocket.MessagingServiceType;

/**
 * Holds the signed-in customer's profile and registrations, the tenant's settings and the state of
 * the timed-auction messaging, and queues the jobs that sign up, refresh the profile, store cards
 * and talk to the tenant. The profile is cached, so a signed-in user has it at the next start
 * before the refresh arrives.
 */
public class UserController {

    private static final String PREFS_NAME = "user_controller";
    private static final String KEY_PAYMENT_PROCESSOR = "payment_processor";
    private static final String KEY_TIMED_WEBSOCKET_URL = "timed_websocket_url";
    private static final String CACHE_KEY_PROFILE = "customer_detail_record";

    private static final String PROCESSOR_BRAINTREE = "braintree";
    private static final String PROCESSOR_CARD_CONNECT = "cardconnect";
    private static final String PROCESSOR_STRIPE = "stripe";

    /**
     * The poll interval of the messaging status check until the server names one.
     */
    private static final int DEFAULT_STATUS_POLL_INTERVAL_MINUTES = 5;

    public final Context context;
    public final JobManager jobManager;
    /**
     * May be null; every use checks it first.
     */
    private final ObjectCacheWrapper cache;

    /**
     * The signed-in customer, or null while none is known.
     */
    public CustomerDetailRecord customerDetailRecord;
    /**
     * The customer's auction registrations, null while no profile is known.
     */
    public RegistrationEntry[] registrations;
    /**
     * True while a profile refresh is queued or running.
     */
    public boolean isRefreshing;
    /**
     * True when the user signed in without a password (Auth0 or Azure AD).
     */
    public boolean passwordNotRequired;
    public boolean homeLaunchedFromAuth;

    // The tenant's settings, from its last answer
    public Auth0Entry auth0Entry;
    public String webmoduleUrl;
    public BrandingEntry brandingTimestamp;
    public boolean choiceAbsenteeBidAllowed;
    public boolean manuallyApproveOnlineBids;

    /**
     * The event websocket until a status answer names another service.
     */
    private MessagingServiceType serviceType = MessagingServiceType.EVENT_WS;
    private int statusPollIntervalMinutes = DEFAULT_STATUS_POLL_INTERVAL_MINUTES;

    /**
     * @param cache the profile cache; null when it could not be opened
     */
    public UserController(Context context, JobManager jobManager, ObjectCacheWrapper cache) {
        this.context = context;
        this.jobManager = jobManager;
        this.cache = cache;
        EventBus.getDefault().register(this);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static JobManager jobs() {
        return BaseApplication.getAppInstance().getJobManager();
    }

    // Tenant

    /**
     * Fetches the tenant; the answer arrives as TenantResponseEvent.
     */
    public static void fetchTenant(Context context) {
        // Static: takes the job manager from the application, not from an instance.
        BaseApplication.get(context).getJobManager().addJobInBackground(new GetTenantJob(false));
    }

    /**
     * Called when the launcher screen resumes: fetches the tenant and then its branding, which
     * arrives as BrandingDownloadSuccessEvent or BrandingDownloadErrorEvent.
     */
    public void onActivityResumed(Activity activity) {
        // true here and false in fetchTenant; only this path goes on to fetch the branding.
        jobManager.addJobInBackground(new GetTenantJob(true));
    }

    /**
     * Takes the tenant's settings from its answer; the timed websocket URL is kept for the next
     * start.
     */
    public void setTenant(TenantResponse tenant) {
        auth0Entry = tenant.getAuth0();
        webmoduleUrl = tenant.getWebmoduleBaseUrl();
        brandingTimestamp = tenant.getBranding();
        choiceAbsenteeBidAllowed = tenant.isChoiceAbsenteeBidAllowed();
        manuallyApproveOnlineBids = tenant.isManuallyApproveOnlineBids();
        // Unlike the fields above, this is kept in preferences, so getTimedWebsocketUrl works
        // before this start's tenant answer. A null URL removes the stored one.
        prefs(context).edit().putString(KEY_TIMED_WEBSOCKET_URL, tenant.getTimedWebsocketUrl()).apply();
    }

    public static void savePaymentProcessor(Context context, String paymentProcessor) {
        prefs(context).edit().putString(KEY_PAYMENT_PROCESSOR, paymentProcessor).apply();
    }

    private static boolean usesPaymentProcessor(Context context, String processor) {
        // Case-insensitive, so "Stripe" and "stripe" both match. Before any processor is saved,
        // all three checks are false.
        return processor.equalsIgnoreCase(prefs(context).getString(KEY_PAYMENT_PROCESSOR, ""));
    }

    public static boolean usesBraintree(Context context) {
        return usesPaymentProcessor(context, PROCESSOR_BRAINTREE);
    }

    public static boolean usesCardConnect(Context context) {
        return usesPaymentProcessor(context, PROCESSOR_CARD_CONNECT);
    }

    public static boolean usesStripeSca(Context context) {
        return usesPaymentProcessor(context, PROCESSOR_STRIPE);
    }

    // Timed-auction messaging

    /**
     * The tenant's timed-auction websocket, or null before the tenant was first fetched.
     */
    public String getTimedWebsocketUrl(Context context) {
        return prefs(context).getString(KEY_TIMED_WEBSOCKET_URL, null);
    }

    public String getCustomerId() {
        return customerDetailRecord != null ? customerDetailRecord.getId() : null;
    }

    /**
     * The customer's secret that signs the messaging status check, null when signed out.
     */
    public String getCustomerClientSecret() {
        return customerDetailRecord != null ? customerDetailRecord.getClientSecret() : null;
    }

    public MessagingServiceType getServiceType() {
        return serviceType;
    }

    public int getStatusPollIntervalMinutes() {
        return statusPollIntervalMinutes;
    }

    /**
     * Only builds the job; the caller queues it.
     */
    public GetAblyStatusJob createGetAblyStatusJob(String url, String ccn, String date, String sign) {
        return new GetAblyStatusJob(url, ccn, date, sign);
    }

    /**
     * Keeps the service and poll interval the server named, for the next timed-auction service.
     */
    public void onEvent(GetAblyStatusResponseEvent event) {
        // An unknown name keeps the service chosen before, while the interval below is still
        // taken.
        String serviceName = event.a.getEventMessageServiceName();
        if ("eventws".equals(serviceName)) {
            serviceType = MessagingServiceType.EVENT_WS;
        } else if ("ably".equals(serviceName)) {
            serviceType = MessagingServiceType.ABLY;
        }
        int interval = event.a.getEventMessageServiceCallInterval();
        // Values below 2, including 0 and negatives, fall back to 5 minutes. For example, 1 gives
        // 5 and 3 gives 3.
        statusPollIntervalMinutes = interval < 2 ? DEFAULT_STATUS_POLL_INTERVAL_MINUTES : interval;
    }

    // Profile

    /**
     * Restores the cached profile of the signed-in user and refreshes it.
     */
    public void loadRegisteredUserData() {
        if (cache != null) {
            // Shown before the refresh is queued, so screens have a profile while it loads. A null
            // result skips straight to the refresh.
            CustomerDetailRecord cached = cache.get(CACHE_KEY_PROFILE, CustomerDetailRecord.class);
            if (cached != null) {
                showProfile(cached);
            }
        }
        refreshUserProfile();
    }

    /**
     * Queues a reload of the signed-in customer unless one is already under way; the result
     * arrives as UserProfileRefreshedEvent or UserProfileRefreshErrorEvent.
     */
    public void refreshUserProfile() {
        // isRefreshing goes back to false only in setUserProfile and clearUserProfile. Signed-out
        // users get no request.
        if (isRefreshing || !AuthController.getInstance().isRegistered()) {
            return;
        }
        // Set before queuing, so a call made while the job runs returns above.
        isRefreshing = true;
        jobManager.addJobInBackground(new RefreshUserDetailsJob(DefaultBuildRules.getInstance().isFeatureAuth0Login()));
    }

    /**
     * Takes a freshly loaded profile and caches it.
     */
    public void setUserProfile(CustomerDetailRecord record) {
        showProfile(record);
        isRefreshing = false;
        if (cache != null) {
            // Cached only after the fields are set, so the cache holds what the screens show.
            cache.put(CACHE_KEY_PROFILE, record);
        }
    }

    private void showProfile(CustomerDetailRecord record) {
        customerDetailRecord = record;
        registrations = record.getRegistrations();
        // No stored password means the user signed in another way. It is read again each time, so
        // a restored profile gets the current sign-in's value.
        passwordNotRequired = AuthController.getInstance().getPassword() == null;
    }

    public void clearUserProfile() {
        customerDetailRecord = null;
        registrations = null;
        isRefreshing = false;
        if (cache != null) {
            // Removed from the cache so the next start does not restore this user.
            cache.remove(CACHE_KEY_PROFILE);
        }
    }

    /**
     * Signs the user out here: tokens and profile are dropped and LogoutEvent is posted.
     */
    public void logout() {
        // Tokens and profile are gone before LogoutEvent is posted, so its listeners see the
        // signed-out state.
        AuthController.getInstance().clearTokens();
        clearUserProfile();
        EventBus.getDefault().post(new LogoutEvent());
    }

    /**
     * Queues the sign-up; the result arrives as UserRegistrationSuccessEvent or
     * UserRegistrationFailedEvent.
     *
     * @param paymentToken the payment processor's token of the request's card, or empty
     */
    public static void registerUser(Context context, UserRegistrationRequest request, String paymentToken) {
        BaseApplication.get(context).getJobManager().addJobInBackground(new RegisterUserJob(request, paymentToken));
    }

    /**
     * Detaches this installation from the customer; the result arrives as
     * DeviceDetachSuccessEvent or DeviceDetachErrorEvent.
     */
    public void detachDevice(DeviceDetachEntry entry) {
        jobManager.addJobInBackground(new DetachDeviceJob(entry));
    }

    /**
     * Checks the device clock against the server's, within the configured difference in seconds.
     */
    public void getCurrentTimeUtc() {
        // The build rule is a string. A value that is not a whole number throws
        // NumberFormatException here.
        int maxDifferenceSeconds = Integer.parseInt(DefaultBuildRules.getInstance().getFeatureTimeSyncDifferenceInSeconds());
        jobManager.addJobInBackground(new GetCurrentTimeUtcJob(maxDifferenceSeconds));
    }

    // Cards

    /**
     * Queues storing the card; the result arrives as RegisterCreditCardSuccessEvent or
     * RegisterCreditCardFailedEvent.
     *
     * @param paymentToken    the payment processor's nonce or token of the card, or empty
     * @param paymentMethodId the processor's payment method, or empty
     */
    public static void registerCard(Card card, String paymentToken, String paymentMethodId) {
        // Static: uses the application's job manager.
        jobs().addJobInBackground(new RegisterCreditCardJob(card, paymentToken, paymentMethodId));
    }

    /**
     * Starts a Stripe card setup; its client secret arrives as SetupIntentSuccessEvent.
     */
    public static void createSetupIntent() {
        jobs().addJobInBackground(new CreateSetupIntentJob());
    }

    // Registrations and bids

    /**
     * The customer's registration for an auction, or null.
     */
    public RegistrationEntry getRegistration(String auctionId) {
        if (registrations != null && auctionId != null) {
            for (RegistrationEntry registration : registrations) {
                // auctionId is the receiver, so a registration without an auction id is skipped
                // instead of failing. The first match wins.
                if (auctionId.equals(registration.getAuctionId())) {
                    return registration;
                }
            }
        }
        return null;
    }

    public boolean isRegisteredForAuction(String auctionId) {
        return getRegistration(auctionId) != null;
    }

    /**
     * Puts a changed registration in place of the one for its auction, in the cached profile too.
     */
    public void updateRegistration(RegistrationEntry registration) {
        // No profile is loaded, so there is nothing to update.
        if (registrations == null) {
            return;
        }
        for (int i = 0; i < registrations.length; i++) {
            // Every entry must have an auction id, as it is compared with equals. If no entry
            // matches, the change is dropped, not appended.
            if (registrations[i].getAuctionId().equals(registration.getAuctionId())) {
                registrations[i] = registration;
            }
        }
        if (cache != null && customerDetailRecord != null) {
            // Saved only while a profile is loaded; the whole record is written again.
            cache.put(CACHE_KEY_PROFILE, customerDetailRecord);
        }
    }

    /**
     * The customer's bid on a lot, or null.
     */
    public BidEntry getBidEntry(String auctionId, String lotId) {
        RegistrationEntry registration = getRegistration(auctionId);
        if (registration != null && registration.getBids() != null) {
            for (BidEntry bid : registration.getBids()) {
                // TextUtils.equals, so a null lot id matches a bid without one instead of
                // throwing.
                if (TextUtils.equals(lotId, bid.getLotId())) {
                    return bid;
                }
            }
        }
        return null;
    }

    /**
     * The customer's timed-auction bid state in an auction, or null.
     */
    public TimedAuctionBidEntry getTimedBid(String auctionId) {
        RegistrationEntry registration = getRegistration(auctionId);
        return registration != null ? registration.getTimedAuctionBid() : null;
    }
}
