package androidx.preference;

import android.view.View;
import android.widget.AdapterView;

import com.fentazo.auctions.ui.widget.AddressView;

/**
 * Item selection listeners; kind selects the one, target holds the view it acts on.
 */
public final class ItemSelectionListener implements AdapterView.OnItemSelectedListener {

    public final int kind;
    public final Object target;

    public ItemSelectionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only kind 2 is handled. Other kinds throw on the first selection, which a spinner may
        // deliver as soon as it is laid out.
        switch (kind) {
            case 2:
                // The state spinner of an address form fills the form's state field.
                ((AddressView) target).onItemSelected(parent, view, position, id);
                return;
            default:
                throw new IllegalStateException("No selection listener " + kind);
        }
    }

    /**
     * Clearing the selection leaves the form as it is.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
