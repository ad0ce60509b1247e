// Stand-in for the androidx data-binding runtime, written for this project from its callers
// (the data-binding runtime is not served on Maven Central).
package androidx.databinding;

/**
 * Told when a two-way bound view attribute changed, so the value can be written back.
 */
public interface InverseBindingListener {
    void onChange();
}
