/*
 * Static Android view helpers for text measurement, layout-param sizing, clearing RecyclerView
 * decorations, building a view holder up front, and turning single-quoted font tags into a styled
 * Spannable. buildSpannable uses parseFontTag to fill HtmlFontSpan records. It strips each tag
 * down to its inner text, then styles that text at the recorded offset. LayoutParamsBuilder edits
 * MarginLayoutParams through chained setters.
 */
package org.torbevo;

import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.torbevo.core.CoreUtils;
import org.torbevo.list.adapter.AdapterItemView;
import org.torbevo.list.adapter.CellItem;
import org.torbevo.view.textview.SpannableBuilder;

public class ViewUtils {



    /**
     * Takes the text's pixel width under the view's Paint, divides it by width and rounds up: 250
     * px in a 100 px width gives 2.5, so 3 lines; empty text gives 0.
     */
    public static int measureLines(TextView tv, String text, int width){
        float length = tv.getPaint().measureText(text);
        return (int) Math.ceil(length/width);
    }

    public static String getTrimmedText(TextView et){
        return et.getText().toString().trim();
    }


    /**
     * Matches only a tag with color and then size, both single-quoted, and reads only the first
     * match; otherwise color and text stay null and size stays 0, though rawTag is always set.
     */
    public static HtmlFontSpan parseFontTag(String tag){
        HtmlFontSpan item = new HtmlFontSpan();
        Matcher matcher = Pattern.compile("<font color='(.*?)' size='(.*?)'>(.*?)</font>").matcher(tag);
        if(matcher.find()){
            item.color = matcher.group(1);
            item.size = CoreUtils.toInt(matcher.group(2));
            item.text = matcher.group(3);
        }
        item.rawTag = tag;
        return item;
    }


    /**
     * Builds the view with no parent, binds data to it at once and returns it paired with the
     * template that made it.
     */
    public static AdapterViewPair createViewHolder(CellItem cellItem, Object data, int position) {
        AdapterItemView holder = cellItem.createView(null);//这里的parent=null,没办法只好。。
        cellItem.bindView(data, 0, holder);
        return new AdapterViewPair(cellItem, holder);
    }


    /**
     * Height is width divided by aspect, truncated, so 300 wide at 1.5 gives 200; existing params
     * must be MarginLayoutParams or the cast throws, and absent params are replaced.
     */
    public static void setAspectSize(View view, int viewWidth, float aspect) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (lp == null)
            lp = new ViewGroup.MarginLayoutParams(0, 0);
        lp.width = viewWidth;
        lp.height = (int) (lp.width / aspect);
        view.setLayoutParams(lp);
    }

    public static void setSize(View view, int viewWidth, int viewHeight) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (lp == null)
            lp = new ViewGroup.MarginLayoutParams(viewWidth, viewHeight);
        lp.width = viewWidth;
        lp.height = viewHeight;
        view.setLayoutParams(lp);
    }


    /**
     * Removing index 0 until the count reaches zero clears every decoration, however many there
     * are.
     */
    public static void clearItemDecorations(RecyclerView rv) {
        while(rv.getItemDecorationCount() > 0){
            rv.removeItemDecorationAt(0);
        }
    }

    public static class HtmlFontSpan{
        public int start = 0;
        public String rawTag;
        public String color;
        public int size;
        public String text;
    }

    public static int countCharsPerLine(TextView textView, String text, int lineWidth){
        int lineCounts = measureLines(textView, text, lineWidth);
        // Zero lines, as for empty text, returns the whole length instead of dividing by zero.
        if (lineCounts == 0)
            return text.length();
        // The length is divided by lineCounts as integers before the float multiply, so 25
        // characters over 3 lines gives 8.
        return (int) Math.floor(text.length()/lineCounts*1.0f);
    }

    public static Spannable buildSpannable(String html){
        Pattern ptn = Pattern.compile("<font.*?</font>");
        Matcher mhr = ptn.matcher(html);
        List<HtmlFontSpan> fonts = new ArrayList<>();
        while(mhr.find()) {
            HtmlFontSpan hfs = parseFontTag(mhr.group(0));
            // Tags that parseFontTag could not match have null text and are dropped here.
            if (hfs.text != null)
                fonts.add(hfs);
        }

        String result = html;
        for(int i=0; i<CoreUtils.collectionSize(fonts); i++){
            // Tags are stripped in match order, so each index is taken after earlier tags have
            // shortened the string; in a<font color='#f00' size='12'>hi</font>b the tag starts at
            // 1 and the text becomes ahib.
            int start = result.indexOf(fonts.get(i).rawTag);
            // quote and quoteReplacement make both the tag and its text literal, so regex
            // characters or $ in them are not interpreted.
            result = result.replaceFirst(Pattern.quote(fonts.get(i).rawTag), Matcher.quoteReplacement(fonts.get(i).text));
            fonts.get(i).start = start;
        }

        SpannableBuilder builder = SpannableBuilder.create(result);
        for(int i=0; i<CoreUtils.collectionSize(fonts); i++){
            builder.textColor(fonts.get(i).text, fonts.get(i).start-1, CoreUtils.parseColor(fonts.get(i).color));
            builder.textSize(fonts.get(i).text, fonts.get(i).start-1, fonts.get(i).size, true);
        }

        return builder.build();
    }

    /**
     * of and ofParams wrap an existing params object, so each setter changes that object in place;
     * create starts from a new 1 by 1 MarginLayoutParams.
     */
    public final static class LayoutParamsBuilder {
        ViewGroup.MarginLayoutParams params;

        public static LayoutParamsBuilder of(View v) {
            return ofParams((ViewGroup.MarginLayoutParams) v.getLayoutParams());
        }

        public static LayoutParamsBuilder ofParams(ViewGroup.MarginLayoutParams params) {
            LayoutParamsBuilder builder = new LayoutParamsBuilder();
            builder.params = params;
            return builder;
        }

        public static LayoutParamsBuilder create() {
            LayoutParamsBuilder builder = new LayoutParamsBuilder();
            builder.params = new ViewGroup.MarginLayoutParams(1, 1);
            return builder;
        }

        public ViewGroup.MarginLayoutParams build() {
            return params;
        }

        public LayoutParamsBuilder setBottomMargin(int bottomMar) {
            this.params.bottomMargin = bottomMar;
            return this;
        }

        public LayoutParamsBuilder setTopMargin(int topMar) {
            this.params.topMargin = topMar;
            return this;
        }

        public LayoutParamsBuilder wrapHeight() {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            return this;
        }
        public LayoutParamsBuilder matchWidth() {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            return this;
        }
    }

}
