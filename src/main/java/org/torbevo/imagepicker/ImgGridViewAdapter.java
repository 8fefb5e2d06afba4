/*
 * Adapts a list of ThumbModel photos to grid cells. Each cell is a thumbnail loaded through Glides
 * with a check mark whose clicks go to ThumbClickListener. With addPath set, one shared camera
 * cell of type 4 sits at position 0 and each photo moves one place down.
 */
package org.torbevo.imagepicker;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

import org.torbevo.glide.Glides;
import org.torbevo.model.ThumbModel;

/**
 * Photo grid: a thumbnail with a check mark per photo; the type-4 cell shows a camera. With
 * setAddPath(true) a camera cell comes first.
 */
public class ImgGridViewAdapter extends BaseAdapter {
    private final Activity activity;
    private final List<ThumbModel> data;
    /**
     * getCount and getItem read this on every call, so the grid needs notifyDataSetChanged after
     * it changes.
     */
    private boolean addPath;
    private final ThumbModel captureCell = new ThumbModel();
    OnImgSelectedListener onImgSelectedListener;

    public interface OnImgSelectedListener {
        void onImgSelected(ThumbModel model);
    }

    public ImgGridViewAdapter(Activity activity, List<ThumbModel> data) {
        this.activity = activity;
        this.data = data;
        captureCell.type = 4;
    }

    public void setAddPath(boolean addPath) {
        this.addPath = addPath;
    }

    @Override
    public int getCount() {
        return data.size() + (addPath ? 1 : 0);
    }

    @Override
    public ThumbModel getItem(int position) {
        if (addPath) {
            // With the camera cell, grid position 3 shows data.get(2).
            return position == 0 ? captureCell : data.get(position - 1);
        }
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.picker_item_photo, parent, false);
        }
        ThumbModel model = getItem(position);
        ImageView thumb = (ImageView) convertView.findViewById(R.id.picker_thumb);
        ImageView check = (ImageView) convertView.findViewById(R.id.picker_check);
        // Cells are recycled, so both branches set the scale type and the check mark's visibility
        // again.
        if (model.type == 4) {
            thumb.setImageResource(android.R.drawable.ic_menu_camera);
            thumb.setScaleType(ImageView.ScaleType.CENTER);
            check.setVisibility(View.GONE);
        } else {
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glides.setImageUri(activity, thumb, model.path);
            check.setVisibility(View.VISIBLE);
            check.setSelected(model.isSelect());
            // Each bind creates a new listener, tying the check mark to the model this recycled
            // cell now shows.
            check.setOnClickListener(new ThumbClickListener(this, model));
        }
        return convertView;
    }
}
