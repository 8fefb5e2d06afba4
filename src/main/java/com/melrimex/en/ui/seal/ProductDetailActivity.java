/*
 * Shows one stamp shop product. The launching intent carries the product id. onCreate2 builds the
 * title bar and a status view manager over the scroll view, shows the loading status and requests
 * the product with ProductLoadCallback, which holds this activity. setData fills the image banner,
 * the rounded price, the name, the description and the product number from a loaded product.
 */
package com.melrimex.en.ui.seal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melrimex.teacher.HttpApi;
import com.melrimex.teacher.R;
import com.melrimex.en.countdown.AppHelper;
import com.melrimex.en.model.SealProductModel;
import com.melrimex.en.ui.MyBaseActivity;
import com.app.core.ActivityUtils;
import com.app.core.loopbar.LoopBarView;

import javax.annotation.Nullable;

import org.torbevo.ViewUtils;
import org.torbevo.core.CoreUtils;
import org.torbevo.view.StatusView;
import org.torbevo.view.StatusViewManager;
import org.torbevo.view.indicator.MagicIndicator;

public class ProductDetailActivity extends MyBaseActivity {

    StatusViewManager statusUIManager;

    /**
     * onCreate2 reads the id back under the same "id" key, so callers should build the intent with
     * this method.
     */
    public static Intent getStartIntent(Context context, String id) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    private void loadData(String id) {
        // The callback keeps a reference to this activity to act on the response.
        HttpApi.getSealProduct(id, new ProductLoadCallback(this));
    }

    final void setData(SealProductModel product) {
        LoopBarView bar = id(R.id.bar);
        MagicIndicator indicator = id(R.id.magic_indicator1);
        // The banner is square and as wide as the screen minus a 15 dp margin on each side. On a
        // 1080 px screen at 3x density that is 1080 - 45 * 2 = 990 px per side.
        int w = CoreUtils.getScreenWidth() - CoreUtils.dp2px(15.0F) * 2;
        ViewUtils.setSize(bar, w, w);
        AppHelper.setupBanner(this, bar, indicator, product.getGoodsImageVOList(), CoreUtils.parseColor("#AAAAAA"));

        TextView tvPrice = id(R.id.tv_price);
        TextView tvTitle = id(R.id.tv_title);
        TextView tvInfo = id(R.id.tv_info);
        TextView tvNo = id(R.id.tv_no);

        // The point value is parsed to a double and rounded to the nearest whole number, so "12.6"
        // shows as 13 followed by the stamp label.
        tvPrice.setText(Math.round(CoreUtils.toDouble(product.getPoint())) + " 印章");
        tvTitle.setText(product.getName());
        tvInfo.setText(product.getDescription());
        tvNo.setText(String.format("礼物编号：%s", product.getId()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_product_detail;
    }

    @Override
    protected void onCreate2(View view, @Nullable Bundle savedInstanceState) {
        super.onCreate2(view, savedInstanceState);

        ActivityUtils.createTitleBar(this, "商品详情");
        ActivityUtils.setStatusBarBlue(this, false);

        StatusViewManager uiManager = StatusViewManager.create(findViewById(R.id.scrollView));
        // The status codes used here are 4 loading, 1 empty, 3 local error and 2 server error, as
        // the bound layouts show.
        uiManager.setStatusView(4, new StatusView(R.layout.status_view_loading, null));
        uiManager.setStatusView(1, new StatusView(R.layout.layout_emtpy_common_center, null));
        uiManager.setStatusView(3, new StatusView(R.layout.status_view_error_local, null));
        uiManager.setStatusView(2, new StatusView(R.layout.status_view_error_server, null));
        this.statusUIManager = uiManager;

        // The loading view covers the scroll view until another status or the content is shown.
        statusUIManager.showStatus(4);

        // If the extra is missing, id is null and is passed to the request unchanged.
        String id = getIntent().getStringExtra("id");
        loadData(id);
    }
}
