package androidx.fragment.app;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bbpos.bbdevice.j_2;
import com.bbpos.bbdevice.m0_2;
import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.util.BaseApplication;
import com.path.android.jobqueue.Params;

/**
 * App helpers that minification placed in this package: the branding colours, row inflation,
 * the parameters of network jobs and the card reader controller's callback posting.
 */
public final class AppHelpers {

    private AppHelpers() {
    }

    /**
     * Inflates a row layout with the context of the given view group.
     */
    public static View inflateRow(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        // The row takes the parent's context but attaches to root, which may differ from parent or
        // be null. With attachToRoot true and a non-null root the call returns root, not the row.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /**
     * The branding's colour manager, or null while the app has no branding controller.
     */
    public static ColorManager brandingColorManager() {
        // Asked again on each call, so a branding controller set later is picked up.
        BrandingController brandingController = BaseApplication.getAppInstance().getBrandingController();
        return brandingController != null ? brandingController.getColorManager() : null;
    }

    /**
     * Parameters of a job that needs the network and runs in turn with the others of its group.
     */
    public static Params networkJobParams(int priority, String groupId) {
        // Jobs with the same groupId run one at a time in the order added, and requireNetwork
        // holds them while the device is offline.
        return new Params(priority).groupBy(groupId).requireNetwork();
    }

    /**
     * Posts the card reader controller's callback of the given kind to its listener on the handler.
     */
    public static void postControllerCallback(m0_2 controller, int kind, Handler handler) {
        // The callback runs later on the handler's thread, never inside this call.
        handler.post(new j_2(controller, kind));
    }
}
