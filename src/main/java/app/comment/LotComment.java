package app.comment;

import java.io.Serializable;

/**
 * A comment a customer left on a lot.
 */
public class LotComment implements Serializable {

    private static final long serialVersionUID = 1L;
}
