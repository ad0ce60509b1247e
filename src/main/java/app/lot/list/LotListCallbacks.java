package app.lot.list;

/**
 * Marks the owner of a lot list adapter.
 */
public interface LotListCallbacks {
}
