package com.telletia.irm.ui.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Common view holder to maintain current position
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Zero until onBind first runs.
     */
    private int mCurrentPosition;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    protected abstract void clear();

    /**
     * Stores the position before calling clear, so a subclass's clear can already read
     * getCurrentPosition. Subclasses that override onBind should call super to keep this order.
     */
    public void onBind(int position) {
        mCurrentPosition = position;
        clear();
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

}
