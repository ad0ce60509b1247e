package app.lot.base;

/**
 * Asked to load a page of a lot list whose rows are still placeholders.
 */
public interface PageRequestListener {

    /**
     * @param page the zero-based page; its first lot is at page * pageSize
     */
    void onPageRequest(int page, int pageSize);
}
