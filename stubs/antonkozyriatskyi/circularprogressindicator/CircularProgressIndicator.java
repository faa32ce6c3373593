// Stand-in for CircularProgressIndicator (com.antonkozyriatskyi.circularprogressindicator, not served here): a ring that draws its progress.
package antonkozyriatskyi.circularprogressindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws only the ring, the optional filled disc and the progress arc; unlike the library, it draws
 * no progress text in the centre.
 */
public class CircularProgressIndicator extends View {
    public static final int CAP_ROUND = 0;
    public static final int CAP_BUTT = 1;
    public static final int NO_GRADIENT = 0;
    public static final int LINEAR_GRADIENT = 1;

    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private double maxProgress = 100;
    private double progress;
    private int startAngle = 270;
    private boolean fillBackground;
    private int gradientType = NO_GRADIENT;
    private int gradientEndColor;

    public CircularProgressIndicator(Context context) {
        this(context, null);
    }

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 8 * getResources().getDisplayMetrics().density;
        for (Paint p : new Paint[] {progressPaint, backgroundPaint}) {
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(stroke);
        }
        progressPaint.setColor(Color.parseColor("#3F51B5"));
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        backgroundPaint.setColor(Color.LTGRAY);
        fillPaint.setColor(Color.LTGRAY);
    }

    public void setCurrentProgress(double progress) {
        this.progress = Math.max(0, Math.min(progress, maxProgress));
        invalidate();
    }

    public void setStartAngle(int startAngle) {
        this.startAngle = startAngle;
        invalidate();
    }

    public void setFillBackgroundEnabled(boolean enabled) {
        fillBackground = enabled;
        invalidate();
    }

    public void setProgressBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        fillPaint.setColor(color);
        invalidate();
    }

    public void setProgressStrokeCap(int cap) {
        progressPaint.setStrokeCap(cap == CAP_BUTT ? Paint.Cap.BUTT : Paint.Cap.ROUND);
        invalidate();
    }

    /** The progress arc shades from its colour to endColor (LINEAR_GRADIENT), or is plain (NO_GRADIENT). */
    public void setGradient(int type, int endColor) {
        gradientType = type;
        gradientEndColor = endColor;
        progressPaint.setShader(null);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        progressPaint.setShader(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = progressPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        bounds.set(left + inset, top + inset, left + size - inset, top + size - inset);
        if (fillBackground) canvas.drawOval(bounds, fillPaint);
        canvas.drawOval(bounds, backgroundPaint);
        // Only LINEAR_GRADIENT gets a shader here, and any other type draws the plain colour,
        // where the library also offers radial and sweep gradients.
        if (gradientType == LINEAR_GRADIENT && progressPaint.getShader() == null) {
            progressPaint.setShader(new LinearGradient(bounds.left, bounds.top, bounds.right, bounds.bottom,
                    progressPaint.getColor(), gradientEndColor, Shader.TileMode.CLAMP));
        }
        canvas.drawArc(bounds, startAngle, (float) (360 * progress / maxProgress), false, progressPaint);
    }
}
