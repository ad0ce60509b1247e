/*
 * Routes a view click to one of seven unrelated actions, chosen by id. The first and second fields
 * carry the objects each action needs, and their runtime types depend on the id. If the types do
 * not match, the casts throw ClassCastException. The actions are: opening the credit card editor,
 * opening group details, selecting a buyer number, retrying a lock screen's configuration fetch
 * (two view types), forwarding an OAuth login, and starting an activity from a context.
 */
package com.fentazo.auctions;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.adapter.BidLotsListener;
import com.fentazo.auctions.adapter.BuyerNumberViewHolder;
import com.fentazo.auctions.adapter.BuyerNumbersAdapter;
import com.fentazo.auctions.adapter.GroupedBidLotsAdapter;
import com.fentazo.auctions.svc.node.AddressEntry;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.CreditCardEntry;
import com.fentazo.auctions.svc.node.GroupEntry;
import com.fentazo.auctions.ui.GroupDetailsActivity;
import com.fentazo.auctions.ui.UserAuctionBidsActivity;
import com.auth0.android.lock.events.FetchApplicationEvent;
import com.auth0.android.lock.events.OAuthLoginEvent;
import com.auth0.android.lock.internal.configuration.OAuthConnection;
import com.auth0.android.lock.views.ClassicLockView;
import com.auth0.android.lock.views.LockOAuthHandler;
import com.auth0.android.lock.views.PasswordlessLockView;

/**
 * Click listener shared by several views; {@code id} selects the action to run.
 */
public final class CreditCardEditListener implements View.OnClickListener {
    public final int id;
    /**
     * Its runtime type depends on id, for example a RegisterToBidSecondStepFragment for id 0 or an
     * Intent for the default branch.
     */
    public final Object first;
    public final Object second;

    public CreditCardEditListener(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes id at 6 and stores the intent in first and the context in second, which is the order
     * the default branch reads them.
     */
    public CreditCardEditListener(Context context, Intent intent) {
        this.id = 6;
        this.second = context;
        this.first = intent;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0: {
                // Opens EditCreditCardFragment with the tapped card and the step fragment's
                // current shipping address. The true flag is passed on to replaceFragment.
                RegisterToBidSecondStepFragment stepFragment = (RegisterToBidSecondStepFragment) this.first;
                CreditCardEntry entry = (CreditCardEntry) this.second;
                AddressEntry shippingAddress = stepFragment.shippingAddress;
                Fragment fragment = new EditCreditCardFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("key_credit_card", entry);
                bundle.putParcelable("key_shipping_address", shippingAddress);
                fragment.setArguments(bundle);
                stepFragment.replaceFragment(fragment, true);
                return;
            }
            case 1: {
                // The adapter's listener must be a UserAuctionBidsFragment, or this cast fails.
                BidLotsListener listener = ((GroupedBidLotsAdapter) this.first).listener;
                GroupEntry entry = (GroupEntry) this.second;
                UserAuctionBidsFragment fragment = (UserAuctionBidsFragment) listener;
                UserAuctionBidsHost host = fragment.bidListHost;
                // With no host attached, the click is ignored.
                if (host != null) {
                    // The adapter's item at position 0 is always sent as the lot entry, whichever
                    // group was tapped.
                    AuctionLotSummaryEntry lotEntry = ((GroupedBidLotsAdapter) this.first).getItem(0);
                    UserAuctionBidsActivity activity = (UserAuctionBidsActivity) host;
                    Intent intent = new Intent(activity, GroupDetailsActivity.class);
                    intent.putExtra("com.fentazo.auctions.ui.selectedGroupEntry", entry);
                    intent.putExtra("com.fentazo.auctions.ui.auctionLotSummaryEntry", lotEntry);
                    // Started through the activity's groupDetailsLauncher rather than
                    // startActivity, so the activity's launcher callback gets the result.
                    activity.groupDetailsLauncher.launch(intent);
                }
                return;
            }
            case 2: {
                BuyerNumbersAdapter adapter = (BuyerNumbersAdapter) this.first;
                int selectedIndex = adapter.selectedIndex;
                BuyerNumberViewHolder holder = (BuyerNumberViewHolder) this.second;
                // Tapping the row that is already selected does nothing. For example, if
                // selectedIndex is 2 and row 5 is tapped, selectedIndex becomes 5 and the whole
                // list is rebound so row 2 also redraws.
                if (selectedIndex != holder.getBindingAdapterPosition()) {
                    adapter.selectedIndex = holder.getBindingAdapterPosition();
                    holder.circleView.setFillColor(R.color.darker_red);
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            case 3: {
                ClassicLockView lockView = (ClassicLockView) this.first;
                // Cases 3 and 5 run the same three steps on two lock view types: post a
                // FetchApplicationEvent on the view's bus, remove the view passed in second, and
                // show the waiting layout.
                lockView.bus.post(new FetchApplicationEvent());
                lockView.removeView((View) this.second);
                lockView.showWaitForConfigurationLayout();
                return;
            }
            case 4:
                ((LockOAuthHandler) this.first).callback.onOAuthLoginRequest(new OAuthLoginEvent((OAuthConnection) this.second));
                return;
            case 5: {
                PasswordlessLockView lockView = (PasswordlessLockView) this.first;
                lockView.bus.post(new FetchApplicationEvent());
                lockView.removeView((View) this.second);
                lockView.showWaitForConfigurationLayout();
                return;
            }
            default:
                // Covers id 6, which the two-argument constructor sets, and any higher id.
                try {
                    ((Context) this.second).startActivity((Intent) this.first);
                } catch (ActivityNotFoundException exception) {
                    // A missing target activity is logged and swallowed, so the click just has no
                    // effect.
                    Log.e("DeferredLifecycleHelper", "Failed to start resolution intent", exception);
                }
                return;
        }
    }
}
