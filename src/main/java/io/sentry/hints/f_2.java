/*
 * Gathers several unrelated helpers in one class. These cover Glide file encoding of raw
 * ByteBuffers or GIF data, GIF-to-byte-array transcoding, string-loader construction, an
 * empty-text summary for edit-text preferences, quoting and escaping of strings, Compose typeface
 * style and weight synthesis, block padding, and small numeric checks. The instance field c, fixed
 * by whichever constructor ran, decides which branch encode takes. Most other methods are static
 * or never read c. The padding pair works as inverses: c appends a 0x80 marker plus zeros, and h
 * later finds that marker and reports how many bytes to strip.
 */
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

import com.fentazo.auctions.numisbalt.R;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.StringLoader;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.bouncycastle.crypto.InvalidCipherTextException;

public final class f_2 implements Preference.SummaryProvider, Encoder, ResourceEncoder, ResourceTranscoder {
    public static f_2 d;
    /**
     * Mode selector read only by encode: 27 takes the ByteBuffer path, and any other value takes
     * the GIF path.
     */
    public int c;

    public f_2(int type) {
        this.c = type;
    }

    public f_2(int type, int unused) {
        // Keeps type only inside 14..23 and otherwise falls back to 13, so 20 stays 20 while 30 or
        // 5 become 13; the second argument is ignored.
        this(type >= 14 && type <= 23 ? type : 13);
    }

    public f_2() {
        this.c = 5;
    }

    public f_2(Object unused) {
        this(8);
    }

    /**
     * Wraps key in double quotes and percent-encodes only newline, carriage return and quote, so
     * a"b becomes "a%22b"; a null key fails the Kotlin not-null check before anything is appended.
     */
    public static void e(StringBuilder builder, String key) {
        Intrinsics.checkNotNullParameter(key, "key");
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
     * Needs at least six entries, else indexing throws; only the first six are read.
     */
    public static float f(float[] values) {
        float p0 = values[0];
        float p1 = values[1];
        float p2 = values[2];
        float p3 = values[3];
        float p4 = values[4];
        float p5 = values[5];
        // Combines entries 0 and 5 with a six-term cross-product sum and 0.5 through h_2.t; the
        // sign is dropped below, so the result is never negative.
        float result = androidx.camera.view.h_2.t(p0, p5, p2 * p5 + (p1 * p4 + p0 * p3) - p3 * p4 - p1 * p2, 0.5F);
        return result < 0.0F ? -result : result;
    }

    /**
     * True when both functions, evaluated at the same value, differ by at most 0.001, e.g. results
     * 1.0005 and 1.0 pass while 1.002 and 1.0 do not.
     */
    public static boolean l(double value, kotlin.jvm.functions.Function1 first, kotlin.jvm.functions.Function1 second) {
        return Math.abs(((Number) first.invoke(Double.valueOf(value))).doubleValue()
                - ((Number) second.invoke(Double.valueOf(value))).doubleValue()) <= 0.001;
    }

    /**
     * Maps weight and style to the 0..3 codes Typeface uses: 0 neither, 1 bold, 2 italic, 3 both;
     * bold means fontWeight compares at or above g_2.b through a, italic means fontStyle equals 1.
     */
    public static int p(androidx.compose.ui.text.font.j_2 fontWeight, int fontStyle) {
        Intrinsics.checkNotNullParameter(fontWeight, "fontWeight");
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

    public static Typeface t(Typeface typeface, androidx.compose.ui.text.font.d_2 font,
            androidx.compose.ui.text.font.j_2 fontWeight, int fontStyle, int synthesis) {
        Intrinsics.checkNotNullParameter(typeface, "typeface");
        Intrinsics.checkNotNullParameter(fontWeight, "fontWeight");
        int style = 0;
        int synthesizeWeight;
        // Synthesis values 1 and 2 allow weight synthesis, which applies only when the requested
        // weight reaches g_2.b and the font's own weight is below it.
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
        // Synthesis values 1 and 3 allow style synthesis, which applies only when the requested
        // style differs from the font's style.
        if (((synthesis == 1 ? 1 : 0) == 0 && (synthesis == 3 ? 1 : 0) == 0 ? 0 : 1) != 0
                && (fontStyle == font.getStyle___LCdwA() ? 1 : 0) == 0) {
            synthesizeStyle = 1;
        } else {
            synthesizeStyle = 0;
        }
        if (synthesizeStyle == 0 && synthesizeWeight == 0) {
            // Nothing to synthesize, so the input typeface is returned unchanged.
            return typeface;
        }
        Typeface result;
        // Before API 28 only the 0..3 style codes can be applied; e.g. synthesis 1, fontStyle 1,
        // font style 0 and no weight change gives Typeface.create(typeface, 2).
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
            Intrinsics.checkNotNullExpressionValue(result, "{\n                val ta\u2026argetStyle)\n            }");
        } else {
            // From API 28 an explicit weight is passed: the requested weight's c when synthesizing
            // weight, otherwise the font's own.
            int weight = synthesizeWeight != 0 ? fontWeight.c : font.getWeight().c;
            // style is still 0 here, so italic is 1 only when the chosen style source equals 1.
            int italic = (synthesizeStyle != 0 ? fontStyle == 1 : font.getStyle___LCdwA() == 1) ? 1 : style;
            result = TypefaceAdapterHelperMethods.INSTANCE.create(typeface, weight, italic != 0);
        }
        return result;
    }

    /**
     * Escapes str into writer the way JSON string bodies are escaped; quotes are not added around
     * it.
     */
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
            // StringBuilder appends do not throw IOException, so this only satisfies the
            // Appendable signature.
            throw new RuntimeException("Impossible Exception");
        }
    }

    @Override
    public CharSequence provideSummary(Preference preference) {
        // Assumes the preference is an EditTextPreference; any other type fails the cast.
        EditTextPreference editTextPreference = (EditTextPreference) preference;
        String str = editTextPreference.getText();
        // TextUtils.isEmpty treats null and "" alike, so both show the not_set string instead of
        // blank text.
        return TextUtils.isEmpty(str) ? editTextPreference.getContext().getString(R.string.not_set) : editTextPreference.getText();
    }

    /**
     * Throws ClassCastException unless obj is a List.
     */
    public void g(Object obj) {
        ((List) obj).clear();
    }

    @Override
    public boolean encode(Object obj, File file, Options options) {
        int type = this.c;
        boolean written = false;
        switch (type) {
            case 27: {
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                try {
                    ByteBufferUtil.toFile(byteBuffer, file);
                    written = true;
                } catch (IOException e) {
                    // Level 3 is Log.DEBUG; the failure is logged only if that tag is loggable at
                    // debug.
                    if (Log.isLoggable("ByteBufferEncoder", 3)) {
                        Log.d("ByteBufferEncoder", "Failed to write data", e);
                    }
                }
                return written;
            }
            default: {
                // Any mode other than 27 expects a Resource wrapping a GifDrawable.
                GifDrawable gifDrawable = (GifDrawable) ((Resource) obj)
                        .get();
                try {
                    ByteBufferUtil.toFile(gifDrawable.getBuffer(), file);
                    written = true;
                } catch (IOException e) {
                    // Level 5 is Log.WARN for the GIF path.
                    if (Log.isLoggable("GifEncoder", 5)) {
                        Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
                    }
                }
                return written;
            }
        }
    }

    @Override
    public Resource transcode(Resource resource, Options options) {
        GifDrawable gifDrawable = (GifDrawable) resource.get();
        // Copies the drawable's whole backing buffer into a new byte array held by a
        // BytesResource.
        return new BytesResource(ByteBufferUtil.toBytes(gifDrawable.getBuffer()));
    }

    public static kotlin.ranges.LongProgression o(long start, long end, long step) {
        return new kotlin.ranges.LongProgression(start, end, step);
    }

    public static boolean q(int codePoint) {
        int type = Character.getType(codePoint);
        return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21;
    }

    public ModelLoader build(MultiModelLoaderFactory registry) {
        // Wraps the registry's Uri-to-AssetFileDescriptor loader in a StringLoader.
        return new StringLoader(registry.build(Uri.class, AssetFileDescriptor.class));
    }

    /**
     * Pads block from offset with 0x80 then zeros and returns the count written; offset must be
     * below block.length. Example: a 16-byte block with offset 13 gets 0x80 at 13, zeros at 14 and
     * 15, and returns 3.
     */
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

    public void cancel() {
    }

    /**
     * Reverses c: walks back over trailing zeros, stopping at index 0 at the latest, then requires
     * 0x80 there.
     */
    public int h(byte[] block) throws InvalidCipherTextException {
        int length = block.length;
        do {
            length--;
            if (length <= 0) {
                break;
            }
        } while (block[length] == 0);
        if (block[length] == Byte.MIN_VALUE) {
            // Counts the marker and the zeros after it; a block ending 0x80, 0, 0 at index 13 of
            // 16 returns 3.
            return block.length - length;
        }
        // Thrown when the first non-zero byte from the end is not 0x80, e.g. a block whose last
        // byte is 0x05.
        throw new InvalidCipherTextException("pad block corrupted");
    }

    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        // SOURCE tells Glide to cache the original encoded data rather than a transformed
        // resource.
        return EncodeStrategy.SOURCE;
    }

    public void m(SecureRandom random) {
    }

    /**
     * Ignores the exception given, so failures reported here have no effect.
     */
    public void onCompleted(Exception e) {
    }
}
