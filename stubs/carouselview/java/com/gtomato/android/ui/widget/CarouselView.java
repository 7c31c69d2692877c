package com.gtomato.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.gtomato.android.ui.transformer.FlatMerryGoRoundTransformer;

/**
 * Stands in for CarouselView of com.gtomato.android.library:carouselview, which no registry
 * serves: a horizontal RecyclerView that keeps its selected item in the middle (its side padding
 * is half the free width, so the first and last items can reach the middle too) and lets a
 * FlatMerryGoRoundTransformer scale and fade the others by their distance from it.
 * The screens move the selection themselves with scrollToPosition; a swipe settles on the item
 * nearest the middle and selects it. Either way the OnItemSelectedListener hears of a change.
 */
public class CarouselView extends RecyclerView {
    private final LinearLayoutManager layoutManager;
    private FlatMerryGoRoundTransformer transformer;
    private OnItemSelectedListener onItemSelectedListener;
    private int gravity = Gravity.CENTER;
    private boolean infinite;
    private int selected;

    public interface OnItemSelectedListener {
        void onItemSelected(CarouselView carouselView, int position, int oldPosition, RecyclerView.Adapter adapter);

        void onItemDeselected(CarouselView carouselView, int position, int oldPosition, RecyclerView.Adapter adapter);
    }

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        setClipToPadding(false);
        setItemAnimator(null);
        new LinearSnapHelper().attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                transformChildren();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    select(middlePosition(), false);
                }
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        selected = 0;
        layoutManager.scrollToPositionWithOffset(0, 0);
    }

    /** Selects the item at position, centres it and tells the listener if the selection changed. */
    @Override
    public void scrollToPosition(int position) {
        int count = getAdapter() == null ? 0 : getAdapter().getItemCount();
        if (infinite && count > 0) {
            position = (position % count + count) % count;
        }
        select(position, true);
    }

    /** Gravity.TOP keeps the items on the top edge; any other gravity centres them vertically. */
    public void setGravity(int gravity) {
        this.gravity = gravity;
        requestLayout();
    }

    /** Infinite: scrollToPosition wraps around the ends instead of taking the position as it is. */
    public void setInfinite(boolean infinite) {
        this.infinite = infinite;
    }

    /** Taken for the callers: LinearLayoutManager lays out every item that shows. */
    public void setExtraVisibleChilds(int extraVisibleChilds) {
    }

    public void setTransformer(FlatMerryGoRoundTransformer transformer) {
        this.transformer = transformer;
        transformChildren();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private void select(int position, boolean centre) {
        int old = selected;
        selected = position;
        if (centre) {
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
        if (position != old && position != NO_POSITION && onItemSelectedListener != null && getAdapter() != null) {
            onItemSelectedListener.onItemDeselected(this, old, position, getAdapter());
            onItemSelectedListener.onItemSelected(this, position, old, getAdapter());
        }
    }

    private int middlePosition() {
        int best = NO_POSITION;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float distance = Math.abs((child.getLeft() + child.getRight()) / 2f - getWidth() / 2f);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = getChildAdapterPosition(child);
            }
        }
        return best;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View current = layoutManager.findViewByPosition(selected);
        if (current != null) {
            int side = Math.max(0, (getWidth() - current.getWidth()) / 2);
            if (side != getPaddingLeft() || side != getPaddingRight()) {
                // A requestLayout from within onLayout is dropped, so the layout is run again here.
                setPadding(side, getPaddingTop(), side, getPaddingBottom());
                layoutManager.scrollToPositionWithOffset(selected, 0);
                super.onLayout(changed, l, t, r, b);
            }
        }
        transformChildren();
    }

    private void transformChildren() {
        if (getWidth() == 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setPivotX(child.getWidth() / 2f);
            if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP) {
                child.setPivotY(0);
                child.setTranslationY(0);
            } else {
                child.setPivotY(child.getHeight() / 2f);
                child.setTranslationY((getHeight() - getPaddingTop() - getPaddingBottom() - child.getHeight()) / 2f);
            }
            if (transformer != null) {
                transformer.transform(child, ((child.getLeft() + child.getRight()) / 2f - getWidth() / 2f) / (getWidth() / 2f));
            }
        }
    }
}
