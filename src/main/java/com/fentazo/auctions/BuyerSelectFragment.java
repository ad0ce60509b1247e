/*
 * Shows the buyer numbers offered to a signed-in user and lets them pick one to log in with. The
 * arguments supply the entry list, the access token and the user email. onCreateView renders the
 * list and a message with the email in bold, and wires the confirm text to ViewClickDispatcher
 * kind 0. That dispatcher reads this fragment's public adapter, token and progress bar to queue
 * the login. The fragment is registered on EventBus only between onStart and onStop; login success
 * and error events hide the progress bar, and an error also shows a dialog.
 */
package com.fentazo.auctions;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.adapter.BuyerNumbersAdapter;
import com.fentazo.auctions.event.LoginErrorEvent;
import com.fentazo.auctions.event.LoginSuccessEvent;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.BuyerNumbersEntry;
import com.fentazo.auctions.ui.widget.BrandedProgressBar;
import com.fentazo.auctions.util.BaseFragment;

import de.greenrobot.event.EventBus;

public class BuyerSelectFragment extends BaseFragment {
    public TextView confirmText;
    public BrandedProgressBar progressBar;
    public RecyclerView recyclerView;
    public BuyerNumbersAdapter adapter;
    public String accessToken;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null root, so the layout's root parameters are not resolved against a
        // parent.
        View v = LayoutInflater.from(getContext())
                .inflate(R.layout.fragment_buyer_select, null);
        recyclerView = v.findViewById(R.id.recyclerView);
        confirmText = v.findViewById(R.id.tv_confirm);
        progressBar = v.findViewById(R.id.progressBar);

        confirmText.setOnClickListener(new ViewClickDispatcher(0, this));

        // The arguments must carry "entry", "access_token" and "user_email"; a missing bundle or a
        // missing email fails here or at the span below.
        BuyerNumbersEntry entry = getArguments().getParcelable("entry");
        accessToken = getArguments().getString("access_token");
        String userEmail = getArguments().getString("user_email");
        TextView currentUser = v.findViewById(R.id.tv_current_user);
        String template = getString(R.string.currently_logged_in_user, userEmail);
        SpannableString spannableString = new SpannableString(template);
        // Assumes the formatted string ends with the email; for example, an 18-character template
        // whose email is 5 characters gives a span of 13 to 18, which bolds just the email.
        int startSpan = template.length() - userEmail.length();
        int endSpan = template.length();
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), startSpan, endSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        currentUser.setText(spannableString);

        adapter = new BuyerNumbersAdapter(entry, getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        return v;
    }

    /**
     * Auth events
     */
    public void onEventMainThread(LoginSuccessEvent event) {
        progressBar.setVisibility(View.GONE);
    }

    public void onEventMainThread(LoginErrorEvent event) {
        progressBar.setVisibility(View.GONE);
        androidx.appcompat.app.AlertDialog.Builder alert = new androidx.appcompat.app.AlertDialog.Builder(getContext());
        alert.setTitle(R.string.error_buyer_numbers_login);
        // The dialog shows the localized message of the event's error, with a single neutral OK
        // button.
        alert.setMessage(event.getError().getLocalizedMessage());
        alert.setNeutralButton(R.string.btnOK, null);
        alert.show();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister call in onStop, so events are not delivered while the
        // fragment is stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getAnalyticsScreenName() {
        return "BuyerSelectFragment";
    }
}
