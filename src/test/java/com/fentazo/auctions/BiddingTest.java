/*
 * Exercises bidding end to end against StandInServer through the app's screens. It signs in with
 * Bidding.signedInHome, walks from an auction to a lot, and opens PlaceBidActivity or
 * BidderRegistrationActivity. The server's stored state is then checked, either through
 * StandInServer.customer via the bid helper or through Bidding.server. Some tests first change
 * server data (spending limits, competing bids, branding switches) so that the app meets refusals
 * or shows optional buttons. The jump, buy-now and offer test turns on three branding switches.
 * Its finally block turns them off again in DefaultBuildRules' configurations, so tests run
 * afterwards in the same process do not see them.
 */
package com.fentazo.auctions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;

import com.fentazo.auctions.automation.ConfigurationManager;
import com.fentazo.auctions.automation.Configurations;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.AuctionLotsActivity;
import com.fentazo.auctions.ui.BidderRegistrationActivity;
import com.fentazo.auctions.ui.HomeActivity;
import com.fentazo.auctions.ui.PlaceBidActivity;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/**
 * Registering to bid; placing, raising and deleting absentee bids and the server's refusals; jump
 * bids, buy now and make an offer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w411dp-h891dp")
public class BiddingTest {

    /**
     * The seeded customer that Bidding.signedInHome signs in as; it is used to read and seed that
     * customer's bids on the server.
     */
    private static final String ANNA = "anna.berzina@example.com";

    /**
     * Runs after each test: it stops StandInServer, then calls Launch.reset.
     */
    @After
    public void stop() throws ReflectiveOperationException {
        StandInServer.stop();
        Launch.reset();
    }

    /** Anna's bid on the lot as the server keeps it in her registration for the auction; null if none. */
    private static JsonObject bid(String auctionId, String lotId) {
        // The customer JSON must hold a registrations array, and each registration a bids array;
        // Gson returns null for a missing member, so the loops would throw rather than return
        // null.
        JsonObject customer = JsonParser.parseString(StandInServer.customer(ANNA)).getAsJsonObject();
        for (JsonElement registration : customer.getAsJsonArray("registrations")) {
            JsonObject r = registration.getAsJsonObject();
            if (r.get("auction_id").getAsString().equals(auctionId)) {
                // Only bids inside the registration whose auction_id matches are searched, so a
                // bid on the same lot id under another auction is not returned.
                for (JsonElement bid : r.getAsJsonArray("bids")) {
                    if (bid.getAsJsonObject().get("lot_id").getAsString().equals(lotId)) {
                        return bid.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    /**
     * The button id picks the entry into the place-bid screen: a new bid, an edit of an existing
     * bid, or a jump bid.
     */
    private static Activity placeBidScreen(Activity lot, int button) {
        lot.findViewById(button).performClick();
        Activity place = Bidding.next(lot, PlaceBidActivity.class);
        Launch.settle(place);
        return place;
    }

    /** Opens the Spring Medal Sale's lots and its register-to-bid screen. */
    private static BidderRegistrationActivity springSaleRegistration(HomeActivity home) {
        // The texts are matched on screen; Bidding.click scrolls lists down until it finds them
        // and fails if they never appear.
        Bidding.click(home, "Spring Medal Sale");
        AuctionLotsActivity lots = Bidding.next(home, AuctionLotsActivity.class);
        Launch.settle(lots);
        Bidding.click(lots, "Register to bid");
        BidderRegistrationActivity registration = Bidding.next(lots, BidderRegistrationActivity.class);
        Launch.settle(registration);
        return registration;
    }

    @Test
    public void registersToBidWithStoredAddressAndCard() {
        HomeActivity home = Bidding.signedInHome();
        BidderRegistrationActivity registration = springSaleRegistration(home);
        // The first step's Next leads to the step with pickup, terms, age and register controls.
        registration.findViewById(R.id.btnNext).performClick();
        Launch.settle(registration);
        Spinner pickup = registration.findViewById(R.id.spinnerPickupLocation);
        // The spinner is shown only for some brandings. Index 1 skips the prompt at index 0, since
        // registering with the prompt still selected is not what this test covers.
        if (pickup.isShown()) {
            // The branding's pickup locations, when it has some: the first after the prompt.
            pickup.setSelection(1);
            Launch.settle(registration);
        }
        ((CheckBox) registration.findViewById(R.id.registration_checkbox_terms)).setChecked(true);
        ((CheckBox) registration.findViewById(R.id.registration_checkbox_age)).setChecked(true);
        registration.findViewById(R.id.registration_btn_register).performClick();
        Launch.settle(registration);

        JsonObject customer = JsonParser.parseString(StandInServer.customer(ANNA)).getAsJsonObject();
        boolean registered = false;
        // Any registration whose auction_id is "104" sets the flag, whatever its place in the
        // array.
        for (JsonElement r : customer.getAsJsonArray("registrations")) {
            registered |= r.getAsJsonObject().get("auction_id").getAsString().equals("104");
        }
        assertTrue(registered);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void registerToBidStepsShowTheBrandsMinimumAgeAndReadableControls() throws IOException {
        // Loads the branding before sign-in, so the registration screens are built with it.
        Browsing.brandingOfEarlierStart();
        HomeActivity home = Bidding.signedInHome();
        BidderRegistrationActivity registration = springSaleRegistration(home);
        Phone.assertReadable(registration, registration.findViewById(R.id.btnNext));
        registration.findViewById(R.id.btnNext).performClick();
        Launch.settle(registration);

        CheckBox age = registration.findViewById(R.id.registration_checkbox_age);
        // The checkbox text carries the branding's minimum age, here 18.
        assertEquals("I am at least 18 years old", age.getText().toString());
        for (int id : new int[] {R.id.registration_add_new_card, R.id.registration_terms_message,
                R.id.registration_checkbox_age, R.id.registration_btn_register}) {
            Phone.assertReadable(registration, registration.findViewById(id));
        }
        Phone.assertReachable(registration.findViewById(R.id.registration_checkbox_terms));
    }

    @Test
    public void placesAbsenteeBidAtTheAskingPrice() {
        HomeActivity home = Bidding.signedInHome();
        Activity lot = Bidding.lot(home, "Baltic Coins Timed Sale", "Latvia, 2 lati 1926");
        Activity place = placeBidScreen(lot, R.id.view_item_placebid_button);
        // The screen offers the asking price, €30; placing without choosing another price sends
        // that amount, and the server stores it as "30.00".
        assertTrue(Launch.texts(place.getWindow().getDecorView()).contains("€30"));

        place.findViewById(R.id.btnPlaceBid).performClick();
        Launch.settle(place);

        // The screen finishes only when the server accepted the bid.
        assertTrue(place.isFinishing());
        JsonObject bid = bid("101", "1002");
        assertEquals("30.00", bid.get("max_bid").getAsString());
        // A plain absentee bid carries no type, either as a missing member or as JSON null, unlike
        // a jump bid.
        assertTrue(!bid.has("type") || bid.get("type").isJsonNull());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void lotAndPlaceBidScreensShowTheirControls() throws IOException {
        // The tenant's branding, as the app loads it at start, shows the lot's contact buttons.
        Browsing.brandingOfEarlierStart();
        HomeActivity home = Bidding.signedInHome();
        Activity lot = Bidding.lot(home, "Baltic Coins Timed Sale", "Latvia, 2 lati 1926");
        // The details fill the window down to its bottom, and every button on them shows its word.
        Rect details = new Rect();
        lot.findViewById(R.id.fragment).getGlobalVisibleRect(details);
        // The lot's details view must reach the bottom edge of the window, so the bottom of its
        // visible rectangle equals the decor height.
        assertEquals(lot.getWindow().getDecorView().getHeight(), details.bottom);
        for (Button button : Browsing.shownButtons(lot.findViewById(R.id.fragment), new ArrayList<>())) {
            Phone.assertReadable(lot, button);
        }
        Phone.assertReadable(lot, lot.findViewById(R.id.lblCondition));

        Activity place = placeBidScreen(lot, R.id.view_item_placebid_button);
        for (int id : new int[] {R.id.lblBidInfo, R.id.lblBid, R.id.lblBidDesc, R.id.btnPlaceBid}) {
            Phone.assertReadable(place, place.findViewById(id));
        }
    }

    @Test
    public void refusedBidsShowTheServersReason() {
        HomeActivity home = Bidding.signedInHome();
        Activity lot = Bidding.lot(home, "Baltic Coins Timed Sale", "Latvia, 2 lati 1926");
        Activity place = placeBidScreen(lot, R.id.view_item_placebid_button);

        // Over the spending limit of the registration.
        Bidding.server("PUT", "/v1/auctions/101/registration", "{\"max_spendable\": \"20\"}");
        place.findViewById(R.id.btnPlaceBid).performClick();
        // Bidding.shows polls up to 300 steps because the crouton with the server's reason appears
        // and then goes.
        assertTrue(Bidding.shows(place, "The bid is above your spending limit of 20"));
        // A refused bid keeps the screen open for another try.
        assertFalse(place.isFinishing());

        // Below the asking price once another bidder has gone higher.
        Bidding.server("PUT", "/v1/auctions/101/registration", "{\"max_spendable\": \"5000\"}");
        // Another bidder bids 100 on lot 1002, so the price the open screen still offers is now
        // below the asking price and is refused.
        StandInServer.bid("floor.bidder@example.com", "1002", "100");
        place.findViewById(R.id.btnPlaceBid).performClick();
        assertTrue(Bidding.shows(place, "The bid must be at least 35.00"));
        assertFalse(place.isFinishing());
        // Neither refused attempt left a bid stored for lot 1002.
        assertNull(bid("101", "1002"));
    }

    @Test
    public void placingABidBeforeRegisteringOpensTheRegistration() throws IOException {
        // A customer registered for no auction, started from the launcher, which loads the tenant's
        // configuration: it does not bypass bidder registration.
        StandInServer.change("customers.1", "{\"email_verified\": true}");
        Browsing.hostTimedAuctionService();
        // SellSteps.signedInHome starts from a new Launch, which goes through the launcher and so
        // loads the tenant's configuration.
        HomeActivity home = SellSteps.signedInHome(new Launch(), "new.member@example.com", "welcome1");
        Activity lot = Bidding.lot(home, "Baltic Coins Timed Sale", "Latvia, 2 lati 1926");
        lot.findViewById(R.id.view_item_placebid_button).performClick();
        // Bidding.next fails if any screen other than BidderRegistrationActivity opens.
        Bidding.next(lot, BidderRegistrationActivity.class);
    }

    @Test
    public void raisesThenDeletesExistingBid() throws IOException {
        // The tenant's branding, as the app loads it at start, says whether absentee bids may be deleted.
        Browsing.brandingOfEarlierStart();
        // Seeds an existing bid of 40 on lot 1004 before sign-in; that is why the lot shows the
        // edit button instead of the place-bid button.
        StandInServer.bid(ANNA, "1004", "40");
        HomeActivity home = Bidding.signedInHome();
        Activity lot = Bidding.lot(home, "Baltic Coins Timed Sale", "Estonia, 2 krooni 1930");
        assertTrue(lot.findViewById(R.id.view_item_placebid_edit_button).isShown());

        Activity place = placeBidScreen(lot, R.id.view_item_placebid_edit_button);
        ListView prices = place.findViewById(R.id.listViewPrices);
        // Picks the third price in the list. The string form of that item must match the max_bid
        // the server then stores, which the assertion after the tap compares.
        prices.performItemClick(prices.getChildAt(2), 2, prices.getItemIdAtPosition(2));
        String chosen = String.valueOf(prices.getItemAtPosition(2));
        place.findViewById(R.id.btnPlaceBid).performClick();
        Launch.settle(place);
        assertTrue(place.isFinishing());

        assertEquals(chosen, bid("101", "1004").get("max_bid").getAsString());

        // An absentee bid on a live sale's lot, before the lot is on the block, can be deleted.
        lot = Bidding.lot(home, "Numismatic Live Auction", "Russia, 10 roubles 1899");
        place = placeBidScreen(lot, R.id.view_item_placebid_button);
        place.findViewById(R.id.btnPlaceBid).performClick();
        Launch.settle(place);
        // The live lot's place-bid screen offers 420 and sends it unchanged, which the server
        // stores as "420.00".
        assertEquals("420.00", bid("102", "2002").get("max_bid").getAsString());
        // Settling the lot screen lets it pick up the new bid, so the edit button used next is
        // shown.
        Launch.settle(lot);
        place = placeBidScreen(lot, R.id.view_item_placebid_edit_button);
        assertTrue(place.findViewById(R.id.btnDeleteBid).isShown());
        place.findViewById(R.id.btnDeleteBid).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Deleting asks for confirmation; only the positive button sends the deletion.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launch.settle(place);
        assertTrue(place.isFinishing());
        // After the deletion the registration for auction 102 holds no bid on lot 2002.
        assertNull(bid("102", "2002"));
    }

    @Test
    public void jumpsTheBidBuysNowAndMakesAnOffer() throws IOException, ReflectiveOperationException {
        // finally resets the switches even when an assertion inside fails.
        try {
            jumpBuyNowOffer();
        } finally {
            // The build rules keep the branding's switches for the tests that run after this one.
            Field manager = DefaultBuildRules.class.getDeclaredField("mConfigurationManager");
            manager.setAccessible(true);
            Configurations configurations = ((ConfigurationManager) manager.get(DefaultBuildRules.getInstance())).getConfigurations();
            // These field names match the three snake_case switches that jumpBuyNowOffer turns on
            // in the branding.
            for (String name : new String[] {"allowJumpIncrementBidding", "featureEnableBuyNowButton", "showMakeAnOfferButton"}) {
                Field field = Configurations.class.getDeclaredField(name);
                field.setAccessible(true);
                field.setBoolean(configurations, false);
            }
        }
    }

    private void jumpBuyNowOffer() throws IOException {
        // The three switches show the jump-bid, buy-now and make-an-offer buttons; they are reset
        // in the finally block of the calling test.
        StandInServer.change("branding.configurations", "{\"allow_jump_increment_bidding\": true,"
                + " \"feature_enable_buy_now_button\": true, \"show_make_an_offer_button\": true}");
        StandInServer.change("auctions.0.lots.4", "{\"minimum_auto_sell_price\": \"400\"}");
        // A standing bid of 60 on lot 1004 is needed for the jump bid below, which raises the
        // current price toward this maximum.
        StandInServer.bid(ANNA, "1004", "60");
        Launch launch = new Launch();
        // A launcher start makes the app load the changed branding; the empty callback leaves each
        // screen alone on the way to HomeActivity.
        launch.launcher();
        launch.followTo(HomeActivity.class, screen -> { });
        HomeActivity home = Bidding.signedInHome();

        // Jump: the leader raises the current price up to its own maximum.
        Activity lot = Bidding.lot(home, "Baltic Coins Timed Sale", "Estonia, 2 krooni 1930");
        Activity place = placeBidScreen(lot, R.id.view_item_jump_bid_button);
        ListView prices = place.findViewById(R.id.listViewPrices);
        // The first price in the jump list is the one sent; the server's current timed_auction_bid
        // amount must then equal it as a string.
        String chosen = String.valueOf(prices.getItemAtPosition(0));
        place.findViewById(R.id.btnPlaceBid).performClick();
        Launch.settle(place);
        assertEquals(chosen, Bidding.server("/v1/lots/1004").getAsJsonObject("timed_auction_bid").get("amount").getAsString());

        // Buy now: a bid at the lot's buy-now price buys it.
        lot = Bidding.lot(home, "Baltic Coins Timed Sale", "Latvia, medal of the Riga Exhibition 1901");
        lot.findViewById(R.id.btn_buy_now).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Buy now asks for confirmation first; the positive button places the bid at the buy-now
        // price.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launch.settle(lot);
        JsonObject bought = Bidding.server("/v1/lots/1005");
        assertEquals("sold", bought.get("status").getAsString());

        // Make an offer: an e-mail to the auction house about the lot.
        lot = Bidding.lot(home, "Baltic Coins Timed Sale", "Latvia, 5 lati 1929");
        lot.findViewById(R.id.btnOffer).performClick();
        Intent chooser = shadowOf(lot).getNextStartedActivity();
        // The offer opens a chooser whose EXTRA_INTENT holds the actual mail intent, so the checks
        // look inside it.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
    }
}
