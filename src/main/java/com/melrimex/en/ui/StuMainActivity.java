/*
 * The main student screen. A ViewPager holds three fragments, and a CustomRadioGroup footer both
 * mirrors and drives the current page. onCreate2 registers with EventBus and adds a UserSession
 * observer, and onDestroy2 removes both. Leaving the screen takes two back presses within 2000 ms.
 * Startup also checks for an update, refreshes NotifyService and requests a sound token.
 */
package com.melrimex.en.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.melrimex.teacher.AppApi;
import com.melrimex.teacher.R;
import com.melrimex.en.countdown.AppHelper;
import com.melrimex.en.ui.account.AccountStub;
import com.melrimex.en.ui.common.StuMineFragment;
import com.melrimex.en.ui.event.StudentChangeEvent;
import com.melrimex.en.ui.seal.StuMainSealFragment;
import com.melrimex.en.ui.service.NotifyService;
import com.app.core.ActivityUtils;
import com.app.core.UserSession;
import com.app.core.prompt.ToastUtils;
import com.app.core.view.CustomRadioGroup;
import com.app.core.view.PagerHelper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StuMainActivity extends MyBaseActivity {

    public static Intent getStartIntent(Activity activity) {
        return new Intent(activity, StuMainActivity.class);
    }

    /**
     * The time of the last back press that only showed the toast. Starting at 0 means the first
     * press always shows it, since the current time minus 0 is far above 2000.
     */
    private long exitTime = 0;
    /**
     * Created together with the field, so the same observer instance is the one added in
     * initViewPager. Removal in onDestroy2 is keyed by this activity.
     */
    private UserSession.UserObserver onLoginStatusChangeListener = new LoginStatusListener(this);

    final void initStatusBar(int index) {
        ActivityUtils.setStatusBarBlue(StuMainActivity.this, false);
    }

    private void initViewPager() {
        ViewPager viewPager = (ViewPager) id(R.id.view_pager);
        CustomRadioGroup radioGroup = (CustomRadioGroup) id(R.id.main_footer);
        // List order fixes the page indices 0 to 2, and the footer items added below follow the
        // same order because pages and footer items are matched by index.
        List<Fragment> fragments = new ArrayList();
        fragments.add(new StuMainFragment());
        fragments.add(new StuMainSealFragment());
        fragments.add(new StuMineFragment());

        PagerHelper.setupFragmentPager(this, getSupportFragmentManager(), viewPager, fragments, new MainPageChangeListener(this, radioGroup));

        //创建radiobutton
        radioGroup.addItem(R.drawable.ic_maintab_1_normal, R.drawable.ic_maintab_1_selected, "首页");
        radioGroup.addItem(R.drawable.ic_maintab_2_normal, R.drawable.ic_maintab_2_selected, "印章");
        radioGroup.addItem(R.drawable.ic_maintab_3_normal, R.drawable.ic_maintab_3_selected, "我的");

        // Page 0 is selected and the footer is checked to match before the item listener is
        // attached, so that listener is not in place during this first check.
        viewPager.setCurrentItem(0); //设置加载时显示的页面
        radioGroup.setCheckedIndex(viewPager.getCurrentItem());//与当前的页面匹配指示器
        radioGroup.setOnItemChangedListener(new RadioGroupCheckListener(this, viewPager, radioGroup));

        // The observer added here is removed in onDestroy2.
        UserSession.getInstance().addObserver(this, onLoginStatusChangeListener);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_stu_main;
    }

    @Override
    public void onBackPressed() {
        // Example: a press at t=10000 ms with exitTime 0 shows the toast and sets exitTime to
        // 10000; a second press at 11500 is within 2000 ms and calls super.onBackPressed.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate2(View ui, @Nullable Bundle save) {
        super.onCreate2(ui, save);
        initStatusBar(0);
        // Each register call must be matched by the unregister call in onDestroy2; otherwise
        // EventBus keeps holding this activity as a subscriber.
        EventBus.getDefault().register(this);
        initViewPager();

        AppHelper.checkUpdate(this);
        NotifyService.INSTANCE.refresh();
        AppApi.getSingSoundToken(new SoundTokenCallback2(this));
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        UserSession.getInstance().removeObserver(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * An AccountStub event is handled as a back press, so it is subject to the same two-press rule
     * and shares exitTime with the key path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AccountStub event) {
        onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StudentChangeEvent event) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key-downs are handled here with the same 2000 ms rule, but a second press calls
        // finish() directly. Returning true keeps the default back handling from running for this
        // key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showMessage("再按一次退出");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
