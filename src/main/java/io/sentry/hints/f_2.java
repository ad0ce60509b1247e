package io.sentry.hints;

import android.content.res.AssetFileDescriptor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.compose.ui.text.platform.TypefaceAdapterHelperMethods;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.o_2;

import com.fentazo.auctions.numisbalt.R;
import com.bumptech.glide.load.model.t_2;
import com.bumptech.glide.load.model.u_2;
import com.bumptech.glide.load.model.z_2;
import com.bumptech.glide.load.resource.bitmap.v_2;
import com.google.common.hash.k;

import io.ably.lib.types.AblyException;
import io.ably.lib.types.ErrorInfo;
import io.sentry.j1_2;
import io.sentry.n0_2;
import io.sentry.x_2;

import j9.j_2;

import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import na.q_2;

import okhttp3.n_2;

import org.bouncycastle.crypto.InvalidCipherTextException;

import rg.h_2;

import rx.Observable;
import rx.e0_2;
import rx.m0_2;
import rx.w0_2;

import sg.a3_2;

import va.l_2;

import w3.m_2;

public final class f_2 implements o_2, d3.a_2, z3.b_2, w3.c_2, u_2, m_2, c4.a_2, i4.c_2, w4.b_2, w7.a_2, j_2,
        com.path.android.jobqueue.persistentQueue.sqlite.e_2, ra.a_2, l_2, rd.a_2, h_2, e0_2 {
    public static f_2 d;
    public int c;

    public f_2(int type) {
        this.c = type;
    }

    /**
     * Types outside 14..23 are clamped to 13.
     */
    public f_2(int type, int unused) {
        this(type >= 14 && type <= 23 ? type : 13);
    }

    public f_2() {
        this.c = 5;
    }

    public f_2(Object unused) {
        this(8);
    }

    /**
     * Always creates a new suite and overwrites any entry for that name in the shared map. Unlike
     * n, it does not synchronize.
     */
    public static final n_2 d(f_2 companion, String javaName) {
        n_2 cipherSuite = new n_2(javaName);
        n_2.d.put(javaName, cipherSuite);
        return cipherSuite;
    }

    /**
     * Writes the key in double quotes, percent-encoding only line feed, carriage return and the
     * double quote (a"b becomes "a%22b"); every other char is copied as is.
     */
    public static void e(StringBuilder builder, String key) {
        k.i(key, "key");
        builder.append('\"');
        int length = key.length();
        int index = 0;
        while (index < length) {
            int next = index + 1;
            char charAt = key.charAt(index);
            if (charAt == '\n') {
                builder.append("%0A");
            } else if (charAt == '\r') {
                builder.append("%0D");
            } else if (charAt == '\"') {
                builder.append("%22");
            } else {
                builder.append(charAt);
            }
            index = next;
        }
        builder.append('\"');
    }

    /**
     * values needs at least six elements; the result is made non-negative before returning.
     */
    public static float f(float[] values) {
        float p0 = values[0];
        float p1 = values[1];
        float p2 = values[2];
        float p3 = values[3];
        float p4 = values[4];
        float p5 = values[5];
        float result = androidx.camera.view.h_2.t(p0, p5, p2 * p5 + (p1 * p4 + p0 * p3) - p3 * p4 - p1 * p2, 0.5F);
        return result < 0.0F ? -result : result;
    }

    /**
     * True when both functions give results within 0.001 of each other at value.
     */
    public static boolean l(double value, jb.c_2 first, jb.c_2 second) {
        return Math.abs(((Number) first.invoke(Double.valueOf(value))).doubleValue()
                - ((Number) second.invoke(Double.valueOf(value))).doubleValue()) <= 0.001;
    }

    /**
     * Returns Typeface style flags: 1 if the weight is at least bold, 2 if fontStyle is 1, 3 for
     * both, else 0.
     */
    public static int p(androidx.compose.ui.text.font.j_2 fontWeight, int fontStyle) {
        k.i(fontWeight, "fontWeight");
        int compared = fontWeight.a(androidx.compose.ui.text.platform.g_2.b);
        int style = 0;
        int bold;
        if (compared >= 0) {
            bold = 1;
        } else {
            bold = 0;
        }
        int italic;
        if (fontStyle == 1) {
            italic = 1;
        } else {
            italic = 0;
        }
        if (italic != 0 && bold != 0) {
            style = 3;
        } else if (bold != 0) {
            style = 1;
        } else if (italic != 0) {
            style = 2;
        }
        return style;
    }

    /**
     * Fields are written in this fixed order. contexts is always written; tags, breadcrumbs and
     * extra are skipped when null or empty, and the rest only when null.
     */
    public static void s(j1_2 event, n0_2 writer, x_2 logger) throws IOException {
        if (event.eventId != null) {
            writer.b("event_id");
            writer.c(event.eventId, logger);
        }
        writer.b("contexts");
        writer.c(event.contexts, logger);
        if (event.sdk != null) {
            writer.b("sdk");
            writer.c(event.sdk, logger);
        }
        if (event.request != null) {
            writer.b("request");
            writer.c(event.request, logger);
        }
        if (!(event.tags == null || event.tags.isEmpty())) {
            writer.b("tags");
            writer.c(event.tags, logger);
        }
        if (event.release != null) {
            writer.b("release");
            writer.value(event.release);
        }
        if (event.environment != null) {
            writer.b("environment");
            writer.value(event.environment);
        }
        if (event.platform != null) {
            writer.b("platform");
            writer.value(event.platform);
        }
        if (event.user != null) {
            writer.b("user");
            writer.c(event.user, logger);
        }
        if (event.serverName != null) {
            writer.b("server_name");
            writer.value(event.serverName);
        }
        if (event.dist != null) {
            writer.b("dist");
            writer.value(event.dist);
        }
        if (event.breadcrumbs != null && !event.breadcrumbs.isEmpty()) {
            writer.b("breadcrumbs");
            writer.c(event.breadcrumbs, logger);
        }
        if (event.debugMeta != null) {
            writer.b("debug_meta");
            writer.c(event.debugMeta, logger);
        }
        if (event.extra != null && !event.extra.isEmpty()) {
            writer.b("extra");
            writer.c(event.extra, logger);
        }
    }

    /**
     * synthesis 1 allows both weight and style, 2 weight only, 3 style only. Weight is synthesized
     * only when the requested weight is at least bold and the font's own weight is below bold.
     * Style is synthesized only when the requested style differs from the font's.
     */
    public static Typeface t(Typeface typeface, androidx.compose.ui.text.font.d_2 font,
            androidx.compose.ui.text.font.j_2 fontWeight, int fontStyle, int synthesis) {
        k.i(typeface, "typeface");
        k.i(fontWeight, "fontWeight");
        int style = 0;
        int synthesizeWeight;
        if (((synthesis == 1 ? 1 : 0) == 0 && (synthesis == 2 ? 1 : 0) == 0 ? 0 : 1) != 0) {
            androidx.compose.ui.text.font.j_2 boldWeight = androidx.compose.ui.text.platform.g_2.b;
            if (fontWeight.a(boldWeight) >= 0 && font.getWeight().a(boldWeight) < 0) {
                synthesizeWeight = 1;
            } else {
                synthesizeWeight = 0;
            }
        } else {
            synthesizeWeight = 0;
        }
        int synthesizeStyle;
        if (((synthesis == 1 ? 1 : 0) == 0 && (synthesis == 3 ? 1 : 0) == 0 ? 0 : 1) != 0
                && (fontStyle == font.getStyle___LCdwA() ? 1 : 0) == 0) {
            synthesizeStyle = 1;
        } else {
            synthesizeStyle = 0;
        }
        if (synthesizeStyle == 0 && synthesizeWeight == 0) {
            return typeface;
        }
        Typeface result;
        // Before API 28 Typeface.create accepts only the NORMAL/BOLD/ITALIC/BOLD_ITALIC flags
        // (0-3), so the exact requested weight is lost.
        if (Build.VERSION.SDK_INT < 28) {
            int italic;
            if (synthesizeStyle != 0 && (fontStyle == 1 ? 1 : 0) != 0) {
                italic = 1;
            } else {
                italic = 0;
            }
            if (italic != 0 && synthesizeWeight != 0) {
                style = 3;
            } else if (synthesizeWeight != 0) {
                style = 1;
            } else if (italic != 0) {
                style = 2;
            }
            result = Typeface.create(typeface, style);
            k.h(result, "{\n                val ta\u2026argetStyle)\n            }");
        } else {
            int weight = synthesizeWeight != 0 ? fontWeight.c : font.getWeight().c;
            // Without style synthesis, the font's own italic flag is kept instead of the requested
            // one.
            int italic = (synthesizeStyle != 0 ? fontStyle == 1 : font.getStyle___LCdwA() == 1) ? 1 : style;
            result = TypefaceAdapterHelperMethods.INSTANCE.create(typeface, weight, italic != 0);
        }
        return result;
    }

    @Override
    public void a(StringBuilder writer, String str) {
        try {
            int length = str.length();
            for (int index = 0; index < length; index++) {
                char charAt = str.charAt(index);
                if (charAt != '\f') {
                    if (charAt != '\r') {
                        if (charAt != '\"') {
                            if (charAt != '\\') {
                                switch (charAt) {
                                    case '\b':
                                        ((Appendable) writer).append("\\b");
                                        break;
                                    case '\t':
                                        ((Appendable) writer).append("\\t");
                                        break;
                                    case '\n':
                                        ((Appendable) writer).append("\\n");
                                        break;
                                    default:
                                        if ((charAt < 0 || charAt > 31) && ((charAt < 127 || charAt > 159) && (charAt < 8192 || charAt > 8447))) {
                                            ((Appendable) writer).append(charAt);
                                            break;
                                        } else {
                                            // control and special ranges are written as \\uXXXX
                                            ((Appendable) writer).append("\\u");
                                            ((Appendable) writer).append("0123456789ABCDEF".charAt((charAt >> '\f') & 15));
                                            ((Appendable) writer).append("0123456789ABCDEF".charAt((charAt >> '\b') & 15));
                                            ((Appendable) writer).append("0123456789ABCDEF".charAt((charAt >> 4) & 15));
                                            ((Appendable) writer).append("0123456789ABCDEF".charAt((charAt >> 0) & 15));
                                            break;
                                        }
                                }
                            } else {
                                ((Appendable) writer).append("\\\\");
                            }
                        } else {
                            ((Appendable) writer).append("\\\"");
                        }
                    } else {
                        ((Appendable) writer).append("\\r");
                    }
                } else {
                    ((Appendable) writer).append("\\f");
                }
            }
        } catch (IOException e) {
            // StringBuilder appends never throw IOException; the catch exists only because
            // Appendable.append declares it.
            throw new RuntimeException("Impossible Exception");
        }
    }

    @Override
    public CharSequence b(Preference preference) {
        // A null or empty text shows the not_set string instead.
        EditTextPreference editTextPreference = (EditTextPreference) preference;
        String str = editTextPreference.m2;
        return TextUtils.isEmpty(str) ? editTextPreference.c.getString(R.string.not_set) : editTextPreference.m2;
    }

    @Override
    public Object call(Object arg) {
        switch (this.c) {
            case 28:
                return ((Observable) arg).map(new q_2(19, this));
            default:
                // parent.d is linked to child before both are registered with the subscriber, and
                // e(parent) runs last.
                w0_2 subscriber = (w0_2) arg;
                a3_2 parent = new a3_2(subscriber);
                m0_2 child = new m0_2(parent, 4);
                parent.d = child;
                subscriber.b(child);
                subscriber.b(parent);
                subscriber.e(parent);
                return child;
        }
    }

    @Override
    public void g(Object obj) {
        ((List) obj).clear();
    }

    @Override
    public Object handleResponse(va.k response, ErrorInfo errorInfo) throws AblyException {
        // An error always takes precedence over the response.
        if (errorInfo != null) {
            throw AblyException.fromErrorInfo(errorInfo);
        }
        return response.f;
    }

    /**
     * Type 27 writes a raw ByteBuffer; any other type writes the GIF drawable's data. An
     * IOException yields false rather than propagating, and it is logged only when the tag is
     * loggable at DEBUG (3) or WARN (5).
     */
    @Override
    public boolean j(Object obj, File file, w3.j_2 options) {
        int type = this.c;
        boolean written = false;
        switch (type) {
            case 27: {
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                try {
                    h4.c_2.b(byteBuffer, file);
                    written = true;
                } catch (IOException e) {
                    if (Log.isLoggable("ByteBufferEncoder", 3)) {
                        Log.d("ByteBufferEncoder", "Failed to write data", e);
                    }
                }
                return written;
            }
            default: {
                com.bumptech.glide.load.resource.gif.c_2 gifDrawable = (com.bumptech.glide.load.resource.gif.c_2) ((com.bumptech.glide.load.engine.e0_2) obj)
                        .get();
                try {
                    h4.c_2.b(((v3.f_2) gifDrawable.c.a.a).d.asReadOnlyBuffer(), file);
                    written = true;
                } catch (IOException e) {
                    if (Log.isLoggable("GifEncoder", 5)) {
                        Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
                    }
                }
                return written;
            }
        }
    }

    @Override
    public com.bumptech.glide.load.engine.e0_2 k(com.bumptech.glide.load.engine.e0_2 resource, w3.j_2 options) {
        com.bumptech.glide.load.resource.gif.c_2 gifDrawable = (com.bumptech.glide.load.resource.gif.c_2) resource.get();
        ByteBuffer duplicate = ((v3.f_2) gifDrawable.c.a.a).d.asReadOnlyBuffer();
        AtomicReference atomicReference = h4.c_2.a;
        h4.b_2 safeArray = null;
        if (!duplicate.isReadOnly() && duplicate.hasArray()) {
            byte[] array = duplicate.array();
            int arrayOffset = duplicate.arrayOffset();
            int limit = duplicate.limit();
            safeArray = new h4.b_2(array, arrayOffset, limit);
        }
        byte[] bytes;
        if (safeArray != null && safeArray.c == 0 && safeArray.d == ((byte[]) safeArray.e).length) {
            bytes = duplicate.array();
        } else {
            // copy the buffer contents when the backing array cannot be used as is
            ByteBuffer readOnly = duplicate.asReadOnlyBuffer();
            bytes = new byte[readOnly.limit()];
            ((Buffer) readOnly).position(0);
            readOnly.get(bytes);
        }
        return new v_2(bytes);
    }

    /**
     * Synchronized because the shared suite map is read and written here. A name missing from the
     * map is retried with its TLS_ or SSL_ prefix swapped, so both spellings share one instance.
     * The result is then stored under the requested name, and later calls hit the map directly.
     */
    public synchronized n_2 n(String javaName) {
        k.i(javaName, "javaName");
        LinkedHashMap suites = n_2.d;
        n_2 cipherSuite = (n_2) suites.get(javaName);
        if (cipherSuite == null) {
            String alternateName;
            if (kotlin.text.v_2.D(javaName, "TLS_")) {
                String suiteName = javaName.substring(4);
                k.h(suiteName, "this as java.lang.String).substring(startIndex)");
                alternateName = k.B(suiteName, "SSL_");
            } else if (kotlin.text.v_2.D(javaName, "SSL_")) {
                String suiteName = javaName.substring(4);
                k.h(suiteName, "this as java.lang.String).substring(startIndex)");
                alternateName = k.B(suiteName, "TLS_");
            } else {
                alternateName = javaName;
            }
            cipherSuite = (n_2) suites.get(alternateName);
            if (cipherSuite == null) {
                cipherSuite = new n_2(javaName);
            }
            suites.put(javaName, cipherSuite);
        }
        return cipherSuite;
    }

    public void r(String message) {
        ma.f_2.a.e(message);
    }

    public static kotlin.ranges.m_2 o(long start, long end, long step) {
        return new kotlin.ranges.m_2(start, end, step);
    }

    /**
     * True for the Java general categories 20-24, 29 and 30, which are the punctuation categories:
     * dash, start, end, connector, other, initial quote and final quote.
     */
    public static boolean q(int codePoint) {
        int type = Character.getType(codePoint);
        return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21;
    }

    @Override
    public t_2 build(z_2 registry) {
        return new com.bumptech.glide.load.model.f_2(4, registry.b(Uri.class, AssetFileDescriptor.class));
    }

    /**
     * Pads from offset to the end: one 0x80 marker byte, then zeros. With a 16-byte block and
     * offset 10, byte 10 becomes 0x80, bytes 11 to 15 become 0, and 6 is returned. Offset must be
     * below block.length, because the marker is always written.
     */
    @Override
    public int c(int offset, byte[] block) {
        int added = block.length - offset;
        block[offset] = -128;
        while (true) {
            offset++;
            if (offset >= block.length) {
                return added;
            }
            block[offset] = 0;
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    public Object get() {
        return new a5.b_2(1);
    }

    /**
     * Reverses the padding written by c: skips trailing zeros back to the 0x80 marker and returns
     * the pad length, counting the marker. A 16-byte block with the marker at 10 gives 6. Index 0
     * is only checked as a marker, and any other last non-zero byte throws. The block must not be
     * empty.
     */
    @Override
    public int h(byte[] block) throws InvalidCipherTextException {
        int length = block.length;
        do {
            length--;
            if (length <= 0) {
                break;
            }
        } while (block[length] == 0);
        if (block[length] == Byte.MIN_VALUE) {
            return block.length - length;
        }
        throw new InvalidCipherTextException("pad block corrupted");
    }

    @Override
    public int i(w3.j_2 options) {
        return 1;
    }

    @Override
    public void m(SecureRandom random) {
    }

    @Override
    public void onCompleted(Exception e) {
    }
}
