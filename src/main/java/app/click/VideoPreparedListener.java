/*
 * Once the splash video is prepared, the surface is scaled to fill the view, playback rewinds to
 * the start, and a splash task is posted 150 ms later on the current thread's looper.
 */
package app.click;

import android.media.MediaPlayer;
import android.os.Handler;

import com.ems.mybox.activity.SplashActivity;

import kotlin.jvm.internal.Intrinsics;
import runnables.SplashTask;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    public final SplashActivity activity;

    public VideoPreparedListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        SplashActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // scale the view so the video fills it without distortion
        float videoWidth = (float) activity.getMp().getVideoWidth() / activity.getMp().getVideoHeight();
        float width = (float) activity.getBinding().surfaceView.getWidth() / activity.getBinding().surfaceView.getHeight();
        float width2 = videoWidth / width;
        if (width2 >= 1.0f) {
            activity.getBinding().surfaceView.setScaleX(width2);
        } else {
            activity.getBinding().surfaceView.setScaleY(1.0f / width2);
        }
        activity.getMp().seekTo(0);
        new Handler().postDelayed(new SplashTask(activity, 1), 150L);
    }
}
