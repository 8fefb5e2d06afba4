/*
 * A drop-down list of album folders, drawn by an inner BaseAdapter over its own list. Each row
 * shows the folder's cover through Glides, its name, a photo count and a mark on the selected
 * folder. setupView must run before setData or any tap, since it creates the ListView and the
 * adapter that setData notifies. A tap leaves the tapped folder as the only selected one in the
 * list, redraws the rows and passes the folder to the listener. show and hide only toggle
 * visibility.
 */
package org.torbevo.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.torbevo.glide.Glides;
import org.torbevo.model.AlbumFolderModel;

/**
 * The album folder list that drops down over the photo grid: cover, name and number of photos per
 * folder; the chosen one is marked.
 */
public class AlbumFolderView extends FrameLayout {
    /**
     * setData replaces the contents of this list and does not keep the caller's list.
     */
    private final List<AlbumFolderModel> folders = new ArrayList<>();
    private ListView listView;
    private FolderAdapter adapter;
    private OnFolderSelectListener folderSelectListener;

    public interface OnFolderSelectListener {
        void onFolderSelected(AlbumFolderModel folder);
    }

    public AlbumFolderView(Context context) {
        super(context);
    }

    public AlbumFolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupView() {
        listView = new ListView(getContext());
        listView.setBackgroundColor(0xFFFFFFFF);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        adapter = new FolderAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every flag is cleared first, so after the tap only the tapped folder is marked,
                // even if setData brought several marked ones.
                for (AlbumFolderModel f : folders) {
                    f.isSelected = false;
                }
                AlbumFolderModel folder = folders.get(position);
                folder.isSelected = true;
                // Rows are redrawn before the listener runs, so the mark is already updated
                // whatever the listener does next.
                adapter.notifyDataSetChanged();
                if (folderSelectListener != null) {
                    folderSelectListener.onFolderSelected(folder);
                }
            }
        });
    }

    public void setData(List<AlbumFolderModel> data) {
        folders.clear();
        // Null leaves the list empty. The models are the caller's objects, so isSelected flags set
        // on a tap are seen by the caller too.
        if (data != null) {
            folders.addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    public void setFolderSelectListener(OnFolderSelectListener listener) {
        this.folderSelectListener = listener;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    private class FolderAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return folders.size();
        }

        @Override
        public AlbumFolderModel getItem(int position) {
            return folders.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Rows are recycled; a reused row keeps its views and only its contents are set
                // again below.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.picker_item_folder, parent, false);
            }
            AlbumFolderModel folder = getItem(position);
            ImageView cover = (ImageView) convertView.findViewById(R.id.picker_folder_cover);
            // Glides.setImageUri takes an Activity, so the cover loads only when the context is
            // one.
            if (getContext() instanceof Activity) {
                Glides.setImageUri((Activity) getContext(), cover, folder.firstImgPath);
            }
            ((TextView) convertView.findViewById(R.id.picker_folder_name)).setText(folder.dirName);
            ((TextView) convertView.findViewById(R.id.picker_folder_size)).setText(
                    getContext().getString(R.string.picker_album_num, folder.size));
            // INVISIBLE rather than GONE keeps the mark's space, so rows keep the same layout
            // whether marked or not.
            convertView.findViewById(R.id.picker_folder_check).setVisibility(folder.isSelected ? VISIBLE : INVISIBLE);
            return convertView;
        }
    }
}
