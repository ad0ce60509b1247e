package errors;

/**
 * A failed result: the error a job or request ended with. The failure events extend it, so a
 * screen can report any of them the same way.
 */
public abstract class ErrorResult {
    public final Throwable error;

    protected ErrorResult(Throwable error) {
        this.error = error;
    }

    public Throwable getError() {
        return error;
    }

    @Override
    public String toString() {
        // A subclass Foo holding an IOException prints as "Foo{error=java.io.IOException: …}".
        return getClass().getSimpleName() + "{error=" + error + '}';
    }
}
