package jobs;

/**
 * An error the service reported in its answer to a job's request; its message is the service's
 * error text, shown to the user as it is.
 */
public class ServiceErrorException extends Exception {
    /**
     * Fixed so the serialized form stays the same across builds.
     */
    private static final long serialVersionUID = 774678826663027296L;

    public ServiceErrorException(String message) {
        super(message);
    }
}
