/*
 * Exercises the options picker and the time picker in a plain activity. The builders are
 * configured as the app configures them, the picker is shown, its wheels are moved with synthetic
 * touch drags, and confirm or cancel is clicked. The listeners store their result in the picked
 * and pickedDate fields, which the tests then check. Views are looked up in the activity's decor
 * view, where the shown picker lives. An index left at -1 means no callback happened.
 */
package com.app.core.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.app.core.picker.builder.OptionsPickerBuilder;
import com.app.core.picker.builder.TimePickerBuilder;
import com.app.core.picker.listener.CustomListener;
import com.app.core.picker.listener.OnOptionsSelectListener;
import com.app.core.picker.listener.OnTimeSelectListener;
import com.app.core.picker.view.OptionsPickerView;
import com.app.core.picker.view.TimePickerView;
import com.melrimex.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PickerTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets a fresh activity and
     * picked starts at -1.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final int[] picked = {-1, -1, -1};
    private Date pickedDate;

    private View find(int id) {
        return activity.getWindow().getDecorView().findViewById(id);
    }

    /** a finger drag on a wheel by dy pixels */
    private void drag(int wheelId, float dy) {
        // The three events share downTime t and are 50 ms apart at x 10. Negative dy moves the
        // finger up, which the tests use to reach the last item, and positive dy moves it down to
        // reach the first.
        View wheel = find(wheelId);
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 300 + dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 300 + dy, 0));
    }

    private OptionsPickerBuilder optionsBuilder() {
        // as AppUtils.showPicker builds it
        return new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                picked[0] = options1;
                picked[1] = option2;
                picked[2] = options3;
            }
        }).setTitleText("校区选择").setContentTextSize(20).setSelectOptions(0, 1).isRestoreItem(true).isCenterLabel(false);
    }

    @Test
    public void optionsPickerReturnsTheItemScrolledTo() {
        OptionsPickerView<String> picker = optionsBuilder().build();
        picker.setPicker(Arrays.asList("A", "B", "C"));
        picker.show();
        assertTrue(picker.isShowing());

        drag(R.id.options1, -5000);  // up to the last item
        find(R.id.btnSubmit).performClick();
        // Idling the looper for a second lets the dismissal finish. After that the optionspicker
        // view is no longer found in the decor view.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        // Index 2 is "C", the last of the three items.
        assertEquals(2, picked[0]);
        assertFalse(picker.isShowing());
        assertEquals(null, find(R.id.optionspicker));
    }

    @Test
    public void secondWheelFollowsTheFirstAndCancelReturnsNothing() {
        List<String> provinces = Arrays.asList("P0", "P1");
        List<List<String>> cities = new ArrayList<>();
        cities.add(Arrays.asList("a0", "a1", "a2"));
        cities.add(Arrays.asList("b0", "b1"));
        OptionsPickerView<String> picker = optionsBuilder().build();
        // Giving two lists links the wheels: the second wheel shows the city list at the first
        // wheel's index, so P1 offers b0 and b1.
        picker.setPicker(provinces, cities);
        picker.show();
        // setSelectOptions(0, 1) puts the second wheel on a1; moving the first wheel restores it to 0
        drag(R.id.options1, -5000);
        drag(R.id.options2, -5000);
        find(R.id.btnSubmit).performClick();
        assertEquals(1, picked[0]);
        assertEquals(1, picked[1]);  // last of P1's two cities

        // Reset so that the cancel case can prove that no callback ran.
        picked[0] = -1;
        OptionsPickerView<String> again = optionsBuilder().build();
        again.setPicker(provinces, cities);
        again.show();
        find(R.id.btnCancel).performClick();
        assertEquals(-1, picked[0]);
    }

    private TimePickerView timePicker(Calendar date) {
        // as AppUtils.showTimePicker builds it: own layout whose buttons call returnData/dismiss
        final TimePickerView[] holder = new TimePickerView[1];
        Calendar start = Calendar.getInstance();
        // Calendar months count from 0, so month 1 is February. The range runs from 1920-02-23 up
        // to the current moment.
        start.set(1920, 1, 23);
        TimePickerView view = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                pickedDate = date;
            }
        }).setDate(date).setRangDate(start, Calendar.getInstance())
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        v.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                holder[0].returnData();
                                holder[0].dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false).build();
        holder[0] = view;
        return view;
    }

    private String day(Date d) {
        // Compares only the day in the default time zone, so the time of day carried over from
        // Calendar.getInstance does not affect the assertions.
        return new SimpleDateFormat("yyyy-MM-dd").format(d);
    }

    @Test
    public void timePickerReturnsTheDayScrolledTo() {
        Calendar date = Calendar.getInstance();
        // Starts on 2000-02-20. Rolling the day to the 1st and then the month to December gives
        // the expected 2000-12-01.
        date.set(2000, Calendar.FEBRUARY, 20);
        timePicker(date).show();
        drag(R.id.day, 5000);  // down to the first day of February
        drag(R.id.month, -5000);  // to December: the day stays the 1st
        find(R.id.tv_finish).performClick();
        assertEquals("2000-12-01", day(pickedDate));
    }

    @Test
    public void timeOutsideTheRangeIsKeptInside() {
        Calendar date = Calendar.getInstance();
        // 1900-01-01 lies before the range start, so the picker is expected to pull it up to
        // 1920-02-23 without any drag.
        date.set(1900, Calendar.JANUARY, 1);
        timePicker(date).show();
        find(R.id.tv_finish).performClick();
        assertEquals("1920-02-23", day(pickedDate));

        drag(R.id.year, -100000);  // the last year of the range is this year: no later day than today
        find(R.id.tv_finish).performClick();
        assertTrue(!pickedDate.after(new Date()));
    }
}
