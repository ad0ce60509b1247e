package com.fentazo.auctions.util;

import com.fentazo.auctions.svc.node.JoinRoomResponse;

/**
 * The last live auction room joined, handed from the screen that joined it to the live sale
 * screen and its service.
 */
public final class JoinRoomDataHolder {

    /**
     * Volatile, so a value set on one thread is seen by readers on others without locking.
     */
    private static volatile JoinRoomResponse sData;

    private JoinRoomDataHolder() {
    }

    /**
     * Null clears the holder, and hasData then reports false.
     */
    public static void setData(JoinRoomResponse data) {
        sData = data;
    }

    public static boolean hasData() {
        return sData != null;
    }

    public static JoinRoomResponse getData() {
        return sData;
    }
}
