/*
 * Packs a kind number and one target object into a Runnable, so a single class can stand for many
 * small deferred jobs. run() switches on kind, casts target to the type that case needs and
 * performs one action. The actions cover camera and audio helpers, a WebView script call, a Glide
 * image load, Firebase installation calls, auction and splash screen steps, Material widget
 * refreshes, a card scan call and deleting files. The only state is the two final fields, set once
 * in the constructor, so every call to run() repeats the same action.
 */
package androidx.camera.core.impl;

import android.content.Intent;
import android.os.Process;
import android.webkit.WebView;

import androidx.camera.camera2.internal.y;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.internal.audio.SilentAudioStream;

import com.fentazo.auctions.controller.FcmManager;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.PushNotification;
import com.fentazo.auctions.ui.AuthActivity;
import com.fentazo.auctions.ui.HomeActivity;
import com.fentazo.auctions.ui.LiveSalesActivity;
import com.fentazo.auctions.ui.SplashScreenActivity;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.ImageLoaderWrapper;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.motion.MaterialBackOrchestrator;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.stripe.android.stripecardscan.cardscan.CardScanActivity;

import io.sentry.util.FileUtils;

import java.io.File;

/**
 * Runs one of many deferred actions chosen by kind. target must have the type that case casts to, or the
 * cast throws ClassCastException. Any kind without its own case falls to default, which expects a
 * File array.
 */
public final class DeferredAction implements Runnable {
    /**
     * Picks the case of run() that executes. Kinds 6, 7, 11, 14, 15, 17, 19 to 21, 24 to 27, any
     * kind above 28 and any negative kind all reach the default branch.
     */
    public final int kind;
    /**
     * The object the chosen case acts on. Case 10 never reads it, and the default branch treats
     * null as nothing to delete.
     */
    public final Object target;

    @Override
    public void run() {
        switch (kind) {
            case 0:
                androidx.camera.camera2.internal.x_2 x = (androidx.camera.camera2.internal.x_2) target;
                x.a();
                return;
            case 1:
                androidx.camera.camera2.internal.y y = (y) target;
                y.a();
                return;
            case 2:
                DeferrableSurfaces.a((ListenableFuture<?>) target);
                return;
            case 3:
                java.lang.Runnable runnable = (java.lang.Runnable) target;
                // Raises the calling thread to audio priority before the job runs, and the new
                // priority stays on that thread after run() returns.
                Process.setThreadPriority(Process.THREAD_PRIORITY_AUDIO);
                runnable.run();
                return;
            case 4:
                ProcessCameraProvider processCameraProvider = (ProcessCameraProvider) target;
                ProcessCameraProvider.e(processCameraProvider);
                return;
            case 5:
                androidx.camera.video.internal.audio.k k = (androidx.camera.video.internal.audio.k) target;
                SilentAudioStream.a(k);
                return;
            case 8:
                WebView webView = (WebView) target;
                // Calls the page's pauseVideo function through a javascript: URL in whatever page
                // the WebView currently shows.
                webView.loadUrl("javascript:pauseVideo()");
                return;
            case 9:
                com.fentazo.auctions.automation.LogoImageTarget logoImageTarget = (com.fentazo.auctions.automation.LogoImageTarget) target;
                // Loads the image at the target's url as a bitmap through the shared Glide
                // instance and delivers it into the same object, so LogoImageTarget is both the
                // URL holder and the Glide target.
                com.bumptech.glide.RequestBuilder requestBuilder = ImageLoaderWrapper.getImageLoader().getGlideInstance().asBitmap().load(logoImageTarget.url);
                requestBuilder.into(logoImageTarget);
                return;
            case 10:
                try {
                    // getInstance throws IllegalStateException when the default FirebaseApp was
                    // never initialized, and the catch below turns that into a printed stack
                    // trace.
                    com.google.firebase.FirebaseApp firebase = com.google.firebase.FirebaseApp.getInstance();
                    Preconditions.checkArgument(true, "Null is not a valid value of FirebaseApp.");
                    FirebaseInstallationsApi component = firebase.get(FirebaseInstallationsApi.class);
                    // delete() hands back a Task at once, so the log line that follows marks the
                    // request, not the end of deletion.
                    component.delete();
                    FcmManager.log("Deinitialization finished");
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                return;
            case 12:
                LiveSalesActivity liveSalesActivity = (LiveSalesActivity) target;
                // Acts only while a bid is being submitted. When it is, the screen records
                // becoming the highest bidder and then shows the submitting-bid label.
                if (liveSalesActivity.bidInProgress) {
                    liveSalesActivity.onBecameHighestBidder();
                    liveSalesActivity.presenter.showInfoLabel(true, liveSalesActivity.getString(R.string.biddingroom_submittingbid));
                }
                return;
            case 13:
                SplashScreenActivity splashScreenActivity = (SplashScreenActivity) target;
                try {
                    Class clazz;
                    // AuthActivity opens only when the build rules ask to start with it and the
                    // user is not registered. Every other combination goes to HomeActivity.
                    if (DefaultBuildRules.getInstance().isApplicationStartsWithAuthActivity()
                            && !AuthController.getInstance().isRegistered()) {
                        clazz = AuthActivity.class;
                    } else {
                        clazz = HomeActivity.class;
                    }
                    Intent intent = new Intent(splashScreenActivity, clazz);
                    intent.setFlags(67108864);
                    // A notification held by the splash screen is forwarded as an extra for the
                    // next screen. Without one, the intent carries no extra.
                    PushNotification pushNotification = splashScreenActivity.pushNotification;
                    if (pushNotification != null) {
                        intent.putExtra(PushNotification.ARG_NOTIFICATION, pushNotification);
                    }
                    splashScreenActivity.startActivity(intent);
                    // Finishing the splash screen takes it off the back stack, so Back from the
                    // next screen does not return to it.
                    splashScreenActivity.finish();
                } catch (Exception | OutOfMemoryError e) {
                    // Reached for any Exception and for OutOfMemoryError raised while choosing or
                    // starting the next screen, so launch failures go to onLaunchFailed instead of
                    // crashing.
                    splashScreenActivity.onLaunchFailed();
                    e.printStackTrace();
                }
                return;
            case 16:
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) target;
                // Setting the alignment again refreshes the keyline state.
                carouselLayoutManager.setCarouselAlignment(carouselLayoutManager.getCarouselAlignment());
                return;
            case 18:
                MaterialBackOrchestrator materialBackOrchestrator = (MaterialBackOrchestrator) target;
                materialBackOrchestrator.startListeningForBackCallbacksWithPriorityOverlay();
                return;
            case 22:
                TextInputLayout textInputLayout = (TextInputLayout) target;
                // getEditText returns null when the layout holds no EditText, and then this line
                // throws NullPointerException.
                textInputLayout.getEditText().requestLayout();
                return;
            case 23:
                FirebaseInstallationsApi firebaseComponent = (FirebaseInstallationsApi) target;
                // Passing false asks for the token without forcing a refresh. The returned Task is
                // not kept, so its result is never observed here.
                firebaseComponent.getToken(false);
                return;
            case 28:
                CardScanActivity.W((CardScanActivity) target);
                return;
            default:
                File[] files = (File[]) target;
                // A null array is skipped. Otherwise each entry is passed to deleteRecursively in
                // array order.
                if (files != null) {
                    for (File file : files) {
                        FileUtils.deleteRecursively(file);
                    }
                }
                return;
        }
    }

    /**
     * Stores both values unchecked, so a kind and target that do not match only fail when run()
     * executes.
     */
    public DeferredAction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
