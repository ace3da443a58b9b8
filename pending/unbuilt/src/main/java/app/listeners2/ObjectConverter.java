/*
 * Shared instances, told apart by an integer type, answer several callback interfaces. They read
 * JSON through one of two f8.a_2 parsers, report the app's installer package, step a cursor,
 * null-check a completed task and continue a fetch. Only a reads type, with 4 picking f8.a_2.c, so
 * every other method acts the same on each instance.
 */
package app.listeners2;

import android.content.Context;
import android.database.Cursor;
import android.util.JsonReader;

import com.ems.mybox.service.service.MyFirebaseMessagingService;
import com.google.firebase.FirebaseCommonRegistrar;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

// One class serving several callback interfaces; type selects the behaviour where it differs.
public final class ObjectConverter implements n5.a_2.c_2, w5.e_2,
        c4.k_2.a_2, d9.f_2.a_2, f8.a_2.a_3, w5.i_2 {

    public static final ObjectConverter TYPE_0 = new ObjectConverter(0);
    public static final ObjectConverter TYPE_1 = new ObjectConverter(1);
    public static final ObjectConverter TYPE_3 = new ObjectConverter(3);
    public static final ObjectConverter TYPE_4 = new ObjectConverter(4);
    public static final ObjectConverter TYPE_5 = new ObjectConverter(5);
    public static final ObjectConverter TYPE_6 = new ObjectConverter(6);
    public final int type;

    public ObjectConverter(int type) {
        this.type = type;
    }

    @Override
    public final Object a(JsonReader jsonReader) throws IOException {
        switch (type) {
            case 4: return f8.a_2.c(jsonReader);
            default: return f8.a_2.a(jsonReader);
        }
    }

    @Override
    public final String b(Object t) {
        Context context = (Context) t;
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // getInstallerPackageName gives null when the installer is unknown, such as for a
        // sideloaded app, and that case yields the empty string. Otherwise the name is passed
        // through FirebaseCommonRegistrar.b.
        return installerPackageName != null ? FirebaseCommonRegistrar.b(installerPackageName) : "";
    }

    @Override
    public final Object apply(Object t) {
        // Advances one row and returns, boxed, whether that row exists; false once the cursor is
        // past its last row.
        return ((Cursor) t).moveToNext();
    }

    @Override
    public final void onComplete(w5.j_2 it) {
        int defaultValue = MyFirebaseMessagingService.defaultValue;
        // The only effect is the null check, which throws when the completed task is null.
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public final w5.j_2 then(Object obj) {
        // The cast throws ClassCastException for any other type, but the response itself is not
        // used.
        com.google.firebase.remoteconfig.internal.a_2.a_3 fetchResponse =
                (com.google.firebase.remoteconfig.internal.a_2.a_3) obj;
        // The result comes from w5.m_2.e(null) whatever the response held.
        return w5.m_2.e(null);
    }
}
