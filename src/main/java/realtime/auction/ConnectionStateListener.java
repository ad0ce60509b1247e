/*
 * Each Ably connection state change is mapped to a WebSocketState for the manager's service, and a
 * change to connected first restores the saved channels. The manager's channelsToResubscribe list
 * is used at most once, and subscribedChannels is the shared record of what is already subscribed.
 */
package realtime.auction;

import com.fentazo.auctions.svc.api.timed.TimedAuctionService;

import io.ably.lib.realtime.Channel;
import io.ably.lib.realtime.ConnectionState;
import io.ably.lib.types.AblyException;

import java.util.ArrayList;

/**
 * Reports the Ably client's connection state to the service. Once connected, it subscribes again
 * the channels the manager was asked to restore (channelsToResubscribe), lot channels with the
 * manager's channel options.
 */
public final class ConnectionStateListener implements io.ably.lib.realtime.ConnectionStateListener
{
	public final AuctionChannelManager manager;

	public ConnectionStateListener(AuctionChannelManager manager)
	{
		this.manager = manager;
	}

	@Override
	public void onConnectionStateChanged(ConnectionStateChange stateChange)
	{
		if (stateChange.current == ConnectionState.connected)
		{
			// The channels are subscribed again before the service hears CONNECTED.
			resubscribe();
		}
		manager.service.onWebSocketStateChanged(toWebSocketState(stateChange.current));
	}

	private void resubscribe()
	{
		ArrayList<String> channelNames = manager.channelsToResubscribe;
		if (channelNames == null)
		{
			return;
		}
		// Cleared before the loop so that a later connected change does not subscribe the same
		// list again. The loop keeps iterating the local reference.
		manager.channelsToResubscribe = null;
		for (String channelName : channelNames)
		{
			// A name already subscribed, or listed twice, is skipped.
			if (manager.subscribedChannels.contains(channelName))
			{
				continue;
			}
			manager.subscribedChannels.add(channelName);
			try
			{
				Channel channel = manager.ablyClient.channels.get(channelName);
				if (channelName.contains(":lot:"))
				{
					channel.setOptions(manager.channelOptions);
				}
				channel.subscribe(manager.messageListener);
			}
			catch (AblyException e)
			{
				((TimedAuctionService) manager.service).onConnectionError(e);
			}
		}
	}

	private static WebSocketState toWebSocketState(ConnectionState state)
	{
		switch (state)
		{
			case connecting:
				return WebSocketState.CONNECTING;
			case connected:
				return WebSocketState.CONNECTED;
			case disconnected:
				return WebSocketState.DISCONNECTED;
			// Every other Ably state, such as suspended or failed, is reported as CLOSED.
			default:
				return WebSocketState.CLOSED;
		}
	}
}
