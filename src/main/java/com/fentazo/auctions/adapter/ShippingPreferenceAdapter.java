/*
 * Shows auction summaries with a title, a formatted start-to-end date line and the shipping option
 * the user chose when registering. Items come from the inherited getItem. The registration for
 * each auction is looked up through the app's UserController. The stored shipping method key is
 * matched against one string array, and the display text is taken from a second array.
 */
package com.fentazo.auctions.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.controller.UserController;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.RegistrationEntry;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DateUtils;

public final class ShippingPreferenceAdapter extends AuctionListAdapter {

    public final Context context;

    public ShippingPreferenceAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        AuctionSummaryEntry item  = null;
        ShippingViewHolder holder = new ShippingViewHolder();
        if (view == null) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.row_item_shipping_preference, parent, false);
            holder.title = (TextView) view.findViewById(R.id.lblTitle);
            holder.eventDate = (TextView) view.findViewById(R.id.lblEventDate);

            holder.shippingOption =  (TextView) view.findViewById(R.id.lblShippingOption);

            view.setTag(holder);
        } else {
            holder = (ShippingViewHolder) view.getTag();
        }

        item = (AuctionSummaryEntry)getItem(position);
        // When there is no item, the title and date are left unchanged.
        if (item != null) {

            //TITLE
            holder.title.setText(item.getTitle());

            //SUBTITLE
            String startDate = DateUtils.convertDateToString(item.getStartTime());
            String startTime = DateUtils.convertDateToTimeString(item.getStartTime());
            String endDate = DateUtils.convertDateToString(item.getEndTime());
            String endTime = DateUtils.convertDateToTimeString(item.getEndTime());
            // The resource format takes four values in order: start date, start time, end date,
            // end time. The result then passes through transformToHybridText.
            String message = context.getString(R.string.classic_auction_info_and_date);
            message = String.format(message, startDate, startTime, endDate, endTime);
            message = BrandingController.transformToHybridText(message);

            holder.eventDate.setText(message);

        }

        UserController userController = BaseApplication.getAppInstance().getUserController();
        // Without an item there is no auction id, so the shipping text is cleared.
        RegistrationEntry regEntry = item != null ? userController.getRegistration(item.getId()) : null;

        if (regEntry != null) {
            String shippingMethod = regEntry.getShippingMethod();
            TextView shippingOptionTextView = holder.shippingOption;
            String[] methods = context.getResources().getStringArray(R.array.shipping_options_array);
            String[] fields = context.getResources().getStringArray(R.array.shipping_options_fields_array);
            // methods[0] is the fallback shown when the stored method matches no field.
            String shippingOption = methods[0];
            int counter = 0;
            // The counter is incremented before the comparison, so methods is indexed one position
            // after fields. For example, fields {"a","b"} with method "b" gives counter 2 and
            // shows methods[2].
            for (String field : fields) {
                ++counter;
                if (field.equals(shippingMethod)) {
                    shippingOption = methods[counter];
                    break;
                }
            }
            shippingOptionTextView.setText(shippingOption);
        } else {
            // Cleared so a recycled row does not show another auction's shipping choice.
            holder.shippingOption.setText("");
        }

        return view;
    }


}
