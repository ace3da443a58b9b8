/*
 * Checks that the running application is AppApplication past its onCreate, and that AppPrefs
 * stores the user, token and language where a separate SharedPreferences read finds them, refusing
 * a user with a blank customer id.
 */
package com.ems.mybox.application

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.test.core.app.ApplicationProvider
import app.helpers.AppPrefs
import com.ems.mybox.model.ResponseLogin
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric creates the manifest's application class before each test, so its setup has already
 * run.
 */
@RunWith(RobolectricTestRunner::class)
class AppApplicationTest {

    @Test
    fun applicationStartsThroughItsSdkSetup() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        assertTrue(app is AppApplication)
        assertSame(app, AppApplication.instance)
        // Set after the split check, so onCreate went past it.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun savedUserTokenAndLanguageReadBackFromAFreshRead() {
        val user = ResponseLogin(customerId = "42", customerName = "Sara", token = "t-1")
        AppPrefs.saveUser(user)
        AppPrefs.saveToken("t-1")
        AppPrefs.saveLanguage(true)

        // A separate read of the same named preferences, so the values are checked as stored and
        // not through AppPrefs' getters.
        val fresh = ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences(AppPrefs.SHARED_PREF_NAME, Context.MODE_PRIVATE)
        // The user is kept as Gson JSON under "user", the token under "token" and the language as
        // a boolean under "LANGUAGE".
        assertEquals(user, Gson().fromJson(fresh.getString("user", null), ResponseLogin::class.java))
        assertEquals("t-1", fresh.getString("token", null))
        assertTrue(fresh.getBoolean("LANGUAGE", false))
        assertEquals("42", AppPrefs.user?.customerId)
        assertTrue(AppPrefs.isLoggedIn)
    }

    @Test
    fun userWithoutCustomerIdIsNotSaved() {
        // A customer id of one space is refused: nothing is saved and isLoggedIn stays false.
        AppPrefs.saveUser(ResponseLogin(customerId = " "))
        assertEquals(null, AppPrefs.user)
        assertTrue(!AppPrefs.isLoggedIn)
    }
}
