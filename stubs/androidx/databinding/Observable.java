// Stand-in for the androidx data-binding runtime, written for this project from its callers
// (the data-binding runtime is not served on Maven Central).
package androidx.databinding;

/**
 * An object whose bindable properties report their changes.
 */
public interface Observable {

    void addOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    abstract class OnPropertyChangedCallback {
        /**
         * @param propertyId the BR id of the changed property, 0 when all may have changed
         */
        public abstract void onPropertyChanged(Observable sender, int propertyId);
    }
}
