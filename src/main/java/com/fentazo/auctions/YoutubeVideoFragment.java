/*
 * Pages through a list of videos taken from the fragment arguments and keeps a row of dot
 * indicators in step with the pager. onViewCreated builds the adapter, grows or shrinks the
 * indicator row to one dot per video and hides it for a single video, then attaches a
 * VideoPageChangeListener holding this fragment and the pager. selectIndicator switches the dot
 * image levels and records the page in the static currentPage, which is shared by every instance
 * of the class.
 */
package com.fentazo.auctions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.util.BaseFragment;

import java.util.ArrayList;

public class YoutubeVideoFragment extends BaseFragment{

	public static final String VIDEO_IDS_KEY = YoutubeVideoFragment.class.getName() + "vids";
	public ArrayList videos;
	public static int currentPage;
	/**
	 * Image level of the highlighted dot, also used below as the video count at or below which the
	 * indicators are hidden.
	 */
	public static final int ACTIVE_LEVEL = 1;
    public static final String VIDEO_ID_PARAM = "v=";
    public static final String PLAYER_PAGE_PATH = "youtube_player.html";
    public static final String PLAYER_PLATFORM = "Android";
    public static final String MIME_TYPE = "text/html";
    public static final String ENCODING = "utf-8";
    public static final int PAGE_DELAY_MS = 500;
    public static final String YOUTUBE_BASE_URL = "https://www.youtube.com";
    public static final String VIDEO_ID_PATTERN = "([a-zA-Z0-9_-]{11})";
    public YoutubeVideoPagerAdapter pagerAdapter;


	/**
	 * Highlights the dot at selectedPosition and resets all others to level 0; a position outside
	 * the row leaves every dot at 0 but is still stored as currentPage.
	 */
	public final void selectIndicator(int selectedPosition)
	{
		ViewGroup indicatorsLayout = (ViewGroup) findViewById(R.id.llVideoIndicators);

		if (indicatorsLayout != null)
		{
			for (int i = 0; i < indicatorsLayout.getChildCount(); i++)
			{
				ImageView image = (ImageView)indicatorsLayout.getChildAt(i);

				if (i == selectedPosition)
				{
					image.setImageLevel(ACTIVE_LEVEL);
				}
				else
				{
					image.setImageLevel(0);
				}
			}
		}

		currentPage = selectedPosition;
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		Bundle bundle = getArguments();
		
		if (bundle != null)
		{
			videos = bundle.getParcelableArrayList(VIDEO_IDS_KEY);
		}
		
		ViewPager pager = view.findViewById(R.id.youtubeVideoPager);
		
		if (videos != null && !videos.isEmpty())
		{
            pagerAdapter = new YoutubeVideoPagerAdapter(requireActivity(), videos);
			// Keeping every page alive offscreen means no page is destroyed and recreated while
			// swiping.
			pager.setOffscreenPageLimit(videos.size());
			pager.setAdapter(pagerAdapter);
			LinearLayout indicatorsLayout = (LinearLayout) findViewById(R.id.llVideoIndicators);
			
			if (videos.size() <= ACTIVE_LEVEL)
			{
				indicatorsLayout.setVisibility(View.GONE);
			}
			else
			{
				// Difference between videos and dots already in the layout: 4 videos and 2 dots
				// give 2, so two dots are added; 2 videos and 5 dots give -3, so the first three
				// dots are removed.
				int preloadedViewCount = videos.size() - indicatorsLayout.getChildCount();

				for (int i = preloadedViewCount; i > 0; --i)
				{
					ImageView image = new ImageView(getActivity());
					image.setImageResource(R.drawable.icon_slider_dots);
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					
					int margin = (int)getResources().getDimension(R.dimen.padding_1X);
					params.setMargins(margin, margin, margin, margin);
					image.setLayoutParams(params);
					indicatorsLayout.addView(image);
				}
				
				//remove additional Youtube video indicators, if they are more than current video count
				for (int i = preloadedViewCount; i < 0; i++)
				{
					indicatorsLayout.removeViewAt(0);
				}
				
				indicatorsLayout.setVisibility(View.VISIBLE);

				// Select the 1st indicator
				selectIndicator(0);
			}		
		}

		// Attached even when there are no videos; when there are, the adapter is already set by
		// this point.
		pager.addOnPageChangeListener(new VideoPageChangeListener(this, pager));
	}

	@Override
	public final String getAnalyticsScreenName() {
		return null;
	}

    @Override
	public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.fragment_youtube_view_pager, container, false);
	}

}
