package com.fentazo.auctions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.fentazo.auctions.event.ConditionReportSuccessEvent;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.ItemReviewSinglePaneActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.server.StandInServer;

/** A lot's condition report: shown, and asked for, on pages laid over the lot's details from its menu. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class, qualifiers = "w411dp-h891dp")
public class ConditionReportTest {

    @After
    public void tearDown() throws ReflectiveOperationException {
        LotTrail.reset();
    }

    @Test
    public void reportIsShownOverTheLotAndARequestNeedsNameAndEmail() throws Exception {
        ItemReviewSinglePaneActivity lot = LotTrail.lotFromSearch("Latvia", "Latvia, 5 lati 1929");
        Launch.answerBeforeStart(lot.getSupportFragmentManager(), ConditionReportFragment.class,
                ConditionReportSuccessEvent.class);
        shadowOf(lot).clickMenuItem(R.id.menu_condition_report);
        List<String> texts = Launch.settle(lot);
        assertTrue(texts.toString(), texts.contains("Light hairlines on the obverse, no rim knocks."));

        shadowOf(lot).clickMenuItem(R.id.menu_request_condition_report);
        Launch.settle(lot);
        assertEquals("anna.berzina@example.com", ((EditText) lot.findViewById(R.id.etEmail)).getText().toString());
        lot.findViewById(R.id.btnRequestConditionReport).performClick();
        assertEquals(lot.getString(R.string.condition_report_missing_name_and_email),
                String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        ((EditText) lot.findViewById(R.id.etName)).setText("Anna Berzina");
        lot.findViewById(R.id.btnRequestConditionReport).performClick();
        Launch.settle(lot);
        String requests = StandInServer.records("condition-report-requests");
        assertTrue(requests, requests.contains("\"Anna Berzina\"") && requests.contains("\"1001\""));
        AlertDialog sent = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(lot.getString(R.string.condition_request_sent), String.valueOf(shadowOf(sent).getTitle()));
        sent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launch.settle(lot);
        assertTrue(lot.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof LotItemReviewFragment);
        assertTrue(!lot.isFinishing());
    }

    @Test
    public void lotWithoutReportShowsTheServersAnswer() throws Exception {
        ItemReviewSinglePaneActivity lot = LotTrail.signedInLot("1002");
        shadowOf(lot).clickMenuItem(R.id.menu_condition_report);
        Launch.settle(lot);
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(lot.getString(R.string.condition_report_error), String.valueOf(shadowOf(error).getTitle()));
        assertEquals("This lot has no condition report", String.valueOf(shadowOf(error).getMessage()));
        error.dismiss();

        // The lot was opened by its URL: Back lays its details over the page again.
        lot.getOnBackPressedDispatcher().onBackPressed();
        List<String> texts = Launch.settle(lot);
        assertTrue(texts.toString(), texts.contains("Latvia, 2 lati 1926"));
    }
}
