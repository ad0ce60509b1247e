package androidx.preference;

import android.view.View;
import android.widget.AdapterView;

import com.fentazo.auctions.ui.widget.AddressView;

/**
 * Item selection listeners; c selects the one, d holds the view it acts on.
 */
public final class c_2 implements AdapterView.OnItemSelectedListener {

    public final int c;
    public final Object d;

    public c_2(int c, Object d) {
        this.c = c;
        this.d = d;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (c) {
            case 2:
                // The state spinner of an address form fills the form's state field.
                ((AddressView) d).onItemSelected(parent, view, position, id);
                return;
            default:
                throw new IllegalStateException("No selection listener " + c);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
