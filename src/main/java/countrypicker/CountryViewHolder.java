/*
 * Holds the views of one country tile and styles them once, at creation, from the owning adapter's
 * picker. It applies the dialog text colour to the name, code and divider, a selectable ripple
 * background when enabled, and the dialog typeface. CountryAdapter.onBindViewHolder later sets
 * only text, visibility and the flag on these fields.
 */
package countrypicker;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.numisbalt.R;

public final class CountryViewHolder extends RecyclerView.ViewHolder {

    public final TextView nameView;
    public final TextView codeView;
    public final ImageView flagView;
    public final LinearLayout flagHolder;
    public final View dividerView;
    public final RelativeLayout tileLayout;
    public final CountryAdapter adapter;

    public CountryViewHolder(CountryAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;

        // The inflated tile root must be a RelativeLayout, or this cast throws.
        tileLayout = (RelativeLayout) itemView;

        nameView = tileLayout.findViewById(R.id.textView_countryName);
        codeView = tileLayout.findViewById(R.id.textView_code);
        flagView = tileLayout.findViewById(R.id.image_flag);
        flagHolder = tileLayout.findViewById(R.id.linear_flag_holder);
        dividerView = tileLayout.findViewById(R.id.preferenceDivider);

        // A colour of 0 keeps the layout's own colours. Any other value tints both texts and the
        // divider background.
        if (adapter.countryPicker.getDialogTextColor() != 0) {
            nameView.setTextColor(adapter.countryPicker.getDialogTextColor());
            codeView.setTextColor(adapter.countryPicker.getDialogTextColor());
            dividerView.setBackgroundColor(adapter.countryPicker.getDialogTextColor());
        }

        if (adapter.countryPicker.getCcpDialogRippleEnable()) {
            TypedValue outValue = new TypedValue();
            // With resolveRefs true, resourceId is set when the attribute points to a resource.
            // When it is 0, the raw data value is passed to setBackgroundResource instead.
            adapter.context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            int backgroundResource = outValue.resourceId;
            if (backgroundResource != 0) {
                tileLayout.setBackgroundResource(backgroundResource);
            } else {
                tileLayout.setBackgroundResource(outValue.data);
            }
        }

        try {
            if (adapter.countryPicker.getDialogTypeFace() != null) {
                // A style of -99 means the typeface is applied alone. Any other value is passed as
                // the style argument.
                if (adapter.countryPicker.getDialogTypeFaceStyle() != -99) {
                    codeView.setTypeface(adapter.countryPicker.getDialogTypeFace(),
                            adapter.countryPicker.getDialogTypeFaceStyle()
                    );
                    nameView.setTypeface(adapter.countryPicker.getDialogTypeFace(),
                            adapter.countryPicker.getDialogTypeFaceStyle()
                    );
                } else {
                    codeView.setTypeface(adapter.countryPicker.getDialogTypeFace());
                    nameView.setTypeface(adapter.countryPicker.getDialogTypeFace());
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }
}
