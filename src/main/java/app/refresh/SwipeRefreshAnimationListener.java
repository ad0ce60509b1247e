/*
 * Handles the end of the refresh layout's circle animations. In mode 0 it either starts k2, runs
 * the query fragment's reload when p2 is set and records e2's top, or calls f(). Any other mode
 * chains a 150 ms ProgressAnimation on e2. Start and repeat events are ignored.
 */
package app.refresh;

import android.view.animation.Animation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fentazo.auctions.ClassicAuctionQueryFragment;
import com.fentazo.auctions.QueryRefreshListener;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.util.CroutonWrapper;
import com.fentazo.auctions.util.Utils;

public final class SwipeRefreshAnimationListener implements Animation.AnimationListener {
    // 0: the circle has been shown, any other value: animate the circle away
    public final int mode;
    public final SwipeRefreshLayout layout;

    public SwipeRefreshAnimationListener(SwipeRefreshLayout swipeRefreshLayout, int mode) {
        this.mode = mode;
        this.layout = swipeRefreshLayout;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        int mode = this.mode;
        SwipeRefreshLayout swipeRefreshLayout = this.layout;
        switch (mode) {
            case 0:
                // Only when e is set does the end of this animation restore k2's alpha to 255,
                // start it and possibly reload; otherwise f() runs instead.
                if (swipeRefreshLayout.e) {
                    swipeRefreshLayout.k2.setAlpha(255);
                    swipeRefreshLayout.k2.start();
                    if (swipeRefreshLayout.p2) {
                        RefreshListener refreshListener = swipeRefreshLayout.d;
                        if (refreshListener != null) {
                            // Any listener stored in d must be a QueryRefreshListener, or this
                            // cast throws ClassCastException.
                            QueryRefreshListener queryRefreshListener = (QueryRefreshListener) refreshListener;
                            int myBidsMode = ClassicAuctionQueryFragment.MODE_MY_BIDS;
                            ClassicAuctionQueryFragment classicAuctionQueryFragment = queryRefreshListener.fragment;
                            // Without a network the spinner is switched off and an alert is shown
                            // instead of loading defaultUrl, so the layout doesn't stay in the
                            // refreshing state.
                            if (Utils.isNetworkAvailable()) {
                                classicAuctionQueryFragment.swipeRefresh.setRefreshing(true);
                                classicAuctionQueryFragment.loadPage(classicAuctionQueryFragment.defaultUrl);
                            } else {
                                classicAuctionQueryFragment.swipeRefresh.setRefreshing(false);
                                CroutonWrapper.showAlert(classicAuctionQueryFragment.getActivity(), R.string.error_no_network);
                            }
                        }
                    }
                    // x keeps e2's top position as it stands once the animation has finished.
                    swipeRefreshLayout.x = swipeRefreshLayout.e2.getTop();
                    return;
                }
                swipeRefreshLayout.f();
                return;
            default:
                ProgressAnimation progressAnimation = new ProgressAnimation(swipeRefreshLayout, 1);
                // The new animation is kept in m2. e2's listener is set to null and its running
                // animation cleared before m2 starts on it.
                swipeRefreshLayout.m2 = progressAnimation;
                progressAnimation.setDuration(150L);
                ProgressCircleView progressCircleView = swipeRefreshLayout.e2;
                progressCircleView.animationListener = null;
                progressCircleView.clearAnimation();
                swipeRefreshLayout.e2.startAnimation(swipeRefreshLayout.m2);
                return;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }
}
