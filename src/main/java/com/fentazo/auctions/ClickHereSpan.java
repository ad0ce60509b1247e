/*
 * A clickable text span whose click and draw behaviour depend on a type code fixed at
 * construction, with target holding the object it works on. The type also decides what target is
 * cast to. Type 0 opens the terms page from a StandardRegistrationFragment. Type 1 marks
 * submission in progress and dials the client phone number from a RegisterToBidSecondStepFragment.
 * Type 2 queues a resend-email job for a ResendVerificationEmailFragment, and any other type opens
 * the terms page from a BidderRegistrationActivity.
 */
package com.fentazo.auctions;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.job.user.ResendEmailJob;
import com.fentazo.auctions.ui.AuthActivity;
import com.fentazo.auctions.ui.BidderRegistrationActivity;
import com.fentazo.auctions.ui.WebViewActivity;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.PhoneUtil;

public final class ClickHereSpan extends ClickableSpan {
    public final int type;
    /**
     * Its class must match what type expects; otherwise the first click or draw throws
     * ClassCastException.
     */
    public final Object target;

    public ClickHereSpan(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                StandardRegistrationFragment fragment = (StandardRegistrationFragment) target;

                Intent intent = new Intent(fragment.getContext(), WebViewActivity.class);

                // The web view is started with the drawer menu disabled and told which page to
                // load by its key.
                intent.putExtra(WebViewActivity.ARG_MENU_DRAWER_ENABLED, false);
                intent.putExtra(WebViewActivity.ARG_PAGE, "terms-and-conditions-root");

                fragment.startActivity(intent);

                break;
            case 1:
                RegisterToBidSecondStepFragment secondStepFragment = (RegisterToBidSecondStepFragment) target;

                // The in-progress flag is set only when the host is a BidderRegistrationActivity,
                // and it is set before the dialer opens.
                if (secondStepFragment.getActivity() != null && secondStepFragment.getActivity() instanceof BidderRegistrationActivity) {
                    ((BidderRegistrationActivity) secondStepFragment.getActivity()).submitInProgress = true;
                }

                String phoneNumber = DefaultBuildRules.getInstance().getClientPhoneNumber();

                PhoneUtil.callPhone(secondStepFragment.requireContext(), phoneNumber, secondStepFragment.getString(R.string.call));

                break;
            case 2:
                ResendVerificationEmailFragment resendVerificationEmailFragment = (ResendVerificationEmailFragment) target;

                // With no host, the click does nothing. Otherwise a ResendEmailJob carrying the
                // fragment's access token is queued on the application's job manager, so the click
                // itself returns without waiting for the job.
                if(resendVerificationEmailFragment.host != null) {
                    ((AuthActivity) resendVerificationEmailFragment.host).getUserController();
                    ResendEmailJob job = new ResendEmailJob(resendVerificationEmailFragment.mAccessToken);
                    BaseApplication.getAppInstance().getJobManager().addJob(job);
                }

                break;
            default:
                // Every type other than 0, 1 and 2 lands here, so target must be a
                // BidderRegistrationActivity.
                BidderRegistrationActivity activity = (BidderRegistrationActivity) target;

                Intent intentWeb = new Intent(activity, WebViewActivity.class);

                intentWeb.putExtra(WebViewActivity.ARG_MENU_DRAWER_ENABLED, false);
                intentWeb.putExtra(WebViewActivity.ARG_PAGE, "terms-and-conditions-root");

                activity.startActivity(intentWeb);
        }
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // Types 1 and 2 both drop the underline. Type 1 keeps the default link styling but colours
        // the text grey_66 when autoApproveAuctions is true and text_dark otherwise. Type 2 skips
        // the default styling and applies the paint's link colour directly.
        switch (type) {
            case 1:
                super.updateDrawState(textPaint);

                textPaint.setUnderlineText(false);

                RegisterToBidSecondStepFragment fragment = (RegisterToBidSecondStepFragment) target;

                textPaint.setColor(ContextCompat.getColor(fragment.requireContext(), fragment.autoApproveAuctions ? R.color.grey_66 : R.color.text_dark));

                break;
            case 2:
                textPaint.setColor(textPaint.linkColor);
                textPaint.setUnderlineText(false);

                break;
            default:
                super.updateDrawState(textPaint);
        }
    }
}
