package com.fentazo.auctions;

import android.widget.AdapterView;

/**
 * Images page that shows the photo slots in an adapter view; a tapped slot reviews or takes a
 * photo.
 */
public abstract class ConsignmentImagesBaseFragment extends SellProcessImagesBaseFragment
    implements AdapterView.OnItemClickListener {
}
