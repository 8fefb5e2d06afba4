package com.melrimex.en.ui.seal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrimex.en.model.SealNumModel;
import com.melrimex.en.ui.JobTestSupport;
import com.melrimex.en.ui.StuMainActivity;
import com.melrimex.en.ui.account.AccountTestSupport;
import com.melrimex.teacher.ApiClient;
import com.melrimex.teacher.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The parent's seal tab: the child's seal count, the goods in two columns under the refresh header, a product's
 * detail, the redemption list with the count and the given seals, and the seal history.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StuMainSealFragmentTest {

    private final JobTestSupport screens = new JobTestSupport();

    @After
    public void tearDown() {
        screens.closeAll();
    }

    @Test
    public void sealTabShowsCountGoodsDetailRedemptionsAndHistory() throws Exception {
        JobTestSupport.signIn(true);
        AccountTestSupport.Result<SealNumModel> num = new AccountTestSupport.Result<>();
        ApiClient.getSealNum("S001", num);
        JobTestSupport.waitFor(() -> num.done);

        Activity main = screens.open(StuMainActivity.class);
        ((ViewGroup) main.findViewById(R.id.main_footer)).getChildAt(1).performClick();
        JobTestSupport.waitForText(main, "印章" + num.value.getRemainingPoint() + "枚");
        // the first goods fill the first row, left then right, below the header
        JobTestSupport.waitForText(main, "英语绘本");
        Rect first = new Rect(), second = new Rect();
        JobTestSupport.find(main.getWindow().getDecorView(), "英语绘本").getGlobalVisibleRect(first);
        JobTestSupport.find(main.getWindow().getDecorView(), "卡通水杯").getGlobalVisibleRect(second);
        assertEquals(first.top, second.top);
        assertTrue(first.left < second.left);

        JobTestSupport.clickText(main, "英语绘本");
        JobTestSupport.waitForText(screens.follow(main), "礼物编号：G1");

        main.findViewById(R.id.ll_seal_cost_enter).performClick();
        Activity cost = screens.follow(main);
        JobTestSupport.waitForText(cost, "英语绘本");
        // the counts come with their own answer, which may arrive after the list's
        TextView remaining = cost.findViewById(R.id.tv_num1);
        JobTestSupport.waitFor(() -> remaining.getText().toString().equals(String.valueOf(num.value.getRemainingPoint())));
        assertEquals(String.valueOf(num.value.getBonusPoint()), ((TextView) cost.findViewById(R.id.tv_num2)).getText().toString());
        assertTrue(JobTestSupport.shows(cost, "赠送印章"));

        main.findViewById(R.id.ll_seal_history_enter).performClick();
        Activity history = screens.follow(main);
        JobTestSupport.waitForText(history, "作业奖励");
        assertTrue(JobTestSupport.shows(history, "-15"));
    }
}
