package org.torbevo.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.ViewStub;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.torbevo.JsonUtils;
import org.torbevo.imagepicker.album.PhotoShowActivity;
import org.torbevo.media.MediaScanner;
import org.torbevo.model.AlbumFolderModel;
import org.torbevo.model.ThumbModel;

/**
 * 相册: the photos found by the media scan in a grid, newest first. The check marks select up to
 * mMaxCount photos; done returns them as a JSON list in "data". The title opens the folder list;
 * a photo opens the big view; the camera cell (no photos) takes one.
 */
public class PhotoListActivity extends AppCompatActivity implements AlbumFolderView.OnFolderSelectListener {
    private static final String EXTRA_MAX = "max";
    private static final int REQUEST_SHOW = 100;

    GridView mGridView;
    ImgGridViewAdapter mGridAdapter;
    /** the photos shown (of the chosen folder) */
    final List<ThumbModel> mAlbumData = new ArrayList<>();
    final List<ThumbModel> mSelectedAlbumData = new ArrayList<>();
    /** every photo of the last scan */
    List<ThumbModel> mTempAlbumData;
    List<AlbumFolderModel> mFolders;
    AlbumFolderView mAlbumFolderView;
    ViewStub mViewStub;
    boolean mFolderShow;
    int mMaxCount;
    /** the photo taken from here */
    String mFileName;
    private MyTitleView mTitleView;
    private ImagePicker mImagePicker;

    public static void startForResult(Activity activity, int max, int requestCode) {
        Intent intent = new Intent(activity, PhotoListActivity.class);
        intent.putExtra(EXTRA_MAX, max);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picker_activity_photo_list);
        mMaxCount = getIntent().getIntExtra(EXTRA_MAX, 9);
        mTitleView = (MyTitleView) findViewById(R.id.picker_title_view);
        mTitleView.setTitle(getString(R.string.picker_all_pic));
        mTitleView.setOptionText(null);
        mTitleView.setTitleViewListener(new PhotoTitleListener(this));
        mViewStub = (ViewStub) findViewById(R.id.picker_folder_stub);
        mGridView = (GridView) findViewById(R.id.picker_grid);
        mGridAdapter = new ImgGridViewAdapter(this, mAlbumData);
        mGridAdapter.onImgSelectedListener = new GridSelectListener(this);
        mGridView.setAdapter(mGridAdapter);
        mGridView.setOnItemClickListener(new AlbumItemClickListener(this));
        completeViewUpdate();
        MediaScanner.scanImages(this, new AlbumLoadListener(this));
    }

    /**
     * Marks the photos that are in the selection.
     */
    void handleAlbumData() {
        for (ThumbModel m : mAlbumData) {
            m.setSelect(hasPhoto(m));
        }
        completeViewUpdate();
    }

    /**
     * Shows how many photos are selected, e.g. "完成(2/9)".
     */
    void completeViewUpdate() {
        mTitleView.setRightText(getString(R.string.picker_finish_num, mSelectedAlbumData.size(), mMaxCount));
    }

    boolean hasPhoto(ThumbModel model) {
        return hasPhoto(model, -1) != -1;
    }

    /**
     * Index of the photo in the selection (same path), else notFound.
     */
    int hasPhoto(ThumbModel model, int notFound) {
        for (int i = 0; i < mSelectedAlbumData.size(); i++) {
            String path = mSelectedAlbumData.get(i).path;
            if (path != null && path.equals(model.path)) {
                return i;
            }
        }
        return notFound;
    }

    /**
     * Opens the big view of the photos shown, at index.
     */
    void scanAlbum(int index) {
        PhotoShowActivity.startForResult(this, mAlbumData, index, mSelectedAlbumData.size(), mMaxCount, REQUEST_SHOW);
    }

    /**
     * Takes a photo; ImagePickerResultListener returns it with the selection.
     */
    void startPhotoActivity() {
        mImagePicker = ImagePicker.newInstance(false, new ImagePickerResultListener(this));
        mImagePicker.startImageCapture(this);
    }

    /**
     * Lets the media store know of a new photo, so that the next scan finds it.
     */
    void updateGallery(String path) {
        MediaScannerConnection.scanFile(this, new String[]{path}, null, new MediaScanListener(this));
    }

    void showFolder() {
        mFolderShow = true;
    }

    void hideFolder() {
        mFolderShow = false;
    }

    @Override
    public void onFolderSelected(AlbumFolderModel folder) {
        mAlbumData.clear();
        if (mTempAlbumData != null) {
            for (ThumbModel m : mTempAlbumData) {
                File parent = new File(m.path).getParentFile();
                if (folder.type == 0 || (parent != null && parent.getAbsolutePath().equals(folder.dir))) {
                    mAlbumData.add(m);
                }
            }
        }
        mTitleView.setTitle(folder.dirName);
        handleAlbumData();
        mGridAdapter.notifyDataSetChanged();
        mAlbumFolderView.hide();
        hideFolder();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SHOW) {
            // the big view hands back the photos with their selection
            if (data == null) {
                return;
            }
            List<ThumbModel> shown = JsonUtils.parseList(data.getStringExtra(PhotoShowActivity.EXTRA_ALBUM_PATHS), ThumbModel.class);
            if (shown == null) {
                return;
            }
            for (ThumbModel s : shown) {
                int index = hasPhoto(s, -1);
                if (s.isSelect() && index == -1) {
                    mSelectedAlbumData.add(s);
                } else if (!s.isSelect() && index != -1) {
                    mSelectedAlbumData.remove(index);
                }
            }
            handleAlbumData();
            mGridAdapter.notifyDataSetChanged();
        } else if (mImagePicker != null) {
            mImagePicker.onActivityResult(this, requestCode, resultCode, data);
        }
    }
}
