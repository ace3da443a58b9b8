package com.ems.mybox.fragments

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import androidx.recyclerview.widget.RecyclerView
import com.ems.mybox.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import start.FlowTest

/**
 * Issue 9, jobs 4 and 5: seasoning and meat source, allergies, disliked ingredients, the medical
 * form and the body-data form, run against the backend stand-in. Nothing in the app opens these
 * screens yet, so each test starts the app from the launcher, signed in, and opens the screen
 * through the navigation controller with the arguments its code reads.
 */
class OrderExtrasFlowTest : FlowTest() {

    /** Opens [screen] (which has no destination in the graph) with [args], as the home screen's controller would. */
    private fun open(screen: Class<out Fragment>, vararg args: Pair<String, String>) {
        val nav = Navigation.findNavController(host.activity, R.id.navContainer)
        val destination = nav.navigatorProvider.getNavigator(FragmentNavigator::class.java).createDestination()
        destination.id = View.generateViewId()
        destination.className = screen.name
        nav.graph.addDestination(destination)
        nav.navigate(destination.id, bundleOf(*args))
        host.settle(2000)
    }

    /** The page the navigation controller shows (the map page's own map is a fragment inside it). */
    private fun page(): Fragment = (host.activity as FragmentActivity).supportFragmentManager
        .findFragmentById(R.id.navContainer)!!.childFragmentManager.primaryNavigationFragment!!

    private fun shown(): String = page().javaClass.simpleName

    private fun arg(name: String): String? = page().requireArguments().getString(name)

    /** Taps the view [id] in the list row that shows [text]. */
    private fun tapInRow(text: String, id: Int) {
        fun rows(view: View): List<View> = when (view) {
            is RecyclerView -> (0 until view.childCount).map { view.getChildAt(it) }
            is android.view.ViewGroup -> (0 until view.childCount).flatMap { rows(view.getChildAt(it)) }
            else -> emptyList()
        }
        fun shows(view: View): Boolean = (view is TextView && view.text.toString() == text) ||
            (view is android.view.ViewGroup && (0 until view.childCount).any { shows(view.getChildAt(it)) })
        rows(host.activity.window.decorView).first { shows(it) }.findViewById<View>(id).performClick()
        host.settle(300)
    }

    private fun dialog() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }

    /** Types [text] into the input dialog on top and presses OK. */
    private fun answerInputDialog(text: String) {
        val dialog = dialog() as androidx.appcompat.app.AlertDialog
        findEdit(dialog.window!!.decorView)!!.setText(text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.settle(1000)
    }

    private fun findEdit(view: View): EditText? = view as? EditText
        ?: (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findEdit(g.getChildAt(it)) } }

    @Test
    fun seasoningAndMeatSourceGoOnToTheAddress() {
        startSignedIn()
        open(SeasonalLevelFragment::class.java, "plan_id" to "1003", "restaurant_id" to "102",
            "local_meat_source_available" to "1", "meat_source_price" to "0.500")
        assertTrue(host.texts().containsAll(listOf("Mild", "Hot", "Low salt", "Normal salt", "Imported meat", "Local meat")))

        host.tapText("Hot").tapText("Low salt").tap("continueButton").settle(2000)

        assertEquals("AddressMapFragment", shown())
        assertEquals(listOf("3", "1", "1", "0.500", "Local meat", "1003"),
            listOf("spice_id", "salt_id", "meat_source_type", "meat_source_price", "meat_name", "plan_id").map { arg(it) })
    }

    @Test
    fun allergiesTypedForAnAllergyThePlanCannotCaterAreSaved() {
        startSignedIn()
        open(AllergiesFragment::class.java, "restaurant_name" to "Protein Lab", "restaurant_id" to "102", "plan_id" to "1003")
        assertTrue(host.texts().containsAll(listOf("Protein Lab", "Gluten", "Dairy", "Nuts", "Eggs")))

        host.tapText("Gluten")
        assertEquals(null, dialog())
        host.tapText("Dairy")
        answerInputDialog("Dairy and sesame")
        assertEquals(listOf("Dairy and sesame"), server.allergies["1001"]!!.map { it["name"].asString })
        // A second one the plan can't cater: the dialog offers the text sent last.
        host.tapText("Eggs")
        assertEquals("Dairy and sesame", findEdit(dialog()!!.window!!.decorView)!!.text.toString())
        answerInputDialog("Dairy, sesame and eggs")
        assertEquals(listOf("Dairy and sesame", "Dairy, sesame and eggs"), server.allergies["1001"]!!.map { it["name"].asString })

        host.tap("continueButton").settle(1000)
        assertEquals("HomeFragmentMainPlan", shown())
    }

    @Test
    fun dislikedIngredientsGoOnToTheAddress() {
        startSignedIn()
        open(DislikesFragment::class.java, "plan_id" to "1001", "restaurant_id" to "101")
        assertTrue(host.texts().containsAll(listOf("Mushroom", "Onion", "Tomato", "Garlic")))
        assertTrue("Coriander" !in host.texts())

        tapInRow("Onion", R.id.checkBoxImageView)
        tapInRow("Garlic", R.id.checkBoxImageView)
        host.tap("done").settle(2000)

        assertEquals("AddressMapFragment", shown())
        assertEquals("2,4" to "", arg("dislikes_ids") to arg("likes_ids"))
    }

    @Test
    fun medicalHistoryIsSavedWithTheGoal() {
        startSignedIn()
        open(MedicalFragment::class.java, "plan_id" to "1001", "restaurant_id" to "101")
        assertTrue(host.texts().containsAll(listOf("Diabetes", "Kidney disease", "Pregnancy", "Weight Loss")))

        host.tapText("Diabetes").type("editTextAllergy", "Penicillin").tap("continueButton").settle(500)
        assertTrue(host.texts().first().startsWith("Please select"))
        assertEquals(null, server.healthRecords["1001"])
        host.tap("button1").tapText("Weight Loss").tap("continueButton").settle(2000)

        val sent = server.healthRecords["1001"]!!.single()
        assertEquals(listOf("0", "1", "1", "Penicillin"), listOf("no_medical_history", "medical_history", "goal", "allergy").map { sent[it].asString })
        assertEquals("AddressMapFragment", shown())
        assertEquals(sent["customer_medical_history_id"].asString, arg("customer_medical_history_id"))
    }

    @Test
    fun aMedicalConditionThePlanCannotCaterLeadsHome() {
        startSignedIn()
        open(MedicalFragment::class.java, "plan_id" to "1001", "restaurant_id" to "101")
        host.tapText("Kidney disease")
        host.tap("button1").settle(1000)
        assertEquals("HomeFragmentMainPlan", shown())
    }

    @Test
    fun bodyDataFormIsSavedAndGoesOnToTheAddress() {
        startSignedIn()
        open(FormFragment::class.java, "restaurant_name" to "Green Bowl Kitchen", "plan_id" to "1001", "civil_id" to "1", "civil_id_type" to "1")

        host.tap("dob")
        val picker = dialog() as DatePickerDialog
        picker.updateDate(1990, 2, 5)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.settle(300)
        host.type("weight", "70").type("height", "175").type("exercise", "3").type("goalWeight", "65").tap("female")
        host.tap("continueButton").settle(500)
        assertTrue(host.texts().first().startsWith("Please enter"))
        host.tap("button1").type("civilIdEditText", "290030512345").tap("continueButton").settle(2000)

        val sent = server.healthRecords["1001"]!!.single()
        assertEquals(listOf("05-03-1990", "70", "175", "3", "65", "2", "290030512345"),
            listOf("age", "weight", "height", "excercise", "goal_weight", "gender", "civil_id").map { sent[it].asString })
        assertEquals("AddressMapFragment", shown())
        assertEquals(sent["additional_data_id"].asString, arg("additional_data_id"))
    }
}
