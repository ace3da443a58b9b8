package app.click

import androidx.biometric.BiometricPrompt

/**
 * Callback used when biometric authentication is available.
 *
 * @property onSuccess action executed when authentication succeeds.
 */
internal class BiometricAuthCallback(
    private val onSuccess: () -> Unit,
) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        onSuccess()
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) = Unit

    override fun onAuthenticationFailed() = Unit
}
