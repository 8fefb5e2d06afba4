/*
 * Binds the header row of the seal screen for any SealMainModel item. It wires two entry rows that
 * open the seal history and seal cost activities, shows the remaining point count as a whole
 * number, and loads the first banner image when the banner list has one. Both entry clicks do
 * nothing unless MyUser.hasStudents() is true when the click happens.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.melrimex.en.MyUser;
import com.melrimex.en.R;
import com.melrimex.en.model.SealBannerModel;
import com.melrimex.en.model.SealMainModel;
import com.melrimex.en.ui.seal.SealCostActivity;
import com.melrimex.en.ui.seal.SealHistoryActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import org.torbevo.core.Lang;
import org.torbevo.fresco.Flesco;
import org.torbevo.list.adapter.AyoItemTemplate;
import org.torbevo.list.adapter.AyoViewHolder;
import org.torbevo.list.adapter.OnItemClickCallback;

public class SealHeaderTemplate extends AyoItemTemplate {
    public SealHeaderTemplate(Activity activity, OnItemClickCallback clickCallback) {
        super(activity, clickCallback);
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return item instanceof SealMainModel;
    }

    @Override
    public void onBindViewHolder(Object object, int position, AyoViewHolder holder) {
        SealMainModel item = (SealMainModel) object;

        // Listeners are set again on every bind, so a recycled holder gets its old listener
        // replaced. The student check runs at click time, not at bind time.
        holder.findViewById(R.id.ll_seal_history_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MyUser.hasStudents()) {
                    return;
                }

                getActivity().startActivity(SealHistoryActivity.getStartIntent(getActivity()));
            }
        });
        holder.findViewById(R.id.ll_seal_cost_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MyUser.hasStudents()) {
                    return;
                }

                getActivity().startActivity(SealCostActivity.getStartIntent(getActivity()));
            }
        });

        TextView tvSealNum = holder.id(R.id.tv_seal_num);
        // Math.round on a double returns a long, which matches the %d placeholder; a remaining
        // point value of 12.6 shows as "印章13枚".
        tvSealNum.setText(String.format("印章%d枚", Math.round(Lang.toDouble(item.getStudentRemainingPoint()))));

        SimpleDraweeView photo = holder.id(R.id.photo);
        // getBanner() must not be null here. Only the first banner is used, and with an empty list
        // the image view is not touched during this bind.
        if (!item.getBanner().isEmpty()) {
            // The banner's image path is appended to a fixed host prefix to form the full URL.
            String url = "https://images.example/" + ((SealBannerModel) item.getBanner().get(0)).getImageUrl();
            Flesco.setImageUri(photo, url);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_header_seal_main_header;
    }
}
