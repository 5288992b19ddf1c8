/*
 * A linear RecyclerView layout manager that lays out children as its parent does, but catches an
 * IndexOutOfBoundsException thrown during layout. It reports the exception to Crashlytics and
 * drops that layout pass instead of letting the app crash.
 */
package com.garvabex.secretvideorecorderhd.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.crashlytics.android.Crashlytics;

public class WrapContentLinearLayoutManager extends LinearLayoutManager {
    public WrapContentLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Crashlytics.logException(e);
        }
    }

}
