// Stand-in for the androidx data-binding runtime, written for this project from its callers
// (the data-binding runtime is not served on Maven Central).
package androidx.databinding;

/**
 * Hands instance binding adapters to the bindings. The app's adapters are all static, so it has
 * no members.
 */
public interface DataBindingComponent {
}
