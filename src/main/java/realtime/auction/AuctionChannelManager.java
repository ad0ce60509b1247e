/*
 * Keeps realtime subscriptions for a tenant over an Ably client: one channel per auction, one per
 * lot, and at most one customer channel, all feeding the same message listener. The constructor
 * builds the client and registers a connection listener. Callers then pass auction/lot maps to
 * subscribeAuctions and subscribeLots. subscribedChannels is the shared record that both use to
 * skip duplicates and that unsubscribeStale and closeChannels walk. Subscription failures are
 * passed to the service's onConnectionError rather than thrown.
 */
package realtime.auction;

import android.os.NetworkOnMainThreadException;
import android.util.Base64;

import com.fentazo.auctions.svc.api.timed.TimedAuctionService;
import com.fentazo.auctions.svc.node.RTRegisterAuctionLotsMap;
import com.fentazo.auctions.util.RESTServerPrefs;
import com.fentazo.auctions.util.StripeTextUtils;

import logging.EventLogger;

import io.ably.lib.types.AblyException;
import io.ably.lib.types.ChannelOptions;
import io.ably.lib.types.ClientOptions;
import io.ably.lib.types.Param;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.ably.lib.realtime.AblyRealtime;
import io.ably.lib.realtime.Channel;

public final class AuctionChannelManager
{
	public final WebSocketStateListener service;
	public final AblyMessageListener messageListener;
	/**
	 * Names of auction and lot channels that were subscribed. The customer channel is tracked
	 * separately in customerChannel.
	 */
	public ArrayList<String> subscribedChannels;

	public final String authToken;
	public String tenantId;

	/**
	 * Carries the Ably "rewind" param of "1", so an attaching channel first receives the most
	 * recent message. Only subscribeLots applies it.
	 */
	public ChannelOptions channelOptions;
	public AblyRealtime ablyClient;
	public Channel customerChannel;
	public ArrayList<String> channelsToResubscribe;

	/**
	 * If createClient throws, the rest of the try block is skipped, so subscribedChannels,
	 * tenantId and channelOptions stay null and onConnectionError is called on the service cast to
	 * TimedAuctionService.
	 */
	public AuctionChannelManager(WebSocketStateListener _service, String tenant, String authToken)
	{
		service = _service;
		this.authToken = authToken;

		try
		{
			// Runs after authToken is assigned because createClient reads it to choose the
			// Authorization header.
			createClient();
			subscribedChannels = new ArrayList<>();
			tenantId = tenant;
			channelOptions = new ChannelOptions();
			Map<String, String> options = new HashMap<>();
			options.put("rewind", "1");
			channelOptions.params = options;
			registerConnectionListener();
		}
		catch (AblyException e)
		{
			e.toString();
			EventLogger.log();
			((TimedAuctionService) service).onConnectionError(e);
		}

		// Assigned outside the try so this final field is set whether or not client creation
		// failed.
		messageListener = new AblyMessageListener(service);
	}

	/**
	 * Does nothing when the client was not created.
	 */
	public final void registerConnectionListener()
	{
		if (ablyClient == null)
		{
			return;
		}
		ConnectionStateListener connectionListener = new ConnectionStateListener(this);
		ablyClient.connection.on(connectionListener);
		ablyClient.connection.state.toString();
		EventLogger.log();
	}


	/**
	 * Unsubscribes the listener from every recorded channel and releases it, then does the same
	 * for the customer channel. Catches NetworkOnMainThreadException and reports it to the
	 * service.
	 */
	public final void closeChannels()
	{
		if (subscribedChannels != null && !subscribedChannels.isEmpty())
		{
			try
			{
				for (String channelName : subscribedChannels)
				{
					Channel channel = ablyClient.channels.get(channelName);
					channel.unsubscribe(messageListener);
					ablyClient.channels.release(channelName);
				}

				if (customerChannel != null)
				{
					customerChannel.unsubscribe(messageListener);
					ablyClient.channels.release(customerChannel.name);
					subscribedChannels.clear();
				}
			}
			catch (NetworkOnMainThreadException e)
			{
				((TimedAuctionService) service).onConnectionError(e);
			}
		}
		// The client is closed even when no channels were recorded.
		ablyClient.close();
	}

	/**
	 * Builds one lot channel name per lot id, in input order, without removing duplicates; entries
	 * whose lot id list is null add nothing. For example, tenant "t1", auction "a7" and lots
	 * ["3","4"] give "v1:tenant:t1:public:auction:a7:lot:3" and
	 * "v1:tenant:t1:public:auction:a7:lot:4".
	 */
	public final ArrayList<String> buildChannelNames(List<RTRegisterAuctionLotsMap> arenaRegisterAuction)
	{
		ArrayList<String> pairs = new ArrayList<>();
		for (RTRegisterAuctionLotsMap pair : arenaRegisterAuction)
		{
			if (pair.getLotIds() != null)
			{
				for (String lotId : pair.getLotIds())
				{
					pairs.add(String.format("v1:tenant:%s:public:auction:%s:lot:%s", tenantId, pair.getAuctionId(), lotId));
				}
			}
		}

		return pairs;
	}

	/**
	 * Tokens are fetched from the configured server's "/v1/ably-token" endpoint. Each token
	 * request carries a Bearer header when authToken is set; otherwise it carries a Basic header
	 * made by Base64-encoding a fixed string without line wraps.
	 */
	public final void createClient() throws AblyException
	{
		ClientOptions options = new ClientOptions();
		options.authUrl = RESTServerPrefs.getInstance().getServerURL() + "/v1/ably-token";
		String authHeaderValue = authToken != null
				? "Bearer " + authToken
				: "Basic " + Base64.encodeToString("CLIENT_ID:CLIENT_SECRET".getBytes(), Base64.NO_WRAP);

		Param[] authHeaders = new Param[1];
		authHeaders[0] = new Param("Authorization", authHeaderValue);
		Param[] transportParams = new Param[1];
		// Asks the transport for a heartbeat every 5000 ms.
		transportParams[0] = new Param("heartbeatInterval", 5000);
		options.authHeaders = (authHeaders);
		options.transportParams = (transportParams);

		ablyClient = new AblyRealtime(options);
	}

	/**
	 * Subscribes the listener to one channel per auction, named without a lot suffix.
	 */
	public final void subscribeAuctions(List<RTRegisterAuctionLotsMap> arenaRegisterAuction)
	{
		for (RTRegisterAuctionLotsMap pair : arenaRegisterAuction)
		{
			String channelName = String.format("v1:tenant:%s:public:auction:%s", tenantId, pair.getAuctionId());
			if (subscribedChannels.contains(channelName))
			{
				continue;
			}
			// The name is recorded before subscribing, so a failed subscribe still counts as
			// subscribed and is not retried by a later call.
			subscribedChannels.add(channelName);

			try
			{
				Channel channel = ablyClient.channels.get(channelName);
				channel.subscribe(messageListener);
			}
			catch (AblyException | NetworkOnMainThreadException e)
			{
				((TimedAuctionService) service).onConnectionError(e);
			}
		}
	}

	/**
	 * Stale channels are dropped first, and then only names not already recorded are subscribed,
	 * with rewind enabled.
	 */
	public final void subscribeLots(List<RTRegisterAuctionLotsMap> arenaRegisterAuction)
	{
		unsubscribeStale(arenaRegisterAuction);
		List<String> channelNames = buildChannelNames(arenaRegisterAuction);
		for (String channelName : channelNames)
		{
			if (subscribedChannels.contains(channelName))
			{
				continue;
			}
			subscribedChannels.add(channelName);
			try
			{
				Channel channel = ablyClient.channels.get(channelName);
				channel.setOptions(channelOptions);
				channel.subscribe(messageListener);
			}
			catch (AblyException | NetworkOnMainThreadException e)
			{
				((TimedAuctionService) service).onConnectionError(e);
			}
		}
		subscribedChannels.toString();
		EventLogger.log();
	}

	public final void subscribeCustomer(final String customerId)
	{
		EventLogger.log();

		WebSocketStateListener service = this.service;
		AblyMessageListener messageListener = this.messageListener;
		// A null or empty id only unsubscribes the current customer channel. The field is cleared
		// afterward.
		if (customerId == null || customerId.isEmpty())
		{
			if (customerChannel != null && !StripeTextUtils.isBlank(customerChannel.name))
			{
				try
				{
					customerChannel.unsubscribe(messageListener);
					ablyClient.channels.release(customerChannel.name);
					customerChannel = null;
				}
				catch (NetworkOnMainThreadException e)
				{
					((TimedAuctionService) service).onConnectionError(e);
				}
			}
		}
		else
		{
			String channelName = String.format("v1:tenant:%s:customer:%s", tenantId, customerId);
			EventLogger.log();
			// Resubscribing to the same customer channel is skipped. A different id unsubscribes
			// and releases the old channel before replacing the reference.
			if (customerChannel != null && customerChannel.name.equals(channelName))
			{
				return;
			}

			// Recursing with null runs the unsubscribe branch above, which releases the previous
			// channel and sets customerChannel to null.
			subscribeCustomer(null);
			customerChannel = ablyClient.channels.get(channelName);
			EventLogger.log();
			try
			{
				customerChannel.subscribe(messageListener);
			}
			catch (AblyException | NetworkOnMainThreadException e)
			{
				((TimedAuctionService) service).onConnectionError(e);
			}
		}
	}

	/**
	 * A recorded channel is stale when its name is neither a lot channel nor an auction channel
	 * built from the given list. Stale channels are unsubscribed, removed from subscribedChannels
	 * and released.
	 */
	public final void unsubscribeStale(List<RTRegisterAuctionLotsMap> arenaRegisterAuction)
	{
		List<String> lotChannels = buildChannelNames(arenaRegisterAuction);

		for (RTRegisterAuctionLotsMap pair : arenaRegisterAuction)
		{
			// Auction names are added to the keep list so that channels made by subscribeAuctions
			// survive a lot refresh.
			lotChannels.add(String.format("v1:tenant:%s:public:auction:%s", tenantId, pair.getAuctionId()));
		}

		if (subscribedChannels != null && !subscribedChannels.isEmpty())
		{
			// Iterates over a copy because the loop removes names from subscribedChannels, which
			// would break iteration over the original list.
			ArrayList<String> channelNames = new ArrayList<>(subscribedChannels);
			try
			{
				for (String channelName : channelNames)
				{
					if (!lotChannels.contains(channelName))
					{
						Channel channel = ablyClient.channels.get(channelName);
						channel.unsubscribe(messageListener);
						subscribedChannels.remove(channelName);
						ablyClient.channels.release(channelName);
					}
				}
			}
			catch (NetworkOnMainThreadException e)
			{
				((TimedAuctionService) service).onConnectionError(e);
			}
		}
	}
}
