/*
 * Shows activity_test and plays one 200 ms beep at volume 100 on the music stream when created;
 * onDestroy releases the tone generator and clears the field so a released generator is not
 * reused.
 */
package com.ems.mybox.activity

import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Bundle
import app.click.BaseActivity
import com.ems.mybox.R

class TestActivity : BaseActivity() {

    /* ---------- Screen ---------- */
    override val screenName = ""

    private var toneGenerator: ToneGenerator? = null

   
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test)
        toneGenerator = ToneGenerator(AudioManager.STREAM_MUSIC, 100)
        toneGenerator?.startTone(ToneGenerator.TONE_PROP_BEEP, 200)  // 200 ms
    }

    override fun onDestroy() {
        toneGenerator?.release()
        toneGenerator = null
        super.onDestroy()
    }
}
