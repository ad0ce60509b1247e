/*
 * Shows a scrollable, alphabetically sorted list of countries built from the locales the runtime
 * reports, and returns the tapped country to the hosting activity as a result. onViewCreated fills
 * the countries list and hands a parallel array of names to the adapter, so list position i and
 * countries index i name the same country, which onListItemClick relies on. The host context is
 * cast to CountryPickerCallbacks in onAttach and cleared in onDetach. getCountryName is a static
 * lookup that applies the same English-language override for the TR code as the list does.
 */
package com.fentazo.auctions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.ui.SelectCountryActivity;
import com.fentazo.auctions.util.AnalyticsUtils;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

public class CountryPickerFragment extends ListFragment
{

    private static final String ANALYTICS_SCREEN_NAME = "z0";
    public static final int DEFAULT_VALUE = 0;
    /**
     * Host activity set in onAttach and null while detached; the click handler does nothing while
     * it is null.
     */
    public CountryPickerCallbacks listener;
    public ArrayList<CountryItem> countries;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        this.listener = (CountryPickerCallbacks)context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        AnalyticsUtils.getInstance().trackView(ANALYTICS_SCREEN_NAME);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Rebuilt on every view creation, so it always matches the names handed to the adapter
        // below.
        countries = new ArrayList<CountryItem>();
        Locale[] locales = Locale.getAvailableLocales();
        for (Locale locale : locales){
            String countryCode = locale.getCountry();
            String country = locale.getDisplayCountry();
            LogUtil.LOGD(ANALYTICS_SCREEN_NAME, "country : %s (%s)", country, countryCode);
            // When the default language is English, the display name for TR is replaced;
            // getCountryName applies the same rule so both places agree.
            if(Locale.getDefault().getLanguage().equals(Locale.ENGLISH.getLanguage()) &&
                    countryCode.equals("TR")){
                country = "Türkiye";
            }
            CountryItem c = new CountryItem(countryCode, country);
            // Locales with no country give an empty code and some give numeric region codes such
            // as 419, so only two-letter codes are kept; contains drops an item equal to one
            // already added, since several locales share one country.
            if (countryCode.length() == 2 && !countries.contains(c)) {
                countries.add(c);
            }
        }

        // String.compareTo orders by UTF-16 code units, so this sort is case-sensitive and not
        // locale-aware.
        Collections.sort(countries, new Comparator<CountryItem>() {
            @Override
            public int compare(CountryItem lhs, CountryItem rhs) {
                return lhs.name.compareTo(rhs.name);
            }
        });

        // for adaptor use names of countries.
        String [] names = new String[countries.size()];

        for(int i = 0; i< names.length; i++){
            names[i] = countries.get(i).name;
        }
        int layoutId = android.R.layout.simple_list_item_1;
        if ( DefaultBuildRules.getInstance().shouldUseCustomItemForSpinner() )
        {
            layoutId = R.layout.spinner_custom_item;
        }
        setListAdapter(new CountryListAdapter(this, getActivity(),
                layoutId, names));

        setListShown(true);

        //setup the fast scroll
        ListView lv = getListView();
        lv.setFastScrollEnabled(true);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id){
        CountryItem country = countries.get(position);
        if(listener != null){
            // The selection is written onto the activity's own launch intent, returned with
            // RESULT_OK, and the activity is then closed.
            Activity activity = (SelectCountryActivity) listener;
            Intent intent = activity.getIntent();
            intent.putExtra("key_country_name", country.name);
            intent.putExtra("key_country_code", country.code);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    public static String getCountryName(String countryCode){
        Locale[] locales = Locale.getAvailableLocales();
        for (Locale locale : locales){
            if(locale.getCountry().equals(countryCode)){
                if(Locale.getDefault().getLanguage().equals(Locale.ENGLISH.getLanguage()) &&
                        countryCode.equals("TR")){
                    return "Türkiye";
                }
                return locale.getDisplayCountry();
            }
        }
        // Reached only when no available locale has this country code; otherwise the first
        // matching locale decides the name.
        return "";
    }
}
