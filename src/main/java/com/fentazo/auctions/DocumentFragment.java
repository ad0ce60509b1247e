/*
 * Lists the documents of one auction lot and drives their download. onCreateView reads the
 * parcelled lot from the arguments, fills a DocumentView and attaches a DocumentDownloadListener,
 * which queues a URL job. The job's result arrives over the EventBus, and the fragment is
 * subscribed only between onStart and onStop. On success, a dialog asks the user to confirm the
 * download.
 */
package com.fentazo.auctions;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentazo.auctions.event.GetDocumentUrlErrorEvent;
import com.fentazo.auctions.event.GetDocumentUrlSuccessEvent;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.DocumentEntry;
import com.fentazo.auctions.ui.widget.DocumentView;
import com.fentazo.auctions.util.BaseFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class DocumentFragment extends BaseFragment {

	/**
	 * Argument key under which callers put the lot as a Parcelable. It is prefixed with the class
	 * name so it stays unique among bundle keys.
	 */
	public static final String LOT_DETAILS_KEY = DocumentFragment.class.getName() + ".lotDetails";

	public AuctionLotSummaryEntry lot;

	@Override
	public final String getAnalyticsScreenName() {
		return null;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View root = inflater.inflate(R.layout.fragment_document, container, false);

		final Bundle arguments = this.getArguments();
		if (arguments != null) {
			lot = arguments.getParcelable(LOT_DETAILS_KEY);

			final DocumentView view = (DocumentView) root.findViewById(R.id.documentView);
			final ArrayList<DocumentEntry> docList = lot.getDocumentRepository();

			// A null document list hides the widget. An empty list still leaves it visible.
			view.setVisibility((docList == null) ? View.GONE : View.VISIBLE);
			view.setDocumentList(docList);
			view.setOnDocumentSelectedListener(new DocumentDownloadListener(this));
		}

		return root;
	}
	
	@Override
	public final void onStart() {
		super.onStart();
		// Registered here and unregistered in onStop, so result events reach the handlers below
		// only while the fragment is started.
		EventBus.getDefault().register(this);
	}
	
	@Override
	public final void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
	}
	
	/**
	 * Runs on the main thread because it builds a dialog. OK passes the success event on to
	 * DocumentDialogListener, and Cancel only closes the dialog.
	 */
	public void onEventMainThread(final GetDocumentUrlSuccessEvent event) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
		builder.setMessage(this.getString(R.string.alert_download_documents))
			.setPositiveButton(this.getString(R.string.btnOK), new DocumentDialogListener(this, event))
			.setNegativeButton(this.getString(R.string.btnCancel), new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			});
		
		final AlertDialog alert = builder.create();
		alert.show();
	}
	
	public void onEventMainThread(GetDocumentUrlErrorEvent event) {
	}

}
