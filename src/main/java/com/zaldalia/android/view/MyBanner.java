/*
 * Holds a list of URLs and, once start() installs an adapter, builds each page on demand.
 * instantiateItem creates the page view, adds it to the pager and returns the view itself as the
 * page's key; destroyItem removes it again. One Runnable advances the page every 5000 ms and
 * reposts itself. start() cancels any pending tick before posting a new one, and detaching from
 * the window cancels it too. The expected call order is update() and then start().
 */
package com.zaldalia.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zaldalia.android.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Carousel of image and video URLs: a URL ending in ".mp4" becomes a playing VideoView, any
 * other an ImageView. update() hands over the URLs, start() shows them and turns the page every
 * 5 seconds.
 */
public class MyBanner extends ViewPager {
    private final List<String> urls = new ArrayList<>();
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (urls.size() > 0) {
                // Wraps around after the last page: with 3 URLs on page 2, (2 + 1) % 3 = 0 returns
                // to the first page.
                setCurrentItem((getCurrentItem() + 1) % urls.size());
            }
            // Reposts even when the list is empty, so the timer keeps running and starts turning
            // pages once URLs exist.
            postDelayed(this, 5000);
        }
    };

    public MyBanner(Context context) {
        super(context);
    }

    public MyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void update(List<String> list) {
        urls.clear();
        urls.addAll(list);
    }

    public void start() {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key is the view returned from instantiateItem, so reference equality
                // is enough to match them.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                String url = urls.get(position);
                View view;
                if (url.endsWith(".mp4")) {
                    VideoView videoView = new VideoView(getContext());
                    videoView.setVideoPath(url);
                    videoView.start();
                    view = videoView;
                } else {
                    ImageView imageView = new ImageView(getContext());
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageUtils.loadImageNormal(getContext(), url, imageView);
                    view = imageView;
                }
                container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Removing a pending tick first keeps repeated start() calls from running two timers at
        // once, which would turn the page twice per period.
        removeCallbacks(next);
        postDelayed(next, 5000);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-reposting timer so it does not keep running after the view leaves the
        // window.
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
