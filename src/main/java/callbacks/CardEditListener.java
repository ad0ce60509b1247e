package callbacks;

/**
 * Marks an activity from which stored cards are edited.
 */
public interface CardEditListener {
}
