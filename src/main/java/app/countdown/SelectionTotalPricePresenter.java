/*
 * Fills the selected-count and total-sum views of the choice-mode summary. It holds the resources,
 * lot wrapper and bid given at construction. showSelectedCount sets the count text at once and
 * leaves the remaining work to a LotSelectionTask posted to the message queue.
 */
package app.countdown;

import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.camera.video.internal.audio.LotSelectionTask;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.databinding.ViewChoiceModeSelectionTotalPriceContainerBinding;
import com.fentazo.auctions.lot_group.entities.LotWrapper;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.RTBid;

public final class SelectionTotalPricePresenter {

    public final Resources resources;
    public final LotWrapper lotWrapper;
    public final RTBid bid;

    public final TextView selectedLotsCountText;
    public final TextView totalSumText;
    public final TextView disclaimerText;

    public SelectionTotalPricePresenter(
            ViewChoiceModeSelectionTotalPriceContainerBinding binding,
            Resources resources,
            LotWrapper lotWrapper,
            RTBid bid
    ) {
        this.resources = resources;
        this.lotWrapper = lotWrapper;
        this.bid = bid;
        selectedLotsCountText = binding.textSelectedLotsCount;
        totalSumText = binding.textTotalSum;
        disclaimerText = binding.textDisclaimer;
    }

    public void showSelectedCount(final int selectedCount) {
        // The count both picks the plural form and fills its placeholder, so 1 uses the singular
        // form with "1".
        String msg = resources.getQuantityString(R.plurals.lot_count_selected, selectedCount, selectedCount);
        msg = BrandingController.transformToHybridText(msg);
        selectedLotsCountText.setText(msg);
        // Makes the total visible now, while its content is set later by the posted task.
        totalSumText.setVisibility(View.VISIBLE);
        (new Handler()).post(new LotSelectionTask(this, selectedCount, 4));
    }
}
