/*
 * Gives each row a fixed bottom gap whose pixel size is worked out once from the screen density.
 */
package com.dravedor.EziParts.view.buyer.home.supplier;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a gap of 8dp below every row of a vertical list.
 */
public class MyItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public MyItemDecoration(Context context) {
        // Converts 8dp to whole pixels: density 2.0 gives 16 px, and 1.5 gives 12 px.
        space = Math.round(8 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // The position is not checked, so the last row gets the gap too; the other sides are left
        // as RecyclerView passed them.
        outRect.bottom = space;
    }
}
