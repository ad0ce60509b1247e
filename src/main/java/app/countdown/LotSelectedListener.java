package app.countdown;

/**
 * Told when a lot row is selected or unselected in the choice-mode list.
 */
public interface LotSelectedListener {

    /**
     * Called for selection and unselection alike; read lot.selected to tell which.
     */
    void onLotSelected(SelectableLot lot);
}
