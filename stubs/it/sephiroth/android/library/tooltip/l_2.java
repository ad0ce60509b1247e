// Stand-in for the tooltip library's tooltip (it.sephiroth.android.library.tooltip), which no
// registry serves: a working replacement written from the app's calls, a text bubble in a popup
// window next to its anchor view. The app knows it only under this minified name.
package it.sephiroth.android.library.tooltip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/** One tooltip made from a {@link c_2} builder; {@link #show()} puts it on screen. */
public final class l_2 {
    /** Bubble colour when the style gives no background colour. */
    private static final int BUBBLE_COLOR = Color.rgb(0x30, 0x30, 0x30);

    private final c_2 builder;
    private final PopupWindow popup;
    private final View content;
    private final Runnable showNow = this::showNow;
    private final Runnable dismiss;

    private l_2(Context context, c_2 builder) {
        this.builder = builder;
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (8 * density);

        // The style gives the text's colours and the bubble's background.
        TextView text = builder.h != 0 ? new TextView(context, null, 0, builder.h) : new TextView(context);
        if (builder.h == 0) {
            text.setTextColor(Color.WHITE);
        }
        text.setText(builder.b);
        text.setPadding(padding, padding, padding, padding);
        if (builder.g > 0) {
            text.setMaxWidth(builder.g);
        }
        int bubbleColor = text.getBackground() instanceof ColorDrawable
                ? ((ColorDrawable) text.getBackground()).getColor() : BUBBLE_COLOR;
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(bubbleColor);
        bubble.setCornerRadius(4 * density);
        text.setBackground(bubble);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.addView(text);
        if (builder.k && builder.d != e_2.CENTER) {
            int arrow = (int) (8 * density);
            layout.addView(new Arrow(context, bubbleColor), new LinearLayout.LayoutParams(2 * arrow, arrow));
        }
        content = layout;

        popup = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setFocusable(builder.j);
        popup.setOutsideTouchable((builder.e & c_2.CLOSE_ON_TOUCH_OUTSIDE) != 0);
        if ((builder.e & c_2.CLOSE_ON_TOUCH_INSIDE) != 0) {
            layout.setOnClickListener(v -> popup.dismiss());
        }
        dismiss = popup::dismiss;
        popup.setOnDismissListener(() -> {
            builder.c.removeCallbacks(showNow);
            builder.c.removeCallbacks(dismiss);
        });
    }

    /** Makes the tooltip described by the builder; the builder cannot change afterwards. */
    public static l_2 a(Context context, c_2 builder) {
        builder.a();
        builder.built = true;
        return new l_2(context, builder);
    }

    /** Shows the tooltip after the builder's delay, and closes it after its duration if one is set. */
    public void show() {
        View anchor = builder.c;
        if (builder.i > 0) {
            anchor.postDelayed(showNow, builder.i);
        } else {
            showNow();
        }
    }

    private void showNow() {
        View anchor = builder.c;
        if (anchor.getWindowToken() == null) {
            return;
        }
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int x = location[0] + (anchor.getWidth() - width) / 2;
        int y = builder.d == e_2.CENTER
                ? location[1] + (anchor.getHeight() - height) / 2
                : location[1] - height;
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, Math.max(0, x), Math.max(0, y));
        if (builder.f > 0) {
            anchor.postDelayed(dismiss, builder.f);
        }
    }

    /** The triangle under the bubble that points down at the anchor. */
    private static final class Arrow extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        Arrow(Context context, int color) {
            super(context);
            paint.setColor(color);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            path.moveTo(0, 0);
            path.lineTo(getWidth(), 0);
            path.lineTo(getWidth() / 2f, getHeight());
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
