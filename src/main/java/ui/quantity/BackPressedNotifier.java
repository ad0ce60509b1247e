package ui.quantity;

import java.util.ArrayList;
import java.util.List;

/**
 * The parties a back press in the shop is handed to; the application keeps one for the shop
 * screens.
 */
public class BackPressedNotifier {

    /**
     * Any object type is accepted. ArrayList keeps insertion order and allows duplicates.
     */
    public final List<Object> listeners = new ArrayList<>();
}
