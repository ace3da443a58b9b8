/*
 * Inflates every layout file in the source tree, binds the data-binding ones and reports any
 * exception or null view field, then checks that activity_main's included side menu binding is
 * reachable from its root. fieldsOf gathers by reflection the view and binding fields of a
 * generated binding class and its superclasses; both tests inflate against one activity.
 */
package com.ems.mybox.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.ListBinding
import app.databinding.MainDrawerBindingImpl
import com.ems.mybox.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class DataBindingTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /** Every view and included binding a binding class holds, by field name. */
    private fun fieldsOf(binding: ViewDataBinding): Map<String, Any?> {
        // Walks from the generated class up to, but not including, ViewDataBinding, keeping
        // instance fields typed as a View or a binding; "Class.field" keys keep same-named fields
        // of a class and its base apart.
        val fields = mutableMapOf<String, Any?>()
        var type: Class<*> = binding.javaClass
        while (type != ViewDataBinding::class.java) {
            for (field in type.declaredFields) {
                if (Modifier.isStatic(field.modifiers)) continue
                if (!View::class.java.isAssignableFrom(field.type) &&
                    !ViewDataBinding::class.java.isAssignableFrom(field.type)) continue
                field.isAccessible = true
                fields["${type.simpleName}.${field.name}"] = field.get(binding)
            }
            type = type.superclass
        }
        return fields
    }

    @Test
    fun everyMappedLayoutBindsToItsClassWithItsViews() {
        val problems = mutableListOf<String>()
        var bound = 0
        // Layout names come from the files under src/main/res/layout and are turned into ids
        // through the R.layout field of the same name; sorting keeps the problem list in a stable
        // order.
        for (name in File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.sorted()) {
            val id = R.layout::class.java.getField(name).getInt(null)
            // Inflated against a FrameLayout for its layout params but not attached to it.
            val root = LayoutInflater.from(activity).inflate(id, FrameLayout(activity), false)
            // Data-binding layouts carry a root tag starting with "layout/"; any other layout is
            // skipped and not counted.
            if ((root.tag as? String)?.startsWith("layout/") != true) continue
            try {
                val binding = DataBindingUtil.bind<ViewDataBinding>(root)!!
                assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(root))
                // Each null field becomes one problem line, and exceptions are caught too, so one
                // run lists every broken layout.
                fieldsOf(binding).filterValues { it == null }.keys.forEach { problems += "$name: $it is null" }
                bound++
            } catch (e: Exception) {
                problems += "$name: $e"
            }
        }
        // Comparing the joined problems with "" prints the whole list when there are any.
        assertEquals("", problems.joinToString("\n"))
        assertEquals(93, bound) // the 92 mapped layouts, and `search`, which is fragment_search's copy
    }

    @Test
    fun includedLayoutBindingReachesItsParent() {
        val binding = DataBindingUtil.setContentView<ViewDataBinding>(activity, R.layout.activity_main)
        binding as MainDrawerBindingImpl
        val menu: ListBinding = binding.contentBinding
        assertSame(menu, DataBindingUtil.getBinding<ListBinding>(menu.root))
        var parent = menu.root.parent
        // Climbs the view parents; if the include is not under the binding's root, parent ends
        // null and the assertion fails.
        while (parent != null && parent !== binding.root) parent = parent.parent
        assertSame(binding.root, parent)
        // The side menu's own includes are bound too, inside the include.
        assertSame(menu.firstItem, DataBindingUtil.getBinding<ViewDataBinding>(menu.firstItem.root))
    }
}
