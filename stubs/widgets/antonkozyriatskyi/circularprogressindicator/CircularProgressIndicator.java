// Small stand-in for the CircularProgressIndicator library widget, which no registry serves here.
// Written from its callers: only the members the app calls, plus the two getters tests read.
package antonkozyriatskyi.circularprogressindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircularProgressIndicator extends View {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private double progress;
    private double maxProgress = 100;

    public CircularProgressIndicator(Context context) {
        this(context, null);
    }

    /**
     * The attribute set only goes to the View constructor and none of its values are read here,
     * whereas the library widget takes its colours, stroke widths and other settings from these
     * XML attributes.
     */
    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setColor(Color.argb(80, 255, 255, 255));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.rgb(139, 195, 74));
        dotPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setProgressStrokeWidthDp(8);
        setProgressBackgroundStrokeWidthDp(8);
    }

    private float dp(int value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public void setProgressStrokeWidthDp(int width) {
        progressPaint.setStrokeWidth(dp(width));
        invalidate();
    }

    public void setProgressBackgroundStrokeWidthDp(int width) {
        backgroundPaint.setStrokeWidth(dp(width));
        invalidate();
    }

    /**
     * Progress is stored and redrawn at once with no animation, while the library widget animates
     * the change by default.
     */
    public void setProgress(double current, double max) {
        progress = current;
        maxProgress = max;
        invalidate();
    }

    public double getProgress() {
        return progress;
    }

    public double getMaxProgress() {
        return maxProgress;
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setDotColor(int color) {
        dotPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        if (size <= 0) {
            return;
        }
        float stroke = Math.max(progressPaint.getStrokeWidth(), backgroundPaint.getStrokeWidth());
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        float radius = (size - stroke) / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        canvas.drawCircle(cx, cy, radius, backgroundPaint);

        double fraction = maxProgress <= 0 ? 0 : Math.max(0, Math.min(1, progress / maxProgress));
        float sweep = (float) (360 * fraction);
        canvas.drawArc(oval, -90f, sweep, false, progressPaint);

        double end = Math.toRadians(sweep - 90f);
        float dotX = cx + (float) (radius * Math.cos(end));
        float dotY = cy + (float) (radius * Math.sin(end));
        canvas.drawCircle(dotX, dotY, progressPaint.getStrokeWidth() * 0.6f, dotPaint);

        textPaint.setTextSize(size / 6f);
        String text = (int) progress + "/" + (int) maxProgress;
        float baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, cx, baseline, textPaint);
    }
}
