/*
 * Holds a drawer layout, its NavigationView and the binding of the content layout as final fields.
 * The class declares no inflate method and no bindingVersion.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.navigation.NavigationView;
import com.infideap.drawerbehavior.AdvanceDrawerLayout;

public abstract class DrawerMainBinding extends ViewDataBinding {

    public final ListBinding contentBinding;

    public final AdvanceDrawerLayout drawerLayout;

    public final NavigationView navigationView;

    public DrawerMainBinding(Object component, View root, AdvanceDrawerLayout drawerLayout, NavigationView navigationView, ListBinding contentBinding) {
        // Passes 1 as the observed local field count, whereas the other base bindings shown pass
        // 0.
        super(component, root, 1);
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
        this.contentBinding = contentBinding;
    }
}
