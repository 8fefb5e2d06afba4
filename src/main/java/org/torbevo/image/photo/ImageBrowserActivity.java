/*
 * Shows the published ImageBrowserConfig as a ViewPager with one inflated page per url, an
 * "n/total" text and an optional custom overlay view. The screen registers itself in the static
 * shown field so ImageBrowser's statics can reach it, and onDestroy clears that field only if it
 * still points here. The config is shared, not copied: page changes and deletions write position
 * and imageList back into it, and ImageBrowser.getCurrentPosition and getImageList read them from
 * there.
 */
package org.torbevo.image.photo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melrimex.teacher.R;

/**
 * The screen of ImageBrowser: one page per url, loaded by the config's ImageLoader.
 */
public class ImageBrowserActivity extends AppCompatActivity {
    /** the browser on screen, for ImageBrowser's statics */
    static ImageBrowserActivity shown;

    private ImageBrowserConfig config;
    private ViewPager viewPager;
    private TextView tvNumberIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = ImageBrowser.current;
        // With no published config there is nothing to show, so it finishes and returns before any
        // field below is used.
        if (config == null) {
            finish();
            return;
        }
        shown = this;
        setContentView(R.layout.mn_image_browser);
        viewPager = (ViewPager) findViewById(R.id.viewPagerBrowser);
        tvNumberIndicator = (TextView) findViewById(R.id.tvNumberIndicator);
        tvNumberIndicator.setVisibility(config.showBuiltInIndicator ? View.VISIBLE : View.GONE);
        if (config.customView != null) {
            // A View can have only one parent, so a custom view still attached elsewhere is
            // detached first; otherwise addView would throw.
            if (config.customView.getParent() != null) {
                ((ViewGroup) config.customView.getParent()).removeView(config.customView);
            }
            ((ViewGroup) findViewById(R.id.customViewContainer)).addView(config.customView);
        }
        viewPager.setAdapter(new BrowserAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                config.position = position;
                showIndicator();
                if (config.onPageChangeListener != null) {
                    config.onPageChangeListener.onPageSelected(position);
                }
            }
        });
        viewPager.setCurrentItem(config.position, false);
        // Called directly so the text is set even when no page change is reported for the start
        // page.
        showIndicator();
    }

    private void showIndicator() {
        // position is 0-based, so index 1 of 5 pictures reads "2/5".
        tvNumberIndicator.setText((config.position + 1) + "/" + config.imageList.size());
    }

    ImageView getCurrentImageView() {
        // Pages are tagged with their url in instantiateItem, so the page is found by url. The
        // result is null when that page has not been created; with duplicate urls it may be
        // another page with the same url.
        View page = viewPager.findViewWithTag(config.imageList.get(config.position));
        return page == null ? null : (ImageView) page.findViewById(R.id.imageView);
    }

    void deleteCurrentImage() {
        // After removal the position is clamped: deleting index 4 of 5 leaves 4 pictures, so
        // position becomes 3.
        config.imageList.remove(config.position);
        if (config.imageList.isEmpty()) {
            finish();
            return;
        }
        config.position = Math.min(config.position, config.imageList.size() - 1);
        // getItemPosition returns POSITION_NONE, so every page is rebuilt with fresh urls, tags
        // and the click positions captured in instantiateItem.
        viewPager.getAdapter().notifyDataSetChanged();
        viewPager.setCurrentItem(config.position, false);
        showIndicator();
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish so the exit animation takes effect; config is null when
        // onCreate finished early.
        overridePendingTransition(0, config == null ? 0 : config.exitAnimation);
    }

    @Override
    protected void onDestroy() {
        // A newer browser may already have registered itself, so shown is cleared only while it
        // still points here.
        if (shown == this) {
            shown = null;
        }
        super.onDestroy();
    }

    private class BrowserAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return config.imageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final String url = config.imageList.get(position);
            View page = LayoutInflater.from(ImageBrowserActivity.this).inflate(R.layout.mn_image_browser_item, container, false);
            page.setTag(url);
            final ImageView imageView = (ImageView) page.findViewById(R.id.imageView);
            ViewGroup progressContainer = (ViewGroup) page.findViewById(R.id.progressViewContainer);
            // Without a progress layout the container itself is handed to the loader as the view
            // to hide.
            View progressView = progressContainer;
            if (config.progressLayoutId != 0) {
                progressView = LayoutInflater.from(ImageBrowserActivity.this).inflate(config.progressLayoutId, progressContainer, false);
                progressContainer.addView(progressView);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (config.onImageClickListener != null) {
                        config.onImageClickListener.onImageClick(ImageBrowserActivity.this, imageView, position, url);
                    }
                }
            });
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (config.onImageLongClickListener != null) {
                        config.onImageLongClickListener.onImageLongClick(ImageBrowserActivity.this, imageView, position, url);
                    }
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
            // Without an ImageLoader nothing fills the page's ImageView.
            if (config.imageLoader != null) {
                config.imageLoader.loadImage(ImageBrowserActivity.this, url, imageView, progressView);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // pages are rebuilt after a delete
            return POSITION_NONE;
        }
    }
}
