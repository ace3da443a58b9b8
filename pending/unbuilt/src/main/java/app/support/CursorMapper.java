/*
 * Several small callbacks gathered in one class. The class reads key/value JSON objects, stores a
 * push registration token when a task completes, reports the app's target SDK, and turns query
 * cursors into counts, ids or task records. Only apply depends on the kind passed to the
 * constructor. Eight shared instances cover kinds 0 to 7, and the other methods behave the same
 * for every kind.
 */
package app.support;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import cursor.CursorSupport;

import com.ems.mybox.application.AppApplication;
import com.google.firebase.messaging.FirebaseMessaging;

import reply.ReplyHandler;

import kotlin.jvm.internal.Intrinsics;

import values.KeyValueRecord;

import priority.PriorityMapper;

import registration.RegistrationStore;

import message.MessageResult;

import app.helpers.AppPrefs;

import map.MapController;

import data.AppDataDelegate;

import sync.ColumnNames;
import sync.SyncPriority;

import tasks.ResultAdapter;
import tasks.ResultSink;
import tasks.TaskHandle;
import tasks.Tasks;

import task.TaskBuilder;
import task.TaskRecord;

import java.io.IOException;
import java.util.ArrayList;

public final class CursorMapper implements ResultAdapter, MapController.ReaderCallback, CursorSupport.CursorSupportCallback, ReplyHandler.ReplyCallback, RegistrationStore.RegistrationListener, ResultSink {
    public static final CursorMapper KIND_0 = new CursorMapper(0);
    public static final CursorMapper KIND_1 = new CursorMapper(1);
    public static final CursorMapper KIND_2 = new CursorMapper(2);
    public static final CursorMapper KIND_3 = new CursorMapper(3);
    public static final CursorMapper KIND_4 = new CursorMapper(4);
    public static final CursorMapper KIND_5 = new CursorMapper(5);
    public static final CursorMapper KIND_6 = new CursorMapper(6);
    public static final CursorMapper KIND_7 = new CursorMapper(7);
    /**
     * Picks the apply branch: 2 returns a count defaulting to zero, 3 returns task records, and
     * every other kind returns the first long or null.
     */
    public final int kind;

    @Override
    public final Object readKeyValue(JsonReader reader) throws IOException {
        AppDataDelegate localDataMetadata = RegistrationStore.dataDelegate;
        reader.beginObject();
        String string = null;
        String string2 = null;
        while (reader.hasNext()) {
            String nextName = reader.nextName();
            java.util.Objects.requireNonNull(nextName);
            if (!nextName.equals("key")) {
                if (!nextName.equals("value")) {
                    reader.skipValue();
                } else {
                    string2 = reader.nextString();
                    java.util.Objects.requireNonNull(string2, "Null value");
                }
            } else {
                string = reader.nextString();
                java.util.Objects.requireNonNull(string, "Null key");
            }
        }
        reader.endObject();
        // Collects the names of missing fields so a single error lists them all. With neither
        // field present the message reads "Missing required properties: key value".
        String str = "";
        if (string == null) {
            str = str + " key";
        }
        if (string2 == null) {
            str = str + " value";
        }
        if (str.isEmpty()) {
            return new KeyValueRecord(string, string2);
        }
        throw new IllegalStateException("Missing required properties:" + str);
    }

    @Override
    public final void onComplete(TaskHandle task) {
        AppApplication.Companion holder = AppApplication.Companion;
        Intrinsics.checkNotNullParameter(task, "it");
        try {
            // This runs before the result is read, so if it throws, no token is saved.
            FirebaseMessaging.getInstance().j("REMOTE_CONTROL");
            Object result = task.getResult();
            Intrinsics.checkNotNullExpressionValue(result, "it.result");
            String str = (String) result;
            AppPrefs.INSTANCE.saveString("PushRegistrationToken", (String) task.getResult());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final String getTargetSdk(Object obj) {
        Context context = (Context) obj;
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    @Override
    public final Object apply(Object obj) {
        Long l;
        int i = this.kind;
        Long valueOf = null;
        Long value = null;
        l = null;
        switch (i) {
            case 2:
                Cursor cursor = (Cursor) obj;
                ColumnNames columnNames = CursorSupport.columnNames;
                // Only the first row's column 0 is read. An empty cursor gives 0L here rather than
                // null.
                if (cursor.moveToNext()) {
                    valueOf = Long.valueOf(cursor.getLong(0));
                }
                return valueOf == null ? 0L : valueOf;
            case 3:
                Cursor cursor2 = (Cursor) obj;
                ColumnNames columnNames2 = CursorSupport.columnNames;
                ArrayList arrayList = new ArrayList();
                // Each row becomes one task record: the name from column 1, the priority mapped
                // from the integer in column 2, and extras Base64-decoded from column 3. A null
                // column 3 leaves extras null.
                while (cursor2.moveToNext()) {
                    TaskBuilder.Builder builder = TaskBuilder.builder();
                    builder.setName(cursor2.getString(1));
                    SyncPriority priority = PriorityMapper.fromInt(cursor2.getInt(2));
                    TaskRecord.Builder recordBuilder = (TaskRecord.Builder) builder;
                    recordBuilder.priority = priority;
                    String string = cursor2.getString(3);
                    recordBuilder.extras = string == null ? null : Base64.decode(string, 0);
                    arrayList.add(recordBuilder.build());
                }
                return arrayList;
            default:
                Cursor cursor3 = (Cursor) obj;
                ColumnNames columnNames3 = CursorSupport.columnNames;
                // Same single-value read as kind 2, but an empty cursor returns null so callers
                // can tell "no row" from a stored zero.
                if (cursor3.moveToNext()) {
                    value = Long.valueOf(cursor3.getLong(0));
                }
                if (value != null) {
                    l = value;
                }
                return l;
        }
    }

    @Override
    public final TaskHandle then(Object obj) {
        MessageResult result = (MessageResult) obj;
        return Tasks.forResult(null);
    }

    public CursorMapper(int i) {
        this.kind = i;
    }
}
