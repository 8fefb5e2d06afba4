package org.torbevo.imagepicker.album;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import org.torbevo.JsonUtils;
import org.torbevo.glide.Glides;
import org.torbevo.imagepicker.MyTitleView;
import org.torbevo.imagepicker.R;
import org.torbevo.model.ThumbModel;

/**
 * 大图预览: the photos one by one; the title's right button selects the one on screen (up to
 * mMaxCount in all). Back returns all of them with their selection in "extra_album_paths".
 */
public class PhotoShowActivity extends AppCompatActivity {
    public static final String EXTRA_ALBUM_PATHS = "extra_album_paths";
    private static final String EXTRA_POSITION = "position";
    private static final String EXTRA_NUM = "num";
    private static final String EXTRA_MAX = "max";

    MyTitleView mTitleView;
    List<ThumbModel> mThumbModels;
    ThumbModel mCurrentModel;
    int mPosition;
    /** how many photos are selected in all */
    int mNum;
    int mMaxCount;

    public static void startForResult(Activity activity, List<ThumbModel> photos, int position, int num, int max, int requestCode) {
        Intent intent = new Intent(activity, PhotoShowActivity.class);
        intent.putExtra(EXTRA_ALBUM_PATHS, JsonUtils.toJsonString(photos));
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(EXTRA_NUM, num);
        intent.putExtra(EXTRA_MAX, max);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picker_activity_photo_show);
        mThumbModels = JsonUtils.parseList(getIntent().getStringExtra(EXTRA_ALBUM_PATHS), ThumbModel.class);
        mPosition = getIntent().getIntExtra(EXTRA_POSITION, 0);
        mNum = getIntent().getIntExtra(EXTRA_NUM, 0);
        mMaxCount = getIntent().getIntExtra(EXTRA_MAX, 9);
        mCurrentModel = mThumbModels.get(mPosition);

        mTitleView = (MyTitleView) findViewById(R.id.picker_title_view);
        mTitleView.setTitleViewListener(new PhotoShowTitleActions(this));
        ViewPager pager = (ViewPager) findViewById(R.id.picker_pager);
        pager.setAdapter(new PhotoPagerAdapter());
        pager.addOnPageChangeListener(new PagerChangeListener(this));
        pager.setCurrentItem(mPosition, false);
        mTitleView.setTitle((mPosition + 1) + "/" + mThumbModels.size());
        mTitleView.setRightButton(mCurrentModel.isSelect());
        completeViewUpdate();
    }

    /**
     * Shows how many photos are selected, e.g. "2/9".
     */
    void completeViewUpdate() {
        mTitleView.setOptionText(mNum + "/" + mMaxCount);
    }

    @Override
    public void onBackPressed() {
        new PhotoShowTitleActions(this).onLeftClick();
    }

    private class PhotoPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mThumbModels.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(PhotoShowActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glides.setImageUri(PhotoShowActivity.this, imageView, mThumbModels.get(position).path);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
