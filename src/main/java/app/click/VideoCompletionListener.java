/*
 * When the splash video ends, the player is released and the activity moves to the next screen. A
 * release error is printed and skipped, so navigation still happens.
 */
package app.click;

import android.media.MediaPlayer;

import com.ems.mybox.activity.SplashActivity;
import kotlin.jvm.internal.Intrinsics;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

    public final SplashActivity activity;

    public VideoCompletionListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        SplashActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        try {
            activity.getMp().release();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        activity.navigateToNextScreen();
    }
}
