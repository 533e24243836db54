/*
 * Run on the UI thread at AtmsMapListener's request; reloads ATMs for the visible map area of that
 * listener's activity.
 */
package ru.drasanor.mobilebanking.android.ui.atm;

/**
 * Refreshes the Atms on map change.
 */
final class MapUpdateRunnable implements Runnable {
    
    private AtmsMapListener mapListener;
    
    MapUpdateRunnable(AtmsMapListener mapListener) {
        this.mapListener = mapListener;
    }
    
    @Override
    public final void run() {
        AtmsActivity.loadAtmsInVisibleArea(mapListener.activity);
    }
    
}
