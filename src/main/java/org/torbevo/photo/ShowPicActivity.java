/*
 * Shows a swipeable pager of the pictures parsed from the intent, with a one-based n/m label that
 * follows the page. pics and the pager adapter hold the same list object, so the page count
 * follows it, and the label reads pics.size() each time. Page changes also go to a PagerListener
 * and the delete button to a DeleteClickListener, each given this activity.
 */
package org.torbevo.photo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import org.torbevo.JsonUtils;
import org.torbevo.glide.Glides;
import org.torbevo.imagepicker.R;
import org.torbevo.layout.pager.MyViewPager;
import org.torbevo.model.ThumbModel;

/**
 * 查看图片: the pictures given as a JSON list of ThumbModel in "data", starting at "index", with
 * "n/m" on top. Delete takes the picture on screen out of the list and posts a FileDeleteEvent.
 */
public class ShowPicActivity extends AppCompatActivity {
    /**
     * A JSON array of ThumbModel.
     */
    public static final String EXTRA_DATA = "data";
    /**
     * The page to open first; 0 when absent.
     */
    public static final String EXTRA_INDEX = "index";

    List<ThumbModel> pics;
    MyViewPager pager;
    PicPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_activity_show_pic);
        Intent intent = getIntent();
        pics = JsonUtils.parseList(intent.getStringExtra(EXTRA_DATA), ThumbModel.class);
        // A null from parseList gives an empty pager instead of a null list.
        if (pics == null) {
            pics = new ArrayList<>();
        }
        int index = intent.getIntExtra(EXTRA_INDEX, 0);

        pager = (MyViewPager) findViewById(R.id.pager);
        adapter = new PicPagerAdapter(pics);
        pager.setAdapter(adapter);
        pager.setOnPageChangedListener(new PagerListener(this));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                getTextView(R.id.pageNum).setText((position + 1) + "/" + pics.size());
            }
        });
        // No smooth scroll. ViewPager moves an index past the end to the last page, and the label
        // below shows that page.
        pager.setCurrentItem(index, false);
        // Set here too, since selecting the page already current, such as index 0, does not call
        // onPageSelected.
        getTextView(R.id.pageNum).setText((pager.getCurrentItem() + 1) + "/" + pics.size());
        findViewById(R.id.picDelete).setOnClickListener(new DeleteClickListener(this));
        findViewById(R.id.picBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    TextView getTextView(int id) {
        return (TextView) findViewById(id);
    }

    class PicPagerAdapter extends PagerAdapter {
        private final List<ThumbModel> list;

        PicPagerAdapter(List<ThumbModel> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so identity decides.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page gets a new ImageView that shows the whole picture centred, keeping its
            // aspect ratio.
            ImageView imageView = new ImageView(ShowPicActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glides.setImageUri(ShowPicActivity.this, imageView, list.get(position).path);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added.
            container.removeView((View) object);
        }
    }
}
