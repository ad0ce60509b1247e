package androidx.camera.core.impl;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Process;
import android.util.Log;
import android.webkit.WebView;

import androidx.camera.camera2.internal.y;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.internal.audio.SilentAudioStream;

import com.fentazo.auctions.LotQueryFragment;
import com.fentazo.auctions.controller.FcmManager;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.api.live.LiveAuctionService;
import com.fentazo.auctions.svc.node.PushNotification;
import com.fentazo.auctions.ui.AuthActivity;
import com.fentazo.auctions.ui.HomeActivity;
import com.fentazo.auctions.ui.LiveSalesActivity;
import com.fentazo.auctions.ui.SplashScreenActivity;
import com.fentazo.auctions.ui.widget.OverlayView;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.ImageLoaderWrapper;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.motion.MaterialBackOrchestrator;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.util.concurrent.ListenableFuture;
import com.stripe.android.stripecardscan.cardscan.CardScanActivity;

import io.sentry.util.FileUtils;

import java.io.File;
import java.nio.channels.Selector;
import java.util.ArrayDeque;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs one of many deferred actions chosen by c. d must have the type that case casts to, or the
 * cast throws ClassCastException. Any c without its own case falls to default, which expects a
 * File array.
 */
public final class g0_2 implements Runnable {
    public final int c;
    public final Object d;

    @Override
    public void run() {
        switch (c) {
            case 0:
                androidx.camera.camera2.internal.x_2 x = (androidx.camera.camera2.internal.x_2) d;
                x.a();
                return;
            case 1:
                androidx.camera.camera2.internal.y y = (y) d;
                y.a();
                return;
            case 2:
                DeferrableSurfaces.a((ListenableFuture<?>) d);
                return;
            case 3:
                java.lang.Runnable runnable = (java.lang.Runnable) d;
                // This changes the priority of the current thread before the wrapped task runs,
                // and the thread keeps that priority afterwards.
                Process.setThreadPriority(Process.THREAD_PRIORITY_AUDIO);
                runnable.run();
                return;
            case 4:
                ProcessCameraProvider processCameraProvider = (ProcessCameraProvider) d;
                ProcessCameraProvider.e(processCameraProvider);
                return;
            case 5:
                androidx.camera.video.internal.audio.k k = (androidx.camera.video.internal.audio.k) d;
                SilentAudioStream.a(k);
                return;
            case 7:
                LotQueryFragment lotQueryFragment = (LotQueryFragment) d;
                LotQueryFragment.invokeScrollNudge(lotQueryFragment);
                return;
            case 8:
                WebView webView = (WebView) d;
                // WebView calls belong on its UI thread. The call has no effect if the page
                // defines no pauseVideo function.
                webView.loadUrl("javascript:pauseVideo()");
                return;
            case 9:
                com.fentazo.auctions.automation.LogoImageTarget logoImageTarget = (com.fentazo.auctions.automation.LogoImageTarget) d;
                com.bumptech.glide.k requestBuilder = ImageLoaderWrapper.getImageLoader().getGlideInstance().a().E(logoImageTarget.url);
                requestBuilder.C(logoImageTarget, requestBuilder);
                return;
            case 10:
                try {
                    Object componentLock = d7.d_2.m;
                    com.google.firebase.e_2 firebase = com.google.firebase.e_2.b();
                    Preconditions.checkArgument(true, "Null is not a valid value of FirebaseApp.");
                    firebase.a();
                    d7.d_2 component = (d7.d_2) firebase.d.a(d7.e_2.class);
                    n8.e_2.g(new d7.c_2(0, component), component.h);
                    FcmManager.log("Deinitialization finished");
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                return;
            case 11:
                LiveAuctionService liveAuctionService = (LiveAuctionService) d;
                LiveAuctionService.a(liveAuctionService);
                return;
            case 12:
                LiveSalesActivity liveSalesActivity = (LiveSalesActivity) d;
                // Nothing happens unless a bid is still in progress when this runs.
                if (liveSalesActivity.bidInProgress) {
                    liveSalesActivity.onBecameHighestBidder();
                    liveSalesActivity.presenter.showInfoLabel(true, liveSalesActivity.getString(R.string.biddingroom_submittingbid));
                }
                return;
            case 13:
                SplashScreenActivity splashScreenActivity = (SplashScreenActivity) d;
                try {
                    Class clazz;
                    // AuthActivity is chosen only when the build rules ask for it and the user is
                    // not registered. Every other combination goes to HomeActivity.
                    if (DefaultBuildRules.getInstance().isApplicationStartsWithAuthActivity()
                            && !AuthController.getInstance().isRegistered()) {
                        clazz = AuthActivity.class;
                    } else {
                        clazz = HomeActivity.class;
                    }
                    Intent intent = new Intent(splashScreenActivity, clazz);
                    intent.setFlags(67108864);
                    PushNotification pushNotification = splashScreenActivity.pushNotification;
                    // The notification is forwarded only when the splash screen received one.
                    if (pushNotification != null) {
                        intent.putExtra(PushNotification.ARG_NOTIFICATION, pushNotification);
                    }
                    splashScreenActivity.startActivity(intent);
                    splashScreenActivity.finish();
                } catch (Exception | OutOfMemoryError e) {
                    splashScreenActivity.onLaunchFailed();
                    e.printStackTrace();
                }
                return;
            case 14:
                OverlayView overlayView = (OverlayView) d;
                OverlayView.applyAutoSizeText(overlayView);
                return;
            case 15:
                com.google.android.datatransport.runtime.scheduling.jobscheduling.m_2 scheduler = (com.google.android.datatransport.runtime.scheduling.jobscheduling.m_2) d;
                androidx.camera.camera2.internal.compat.workaround.b_2 criticalSection = new androidx.camera.camera2.internal.compat.workaround.b_2(27, scheduler);
                scheduler.d.runCriticalSection(criticalSection);
                return;
            case 16:
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) d;
                carouselLayoutManager.w();
                return;
            case 18:
                MaterialBackOrchestrator materialBackOrchestrator = (MaterialBackOrchestrator) d;
                materialBackOrchestrator.startListeningForBackCallbacksWithPriorityOverlay();
                return;
            case 19:
                com.google.android.material.bottomsheet.d_2 settleRunnable = (com.google.android.material.bottomsheet.d_2) d;
                // e is cleared before the branch below decides whether to hand d back to b.
                settleRunnable.e = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settleRunnable.n;
                y0.e_2 dragHelper = sideSheetBehavior.s;
                if (dragHelper != null && dragHelper.h()) {
                    settleRunnable.b(settleRunnable.d);
                } else if (sideSheetBehavior.r == 2) {
                    sideSheetBehavior.u(settleRunnable.d);
                }
                return;
            case 20:
                com.google.android.material.textfield.c_2 endIconDelegate = (com.google.android.material.textfield.c_2) d;
                endIconDelegate.t(true);
                return;
            case 21:
                com.google.android.material.textfield.h_2 dropdownDelegate = (com.google.android.material.textfield.h_2) d;
                // The popup state is read once so that t and m get the same value.
                boolean popupShowing = dropdownDelegate.h.isPopupShowing();
                dropdownDelegate.t(popupShowing);
                dropdownDelegate.m = popupShowing;
                return;
            case 22:
                TextInputLayout textInputLayout = (TextInputLayout) d;
                TextInputLayout.a(textInputLayout);
                return;
            case 23:
                d7.d_2 firebaseComponent = (d7.d_2) d;
                firebaseComponent.a(false);
                return;
            case 24:
                com.braintreepayments.api.models.g_2 queue = (com.braintreepayments.api.models.g_2) d;
                // Locking on the deque keeps it from changing while it is joined and written.
                synchronized ((ArrayDeque) queue.n) {
                    SharedPreferences.Editor editor = ((SharedPreferences) queue.k).edit();
                    String key = (String) queue.c;
                    StringBuilder builder = new StringBuilder();
                    // every entry is followed by the separator
                    for (String entry : (ArrayDeque<String>) queue.n) {
                        builder.append(entry);
                        builder.append((String) queue.d);
                    }
                    // commit() writes synchronously, unlike apply().
                    editor.putString(key, builder.toString()).commit();
                }
                return;
            case 25:
                com.google.firebase.messaging.a0_2 intentTask = (com.google.firebase.messaging.a0_2) d;
                Log.w("FirebaseMessaging",
                        "Service took too long to process intent: " + intentTask.a.getAction() + " finishing.");
                // The intent action is logged first, then b is completed with null.
                intentTask.b.d(null);
                return;
            case 26:
                com.koushikdutta.async.b0_2 selectorHolder = (com.koushikdutta.async.b0_2) d;
                com.koushikdutta.async.m_2 sharedInstance = com.koushikdutta.async.m_2.f;
                try {
                    Semaphore semaphore = selectorHolder.e;
                    // A failed tryAcquire counts as busy, and then the selector gets only the
                    // single wakeup below.
                    boolean busy = !semaphore.tryAcquire();
                    Selector selector = selectorHolder.c;
                    selector.wakeup();
                    if (!busy) {
                        AtomicBoolean waking = selectorHolder.d;
                        // getAndSet lets only the caller that flips the flag from false run the
                        // wait loop. A concurrent caller just wakes the selector again.
                        if (waking.getAndSet(true)) {
                            selector.wakeup();
                        } else {
                            // keep waking the selector for up to 100 waits of 10 ms
                            int attempts = 0;
                            try {
                                // This waits at most about 1 s (100 × 10 ms) and stops early on
                                // interrupt. There is one wakeup after the loop, not one per
                                // attempt.
                                while (attempts < 100) {
                                    try {
                                        semaphore.tryAcquire(10L, TimeUnit.MILLISECONDS);
                                        attempts++;
                                    } catch (InterruptedException interrupted) {
                                        break;
                                    }
                                }
                                selector.wakeup();
                            } finally {
                                // The flag is reset even if the loop throws, so a later call can
                                // run the loop again.
                                waking.set(false);
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
                return;
            case 27:
                w7.e_2 pending = ((com.koushikdutta.async.http.server.c_2) d).f();
                // f() may return null, and only a non-null result gets p().
                if (pending != null) {
                    pending.p();
                }
                return;
            case 28:
                CardScanActivity.W((CardScanActivity) d);
                return;
            default:
                File[] files = (File[]) d;
                ThreadLocal threadLocal = io.sentry.i1_2.a;
                // A null array is ignored. Each entry is deleted with its whole subtree.
                if (files != null) {
                    for (File file : files) {
                        FileUtils.deleteRecursively(file);
                    }
                }
                return;
        }
    }

    public g0_2(int i, Object obj) {
        this.c = i;
        this.d = obj;
    }
}
