// Stand-in for WheelPicker (studio.clapp wheelpicker), which is not served: a column of texts from
// its adapter, the current one in the middle. Dragging up or down, or tapping a row above or below
// the middle, moves the wheel one item per row and tells the listener. Only the members the app
// calls.
package studio.clapp.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class WheelPicker extends View {
    /** Rows shown: the current item and two on each side. */
    private static final int ROWS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private WheelAdapter adapter;
    private WheelPickerListener listener;
    private int currentIndex;
    private float lastY;
    private float downY;
    private boolean dragged;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                context.getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Shows this adapter's items from index 0. */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        currentIndex = 0;
        requestLayout();
        invalidate();
    }

    public void setOnValueChangedListener(WheelPickerListener listener) {
        this.listener = listener;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /** The item at this index, or null without an adapter. */
    public String getValue(int index) {
        return adapter == null ? null : adapter.getItem(index);
    }

    /** Turns the wheel to this value without telling the listener; unknown values are ignored. */
    public void setValue(String value) {
        if (adapter == null) {
            return;
        }
        int index = adapter.getItemIndex(value);
        if (index >= 0) {
            currentIndex = index;
            invalidate();
        }
    }

    private float rowHeight() {
        return paint.getFontSpacing() * 1.6f;
    }

    private void moveBy(int rows) {
        if (adapter == null || rows == 0) {
            return;
        }
        String oldVal = getValue(currentIndex);
        currentIndex += rows;
        invalidate();
        if (listener != null) {
            listener.onValueChanged(this, oldVal, getValue(currentIndex));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        String sample = adapter == null ? "" : adapter.getPlaceholder();
        int width = (int) Math.ceil(paint.measureText(sample == null ? "" : sample) + paint.getTextSize())
                + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(ROWS * rowHeight()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null) {
            return;
        }
        float row = rowHeight();
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float middle = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float baselineShift = -(paint.ascent() + paint.descent()) / 2;
        for (int offset = -ROWS / 2; offset <= ROWS / 2; offset++) {
            boolean current = offset == 0;
            paint.setColor(current ? Color.BLACK : Color.GRAY);
            paint.setTypeface(current ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            canvas.drawText(adapter.getItem(currentIndex + offset), cx, middle + offset * row + baselineShift, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null || !isEnabled()) {
            return false;
        }
        float row = rowHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - downY) > touchSlop) {
                    dragged = true;
                }
                // Dragging up brings the next items into the middle.
                int rows = (int) ((lastY - event.getY()) / row);
                if (rows != 0) {
                    lastY -= rows * row;
                    moveBy(rows);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    float middle = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    moveBy(Math.round((event.getY() - middle) / row));
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
