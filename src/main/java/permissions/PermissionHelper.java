package permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Checks and requests runtime permissions for the app.
 */
public class PermissionHelper {

    /**
     * Request code of the permission requests made here.
     */
    public static final int REQUEST_CODE = 1001;

    private final Context mContext;

    public PermissionHelper(Context context) {
        mContext = context;
    }

    public boolean hasPermission(String permission) {
        // Only PERMISSION_GRANTED counts; anything else is false.
        return ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasPermissions(String[] permissions) {
        // An empty array asks for nothing and so gives true.
        for (String permission : permissions) {
            if (!hasPermission(permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The answer comes back to the activity's onRequestPermissionsResult.
     */
    public void requestPermissions(Activity activity, String[] permissions) {
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }

    /**
     * @return whether the answer is to a request made here and grants every permission asked for
     */
    public boolean handlePermissionResult(int requestCode, int[] grantResults) {
        // Android answers a cancelled request with empty results. That counts as not granted,
        // rather than as all granted by a loop with nothing to check.
        if (requestCode != REQUEST_CODE || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
