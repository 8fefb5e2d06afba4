/*
 * Teacher home screen with three fragments in a view pager tied to a bottom radio group: course
 * management, classes and personal centre. onCreate2 sets the status bar, builds the pager and
 * tabs, and registers a session observer. It then refreshes the notification service, checks for
 * updates and requests a sound token. onDestroy2 removes the observer, and the back key needs two
 * presses within two seconds to finish.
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
import com.melrimex.en.ui.common.TcMineFragment;
import com.melrimex.en.ui.enclass.TcMyClassPageFragment;
import com.melrimex.en.ui.service.NotifyService;
import com.app.core.ActivityUtils;
import com.app.core.UserSession;
import com.app.core.view.CustomRadioGroup;
import com.app.core.view.PagerHelper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class TcMainActivity extends MyBaseActivity {

    /**
     * Registered under this activity in initViewPager and removed by the same key in onDestroy2.
     */
    private UserSession.UserObserver onLoginStatusChangeListener = new TcMainLoginListener(this);
    /**
     * Time of the last back press that showed the exit toast. At 0 the gap always exceeds two
     * seconds, so the first press always shows the toast.
     */
    private long exitTime = 0;

    /**
     * Builds an Intent for this activity from the given activity, with no extras or flags.
     */
    public static Intent getStartIntent(Activity activity) {
        return new Intent(activity, TcMainActivity.class);
    }

    /**
     * Both branches make the same call, so every page index gets the same status bar style.
     */
    final void initStatusBar(int index){
        if(index == 0){
            ActivityUtils.setStatusBarBlue(this, false);
        }else{
            ActivityUtils.setStatusBarBlue(this, false);
        }
    }

    private void initViewPager() {
        ViewPager viewPager = (ViewPager) id(R.id.view_pager);
        CustomRadioGroup radioGroup = (CustomRadioGroup) id(R.id.main_footer);

        // The list order fixes the page order, so the three addItem calls below must keep the same
        // order for tab i to show fragment i.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new TcMainFragment());
        fragments.add(TcMyClassPageFragment.newInstance());
        fragments.add(new TcMineFragment());

        PagerHelper.setupFragmentPager(this, getSupportFragmentManager(), viewPager, fragments, new RadioGroupPageChangeListener(this, radioGroup));

        radioGroup.addItem(R.drawable.ic_maintab_4_normal, R.drawable.ic_maintab_4_selected, "课程管理");
        radioGroup.addItem(R.drawable.ic_maintab_5_normal, R.drawable.ic_maintab_5_selected, "所带班级");
        radioGroup.addItem(R.drawable.ic_maintab_6_normal, R.drawable.ic_maintab_6_selected, "个人中心");

        // Page 0 is selected first and the radio group is checked from the pager, so both start on
        // the same tab before the tab listener is attached.
        viewPager.setCurrentItem(0);
        radioGroup.setCheckedIndex(viewPager.getCurrentItem());
        radioGroup.setOnItemChangedListener(new RadioGroupSyncListener(this, viewPager, radioGroup));

        UserSession.getInstance().addObserver(this, onLoginStatusChangeListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_tc_main;
    }

    @Override
    protected void onCreate2(View contentView, @Nullable Bundle savedInstanceState) {
        super.onCreate2(contentView, savedInstanceState);
        initStatusBar(0);
        initViewPager();

        NotifyService.INSTANCE.refresh();
        
        AppHelper.checkUpdate(this);
        AppApi.getSingSoundToken(new SoundTokenCallback(this));
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        // Drops the observer registered in initViewPager, so session changes no longer reach a
        // destroyed activity.
        UserSession.getInstance().removeObserver(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's key-down is handled; other keys and actions get the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at 10000 ms shows the toast and sets exitTime to 10000. A second
            // press at 11500 ms is 1500 ms later, so the activity finishes.
            if (System.currentTimeMillis() - exitTime > 2000) {//如果两次按键时间间隔大于2000毫秒，则不退出
                Toast.makeText(getApplicationContext(), "再按一次退出", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();//更新exitTime
            } else {
                finish();//否则退出程序
            }
            // Returns true in both branches, so the event counts as handled and the default back
            // behaviour does not also run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
