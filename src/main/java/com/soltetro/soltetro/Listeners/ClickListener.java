package com.soltetro.soltetro.Listeners;

/**
 * Called by MyAdapter when a row is tapped, with the row's date key and its adapter position.
 */
public interface ClickListener {
    void getClick(String date, int index);
}
