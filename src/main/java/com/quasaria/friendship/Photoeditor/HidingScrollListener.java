package com.quasaria.friendship.Photoeditor;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Slides a toolbar out of view as a list scrolls down and back in as it scrolls up. While the list
 * moves, onMoved reports how far the toolbar is pushed up (0 to the toolbar height). When the
 * scrolling stops, a toolbar that is more than half hidden is hidden fully (onHide), otherwise it
 * is shown fully (onShow). At the top of the list it is always shown.
 */
public abstract class HidingScrollListener extends RecyclerView.OnScrollListener {

    private final int mToolbarHeight;
    private int mToolbarOffset = 0;

    public HidingScrollListener(Context context) {
        mToolbarHeight = Utils.getToolbarHeight(context);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (!recyclerView.canScrollVertically(-1)) {
            mToolbarOffset = 0;
        } else {
            mToolbarOffset = Math.max(0, Math.min(mToolbarHeight, mToolbarOffset + dy));
        }
        onMoved(mToolbarOffset);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        if (mToolbarOffset > mToolbarHeight / 2 && recyclerView.canScrollVertically(-1)) {
            mToolbarOffset = mToolbarHeight;
            onHide();
        } else {
            mToolbarOffset = 0;
            onShow();
        }
    }

    public abstract void onMoved(int distance);

    public abstract void onShow();

    public abstract void onHide();

}
