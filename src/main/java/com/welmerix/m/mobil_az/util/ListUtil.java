/*
 * Sizes a ListView so its height fits every row. Each method asks the adapter for each row in
 * turn, measures it with no height limit and writes the sum into the list's layout params. The
 * second method also adds the divider heights.
 */
package com.welmerix.m.mobil_az.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListUtil {

    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }
        // Width is passed with UNSPECIFIED mode, and the height spec is also UNSPECIFIED, so
        // each row reports its natural height.
        int width = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        View view = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // The previous row is passed back as the convert view, so an adapter that reuses it
            // measures every row with one view object.
            view = listAdapter.getView(i, view, listView);
            if (i == 0)
                view.setLayoutParams(new ViewGroup.LayoutParams (width, ViewGroup.LayoutParams.WRAP_CONTENT));

            view.measure(width, View.MeasureSpec.UNSPECIFIED);
            totalHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // The list must already have layout params; the new height takes effect on its next layout
        // pass.
        params.height = totalHeight;
        listView.setLayoutParams(params);
    }

    public static void setListViewHeightBasedOnChildrenWithLines(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }
        int width = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        View view = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            view = listAdapter.getView(i, view, listView);
            if (i == 0)
                view.setLayoutParams(new ViewGroup.LayoutParams (width, ViewGroup.LayoutParams.WRAP_CONTENT));

            view.measure(width, View.MeasureSpec.UNSPECIFIED);
            totalHeight += view.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows, so three rows of 50 px with a 2 px divider give 150 + 2
        // × 2 = 154.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }
}
