/*
 * Adapts one object to many unrelated callback and factory interfaces, with an int mode and a
 * single delegate object deciding what each call works on. Reader callbacks are translated from
 * the reader enums into the bbdevice enums and handed to an m0_2 delegate, many of them by
 * logging, calling d.k() and posting work to the static m0_2.k. A v5_2-backed instance writes
 * tagged fields, and because its constructor links output.g back to this adapter, nested messages
 * written by a schema re-enter the same writer methods. Other instances serve JCA engine lookups
 * through a Provider, Glide stream rewinding and loader building, a wallet payment-data binder
 * call, and UI listeners for search, window insets, sign-in results, lot comments and a ViewPager2
 * accessibility action. Methods that use delegate cast it to the type they need, so only the
 * methods matching the object given at construction may be called.
 */
package ee;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Range;
import android.util.Rational;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.camera.core.ExposureState;
import androidx.core.provider.n_2;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.fragment.app.AppHelpers;
import androidx.viewpager2.widget.ViewPager2;

import app.comment.CommentActionListener;
import app.comment.LotComment;

import com.fentazo.auctions.AuctionLotItemReviewFragment;
import com.fentazo.auctions.AuthFragment;
import com.fentazo.auctions.LotItemReviewClickListener;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.job.user.GetBuyerNumbersJob;
import com.fentazo.auctions.ui.AuthActivity;
import com.fentazo.auctions.ui.CommentActivity;
import com.fentazo.auctions.ui.CommentMode;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.bbpos.bbdevice.a0_2;
import com.bbpos.bbdevice.b0_2;
import com.bbpos.bbdevice.c0_2;
import com.bbpos.bbdevice.d0_2;
import com.bbpos.bbdevice.e0_2;
import com.bbpos.bbdevice.e1_2;
import com.bbpos.bbdevice.f0_2;
import com.bbpos.bbdevice.f1_2;
import com.bbpos.bbdevice.f_2;
import com.bbpos.bbdevice.g0_2;
import com.bbpos.bbdevice.k0_2;
import com.bbpos.bbdevice.m0_2;
import com.bbpos.bbdevice.o_2;
import com.bbpos.bbdevice.v_2;
import com.bbpos.bbdevice.y0_2;
import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.manager.RequestManagerFragment;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.measurement.c7_2;
import com.google.android.gms.internal.measurement.k5_2;
import com.google.android.gms.internal.measurement.o7_2;
import com.google.android.gms.internal.measurement.t5_2;
import com.google.android.gms.internal.measurement.v5_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.material.internal.ViewUtils;
import com.microsoft.aad.adal.ADALError;
import com.microsoft.aad.adal.AuthenticationCallback;
import com.microsoft.aad.adal.AuthenticationException;
import com.microsoft.aad.adal.p0_2;
import com.microsoft.aad.adal.w_2;

import java.io.IOException;
import java.io.InputStream;
import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import reader.AccountSelectionResult;
import reader.AudioTone;
import reader.BatteryStatus;
import reader.CapkEntry;
import reader.CardDetectionResult;
import reader.CardEntryMode;
import reader.CheckCardResult;
import reader.DeviceInputSource;
import reader.DeviceStatus;
import reader.DisplayMessage;
import reader.DisplayPromptResult;
import reader.InputResult;
import reader.LedIndicatorStatus;
import reader.PinEntryResult;
import reader.PrintResult;
import reader.ReaderError;
import reader.ReaderListener;
import reader.SessionError;
import reader.TransactionResult;
import reader.VasResult;

import retail.products.RetailProductsFragment;

/**
 * Declares all the interfaces it serves at once, so one class can be registered as a reader
 * listener, a search listener, an insets listener and so on; which of them make sense for a given
 * instance depends only on what delegate holds.
 */
public final class DeviceCallbackAdapter
    implements DeviceListener,
    ExposureState,
    AccessibilityViewCommand,
    AuthenticationCallback,
    CommentActionListener,
    SearchView.OnQueryTextListener,
    ReaderListener,
    DataRewinder,
    com.google.android.gms.common.api.internal.RemoteCall,
    ViewUtils.OnApplyWindowInsetsListener
{
    /**
     * Lazily created fallback provider shared by all instances; it is written only inside
     * getProvider's class lock, and volatile makes the finished object visible to threads that
     * read the field later.
     */
    public static volatile BouncyCastleProvider bcProvider;
    /**
     * Fixed per instance: the writer constructor sets 23 and the stream constructor 14, the others
     * take it from the caller. Apart from the constructors, only fieldOrder, accept and toString
     * read it, and accept takes its single default branch whatever the value.
     */
    public final int mode;
    /**
     * Target of the calls, fixed at construction: a HashMap, ModelCache, Provider, v5_2,
     * RecyclableBufferedInputStream or whatever object the two-argument constructor receives.
     * Nothing checks its type up front; a method whose cast does not match throws
     * ClassCastException on first use.
     */
    public final Object delegate;

    public DeviceCallbackAdapter(int mode) {
        this.mode = mode;

        // Mode 2 backs getFloatValue with a nested map; mode 16 backs build with a cache; every
        // other mode given here gets a crypto Provider, so the JCA getters work only for instances
        // built through this constructor with such a mode.
        if (mode == 2) {
            // getFloatValue expects each value of this map to be a HashMap keyed by String whose
            // values are float[] arrays.
            this.delegate = new HashMap();

            // Returning early keeps the final delegate assigned exactly once; falling through to
            // the getProvider line would be a second assignment, which Java rejects.
            return;
        }

        if (mode == 16) {
            // This one ModelCache is shared by every HttpGlideUrlLoader that build creates from
            // this instance.
            this.delegate = new ModelCache(500);

            return;
        }

        // Each instance built here holds whatever getProvider returns, so all of them share either
        // the registered "BC" provider or the single fallback in bcProvider.
        this.delegate = getProvider();
    }

    public DeviceCallbackAdapter(v5_2 output) {
        this.mode = 23;
        // Rejects null before output.g is touched, so the failure names the argument instead of
        // surfacing as a bare NullPointerException on the field write.
        if (output == null) {
            throw new NullPointerException("output");
        }
        this.delegate = output;
        // Links the output back to this adapter; writeMessage and writeGroup pass output.g to
        // schema.f, so nested fields are written through this same instance. Building another
        // adapter over the same output replaces the link.
        output.g = this;
    }

    public DeviceCallbackAdapter(InputStream inputStream, ArrayPool arrayPool) {
        this.mode = 14;
        // Wraps the caller's stream with buffers drawn from arrayPool; cleanup later calls
        // release() on this same wrapper.
        RecyclableBufferedInputStream bufferedStream =
                new RecyclableBufferedInputStream(inputStream, arrayPool);
        this.delegate = bufferedStream;
        // Marks the start for rewindAndGet; reading more than 5242880 bytes (5 MiB) past
        // the mark may invalidate it and make the reset fail.
        bufferedStream.mark(5242880);
    }

    /**
     * Used wherever the delegate is built elsewhere, such as the m0_2 reader target, the wallet
     * request, the search fragment, the auth fragment or the review fragment; the caller must pass
     * the object type that the intended methods cast to.
     */
    public DeviceCallbackAdapter(int mode, Object obj) {
        this.mode = mode;
        this.delegate = obj;
    }

    // Prefers the registered BouncyCastle provider, otherwise a shared private instance.
    private static Provider getProvider() {
        // The class lock makes the check-then-create of bcProvider atomic, so concurrent
        // constructors end up sharing one fallback instance.
        synchronized (DeviceCallbackAdapter.class) {
            // Security.getProvider returns null when nothing is registered under "BC"; null fails
            // the instanceof test and falls back to bcProvider, as does a provider of some other
            // class registered under that name.
            Provider provider = Security.getProvider("BC");

            if (!(provider instanceof BouncyCastleProvider)) {
                if (bcProvider == null) {
                    bcProvider = new BouncyCastleProvider();
                }
                provider = bcProvider;
            }

            return provider;
        }
    }

    /**
     * Returns the first float stored for (obj, str) in the two-level map of a mode-2 instance, or
     * NaN when there is none. Example: with delegate {k -> {"x" -> [1.5f, 2f]}}, getFloatValue(k,
     * "x") gives 1.5, while a missing k, a missing "x", a null array or an empty array each give
     * NaN. Callers should test the result with Float.isNaN, since NaN never equals itself.
     */
    public final float getFloatValue(Object obj, String str) {
        HashMap map = (HashMap) this.delegate;

        // The outer key is checked first; a key that is present but mapped to null gets past this
        // test and is caught by the null check on the inner map below.
        if (!map.containsKey(obj)) {
            return Float.NaN;
        }

        HashMap hashMap = (HashMap) map.get(obj);

        if (hashMap != null && hashMap.containsKey(str)) {
            float[] fArr = (float[]) hashMap.get(str);

            if (fArr == null) {
                return Float.NaN;
            }

            // An empty array skips this branch and ends at the final NaN, the same as a missing
            // entry.
            if (fArr.length > 0) {
                return fArr[0];
            }
        }

        return Float.NaN;
    }

    /**
     * For the v5_2 writer (mode 23) this returns the constant 1; any other mode treats delegate as
     * a t5_2 and returns its k(), so calling it on an instance with another delegate type throws
     * ClassCastException.
     */
    public final int fieldOrder() {
        switch (this.mode) {
            case 23:
                return 1;
            default:
                return ((t5_2) this.delegate).k();
        }
    }

    // Tagged field writers; the second argument of C() is the wire type.
    public final void writeDouble(double value, int fieldNumber) {
        v5_2 output = (v5_2) this.delegate;
        // Raw bits keep any NaN payload as it is instead of collapsing it to the one canonical NaN
        // that doubleToLongBits would produce.
        long bits = Double.doubleToRawLongBits(value);
        // Tag first, then the eight-byte payload through o; writeFixed64 and writeSFixed64 use the
        // same pair with the long unchanged.
        output.C(fieldNumber, 1);
        output.o(bits);
    }

    public final void writeFloat(float value, int fieldNumber) {
        v5_2 output = (v5_2) this.delegate;
        // The 32-bit counterpart of writeDouble: raw float bits, a wire-type-5 tag, then n, the
        // same path as writeFixed32.
        int bits = Float.floatToRawIntBits(value);
        output.C(fieldNumber, 5);
        output.n(bits);
    }

    /**
     * writeInt32 and writeEnum hand the value to w, while writeUInt32 and writeSInt32 use B, so
     * signed and unsigned 32-bit fields take different output calls for the same int.
     */
    public final void writeInt32(int fieldNumber, int value) {
        v5_2 output = (v5_2) this.delegate;
        output.C(fieldNumber, 0);
        output.w(value);
    }

    /**
     * Writes exactly the same bytes as writeSFixed64; the two differ only in name.
     */
    public final void writeFixed64(int fieldNumber, long value) {
        v5_2 output = (v5_2) this.delegate;
        output.C(fieldNumber, 1);
        output.o(value);
    }

    /**
     * Length-delimited field: a wire-type-2 tag followed directly by p with the whole t5_2 value.
     */
    public final void writeBytes(int fieldNumber, t5_2 value) {
        v5_2 output = (v5_2) this.delegate;
        output.C(fieldNumber, 2);
        output.p(value);
    }

    /**
     * A group is a start tag (wire type 3), the body, and an end tag (wire type 4) under the same
     * field number. Unlike writeMessage no size is written, so the end tag is what bounds the
     * body; schema.f gets output.g, the adapter linked in the constructor, so the body's fields
     * come back through these writer methods.
     */
    public final void writeGroup(int fieldNumber, o7_2 schema, Object message) {
        v5_2 output = (v5_2) this.delegate;
        c7_2 group = (c7_2) message;
        output.C(fieldNumber, 3);
        schema.f(group, output.g);
        output.C(fieldNumber, 4);
    }

    /**
     * true goes out as the single byte 1 and false as 0 through m, after a varint tag.
     */
    public final void writeBool(int fieldNumber, boolean value) {
        v5_2 output = (v5_2) this.delegate;
        output.C(fieldNumber, 0);
        output.m((byte) (value ? 1 : 0));
    }

    /**
     * Same bytes as writeSFixed32: wire type 5, then n with the int unchanged.
     */
    public final void writeFixed32(int fieldNumber, int value) {
        v5_2 output = (v5_2) this.delegate;
        output.C(fieldNumber, 5);
        output.n(value);
    }

    /**
     * Varint tag, then x with the long unchanged; writeUInt64 writes identical bytes, and negative
     * values are not zigzagged here.
     */
    public final void writeInt64(int fieldNumber, long value) {
        v5_2 output = (v5_2) this.delegate;
        output.C(fieldNumber, 0);
        output.x(value);
    }

    /**
     * Nested message: the tag, then the size from k5_2.a(schema) through B, then the body through
     * schema.f. The size has to precede the body and agree with what schema.f then writes, because
     * a reader of this wire format uses it to find where the nested message ends.
     */
    public final void writeMessage(int fieldNumber, o7_2 schema, Object message) {
        v5_2 output = (v5_2) this.delegate;
        c7_2 nested = (c7_2) message;
        output.C(fieldNumber, 2);
        // The message must also be a k5_2 for the size call, or this throws ClassCastException
        // before anything after the tag is written.
        output.B(((k5_2) nested).a(schema));
        schema.f(nested, output.g);
    }

    public final void writeEnum(int fieldNumber, int value) {
        v5_2 output = (v5_2) this.delegate;
        output.C(fieldNumber, 0);
        output.w(value);
    }

    public final void writeSFixed64(int fieldNumber, long value) {
        v5_2 output = (v5_2) this.delegate;
        output.C(fieldNumber, 1);
        output.o(value);
    }

    public final void writeSFixed32(int fieldNumber, int value) {
        v5_2 output = (v5_2) this.delegate;
        output.C(fieldNumber, 5);
        output.n(value);
    }

    // Zigzag encoding.
    public final void writeSInt64(int fieldNumber, long value) {
        v5_2 output = (v5_2) this.delegate;
        output.C(fieldNumber, 0);
        // Shifts bind tighter than ^, so this is (value >> 63) ^ (value << 1); value >> 63 is all
        // ones for negatives and zero otherwise. Example: -1 becomes 1, 1 becomes 2 and -2 becomes
        // 3 before x writes it.
        output.x(value >> 63 ^ value << 1);
    }

    // Zigzag encoding.
    public final void writeSInt32(int fieldNumber, int value) {
        v5_2 output = (v5_2) this.delegate;
        output.C(fieldNumber, 0);
        // The 32-bit form of the same mapping; Integer.MIN_VALUE becomes -1, whose bits are the
        // largest unsigned 32-bit value, and that int is handed to B.
        output.B(value >> 31 ^ value << 1);
    }

    /**
     * The long is passed as is, so unsigned values above Long.MAX_VALUE arrive as negatives and
     * are written with the same bits.
     */
    public final void writeUInt64(int fieldNumber, long value) {
        v5_2 output = (v5_2) this.delegate;
        output.C(fieldNumber, 0);
        output.x(value);
    }

    /**
     * Uses B like writeSInt32 but without the zigzag step, so a negative int is written with its
     * raw bits.
     */
    public final void writeUInt32(int fieldNumber, int value) {
        v5_2 output = (v5_2) this.delegate;
        output.C(fieldNumber, 0);
        output.B(value);
    }

    /**
     * The transformation is looked up only in the delegate Provider, never in the platform's
     * provider list, so an algorithm or padding that provider lacks fails even if another
     * installed provider has it.
     */
    public final Cipher getCipher(String str) {
        try {
            return Cipher.getInstance(str, (Provider) this.delegate);
        } catch (Throwable thrown) {
            // Any Throwable from the lookup, checked or not, leaves through sneakyThrow unwrapped,
            // so callers can receive NoSuchAlgorithmException or NoSuchPaddingException despite no
            // throws clause; the throw keyword itself never runs because sneakyThrow always
            // throws.
            throw sneakyThrow(thrown);
        }
    }

    public final AlgorithmParameters getAlgorithmParameters(String str) {
        try {
            return AlgorithmParameters.getInstance(str, (Provider) this.delegate);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Unlike getCipher, this getter and the others that declare NoSuchAlgorithmException let the
     * checked exception propagate normally.
     */
    public final MessageDigest getMessageDigest(String str) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance(str, (Provider) this.delegate);
    }

    public final Mac getMac(String str) throws NoSuchAlgorithmException {
        return Mac.getInstance(str, (Provider) this.delegate);
    }

    public final SecretKeyFactory getSecretKeyFactory(String str) throws NoSuchAlgorithmException {
        return SecretKeyFactory.getInstance(str, (Provider) this.delegate);
    }

    /**
     * Asks the delegate Provider for an algorithm named "DEFAULT"; if that provider has no such
     * SecureRandom, NoSuchAlgorithmException is thrown rather than another provider being tried.
     */
    public final SecureRandom getSecureRandom() throws NoSuchAlgorithmException {
        return SecureRandom.getInstance("DEFAULT", (Provider) this.delegate);
    }

    public final Signature createSignature(String str) {
        try {
            return Signature.getInstance(str, (Provider) this.delegate);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final KeyFactory getKeyFactory(String str) throws NoSuchAlgorithmException {
        return KeyFactory.getInstance(str, (Provider) this.delegate);
    }

    /**
     * CertificateException from this lookup is checked as well, so it too comes out through
     * sneakyThrow undeclared.
     */
    public final CertificateFactory getCertificateFactory(String str) {
        try {
            return CertificateFactory.getInstance(str, (Provider) this.delegate);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sends the delegate PaymentDataRequest to the wallet service in one binder call and lets the
     * outcome arrive through callbacks built around the task. The switch has only a default
     * branch, so the mode value does not change what happens.
     */
    @Override
    public final void accept(Object client, Object taskSource) throws RemoteException {
        switch (this.mode) {
            default: {
                PaymentDataRequest paymentDataRequest = (PaymentDataRequest) this.delegate;
                com.google.android.gms.internal.wallet.b_2 walletClient = (com.google.android.gms.internal.wallet.b_2) client;
                TaskCompletionSource task = (TaskCompletionSource) taskSource;

                // Sets the auto-resolvable flag on the bundle returned by walletClient.a(); that
                // same bundle is written into the parcel right after the request.
                Bundle bundle = walletClient.a();
                bundle.putBoolean("com.google.android.gms.wallet.EXTRA_USING_AUTO_RESOLVABLE_RESULT", true);
                // callbacks is created before the try so both the binder call and the failure path
                // below reach the same task.
                com.google.android.gms.internal.wallet.a_2 callbacks = new com.google.android.gms.internal.wallet.a_2(0, task);

                try {
                    com.google.android.gms.internal.wallet.d_2 service = (com.google.android.gms.internal.wallet.d_2) walletClient.getService();

                    Parcel parcel = Parcel.obtain();

                    // The interface token goes first, then the request, the bundle and the
                    // callback binder; this order has to match what the service reads.
                    parcel.writeInterfaceToken("com.google.android.gms.wallet.internal.IOwService");

                    com.google.android.gms.internal.wallet.c_2.b(parcel, paymentDataRequest);
                    com.google.android.gms.internal.wallet.c_2.b(parcel, bundle);
                    parcel.writeStrongBinder(callbacks);
                    try {
                        // Code 19 is sent with flag 1, IBinder.FLAG_ONEWAY, and no reply parcel,
                        // so transact does not wait for a result; the outcome comes back only
                        // through callbacks.
                        service.c.transact(19, parcel, null, 1);
                    } finally {
                        // The parcel is recycled whether or not transact throws, and it must not
                        // be used after this point.
                        parcel.recycle();
                    }
                } catch (RemoteException e) {
                    // A RemoteException is logged and turned into RESULT_INTERNAL_ERROR on
                    // callbacks, so the task still gets an outcome instead of never completing.
                    Log.e("WalletClientImpl", "RemoteException getting payment data", e);
                    callbacks.z0(Status.RESULT_INTERNAL_ERROR, null);
                }
                return;
            }
        }
    }

    /**
     * Each call builds a new HttpGlideUrlLoader over the single ModelCache created for mode 16, so
     * every loader made by this instance shares cached models.
     */
    public final ModelLoader build(MultiModelLoaderFactory factory) {
        return new HttpGlideUrlLoader((ModelCache) this.delegate);
    }

    /**
     * Counterpart of the stream constructor: releases the RecyclableBufferedInputStream wrapper it
     * built.
     */
    @Override
    public final void cleanup() {
        ((RecyclableBufferedInputStream) this.delegate).release();
    }

    /**
     * Each call rewinds to the constructor's mark and returns the same wrapper rather than a new
     * stream, so successive consumers share one read position starting from the beginning.
     */
    @Override
    public final Object rewindAndGet() throws IOException {
        RecyclableBufferedInputStream bufferedStream = (RecyclableBufferedInputStream) this.delegate;
        bufferedStream.reset();
        return bufferedStream;
    }

    /**
     * Only mode 17 appends the RequestManagerFragment; a mode-17 instance holding any other type
     * throws ClassCastException here.
     */
    @Override
    public final String toString() {
        switch (this.mode) {
            case 17:
                return super.toString() + "{fragment=" + (RequestManagerFragment) this.delegate + "}";
            default:
                return super.toString();
        }
    }

    /**
     * This override and the ones that follow up to onDeviceNotification have empty bodies, so
     * those calls are accepted and dropped.
     */
    @Override
    public final void B() {
    }

    @Override
    public final void H() {
    }

    @Override
    public final void K() {
    }

    @Override
    public final void P() {
    }

    @Override
    public final void Q() {
    }

    @Override
    public final void a() {
    }

    @Override
    public final void c() {
    }

    @Override
    public final void d() {
    }

    @Override
    public final void e() {
    }

    @Override
    public final void n(Hashtable hashtable) {
    }

    @Override
    public final void q0() {
    }

    @Override
    public final void r() {
    }

    @Override
    public final void r0() {
    }

    @Override
    public final void v() {
    }

    @Override
    public final void x() {
    }

    @Override
    public final void x0() {
    }

    @Override
    public final void y() {
    }

    @Override
    public final void onDeviceNotification() {
        ((m0_2) this.delegate).x();
    }

    /**
     * Logs the event and calls d.k() only when the static m0_2.y equals 2; the other callbacks
     * below that call d.k() do not test y first.
     */
    @Override
    public final void onAudioDevicePlugged() {
        m0_2 controller = (m0_2) this.delegate;
        p0_2.b("[BBDeviceController] [onAudioDevicePlugged]");
        if (m0_2.y == 2) {
            controller.d.k();
        }
        // The number picks which callback postControllerCallback posts to m0_2.k; plugged uses 4
        // and unplugged 5.
        AppHelpers.postControllerCallback(controller, 4, m0_2.k);
    }

    @Override
    public final void onAudioDeviceUnplugged() {
        m0_2 controller = (m0_2) this.delegate;
        p0_2.b("[BBDeviceController] [onAudioDeviceUnplugged]");
        if (m0_2.y == 2) {
            controller.d.k();
        }
        AppHelpers.postControllerCallback(controller, 5, m0_2.k);
    }

    /**
     * Only the first two looked-up cases reach J; any other battery status is dropped, and a null
     * status throws NullPointerException at ordinal().
     */
    @Override
    public final void onBatteryLow(BatteryStatus batteryStatus) {
        m0_2 controller = (m0_2) this.delegate;
        switch (y0_2.$SwitchMap$n3$t0_2[batteryStatus.ordinal()]) {
            case 1:
                controller.J(o_2.CRITICALLY_LOW);
                break;
            case 2:
                controller.J(o_2.LOW);
                break;
            default:
                break;
        }
    }

    /**
     * Unlike onCheckCardResult, a null or unmatched detection result is still forwarded, as a null
     * status together with the original hashtable.
     */
    @Override
    public final void onCardDetectionStatus(CardDetectionResult detectionResult, Hashtable hashtable) {
        b0_2 status;
        m0_2 controller = (m0_2) this.delegate;
        if (detectionResult != null) {
            switch (e1_2.$SwitchMap$n3$l1_2[detectionResult.ordinal()]) {
                case 1:
                    status = b0_2.WAITING_FOR_CARD;
                    break;
                case 2:
                    status = b0_2.CARD_DETECTED;
                    break;
                case 3:
                    status = b0_2.WAITING_CARD_REMOVAL;
                    break;
                case 4:
                    status = b0_2.CARD_REMOVED;
                    break;
                case 5:
                    status = b0_2.TIMEOUT;
                    break;
                case 6:
                    status = b0_2.CARD_NOT_SUPPORTED;
                    break;
                case 7:
                    status = b0_2.MULTIPLE_CARD_DETECTED;
                    break;
                default:
                    status = null;
                    break;
            }
        } else {
            status = null;
        }
        controller.o0(status, hashtable);
    }

    /**
     * Each matched case forwards the mapped result with the hashtable to d0. Case 9 instead
     * reports an INPUT_INVALID device error with an empty message and drops the hashtable;
     * unmatched values forward nothing, and a null result throws at ordinal().
     */
    @Override
    public final void onCheckCardResult(CheckCardResult checkCardResult, Hashtable hashtable) {
        com.bbpos.bbdevice.q_2 result;
        m0_2 controller = (m0_2) this.delegate;
        switch (y0_2.$SwitchMap$n3$v0_2[checkCardResult.ordinal()]) {
            case 1:
                result = com.bbpos.bbdevice.q_2.BAD_SWIPE;
                controller.d0(result, hashtable);
                return;
            case 2:
                result = com.bbpos.bbdevice.q_2.INSERTED_CARD;
                controller.d0(result, hashtable);
                return;
            case 3:
                result = com.bbpos.bbdevice.q_2.MAG_HEAD_FAIL;
                controller.d0(result, hashtable);
                return;
            case 4:
                result = com.bbpos.bbdevice.q_2.MSR;
                controller.d0(result, hashtable);
                return;
            case 5:
                result = com.bbpos.bbdevice.q_2.NOT_ICC;
                controller.d0(result, hashtable);
                return;
            case 6:
                result = com.bbpos.bbdevice.q_2.NO_CARD;
                controller.d0(result, hashtable);
                return;
            case 7:
                result = com.bbpos.bbdevice.q_2.TAP_CARD_DETECTED;
                controller.d0(result, hashtable);
                return;
            case 8:
                result = com.bbpos.bbdevice.q_2.USE_ICC_CARD;
                controller.d0(result, hashtable);
                return;
            case 9:
                controller.L(a0_2.INPUT_INVALID, "");
                return;
            case 10:
                result = com.bbpos.bbdevice.q_2.MANUAL_PAN_ENTRY;
                controller.d0(result, hashtable);
                return;
        }
    }

    /**
     * Several looked-up cases share one error code: 1 and 2 give CMD_NOT_AVAILABLE, 6 and 16
     * DEVICE_BUSY, 7 and 9 FAIL_TO_START_BT, which is why those three values are read into locals
     * first. Case 8 and unmatched cases report nothing.
     */
    @Override
    public final void onDeviceError(ReaderError error, String message) {
        a0_2 failToStartBt = a0_2.FAIL_TO_START_BT;
        a0_2 deviceBusy = a0_2.DEVICE_BUSY;
        a0_2 cmdNotAvailable = a0_2.CMD_NOT_AVAILABLE;
        m0_2 controller = (m0_2) this.delegate;
        switch (y0_2.$SwitchMap$n3$i1_2[error.ordinal()]) {
            case 1:
                controller.L(cmdNotAvailable, message);
                break;
            case 2:
                controller.L(cmdNotAvailable, message);
                break;
            case 3:
                controller.L(a0_2.COMM_ERROR, message);
                break;
            case 4:
                controller.L(a0_2.COMM_LINK_UNINITIALIZED, message);
                break;
            case 5:
                controller.L(a0_2.CRC_ERROR, message);
                break;
            case 6:
                controller.L(deviceBusy, message);
                break;
            case 7:
                controller.L(failToStartBt, message);
                break;
            case 9:
                controller.L(failToStartBt, message);
                break;
            case 10:
                controller.L(a0_2.INPUT_INVALID, message);
                break;
            case 11:
                controller.L(a0_2.CASHBACK_NOT_SUPPORTED, message);
                break;
            case 12:
                controller.L(a0_2.INVALID_FUNCTION_IN_CURRENT_CONNECTION_MODE, message);
                break;
            case 13:
                controller.L(a0_2.TIMEOUT, message);
                break;
            case 14:
                controller.L(a0_2.UNKNOWN, message);
                break;
            case 15:
                controller.L(a0_2.VOLUME_WARNING_NOT_ACCEPTED, message);
                break;
            case 16:
                controller.L(deviceBusy, message);
                break;
            case 17:
                // Cases 17 to 20 first clear the static m0_2.s and set m0_2.y back to 1, so
                // anything L reads already sees the reset values; the USB cases 18 to 20 also call
                // the static m0_2.m() before L.
                m0_2.s = false;
                m0_2.y = 1;
                controller.L(a0_2.FAIL_TO_START_SERIAL, message);
                break;
            case 18:
                m0_2.s = false;
                m0_2.y = 1;
                m0_2.m();
                controller.L(a0_2.USB_DEVICE_NOT_FOUND, message);
                break;
            case 19:
                m0_2.s = false;
                m0_2.y = 1;
                m0_2.m();
                controller.L(a0_2.USB_DEVICE_PERMISSION_DENIED, message);
                break;
            case 20:
                m0_2.s = false;
                m0_2.y = 1;
                m0_2.m();
                controller.L(a0_2.USB_NOT_SUPPORTED, message);
                break;
            case 21:
                controller.L(a0_2.CHANNEL_BUFFER_FULL, message);
                break;
            case 22:
                controller.L(a0_2.BLUETOOTH_PERMISSION_DENIED, message);
                break;
            case 23:
                controller.L(a0_2.HARDWARE_NOT_SUPPORTED, message);
                break;
            case 24:
                controller.L(a0_2.TAMPER, message);
                break;
            case 25:
                controller.L(a0_2.PCI_ERROR, message);
                break;
            default:
                break;
        }
    }

    /**
     * Follows the pattern many notification callbacks here share: log through p0_2.b, call d.k(),
     * then post a runnable to the static m0_2.k instead of calling the delegate directly, so the
     * follow-up runs when m0_2.k runs it rather than inside this call.
     */
    @Override
    public final void onDeviceDisplayingPrompt() {
        m0_2 controller = (m0_2) this.delegate;
        p0_2.b("[BBDeviceController] [onDeviceDisplayingPrompt]");
        controller.d.k();
        m0_2.k.post(new com.bbpos.bbdevice.j_2(controller, 3));
    }

    @Override
    public final void onDeviceHere(boolean z) {
        ((m0_2) this.delegate).K(z);
    }

    @Override
    public final void onDeviceReset() {
        m0_2 controller = (m0_2) this.delegate;
        p0_2.b("[BBDeviceController] [onDeviceReset]");
        controller.d.k();
        AppHelpers.postControllerCallback(controller, 14, m0_2.k);
    }

    @Override
    public final void onEnterStandbyMode() {
        m0_2 controller = (m0_2) this.delegate;
        p0_2.b("[BBDeviceController] [onEnterStandbyMode]");
        controller.d.k();
        AppHelpers.postControllerCallback(controller, 15, m0_2.k);
    }

    /**
     * The only posting callback here that neither calls d.k() nor tests y before
     * postControllerCallback.
     */
    @Override
    public final void onPowerButtonPressed() {
        m0_2 controller = (m0_2) this.delegate;
        p0_2.b("[BBDeviceController] [onPowerButtonPressed]");
        AppHelpers.postControllerCallback(controller, 13, m0_2.k);
    }

    @Override
    public final void onPowerDown() {
        m0_2 controller = (m0_2) this.delegate;
        p0_2.b("[BBDeviceController] [onPowerDown]");
        controller.d.k();
        AppHelpers.postControllerCallback(controller, 12, m0_2.k);
    }

    @Override
    public final void onPrintDataCancelled() {
        m0_2 controller = (m0_2) this.delegate;
        p0_2.b("[BBDeviceController] [onPrintDataCancelled]");
        controller.d.k();
        m0_2.k.post(new com.bbpos.bbdevice.j_2(controller, 7));
    }

    @Override
    public final void onPrintDataEnd() {
        m0_2 controller = (m0_2) this.delegate;
        p0_2.b("[BBDeviceController] [onPrintDataEnd]");
        controller.d.k();
        m0_2.k.post(new com.bbpos.bbdevice.j_2(controller, 8));
    }

    /**
     * Five looked-up values map to printer statuses for t0; any other value returns without a
     * call, and a null printResult throws at ordinal().
     */
    @Override
    public final void onPrinterStatus(PrintResult printResult) {
        f0_2 status;

        m0_2 controller = (m0_2) this.delegate;
        int i = y0_2.$SwitchMap$n3$i0_2[printResult.ordinal()];

        if (i == 1) {
            status = f0_2.NO_PAPER_OR_COVER_OPENED;
            controller.t0(status);
            return;
        }
        if (i == 2) {
            status = f0_2.OVERHEAT;
            controller.t0(status);
            return;
        }
        if (i == 3) {
            status = f0_2.SUCCESS;
            controller.t0(status);
            return;
        }
        if (i == 4) {
            status = f0_2.WRONG_PRINTER_COMMAND;
            controller.t0(status);
            return;
        }
        if (i != 5) {
            return;
        }
        status = f0_2.PRINTER_ERROR;
        controller.t0(status);
    }

    /**
     * Hands the constant t0_2.E to i; onRequestEmvAbort passes the same constant to a instead.
     */
    @Override
    public final void onRequestCancel() {
        ((m0_2) this.delegate).i(com.bbpos.bbdevice.t0_2.E);
    }

    /**
     * Seven entry modes map to p_2 values for G0; any other value is ignored without a call.
     */
    @Override
    public final void onRequestCardEntryMode(CardEntryMode cardEntryMode) {
        com.bbpos.bbdevice.p_2 mode;

        m0_2 controller = (m0_2) this.delegate;
        switch (y0_2.$SwitchMap$n3$u0_2[cardEntryMode.ordinal()]) {
            case 1:
                mode = com.bbpos.bbdevice.p_2.INSERT;
                controller.G0(mode);
                return;
            case 2:
                mode = com.bbpos.bbdevice.p_2.SWIPE;
                controller.G0(mode);
                return;
            case 3:
                mode = com.bbpos.bbdevice.p_2.SWIPE_OR_INSERT;
                controller.G0(mode);
                return;
            case 4:
                mode = com.bbpos.bbdevice.p_2.TAP;
                controller.G0(mode);
                return;
            case 5:
                mode = com.bbpos.bbdevice.p_2.SWIPE_OR_TAP;
                controller.G0(mode);
                return;
            case 6:
                mode = com.bbpos.bbdevice.p_2.INSERT_OR_TAP;
                controller.G0(mode);
                return;
            case 7:
                mode = com.bbpos.bbdevice.p_2.SWIPE_OR_INSERT_OR_TAP;
                controller.G0(mode);
                return;
        }
    }

    @Override
    public final void onRequestClearDisplay() {
        ((m0_2) this.delegate).M();
    }

    @Override
    public final void onRequestDeviceInput(DeviceInputSource inputSource) {
        e0_2 source;
        m0_2 controller = (m0_2) this.delegate;
        int i = y0_2.$SwitchMap$n3$h0_2[inputSource.ordinal()];

        if (i == 1) {
            source = e0_2.KEYPAD;
            controller.Q(source);
            return;
        }
        if (i != 2) {
            return;
        }

        source = e0_2.PHONE;
        controller.Q(source);
    }

    @Override
    public final void onRequestDisconnect() {
        m0_2 controller = (m0_2) this.delegate;
        p0_2.b("[BBDeviceController] [onRequestDisconnect]");
        controller.d.k();
        AppHelpers.postControllerCallback(controller, 16, m0_2.k);
    }

    /**
     * The count is logged and passed unchanged to the posted runnable; zero or negative counts are
     * not filtered here.
     */
    @Override
    public final void onRequestDisplayAsterisk(int i) {
        m0_2 controller = (m0_2) this.delegate;
        p0_2.b("[BBDeviceController] [onRequestDisplayAsterisk] numofAsterisk : " + i);
        controller.d.k();
        m0_2.k.post(new androidx.viewpager2.widget.q_2(controller, i, 2));
    }

    /**
     * A null or unmatched LED state becomes a null status that is still logged and posted.
     */
    @Override
    public final void onRequestDisplayLEDIndicator(LedIndicatorStatus ledStatus) {
        com.bbpos.bbdevice.r_2 status;
        m0_2 controller = (m0_2) this.delegate;
        if (ledStatus != null) {
            switch (e1_2.$SwitchMap$n3$x0_2[ledStatus.ordinal()]) {
                case 1:
                    status = com.bbpos.bbdevice.r_2.CARD_READ_SUCCESS;
                    break;
                case 2:
                    status = com.bbpos.bbdevice.r_2.IDLE;
                    break;
                case 3:
                    status = com.bbpos.bbdevice.r_2.NOT_READY;
                    break;
                case 4:
                    status = com.bbpos.bbdevice.r_2.PROCESSING;
                    break;
                case 5:
                    status = com.bbpos.bbdevice.r_2.PROCESSING_ERROR_OR_CARD_NOT_REMOVED;
                    break;
                case 6:
                    status = com.bbpos.bbdevice.r_2.READY_TO_READ;
                    break;
                default:
                    status = null;
                    break;
            }
        } else {
            status = null;
        }

        p0_2.b("[BBDeviceController] [onRequestDisplayLEDIndicator] status : " + status);
        controller.d.k();
        m0_2.k.post(new n_2(23, controller, status));
    }

    /**
     * Only the listed case numbers have a v_2 counterpart; the rest, for example 1, 2, 5, 9, 15
     * and 28, return at the default without reaching N, so a new message type needs its own case
     * here before N ever receives it.
     */
    @Override
    public final void onRequestDisplayMessage(DisplayMessage displayMessage) {
        v_2 message;

        m0_2 controller = (m0_2) this.delegate;
        switch (y0_2.$SwitchMap$n3$c1_2[displayMessage.ordinal()]) {
            default:
                return;
            case 3:
                message = v_2.APPROVED;
                controller.N(message);
                return;
            case 4:
                message = v_2.CALL_YOUR_BANK;
                controller.N(message);
                return;
            case 8:
                message = v_2.DECLINED;
                controller.N(message);
                return;
            case 10:
                message = v_2.ENTER_PIN;
                controller.N(message);
                return;
            case 11:
                message = v_2.INCORRECT_PIN;
                controller.N(message);
                return;
            case 12:
                message = v_2.INSERT_CARD;
                controller.N(message);
                return;
            case 13:
                message = v_2.LAST_PIN_TRY;
                controller.N(message);
                return;
            case 14:
                message = v_2.NOT_ACCEPTED;
                controller.N(message);
                return;
            case 16:
                message = v_2.PIN_OK;
                controller.N(message);
                return;
            case 17:
                message = v_2.PLEASE_WAIT;
                controller.N(message);
                return;
            case 19:
                message = v_2.PROCESSING;
                controller.N(message);
                return;
            case 21:
                message = v_2.REFER_TO_YOUR_PAYMENT_DEVICE;
                controller.N(message);
                return;
            case 22:
                message = v_2.REMOVE_CARD;
                controller.N(message);
                return;
            case 23:
                message = v_2.TRANSACTION_TERMINATED;
                controller.N(message);
                return;
            case 24:
                message = v_2.TRY_AGAIN;
                controller.N(message);
                return;
            case 27:
                message = v_2.USE_MAG_STRIPE;
                controller.N(message);
                return;
            case 29:
                message = v_2.PRESENT_CARD;
                controller.N(message);
                return;
            case 30:
                message = v_2.SELECT_ACCOUNT;
                controller.N(message);
                return;
            case 31:
                message = v_2.APPROVED_PLEASE_SIGN;
                controller.N(message);
                return;
            case 32:
                message = v_2.PRESENT_CARD_AGAIN;
                controller.N(message);
                return;
            case 33:
                message = v_2.AUTHORISING;
                controller.N(message);
                return;
            case 34:
                message = v_2.INSERT_SWIPE_OR_TRY_ANOTHER_CARD;
                controller.N(message);
                return;
            case 35:
                message = v_2.INSERT_OR_SWIPE_CARD;
                controller.N(message);
                return;
            case 36:
                message = v_2.MULTIPLE_CARDS_DETECTED;
                controller.N(message);
                return;
            case 37:
                message = v_2.TIMEOUT;
                controller.N(message);
                return;
            case 38:
                message = v_2.APPLICATION_EXPIRED;
                controller.N(message);
                return;
            case 39:
                message = v_2.FINAL_CONFIRM;
                controller.N(message);
                return;
            case 40:
                message = v_2.SHOW_THANK_YOU;
                controller.N(message);
                return;
            case 41:
                message = v_2.PIN_TRY_LIMIT_EXCEEDED;
                controller.N(message);
                return;
            case 42:
                message = v_2.NOT_ICC_CARD;
                controller.N(message);
                return;
            case 43:
                message = v_2.CARD_INSERTED;
                controller.N(message);
                return;
            case 44:
                message = v_2.CARD_REMOVED;
                controller.N(message);
                return;
            case 45:
                message = v_2.NO_EMV_APPS;
                controller.N(message);
                return;
        }
    }

    @Override
    public final void onRequestEmvAbort() {
        ((m0_2) this.delegate).a(com.bbpos.bbdevice.t0_2.E);
    }

    @Override
    public final void onRequestFinalConfirm() {
        ((m0_2) this.delegate).O();
    }

    @Override
    public final void onRequestKeypadResponse() {
        m0_2 controller = (m0_2) this.delegate;
        p0_2.b("[BBDeviceController] [onRequestKeypadResponse]");
        controller.d.k();
        m0_2.k.post(new com.bbpos.bbdevice.j_2(controller, 6));
    }

    @Override
    public final void onRequestOnlineProcess(String str) {
        ((m0_2) this.delegate).P(str);
    }

    /**
     * Only logs and calls d.k(); nothing is posted or forwarded for this request.
     */
    @Override
    public final void onRequestPanConfirm() {
        m0_2 controller = (m0_2) this.delegate;
        p0_2.b("[BBDeviceController] [onRequestPanConfirm]");
        controller.d.k();
    }

    /**
     * Case 5 reports INPUT_INVALID through L with an empty message instead of a PIN result,
     * matching onCheckCardResult's case 9; the hashtable is dropped on that path, and unmatched
     * values do nothing.
     */
    @Override
    public final void onRequestPinEntryResult(PinEntryResult pinEntryResult, Hashtable hashtable) {
        d0_2 result;
        m0_2 controller = (m0_2) this.delegate;
        int i = y0_2.$SwitchMap$n3$g0_2[pinEntryResult.ordinal()];
        if (i == 1) {
            result = d0_2.BYPASS;
            controller.q0(result, hashtable);
            return;
        }
        if (i == 2) {
            result = d0_2.CANCEL;
            controller.q0(result, hashtable);
            return;
        }
        if (i == 3) {
            result = d0_2.ENTERED;
            controller.q0(result, hashtable);
            return;
        }
        if (i == 4) {
            result = d0_2.INCORRECT_PIN;
            controller.q0(result, hashtable);
            return;
        }
        if (i == 5) {
            controller.L(a0_2.INPUT_INVALID, "");
            return;
        }
        if (i == 6) {
            result = d0_2.TIMEOUT;
            controller.q0(result, hashtable);
            return;
        }
        if (i == 7) {
            result = d0_2.WRONG_PIN_LENGTH;
            controller.q0(result, hashtable);
            return;
        }
    }

    @Override
    public final void onRequestPrintData(int i, boolean z) {
        ((m0_2) this.delegate).R(i, z);
    }

    /**
     * Only two tones map; anything else, including null, is logged and posted as a null tone.
     */
    @Override
    public final void onRequestProduceAudioTone(AudioTone audioTone) {
        com.bbpos.bbdevice.s_2 tone;
        m0_2 controller = (m0_2) this.delegate;

        if (audioTone != null) {
            switch (e1_2.$SwitchMap$n3$y0_2[audioTone.ordinal()]) {
                case 1:
                    tone = com.bbpos.bbdevice.s_2.ALERT;
                    break;
                case 2:
                    tone = com.bbpos.bbdevice.s_2.SUCCESS;
                    break;
                default:
                    tone = null;
                    break;
            }
        } else {
            tone = null;
        }

        p0_2.b("[BBDeviceController] [onRequestProduceAudioTone] tone : " + tone);
        controller.d.k();
        m0_2.k.post(new n_2(24, controller, tone));
    }

    @Override
    public final void onRequestSetAmount() {
        ((m0_2) this.delegate).T();
    }

    @Override
    public final void onRequestStartEmv() {
        m0_2 controller = (m0_2) this.delegate;
        p0_2.b("[BBDeviceController] [onRequestStartEmv]");
        controller.d.k();
        AppHelpers.postControllerCallback(controller, 18, m0_2.k);
    }

    @Override
    public final void onRequestTerminalTime() {
        ((m0_2) this.delegate).U();
    }

    /**
     * Case 13 has no branch, so that value and unmatched ones return without calling the delegate.
     * The delegate always receives a fresh empty Hashtable, since this callback carries no extra
     * data.
     */
    @Override
    public final void onRequestTransactionResult(TransactionResult transactionResult) {
        com.bbpos.bbdevice.i0_2 result;
        m0_2 controller = (m0_2) this.delegate;
        switch (y0_2.$SwitchMap$n3$o0_2[transactionResult.ordinal()]) {
            case 1:
                result = com.bbpos.bbdevice.i0_2.APPLICATION_BLOCKED;
                break;
            case 2:
                result = com.bbpos.bbdevice.i0_2.APPROVED;
                break;
            case 3:
                result = com.bbpos.bbdevice.i0_2.CANCELED_OR_TIMEOUT;
                break;
            case 4:
                result = com.bbpos.bbdevice.i0_2.CAPK_FAIL;
                break;
            case 5:
                result = com.bbpos.bbdevice.i0_2.CARD_BLOCKED;
                break;
            case 6:
                result = com.bbpos.bbdevice.i0_2.CARD_NOT_SUPPORTED;
                break;
            case 7:
                result = com.bbpos.bbdevice.i0_2.CONDITION_NOT_SATISFIED;
                break;
            case 8:
                result = com.bbpos.bbdevice.i0_2.DECLINED;
                break;
            case 9:
                result = com.bbpos.bbdevice.i0_2.DEVICE_ERROR;
                break;
            case 10:
                result = com.bbpos.bbdevice.i0_2.ICC_CARD_REMOVED;
                break;
            case 11:
                result = com.bbpos.bbdevice.i0_2.INVALID_ICC_DATA;
                break;
            case 12:
                result = com.bbpos.bbdevice.i0_2.MISSING_MANDATORY_DATA;
                break;
            case 14:
                result = com.bbpos.bbdevice.i0_2.NOT_ICC;
                break;
            case 15:
                result = com.bbpos.bbdevice.i0_2.NO_EMV_APPS;
                break;
            case 16:
                result = com.bbpos.bbdevice.i0_2.TERMINATED;
                break;
            case 17:
                result = com.bbpos.bbdevice.i0_2.CANCELED;
                break;
            case 18:
                result = com.bbpos.bbdevice.i0_2.TIMEOUT;
                break;
            default:
                return;
        }

        controller.d(result, new Hashtable());
    }

    /**
     * The selected account type i is forwarded as given, even when the result is null because
     * selectionResult was null or unmatched.
     */
    @Override
    public final void onReturnAccountSelectionResult(AccountSelectionResult selectionResult, int i) {
        com.bbpos.bbdevice.l_2 result = null;

        m0_2 controller = (m0_2) this.delegate;
        if (selectionResult != null) {
            int i2 = e1_2.$SwitchMap$n3$f0_2[selectionResult.ordinal()];
            if (i2 != 1) {
                if (i2 != 2) {
                    if (i2 != 3) {
                        if (i2 == 4) {
                            result = com.bbpos.bbdevice.l_2.INVALID_SELECTION;
                        }
                    } else {
                        result = com.bbpos.bbdevice.l_2.TIMEOUT;
                    }
                } else {
                    result = com.bbpos.bbdevice.l_2.CANCEL;
                }
            } else {
                result = com.bbpos.bbdevice.l_2.SUCCESS;
            }
        }

        p0_2.b("[BBDeviceController] [onReturnAccountSelectionResult] AccountSelectionResult : " + result + ", selectedAccountType : " + i);
        controller.d.k();
        m0_2.k.post(new android.support.v4.os.c_2(controller, result, i, 10, 0));
    }

    @Override
    public final void onReturnAmount(Hashtable hashtable) {
        ((m0_2) this.delegate).V(hashtable);
    }

    @Override
    public final void onReturnAmountConfirmResult(boolean z) {
        ((m0_2) this.delegate).W(z);
    }

    /**
     * Rebuilds the data before forwarding: a null hashtable becomes an empty one, a missing "apdu"
     * becomes "", and "apduLength" is converted from String to Integer. Example:
     * {"apdu":"9000","apduLength":"2"} is forwarded as {"apdu":"9000","apduLength":2}; any other
     * keys of the input are not copied.
     */
    @Override
    public final void onReturnApduResult(boolean z, Hashtable hashtable) {
        m0_2 controller = (m0_2) this.delegate;

        if (hashtable == null) {
            controller.X(z, new Hashtable());
            return;
        }

        String apdu = (String) hashtable.get("apdu");
        if (apdu == null) {
            apdu = "";
        }
        int length;
        boolean hasLength;

        // parseInt throws NumberFormatException for a missing (null) or non-numeric length, and
        // the cast throws ClassCastException for a non-String value; both are caught, and the
        // length key is then left out of the result.
        try {
            length = Integer.parseInt((String) hashtable.get("apduLength"));
            hasLength = true;
        } catch (Exception e) {
            hasLength = false;
            length = apdu.length();
        }

        Hashtable result = new Hashtable();
        result.put("apdu", apdu);
        if (hasLength) {
            result.put("apduLength", Integer.valueOf(length));
        }

        controller.X(z, result);
    }

    @Override
    public final void onReturnBatchData(String str) {
        ((m0_2) this.delegate).Y(str);
    }

    @Override
    public final void onReturnBypass(boolean z) {
        ((m0_2) this.delegate).k(z);
    }

    /**
     * Converts each entry through f1_2.c into a new list in the same order; an empty input
     * forwards an empty list, and a null list throws at size().
     */
    @Override
    public final void onReturnCAPKList(List list) {
        ArrayList arrayList = new ArrayList();

        for (int i = 0; i < list.size(); i++) {
            arrayList.add(f1_2.c((CapkEntry) list.get(i)));
        }

        ((m0_2) this.delegate).a0(arrayList);
    }

    @Override
    public final void onReturnCAPKLocation(String str) {
        ((m0_2) this.delegate).b0(str);
    }

    @Override
    public final void onReturnCancelCheckCardResult(boolean z) {
        ((m0_2) this.delegate).c0(z);
    }

    @Override
    public final void onReturnCapk(CapkEntry capk) {
        ((m0_2) this.delegate).Z(f1_2.c(capk));
    }

    @Override
    public final void onReturnCardData(String str) {
        ((m0_2) this.delegate).t(str);
    }

    @Override
    public final void onReturnCardStatus(DeviceStatus deviceStatus, String serialNumber) {
        ((m0_2) this.delegate).c(f1_2.b(deviceStatus), serialNumber);
    }

    /**
     * The posted f_2 receives only the success flag and message, not the delegate.
     */
    @Override
    public final void onReturnControlLEDResult(boolean z, String str) {
        m0_2 controller = (m0_2) this.delegate;
        p0_2.b("[BBDeviceController] [onReturnControlLEDResult] isSuccess : " + z + ", errorMessage : " + str);
        controller.d.k();
        m0_2.k.post(new f_2(z, str, 0));
    }

    @Override
    public final void onReturnDeviceInfo(Hashtable hashtable) {
        ((m0_2) this.delegate).e0(hashtable);
    }

    @Override
    public final void onReturnDeviceReady(String str, boolean z) {
        ((m0_2) this.delegate).e(str, z);
    }

    @Override
    public final void onReturnDeviceStatus(DeviceStatus deviceStatus) {
        ((m0_2) this.delegate).A0(f1_2.b(deviceStatus));
    }

    /**
     * The enable and disable callbacks differ only in the trailing c_2 argument (6, 7 or 8) and
     * the log text; the flag z is passed on as received.
     */
    @Override
    public final void onReturnDisableAccountSelectionResult(boolean z) {
        m0_2 controller = (m0_2) this.delegate;
        p0_2.b("[BBDeviceController] [onReturnDisableAccountSelectionResult] isSuccess : " + z);
        controller.d.k();
        m0_2.k.post(new com.bbpos.bbdevice.c_2(z, 7));
    }

    @Override
    public final void onReturnDisableInjectMasterKeyResult(boolean z) {
        m0_2 controller = (m0_2) this.delegate;
        p0_2.b("[BBDeviceController] [onReturnDisableInjectMasterKey] isSuccess : " + z);
        controller.d.k();
        m0_2.k.post(new com.bbpos.bbdevice.j_2(controller, 10));
    }

    @Override
    public final void onReturnDisableInputAmountResult(boolean z) {
        ((m0_2) this.delegate).f0(z);
    }

    /**
     * result starts as null, so a null or unmatched prompt result is still logged and posted as
     * null.
     */
    @Override
    public final void onReturnDisplayPromptResult(DisplayPromptResult promptResult) {
        com.bbpos.bbdevice.u_2 result = null;

        m0_2 controller = (m0_2) this.delegate;

        if (promptResult != null) {
            switch (e1_2.$SwitchMap$n3$b1_2[promptResult.ordinal()]) {
                case 1:
                    result = com.bbpos.bbdevice.u_2.CANCEL_BUTTON_PRESSED;
                    break;
                case 2:
                    result = com.bbpos.bbdevice.u_2.CONFIRM_BUTTON_PRESSED;
                    break;
                case 3:
                    result = com.bbpos.bbdevice.u_2.BUTTON_CONFIRMATION_TIMEOUT;
                    break;
                case 4:
                    result = com.bbpos.bbdevice.u_2.DISPLAY_END;
                    break;
                case 5:
                    result = com.bbpos.bbdevice.u_2.CANCELLED_BY_COMMAND;
                    break;
            }
        }

        p0_2.b("[BBDeviceController] [onReturnDisplayPromptResult] result : " + result);
        controller.d.k();
        m0_2.k.post(new com.bbpos.bbdevice.k(2, controller, result));
    }

    @Override
    public final void onReturnEmvCardDataResult(boolean z, String str) {
        ((m0_2) this.delegate).g0(z, str);
    }

    @Override
    public final void onReturnEmvCardNumber(boolean z, String str) {
        ((m0_2) this.delegate).h0(z, str);
    }

    /**
     * Only logs and calls d.k(); the log lines are not forwarded, and onReturnEmvTransactionLog
     * below does the same.
     */
    @Override
    public final void onReturnEmvLoadLog(String[] strArr) {
        m0_2 controller = (m0_2) this.delegate;
        p0_2.b("[BBDeviceController] [onReturnEmvLoadLog] loadLogs : " + strArr);
        controller.d.k();
    }

    @Override
    public final void onReturnEmvReport(String str) {
        ((m0_2) this.delegate).i0(str);
    }

    @Override
    public final void onReturnEmvReportList(Hashtable hashtable) {
        ((m0_2) this.delegate).j0(hashtable);
    }

    @Override
    public final void onReturnEmvTransactionLog(String[] strArr) {
        m0_2 controller = (m0_2) this.delegate;
        p0_2.b("[BBDeviceController] [onReturnEmvTransactionLog] transactionLogs : " + strArr);
        controller.d.k();
    }

    @Override
    public final void onReturnEnableAccountSelectionResult(boolean z) {
        m0_2 controller = (m0_2) this.delegate;
        p0_2.b("[BBDeviceController] [onReturnEnableAccountSelectionResult] isSuccess : " + z);
        controller.d.k();
        m0_2.k.post(new com.bbpos.bbdevice.c_2(z, 6));
    }

    @Override
    public final void onReturnEnableInputAmountResult(boolean z) {
        m0_2 controller = (m0_2) this.delegate;
        p0_2.b("[BBDeviceController] [onReturnEnableInputAmountResult] isSuccess : " + z);
        controller.d.k();
        m0_2.k.post(new com.bbpos.bbdevice.c_2(z, 8));
    }

    @Override
    public final void onReturnEncryptDataResult(boolean z, Hashtable hashtable) {
        ((m0_2) this.delegate).k0(z, hashtable);
    }

    @Override
    public final void onReturnEncryptPinResult(boolean z, Hashtable hashtable) {
        ((m0_2) this.delegate).l0(z, hashtable);
    }

    @Override
    public final void onReturnFirmwareUpdate(boolean z, Hashtable hashtable) {
        ((m0_2) this.delegate).f(z, hashtable);
    }

    /**
     * Unlike onReturnApduResult, nothing here is guarded: a null hashtable throws
     * NullPointerException and a missing or non-numeric "atrLength" throws NumberFormatException
     * out of the callback. s0 receives ksn, then atr, then the parsed length.
     */
    @Override
    public final void onReturnIccReset(boolean z, Hashtable hashtable) {
        String str = (String) hashtable.get("atr");
        int parseInt = Integer.parseInt((String) hashtable.get("atrLength"));
        String str2 = (String) hashtable.get("ksn");

        ((m0_2) this.delegate).s0(z, str2, str, parseInt);
    }

    @Override
    public final void onReturnInjectSessionKeyResult(boolean z, Hashtable hashtable) {
        ((m0_2) this.delegate).m0(z, hashtable);
    }

    /**
     * Unmatched results return before the delegate is cast, so value is dropped without any call.
     */
    @Override
    public final void onReturnInputResult(InputResult inputResult, String value) {
        c0_2 result;
        switch (y0_2.$SwitchMap$n3$m1_2[inputResult.ordinal()]) {
            case 1:
                result = c0_2.ENTERED;
                break;
            case 2:
                result = c0_2.TIMEOUT;
                break;
            case 3:
                result = c0_2.CANCEL;
                break;
            case 4:
                result = c0_2.WRONG_LENGTH;
                break;
            case 5:
                result = c0_2.BYPASS;
                break;
            default:
                return;
        }
        ((m0_2) this.delegate).p0(result, value);
    }

    /**
     * The List is cast to ArrayList for S, so a list of any other class throws ClassCastException.
     */
    @Override
    public final void onReturnList(List list) {
        ((m0_2) this.delegate).S((ArrayList) list);
    }

    /**
     * Maps the result only to log it with a masked card number and call d.k(); nothing is passed
     * to the delegate's callbacks. Looked-up cases 7 to 9 have no branch and are neither logged
     * nor forwarded.
     */
    @Override
    public final void onReturnMagStripeCardNumber(CheckCardResult checkCardResult, String str) {
        com.bbpos.bbdevice.q_2 result;

        m0_2 controller = (m0_2) this.delegate;
        switch (y0_2.$SwitchMap$n3$v0_2[checkCardResult.ordinal()]) {
            case 1:
                result = com.bbpos.bbdevice.q_2.BAD_SWIPE;
                p0_2.b("[BBDeviceController] [onReturnMagStripeCardNumber] checkCardResult : " + result + ", cardNumber : " + maskCardNumber(str));
                controller.d.k();
                return;
            case 2:
                result = com.bbpos.bbdevice.q_2.INSERTED_CARD;
                p0_2.b("[BBDeviceController] [onReturnMagStripeCardNumber] checkCardResult : " + result + ", cardNumber : " + maskCardNumber(str));
                controller.d.k();
                return;
            case 3:
                result = com.bbpos.bbdevice.q_2.MAG_HEAD_FAIL;
                p0_2.b("[BBDeviceController] [onReturnMagStripeCardNumber] checkCardResult : " + result + ", cardNumber : " + maskCardNumber(str));
                controller.d.k();
                return;
            case 4:
                result = com.bbpos.bbdevice.q_2.MSR;
                p0_2.b("[BBDeviceController] [onReturnMagStripeCardNumber] checkCardResult : " + result + ", cardNumber : " + maskCardNumber(str));
                controller.d.k();
                return;
            case 5:
                result = com.bbpos.bbdevice.q_2.NOT_ICC;
                p0_2.b("[BBDeviceController] [onReturnMagStripeCardNumber] checkCardResult : " + result + ", cardNumber : " + maskCardNumber(str));
                controller.d.k();
                return;
            case 6:
                result = com.bbpos.bbdevice.q_2.NO_CARD;
                p0_2.b("[BBDeviceController] [onReturnMagStripeCardNumber] checkCardResult : " + result + ", cardNumber : " + maskCardNumber(str));
                controller.d.k();
                return;
            case 10:
                result = com.bbpos.bbdevice.q_2.MANUAL_PAN_ENTRY;
                p0_2.b("[BBDeviceController] [onReturnMagStripeCardNumber] checkCardResult : " + result + ", cardNumber : " + maskCardNumber(str));
                controller.d.k();
                return;
        }
    }

    // Keeps only the last four digits of a card number for log output.
    private static String maskCardNumber(String cardNumber) {
        // null and numbers of four or fewer characters give just "****", so no digit appears.
        // Example: "123456789012" gives "****9012".
        if (cardNumber == null || cardNumber.length() <= 4) {
            return "****";
        }
        return "****" + cardNumber.substring(cardNumber.length() - 4);
    }

    @Override
    public final void onReturnNfcDataExchangeResult(boolean z, Hashtable hashtable) {
        ((m0_2) this.delegate).n0(z, hashtable);
    }

    @Override
    public final void onReturnPanConfirmResult() {
        m0_2 controller = (m0_2) this.delegate;
        p0_2.b("[BBDeviceController] [onReturnPanConfirmResult]");
        controller.d.k();
    }

    @Override
    public final void onReturnPowerOffIccResult(boolean z) {
        ((m0_2) this.delegate).r0(z);
    }

    /**
     * AID results and settings pass through f1_2.g before forwarding, while the AID and settings
     * update results below use f1_2.f.
     */
    @Override
    public final void onReturnReadAIDResult(Hashtable hashtable) {
        ((m0_2) this.delegate).u0(f1_2.g(hashtable));
    }

    /**
     * The raw hashtable is logged and posted as received; the two update variants below convert it
     * with f1_2.f first and log the converted form.
     */
    @Override
    public final void onReturnReadGprsSettingsResult(boolean z, Hashtable hashtable) {
        m0_2 controller = (m0_2) this.delegate;
        p0_2.b("[BBDeviceController] [onReturnReadGprsSettingsResult] isSuccess : " + z + ", data : " + hashtable);
        controller.d.k();
        m0_2.k.post(new com.bbpos.bbdevice.e_2(z, hashtable, 7));
    }

    @Override
    public final void onReturnReadWiFiSettingsResult(boolean z, Hashtable hashtable) {
        m0_2 controller = (m0_2) this.delegate;
        p0_2.b("[BBDeviceController] [onReturnReadWiFiSettingsResult] isSuccess : " + z + ", data : " + hashtable);
        controller.d.k();
        m0_2.k.post(new com.bbpos.bbdevice.e_2(z, hashtable, 8));
    }

    @Override
    public final void onReturnReversalData(String str) {
        ((m0_2) this.delegate).x0(str);
    }

    /**
     * Four session errors map to g0_2 values; null or unmatched input forwards a null error
     * together with the message.
     */
    @Override
    public final void onReturnSessionError(SessionError sessionError, String errorMessage) {
        g0_2 error;

        m0_2 controller = (m0_2) this.delegate;
        if (sessionError != null) {
            int i = e1_2.$SwitchMap$n3$m0_2[sessionError.ordinal()];
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            error = null;
                        } else {
                            error = g0_2.SESSION_NOT_INITIALIZED;
                        }
                    } else {
                        error = g0_2.INVALID_VENDOR_TOKEN;
                    }
                } else {
                    error = g0_2.INVALID_SESSION;
                }
            } else {
                error = g0_2.FIRMWARE_NOT_SUPPORTED;
            }
        } else {
            error = null;
        }
        controller.C0(error, errorMessage);
    }

    @Override
    public final void onReturnSettings(Hashtable hashtable) {
        ((m0_2) this.delegate).v0(f1_2.g(hashtable));
    }

    @Override
    public final void onReturnSignedData(boolean z, Hashtable hashtable) {
        ((m0_2) this.delegate).j(z, hashtable);
    }

    @Override
    public final void onReturnUpdateAIDResult(Hashtable hashtable) {
        ((m0_2) this.delegate).y0(f1_2.f(hashtable));
    }

    @Override
    public final void onReturnUpdateCAPKResult(boolean z) {
        ((m0_2) this.delegate).z0(z);
    }

    @Override
    public final void onReturnUpdateGprsSettingsResult(boolean z, Hashtable hashtable) {
        m0_2 controller = (m0_2) this.delegate;
        Hashtable settings = f1_2.f(hashtable);
        p0_2.b("[BBDeviceController] [onReturnUpdateGprsSettingsResult] isSuccess : " + z + ", data : " + settings);
        controller.d.k();
        m0_2.k.post(new com.bbpos.bbdevice.e_2(z, settings, 5));
    }

    @Override
    public final void onReturnUpdateWiFiSettingsResult(boolean z, Hashtable hashtable) {
        m0_2 controller = (m0_2) this.delegate;
        Hashtable settings = f1_2.f(hashtable);
        p0_2.b("[BBDeviceController] [onReturnUpdateWiFiSettingsResult] isSuccess : " + z + ", data : " + settings);
        controller.d.k();
        m0_2.k.post(new com.bbpos.bbdevice.e_2(z, settings, 6));
    }

    /**
     * Seven VAS results map to k0_2; otherwise result stays null and is still forwarded with the
     * hashtable.
     */
    @Override
    public final void onReturnVasDataResult(VasResult vasResult, Hashtable hashtable) {
        k0_2 result = null;

        m0_2 controller = (m0_2) this.delegate;

        if (vasResult != null) {
            switch (e1_2.$SwitchMap$n3$p0_2[vasResult.ordinal()]) {
                case 1:
                    result = k0_2.SUCCESS;
                    break;
                case 2:
                    result = k0_2.VAS_DATA_NOT_FOUND;
                    break;
                case 3:
                    result = k0_2.VAS_DATA_NOT_ACTIVATED;
                    break;
                case 4:
                    result = k0_2.USER_INTERVENTION_REQUIRED;
                    break;
                case 5:
                    result = k0_2.INCORRECT_COMMAND_DATA;
                    break;
                case 6:
                    result = k0_2.UNSUPPORTED_APP_VERSION;
                    break;
                case 7:
                    result = k0_2.NON_VAS_CARD_DETECTED;
                    break;
            }
        }
        controller.B0(result, hashtable);
    }

    /**
     * Both APDU exchange callbacks only log and call d.k(); their data is not forwarded.
     */
    @Override
    public final void onReturnViposBatchExchangeApduResult(Hashtable hashtable) {
        m0_2 controller = (m0_2) this.delegate;
        p0_2.b("[BBDeviceController] [onReturnViposBatchExchangeApduResult] data : " + hashtable);
        controller.d.k();
    }

    @Override
    public final void onReturnViposExchangeApduResult(String str) {
        m0_2 controller = (m0_2) this.delegate;
        p0_2.b("[BBDeviceController] [onReturnViposExchangeApduResult] apdu : " + str);
        controller.d.k();
    }

    /**
     * p() runs before d.k(), and both run before callback 23 is posted.
     */
    @Override
    public final void onSerialConnected() {
        m0_2 controller = (m0_2) this.delegate;
        p0_2.b("[BBDeviceController] [onSerialConnected]");
        controller.p();
        controller.d.k();
        AppHelpers.postControllerCallback(controller, 23, m0_2.k);
    }

    /**
     * Clears the static m0_2.s before p() and d.k(), then posts 24 only while the static m0_2.x is
     * true and 25 every time, in that order.
     */
    @Override
    public final void onSerialDisconnected() {
        m0_2 controller = (m0_2) this.delegate;
        p0_2.b("[BBDeviceController] [onSerialDisconnected]");
        m0_2.s = false;
        controller.p();
        controller.d.k();

        if (m0_2.x) {
            AppHelpers.postControllerCallback(controller, 24, m0_2.k);
        }

        AppHelpers.postControllerCallback(controller, 25, m0_2.k);
    }

    @Override
    public final void onSessionInitialized() {
        ((m0_2) this.delegate).D0();
    }

    @Override
    public final void onUsbConnected() {
        ((m0_2) this.delegate).E0();
    }

    /**
     * Resets the same static state as the USB device errors in onDeviceError (s false, y 1, then
     * m()) before F0, but without logging or d.k().
     */
    @Override
    public final void onUsbDisconnected() {
        m0_2.s = false;

        m0_2 controller = (m0_2) this.delegate;
        m0_2.y = 1;
        m0_2.m();

        controller.F0();
    }

    @Override
    public final void onWaitingReprintOrPrintNext() {
        m0_2 controller = (m0_2) this.delegate;
        p0_2.b("[BBDeviceController] [onWaitingReprintOrPrintNext]");
        controller.d.k();
        AppHelpers.postControllerCallback(controller, 2, m0_2.k);
    }

    /**
     * These four report an exposure state with no compensation: index 0, range [0, 0], step zero
     * and isExposureCompensationSupported false, so a caller that checks support sees none.
     */
    @Override
    public final int getExposureCompensationIndex() {
        return 0;
    }

    @Override
    public final Range getExposureCompensationRange() {
        return new Range<>(0, 0);
    }

    @Override
    public final Rational getExposureCompensationStep() {
        return Rational.ZERO;
    }

    @Override
    public final boolean isExposureCompensationSupported() {
        return false;
    }

    /**
     * Acts only when the fragment is visible, already has a searchTerm, and the new text is empty,
     * as when the search box is cleared. Example: with searchTerm "coin", editing to "co" returns
     * false and changes nothing, while clearing to "" sets the term to null, empties the list and
     * shows loading.
     */
    @Override
    public final boolean onQueryTextChange(String str) {
        RetailProductsFragment retailProductsFragment = (RetailProductsFragment) this.delegate;

        if (!retailProductsFragment.isVisible() || TextUtils.isEmpty(retailProductsFragment.searchTerm) ||
                !TextUtils.isEmpty(str)) {
            // Returning false lets SearchView carry on with its default handling of the text
            // change.
            return false;
        }

        retailProductsFragment.searchTerm = null;
        retailProductsFragment.products.clear();
        retailProductsFragment.productAdapter.notifyDataSetChanged();
        // 4 is View.INVISIBLE: the no-results view is hidden but keeps its layout space.
        retailProductsFragment.noResultsContainer.setVisibility(4);
        retailProductsFragment.showLoading();

        return true;
    }

    /**
     * Stores the submitted text as the new searchTerm and resets the list the same way a cleared
     * search does; returning true tells SearchView the submit is handled. An empty submit stores
     * "", which onQueryTextChange then treats as having no term.
     */
    @Override
    public final boolean onQueryTextSubmit(String str) {
        RetailProductsFragment retailProductsFragment = (RetailProductsFragment) this.delegate;
        retailProductsFragment.searchTerm = str;
        retailProductsFragment.products.clear();
        retailProductsFragment.productAdapter.notifyDataSetChanged();
        retailProductsFragment.noResultsContainer.setVisibility(4);
        retailProductsFragment.showLoading();

        return true;
    }

    /**
     * Grows the bottom padding by the bottom system inset and the start and end padding by the
     * left and right insets, swapping sides in right-to-left layouts. Example: left-to-right with
     * left 24, right 0 and start padding 16 gives start 40 with end unchanged; in right-to-left
     * the same insets add 24 to end instead.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding padding) {
        int bottom = padding.bottom;

        padding.bottom = insets.getSystemWindowInsetBottom() + bottom;

        // 1 is ViewCompat.LAYOUT_DIRECTION_RTL.
        boolean isRtl = ViewCompat.getLayoutDirection(view) == 1;
        int left = insets.getSystemWindowInsetLeft();
        int right = insets.getSystemWindowInsetRight();

        padding.start += isRtl ? right : left;
        padding.end += isRtl ? left : right;

        // The padding object passed in is mutated and then applied; the insets are returned as
        // received rather than consumed.
        ViewCompat.setPaddingRelative(view, padding.start, padding.top, padding.end, padding.bottom);

        return insets;
    }

    /**
     * null is ignored. An AuthenticationException logs its headers when the status is outside 200
     * to 300, sends message 1 to the fragment handler for AUTH_REFRESH_FAILED_PROMPT_NOT_ALLOWED,
     * and always ends with showAzureLoginError; any other exception only sends message 1.
     */
    @Override
    public final void onError(Exception exc) {
        if (exc == null) {
            return;
        }
        Log.e("AzureSignInFragment", "Authentication failed: " + exc.toString());

        AuthFragment authFragment = (AuthFragment) this.delegate;
        if (exc instanceof AuthenticationException) {
            AuthenticationException authenticationException = (AuthenticationException) exc;
            ADALError code = authenticationException.getCode();
            int serviceStatusCode = authenticationException.getServiceStatusCode();

            Log.d("AzureSignInFragment", "HTTP Response code: " + authenticationException.getServiceStatusCode());

            // The range is inclusive at both ends. Example: 0 or 401 log the headers when present,
            // while 200 and 300 do not.
            if (serviceStatusCode < 200 || serviceStatusCode > 300) {
                HashMap<String, List<String>> httpResponseHeaders = authenticationException.getHttpResponseHeaders();

                if (httpResponseHeaders != null) {
                    StringBuilder builder = new StringBuilder();

                    // Each header becomes "name:[values]; ", with the value list printed by
                    // List.toString, for example "Content-Type:[text/html]; ".
                    for (Map.Entry<String, List<String>> entry : httpResponseHeaders.entrySet()) {
                        builder.append(entry.getKey());
                        builder.append(":");
                        builder.append(entry.getValue().toString());
                        builder.append("; ");
                    }

                    Log.e("AzureSignInFragment", "HTTP Response headers: " + builder.toString());
                }
            }

            if (code == ADALError.AUTH_REFRESH_FAILED_PROMPT_NOT_ALLOWED) {
                authFragment.handler.sendEmptyMessage(1);
            } else if (code == ADALError.NO_NETWORK_CONNECTION_POWER_OPTIMIZATION) {
                Log.e("AzureSignInFragment", "Device is in doze mode or the app is in standby mode");
            }

            ((AuthActivity) authFragment.listener).showAzureLoginError();
            return;
        }

        authFragment.handler.sendEmptyMessage(1);
    }

    /**
     * Accepts the result only when it is non-null, its k_2 value is non-empty and X equals 3; the
     * result is then kept on the fragment and GetBuyerNumbersJob is queued with that value. Any
     * other result, including null, sends message 1 to the fragment handler, which the log line
     * describes as retrying interactively.
     */
    @Override
    public final void onSuccess(Object obj) {
        w_2 authResult = (w_2) obj;
        AuthFragment authFragment = (AuthFragment) this.delegate;
        if (authResult != null) {
            String accessToken = authResult.k_2;
            if (!TextUtils.isEmpty(accessToken) && authResult.X == 3) {
                Log.d("AzureSignInFragment", "Successfully authenticated");
                authFragment.authResult = authResult;
                BaseApplication.getAppInstance().getJobManager().addJob(new GetBuyerNumbersJob(accessToken));
                // loginInProgress is cleared only on this success path.
                AuthFragment.loginInProgress.set(false);
                return;
            }
        }
        Log.d("AzureSignInFragment", "Silent acquire token Authentication Result is invalid, retrying with interactive");
        authFragment.handler.sendEmptyMessage(1);
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        ViewPager2 pager = (ViewPager2) view;
        // Computed before the input check; on the first page this is -1, and that is what
        // setCurrentItem receives.
        int previousItem = pager.getCurrentItem() - 1;
        ViewPager2 target = pager;
        // Moves only when user input is enabled, but reports the action as handled either way.
        if (target.isUserInputEnabled()) {
            // true requests a smooth scroll rather than an instant jump.
            target.setCurrentItem(previousItem, true);
        }
        return true;
    }

    /**
     * Opens CommentActivity in EDIT mode with the comment itself; unlike onWriteComment, it does
     * not check registration first.
     */
    @Override
    public final void openCommentEditor(LotComment comment) {
        AuctionLotItemReviewFragment auctionLotItemReviewFragment = (AuctionLotItemReviewFragment) this.delegate;

        Intent intent = new Intent(auctionLotItemReviewFragment.getContext(), CommentActivity.class);
        intent.putExtra("key_comment_mode", CommentMode.EDIT);
        // This path passes lotSummary while the others pass lotDetail.
        intent.putExtra("key_comment", comment);
        intent.putExtra("key_comment_lot", auctionLotItemReviewFragment.lotSummary);
        auctionLotItemReviewFragment.startActivity(intent);
    }

    @Override
    public final void onWriteComment() {
        AuctionLotItemReviewFragment auctionLotItemReviewFragment = (AuctionLotItemReviewFragment) this.delegate;

        // Unregistered users get a dialog instead of the editor; its login button is handled by
        // LotItemReviewClickListener with argument 0, and the cancel button has no listener, so
        // pressing it only closes the dialog.
        if (AuthController.getInstance().isRegistered()) {
            Intent intent = new Intent(auctionLotItemReviewFragment.getContext(), CommentActivity.class);
            intent.putExtra("key_comment_mode", CommentMode.WRITE);
            intent.putExtra("key_comment_lot", auctionLotItemReviewFragment.lotDetail);
            auctionLotItemReviewFragment.startActivity(intent);
        } else {
            // Resources and the dialog both come from getActivity(), so this path needs the
            // fragment attached to an activity; otherwise getActivity() returns null and the call
            // throws.
            String message = auctionLotItemReviewFragment.getActivity().getResources().getString(R.string.comments_login_required);
            new AlertDialog.Builder(auctionLotItemReviewFragment.getActivity()).setTitle(R.string.write_a_comment).setMessage(message)
                    .setPositiveButton(R.string.btnLogin, new LotItemReviewClickListener(auctionLotItemReviewFragment, 0))
                    .setNeutralButton(R.string.btnCancel, null)
                    .show();
        }
    }

    /**
     * Sends totalCommentCount with lotDetail so CommentActivity gets both in SHOW_ALL mode.
     */
    @Override
    public final void showAllComments() {
        AuctionLotItemReviewFragment auctionLotItemReviewFragment = (AuctionLotItemReviewFragment) this.delegate;

        Intent intent = new Intent(auctionLotItemReviewFragment.getContext(), CommentActivity.class);
        intent.putExtra("key_comment_mode", CommentMode.SHOW_ALL);
        intent.putExtra("key_comments_count", auctionLotItemReviewFragment.totalCommentCount);
        intent.putExtra("key_comment_lot", auctionLotItemReviewFragment.lotDetail);
        auctionLotItemReviewFragment.startActivity(intent);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
