/*
 * Displays the text passed in the ndaText extra, set through Utils.setTextViewHTMLLinks, with the
 * menu drawer off and the up button closing the screen.
 */
package com.fentazo.auctions.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.util.MenuDrawerActivity;
import com.fentazo.auctions.util.Utils;

public class NdaActivity extends MenuDrawerActivity {
    public static final String EXTRA_NDA_TEXT = NdaActivity.class.getName() + ".ndaText";

    @Override
    public final int getContentView() {
        return R.layout.activity_nda;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(getString(R.string.activity_nda_title));

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String ndaText = extras.getString(EXTRA_NDA_TEXT);
            // Without the extra, the text view keeps whatever the layout gives it.
            if (ndaText != null) {
                TextView text = (TextView) findViewById(R.id.lblNda);
                Utils.setTextViewHTMLLinks(getActivity(), text, ndaText);
            }
        }
        setMenuDrawerEnabled(false);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Up finishes the activity rather than opening a parent screen.
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
