package com.gtomato.android.ui.transformer;

import android.view.View;

/**
 * Stands in for FlatMerryGoRoundTransformer of com.gtomato.android.library:carouselview, which no
 * registry serves: CarouselView hands it each child with the child's distance from the centre,
 * and it shrinks and fades the child towards farScale and farAlpha as that distance reaches the
 * edge of the horizontal view port. The view perspective is taken and kept for the callers only:
 * this flat stand-in does not tilt its children.
 */
public class FlatMerryGoRoundTransformer {
    private double farScale = 1;
    private double farAlpha = 1;
    private double horizontalViewPort = 1;
    private double viewPerspective;

    public void setFarScale(double farScale) {
        this.farScale = farScale;
    }

    public void setFarAlpha(double farAlpha) {
        this.farAlpha = farAlpha;
    }

    /** The share of the carousel's width (0..1) at whose edges a child is fully "far". */
    public void setHorizontalViewPort(double horizontalViewPort) {
        this.horizontalViewPort = horizontalViewPort;
    }

    public void setViewPerspective(double viewPerspective) {
        this.viewPerspective = viewPerspective;
    }

    /** position: the child's centre from the carousel's centre, in half widths (-1 left edge, 1 right edge). */
    public void transform(View view, float position) {
        double far = Math.min(1, Math.abs(position) / horizontalViewPort);
        float scale = (float) (1 - (1 - farScale) * far);
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setAlpha((float) (1 - (1 - farAlpha) * far));
    }
}
