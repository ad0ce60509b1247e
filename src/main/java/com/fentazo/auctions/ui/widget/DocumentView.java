/*
 * Shows a vertical list of DocumentEntry rows with an optional title bar and a view-all button.
 * init picks one of two layouts based on build rules and wires the title and button.
 * setDocumentList then builds a DocumentListAdapter. With expanded rows it shows every entry and
 * hides the title bar. Otherwise it shows at most three entries in a list sized to fit its
 * content. The click listeners are helper objects constructed with this view, and the two callback
 * interfaces are stored through their setters.
 */
package com.fentazo.auctions.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentazo.auctions.MenuItemAttrs;
import com.fentazo.auctions.adapter.DocumentListAdapter;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.DocumentEntry;
import com.fentazo.auctions.util.DefaultBuildRules;

import java.util.List;

public class DocumentView extends LinearLayout{
    private ListView mDocumentListView;
    private TextView mTitleTextView;
    private RelativeLayout mTitleLayout;
    private Button mViewButton;
    private String mTitle;
    /**
     * Defaults to expanded unless the attribute at index 1 says otherwise.
     */
    private boolean mHasExpandedRows = true;
    /**
     * These build flags are read once per instance, when its fields are initialized.
     */
    private boolean isRealEstateHybrid = DefaultBuildRules.getInstance().isRealEstateHybrid();
    private boolean isFeatureDocumentRepository = DefaultBuildRules.getInstance().isFeatureDocumentRepository();

    DocumentListAdapter mDocumentListAdapter;

    OnDocumentSelectedListener mOnDocumentSelectedListener;

    OnViewAllClickListener mOnViewAllClickListener;

    public interface OnDocumentSelectedListener {
        void onDocumentSelected(DocumentEntry documentEntry);
    }

    public interface OnViewAllClickListener {
        void onViewAllClick(View view);
    }

    public DocumentView(Context context) {
        this(context, null, 0);
    }

    public DocumentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public  DocumentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context, attrs);
    }
    private void init(Context context, AttributeSet attrs) {
        // Index 0 holds the title and index 1 the expanded-rows flag. A missing title yields null.
        TypedArray a = context.obtainStyledAttributes(attrs, MenuItemAttrs.DOCUMENT_VIEW);
        mHasExpandedRows = a.getBoolean(1, true);
        mTitle = a.getString(0);

        // The hybrid layout is used when either flag is set, but only the real-estate flag skips
        // the title lookups below.
        View.inflate(context, isRealEstateHybrid || isFeatureDocumentRepository ? R.layout.view_document_hybrid : R.layout.view_document, this);
        // In real-estate hybrid mode, mTitleTextView, mTitleLayout and mViewButton stay null. The
        // null check also covers a layout that lacks the button or the title.
        if (!isRealEstateHybrid) {
            mTitleTextView = (TextView) findViewById(R.id.lblTitle);
            mTitleLayout = (RelativeLayout) findViewById(R.id.layoutTitle);
            mViewButton = (Button) findViewById(R.id.btnView);
            if (mViewButton != null && mTitleTextView != null) {
                mViewButton.setOnClickListener(new ViewAllButtonListener(this));
                mTitleTextView.setText(mTitle);
            }
        }
        mDocumentListView = (ListView) findViewById(R.id.documentList);
    }

    /**
     * Measures every adapter row and sets the list's height to their sum, so all rows show at full
     * height. For example, rows of 48, 60 and 48 px give 156 px.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        Adapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        int width = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        View listItem = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // The previous row is passed back as the convert view, so the adapter can reuse one
            // view to measure every row.
            listItem = listAdapter.getView(i, listItem, listView);
            listItem.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
            listItem.measure(width, View.MeasureSpec.UNSPECIFIED);
            totalHeight += listItem.getMeasuredHeight();
        }



        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Assumes the ListView already has layout params. The height is overwritten with the
        // summed value.
        params.height = totalHeight;
        listView.setLayoutParams(params);
    }

    public void setDocumentList(List<DocumentEntry> documentEntryList) {
        if(documentEntryList == null) {
            return;
        }

        List<DocumentEntry> list = documentEntryList;
        // In collapsed mode the list is cut to the first three entries: 5 entries become 3.
        // subList is a view backed by the caller's list.
        if (!mHasExpandedRows && documentEntryList.size() > 3) {
            list = documentEntryList.subList(0, 3);
        }

        // A new adapter replaces the old one on every call.
        mDocumentListAdapter = new DocumentListAdapter(getContext(), list, mHasExpandedRows);
        mDocumentListView.setAdapter(mDocumentListAdapter);
        mDocumentListView.setOnItemClickListener(new DocumentItemClickListener(this));

        // Collapsed lists get a fixed height and are not clickable. Expanded lists instead hide
        // the title bar, which can be null in hybrid mode.
        if(!mHasExpandedRows){
            setListViewHeightBasedOnChildren(mDocumentListView);
            mDocumentListView.setClickable(false);
        }else{
             if (mTitleLayout != null) {
                 mTitleLayout.setVisibility(View.GONE);
             }
        }
    }

    public void setOnDocumentSelectedListener(OnDocumentSelectedListener onDocumentSelectedListener) {
        mOnDocumentSelectedListener = onDocumentSelectedListener;
    }

    public void setOnViewAllClickListener(OnViewAllClickListener onViewAllClickListener) {
        mOnViewAllClickListener = onViewAllClickListener;
    }
}
