/*
 * Handles a tap on one side menu entry, using the entry, activity, menu binding and login response
 * captured when the listener was made. The checks run in order: an entry with a fragment id always
 * navigates, even if its view matches a later branch. The info container entry logs out, and the
 * eighth item shares the app. An entry that matches none of these does nothing.
 */
package app.click;

import app.dialog.DialogExtensions;
import androidx.navigation.Navigation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.ems.mybox.R;
import com.ems.mybox.activity.LoginActivity;
import com.ems.mybox.activity.MainActivity;
import com.ems.mybox.model.ResponseLogin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.helpers.AppPrefs;
import app.databinding.ListBinding;
import kotlin.jvm.internal.Intrinsics;
import com.infideap.drawerbehavior.AdvanceDrawerLayout;
import runnables.MainActivityTask;

public final class MainMenuClickListener implements View.OnClickListener {

    public final MainActivity.SideMenuItems menuItem;
    public final MainActivity activity;
    public final ListBinding binding;
    /**
     * The current login response; null means there is no session, and then the logout entry skips
     * the confirmation dialog.
     */
    public final ResponseLogin login;

    public MainMenuClickListener(MainActivity.SideMenuItems sideMenuItem, MainActivity mainActivity, ListBinding listBinding, ResponseLogin responseLogin) {
        this.menuItem = sideMenuItem;
        this.activity = mainActivity;
        this.binding = listBinding;
        this.login = responseLogin;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.SideMenuItems item = this.menuItem;
        MainActivity mainActivity = this.activity;
        ListBinding listBinding = this.binding;
        ResponseLogin responseLogin = this.login;
        int defaultIndex = MainActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(item, "$it");
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(listBinding, "$this_apply");
        Integer fragmentId = item.getFrgmentID();
        // Items with a fragment id open that screen with their arguments, then post the task
        // that closes the side menu.
        if (fragmentId != null) {
            Navigation.findNavController(mainActivity, R.id.navContainer).navigate(fragmentId, item.getBundle());
            mainActivity.getBinding().drawerLayout.post(new MainActivityTask(mainActivity, 1));
        } else if (Intrinsics.areEqual(item.getView(), listBinding.info.containerLayout)) {
            if (responseLogin == null) {
                AppPrefs.INSTANCE.logout();
                mainActivity.startActivity(new Intent(mainActivity, LoginActivity.class));
                mainActivity.finish();
            } else {
                String string = mainActivity.getString(R.string.logout);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.logout)");
                DialogExtensions.showConfirmDialog(mainActivity, string, mainActivity.getString(R.string.areULogout), null, new LogoutAction(mainActivity));
            }
        } else if (Intrinsics.areEqual(item.getView(), listBinding.eighthItem.itemLayout)) {
            try {
                // the app image is written to the cache before sharing
                Bitmap decodeResource = BitmapFactory.decodeResource(mainActivity.getResources(), R.drawable.group_9653);
                // The images folder under the cache directory is created only if it does not exist
                // yet.
                File file = new File(mainActivity.getCacheDir(), "images");
                if (!file.exists()) {
                    file.mkdir();
                }
                File file2 = new File(file, "app.jpg");
                FileOutputStream fileOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(file2);
                    if (decodeResource != null) {
                        // Compresses to JPEG at quality 90. If decoding returned null, the file is
                        // still created but stays empty.
                        decodeResource.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                } finally {
                    // The stream is closed in finally, so it is released even when compress
                    // throws, and a failing close is only printed.
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e4) {
                            e4.printStackTrace();
                        }
                    }
                }
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.SUBJECT", String.valueOf(mainActivity.getString(R.string.app_name)));
                intent.putExtra("android.intent.extra.TEXT", "Download Meal Crate from our website :  https://mealcrate.example/ ");
                try {
                    intent.setType("text/plain");
                } catch (Exception e) {
                    e.printStackTrace();
                    intent.setType("text/plain");
                } finally {
                    // The chooser is started in finally, so it opens even if setting the type
                    // throws.
                    mainActivity.startActivity(Intent.createChooser(intent, mainActivity.getString(R.string.refer_a_friend)));
                }
            } catch (Exception e6) {
                e6.printStackTrace();
            }
            // After the share attempt, whether or not it threw, the drawer opens on the activity's
            // drawerGravity side.
            AdvanceDrawerLayout drawerView2 = mainActivity.getBinding().drawerLayout;
            if (drawerView2 != null) {
                drawerView2.openDrawer(mainActivity.drawerGravity);
            }
        }
    }
}
