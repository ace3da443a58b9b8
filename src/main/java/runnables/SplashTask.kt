package runnables

import com.ems.mybox.activity.SplashActivity

/**
 * Posted by the splash video's prepared listener once the video is rewound and scaled: kind 1
 * starts playing it. Its end (VideoCompletionListener) routes on to the next screen.
 */
class SplashTask(
    private val activity: SplashActivity,
    private val kind: Int
) : Runnable {
    override fun run() {
        // The player is released when the splash is destroyed, which may come first.
        if (kind == 1 && !activity.isDestroyed) {
            activity.mp.start()
        }
    }
}
