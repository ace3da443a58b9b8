package app.click

import androidx.biometric.q_2
import androidx.biometric.s_2

/**
 * Callback used when biometric authentication is available.
 *
 * @property onSuccess action executed when authentication succeeds.
 */
internal class BiometricAuthCallback(
    private val onSuccess: () -> Unit,
) : q_2() {

    override fun d(result: s_2) {
        onSuccess()
    }

    override fun b(errString: CharSequence) = Unit

    override fun c() = Unit
}
