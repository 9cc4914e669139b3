/*
 * Makes the layout's header open only as far as the status bar height when refreshing starts,
 * instead of the full header height. It sets the state to RefreshReleased, starts the spinner
 * animation through mKernel, and reports the release to the header and to any multi-listener. When
 * the animation ends, or at once if no animator was created, it records the open time, switches to
 * Refreshing and fires the refresh callbacks. Every field it reads or writes is inherited from
 * SmartRefreshLayout.
 */
package com.garmemex.ml.tf.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import me.hgj.mvvmhelper.ext.DensityExtKt;

public class CustomSmartRefreshLayout extends SmartRefreshLayout {

    public CustomSmartRefreshLayout(Context context) {
        super(context);
    }

    public CustomSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void setStateRefreshing(final boolean notify) {
        final AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A real animation that ends with zero duration is ignored here. The direct call
                // with null passes this check, so that path still enters the refreshing state.
                if (animation != null && animation.getDuration() == 0) {
                    return;
                }
                mLastOpenTime = System.currentTimeMillis();
                notifyStateChanged(RefreshState.Refreshing);
                if (mRefreshListener != null) {
                    if (notify) mRefreshListener.onRefresh(CustomSmartRefreshLayout.this);
                } else if (mOnMultiListener == null) {
                    finishRefresh(3 * 1000);
                }
                if (mRefreshHeader != null) {
                    // A drag rate below 10 is a multiple of the header height; any other value is
                    // taken as an absolute offset. For example, height 100 and rate 2.5 give 250,
                    // while rate 300 gives 300.
                    int endOffset = (int) (mHeaderMaxDragRate < 10 ? mHeaderHeight * mHeaderMaxDragRate : mHeaderMaxDragRate);
                    mRefreshHeader.onStartAnimator(CustomSmartRefreshLayout.this, mHeaderHeight, endOffset);
                }
                if (mOnMultiListener != null && mRefreshHeader instanceof RefreshHeader) {
                    if (notify) {
                        mOnMultiListener.onRefresh(CustomSmartRefreshLayout.this);
                    }
                    int endOffset = (int) (mHeaderMaxDragRate < 10 ? mHeaderHeight * mHeaderMaxDragRate : mHeaderMaxDragRate);
                    mOnMultiListener.onHeaderStartAnimator((RefreshHeader) mRefreshHeader, mHeaderHeight, endOffset);
                }
            }
        };
        notifyStateChanged(RefreshState.RefreshReleased);
        // Spin to the status bar height instead of the header height
        ValueAnimator valueAnimator = mKernel.animSpinner(DensityExtKt.getStatusBarHeight());
        if (valueAnimator != null) {
            valueAnimator.addListener(listener);
        }
        if (mRefreshHeader != null) {
            // Both size arguments are mHeaderHeight, even though the spinner moves only to the
            // status bar height.
            mRefreshHeader.onReleased(CustomSmartRefreshLayout.this, mHeaderHeight, mHeaderHeight);
        }
        if (mOnMultiListener != null && mRefreshHeader instanceof RefreshHeader) {
            mOnMultiListener.onHeaderReleased((RefreshHeader) mRefreshHeader, mHeaderHeight, mHeaderHeight);
        }
        // No animator was produced, so the end-of-animation work runs at once and the state still
        // becomes Refreshing.
        if (valueAnimator == null) {
            listener.onAnimationEnd(null);
        }
    }


}
