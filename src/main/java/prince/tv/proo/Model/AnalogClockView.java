/*
 * Draws a white analog clock face with twelve tick marks, the numerals 1 to 12, hour and minute
 * hands and a red second hand, all sized from the view's own width and height. On its first draw,
 * onDraw sets up the shared Paint and the center. It then draws the face, ticks, numerals and
 * hands in that order, so the hands land on top. Every drawing helper resets the one shared Paint
 * before setting its own color and stroke, so no style carries over between parts. The view
 * schedules its own redraws, so the hands follow the system clock while it is shown.
 */
package prince.tv.proo.Model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;

public class AnalogClockView extends View {
    private Paint paint;
    private int width, height, centerX, centerY;
    /**
     * Subtracted from every radius below; at 0 the clock fills the shorter side of the view.
     */
    private int padding = 0;
    /**
     * Set once by initClock; width, height and center are not computed again afterwards, so a
     * later size change keeps the first center.
     */
    private boolean isInit;

    public AnalogClockView(Context context) {
        super(context);
    }

    public AnalogClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnalogClockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs from onDraw rather than a constructor because getWidth and getHeight are only known
     * once layout has sized the view.
     */
    private void initClock() {
        width = getWidth();
        height = getHeight();
        centerX = width / 2;
        centerY = height / 2;
        int radius = Math.min(centerX, centerY) - padding;

        paint = new Paint();
        paint.setAntiAlias(true);

        isInit = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!isInit) {
            initClock();
        }

        drawCircle(canvas);
        drawLines(canvas);
        drawNumerals(canvas);
        drawHands(canvas);

        // The delayed post asks for a redraw in half a second and invalidate asks for one at the
        // next frame, so onDraw keeps running while the view is shown.
        postInvalidateDelayed(500); // Update every 500 milliseconds
        invalidate();
    }

    private void drawCircle(Canvas canvas) {
        paint.reset();
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(5);
        paint.setStyle(Paint.Style.STROKE);
        // The radius is pulled in by 5 so the 5 px stroke is not clipped at the edge; a 400x300
        // view gives center (200,150) and radius 145.
        canvas.drawCircle(centerX, centerY, Math.min(centerX, centerY) - padding - 5, paint);
    }

    private void drawLines(Canvas canvas) {
        paint.reset();
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(4);
        int radius = Math.min(centerX, centerY) - padding - 5;

        for (int i = 0; i < 12; i++) {
            // Angle 0 points to three o'clock because screen y grows downward; ticks every 30
            // degrees are symmetric, so no offset is needed, and each runs 10 px in from the rim.
            double angle = Math.toRadians(i * 30);
            int x1 = (int) (centerX + radius * Math.cos(angle));
            int y1 = (int) (centerY + radius * Math.sin(angle));
            int x2 = (int) (centerX + (radius - 10) * Math.cos(angle));
            int y2 = (int) (centerY + (radius - 10) * Math.sin(angle));
            canvas.drawLine(x1, y1, x2, y2, paint);
        }
    }

    private void drawNumerals(Canvas canvas) {
        paint.reset();
        paint.setColor(Color.WHITE);
        paint.setTextSize(20);
        // The +20 here and the -50 below leave numerals 30 px inside the rim; with a shorter
        // half-side of 150, text sits 120 px from the center.
        int radius = Math.min(centerX, centerY) - padding + 20;

        for (int i = 1; i <= 12; i++) {
            String number = String.valueOf(i);
            // Subtracting 90 degrees puts 12 at the top; x is shifted by half the text width and
            // the baseline moved down 15 px to center each label on its point.
            double angle = Math.toRadians(i * 30 - 90);
            int x = (int) (centerX + (radius - 50) * Math.cos(angle));
            int y = (int) (centerY + (radius - 50) * Math.sin(angle) + 15);
            canvas.drawText(number, x - paint.measureText(number) / 2, y, paint);
        }
    }

    private void drawHands(Canvas canvas) {
        Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY runs 0 to 23; scaling by 5 maps it onto the 60-step dial, so 15:30 gives
        // 77.5 steps, 465 degrees, the same spot as 3:30 at 105 degrees.
        float hours = calendar.get(Calendar.HOUR_OF_DAY);
        float minutes = calendar.get(Calendar.MINUTE);
        float seconds = calendar.get(Calendar.SECOND);

        drawHandLine(canvas, (hours + (minutes / 60)) * 5f, true);
        // Minutes and seconds are whole numbers, so those hands jump once per minute and once per
        // second rather than sweeping.
        drawHandLine(canvas, minutes, false);
        drawSecondHandLine(canvas, seconds);
    }

    private void drawHandLine(Canvas canvas, double moment, boolean isHour) {
        paint.reset();
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(isHour ? 8 : 5);

        // One step is 6 degrees, and -90 puts step 0 at the top; minute 15 gives 0 degrees,
        // pointing right.
        double angle = Math.toRadians(moment * 6 - 90);
        int radius = Math.min(centerX, centerY) - padding;

        // The hour hand stops 60 px short of the rim and the minute hand 20 px short, and the hour
        // hand also has the heavier stroke.
        if (isHour) {
            radius -= 60;
        } else {
            radius -= 20;
        }

        int x = (int) (centerX + radius * Math.cos(angle));
        int y = (int) (centerY + radius * Math.sin(angle));
        canvas.drawLine(centerX, centerY, x, y, paint);
    }

    private void drawSecondHandLine(Canvas canvas, double moment) {
        paint.reset();
        paint.setColor(Color.RED);
        paint.setStrokeWidth(3);

        double angle = Math.toRadians(moment * 6 - 90);
        // The second hand has the same length as the minute hand, but it is red and thinner.
        int radius = Math.min(centerX, centerY) - padding - 20;
        int x = (int) (centerX + radius * Math.cos(angle));
        int y = (int) (centerY + radius * Math.sin(angle));
        canvas.drawLine(centerX, centerY, x, y, paint);
    }
}
