/*
 * The host layout calls adjustChildren before each measure and restoreOriginalParams after each
 * layout, so fill and restore alternate for every child, and the preserved copy of its params
 * carries the sizes from before the percents across the two calls.
 */
package androidx.percentlayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.percentlayout.R;

/**
 * Stands in for PercentLayoutHelper of androidx.percentlayout:percentlayout, which no registry
 * serves: it reads the app:layout_*Percent attributes of a child and, before each measure, turns
 * them into the child's size and margins as fractions of its parent's size (less padding). The
 * sizes written are put back after layout, so a changed percent takes effect on requestLayout().
 */
public class PercentLayoutHelper {

    /**
     * Always returns an info object, with each unset percent left at -1. The library instead
     * returns null when a view sets no percent attribute, and this stub also reads no aspect ratio
     * attribute.
     */
    static PercentLayoutInfo getPercentLayoutInfo(Context context, AttributeSet attrs) {
        PercentLayoutInfo info = new PercentLayoutInfo();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PercentLayout_Layout);
        info.widthPercent = a.getFraction(R.styleable.PercentLayout_Layout_layout_widthPercent, 1, 1, -1f);
        info.heightPercent = a.getFraction(R.styleable.PercentLayout_Layout_layout_heightPercent, 1, 1, -1f);
        float margin = a.getFraction(R.styleable.PercentLayout_Layout_layout_marginPercent, 1, 1, -1f);
        info.leftMarginPercent = a.getFraction(R.styleable.PercentLayout_Layout_layout_marginLeftPercent, 1, 1, margin);
        info.topMarginPercent = a.getFraction(R.styleable.PercentLayout_Layout_layout_marginTopPercent, 1, 1, margin);
        info.rightMarginPercent = a.getFraction(R.styleable.PercentLayout_Layout_layout_marginRightPercent, 1, 1, margin);
        info.bottomMarginPercent = a.getFraction(R.styleable.PercentLayout_Layout_layout_marginBottomPercent, 1, 1, margin);
        info.startMarginPercent = a.getFraction(R.styleable.PercentLayout_Layout_layout_marginStartPercent, 1, 1, -1f);
        info.endMarginPercent = a.getFraction(R.styleable.PercentLayout_Layout_layout_marginEndPercent, 1, 1, -1f);
        a.recycle();
        return info;
    }

    /** Called before the host measures: sizes each child from its percents. */
    static void adjustChildren(ViewGroup host, int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec) - host.getPaddingLeft() - host.getPaddingRight();
        int height = View.MeasureSpec.getSize(heightMeasureSpec) - host.getPaddingTop() - host.getPaddingBottom();
        for (int i = 0; i < host.getChildCount(); i++) {
            ViewGroup.LayoutParams params = host.getChildAt(i).getLayoutParams();
            if (params instanceof PercentRelativeLayout.LayoutParams) {
                ((PercentRelativeLayout.LayoutParams) params).getPercentLayoutInfo()
                        .fill((ViewGroup.MarginLayoutParams) params, width, height);
            }
        }
    }

    /** Called after the host's layout: gives each child back the sizes it had before. */
    static void restoreOriginalParams(ViewGroup host) {
        for (int i = 0; i < host.getChildCount(); i++) {
            ViewGroup.LayoutParams params = host.getChildAt(i).getLayoutParams();
            if (params instanceof PercentRelativeLayout.LayoutParams) {
                ((PercentRelativeLayout.LayoutParams) params).getPercentLayoutInfo()
                        .restore((ViewGroup.MarginLayoutParams) params);
            }
        }
    }

    /** The percents of one child, as fractions (0.5 = 50%); a negative value means unset. */
    public static class PercentLayoutInfo {
        public float widthPercent = -1f;
        public float heightPercent = -1f;
        public float leftMarginPercent = -1f;
        public float topMarginPercent = -1f;
        public float rightMarginPercent = -1f;
        public float bottomMarginPercent = -1f;
        public float startMarginPercent = -1f;
        public float endMarginPercent = -1f;
        private ViewGroup.MarginLayoutParams preserved;

        void fill(ViewGroup.MarginLayoutParams params, int width, int height) {
            if (preserved == null) preserved = new ViewGroup.MarginLayoutParams(params);
            if (widthPercent >= 0) params.width = Math.round(width * widthPercent);
            if (heightPercent >= 0) params.height = Math.round(height * heightPercent);
            if (leftMarginPercent >= 0) params.leftMargin = Math.round(width * leftMarginPercent);
            if (topMarginPercent >= 0) params.topMargin = Math.round(height * topMarginPercent);
            if (rightMarginPercent >= 0) params.rightMargin = Math.round(width * rightMarginPercent);
            if (bottomMarginPercent >= 0) params.bottomMargin = Math.round(height * bottomMarginPercent);
            if (startMarginPercent >= 0) params.setMarginStart(Math.round(width * startMarginPercent));
            if (endMarginPercent >= 0) params.setMarginEnd(Math.round(width * endMarginPercent));
        }

        void restore(ViewGroup.MarginLayoutParams params) {
            if (preserved == null) return;
            params.width = preserved.width;
            params.height = preserved.height;
            params.leftMargin = preserved.leftMargin;
            params.topMargin = preserved.topMargin;
            params.rightMargin = preserved.rightMargin;
            params.bottomMargin = preserved.bottomMargin;
            if (startMarginPercent >= 0) params.setMarginStart(preserved.getMarginStart());
            if (endMarginPercent >= 0) params.setMarginEnd(preserved.getMarginEnd());
            preserved = null;
        }
    }
}
