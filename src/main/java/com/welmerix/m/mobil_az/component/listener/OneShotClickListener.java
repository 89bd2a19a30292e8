package com.welmerix.m.mobil_az.component.listener;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Drops clicks that arrive within minimumInterval ms of the previous click on the same view. Each
 * view is timed separately.
 */
public abstract class OneShotClickListener implements View.OnClickListener {
    private final long minimumInterval;
    private Map<View, Long> lastClickMap;
    private Context context;

    /**
     * Implement this in your subclass instead of onClick
     *
     * @param v The view that was clicked
     */
    public abstract void onOneShotClick(View v);

    /**
     * A one shot click listener
     *
     * @param minimumInterval The minimum interval between valid clicks
     */
    public OneShotClickListener(long minimumInterval) {
        this.minimumInterval = minimumInterval;
        // Weak keys keep this map from holding views alive after they are discarded.
        this.lastClickMap = new WeakHashMap<View, Long>();
    }

    /**
     * A one shot click listener
     *
     * @param minimumInterval The minimum interval between valid clicks
     */
    public OneShotClickListener(long minimumInterval, Context context) {
        this.minimumInterval = minimumInterval;
        this.lastClickMap = new WeakHashMap<View, Long>();
        this.context = context;
    }

    @Override public void onClick(View clickedView) {
        //timestamp of the last click event, or null if this is a first click
        Long previousClickTimestamp = lastClickMap.get(clickedView);
        // uptimeMillis is monotonic, so changing the wall clock does not affect the interval.
        long currentTimestamp = SystemClock.uptimeMillis();

        //keep current click timestamp for the next click event
        lastClickMap.put(clickedView, currentTimestamp);

        // Strictly greater, so a click exactly minimumInterval later is still ignored.
        if(previousClickTimestamp == null || (currentTimestamp - previousClickTimestamp > minimumInterval)) {
            onOneShotClick(clickedView);
        }
    }
}
