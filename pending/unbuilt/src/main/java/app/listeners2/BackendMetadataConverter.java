/*
 * Shared instances of one class, told apart by an integer type, answer several callback
 * interfaces. The behaviours are: parse a JSON object of name, size, uuid and baseAddress into an
 * e8.m_2.a_2 record; name the device form factor from a Context; query transport contexts that
 * have events, or rethrow a lock timeout; and null-check a completed task. Only apply reads type,
 * so a, b and onComplete act the same on every instance, and for apply the TYPE_ constant the
 * caller holds decides the branch.
 */
package app.listeners2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.util.Base64;
import android.util.JsonReader;

import com.ems.mybox.service.service.MyFirebaseMessagingService;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

// One class serving several callback interfaces; type selects the behaviour where it differs.
public final class BackendMetadataConverter implements n5.a_2.g_2, w5.e_2,
        c4.k_2.a_2, d9.f_2.a_2, f8.a_2.a_3 {

    public static final BackendMetadataConverter TYPE_0 = new BackendMetadataConverter(0);
    public static final BackendMetadataConverter TYPE_1 = new BackendMetadataConverter(1);
    public static final BackendMetadataConverter TYPE_2 = new BackendMetadataConverter(2);
    public static final BackendMetadataConverter TYPE_4 = new BackendMetadataConverter(4);
    public static final BackendMetadataConverter TYPE_5 = new BackendMetadataConverter(5);
    /**
     * Read only by apply: 2 selects the database query, and every other value, including the 0, 1,
     * 4 and 5 of the shared instances, selects the lock-timeout rethrow.
     */
    public final int type;

    public BackendMetadataConverter(int type) {
        this.type = type;
    }

    @Override
    public final Object a(JsonReader jsonReader) throws IOException {
        r8.d_2 encoder = f8.a_2.a;
        e8.m_2.a_2 builder = new e8.m_2.a_2();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String key = jsonReader.nextName();
            Objects.requireNonNull(key);
            // Keys can come in any order; each known key fills one builder field as soon as it is
            // read, and the record is built only after endObject.
            switch (key) {
                case "name":
                    String nameValue = jsonReader.nextString();
                    Objects.requireNonNull(nameValue, "Null name");
                    builder.c = nameValue;
                    break;
                case "size":
                    builder.b = jsonReader.nextLong();
                    break;
                case "uuid":
                    // The uuid arrives Base64-encoded; the decoded bytes are turned into the
                    // string stored in builder.d using the charset held in e8.v_2.a.
                    byte[] decodedBytes = Base64.decode(jsonReader.nextString(), 2);
                    builder.d = new String(decodedBytes, e8.v_2.a);
                    break;
                case "baseAddress":
                    builder.a = jsonReader.nextLong();
                    break;
                default:
                    // Unknown keys have their whole value skipped, nested objects included, so
                    // extra fields don't break parsing; fields never seen keep whatever the
                    // builder starts with.
                    jsonReader.skipValue();

            }
        }
        jsonReader.endObject();
        return builder.a();
    }

    @Override
    public final String b(Object t) {
        String str;
        Context context = (Context) t;
        int sdkInt = Build.VERSION.SDK_INT;
        // Checks run in a fixed order and the first match wins, so a device reporting both the
        // television and the watch feature is reported as "tv".
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
            str = "tv";
        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            str = "watch";
        } else if (sdkInt >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
            str = "auto";
        } else if (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
            str = "embedded";
        } else {
            str = "";
        }
        return str;
    }

    @Override
    public final Object apply(Object obj) {
        switch (type) {
            case 2: {
                SQLiteDatabase database = (SQLiteDatabase) obj;
                u3.b_2 encoding = c4.k_2.k;
                // DISTINCT keeps one row per transport context even when many events point at it;
                // contexts with no events are dropped by the join. The cursor and l3.a_2.k go to
                // c4.k_2.z, whose result is cast to List.
                return (List) c4.k_2.z(
                        database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]),
                        l3.a_2.k);
            }
            default: {
                Throwable th = (Throwable) obj;
                u3.b_2 encoding = c4.k_2.k;
                // Never returns normally: the incoming throwable becomes the cause of the thrown
                // exception.
                throw new SynchronizationException("Timed out while trying to acquire the lock.", th);
            }
        }
    }

    @Override
    public final void onComplete(w5.j_2 it) {
        int defaultValue = MyFirebaseMessagingService.defaultValue;
        // The only effect is the null check, which throws when the completed task is null.
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
