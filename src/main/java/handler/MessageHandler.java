package handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.activity.result.SharedCallbacks;

import com.fentazo.auctions.AuthFragment;

/**
 * Starts the interactive Azure sign-in of an AuthFragment (mode 2): message 1 after the silent
 * sign-in failed, message 2 when the sign-in found no token. Only one sign-in runs at a time.
 */
public final class MessageHandler extends Handler {

    public final AuthFragment fragment;
    public final int mode;

    public MessageHandler(AuthFragment fragment, Looper looper, int mode) {
        // Messages are handled on the given looper's thread.
        super(looper);
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void handleMessage(Message msg) {
        // The activity is checked before the flag, so a detached fragment never takes the flag.
        // Whoever ends the sign-in must reset loginInProgress, or no later message starts one.
        if ((msg.what == 1 || msg.what == 2) && fragment.getActivity() != null
                && AuthFragment.loginInProgress.compareAndSet(false, true)) {
            // The message number is passed on as it came.
            fragment.authContext.b(fragment.getActivity(), msg.what, new SharedCallbacks(0, fragment));
        }
    }
}
