/*
 * Shows the email verification screen with a tappable prompt and optional client contact details.
 * onCreateView binds the layout with the branding icon manager, reads the access token from the
 * arguments and shows each contact line only when the build rules supply a value; onViewCreated
 * then sets the activity title and turns the prompt's click-here text into a clickable span that
 * is given this fragment. The host is kept only when the attaching context implements
 * ResendEmailHost.
 */
package com.fentazo.auctions;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.fentazo.auctions.automation.IconManager;
import com.fentazo.auctions.databinding.FragmentResendVerificationEmailBinding;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.DefaultBuildRules;

public class ResendVerificationEmailFragment extends BaseFragment {

    public ResendEmailHost host;

    /**
     * Stays null when the fragment has no arguments or the key is absent.
     */
    public String mAccessToken;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof ResendEmailHost){
            host = (ResendEmailHost) context;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        IconManager iconManager = BaseApplication.getAppInstance().getBrandingController().getIconManager();
        // Data binding supplies both the root view and typed references to the contact views used
        // below.
        FragmentResendVerificationEmailBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_resend_verification_email, container, false, null);
        binding.setIconManager(iconManager);
        View view = binding.getRoot();
        Bundle args = getArguments();
        if (args != null) {
            // get access token from arguments
            mAccessToken = args.getString(".access_token");
        }

        TextView tvClientPhoneNumber = binding.tvClientContactNumber;
        TextView tvClientEmail = binding.tvClientEmailAddress;
        View tvTenantContactHeader = binding.tvTenantContactHeader;

        String clientPhoneNumber = DefaultBuildRules.getInstance().getClientPhoneNumber();
        String clientEmail = DefaultBuildRules.getInstance().getClientEmail();

        if (TextUtils.isEmpty(clientPhoneNumber)) {
            tvClientPhoneNumber.setVisibility(View.GONE);
        } else {
            tvClientPhoneNumber.setVisibility(View.VISIBLE);
            tvClientPhoneNumber.setText(clientPhoneNumber);
        }
        if (TextUtils.isEmpty(clientEmail)) {
            tvClientEmail.setVisibility(View.GONE);
        } else {
            tvClientEmail.setVisibility(View.VISIBLE);
            tvClientEmail.setText(clientEmail);
        }
        // The contact header is hidden only when both the phone number and the email are empty, so
        // it never heads an empty section.
        if (TextUtils.isEmpty(clientPhoneNumber) && TextUtils.isEmpty(clientEmail)){
            tvTenantContactHeader.setVisibility(View.GONE);
        } else {
            tvTenantContactHeader.setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getActivity().setTitle(getString(R.string.email_verification_dialog_title));

        TextView tvMessage = (TextView) findViewById(R.id.tvMessage);
        String textToSpan = tvMessage.getText().toString();
        Spannable spanString = Spannable.Factory.getInstance().newSpannable(textToSpan);
        ClickHereSpan clickHereSpan = new ClickHereSpan(2, this);
        // The span runs from the first occurrence of the click-here string to the end of the
        // message, so the message text must contain that string for the range to be valid.
        int start = textToSpan.indexOf(getString(R.string.click_here));
        int end = textToSpan.length();

        spanString.setSpan(clickHereSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvMessage.setText(spanString);
        // Without LinkMovementMethod the TextView would not dispatch taps to the clickable span.
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public final String getAnalyticsScreenName() {
        return ResendVerificationEmailFragment.class.getSimpleName();
    }
}
