// Stand-in for the OpenTok video SDK (com.opentok.android), which no registry serves: the base of
// a subscriber to a stream, without video.
package com.opentok.android;

/** Plays one stream of a session. */
public class SubscriberKit {
    final Stream stream;
    Session session;
    private SubscriberListener subscriberListener;

    SubscriberKit(Stream stream) {
        this.stream = stream;
    }

    public void setSubscriberListener(SubscriberListener listener) {
        subscriberListener = listener;
    }

    public Stream getStream() {
        return stream;
    }

    public boolean getSubscribeToVideo() {
        // Follows the stream here; OpenTok returns the subscriber's own setting.
        return stream.hasVideo();
    }

    public boolean getSubscribeToAudio() {
        return stream.hasAudio();
    }

    /** The session this subscriber was subscribed through, or null. */
    public Session getSession() {
        return session;
    }

    /** Subscriber events. */
    public interface SubscriberListener {
        void onConnected(SubscriberKit subscriber);

        void onDisconnected(SubscriberKit subscriber);

        void onError(SubscriberKit subscriber, OpentokError error);
    }
}
