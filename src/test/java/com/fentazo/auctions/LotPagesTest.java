/*
 * Each test signs in and opens a lot by its id through LotTrail.signedInLot, after switching on
 * any feature it needs with StandInServer.change on the branding configuration. It then follows
 * one action to its result: an outgoing intent, an opened screen, a loaded URL, a dialog or
 * records stored on the server. awaitDialog and send poll the app for at most 200 steps and fail
 * with a message if nothing happens. tearDown resets LotTrail after each test.
 */
package com.fentazo.auctions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.view.menu.ActionMenuItemView;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.CommentActivity;
import com.fentazo.auctions.ui.DocumentActivity;
import com.fentazo.auctions.ui.ItemReviewSinglePaneActivity;
import com.fentazo.auctions.ui.MapActivity;
import com.fentazo.auctions.ui.NdaActivity;
import com.fentazo.auctions.ui.SpincarWebViewActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.server.StandInServer;

/**
 * What hangs off a lot's details: its documents, NDA, 360° view, comments, map, sharing and the
 * overflow's "Rate us". Switches the branding keeps off are turned on in the stand-in's data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w411dp-h891dp")
public class LotPagesTest {

    @After
    public void tearDown() throws ReflectiveOperationException {
        LotTrail.reset();
    }

    @Test
    public void documentListedOnTheLotOpensInAViewer() throws Exception {
        ItemReviewSinglePaneActivity lot = LotTrail.signedInLot("1001");
        Browsing.click(lot, "Certificate of authenticity");
        // Opening a document first asks for confirmation; the positive button lets the viewer
        // open.
        awaitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The viewer is the next activity the lot started, given the document's URL as its data.
        Intent view = LotTrail.nextIntent(lot);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString(), view.getDataString().endsWith("/files/certificate-1001.txt"));
    }

    @Test
    public void documentOfLotOpensFromItsDocumentsScreen() throws Exception {
        // With the document repository switched on, the lot shows its btnOpen documents button.
        StandInServer.change("branding.configurations", "{\"feature_document_repository\": true}");
        ItemReviewSinglePaneActivity lot = LotTrail.signedInLot("1001");
        lot.findViewById(R.id.btnOpen).performClick();

        DocumentActivity documents = LotTrail.opened(lot, DocumentActivity.class);
        Browsing.click(documents, "Certificate of authenticity");
        AlertDialog ask = awaitDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent view = LotTrail.nextIntent(documents);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString(), view.getDataString().endsWith("/files/certificate-1001.txt"));
    }

    @Test
    public void ndaIsShownAndItsAcceptanceRecordedBeforeTheDocuments() throws Exception {
        StandInServer.change("branding.configurations", "{\"feature_document_repository\": true}");
        // Lot 1003 has an NDA, so opening its documents asks first. The neutral button shows the
        // NDA text, and the positive button accepts it.
        ItemReviewSinglePaneActivity lot = LotTrail.signedInLot("1003");
        lot.findViewById(R.id.btnOpen).performClick();
        AlertDialog ask = awaitDialog();
        ask.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        NdaActivity nda = LotTrail.opened(lot, NdaActivity.class);
        assertTrue(Launch.texts(nda.getWindow().getDecorView()).toString().contains("confidential"));

        // The NDA screen is closed and the documents are opened again, this time accepting.
        nda.finish();
        lot.findViewById(R.id.btnOpen).performClick();
        awaitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The acceptance reaches the server asynchronously, so the app is stepped until the "ndas"
        // records name the lot. The exact "[\"1003\"]" then shows it was stored only once.
        for (int i = 0; i < 200 && !StandInServer.records("ndas").contains("1003"); i++) {
            Launch.step();
        }
        assertEquals("[\"1003\"]", StandInServer.records("ndas"));
    }

    @Test
    public void spincarViewShowsTheLotsSpinPage() throws Exception {
        StandInServer.change("branding.configurations", "{\"enabled_spincar\": true}");
        ItemReviewSinglePaneActivity lot = LotTrail.signedInLot("1005");
        // This view is present only because the 360° switch was turned on above.
        lot.findViewById(R.id.cv_360_view).performClick();

        SpincarWebViewActivity spin = LotTrail.opened(lot, SpincarWebViewActivity.class);
        WebView web = LotTrail.webView(spin);
        // The last loaded URL can be null; String.valueOf turns it into "null", so the check fails
        // with a message instead of a NullPointerException.
        assertTrue(String.valueOf(shadowOf(web).getLastLoadedUrl()),
                String.valueOf(shadowOf(web).getLastLoadedUrl()).endsWith("/spin/1005"));
    }

    @Test
    public void commentsOfLotAreListedEditedAndWritten() throws Exception {
        ItemReviewSinglePaneActivity lot = LotTrail.signedInLot("1001");
        List<String> texts = Launch.settle(lot);
        assertTrue(texts.toString(), texts.contains("Lovely coin, same die as mine."));

        // The link text carries the comment count, here 2, matching the two comments the next
        // screen lists.
        Browsing.click(lot, lot.getString(R.string.view_all_comments_count, 2));
        CommentActivity all = LotTrail.opened(lot, CommentActivity.class);
        texts = Launch.settle(all);
        assertTrue(texts.toString(), texts.contains("Is the toning even on both sides?")
                && texts.contains("Lovely coin, same die as mine."));
        all.finish();

        Browsing.click(lot, lot.getString(R.string.comment_edit));
        CommentActivity edit = LotTrail.opened(lot, CommentActivity.class);
        EditText text = edit.findViewById(R.id.text);
        assertEquals("Lovely coin, same die as mine.", text.getText().toString());
        text.setText("Lovely coin, same die as mine, better strike.");
        send(edit);
        String stored = StandInServer.records("comments");
        assertTrue(stored, stored.contains("Lovely coin, same die as mine, better strike."));
        // The edited text begins with the old one, so the check includes the closing quote. It
        // passes only when the old value no longer appears as a whole stored string.
        assertFalse(stored, stored.contains("Lovely coin, same die as mine.\""));

        Browsing.click(lot, lot.getString(R.string.write_a_comment));
        CommentActivity write = LotTrail.opened(lot, CommentActivity.class);
        ((EditText) write.findViewById(R.id.text)).setText("Is a certificate included?");
        send(write);
        assertTrue(StandInServer.records("comments"), StandInServer.records("comments").contains("Is a certificate included?"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void commentIsSentFromAReadableToolbarButton() throws Exception {
        ItemReviewSinglePaneActivity lot = LotTrail.signedInLot("1001");
        Browsing.click(lot, lot.getString(R.string.write_a_comment));
        CommentActivity write = LotTrail.opened(lot, CommentActivity.class);
        // The toolbar's send action is found by its view class, ActionMenuItemView.
        Phone.assertReadable(write, Browsing.find(write.getWindow().getDecorView(), ActionMenuItemView.class));
    }

    @Test
    public void mapOfAHybridLotShowsItsAddress() throws Exception {
        // The hybrid real-estate product shows a map button on lot 1002, whose address lies at
        // latitude 56.9514, compared to within 1e-6.
        StandInServer.change("branding.configurations", "{\"product\": \"real_estate_hybrid\"}");
        ItemReviewSinglePaneActivity lot = LotTrail.signedInLot("1002");
        lot.findViewById(R.id.btnMap).performClick();

        MapActivity map = LotTrail.opened(lot, MapActivity.class);
        AddressMapFragment shown = (AddressMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertTrue(shown.mapView.isShown());
        assertEquals(56.9514, shown.addressEntry.getGpsCoordinates().getLatitude(), 1e-6);
    }

    @Test
    public void shareButtonOfThePremiumLayoutSendsTheLotAndTheAppsLink() throws Exception {
        // The premium layout adds btnShare; sharing is a chooser intent that wraps an ACTION_SEND
        // carrying the text.
        StandInServer.change("branding.configurations", "{\"premium_enabled\": true}");
        ItemReviewSinglePaneActivity lot = LotTrail.signedInLot("1001");
        lot.findViewById(R.id.btnShare).performClick();

        Intent chooser = LotTrail.nextIntent(lot);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text names the sale and the lot and ends with the app's store link, built
        // from the package name.
        assertTrue(text, text.contains("Baltic Coins Timed Sale") && text.contains("Latvia, 5 lati 1929")
                && text.endsWith("details?id=" + lot.getPackageName()));
    }

    @Test
    public void rateUsOpensTheStoreOrSaysThereIsNone() throws Exception {
        ItemReviewSinglePaneActivity lot = LotTrail.signedInLot("1002");
        MenuItem rateUs = LotTrail.menuItem(lot, R.id.menu_rateus);
        assertTrue(rateUs.isVisible());
        // With activity checking on, Robolectric refuses an intent no installed activity can
        // handle, so the store link fails and the app shows its no-store dialog.
        shadowOf(lot.getApplication()).checkActivities(true);
        LotTrail.tap(lot, rateUs);
        AlertDialog none = awaitDialog();
        assertEquals(lot.getString(R.string.no_google_play),
                String.valueOf(shadowOf(none).getMessage()));
        none.dismiss();

        shadowOf(lot.getApplication()).checkActivities(false);
        LotTrail.tap(lot, rateUs);
        Intent store = LotTrail.nextIntent(lot);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + lot.getPackageName(), store.getDataString());
    }

    /** Sends the comment of the screen from its toolbar and waits until the screen closes. */
    private static void send(CommentActivity screen) {
        // The toolbar item that sends carries the same title as the write_a_comment string.
        LotTrail.tap(screen, LotTrail.menuItemTitled(screen, screen.getString(R.string.write_a_comment)));
        // The screen finishes only after the comment is sent, so isFinishing marks completion.
        for (int i = 0; i < 200 && !screen.isFinishing(); i++) {
            Launch.step();
        }
        assertTrue("The comment was not sent", screen.isFinishing());
    }

    /** Lets the app work until it shows a dialog, and returns it. */
    private static AlertDialog awaitDialog() {
        // The latest dialog may be an earlier one that has already closed, so the loop also waits
        // until it is showing.
        for (int i = 0; i < 200 && (ShadowAlertDialog.getLatestAlertDialog() == null
                || !ShadowAlertDialog.getLatestAlertDialog().isShowing()); i++) {
            Launch.step();
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue("No dialog shown", dialog != null && dialog.isShowing());
        return dialog;
    }
}
