package com.fentazo.auctions.ui;

import android.os.Bundle;
import android.view.MenuItem;

import com.fentazo.auctions.CountryPickerCallbacks;
import com.fentazo.auctions.CountryPickerFragment;
import com.fentazo.auctions.numisbalt.R;

/**
 * Country picker started for a result by the address and card forms. The chosen country comes
 * back in the "key_country_name" and "key_country_code" extras (see CountryPickerFragment).
 */
public class SelectCountryActivity extends ToolbarActivity implements CountryPickerCallbacks {

    @Override
    public int getContentView() {
        return R.layout.activity_base;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Only on a fresh start. After recreation the fragment manager restores the picker, and
        // adding it again would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment, new CountryPickerFragment())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the picker the way Back does, instead of going to a parent screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
