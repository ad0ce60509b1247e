/*
 * Handles a contact dialog's button by handing the user to another app. An id of 0 opens the
 * dialer with the configured contact phone number. Any other id opens a chooser for sending an
 * e-mail to the configured contact address.
 */
package com.fentazo.auctions;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.util.DefaultBuildRules;

public final class ContactDialogListener implements DialogInterface.OnClickListener {
    public final int id;
    public final UserAuctionBidsFragment fragment;

    public ContactDialogListener(UserAuctionBidsFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.id) {
            // The DIAL action only opens the dialer with the number filled in. It does not place
            // the call.
            case 0:
                // Dial the contact phone number
                this.fragment.startActivity(new Intent("android.intent.action.DIAL",
                        Uri.parse("tel:" + DefaultBuildRules.getInstance().getContactPhoneNumber())));
                return;
            // Any id other than 0 ends up here.
            default: {
                // Compose an e-mail to the contact address
                Intent intent = new Intent("android.intent.action.SEND");
                // The message/rfc822 type aims the intent at apps that handle e-mail messages.
                intent.setType("message/rfc822");
                intent.putExtra("android.intent.extra.EMAIL",
                        new String[]{DefaultBuildRules.getInstance().getContactEmailAddress()});
                // Wrapping the intent in a chooser makes Android show the app picker with the
                // send-email title.
                this.fragment.startActivity(Intent.createChooser(intent, this.fragment.getString(R.string.send_email_title)));
                return;
            }
        }
    }
}
