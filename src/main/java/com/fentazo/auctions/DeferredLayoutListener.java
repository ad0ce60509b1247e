/*
 * Defers layout-dependent setup until a view has a measured width, then detaches itself so the
 * work runs once. The mode chooses between sizing the consignment image grid and starting the lot
 * selection countdown, with the fragment cast to the matching type in each case.
 */
package com.fentazo.auctions;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.GridView;
import android.widget.ProgressBar;

import com.fentazo.auctions.adapter.FileImageAdapter;
import com.fentazo.auctions.lot_group.selection.SelectLotsFragment;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.util.BaseFragment;

import java.util.ArrayList;

import app.countdown.AuctionCountdownTimer;
import app.countdown.BidAndTimerController;

/**
 * Runs a one-off setup step for a fragment once its view has been laid out.
 * Mode 0 sizes the consignment image grid, any other mode starts the lot selection countdown.
 */
public final class DeferredLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int mode;

    public final BaseFragment fragment;

    public final View view;

    public DeferredLayoutListener(BaseFragment fragment, final View view, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        switch (mode) {
            case 0: {
                ConsignmentResultsFragment consignmentFragment = (ConsignmentResultsFragment) fragment;
                // While the fragment is not added the listener stays registered, so the setup is
                // retried on the next layout pass.
                if (consignmentFragment.isAdded()) {
                    GridView gridView = (GridView) view;
                    gridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Worked example: a 1000 px grid, 3 columns and 16 px spacing give (1000 - 32)
                    // / 3 = 322 px per column, integer division dropping the remainder.
                    int columnCount = consignmentFragment.getResources().getInteger(R.integer.sellprocess_images_column_count);
                    // split the width left after the spacing between columns evenly
                    int columnWidth = (gridView.getWidth() - consignmentFragment.getResources()
                            .getDimensionPixelSize(R.dimen.element_spacing_normal) * (columnCount - 1)) / columnCount;
                    gridView.setStretchMode(GridView.STRETCH_SPACING_UNIFORM);
                    gridView.setNumColumns(columnCount);
                    gridView.setColumnWidth(columnWidth);
                    // The grid shows the keys of the record's image map, each cell sized to the
                    // computed column width.
                    ArrayList images = new ArrayList<>(consignmentFragment.consignmentRecord.getImages().keySet());
                    gridView.setAdapter(new FileImageAdapter(consignmentFragment.getActivity(), images, columnWidth));
                }
                return;
            }
            default: {
                // Removed before the timer starts so a later layout pass cannot start a second
                // countdown.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                BidAndTimerController controller = ((SelectLotsFragment) fragment).selectionBidAndTimerViewController;
                long endTime = controller.elbeTia.getEndTime();
                // For example, an end time of 60000 and a 300 px bar give an interval of 200, so
                // the bar can advance about one pixel per tick.
                ProgressBar progressBar = controller.progressBar;
                // one tick per pixel of the progress bar
                long interval = endTime / progressBar.getWidth();
                // The bar's maximum is the end time narrowed to int, putting progress on the same
                // scale as the timer.
                progressBar.setMax((int) endTime);
                (controller.countDownTimer = new AuctionCountdownTimer(controller, endTime, interval, 0)).start();
                return;
            }
        }
    }
}
