/*
 * Gathers several unrelated callbacks into one final class, where the int kind chosen at
 * construction and the untyped target decide which behaviour an instance has. Each callback casts
 * target to the type it needs and delegates to it. Those calls cover a header map, a JSON object
 * or a deque built at construction; Glide bitmap transcoding; drawer and pager accessibility
 * actions; reading a two-column cursor into a map; content provider queries; opening the comment
 * editor; and handling sign-in results. The sign-in callbacks share the static
 * AuthFragment.loginInProgress flag and clear it on every exit path.
 */
package androidx.activity.result;

import android.app.AlertDialog;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.widget.ViewPager2;

import app.comment.CommentActionListener;
import app.comment.LotComment;
import com.fentazo.auctions.AuthFragment;
import com.fentazo.auctions.AzureSignInListener;
import com.fentazo.auctions.DialogActionClickListener;
import com.fentazo.auctions.LotCommentsFragment;
import com.fentazo.auctions.PostCommentFragment;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.job.user.GetBuyerNumbersJob;
import com.fentazo.auctions.ui.AuthActivity;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.futuremind.recyclerviewfastscroll.viewprovider.VisibilityAnimationManager;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.internal.measurement.r4_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.microsoft.aad.adal.ADALError;
import com.microsoft.aad.adal.AuthenticationCallback;
import com.microsoft.aad.adal.AuthenticationException;
import com.microsoft.aad.adal.w_2;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared implementation of several callbacks; {@link #kind} selects the behaviour
 * and {@link #target} holds the object it acts on.
 */
public final class SharedCallbacks implements
        AccessibilityViewCommand,
        AuthenticationCallback,
        CommentActionListener,
        ResourceTranscoder,
        RemoteCall {

    /**
     * Fixed at construction; it picks which branch the int constructor takes and which branch
     * perform and toString run (5 for the drawer, 16 and 21 in toString).
     */
    public final int kind;
    /**
     * Each method casts this to its own expected type, so a wrong object fails only when that
     * method runs; close and query accept null here, the other callbacks do not.
     */
    public Object target;

    /**
     * kind selects which callback behaviour the instance carries. Codes not listed leave target null.
     */
    public SharedCallbacks(int i) throws JSONException {
        this.kind = i;
        switch (i) {
            // Kind 14 builds a one-entry header map from the default locale's toString, for
            // example "de_DE"; an empty locale string falls back to "en_US".
            case 14 -> {
                Map map = new HashMap();
                this.target = map;
                String locale = Locale.getDefault().toString();
                if (locale.isEmpty()) {
                    locale = "en_US";
                }
                map.put("Accept-Language", locale);
            }
            case 16 -> {
                // Kind 16 builds a JSON object that toString later returns as text; the exception
                // is swallowed, so target keeps the object either way.
                JSONObject jSONObject = new JSONObject();
                this.target = jSONObject;
                try {
                    jSONObject.put("platform", "android");
                } catch (JSONException e) {
                }
            }
            // Kind 17 starts with an empty deque, and kind 23 sets null just as unlisted codes
            // leave it.
            case 17 -> this.target = new ArrayDeque();
            case 23 -> this.target = null;
        }
    }

    public SharedCallbacks(Resources target) {
        // Kind 20 marks the Glide transcoder form, whose target is the Resources used to build
        // drawables.
        this.kind = 20;
        this.target = target;
    }

    /**
     * target must hold the type that the callbacks for this kind cast it to. Otherwise a
     * ClassCastException surfaces only when a callback runs.
     */
    public SharedCallbacks(int _delegateKind, Object target) {
        this.kind = _delegateKind;
        this.target = target;
    }

    @Override
    public final Resource transcode(Resource resource, Options options) {
        // The cast runs before the null check, so a target that is not Resources fails even for a
        // null input; null input yields null.
        Resources resources = (Resources) this.target;
        if (resource == null) {
            return null;
        }
        return LazyBitmapDrawableResource.obtain(resources, resource);
    }

    @Override
    public final void openCommentEditor(LotComment comment) {
        Fragment fragment;
        // The fragment must be attached, because its activity supplies the fragment manager.
        FragmentManager supportFragmentManager = ((LotCommentsFragment) this.target).getActivity().getSupportFragmentManager();
        Objects.requireNonNull(supportFragmentManager);
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        String objectId = ((LotCommentsFragment) this.target).lotSummary.getId();
        int defaultValue = PostCommentFragment.DEFAULT_VALUE;
        Bundle bundle = new Bundle();
        // The edited comment travels as a Serializable next to the lot id; onWriteComment builds
        // the same arguments without this entry.
        bundle.putSerializable("key_comment", comment);
        bundle.putString("key_comment_lot_id", objectId);
        PostCommentFragment postCommentFragment = new PostCommentFragment();
        postCommentFragment.setArguments(bundle);
        fragment = postCommentFragment;
        // Replaces whatever occupies R.id.fragment, and the back-stack entry makes Back return to
        // the list; commit schedules the change rather than running it at once.
        transaction.replace(R.id.fragment, fragment, null);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    public final void showScroller() {
        // The hide animation is cancelled first; only an INVISIBLE view is shown, a GONE one stays
        // gone.
        ((VisibilityAnimationManager) this.target).show();
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        switch (this.kind) {
            case 5:
                // Kind 5 closes the drawer holding the view, with animation, only when it is open
                // and its lock mode is not 2; otherwise it returns false so the action counts as
                // unhandled.
                if (((DrawerLayout) this.target).isDrawerOpen(view) && ((DrawerLayout) this.target).getDrawerLockMode(view) != 2) {
                    ((DrawerLayout) this.target).closeDrawer(view, true);
                    return true;
                }
                return false;
            default:
                // Every kind other than 5 treats the view itself as a ViewPager2.
                ViewPager2 viewPager2 = (ViewPager2) view;
                // Targets the next page and moves there with smooth scroll only when user input is
                // enabled. The action is reported as handled either way.
                int currentItem = viewPager2.getCurrentItem() + 1;
                if (viewPager2.isUserInputEnabled()) {
                    viewPager2.setCurrentItem(currentItem, true);
                    break;
                }
                break;
        }
        return true;
    }

    public final Object readCacheMap() {
        r4_2 cache = (r4_2) this.target;
        // Runs the query the target's fields describe, with no selection or sort order, so every
        // returned row is read.
        Cursor cursor = cache.c.query(cache.d, r4_2.s, null, null, null);
        if (cursor == null) {
            return Collections.emptyMap();
        }
        try {
            int count = cursor.getCount();
            // Null cursor and zero rows both give the immutable empty map, so callers must not
            // write into the result.
            if (count == 0) {
                return Collections.emptyMap();
            }
            Map map;
            // Up to 256 rows use the compact ArrayMap; beyond that a HashMap sized to count with
            // load factor 1.0 holds all rows without resizing, for example 300 rows gives capacity
            // 512.
            if (count <= 256) {
                map = new androidx.collection.ArrayMap(count);
            } else {
                map = new HashMap(count, 1.0F);
            }
            while (cursor.moveToNext()) {
                // Column 0 is the key and column 1 the value; a repeated key keeps the last row's
                // value.
                map.put(cursor.getString(0), cursor.getString(1));
            }
            return map;
        } finally {
            // Closes the cursor on every path, including the early empty return.
            cursor.close();
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 16:
                // Kind 16 prints the JSON, for example {"platform":"android"}; kind 21 appends the
                // wrapped fragment to the default text.
                return ((JSONObject) this.target).toString();
            case 21:
                return super.toString() + "{fragment=" + ((SupportRequestManagerFragment) this.target) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public final void showAllComments() {
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        ((BiConsumer) this.target).accept((Api.AnyClient) obj, (TaskCompletionSource) obj2);
    }

    public final void close() {
        Object object = this.target;
        // With no client given, close does nothing.
        if (object != null) {
            ((ContentProviderClient) object).release();
        }
    }

    public final Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2, CancellationSignal cancellationSignal) {
        Object object = this.target;
        if (object == null) {
            return null;
        }
        // Returns null when no client was given or the remote call throws RemoteException, which
        // is logged as a warning; callers must handle null.
        try {
            return ((ContentProviderClient) object).query(uri, strArr, "query = ?", strArr2, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    @Override
    public final void onWriteComment() {
        // Registered users go straight to an empty editor; others get a dialog whose login button
        // is handled by a DialogActionClickListener holding this instance, while cancel only
        // dismisses.
        if (AuthController.getInstance().isRegistered()) {
            FragmentManager supportFragmentManager = ((LotCommentsFragment) this.target).getActivity().getSupportFragmentManager();
            Objects.requireNonNull(supportFragmentManager);
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            String objectId = ((LotCommentsFragment) this.target).lotSummary.getId();
            int defaultValue = PostCommentFragment.DEFAULT_VALUE;
            Bundle bundle = new Bundle();
            bundle.putString("key_comment_lot_id", objectId);
            PostCommentFragment postCommentFragment = new PostCommentFragment();
            postCommentFragment.setArguments(bundle);
            transaction.replace(R.id.fragment, postCommentFragment, null);
            transaction.addToBackStack(null);
            transaction.commit();
            return;
        }
        String string = ((LotCommentsFragment) this.target).getActivity().getResources().getString(R.string.comments_login_required);
        new AlertDialog.Builder(((LotCommentsFragment) this.target).getActivity()).setTitle(R.string.write_a_comment).setMessage(string).setPositiveButton(R.string.btnLogin, new DialogActionClickListener(0, this)).setNeutralButton(R.string.btnCancel, null).show();
    }

    @Override
    public final void onError(Exception exception) {
        // Every failure is logged, but only an AuthenticationException reaches the listener; the
        // login flag is cleared for any exception type.
        Log.e("AzureSignInFragment", "Authentication failed: " + exception.toString());
        if (exception instanceof AuthenticationException) {
            ADALError code = ((AuthenticationException) exception).getCode();
            if (code == ADALError.AUTH_FAILED_CANCELLED) {
                Log.e("AzureSignInFragment", "The user cancelled the authorization request");
            } else if (code == ADALError.AUTH_FAILED_NO_TOKEN) {
                ((AuthFragment) this.target).handler.sendEmptyMessage(2);
            } else if (code == ADALError.NO_NETWORK_CONNECTION_POWER_OPTIMIZATION) {
                Log.e("AzureSignInFragment", "Device is in doze mode or the app is in standby mode");
            }
            AzureSignInListener azureSignInListener = ((AuthFragment) this.target).listener;
            String codeName = code.c;
            ((AuthActivity) azureSignInListener).showAzureLoginError();
        }
        AuthFragment.loginInProgress.set(false);
    }

    @Override
    public final void onSuccess(Object obj) {
        w_2 result = (w_2) obj;
        // A result counts only when it is non-null, its k_2 string is non-empty and X equals 3;
        // otherwise nothing is stored and the flag is cleared.
        if (result == null || TextUtils.isEmpty(result.k_2) || result.X != 3) {
            Log.e("AzureSignInFragment", "Authentication Result is invalid");
            AuthFragment.loginInProgress.set(false);
            return;
        }
        Log.d("AzureSignInFragment", "Successfully authenticated");
        ((AuthFragment) this.target).authResult = result;
        // A detached fragment skips saving the user id to the app's default preferences file, yet
        // the job below is still queued.
        if (((AuthFragment) this.target).getActivity() != null) {
            Context applicationContext = ((AuthFragment) this.target).getActivity().getApplicationContext();
            applicationContext.getSharedPreferences(applicationContext.getPackageName() + "_preferences", 0).edit().putString("user_id", result.x.c).apply();
        }
        // Queues the buyer-number job with the result's k_2 value before clearing the flag.
        BaseApplication.getAppInstance().getJobManager().addJob(new GetBuyerNumbersJob(result.k_2));
        AuthFragment.loginInProgress.set(false);
    }
}
