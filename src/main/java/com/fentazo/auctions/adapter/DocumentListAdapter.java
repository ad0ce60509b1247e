/*
 * Shows a list of document entries, each as a row with a name and a description. It uses a hybrid
 * row layout when the build rules mark the app as real-estate hybrid. The list, context and line
 * mode are fixed when the adapter is built. getView inflates a row once, keeps its two text views
 * in a holder stored as the row's tag, and rebinds those views for each position.
 */
package com.fentazo.auctions.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.DocumentEntry;
import com.fentazo.auctions.util.DefaultBuildRules;

import java.util.List;

public final class DocumentListAdapter extends BaseAdapter {

	/**
	 * Untyped list supplied by the caller; getView casts each element to DocumentEntry.
	 */
	public final List documents;

	public final Context context;

	public final boolean multiLineDescription;

	@Override
	public final int getCount() {
		return documents.size();
	}

	@Override
	public final Object getItem(int index) {
		return documents.get(index);
	}

	@Override
	public final long getItemId(int index) {
		// The position doubles as the item id.
		return index;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		DocumentViewHolder holder = new DocumentViewHolder();

		if (convertView == null) {
			int layout = R.layout.row_document_item;

			if( DefaultBuildRules.getInstance().isRealEstateHybrid() ) {
                layout = R.layout.row_document_hybrid_item;
            }

			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(layout, parent, false);

			holder.titleView = (TextView) convertView.findViewById(R.id.lblTitle);
			holder.descriptionView = (TextView) convertView.findViewById(R.id.lblDescription);

			convertView.setTag(holder);
		}else {
			holder = (DocumentViewHolder) convertView.getTag();
		}

		DocumentEntry documentEntry = (DocumentEntry) getItem(position);

		holder.titleView.setText(documentEntry.getName());
		holder.descriptionView.setText(documentEntry.getDescription());

		// Because the flag is final, every row gets the same line setting, so a recycled row never
		// needs the one-line limit undone.
		if( ! multiLineDescription ) {
			holder.descriptionView.setMaxLines( 1 );
		}

		return convertView;
	}

	/**
	 * @param multiLineDescription Boolean to allow the description text to use multiple lines.
     */
	public DocumentListAdapter( Context context, List documents, boolean multiLineDescription ) {
		super();
		this.documents = documents;
		this.context = context;
		this.multiLineDescription = multiLineDescription;
	}

}
