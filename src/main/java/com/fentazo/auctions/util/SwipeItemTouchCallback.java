package com.fentazo.auctions.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets the rows of a list be swiped away to either side. Behind a row being swiped it draws a
 * coloured background with an icon by the edge the row leaves; subclasses act on the swipe.
 */
public abstract class SwipeItemTouchCallback extends ItemTouchHelper.SimpleCallback {

    private final Paint backgroundPaint = new Paint();
    private Drawable icon;

    protected SwipeItemTouchCallback() {
        // No drag directions (0), and swipes both ways. Rows are never dragged, and onMove refuses
        // every move.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    public void setColor(int color) {
        backgroundPaint.setColor(color);
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
            @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onChildDraw(@NonNull Canvas canvas, @NonNull RecyclerView recyclerView,
            @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View row = viewHolder.itemView;
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX != 0) {
            // The uncovered part of the row's place, on the side the row leaves.
            int left = dX > 0 ? row.getLeft() : row.getRight() + (int) dX;
            int right = dX > 0 ? row.getLeft() + (int) dX : row.getRight();
            // Example for a row spanning 0 to 1080: dX -120 fills 960 to 1080, and dX 120 fills 0
            // to 120.
            canvas.drawRect(left, row.getTop(), right, row.getBottom(), backgroundPaint);

            // Without an icon, only the background is drawn.
            if (icon != null) {
                // The icon is square, never taller than the row, and centred vertically. Example:
                // a row 200 high and an icon 96 high give a margin of 52 on every side.
                int size = Math.min(icon.getIntrinsicHeight(), row.getHeight());
                int margin = (row.getHeight() - size) / 2;
                int iconLeft = dX > 0 ? row.getLeft() + margin : row.getRight() - margin - size;
                icon.setBounds(iconLeft, row.getTop() + margin, iconLeft + size, row.getTop() + margin + size);
                canvas.save();
                // The icon is clipped to the uncovered strip, so it is revealed as the row slides
                // off rather than drawn over the row.
                canvas.clipRect(left, row.getTop(), right, row.getBottom());
                icon.draw(canvas);
                canvas.restore();
            }
        }
        // super moves the row by dX, and the background drawn above lies beneath it.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
