// Stand-in for the androidx data-binding runtime, written for this project from its callers
// (the data-binding runtime is not served on Maven Central).
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Binding adapters for TextView attributes.
 */
public class TextViewBindingAdapter {
    /** The watcher setTextWatcher installed on each view (the view holds it). */
    private static final Map<TextView, WeakReference<TextWatcher>> sWatchers = new WeakHashMap<>();

    /**
     * android:text. Plain text equal to what the view shows is not set again, so a two-way bound
     * field neither loses its cursor nor reports its own value back.
     */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        // Spanned text is set again even when equal; the library skips it when equals reports no
        // change.
        if (text != null && !(text instanceof Spanned) && text.toString().contentEquals(oldText)) {
            return;
        }
        view.setText(text);
    }

    /**
     * android:drawableStart; the other compound drawables stay.
     */
    public static void setDrawableStart(TextView view, Drawable drawable) {
        Drawable[] drawables = view.getCompoundDrawablesRelative();
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, drawables[1], drawables[2],
                drawables[3]);
    }

    /**
     * Replaces the text watcher the binding installed before by one that calls the given
     * callbacks; textAttrChanged is told of every text change (the inverse of android:text).
     */
    public static void setTextWatcher(TextView view, final BeforeTextChanged before,
            final OnTextChanged on, final AfterTextChanged after,
            final InverseBindingListener textAttrChanged) {
        TextWatcher newWatcher = null;
        if (before != null || on != null || after != null || textAttrChanged != null) {
            newWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after2) {
                    if (before != null) {
                        before.beforeTextChanged(s, start, count, after2);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before2, int count) {
                    if (on != null) {
                        on.onTextChanged(s, start, before2, count);
                    }
                    if (textAttrChanged != null) {
                        textAttrChanged.onChange();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (after != null) {
                        after.afterTextChanged(s);
                    }
                }
            };
        }
        // Kept in a weak map here; the library keeps the watcher in a tag of the view.
        synchronized (sWatchers) {
            WeakReference<TextWatcher> oldWatcher = sWatchers.remove(view);
            if (oldWatcher != null && oldWatcher.get() != null) {
                view.removeTextChangedListener(oldWatcher.get());
            }
            if (newWatcher != null) {
                view.addTextChangedListener(newWatcher);
                sWatchers.put(view, new WeakReference<>(newWatcher));
            }
        }
    }

    public interface BeforeTextChanged {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }

    public interface OnTextChanged {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    public interface AfterTextChanged {
        void afterTextChanged(Editable s);
    }
}
