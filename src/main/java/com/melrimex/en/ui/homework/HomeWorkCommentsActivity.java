/*
 * Read-only screen listing teacher comments passed in by the caller. getStartIntent serialises the
 * opinion list to JSON under the "data" extra. onCreate2 sets up the title bar and status views,
 * parses that extra back into a list and hands it to setData. setData renders each opinion with an
 * OpinionAdapter cell inside the base-info section.
 */
package com.melrimex.en.ui.homework;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.melrimex.teacher.R;
import com.melrimex.en.model.OpinionModel;
import com.melrimex.en.ui.MyBaseActivity;
import com.melrimex.en.ui.adapter.OpinionAdapter;
import com.app.core.ActivityUtils;

import java.util.List;

import javax.annotation.Nullable;

import org.torbevo.JsonUtils;
import org.torbevo.core.CoreUtils;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.view.LinearListHelper;
import org.torbevo.view.StatusViewConfig;
import org.torbevo.view.StatusViewManager;

public class HomeWorkCommentsActivity extends MyBaseActivity {

    /**
     * Use this to launch the screen, because onCreate2 reads the list only from the "data" extra
     * written here.
     */
    public static Intent getStartIntent(Context context, List<OpinionModel> opinionVOList) {
        Intent intent = new Intent(context, HomeWorkCommentsActivity.class);
        intent.putExtra("data", JsonUtils.toJsonString(opinionVOList));
        return intent;
    }

    /**
     * A single cell type renders every row, with both edit and delete hidden, so the comments can
     * be viewed but not changed on this screen.
     */
    private void setData(List<OpinionModel> models) {
        LinearLayout baseinfos = id(R.id.section_base_info);

        LinearListHelper<OpinionModel> fields = LinearListHelper.create(getActivity(), baseinfos);
        fields.setDivider(15, 0);
        CellItem cellItem;
        cellItem = new OpinionAdapter(getActivity(), null);
        ((OpinionAdapter) cellItem).setShowEdit(false);
        ((OpinionAdapter) cellItem).setShowDelete(false);
        // The cells are set before the data so that each model is bound through the OpinionAdapter
        // configured above.
        fields.setCells(new CellItem[]{cellItem});
        fields.setData(models);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_homework_comments;
    }

    @Override
    protected void onCreate2(View contentView, @Nullable Bundle savedInstanceState) {
        super.onCreate2(contentView, savedInstanceState);
        String data = CoreUtils.getStringExtra(getIntent(), "data");
        ActivityUtils.createTitleBar(this, "教师评语");
        ActivityUtils.setStatusBarBlue(this, false);

        // status ids: 4 loading, 1 empty, 3 local error, 2 server error
        StatusViewManager statusViewManager = StatusViewManager.create((findViewById(R.id.body)));
        statusViewManager.setStatusView(4, new StatusViewConfig(R.layout.status_view_loading, null));
        statusViewManager.setStatusView(1, new StatusViewConfig(R.layout.layout_emtpy_common_center, null));
        statusViewManager.setStatusView(3, new StatusViewConfig(R.layout.status_view_error_local, null));
        statusViewManager.setStatusView(2, new StatusViewConfig(R.layout.status_view_error_server, null));

        // The list is parsed from the same "data" key that getStartIntent writes, and it is passed
        // to setData without a null or empty check.
        List<OpinionModel> list = JsonUtils.parseList(data, OpinionModel.class);
        setData(list);
    }
}
