/*
 * Builds each page on demand as a new WebView that loads YouTube's embed URL for the video at that
 * position, and removes and destroys it when the pager drops the page. The object handed to the
 * pager is the WebView itself, which is why isViewFromObject compares by identity.
 */
package com.fentazo.auctions;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.fentazo.auctions.svc.node.YoutubeVideoEntry;

import java.util.ArrayList;

/**
 * One page per YouTube video of a lot, each page the video's embedded player.
 */
public final class YoutubeVideoPagerAdapter extends PagerAdapter {

    private static final String EMBED_URL = "https://www.youtube.com/embed/";

    private final Activity activity;
    /**
     * Kept by reference; its size is the page count, so a change to it needs notifyDataSetChanged
     * on this adapter.
     */
    private final ArrayList<YoutubeVideoEntry> videos;

    public YoutubeVideoPagerAdapter(Activity activity, ArrayList<YoutubeVideoEntry> videos) {
        this.activity = activity;
        this.videos = videos;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        WebView player = new WebView(activity);
        // The embedded player runs on script.
        player.getSettings().setJavaScriptEnabled(true);
        // The video id is appended to the embed path as it is, without escaping.
        player.loadUrl(EMBED_URL + videos.get(position).getVideoId());
        container.addView(player, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return player;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        WebView player = (WebView) object;
        container.removeView(player);
        // Frees the WebView and stops its player; removing it from the container first keeps a
        // destroyed WebView out of the hierarchy.
        player.destroy();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
