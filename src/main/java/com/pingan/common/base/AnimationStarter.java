/*
 * Posted by showLoading to start the loading animation later on the view's thread, skipping the
 * start if it is already running.
 */
package com.pingan.common.base;

final class AnimationStarter implements Runnable{
    final AbsBaseActivity activity;
    AnimationStarter(final AbsBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if(!activity.loadingAnimation.isRunning()){
            activity.loadingAnimation.start();
        }
    }
}
