/*
 * Keeps one real-time auction message connection alive inside an Android service, over either a
 * plain event websocket or an Ably channel manager, chosen by serviceType. Connect and disconnect
 * requests arrive as bus events, are turned into Message codes 1 and 2 through the messenger, and
 * run as reconnect or disconnect on a private HandlerThread. Incoming websocket text goes through
 * onMessage, which posts each recognized message type as an event on the timed-auction socket bus
 * and caches the latest one. A signed status request is polled on a timer, and its response can
 * change the poll interval or switch the transport, rebuilding the connection and registering the
 * remembered lots again.
 */
package com.fentazo.auctions.svc.api.timed;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;

import com.fentazo.auctions.controller.UserController;
import com.fentazo.auctions.event.AblyStatusDisabledEvent;
import com.fentazo.auctions.event.GetAblyStatusErrorEvent;
import com.fentazo.auctions.event.GetAblyStatusResponseEvent;
import com.fentazo.auctions.event.LoginSuccessEvent;
import com.fentazo.auctions.event.LogoutEvent;
import com.fentazo.auctions.event.RefreshPageEvent;
import com.fentazo.auctions.event.UserRegistrationSuccessEvent;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.job.GetAblyStatusJob;
import com.fentazo.auctions.svc.node.ItemEntry;
import com.fentazo.auctions.svc.node.RTAuctionEnd;
import com.fentazo.auctions.svc.node.RTAuctionLotEnd;
import com.fentazo.auctions.svc.node.RTAuctionElbeTiaEndMessage;
import com.fentazo.auctions.svc.node.RTAuctionElbeTiaExtendedEndTime;
import com.fentazo.auctions.svc.node.RTAuctionParticularLotExtendedEndTime;
import com.fentazo.auctions.svc.node.RTHeartbeat;
import com.fentazo.auctions.svc.node.RTMessage;
import com.fentazo.auctions.svc.node.RTOutbid;
import com.fentazo.auctions.svc.node.RTRegister;
import com.fentazo.auctions.svc.node.RTRegisterAuctionLotsMap;
import com.fentazo.auctions.svc.node.RTRegisterMessage;
import com.fentazo.auctions.svc.node.RTTimedBid;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.CroutonWrapper;
import com.fentazo.auctions.util.DateUtils;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.JsonParser;
import com.fentazo.auctions.util.TimedResponseCache;
import com.fentazo.auctions.util.TimedWebsocketJsonParser;
import com.fentazo.auctions.util.Utils;

import de.greenrobot.event.EventBus;

import io.ably.lib.types.AblyException;

import java.io.EOFException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;


import logging.EventLogger;


import realtime.auction.AuctionChannelManager;
import realtime.auction.WebSocketState;
import realtime.auction.WebSocketStateListener;
import realtime.auction.EventWsConnection;

import timedsocket.MessageSender;
import timedsocket.MessagingServiceType;
import timedsocket.ServiceBinder;

import io.ably.lib.realtime.ConnectionState;

/**
 * Serves as the Handler.Callback of both handlers and as the state listener of the connections it
 * creates, passing itself to AuctionChannelManager and to EventWsConnection.connect.
 */
public class TimedAuctionService extends Service implements Handler.Callback, WebSocketStateListener
{

    /**
     * Intent extra key for the websocket URL read by onStartCommand; prefixed with the class's
     * canonical name to keep it distinct from other extras.
     */
    public static final String EXTRA_URL = TimedAuctionService.class.getCanonicalName() + ".URL";
    public final ServiceBinder binder = new ServiceBinder(this);
    /**
     * Wraps handler, so every Message sent through sendMessage is handled by handleMessage on the
     * background HandlerThread, not on the caller's thread.
     */
    public Messenger messenger;
    public Handler handler;
    /**
     * Uses the same looper as handler but is a separate Handler, so disconnect clearing handler's
     * queue leaves the status poll scheduled; only onDestroy clears it.
     */
    public Handler pollHandler;
    public EventWsConnection eventWsConnection;
    public AuctionChannelManager ablyConnection;
    public String customerId;
    public String clientSecret;
    public MessagingServiceType serviceType;
    /**
     * Cleared by reconnect and disconnect; while it is false, the next heartbeat sends the
     * register message and registers listenLots again before setting it true.
     */
    public boolean registered;
    /**
     * Last lot list passed to registerForLots, kept so a new or switched connection can register
     * the same lots again; a raw List whose elements registerForLots may cast to
     * RTRegisterAuctionLotsMap.
     */
    public List listenLots;
    /**
     * Time of the last heartbeat in ms; 0 means no beat yet, which skips the interval log on the
     * first beat.
     */
    public long lastBeatMillis = 0;
    public UserController userController;
    /**
     * Status poll period in minutes; each status response is compared against it to decide whether
     * the poll must be rescheduled.
     */
    public int pollIntervalMinutes;
    /**
     * Set by AblyStatusDisabledEvent and never cleared here; once set, it stops both status
     * requests and the poll's rescheduling.
     */
    public boolean ablyStatusDisabled = false;
    /**
     * Static, so it is shared by every instance of the service. Despite the name, it holds the
     * status poll period in ms, overwritten in onCreate and by status responses; e.g. 5 minutes
     * becomes 300000.
     */
    public static long heartbeatTimeoutMs = 20000L;

    /**
     * Set by each heartbeat and cleared only by disconnect; heartbeatRunnable reads it to choose
     * between a reconnect and a status request.
     */
    public boolean heartbeatPending = false;
    public final Runnable heartbeatRunnable = createHeartbeatRunnable();

    public final Runnable statusCheckRunnable = createAblyStatusCheckRunnable();

    private Runnable createHeartbeatRunnable()
    {
        return new Runnable()
        {
            @Override
            public void run()
            {
                // With no heartbeat outstanding, the connection is not restarted; a status
                // request, when a client secret exists to sign it, lets the server confirm the
                // transport instead.
                if (!heartbeatPending)
                {
                    if (!TextUtils.isEmpty(clientSecret))
                    {
                        requestAblyStatus();
                    }
                    return;
                }
                EventLogger.debug("heartbeat not heard since last send: %d", System.currentTimeMillis() - lastBeatMillis);
                EventLogger.instance.warn("Startup heartbeat failed. Reconnecting", new Object[0]);
                // The heartbeat is still marked pending, so the connection is torn down and
                // rebuilt; reconnect also clears registered, so the next heartbeat registers
                // again.
                reconnect();
            }
        };
    }

    /**
     * Called for each RTHeartbeat from onMessage. The first beat after a (re)connect registers for
     * RT messages and restores the lots; every beat records its time and replaces the pending
     * heartbeatRunnable with a fresh one due in 1 second.
     */
    public final void sendHeartbeat()
    {
        long now = System.currentTimeMillis();
        if (!registered)
        {
            String jsonString = JsonParser.getInstance().toJson(new RTRegisterMessage());
            // The register JSON is written only on an event websocket with an open socket; on
            // Ably, registered still becomes true, so this block runs once per connection.
            if (serviceType == MessagingServiceType.EVENT_WS
                    && eventWsConnection.webSocket != null
                    && !TextUtils.isEmpty(jsonString))
            {
                eventWsConnection.webSocket.send(jsonString);
            }
            EventLogger.debug("Register for RT messages: %s", jsonString);
            registered = true;
            // A new connection listens to the lots registered on the one before it.
            registerListenLotsAgain();
        }
        if (lastBeatMillis > 0)
        {
            EventLogger.debug("timeSinceLastBeat: %d", now - lastBeatMillis);
        }
        lastBeatMillis = now;

        //Check if service is still connected and reconnect if needed
        heartbeatPending = true;
        // Removing first keeps at most one heartbeatRunnable queued, and beats arriving under 1
        // second apart keep pushing it back.
        handler.removeCallbacks(heartbeatRunnable);
        handler.postDelayed(heartbeatRunnable, TimeUnit.SECONDS.toMillis(1));

    }

    /**
     * Reads the customer's id, secret, poll interval and transport once from UserController; later
     * transport changes are picked up through status responses.
     */
    @Override
    public final void onCreate()
    {
        super.onCreate();
        EventLogger.debug("Starting timed auction service");

        // One background thread serves both handlers, so work posted to either runs one item at a
        // time on that thread.
        final HandlerThread thread = new HandlerThread("TimedAuctionSocketService");
        thread.start();

        final Looper looper = thread.getLooper();
        handler = new Handler(looper, this);
        pollHandler = new Handler(looper, this);
        messenger = new Messenger(handler);
        // These two bus registrations are matched by the two unregister calls in onDestroy.
        BaseApplication.get(this).getTimedAuctionSocketEventBus().register(this);
        userController = BaseApplication.getAppInstance().getUserController();
        customerId = userController.getCustomerId();
        clientSecret = userController.getCustomerClientSecret();
        pollIntervalMinutes = userController.getStatusPollIntervalMinutes();
        serviceType = userController.getServiceType();
        EventBus.getDefault().register(this);

        // For Ably, the channel manager is built at once with the current auth token; an event
        // websocket is created only later, in onStartCommand, reconnect or a status-driven switch.
        if (serviceType == MessagingServiceType.ABLY)
        {
            String ablyToken = AuthController.getInstance()
                    .getAuthToken();

            ablyConnection = new AuctionChannelManager(TimedAuctionService.this, customerId,
                    ablyToken);
        }
// Status polling needs the client secret for its signature, so without one no poll is scheduled
// and heartbeatTimeoutMs keeps its previous value.
if (!TextUtils.isEmpty(clientSecret))
{
    EventLogger.info();
    if (statusCheckRunnable != null)
    {
        pollHandler.removeCallbacks(statusCheckRunnable);
    }
    // E.g. an interval of 5 minutes gives 5 * 60 * 1000 = 300000 ms between polls.
    heartbeatTimeoutMs = (long) pollIntervalMinutes * 60 * 1000;
    // nextInt(26) yields 0 to 25, so the first poll waits 20 to 45 seconds; e.g. a draw of 7 gives
    // 27 s, i.e. 27000 ms, so first polls from different starts fall at different times.
    int pollOffsetSeconds = 20 + new Random().nextInt(26);
    long startDelayMs = pollOffsetSeconds * 1000L;
    pollHandler.postDelayed(statusCheckRunnable, startDelayMs);
}
    }

    /**
     * Each run requests the status, then posts itself again after heartbeatTimeoutMs as read at
     * that moment, so a changed interval applies from the next cycle; once status checks are
     * disabled it stops.
     */
    private Runnable createAblyStatusCheckRunnable()
    {
        return new Runnable()
        {
            @Override
            public void run()
            {
                EventLogger.info();
                requestAblyStatus();
                if (!ablyStatusDisabled)
                {
                    pollHandler.postDelayed(this, heartbeatTimeoutMs);
                }
            }
        };
    }

    /**
     * Builds a signed status request and hands it to the job manager; the answer arrives later as
     * GetAblyStatusResponseEvent. The signature is Base64 without line breaks of SHA-1 over
     * customerId::clientSecret::date, with the date in server format from DateUtils.
     */
    public final void requestAblyStatus()
    {
        if (ablyStatusDisabled)
        {
            return;
        }

        String ablyStatusUrl = AuctionsApiURLs.getAblyStatusCheckUrl();
        String date = DateUtils.convertDateStringToServerDate(new java.util.Date());

        String toBeHashed = customerId + "::"
                + clientSecret + "::"
                + date;

        try
        {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            // ISO-8859-1 encodes every char as exactly one byte, so the string length equals the
            // byte count passed as the update length.
            md.update(toBeHashed.getBytes(StandardCharsets.ISO_8859_1), 0, toBeHashed.length());
            byte[] sha1hash = md.digest();
            String sign = Base64.encodeToString(sha1hash,
                    Base64.NO_WRAP);

            String ccn = customerId;

            GetAblyStatusJob getAblyStatusJob = userController.createGetAblyStatusJob(ablyStatusUrl, ccn, date, sign);
            BaseApplication mainApplication = BaseApplication.getAppInstance();
            mainApplication.getJobManager().addJobInBackground(getAblyStatusJob);
        }
        catch (NoSuchAlgorithmException e)
        {
            // If SHA-1 is unavailable, the request is skipped and only logged; the next poll tries
            // again.
            EventLogger.info(e.getMessage());
        }
    }

    /**
     * Unsubscribing first stops new bus events from queuing work; disconnect then clears the
     * connection and handler queue, the poll is cleared, and only after that is the looper quit.
     */
    @Override
    public final void onDestroy()
    {
        BaseApplication.get(this).getTimedAuctionSocketEventBus().unregister(this);
        EventBus.getDefault().unregister(this);
        disconnect();
        pollHandler.removeCallbacksAndMessages(null);
        handler.getLooper().quit();
        stopSelf();
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(final Intent intent, final int flags, final int startId)
    {
        super.onStartCommand(intent, flags, startId);

        // Only the event websocket is created from the intent URL here, and message code 1 makes
        // the handler thread run reconnect, which connects it; for Ably, the start command does
        // nothing.
        if (serviceType == MessagingServiceType.EVENT_WS)
        {
            //EventWsConnection
            String url = intent.getStringExtra(EXTRA_URL);
            eventWsConnection = new EventWsConnection(url);
            Message message = Message.obtain();
            message.what = 1;
            sendMessage(message);
        }
        // START_NOT_STICKY: if the process is killed, the system does not restart the service on
        // its own, so a new start command is needed to connect again.
        return START_NOT_STICKY;
    }

    @Override
    public final IBinder onBind(final Intent intent)
    {
        return binder;
    }

    @Override
    public final boolean handleMessage(final Message msg)
    {
        // Code 1 means reconnect and code 2 means disconnect; other codes are consumed and
        // ignored.
        switch (msg.what)
        {
            case 1:
                reconnect();
                return true;
            case 2:
                disconnect();
                return true;
            default:
                return true;
        }
    }

    /**
     * Messenger.send declares RemoteException; here a failure only drops the request after logging
     * its code.
     */
    public final void sendMessage(final Message message)
    {
        try
        {
            messenger.send(message);
        }
        catch (RemoteException e)
        {
            EventLogger.error(e, "Dropping msg on the floor (%d)", message.what);
        }
    }

    /**
     * Remembers the lots for later re-registration and sends a register message for customerId.
     * With the lots-map feature, the whole list is sent; otherwise only each element's auction id,
     * so every element must be an RTRegisterAuctionLotsMap or the cast throws. Duplicate auction
     * ids are kept, e.g. two lots of one auction give that id twice.
     */
    public final void registerForLots(final String customerId, final List lots)
    {
        listenLots = lots;
        RTRegisterMessage registerMsg = new RTRegisterMessage();

        RTRegister registerObj = new RTRegister();
        registerObj.setCustomerId(customerId);
        registerMsg.setMessage(registerObj);

        if (DefaultBuildRules.getInstance().isFeatureWebSocketListenAuctionLotsMap()) {
            registerObj.setListenAuctionLotsMap(lots);
        } else {
            ArrayList<String> ids = new ArrayList<>();
            for (int i = 0; i < lots.size(); i++) {
                RTRegisterAuctionLotsMap lotItem = (RTRegisterAuctionLotsMap)lots.get(i);
                ids.add(lotItem.getAuctionId());
            }
            registerObj.setAuctionIds(ids);
        }
        // Send the registration message on a background thread
        final String registerMessageJson = JsonParser.getInstance().toJson(registerMsg);
        // Each call creates a new single-thread executor and passes it to MessageSender with the
        // JSON, lots and customer id, so the send runs off the calling thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new MessageSender(this, registerMessageJson, lots, customerId, executor));
    }

    /**
     * An EOFException, meaning the socket closed unexpectedly, only triggers a reconnect. Any
     * other error tears down the connection, drops eventWsConnection so reconnect builds a fresh
     * one from UserController's URL, and posts ConnectError with code 9.
     */
    public final void onConnectionError(final Throwable error)
    {
        EventLogger.error(error, getString(R.string.websocket_error_message));
        if (error instanceof EOFException)
        {
            EventLogger.instance.warn(getString(R.string.error_websocket_unexpectedly_closed), new Object[0]);
            reconnect();
        }
        else
        {
            try
            {
                disconnect();
            }
            catch (final Exception e)
            {
                EventLogger.instance.warn(getString(R.string.error_expected_closing_websocket), new Object[0]);
            }
            eventWsConnection = null;
            //Signal error to any activities listening
            TimedAuctionEvent.ConnectError event = new TimedAuctionEvent.ConnectError(9, new Exception(error));
            postEvent(event);
            // An AblyException does not lead to a status request here; other errors ask the server
            // which transport to use, when a secret allows signing.
            if (!(error instanceof AblyException)
                    && !TextUtils.isEmpty(clientSecret))
            {
                requestAblyStatus();
            }
            // Without a client secret there is no status poll to recover through, so the service
            // marks itself not started and stops.
            if (TextUtils.isEmpty(clientSecret))
            {
                TimedResponseCache.getInstance()
                        .setServiceStarted(false);
                stopSelf();
            }
        }
    }

    /**
     * Parsing happens before the try, so a JSON error propagates to the caller instead of
     * triggering a reconnect. Each recognized type is posted on the socket bus and, except for
     * particular-lot extensions, stored as the latest of its kind in TimedResponseCache; a null
     * result or any other type matches no branch and is ignored.
     */
    public final void onMessage(final String message)
    {
        final RTMessage msg = (RTMessage) TimedWebsocketJsonParser.getInstance().fromJson(message, RTMessage.class);

        try
        {
            if (msg instanceof RTHeartbeat)
            {
                RTHeartbeat rtHeartbeat = (RTHeartbeat) msg;
                sendHeartbeat();
            }
            else if (msg instanceof RTTimedBid)
            {
                if (msg instanceof RTOutbid)
                { //Order matters - RTOutbid extends RTTimedBid
                    final RTOutbid rtOutbidObj = (RTOutbid) msg;
                    final TimedAuctionEvent.Outbid event = new TimedAuctionEvent.Outbid(rtOutbidObj);
                    postEvent(event);
                    TimedResponseCache responseCache = TimedResponseCache.getInstance();
                    responseCache.setRTOutbid(rtOutbidObj);
                }
                else
                {
                    final RTTimedBid rtTimedBidObj = (RTTimedBid) msg;
                    final TimedAuctionEvent.Bid event = new TimedAuctionEvent.Bid(rtTimedBidObj);
                    postEvent(event);
                    TimedResponseCache responseCache = TimedResponseCache.getInstance();
                    responseCache.setRTTimedBid(rtTimedBidObj);
                }

            }
            else if (msg instanceof RTAuctionEnd)
            {
                final RTAuctionEnd rtAuctionEndObj = (RTAuctionEnd) msg;

                // On Ably, auction-end messages are dropped here: nothing is posted or cached.
                if (serviceType == MessagingServiceType.ABLY){
                    return;
                }

                final TimedAuctionEvent.AuctionEnd event = new TimedAuctionEvent.AuctionEnd(rtAuctionEndObj);
                postEvent(event);
                TimedResponseCache responseCache = TimedResponseCache.getInstance();
                responseCache.setRTAuctionEnd(rtAuctionEndObj);
            }
            else if (msg instanceof RTAuctionLotEnd)
            {
                final RTAuctionLotEnd rtAuctionLotEndObj = (RTAuctionLotEnd) msg;
                final TimedAuctionEvent.AuctionLotEnd event = new TimedAuctionEvent.AuctionLotEnd(rtAuctionLotEndObj);
                postEvent(event);
                TimedResponseCache responseCache = TimedResponseCache.getInstance();
                responseCache.setRTAuctionLotEnd(rtAuctionLotEndObj);
            }
            else if (msg instanceof RTAuctionElbeTiaExtendedEndTime)
            {
                final RTAuctionElbeTiaExtendedEndTime rtAuctionElbeTiaExtendedEndTimeObj = (RTAuctionElbeTiaExtendedEndTime) msg;
                final TimedAuctionEvent.AuctionElbeTiaExtendedEndTime event = new TimedAuctionEvent.AuctionElbeTiaExtendedEndTime(rtAuctionElbeTiaExtendedEndTimeObj);
                postEvent(event);
                TimedResponseCache responseCache = TimedResponseCache.getInstance();
                responseCache.setRTAuctionElbeTiaExtendedEndTime(rtAuctionElbeTiaExtendedEndTimeObj);
            }
            else if (msg instanceof RTAuctionParticularLotExtendedEndTime)
            {
                // Not cached; only the event is posted.
                final RTAuctionParticularLotExtendedEndTime rtAuctionParticularLotExtendedEndTimeObj = (RTAuctionParticularLotExtendedEndTime) msg;
                final TimedAuctionEvent.AuctionParticularLotExtendedEndTime event = new TimedAuctionEvent.AuctionParticularLotExtendedEndTime(rtAuctionParticularLotExtendedEndTimeObj);
                postEvent(event);
            }
            else if (msg instanceof RTAuctionElbeTiaEndMessage)
            {
                final RTAuctionElbeTiaEndMessage rtAuctionElbeTiaEndMessage = (RTAuctionElbeTiaEndMessage) msg;
                final TimedAuctionEvent.AuctionElbeTiaEndMessage event = new TimedAuctionEvent.AuctionElbeTiaEndMessage(rtAuctionElbeTiaEndMessage);
                postEvent(event);
                TimedResponseCache responseCache = TimedResponseCache.getInstance();
                responseCache.setRTGroupLotEnd(rtAuctionElbeTiaEndMessage);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Any exception from a subscriber or the cache restarts the connection.
            reconnect();
        }
    }

    public final void onWebSocketStateChanged(final WebSocketState state)
    {
        EventLogger.debug(state.toString());

        //Only react to the Error or Disconnect state
        if (serviceType != MessagingServiceType.ABLY)
        {
            return;
        }

        // An ERROR triggers a status request only while the network is available; DISCONNECTED
        // triggers one whenever a client secret exists. Other states are only logged.
        switch (state)
        {
            case ERROR:
                if (Utils.isNetworkAvailable() && !TextUtils.isEmpty(clientSecret))
                {
                    requestAblyStatus();
                }
                break;
            case DISCONNECTED:
                if (!TextUtils.isEmpty(clientSecret))
                {
                    requestAblyStatus();
                }
                break;
            default:
                break;
        }
    }

    public final void postEvent(final Object event)
    {
        // Every event from this service goes on the app's timed-auction socket bus, not on the
        // default EventBus.
        BaseApplication.get(this).getTimedAuctionSocketEventBus().post(event);
    }

    /**
     * Clears registered so the next heartbeat registers again, closes whichever connection matches
     * serviceType, then reopens it. Ably adds its connection listener again on the existing
     * manager, while the event websocket is created from UserController's URL when absent and
     * connected with this service as listener. Any exception, including one from a null Ably
     * manager, is only logged.
     */
    public final void reconnect()
    {
        try
        {
            registered = false;
            if (serviceType == MessagingServiceType.EVENT_WS
                    && eventWsConnection != null)
            {
                eventWsConnection.close();
            }
            if (serviceType == MessagingServiceType.ABLY
                    && ablyConnection != null)
            {
                ablyConnection.closeChannels();
            }

            if (serviceType == MessagingServiceType.ABLY)
            {
                ablyConnection.registerConnectionListener();
            }
            if (serviceType == MessagingServiceType.EVENT_WS)
            {
                if (eventWsConnection == null)
                {
                    eventWsConnection = new EventWsConnection(userController.getTimedWebsocketUrl(this));
                }
                eventWsConnection.connect(this);
            }
        }

        catch (Exception e)
        {
            Object args[] = new Object[]{e.getMessage()};
            EventLogger.instance.warn("TimedAuctionService connect error: %s", args);
        }
    }

    public void onEventMainThread(TimedAuctionEvent.Connect event)
    {
        // Turns a Connect event into message code 1, so reconnect runs on the handler thread
        // rather than the main thread.
        Message message = Message.obtain();
        message.what = 1;
        sendMessage(message);
    }

    public void onEventMainThread(final TimedAuctionEvent.Disconnect event)
    {
        // Turns a Disconnect event into message code 2, handled as disconnect on the handler
        // thread.
        Message message = Message.obtain();
        message.what = 2;
        sendMessage(message);
    }

    public void onEventMainThread(final LoginSuccessEvent event)
    {
        recreateAblyConnection(true);
    }

    public void onEventMainThread(final LogoutEvent event)
    {
        // Logout rebuilds the connection without restoring the previously subscribed channels;
        // login and registration restore them.
        recreateAblyConnection(false);
    }

    public void onEventMainThread(final UserRegistrationSuccessEvent event)
    {
        recreateAblyConnection(true);
    }

    /**
     * Does nothing unless on Ably. It copies the current subscriptions when asked, closes the old
     * manager and builds a new one with the auth token read now. It then subscribes the customer's
     * bidder id, which is empty when there is no customer record, and leaves the copied channels
     * in channelsToResubscribe on the new manager.
     */
    public final void recreateAblyConnection(boolean restoreCurrentChannels)
    {
        if (this.serviceType != MessagingServiceType.ABLY)
        {
            return;
        }
        ArrayList channelsToBeRecreated = new ArrayList<>();
        if (this.ablyConnection != null)
        {
            if (restoreCurrentChannels)
            {
                channelsToBeRecreated.addAll(this.ablyConnection.subscribedChannels);
            }
            this.ablyConnection.closeChannels();
        }

        this.ablyConnection = new AuctionChannelManager(TimedAuctionService.this, customerId,
                AuthController.getInstance()
                        .getAuthToken());
        ItemEntry item = this.userController.customerDetailRecord;
        String bidderId = item != null ? item.getId() : "";
        this.ablyConnection.subscribeCustomer(bidderId);
        if (!channelsToBeRecreated.isEmpty())
        {
            this.ablyConnection.channelsToResubscribe = new ArrayList<>(channelsToBeRecreated);
            channelsToBeRecreated.clear();
        }
    }

    public void onEventMainThread(final GetAblyStatusErrorEvent event)
    {

    }

    public void onEventMainThread(final GetAblyStatusResponseEvent event)
    {
        EventLogger.info();
        // Maps the service name to a transport; anything other than exactly eventws or ably,
        // including null or empty, stays UNDEFINED.
        String serviceName = event.a.getEventMessageServiceName();
        MessagingServiceType getAblyStatusResponseServiceType = MessagingServiceType.UNDEFINED;
        if (serviceName != null && !serviceName.isEmpty())
        {
            if (serviceName.equals("eventws"))
            {
                getAblyStatusResponseServiceType = MessagingServiceType.EVENT_WS;
            }
            else if (serviceName.equals("ably"))
            {
                getAblyStatusResponseServiceType = MessagingServiceType.ABLY;
            }
        }

        int callIntervalMinutes = event.a.getEventMessageServiceCallInterval();
        EventLogger.info(callIntervalMinutes);
        // Intervals under 2 minutes, including 0 or negative values, fall back to 5; e.g. 1
        // becomes 5, giving 300000 ms.
        if (callIntervalMinutes < 2)
        {
            EventLogger.info();
            callIntervalMinutes = 5;
        }

        // Only a changed interval restarts the poll, with the full new period as its first delay;
        // an unchanged one leaves the running schedule alone.
        if (!Objects.equals(callIntervalMinutes, pollIntervalMinutes))
        {
            pollIntervalMinutes = callIntervalMinutes;
            heartbeatTimeoutMs =
                    (long) callIntervalMinutes * 60 * 1000;
            pollHandler.removeCallbacks(statusCheckRunnable);
            pollHandler.postDelayed(statusCheckRunnable, heartbeatTimeoutMs);
        }

        // No switch is needed, so the current transport is only checked, and an alert is shown on
        // the current activity when it is not connected.
        if (getAblyStatusResponseServiceType == MessagingServiceType.UNDEFINED
                || serviceType == getAblyStatusResponseServiceType)
        {
            Activity currentActivity = BaseApplication.getAppInstance().getCurrentActivity();
            if (serviceType == MessagingServiceType.ABLY)
            {
                // In the shown paths, ablyConnection is set whenever serviceType is ABLY:
                // onCreate, recreateAblyConnection and the switch below create it, and the switch
                // to EVENT_WS clears it together with the type.
                if (ablyConnection.ablyClient.connection.state != ConnectionState.connected && currentActivity != null)
                {
                    CroutonWrapper.showAlert(currentActivity, currentActivity.getString(R.string.event_messaging_service_connection_issue_message));
                }
            }
            else if (serviceType == MessagingServiceType.EVENT_WS)
            {
                if ((eventWsConnection == null || eventWsConnection.state == WebSocketState.DISCONNECTED) && currentActivity != null)
                {
                    CroutonWrapper.showAlert(currentActivity, currentActivity.getString(R.string.event_messaging_service_connection_issue_message));
                }
            }

            return;
        }
        //Update value if different
        if (getAblyStatusResponseServiceType == MessagingServiceType.EVENT_WS)
        {
            // Switching to the event websocket closes and drops the Ably manager, creates a new
            // socket, has message code 1 connect it on the handler thread, and posts
            // RefreshPageEvent on the default bus.
            serviceType = MessagingServiceType.EVENT_WS;
            EventLogger.info();
            if (ablyConnection != null)
            {
                ablyConnection.closeChannels();
                ablyConnection = null;
            }
            eventWsConnection = new EventWsConnection(this.userController.getTimedWebsocketUrl(this));
            Message message = Message.obtain();
            message.what = 1;
            sendMessage(message);
            EventBus.getDefault().post(new RefreshPageEvent());
        }
        else if (getAblyStatusResponseServiceType == MessagingServiceType.ABLY)
        {
            // Switching to Ably closes the websocket and removes its pending heartbeat check, so a
            // stale check does not trigger a reconnect, then builds a new channel manager and
            // registers the remembered lots again.
            serviceType = MessagingServiceType.ABLY;
            EventLogger.info();
            if (eventWsConnection != null)
            {
                eventWsConnection.close();
                handler.removeCallbacks(heartbeatRunnable);
            }

            String ablyToken = AuthController.getInstance()
                    .getAuthToken();

            ablyConnection = new AuctionChannelManager(TimedAuctionService.this, customerId, ablyToken);
            registerListenLotsAgain();
        }
    }

    /** Registers the lots of the last registration again, on the current connection. */
    private void registerListenLotsAgain()
    {
        // Does nothing when no lots were registered or the list is empty; otherwise it sends them
        // again under the current customer record's id, or under an empty id when there is no
        // record.
        if (listenLots != null && !listenLots.isEmpty())
        {
            ItemEntry item = userController.customerDetailRecord;
            String bidderId = item != null ? item.getId() : "";
            registerForLots(bidderId, listenLots);
        }
    }

    public void onEventMainThread(final AblyStatusDisabledEvent event)
    {
        EventLogger.info();
        // Stops status polling for this service instance; later requestAblyStatus calls return at
        // once.
        ablyStatusDisabled = true;
        pollHandler.removeCallbacks(statusCheckRunnable);
    }

    /**
     * Clears every pending heartbeat check and queued reconnect or disconnect message on handler,
     * resets the heartbeat and registration flags, closes the current transport and marks the
     * service not started in TimedResponseCache. The status poll on pollHandler keeps running.
     */
    public final void disconnect() {
        handler.removeCallbacksAndMessages(null);
        heartbeatPending = false;
        registered = false;

        if (serviceType == MessagingServiceType.EVENT_WS
                && eventWsConnection != null)
        {
            eventWsConnection.close();
        }
        if (serviceType == MessagingServiceType.ABLY
                && ablyConnection !=null)
        {
            ablyConnection.closeChannels();
        }
        TimedResponseCache.getInstance().setServiceStarted(false);
    }
}
