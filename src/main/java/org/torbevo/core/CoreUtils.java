/*
 * Static helpers shared across the app: null-tolerant collection and string utilities, lenient
 * number parsing, small file writers, Intent and Bundle readers with defaults, a date check, and
 * screen measurements. Many helpers treat a null argument as empty and return "", 0, null or an
 * empty collection instead of throwing. Screen metrics are read lazily from the Context that
 * AppContextHolder supplies and are then cached in static fields shared by every caller.
 */
package org.torbevo.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import org.torbevo.AppContextHolder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class CoreUtils {

    /**
     * These cached pixel sizes stay 0 until initScreenMetrics has run.
     */
    private static int statusBarHeight = 0;

    private static int screenWidth = 0;

    private static int screenHeight = 0;

    /**
     * Uses ToStringConverter, so a null element that is not skipped shows up as an empty string
     * between connectors.
     */
    public static <T> String join(List<T> list, String connector, boolean skipNull) {
        return joinMapped(list, connector, skipNull, new ToStringConverter());
    }

    /**
     * Maps an element to its string form; joinMapped turns a null result into "", while
     * convertList keeps it as null.
     */
    public interface Converter<T> {
        String convert(T item);
    }

    /**
     * Null or empty list gives "". The connector goes between the joined elements, so [a, b, c]
     * with "," gives "a,b,c". A null from the converter becomes "".
     */
    public static <T> String joinMapped(List<T> list, String connector, boolean skipNull,
            Converter<T> converter) {
        if (isCollectionEmpty(list)) {
            return "";
        }

        String result = "";
        // first tracks the first element actually appended, so skipped leading nulls leave no
        // leading connector: [null, b] with skipNull and "," gives "b", and without skipNull gives
        // ",b".
        boolean first = true;
        for (int i = 0; i < list.size(); i++) {
            if (skipNull) {
                if (list.get(i) == null) {
                    continue;
                }
            }
            result += (first ? "" : connector)
                    + toStringSafe(converter.convert(list.get(i)));
            first = false;
        }

        return result;
    }

    /**
     * Creates any missing parent directories and an empty file, and returns true once both exist;
     * an existing file is left untouched. A path with no parent, such as "a.txt", returns false
     * and creates nothing.
     */
    public static boolean ensureFile(String path) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir == null) {
            return false;
        }

        // && binds tighter than ||, so mkdirs runs only when dir is not already an existing
        // directory.
        boolean dirExists = dir.exists() && dir.isDirectory() || dir.mkdirs();
        if (dirExists) {
            try {
                if (!file.exists()) {
                    // The boolean from createNewFile is ignored; only an IOException makes the
                    // method return false.
                    file.createNewFile();
                }
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Replaces any existing content of the file with data; null data writes nothing and leaves the
     * file as it was.
     */
    public static void writeTextFile(String path, String data) {
        if (data == null) {
            return;
        }

        // The result is ignored; if the directory cannot be made, the FileOutputStream below
        // throws FileNotFoundException, which is printed and swallowed.
        ensureFile(path);

        FileOutputStream fileOutputStream = null;
        PrintWriter pw = null;
        try {
            fileOutputStream = new FileOutputStream(path);
            pw = new PrintWriter(fileOutputStream);
            // PrintWriter does not throw on write failure, so such errors do not reach the caller.
            pw.write(data);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (pw != null) {
                // Closing the PrintWriter flushes the buffered text and also closes the stream
                // beneath it.
                pw.close();
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Keeps the file name up to its first dot: "/x/archive.tar.gz" gives "archive", ".bashrc"
     * gives "", and a name with no dot is returned whole.
     */
    public static String fileNameWithoutExt(String filePath) {
        File file = new File(filePath);
        String fileName = file.getName();

        if (fileName != null && fileName.contains(".")) {
            return fileName.split("\\.")[0];
        }

        return toStringOr(fileName, "");
    }

    /**
     * Returns the text between the first and second dots of the file name: "archive.tar.gz" gives
     * "tar", and "a." gives "" because split drops trailing empty strings.
     */
    public static String fileExtension(String filePath) {
        File file = new File(filePath);
        String fileName = file.getName();

        if (fileName != null && fileName.contains(".")) {
            String[] parts = fileName.split("\\.");
            return parts.length > 1 ? parts[1] : "";
        }

        return "";
    }

    /**
     * The input is in seconds and is multiplied by 1000 for Date, then formatted in the default
     * locale and time zone; 86400 is one day after the epoch.
     */
    public static String formatDate(String pattern, long timestampSec) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(
                timestampSec * 1000));
    }

    /**
     * Only null and the empty string count as blank; whitespace such as " " does not.
     */
    public static boolean isBlank(CharSequence str) {
        if (str == null || str.toString().isEmpty()) {
            return true;
        }

        return false;
    }

    public static int stringLength(String str) {
        if (str == null)
            return 0;
        return str.length();
    }

    /**
     * Any null argument returns false, so two nulls are not equal here.
     */
    public static <T> boolean isEqual(T t1, T t2) {
        if (t1 != null && t2 != null) {
            return t1.equals(t2);
        }
        return false;
    }

    /**
     * The mirror of isEqual: any null argument, including both being null, returns true.
     */
    public static <T> boolean notEqual(T t1, T t2) {
        if (t1 != null && t2 != null) {
            return !t1.equals(t2);
        }
        return true;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isCollectionEmpty(list);
    }

    public static boolean isCollectionEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * Activity.isDestroyed exists only from API 17, so older versions check isFinishing alone.
     */
    public static boolean isActivityAlive(Activity activity) {
        if (activity == null) {
            return false;
        }

        if (Build.VERSION.SDK_INT >= 17) {
            if (activity.isDestroyed() || activity.isFinishing()) {
                return false;
            }
        } else {
            if (activity.isFinishing()) {
                return false;
            }
        }

        return true;
    }

    public static int collectionSize(Collection<?> list) {
        if (list == null)
            return 0;
        return list.size();
    }

    public static <T> int arrayLength(T[] list) {
        if (list == null)
            return 0;
        return list.length;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: at density 2.0, 10.3dp gives
     * 20.6 + 0.5 = 21.1, so 21.
     */
    public static int dp2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Every helper here that needs resources or system services gets its Context from this call.
     */
    public static Context getContext() {
        return AppContextHolder.getContext();
    }

    /**
     * A null array yields an empty list, while null elements inside the array are kept.
     */
    public static <T> ArrayList<T> listOf(T... objects) {
        ArrayList<T> list = new ArrayList<>();
        if (objects != null && objects.length > 0) {
            for (int i = 0; i < objects.length; i++) {
                list.add(objects[i]);
            }
        }
        return list;
    }

    /**
     * Duplicates collapse by equals and hashCode, and a null array yields an empty set.
     */
    public static <K> Set<K> setOf(K... objects) {
        Set<K> set = new HashSet<>();
        if (objects != null && objects.length > 0) {
            for (int i = 0; i < objects.length; i++) {
                set.add(objects[i]);
            }
        }
        return set;
    }

    /**
     * A null or empty list gives null, the same as a list whose first element is null.
     */
    public static <T> T firstOf(List<T> list) {
        if (list == null || list.size() == 0) {
            return null;
        }
        return list.get(0);
    }

    public static <T> T lastOf(List<T> list) {
        if (list == null || list.size() == 0) {
            return null;
        }
        return list.get(list.size() - 1);
    }

    /**
     * An out-of-range index, or a null or empty list, gives null instead of an exception, which
     * cannot be told apart from a stored null element.
     */
    public static <T> T getItemAt(List<T> list, int index) {
        if (list == null || list.size() == 0 || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }

    /**
     * When both arguments are non-null, list2 is added into list1 itself and list1 is returned, so
     * the caller's collection changes. Otherwise the non-null one comes back as is, or null when
     * both are null.
     */
    public static <T> Collection<T> merge(Collection<T> list1, Collection<T> list2) {
        if (list1 == null && list2 == null) {
            return null;
        }
        if (list1 == null) {
            return list2;
        }
        if (list2 == null) {
            return list1;
        }
        list1.addAll(list2);
        return list1;
    }

    /**
     * Appends into list in place. A null list is replaced by a new ArrayList only when list2 is
     * non-null, and a null list2 leaves list unchanged.
     */
    public static List<Object> appendAll(List<Object> list, List<?> list2) {
        if (list == null && list2 == null) {
            return null;
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        for (int i = 0; i < collectionSize(list2); i++) {
            list.add(list2.get(i));
        }

        return list;
    }

    /**
     * With ignoreNull false, null elements reach the converter, so it must accept null; a null
     * list gives an empty result.
     */
    public static <T> List<String> convertList(List<T> list, boolean ignoreNull,
            Converter<T> converter) {
        List<String> ret = new ArrayList<>();

        for (int i = 0; i < collectionSize(list); i++) {
            if (list.get(i) != null || !ignoreNull) {
                ret.add(converter.convert(list.get(i)));
            }
        }
        return ret;
    }

    public static String toStringSafe(Object item) {
        if (item == null) {
            return "";
        }
        return item.toString();
    }

    /**
     * Only an actual empty String matches the "" check; other empty objects, such as an empty
     * StringBuilder, still go through toString.
     */
    public static String toStringOr(Object item, String dflt) {
        if (item != null && !"".equals(item)) {
            return item.toString();
        } else {
            return dflt;
        }
    }

    private static int readStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform dimension resource by name; a missing resource yields id 0, and
        // the height stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private static int readScreenWidth(WindowManager windowManager) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    private static int readScreenHeight(WindowManager windowManager) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * Fills all three cached values in one pass. The getters below use screenWidth == 0 as the
     * not-yet-loaded mark, so a width that reads 0 makes every getter read again.
     */
    private static void initScreenMetrics(Context context) {
        statusBarHeight = readStatusBarHeight(context);
        screenWidth = readScreenWidth((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE));
        screenHeight = readScreenHeight((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE));
    }

    /**
     * Once the width is nonzero, the cached values are returned without reading the display again.
     */
    public static int getScreenWidth() {
        if (screenWidth == 0) {
            initScreenMetrics(getContext());
        }
        return screenWidth;
    }

    public static int getScreenHeight() {
        // Tests screenWidth rather than screenHeight because all three values are loaded together.
        if (screenWidth == 0) {
            initScreenMetrics(getContext());
        }
        return screenHeight;
    }

    public static int getStatusBarHeight() {
        if (screenWidth == 0) {
            initScreenMetrics(getContext());
        }
        return statusBarHeight;
    }

    /**
     * Any failure, including a null or malformed string, gives 0, so a failed parse cannot be told
     * apart from a real zero.
     */
    public static double toDouble(String str) {
        try {
            return Double.parseDouble(str);
        } catch (Exception e) {
        }
        return 0;
    }

    public static int toInt(String str) {
        try {
            return Integer.parseInt(str);
        } catch (Exception e) {
        }
        return 0;
    }

    public static long toLong(String str) {
        try {
            return Long.parseLong(str);
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Parses as a double and casts, truncating toward zero: "3.9" gives 3, "-3.9" gives -3 and
     * "1e3" gives 1000. NaN becomes 0, and values beyond int range clamp to Integer.MAX_VALUE or
     * MIN_VALUE.
     */
    public static int parseIntViaDouble(String str) {
        try {
            double d = Double.parseDouble(str);
            return (int) d;
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Unlike the parsers above, this catches nothing, so an unrecognized color string throws
     * IllegalArgumentException from Color.parseColor.
     */
    public static int parseColor(String str) {
        return Color.parseColor(str);
    }

    public static void vibrate2(long microseconds) {
        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(microseconds);
    }

    /**
     * A null view is ignored, and a null or empty string clears the text. For an EditText, the
     * cursor moves to the end of the new text.
     */
    public static void setTextSafe(TextView textView, String str) {
        if (textView != null) {
            if (!TextUtils.isEmpty(str)) {
                textView.setText(str);
                if (textView instanceof EditText) {
                    EditText editText = (EditText) textView;
                    editText.setSelection(str.length());
                }
            } else {
                textView.setText("");
            }
        }
    }

    /**
     * regex is a regular expression, so characters such as "." or "|" must be escaped. A null
     * source returns null, not an empty array.
     */
    public static String[] split(String source, String regex) {
        if (source == null) {
            return null;
        }
        return source.split(regex);
    }

    public static List<String> splitToList(String source, String regex) {
        // A null from split counts as length 0, so a null source becomes an empty list.
        String[] strArr = split(source, regex);

        List<String> ret = new ArrayList<>();
        for (int i = 0; i < arrayLength(strArr); i++) {
            ret.add(strArr[i]);
        }

        return ret;
    }

    /**
     * Returns "" when the intent is null or lacks the key, but a key present with a null value
     * still returns null.
     */
    public static String getStringExtra(Intent intent, String name) {
        if (intent != null && intent.hasExtra(name)) {
            return intent.getStringExtra(name);
        }
        return "";
    }

    public static String getStringExtraOr(Intent intent, String name, String dflt) {
        if (intent != null && intent.hasExtra(name)) {
            return intent.getStringExtra(name);
        }
        return dflt;
    }

    public static String getBundleString(Bundle bundle, String name) {
        if (bundle != null && bundle.containsKey(name)) {
            return bundle.getString(name);
        }

        return "";
    }

    public static String getBundleStringOr(Bundle bundle, String name, String dflt) {
        if (bundle != null && bundle.containsKey(name)) {
            return bundle.getString(name);
        }
        return dflt;
    }

    /**
     * A present key holding a non-int value falls back to the default given to getIntExtra, which
     * is 0 here.
     */
    public static int getIntExtra(Intent intent, String name) {
        if (intent != null && intent.hasExtra(name)) {
            return intent.getIntExtra(name, 0);
        }
        return 0;
    }

    public static int getIntExtraOr(Intent intent, String name, int dflt) {
        if (intent != null && intent.hasExtra(name)) {
            return intent.getIntExtra(name, dflt);
        }
        return dflt;
    }

    public static int getBundleInt(Bundle bundle, String name) {
        if (bundle != null && bundle.containsKey(name)) {
            return bundle.getInt(name);
        }

        return 0;
    }

    public static int getBundleIntOr(Bundle bundle, String name, int dflt) {
        if (bundle != null && bundle.containsKey(name)) {
            // A present key with a non-int value returns 0 from getInt, not dflt.
            return bundle.getInt(name);
        }
        return dflt;
    }

    public static boolean getBooleanExtra(Intent intent, String name) {
        if (intent != null && intent.hasExtra(name)) {
            return intent.getBooleanExtra(name, false);
        }
        return false;
    }

    public static boolean getBooleanExtraOr(Intent intent, String name, boolean dflt) {
        if (intent != null && intent.hasExtra(name)) {
            return intent.getBooleanExtra(name, dflt);
        }
        return dflt;
    }

    /**
     * ts 为毫秒时间戳（13位），判断是否在今天之内
     */
    public static boolean isToday(long ts) {
        Date date1 = new Date(ts);
        Date actDate1 = date1;

        Date date2 = new Date(System.currentTimeMillis());
        // Builds today's bounds by formatting now, keeping the first ten characters as the date,
        // and parsing midnight and 23:59:59 back in the default time zone.
        String date2_str = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date2);
        String today = date2_str.substring(0, 10);
        String today_start = today + " 00:00:00";
        String today_end = today + " 23:59:59";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date from;
        try {
            from = sdf.parse(today_start);
            Date to = sdf.parse(today_end);
            // The range runs from 00:00:00.000 inclusive to the end of 23:59:59 inclusive.
            return !actDate1.before(from) && new Date(to.getTime() + 1000).after(actDate1);
        } catch (ParseException e) {
            // A ParseException is rethrown wrapped in RuntimeException instead of producing false.
            throw new RuntimeException(e);
        }
    }

}
