/*
 * Builds the carousel's keyline state from one measured child. It first derives small, medium and
 * large target sizes along the main axis, then lets KeylineArrangement.create choose counts that
 * fill the available length. When there are more keylines than items, it drops keylines. Finally
 * it places the keylines with KeylineBuilder between a start anchor and an end anchor. The n == 1
 * branch splits the left and medium ranges around a middle small range; the other branch runs
 * small, medium, then left. keylineCount is stored on each build so shouldRefreshKeylineState can
 * compare it with the item count.
 */
package app.carousel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.foundation.text.s0_2;
import androidx.recyclerview.widget.RecyclerView;

import app.math.RangeMath;
import app.strategy.KeylineStrategy;

import com.fentazo.auctions.numisbalt.R;
import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselStrategy extends KeylineStrategy {
    /**
     * This class never writes to these shared arrays. The n == 1 branch doubles the counts into
     * new arrays instead.
     */
    public static final int[] oneSpanCounts = {1};
    public static final int[] twoSpanCounts = {1, 0};
    /**
     * Written by createKeylineState and read by shouldRefreshKeylineState. Before the first build
     * it is 0, so no non-negative item count triggers a refresh.
     */
    public int keylineCount = 0;

    @Override // app.strategy.KeylineStrategy
    public final KeylineState createKeylineState(CarouselLayoutManagerBase layoutManager, View view) {
        CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) layoutManager;
        float height = carouselLayoutManager.getHeight();
        // q() switches the main axis from height to width, and the margins and measured size below
        // switch with it.
        if (carouselLayoutManager.q()) {
            height = carouselLayoutManager.getWidth();
        }
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        float childMargins = layoutParams.topMargin + layoutParams.bottomMargin;
        float measuredHeight = view.getMeasuredHeight();
        if (carouselLayoutManager.q()) {
            childMargins = layoutParams.leftMargin + layoutParams.rightMargin;
            measuredHeight = view.getMeasuredWidth();
        }
        // Every target size includes the child's main-axis margins.
        float smallSizeMin = view.getContext().getResources().getDimension(R.dimen.m3_carousel_small_item_size_min) + childMargins;
        float smallSizeMax = view.getContext().getResources().getDimension(R.dimen.m3_carousel_small_item_size_max) + childMargins;
        // Example: an item 300 long in a carousel 1000 long gives a large size of 300; an item
        // 1200 long is capped at 1000.
        float targetLargeSize = Math.min(measuredHeight + childMargins, height);
        // A third of the item plus margins, passed to RangeMath.clamp with the small min and max.
        // Example: 300 / 3 = 100 with a max of 100 gives 100.
        float targetSmallSize = RangeMath.clamp(measuredHeight / 3.0f + childMargins, smallSizeMin, smallSizeMax);
        // Example: large 300 and small 100 give a medium size of 200.
        float targetMediumSize = (targetLargeSize + targetSmallSize) / 2.0f;
        int[] smallCounts = oneSpanCounts;
        // Example: with a small minimum of 40, a length of 70 is under 80, so the only small count
        // allowed is zero.
        if (height < 2.0f * smallSizeMin) {
            smallCounts = new int[]{0};
        }
        int[] mediumCounts = twoSpanCounts;
        // Centered alignment places the small and medium items on both sides
        if (carouselLayoutManager.n == 1) {
            // {1} becomes {2}, and {1, 0} becomes {2, 0}, placing a copy on each side.
            int[] doubledSmallCounts = new int[smallCounts.length];
            for (int i = 0; i < smallCounts.length; i++) {
                doubledSmallCounts[i] = smallCounts[i] * 2;
            }
            smallCounts = doubledSmallCounts;
            int[] doubledMediumCounts = new int[2];
            for (int i = 0; i < 2; i++) {
                doubledMediumCounts[i] = mediumCounts[i] * 2;
            }
            mediumCounts = doubledMediumCounts;
        }
        int length = mediumCounts.length;
        // Both arrays are non-empty here, so the MIN_VALUE seeds are always replaced by a real
        // maximum.
        int maxSmallCount = Integer.MIN_VALUE;
        int maxMediumCount = Integer.MIN_VALUE;
        for (int i = 0; i < length; i++) {
            int count = mediumCounts[i];
            if (count > maxMediumCount) {
                maxMediumCount = count;
            }
        }
        int length2 = smallCounts.length;
        for (int i = 0; i < length2; i++) {
            int count = smallCounts[i];
            if (count > maxSmallCount) {
                maxSmallCount = count;
            }
        }
        // Example: length 1000, one medium of 200, one small at max 100 and large 300 give
        // floor(700 / 300) = 2. The maximum is ceil(1000 / 300) = 4, so largeCounts becomes {4, 3,
        // 2}, counting down from the maximum.
        int minLargeCount = (int) Math.max(1.0d, Math.floor((height - (maxMediumCount * targetMediumSize) - (maxSmallCount * smallSizeMax)) / targetLargeSize));
        int maxLargeCount = (int) Math.ceil(height / targetLargeSize);
        int[] largeCounts = new int[(maxLargeCount - minLargeCount) + 1];
        for (int i = 0; i < largeCounts.length; i++) {
            largeCounts[i] = maxLargeCount - i;
        }
        KeylineArrangement arrangement = KeylineArrangement.create(height, targetSmallSize, smallSizeMin, smallSizeMax, smallCounts, targetMediumSize, mediumCounts, targetLargeSize, largeCounts);
        // The total before any trimming below. This is the threshold that
        // shouldRefreshKeylineState checks.
        this.keylineCount = arrangement.leftCount + arrangement.mediumCount + arrangement.rightCount;
        int itemCount = layoutManager.getItemCount();
        int leftCount = arrangement.leftCount;
        int mediumCount = arrangement.mediumCount;
        int rightCount = arrangement.rightCount;
        int excess = (leftCount + mediumCount + rightCount) - itemCount;
        // This is decided from the untrimmed counts, so a rebuild happens only if the loop can
        // actually drop a left or a medium keyline.
        boolean recreate = excess > 0 && (leftCount > 0 || mediumCount > 1);
        // Drop left items first, then medium ones, while there are more keylines than items
        while (excess > 0) {
            int currentLeftCount = arrangement.leftCount;
            if (currentLeftCount > 0) {
                arrangement.leftCount = currentLeftCount - 1;
            } else {
                int currentMediumCount = arrangement.mediumCount;
                if (currentMediumCount > 1) {
                    arrangement.mediumCount = currentMediumCount - 1;
                }
            }
            // excess falls on every pass, even when nothing can be dropped (left is 0 and medium
            // is at most 1), so the loop ends. Example: 2 left, 1 medium and 1 right with 2 items
            // give excess 2, and left drops to 0.
            excess--;
        }
        if (recreate) {
            // The trimmed counts are passed as single-choice arrays so create keeps them.
            // rightCount is the value read before the loop, which the loop never changes.
            arrangement = KeylineArrangement.create(height, targetSmallSize, smallSizeMin, smallSizeMax, new int[]{arrangement.leftCount}, targetMediumSize, new int[]{arrangement.mediumCount}, targetLargeSize, new int[]{rightCount});
        }
        Context context = view.getContext();
        if (carouselLayoutManager.n == 1) {
            // The anchor size is the gone-size dimension plus margins, but never larger than the
            // small size.
            float goneSize = Math.min(context.getResources().getDimension(R.dimen.m3_carousel_gone_size) + childMargins, arrangement.smallSize);
            // The anchors sit half a gone size outside each end. Example: goneSize 20 and length
            // 1000 put them at -10 and 1010.
            float startAnchorOffset = (0.0f - goneSize) / 2.0f;
            float leftOffset = s0_2.k(0.0f, arrangement.leftSize, arrangement.leftCount);
            // Each medium and left range is split: floor(count / 2) before the small range and
            // ceil(count / 2) after it. Example: a count of 3 puts 1 before and 2 after.
            float leftEnd = s0_2.O(0.0f, s0_2.i(leftOffset, arrangement.leftSize, (int) Math.floor(arrangement.leftCount / 2.0f)), arrangement.leftSize, arrangement.leftCount);
            float mediumOffset = s0_2.k(leftEnd, arrangement.mediumSize, arrangement.mediumCount);
            float mediumEnd = s0_2.O(leftEnd, s0_2.i(mediumOffset, arrangement.mediumSize, (int) Math.floor(arrangement.mediumCount / 2.0f)), arrangement.mediumSize, arrangement.mediumCount);
            float smallOffset = s0_2.k(mediumEnd, arrangement.smallSize, arrangement.rightCount);
            float smallEnd = s0_2.O(mediumEnd, s0_2.i(smallOffset, arrangement.smallSize, arrangement.rightCount), arrangement.smallSize, arrangement.rightCount);
            float secondMediumOffset = s0_2.k(smallEnd, arrangement.mediumSize, arrangement.mediumCount);
            float secondLeftOffset = s0_2.k(s0_2.O(smallEnd, s0_2.i(secondMediumOffset, arrangement.mediumSize, (int) Math.ceil(arrangement.mediumCount / 2.0f)), arrangement.mediumSize, arrangement.mediumCount), arrangement.leftSize, arrangement.leftCount);
            float endAnchorOffset = height - startAnchorOffset;
            float goneMask = KeylineStrategy.childMaskPercentage(goneSize, arrangement.smallSize, childMargins);
            float leftMask = KeylineStrategy.childMaskPercentage(arrangement.leftSize, arrangement.smallSize, childMargins);
            float mediumMask = KeylineStrategy.childMaskPercentage(arrangement.mediumSize, arrangement.smallSize, childMargins);
            // Keylines are added from the start anchor to the end anchor, and each range's start
            // is derived from the end of the range before it.
            KeylineBuilder builder = new KeylineBuilder(arrangement.smallSize, height);
            builder.addKeyline(startAnchorOffset, goneMask, goneSize, false, true);
            if (arrangement.leftCount > 0) {
                builder.addKeylineRange(leftOffset, leftMask, arrangement.leftSize, (int) Math.floor(arrangement.leftCount / 2.0f), false);
            }
            if (arrangement.mediumCount > 0) {
                builder.addKeylineRange(mediumOffset, mediumMask, arrangement.mediumSize, (int) Math.floor(arrangement.mediumCount / 2.0f), false);
            }
            // Small keylines get a mask of 0, while the other sizes get masks computed relative to
            // the small size.
            builder.addKeylineRange(smallOffset, 0.0f, arrangement.smallSize, arrangement.rightCount, true);
            if (arrangement.mediumCount > 0) {
                builder.addKeylineRange(secondMediumOffset, mediumMask, arrangement.mediumSize, (int) Math.ceil(arrangement.mediumCount / 2.0f), false);
            }
            if (arrangement.leftCount > 0) {
                builder.addKeylineRange(secondLeftOffset, leftMask, arrangement.leftSize, (int) Math.ceil(arrangement.leftCount / 2.0f), false);
            }
            builder.addKeyline(endAnchorOffset, goneMask, goneSize, false, true);
            return builder.build();
        }
        float goneSize = Math.min(context.getResources().getDimension(R.dimen.m3_carousel_gone_size) + childMargins, arrangement.smallSize);
        float halfGoneSize = goneSize / 2.0f;
        float smallOffset = s0_2.k(0.0f, arrangement.smallSize, arrangement.rightCount);
        float smallEnd = s0_2.O(0.0f, s0_2.i(smallOffset, arrangement.smallSize, arrangement.rightCount), arrangement.smallSize, arrangement.rightCount);
        float mediumOffset = s0_2.k(smallEnd, arrangement.mediumSize, arrangement.mediumCount);
        float leftOffset = s0_2.k(s0_2.O(smallEnd, mediumOffset, arrangement.mediumSize, arrangement.mediumCount), arrangement.leftSize, arrangement.leftCount);
        // The end anchor mirrors the start anchor at -halfGoneSize, here computed past the far
        // end.
        float endAnchorOffset = height + halfGoneSize;
        float goneMask = KeylineStrategy.childMaskPercentage(goneSize, arrangement.smallSize, childMargins);
        float leftMask = KeylineStrategy.childMaskPercentage(arrangement.leftSize, arrangement.smallSize, childMargins);
        float mediumMask = KeylineStrategy.childMaskPercentage(arrangement.mediumSize, arrangement.smallSize, childMargins);
        KeylineBuilder builder = new KeylineBuilder(arrangement.smallSize, height);
        float startAnchorOffset = 0.0f - halfGoneSize;
        builder.addKeyline(startAnchorOffset, goneMask, goneSize, false, true);
        builder.addKeylineRange(smallOffset, 0.0f, arrangement.smallSize, arrangement.rightCount, true);
        if (arrangement.mediumCount > 0) {
            // This branch adds a single medium keyline whenever mediumCount is above zero.
            builder.addKeyline(mediumOffset, mediumMask, arrangement.mediumSize, false, false);
        }
        if (arrangement.leftCount > 0) {
            builder.addKeylineRange(leftOffset, leftMask, arrangement.leftSize, arrangement.leftCount, false);
        }
        builder.addKeyline(endAnchorOffset, goneMask, goneSize, false, true);
        return builder.build();
    }

    // Refresh when the item count crosses the keyline count in either direction
    @Override // app.strategy.KeylineStrategy
    public final boolean shouldRefreshKeylineState(CarouselLayoutManagerBase layoutManager, int previousItemCount) {
        // Example: with keylineCount 4, going from 3 items to 5 returns true, but going from 5
        // items to 4 returns false because both counts are at least 4.
        return (previousItemCount < this.keylineCount && layoutManager.getItemCount() >= this.keylineCount) || (previousItemCount >= this.keylineCount && layoutManager.getItemCount() < this.keylineCount);
    }
}
