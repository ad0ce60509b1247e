package com.fentazo.auctions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.GroupDetailsActivity;
import com.fentazo.auctions.ui.HomeActivity;
import com.fentazo.auctions.ui.ItemReviewSinglePaneActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/**
 * Choice (either-or) bids: the group of a lot's bid, its quantity and its deletion. The build
 * rules fix group bidding off, so no bid screen offers to build a group; the groups come from the
 * server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w411dp-h891dp")
public class GroupBiddingTest {

    @After
    public void stop() throws ReflectiveOperationException {
        StandInServer.stop();
        Launch.reset();
    }

    /** The customer's groups in the auction as the server keeps them. */
    private static JsonArray groups() {
        JsonObject customer = JsonParser.parseString(StandInServer.customer("anna.berzina@example.com")).getAsJsonObject();
        for (JsonElement registration : customer.getAsJsonArray("registrations")) {
            JsonObject r = registration.getAsJsonObject();
            if (r.get("auction_id").getAsString().equals("101")) {
                return r.getAsJsonObject("either_or").getAsJsonArray("groups");
            }
        }
        return null;
    }

    @Test
    public void setsGroupQuantityThenDeletesGroup() {
        StandInServer.groupBid("anna.berzina@example.com", "1001", "100", "A");
        StandInServer.groupBid("anna.berzina@example.com", "1002", "40", "A");
        StandInServer.groupBid("anna.berzina@example.com", "1003", "70", "A");
        HomeActivity home = Bidding.signedInHome();
        ItemReviewSinglePaneActivity lot = Bidding.lot(home, "Baltic Coins Timed Sale", "Latvia, 5 lati 1929");
        lot.findViewById(R.id.view_item_placebid_addtogroup_button).performClick();
        GroupDetailsActivity group = Bidding.next(lot, GroupDetailsActivity.class);
        Launch.settle(group);

        Spinner quantity = group.findViewById(R.id.view_groupdetails_quantity_spinner);
        assertEquals(2, quantity.getCount());
        quantity.setSelection(1);
        Launch.settle(group);
        assertEquals("2", groups().get(0).getAsJsonObject().get("quantity").getAsString());

        group.findViewById(R.id.view_groupdetails_delete_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launch.settle(group);
        assertEquals(0, groups().size());
        assertTrue(group.isFinishing());
    }
}
