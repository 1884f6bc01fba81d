/*
 * Defines the two row events the search list reports, each with the row's adapter position.
 */
package com.bravotor.hd_streetviewmap.uitls;

/**
 * Row events of SearchItemAdapter: a tap on the row, a tap on its delete arrow.
 */
public interface OnItemClickListener {
    void onItemClick(int position);

    void onItemDelete(int position);
}
