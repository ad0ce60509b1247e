/*
 * Feeds the list in a country-picker dialog. filterCountries builds the visible rows from three
 * parts in order: matching entries from the picker's I2 list, then a null separator, then matches
 * from the full country list. onBindViewHolder draws a null entry as a divider and each country as
 * a row with an optional flag emoji or flag image, name code and phone code. Only real countries
 * get a click listener. The constructor builds the unfiltered list; when the picker's s2 is set it
 * attaches the search box, the editor action and the clear button to this adapter, and otherwise
 * it hides the search holder.
 */
package countrypicker;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.CardNumberTextWatcher;
import com.fentazo.auctions.numisbalt.R;
import com.hbb20.CountryCodePicker;

import java.util.ArrayList;
import java.util.List;

public final class CountryAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final LayoutInflater inflater;
    public final ImageView clearButton;
    public final TextView emptyView;
    public final EditText searchInput;
    public final CountryCodePicker countryPicker;
    public final Dialog dialog;
    /**
     * Current rows, rebuilt by filterCountries; they may contain one null separator after the
     * preferred block.
     */
    public ArrayList filteredItems = null;
    public List countryList = null;

    /**
     * Counts the leading rows in the preferred block, separator included. It is reset to 0 on
     * every filter.
     */
    public int preferredCount = 0;

    public CountryAdapter(Context context, List listItems, CountryCodePicker ccp,
                          RelativeLayout searchHolder, EditText searchBar, TextView textView,
                          Dialog pickerDialog, ImageView searchBarClearButton) {
        this.context = context;
        this.countryList = listItems;
        this.countryPicker = ccp;
        this.dialog = pickerDialog;
        this.emptyView = textView;
        this.searchInput = searchBar;
        this.clearButton = searchBarClearButton;

        this.inflater = LayoutInflater.from(context);

        // Called with an empty query, so the first list depends on how Country.matchesQuery treats
        // "". filteredItems is filled before any listener is attached.
        filteredItems = filterCountries("");

        if (ccp.s2) {
            clearButton.setVisibility(View.GONE);
            searchInput.addTextChangedListener(new CardNumberTextWatcher(4, this));

            searchInput.setOnEditorActionListener(new PaymentLauncherCallback(this));

            clearButton.setOnClickListener(new androidx.preference.k(12, this));
        } else {
            searchHolder.setVisibility(View.GONE);
        }
    }

    public ArrayList filterCountries(String searchText) {
        ArrayList list = new ArrayList();
        preferredCount = 0;

        // If two preferred countries match, the list becomes [p1, p2, null, ...] and
        // preferredCount is 3. If none match, no separator is added and preferredCount stays 0.
        if (countryPicker.I2 != null && countryPicker.I2.size() > 0) {
            for (Country country : (ArrayList<Country>) countryPicker.I2) {
                if (country.matchesQuery(searchText)) {
                    list.add(country);
                    preferredCount++;
                }
            }
            // a null entry separates the preferred countries from the rest
            if (list.size() > 0) {
                list.add(null);
                preferredCount++;
            }
        }

        // A country present in both lists appears twice, once in each block, because full-list
        // matches are not checked against the preferred ones.
        for (Country country : (List<Country>) countryList) {
            if (country.matchesQuery(searchText)) {
                list.add(country);
            }
        }

        return list;
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CountryViewHolder countryTileHolder = (CountryViewHolder) holder;

        Country item = (Country) filteredItems.get(position);

        // The separator row shows only the divider. Every other view is hidden so that a recycled
        // country row leaves nothing behind.
        if (item == null) {
            countryTileHolder.dividerView.setVisibility(View.VISIBLE);
            countryTileHolder.nameView.setVisibility(View.GONE);
            countryTileHolder.codeView.setVisibility(View.GONE);
            countryTileHolder.flagHolder.setVisibility(View.GONE);
        } else {
            countryTileHolder.dividerView.setVisibility(View.GONE);
            countryTileHolder.nameView.setVisibility(View.VISIBLE);
            countryTileHolder.codeView.setVisibility(View.VISIBLE);

            // This overrides the visibility just set: the picker's l2 decides whether the phone
            // code is shown.
            if (countryTileHolder.adapter.countryPicker.l2) {
                countryTileHolder.codeView.setVisibility(View.VISIBLE);
            } else {
                countryTileHolder.codeView.setVisibility(View.GONE);
            }

            StringBuilder prioritisedNameBuilder = new StringBuilder();

            // With flags enabled, z2 picks the form. If it is true, an emoji is prefixed to the
            // name here; if it is false, the image flag is shown below. So at most one form
            // appears.
            if (countryPicker.getCcpDialogShowFlag()) {
                if (countryPicker.z2) {
                    prioritisedNameBuilder.append(Country.getFlagEmoji(item)).append("   ");
                }
            }

            prioritisedNameBuilder.append(item.name);

            String prioritisedName = prioritisedNameBuilder.toString();

            // For example, name "France" with nameCode "fr" becomes "France (FR)", after any emoji
            // prefix.
            if (countryPicker.getCcpDialogShowNameCode()) {
                prioritisedNameBuilder.setLength(0);
                prioritisedName =
                        prioritisedNameBuilder.append(prioritisedName).append(" (").append(item.nameCode.toUpperCase()).append(")").toString();
            }

            countryTileHolder.nameView.setText(prioritisedName);
            countryTileHolder.codeView.setText("+" + item.phoneCode);

            if (countryPicker.getCcpDialogShowFlag() && !countryPicker.z2) {
                countryTileHolder.flagHolder.setVisibility(View.VISIBLE);

                // -99 marks a flag resource that has not been resolved yet
                if (item.flagResId == -99) {
                    // The resolved id is stored on the Country, so later binds of the same item
                    // reuse it.
                    item.flagResId = Country.getFlagResId(item);
                }

                countryTileHolder.flagView.setImageResource(item.flagResId);
            } else {
                countryTileHolder.flagHolder.setVisibility(View.GONE);
            }
        }

        // Separator rows get a null listener so a recycled holder drops the click handler from its
        // previous country row. The listener captures the position at bind time.
        if (filteredItems.size() > position && filteredItems.get(position) != null) {
            countryTileHolder.tileLayout.setOnClickListener(new CountryClickListener(this, position));
        } else {
            countryTileHolder.tileLayout.setOnClickListener(null);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the view itself.
        View view = inflater.inflate(R.layout.layout_recycler_country_tile, parent, false);

        return new CountryViewHolder(this, view);
    }
}
