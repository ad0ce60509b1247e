/*
 * A lazily created, process-wide singleton that collects real-time messages of six kinds in
 * separate synchronized lists. It also keeps the latest auction end and a flag for whether the
 * receiving service runs. A producer stores a message through its set method, which appends it by
 * way of add unless the list already contains it. Readers get the live lists back, not copies. The
 * lists and volatile fields are shared across threads, so single reads need no lock, but iteration
 * must hold the list's monitor.
 */
package com.fentazo.auctions.util;

import com.fentazo.auctions.svc.node.RTAuctionElbeTiaEndMessage;
import com.fentazo.auctions.svc.node.RTAuctionElbeTiaExtendedEndTime;
import com.fentazo.auctions.svc.node.RTAuctionEnd;
import com.fentazo.auctions.svc.node.RTAuctionLotEnd;
import com.fentazo.auctions.svc.node.RTOutbid;
import com.fentazo.auctions.svc.node.RTTimedBid;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The timed-auction messages received by TimedAuctionService, kept so that a screen opened later
 * can replay what it missed, and whether that service runs. Each list is synchronized; callers
 * lock it while they copy it.
 */
public class TimedResponseCache {

    /**
     * Created on the first getInstance call under the class lock, then shared for the life of the
     * process.
     */
    private static TimedResponseCache sInstance;

    /**
     * One list per message kind; each keeps arrival order, since add only appends.
     */
    private final List<RTOutbid> mOutbids = Collections.synchronizedList(new ArrayList<>());
    private final List<RTTimedBid> mTimedBids = Collections.synchronizedList(new ArrayList<>());
    private final List<RTAuctionEnd> mAuctionEnds = Collections.synchronizedList(new ArrayList<>());
    private final List<RTAuctionLotEnd> mAuctionLotEnds = Collections.synchronizedList(new ArrayList<>());
    private final List<RTAuctionElbeTiaExtendedEndTime> mGroupExtendedEndTimes = Collections.synchronizedList(new ArrayList<>());
    private final List<RTAuctionElbeTiaEndMessage> mGroupLotEnds = Collections.synchronizedList(new ArrayList<>());

    /**
     * Volatile so a value written on the service's thread is seen by readers on other threads
     * without a lock.
     */
    private volatile RTAuctionEnd mLastAuctionEnd;
    private volatile boolean mServiceStarted;

    public static synchronized TimedResponseCache getInstance() {
        if (sInstance == null) {
            sInstance = new TimedResponseCache();
        }
        return sInstance;
    }

    public boolean isServiceStarted() {
        return mServiceStarted;
    }

    public void setServiceStarted(boolean serviceStarted) {
        mServiceStarted = serviceStarted;
    }

    /**
     * Returns the live synchronized list; iterating or copying it must happen inside synchronized
     * on the list, as add does.
     */
    public List<RTOutbid> getRTOutbidList() {
        return mOutbids;
    }

    public void setRTOutbid(RTOutbid outbid) {
        add(mOutbids, outbid);
    }

    public List<RTTimedBid> getRTTimedBidList() {
        return mTimedBids;
    }

    public void setRTTimedBid(RTTimedBid timedBid) {
        add(mTimedBids, timedBid);
    }

    /**
     * The auction end received last; null before any.
     */
    public RTAuctionEnd getRTAuctionEnd() {
        return mLastAuctionEnd;
    }

    public List<RTAuctionEnd> getRTAuctionEndList() {
        return mAuctionEnds;
    }

    public void setRTAuctionEnd(RTAuctionEnd auctionEnd) {
        mLastAuctionEnd = auctionEnd;
        // Null only clears the last end; the list keeps the ends received.
        if (auctionEnd != null) {
            add(mAuctionEnds, auctionEnd);
        }
    }

    public List<RTAuctionLotEnd> getRTAuctionLotEndList() {
        return mAuctionLotEnds;
    }

    public void setRTAuctionLotEnd(RTAuctionLotEnd auctionLotEnd) {
        add(mAuctionLotEnds, auctionLotEnd);
    }

    public List<RTAuctionElbeTiaExtendedEndTime> getRTAuctionElbeTiaExtendedEndTimeList() {
        return mGroupExtendedEndTimes;
    }

    public void setRTAuctionElbeTiaExtendedEndTime(RTAuctionElbeTiaExtendedEndTime extendedEndTime) {
        add(mGroupExtendedEndTimes, extendedEndTime);
    }

    public List<RTAuctionElbeTiaEndMessage> getRtAuctionElbeTiaEndMessages() {
        return mGroupLotEnds;
    }

    public void setRTGroupLotEnd(RTAuctionElbeTiaEndMessage groupLotEnd) {
        add(mGroupLotEnds, groupLotEnd);
    }

    /**
     * A message stored again (the same object) is kept once.
     */
    private static <T> void add(List<T> list, T message) {
        // Locking on the list itself, which is the monitor synchronizedList uses, makes the
        // contains check and the add a single step, so two threads storing the same message cannot
        // both add it.
        synchronized (list) {
            if (!list.contains(message)) {
                list.add(message);
            }
        }
    }
}
