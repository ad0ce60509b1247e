/*
 * Draws one line per keyline over the RecyclerView, each placed at the keyline's position with a
 * color chosen from its blend value. keylines starts as an empty list, so nothing is drawn until
 * another list is assigned.
 */
package app.carousel;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.core.graphics.c_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.e1_2;
import androidx.recyclerview.widget.x1_2;

import com.fentazo.auctions.numisbalt.R;
import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselDebugDecoration extends e1_2 {
    public final Paint linePaint = new Paint();
    /**
     * This is a raw list that onDrawOver reads as CarouselKeyline elements, so an element of any
     * other type throws ClassCastException there.
     */
    public List keylines = Collections.unmodifiableList(new ArrayList());

    public CarouselDebugDecoration() {
        // The width and color set here are replaced on every draw: the width comes from the
        // keyline-width dimension and the color from each keyline.
        this.linePaint.setStrokeWidth(5.0f);
        this.linePaint.setColor(-65281);
    }

    @Override // androidx.recyclerview.widget.e1_2
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView, x1_2 state) {
        super.onDrawOver(canvas, recyclerView);
        this.linePaint.setStrokeWidth(recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));
        for (final CarouselKeyline keyline : (List<CarouselKeyline>) this.keylines) {
            this.linePaint.setColor(c_2.b(-65281, -16776961, keyline.blend));
            // When q() is true, the line is vertical at x = keyline.position and runs from j.i()
            // to j.d(). Otherwise it is horizontal at y = keyline.position and runs from j.f() to
            // j.g().
            if (((CarouselLayoutManager) recyclerView.getLayoutManager()).q()) {
                canvas.drawLine(keyline.position, ((CarouselLayoutManager) recyclerView.getLayoutManager()).j.i(), keyline.position, ((CarouselLayoutManager) recyclerView.getLayoutManager()).j.d(), this.linePaint);
            } else {
                canvas.drawLine(((CarouselLayoutManager) recyclerView.getLayoutManager()).j.f(), keyline.position, ((CarouselLayoutManager) recyclerView.getLayoutManager()).j.g(), keyline.position, this.linePaint);
            }
        }
    }
}
