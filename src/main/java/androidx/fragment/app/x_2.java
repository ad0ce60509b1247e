package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.util.BaseApplication;
import com.path.android.jobqueue.Params;

/**
 * App helpers that minification placed in this package: the branding colours, row inflation and
 * the parameters of network jobs.
 */
public final class x_2 {

    private x_2() {
    }

    /**
     * Inflates a row layout with the context of the given view group.
     */
    public static View j(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /**
     * The branding's colour manager, or null while the app has no branding controller.
     */
    public static ColorManager k() {
        BrandingController brandingController = BaseApplication.getAppInstance().getBrandingController();
        return brandingController != null ? brandingController.getColorManager() : null;
    }

    /**
     * Parameters of a job that needs the network and runs in turn with the others of its group.
     */
    public static Params l(int priority, String groupId) {
        return new Params(priority).groupBy(groupId).requireNetwork();
    }
}
