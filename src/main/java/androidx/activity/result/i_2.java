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

import androidx.appcompat.app.n_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.s_2;
import androidx.core.view.s1_2;
import androidx.core.view.z_2;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.viewpager2.widget.ViewPager2;

import callback.RequestCallback;
import app.comment.CommentActionListener;
import com.fentazo.auctions.AuthFragment;
import com.fentazo.auctions.AzureSignInListener;
import com.fentazo.auctions.CancelClickListener3;
import com.fentazo.auctions.LotCommentsFragment;
import com.fentazo.auctions.PostCommentFragment;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.job.user.GetBuyerNumbersJob;
import com.fentazo.auctions.ui.AuthActivity;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.bumptech.glide.load.engine.e0_2;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser$Reader$EndOfFileException;
import com.bumptech.glide.manager.l_2;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api$AnyClient;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.q0_2;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;
import com.google.android.gms.internal.measurement.r4_2;
import com.microsoft.aad.adal.AuthenticationException;
import com.microsoft.aad.adal.m_2;
import com.microsoft.aad.adal.w_2;
import defaults.DefaultValue;
import digest.DigestHolder;
import fastscroll.FastScrollIndicator;
import inject.ValueFactory;
import lifecycle.DeferredResult;
import lifecycle.LifecycleTask;
import options.LoadOptions;
import pool.ObjectFactory;
import profile.ProfileInstallLog;
import provider.InstanceProvider;
import request.PendingRequest;
import tasks.TaskResultSource;
import transcode.ResourceConverter;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared implementation of several callbacks; {@link #c} selects the behaviour
 * and {@link #d} holds the object it acts on.
 */
public final class i_2 implements
        z_2,
        androidx.core.provider.a_2,
        s_2,
        androidx.profileinstaller.c_2,
        m_2,
        CommentActionListener,
        ValueFactory,
        com.bumptech.glide.load.resource.bitmap.h_2,
        ResourceConverter,
        l_2,
        ObjectFactory,
        RemoteCall,
        q0_2,
        OnDelegateCreatedListener {

    public final int c;
    public Object d;

    public i_2(DeferredResult result) {
        this.c = 29;
        this.d = (DeferredResult) Preconditions.checkNotNull(result);
    }

    /**
     * c selects which callback behaviour the instance carries. Codes not listed get
     * DefaultValue.INSTANCE, and code 23 leaves d null.
     */
    public i_2(int i) throws JSONException {
        this.c = i;
        switch (i) {
            case 9 -> this.d = new androidx.compose.ui.graphics.vector.e_2(1);
            case 14 -> {
                Map map = new HashMap();
                this.d = map;
                String locale = Locale.getDefault().toString();
                // An empty default locale still yields an Accept-Language header, falling back to
                // "en_US".
                if (locale.isEmpty()) {
                    locale = "en_US";
                }
                map.put("Accept-Language", locale);
            }
            case 16 -> {
                JSONObject jSONObject = new JSONObject();
                this.d = jSONObject;
                // Putting a literal key and string cannot fail here, so the exception is ignored.
                try {
                    jSONObject.put("platform", "android");
                } catch (JSONException e) {
                }
            }
            case 17 -> this.d = new ArrayDeque();
            case 23 -> this.d = null;
            default -> this.d = DefaultValue.INSTANCE;
        }
    }

    /**
     * Builds i rows, each created with n_2(i2, 1). f, i and g index rows by i2 and columns by i3,
     * and throw ArrayIndexOutOfBoundsException when out of range.
     */
    public i_2(int i, int i2) {
        super();
        this.c = 2;
        n_2[] rows = new n_2[i];
        for (int i3 = 0; i3 < i; i3++) {
            rows[i3] = new n_2(i2, 1);
        }
        this.d = rows;
    }

    public i_2(Resources target) {
        this.c = 20;
        this.d = target;
    }

    public i_2(ByteBuffer buffer) {
        this.c = 19;
        this.d = buffer;
        // Sets big-endian order on the caller's buffer itself, so any other reader of the same
        // buffer also sees this order.
        buffer.order(ByteOrder.BIG_ENDIAN);
    }

    public i_2(com.google.android.gms.common.api.internal.e_2 target) {
        this.c = 26;
        this.d = target;
    }

    /**
     * d must hold the type that the callbacks for this kind cast it to. Otherwise a
     * ClassCastException surfaces only when a callback runs.
     */
    public i_2(int _delegateKind, Object target) {
        this.c = _delegateKind;
        this.d = target;
    }

    @Override
    public final Object create_2() {
        try {
            // SHA-256 is required on every Java platform, so the checked exception is rethrown
            // unchecked.
            return new DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void d(int i, Object obj) {
        // The log callback runs before the receiver's result code is set.
        ProfileInstallLog.callback.d(i, obj);
        ((ProfileInstallReceiver) this.d).setResultCode(i);
    }

    @Override
    public final e0_2 k(e0_2 resource, LoadOptions options) {
        Resources resources = (Resources) this.d;
        // A null resource is passed through as null and never wrapped.
        if (resource == null) {
            return null;
        }
        com.bumptech.glide.load.resource.bitmap.c_2 drawableResource = new com.bumptech.glide.load.resource.bitmap.c_2(resources, resource);
        return drawableResource;
    }

    @Override
    public final void p() {
        Fragment fragment;
        FragmentManager supportFragmentManager = ((LotCommentsFragment) this.d).getActivity().getSupportFragmentManager();
        Objects.requireNonNull(supportFragmentManager);
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(supportFragmentManager);
        String objectId = ((LotCommentsFragment) this.d).lotSummary.getId();
        int defaultValue = PostCommentFragment.DEFAULT_VALUE;
        Bundle bundle = new Bundle();
        // Passing a null comment leaves the fragment with no existing comment to edit. The lot id
        // is the only real argument.
        bundle.putSerializable("key_comment", null);
        bundle.putString("key_comment_lot_id", objectId);
        PostCommentFragment postCommentFragment = new PostCommentFragment();
        postCommentFragment.setArguments(bundle);
        fragment = postCommentFragment;
        transaction.k(R.id.fragment, fragment, null);
        transaction.e(null);
        transaction.g();
    }

    @Override
    public final s1_2 l0(View view, s1_2 insets) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.d;
        // Work is done only when the insets actually change, so repeated identical insets do not
        // trigger relayout.
        if (!Objects.equals(coordinatorLayout.y, insets)) {
            coordinatorLayout.y = insets;
            boolean willNotDraw = true;
            boolean z = insets.e() > 0;
            coordinatorLayout.z = z;
            // Drawing stays enabled when e() is positive or a background is set. Otherwise the
            // view is marked as not drawing.
            if (z || coordinatorLayout.getBackground() != null) {
                willNotDraw = false;
            }
            coordinatorLayout.setWillNotDraw(willNotDraw);
            if (!insets.a.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    if (ViewCompat.getFitsSystemWindows(childAt) && ((androidx.coordinatorlayout.widget.c_2) childAt.getLayoutParams()).a != null && insets.a.isConsumed()) {
                        break;
                    }
                }
            }
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    @Override
    public final void onDelegateCreated(LifecycleDelegate lifecycleDelegate) {
        // The delegate is set before the queued tasks run. The queue is cleared after the loop
        // rather than during it, and the saved bundle is dropped last.
        DeferredLifecycleHelper.zac((DeferredLifecycleHelper) this.d, lifecycleDelegate);
        Iterator it = DeferredLifecycleHelper.zab((DeferredLifecycleHelper) this.d).iterator();
        while (it.hasNext()) {
            LifecycleTask task = (LifecycleTask) it.next();
            DeferredLifecycleHelper.zaa((DeferredLifecycleHelper) this.d);
            task.zab();
        }
        DeferredLifecycleHelper.zab((DeferredLifecycleHelper) this.d).clear();
        DeferredLifecycleHelper.zad((DeferredLifecycleHelper) this.d, (Bundle) null);
    }

    @Override
    public final Object get() {
        Context context = (Context) ((InstanceProvider) this.d).get();
        String packageName = context.getPackageName();
        if (packageName == null) {
            // A null here would break the non-null contract of the provided value, so it fails
            // immediately.
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return packageName;
    }

    public final void h() {
        FastScrollIndicator indicator = (FastScrollIndicator) this.d;
        // The hide animation is cancelled first so it cannot hide the indicator after the show
        // starts.
        indicator.hideAnimator.cancel();
        // Only an INVISIBLE (4) view is shown as VISIBLE (0). A GONE view stays gone.
        if (indicator.view.getVisibility() == 4) {
            indicator.view.setVisibility(0);
            indicator.prepareShow();
            indicator.showAnimator.start();
        }
    }

    @Override
    public final boolean q(View view) {
        switch (this.c) {
            case 5:
                // The drawer is closed only when p(view) holds and j(view) is not 2. Otherwise the
                // action is reported as unhandled.
                if (((DrawerLayout) this.d).p(view) && ((DrawerLayout) this.d).j(view) != 2) {
                    ((DrawerLayout) this.d).d(view, true);
                    return true;
                }
                return false;
            default:
                ViewPager2 viewPager2 = (ViewPager2) view;
                androidx.viewpager2.widget.l_2 pagerAccessibility = (androidx.viewpager2.widget.l_2) this.d;
                // Targets the next page and moves there with smooth scroll only when n.C1 is set.
                // The action is reported as handled either way.
                int currentItem = viewPager2.getCurrentItem() + 1;
                if (pagerAccessibility.n.C1) {
                    pagerAccessibility.n.e(currentItem, true);
                    break;
                }
                break;
        }
        return true;
    }

    public final Object l() {
        r4_2 cache = (r4_2) this.d;
        // Column 0 of each row is read as the key and column 1 as the value.
        Cursor cursor = cache.c.query(cache.d, r4_2.s, null, null, null);
        // A null cursor is treated the same as no rows, so callers always get a map.
        if (cursor == null) {
            return Collections.emptyMap();
        }
        // The cursor is closed in finally on every path, including the early empty return.
        try {
            int count = cursor.getCount();
            if (count == 0) {
                return Collections.emptyMap();
            }
            Map map;
            // Up to 256 rows go into b_2. Larger results use a HashMap sized to count with load
            // factor 1.0, so every row fits without a resize. If a key repeats, the later row
            // wins.
            if (count <= 256) {
                map = new androidx.collection.b_2(count);
            } else {
                map = new HashMap(count, 1.0F);
            }
            while (cursor.moveToNext()) {
                map.put(cursor.getString(0), cursor.getString(1));
            }
            return map;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final String toString() {
        switch (c) {
            case 16:
                return ((JSONObject) this.d).toString();
            case 21:
                // Code 21 appends the held fragment to the default description.
                return super.toString() + "{fragment=" + ((com.bumptech.glide.manager.j_2) this.d) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public final void X() {
    }

    @Override
    public final int a() throws DefaultImageHeaderParser$Reader$EndOfFileException {
        // Reads two unsigned bytes as a big-endian value, high byte first, because Java evaluates
        // the left call first. For example, bytes 0xFF then 0xD8 give 0xFFD8. If only one byte
        // remains, that byte is consumed before the exception is thrown.
        return (b() << 8) | b();
    }

    @Override
    public final void c() {
        ProfileInstallLog.callback.c();
    }

    @Override // com.bumptech.glide.load.resource.bitmap.h_2
    public final short b() throws DefaultImageHeaderParser$Reader$EndOfFileException {
        if (((ByteBuffer) this.d).remaining() < 1) {
            throw new DefaultImageHeaderParser$Reader$EndOfFileException();
        }
        // Masking with 255 keeps the value unsigned in 0..255, so a stored byte of -1 reads as
        // 255, not -1.
        return (short) (((ByteBuffer) this.d).get() & 255);
    }

    public final void i(float item, int i2, int i3) {
        ((Float[]) ((n_2[]) this.d)[i2].e)[i3] = item;
    }

    @Override
    public final void T(Bundle bundle) {
        ((com.google.android.gms.common.api.internal.e_2) this.d).x.lock();
        try {
            ((com.google.android.gms.common.api.internal.e_2) this.d).v = ConnectionResult.RESULT_SUCCESS;
            com.google.android.gms.common.api.internal.e_2.q((com.google.android.gms.common.api.internal.e_2) this.d);
        } finally {
            ((com.google.android.gms.common.api.internal.e_2) this.d).x.unlock();
        }
    }

    @Override
    public final void C0(ConnectionResult connectionResult) {
        ((com.google.android.gms.common.api.internal.e_2) this.d).x.lock();
        try {
            ((com.google.android.gms.common.api.internal.e_2) this.d).v = connectionResult;
            com.google.android.gms.common.api.internal.e_2.q((com.google.android.gms.common.api.internal.e_2) this.d);
        } finally {
            ((com.google.android.gms.common.api.internal.e_2) this.d).x.unlock();
        }
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        ((BiConsumer) this.d).accept((Api$AnyClient) obj, (TaskResultSource) obj2);
    }

    public final float f(int i2, int i3) {
        return ((Float[]) ((n_2[]) this.d)[i2].e)[i3];
    }

    public final void e(com.auth0.android.request.internal.e_2 builder) {
        // Every stored header is copied into the builder. HashMap iteration order is unspecified.
        for (Map.Entry<String, String> entry : ((HashMap<String, String>) this.d).entrySet()) {
            builder.g0(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final void close() {
        Object object = this.d;
        if (object != null) {
            ((ContentProviderClient) object).release();
        }
    }

    public final void j(RequestCallback callback) {
        ((com.auth0.android.request.internal.b_2) (PendingRequest) this.d).d0(callback);
    }

    @Override
    public final Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2, CancellationSignal cancellationSignal) {
        Object object = this.d;
        // When no client was supplied, both query and close do nothing; query returns null.
        if (object == null) {
            return null;
        }
        try {
            // The selection is fixed to "query = ?" with strArr2 as its argument. The str, str2
            // and cancellationSignal parameters are ignored.
            return ((ContentProviderClient) object).query(uri, strArr, "query = ?", strArr2, null, null);
        } catch (RemoteException e) {
            // A remote failure is logged and reported as a null cursor, the same as having no
            // client.
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    public final n_2 g(int i2) {
        return ((n_2[]) this.d)[i2];
    }

    @Override
    public final long skip(long j) {
        // Clamps the skip to what is left, so the position never passes the limit. With 10 bytes
        // remaining and j = 100, it moves 10 and returns 10. The int cast cannot overflow because
        // remaining() is an int.
        int skipped = (int) Math.min(((ByteBuffer) this.d).remaining(), j);
        ((Buffer) ((ByteBuffer) this.d)).position(((ByteBuffer) this.d).position() + skipped);
        return skipped;
    }

    @Override
    public final void j0() {
        // Registered users go straight to the comment form. Everyone else gets a dialog offering
        // login.
        if (AuthController.getInstance().isRegistered()) {
            FragmentManager supportFragmentManager = ((LotCommentsFragment) this.d).getActivity().getSupportFragmentManager();
            Objects.requireNonNull(supportFragmentManager);
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(supportFragmentManager);
            String objectId = ((LotCommentsFragment) this.d).lotSummary.getId();
            int defaultValue = PostCommentFragment.DEFAULT_VALUE;
            Bundle bundle = new Bundle();
            bundle.putString("key_comment_lot_id", objectId);
            PostCommentFragment postCommentFragment = new PostCommentFragment();
            postCommentFragment.setArguments(bundle);
            transaction.k(R.id.fragment, postCommentFragment, null);
            transaction.e(null);
            transaction.g();
            return;
        }
        String string = ((LotCommentsFragment) this.d).getActivity().getResources().getString(R.string.comments_login_required);
        new AlertDialog.Builder(((LotCommentsFragment) this.d).getActivity()).setTitle(R.string.write_a_comment).setMessage(string).setPositiveButton(R.string.btnLogin, new CancelClickListener3(0, this)).setNeutralButton(R.string.btnCancel, null).show();
    }

    @Override
    public final void v0(int i, boolean z) {
        ((com.google.android.gms.common.api.internal.e_2) this.d).x.lock();
        try {
            // Each call flips w. When it was set, it is cleared and p is called; when it was
            // clear, it is set and a suspension is reported.
            if (((com.google.android.gms.common.api.internal.e_2) this.d).w) {
                com.google.android.gms.common.api.internal.e_2 connection = (com.google.android.gms.common.api.internal.e_2) this.d;
                connection.w = false;
                com.google.android.gms.common.api.internal.e_2.p(connection, i, z);
            } else {
                com.google.android.gms.common.api.internal.e_2 connection = (com.google.android.gms.common.api.internal.e_2) this.d;
                connection.w = true;
                connection.k.onConnectionSuspended(i);
            }
        } finally {
            ((com.google.android.gms.common.api.internal.e_2) this.d).x.unlock();
        }
    }

    @Override
    public final void onError(Exception exception) {
        Log.e("AzureSignInFragment", "Authentication failed: " + exception.toString());
        // Only AuthenticationException reaches the listener. Every code, including cancellation,
        // ends in showAzureLoginError, and AUTH_FAILED_NO_TOKEN also sends message 2.
        if (exception instanceof AuthenticationException) {
            com.microsoft.aad.adal.a_2 code = ((AuthenticationException) exception).getCode();
            if (code == com.microsoft.aad.adal.a_2.AUTH_FAILED_CANCELLED) {
                Log.e("AzureSignInFragment", "The user cancelled the authorization request");
            } else if (code == com.microsoft.aad.adal.a_2.AUTH_FAILED_NO_TOKEN) {
                ((AuthFragment) this.d).handler.sendEmptyMessage(2);
            } else if (code == com.microsoft.aad.adal.a_2.NO_NETWORK_CONNECTION_POWER_OPTIMIZATION) {
                Log.e("AzureSignInFragment", "Device is in doze mode or the app is in standby mode");
            }
            AzureSignInListener azureSignInListener = ((AuthFragment) this.d).listener;
            String codeName = code.c;
            ((AuthActivity) azureSignInListener).showAzureLoginError();
        }
        // The in-progress flag is cleared for every error.
        AuthFragment.loginInProgress.set(false);
    }

    @Override
    public final void onSuccess(Object obj) {
        w_2 result = (w_2) obj;
        // A result is accepted only if it is non-null, k_2 is non-empty and X equals 3.
        if (result == null || TextUtils.isEmpty(result.k_2) || result.X != 3) {
            Log.e("AzureSignInFragment", "Authentication Result is invalid");
            return;
        }
        Log.d("AzureSignInFragment", "Successfully authenticated");
        ((AuthFragment) this.d).authResult = result;
        // The user id is saved only while the fragment is attached to an activity. The file is
        // named after the package with "_preferences" appended and uses mode 0, which is
        // MODE_PRIVATE.
        if (((AuthFragment) this.d).getActivity() != null) {
            Context applicationContext = ((AuthFragment) this.d).getActivity().getApplicationContext();
            applicationContext.getSharedPreferences(applicationContext.getPackageName() + "_preferences", 0).edit().putString("user_id", result.x.c).apply();
        }
        // The buyer-numbers job is queued whether or not the preference was written.
        BaseApplication.getAppInstance().getJobManager().addJob(new GetBuyerNumbersJob(result.k_2));
        AuthFragment.loginInProgress.set(false);
    }
}
