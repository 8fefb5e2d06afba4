package org.torbevo.imagepicker;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.torbevo.glide.Glides;
import org.torbevo.model.ThumbModel;

/**
 * Video grid: thumbnail, length and a check mark per video.
 */
public class VideoGridViewAdapter extends BaseAdapter {
    private final Activity activity;
    private final List<ThumbModel> data;
    OnImgSelectedListener onImgSelectedListener;

    public interface OnImgSelectedListener {
        void onImgSelected(ThumbModel model);
    }

    public VideoGridViewAdapter(Activity activity, List<ThumbModel> data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ThumbModel getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.picker_item_video, parent, false);
        }
        ThumbModel model = getItem(position);
        ImageView thumb = (ImageView) convertView.findViewById(R.id.picker_thumb);
        ImageView check = (ImageView) convertView.findViewById(R.id.picker_check);
        TextView duration = (TextView) convertView.findViewById(R.id.picker_duration);
        // the media store's thumbnail when it has one, else a frame of the video itself
        Glides.setImageUri(activity, thumb, model.thumb == null || model.thumb.isEmpty() ? model.path : model.thumb);
        duration.setText(String.format("%d:%02d", model.duration / 60, model.duration % 60));
        check.setSelected(model.isSelect());
        ThumbClickListener2 click = new ThumbClickListener2(this, model);
        check.setOnClickListener(click);
        convertView.setOnClickListener(click);
        return convertView;
    }
}
