// Stand-in for the OpenTok video SDK (com.opentok.android), which no registry serves: a plain
// stand-in without video. A session connects to nothing; it reports connect and disconnect through
// its listener as a session without any published stream would, so no stream ever arrives.
package com.opentok.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** A video session; the stand-in has no server, so it never receives a stream. */
public class Session {
    private final String sessionId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SessionListener sessionListener;
    private StreamPropertiesListener streamPropertiesListener;
    private boolean connected;

    private Session(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionListener(SessionListener listener) {
        sessionListener = listener;
    }

    public void setStreamPropertiesListener(StreamPropertiesListener listener) {
        streamPropertiesListener = listener;
    }

    /** Reports the session as connected on the main thread; no stream follows. */
    public void connect(String token) {
        // Ignores the token; OpenTok connects with it and reports an error for a bad one.
        handler.post(() -> {
            if (!connected) {
                connected = true;
                if (sessionListener != null) {
                    sessionListener.onConnected(this);
                }
            }
        });
    }

    /** Reports a connected session as disconnected on the main thread. */
    public void disconnect() {
        handler.post(() -> {
            if (connected) {
                connected = false;
                if (sessionListener != null) {
                    sessionListener.onDisconnected(this);
                }
            }
        });
    }

    public void onPause() {
    }

    public void onResume() {
    }

    /** Subscribers only come from received streams, which this stand-in never has. */
    public void subscribe(SubscriberKit subscriber) {
        // Only links the session; OpenTok would start the subscriber and report it connected.
        subscriber.session = this;
    }

    public void unsubscribe(SubscriberKit subscriber) {
        if (subscriber != null) {
            subscriber.session = null;
        }
    }

    /** Builds a session for an API key and a session id. */
    public static class Builder {
        private final String sessionId;

        public Builder(Context context, String apiKey, String sessionId) {
            this.sessionId = sessionId;
        }

        /** Connection events of other clients are not reported anyway, as there are none. */
        public Builder connectionEventsSuppressed(boolean suppressed) {
            return this;
        }

        public Session build() {
            return new Session(sessionId);
        }
    }

    /** Session events. */
    public interface SessionListener {
        void onConnected(Session session);

        void onDisconnected(Session session);

        void onStreamReceived(Session session, Stream stream);

        void onStreamDropped(Session session, Stream stream);

        void onError(Session session, OpentokError error);
    }

    /** Changes of a stream's properties. */
    public interface StreamPropertiesListener {
        void onStreamHasAudioChanged(Session session, Stream stream, boolean hasAudio);

        void onStreamHasVideoChanged(Session session, Stream stream, boolean hasVideo);

        void onStreamVideoDimensionsChanged(Session session, Stream stream, int width, int height);

        void onStreamVideoTypeChanged(Session session, Stream stream, Stream.StreamVideoType videoType);
    }
}
