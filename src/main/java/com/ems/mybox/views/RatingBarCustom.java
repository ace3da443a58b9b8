/*
 * Draws a row of five star paths centred in the view, mirrored for right-to-left layouts, and
 * turns touches into a whole-star rating. onMeasure, onDraw and rateAt all derive the row width
 * from starSize and gap. rateAt repeats onDraw's centring, so a touch maps to the star drawn under
 * it. setRating changes the value silently, while rateAt calls the listener only when the value
 * changes. A disabled view ignores touches.
 */
package com.ems.mybox.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars; the rating is the number of stars filled (0 to 5). Touching or dragging across the
 * stars sets it to the star under the finger (at least 1) and calls the rating listener; the touch
 * listeners run when a touch starts and ends. Written in Java so Kotlin callers can use both
 * `rating` and `getRating()`.
 */
public class RatingBarCustom extends View {
    public interface OnRatingChange {
        void onRatingChange(float rating);
    }

    private static final int STARS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final float starSize;
    private final float gap;
    private float rating;
    private OnRatingChange onRatingChange;
    private Runnable onTouchStarted;
    private Runnable onTouchEnd;

    public RatingBarCustom(Context context) {
        this(context, null);
    }

    public RatingBarCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are in dp scaled by density: at density 2 a star is 72 px wide and the gap 16 px.
        float density = context.getResources().getDisplayMetrics().density;
        starSize = 36 * density;
        gap = 8 * density;
    }

    public float getRating() {
        return rating;
    }

    /** Sets the stars without calling the rating listener. */
    public void setRating(int rating) {
        this.rating = Math.max(0, Math.min(STARS, rating));
        invalidate();
    }

    public void setOnRatingChange(OnRatingChange listener) {
        onRatingChange = listener;
    }

    public void setOnTouchStarted(Runnable listener) {
        onTouchStarted = listener;
    }

    public void setOnTouchEnd(Runnable listener) {
        onTouchEnd = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five stars and four gaps: at density 2 that is 5×72 + 4×16 = 424 px plus padding.
        // resolveSize lets the parent's spec cap or fix it.
        int width = (int) Math.ceil(STARS * starSize + (STARS - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(starSize) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private boolean isRtl() {
        return getLayoutDirection() == LAYOUT_DIRECTION_RTL;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float rowWidth = STARS * starSize + (STARS - 1) * gap;
        // Centres the row in the padded area; if the view is narrower than the row, the offset
        // goes below the left padding and the row overhangs both sides equally.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < STARS; i++) {
            // In RTL, star i goes in slot 4 − i, so filling starts from the right end.
            int slot = isRtl() ? STARS - 1 - i : i;
            float cx = left + starSize / 2 + slot * (starSize + gap);
            // The first rating stars are filled: rating 3 fills i = 0, 1 and 2.
            paint.setColor(i < rating ? Color.rgb(0xFF, 0xB3, 0x00) : Color.rgb(0xD6, 0xD6, 0xD6));
            canvas.drawPath(starPath(cx, cy, starSize / 2), paint);
        }
    }

    /**
     * Reuses the single Path field, so each result is valid only until the next call; onDraw draws
     * it before calling again.
     */
    private Path starPath(float cx, float cy, float outer) {
        star.reset();
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            // The angle starts at −π/2 so the first point is straight up, stepping 36° each time.
            // Ten points alternate outer and inner radii to form the five tips.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) star.moveTo(x, y);
            else star.lineTo(x, y);
        }
        star.close();
        return star;
    }

    private void rateAt(float x) {
        float rowWidth = STARS * starSize + (STARS - 1) * gap;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2;
        // Each star owns starSize + gap pixels, the gap after it included. At density 2 with left
        // 0, x = 100 gives floor(100 / 88) = 1, which is two stars.
        int slot = (int) Math.floor((x - left) / (starSize + gap));
        // Touches beyond either end clamp to the first or last star, so a touch never gives 0.
        slot = Math.max(0, Math.min(STARS - 1, slot));
        int stars = (isRtl() ? STARS - 1 - slot : slot) + 1;
        // Only a change is reported, so dragging within one star calls the listener once.
        if (stars != rating) {
            rating = stars;
            invalidate();
            if (onRatingChange != null) {
                onRatingChange.onRatingChange(rating);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            // Returning true for DOWN makes the later MOVE and UP events of this gesture come to
            // this view.
            case MotionEvent.ACTION_DOWN:
                if (onTouchStarted != null) {
                    onTouchStarted.run();
                }
                rateAt(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                rateAt(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (onTouchEnd != null) {
                    onTouchEnd.run();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
