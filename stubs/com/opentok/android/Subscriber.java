// Stand-in for the OpenTok video SDK (com.opentok.android), which no registry serves: a subscriber
// with a view, which stays blank as the stand-in has no video.
package com.opentok.android;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/** A subscriber that shows its stream's video in a view. */
public class Subscriber extends SubscriberKit {
    private final View view;

    private Subscriber(Context context, Stream stream) {
        super(stream);
        // A blank black view, where OpenTok's renders the video.
        view = new View(context);
        view.setBackgroundColor(Color.BLACK);
    }

    public View getView() {
        return view;
    }

    /** Builds a subscriber for a received stream. */
    public static class Builder {
        private final Context context;
        private final Stream stream;

        public Builder(Context context, Stream stream) {
            this.context = context;
            this.stream = stream;
        }

        public Subscriber build() {
            return new Subscriber(context, stream);
        }
    }
}
