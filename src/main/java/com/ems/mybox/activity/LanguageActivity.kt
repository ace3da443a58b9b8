package com.ems.mybox.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.LanguageSelectionBinding
import com.ems.mybox.R
import app.helpers.AppPrefs
import app.click.BaseActivity
import app.click.ClickDispatcher2
import app.click.ClickHandler
import app.click.MultiClickListener

/**
 * Activity that allows users to select their preferred language before proceeding.
 */
class LanguageActivity : BaseActivity() {

    /**
     * Data binding instance for the language selection layout.
     */
    lateinit var binding: LanguageSelectionBinding

    /**
     * Boolean flag representing selected language.
     */
    @JvmField
    var languageSelected = false

    /**
     * Called when the activity is created.
     * Sets up view binding, language toggle listeners, and button click handler.
     *
     * @param savedInstanceState Saved instance from previous state, if any.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate layout with data binding
        binding = DataBindingUtil.setContentView(this, R.layout.activity_language)

        binding.englishText.setOnClickListener(
            ClickDispatcher2(this, 1)
        )

        binding.arabicText.setOnClickListener(
            MultiClickListener(this, 0)
        )

        binding.nextButton.setOnClickListener(
            ClickHandler(this, 1)
        )
    }

    /**
     * Saves the selected language and navigates to LoginActivity.
     */
    fun applyLanguageAndRestart() {
        // Both preferences are written before LoginActivity starts. If no toggle has changed
        // languageSelected, its initial false is saved.
        AppPrefs.saveLanguage(languageSelected)
        AppPrefs.saveBoolean("notifyAppLocaleChange", true)
        startActivity(Intent(this, LoginActivity::class.java))
        // finish() takes this screen off the back stack, so Back from LoginActivity does not
        // return here.
        finish()
    }

    /**
     * Updates the visual state of language toggle buttons based on the current selection.
     */
    fun updateButtonStyles() {
        // The branches mirror each other: one button gets bg_next_2 with dark text, the other
        // bg_next with white text. True puts English on bg_next_2.
        if (languageSelected) {
            binding.englishText.setBackgroundResource(R.drawable.bg_next_2)
            binding.arabicText.setBackgroundResource(R.drawable.bg_next)
            binding.englishText.setTextColor(Color.parseColor("#161615"))
            binding.arabicText.setTextColor(Color.WHITE)
        } else {
            binding.englishText.setBackgroundResource(R.drawable.bg_next)
            binding.arabicText.setBackgroundResource(R.drawable.bg_next_2)
            binding.arabicText.setTextColor(Color.parseColor("#161615"))
            binding.englishText.setTextColor(Color.WHITE)
        }
    }

    /**
     * Returns the screen name for this activity.
     */
    override val screenName: String
        get() = "Language"

    companion object {
        const val ZERO_CODE = 0
        const val DEFAULT_INDEX = 0
    }
}
