/*
 * Provides one two-field object that stands in for several unrelated callback interfaces: sign-in
 * results, task completion, a database existence query, a store write and remote-config fetch
 * bookkeeping. Each callback method casts first and second to the types it needs. So an instance
 * only works through the interface that matches the objects it was built with, and any other
 * method throws ClassCastException. No state is kept beyond the two final fields, and no method
 * depends on another having run.
 */
package app.click;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ems.mybox.activity.LoginActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;

import java.util.Date;
import java.util.Objects;

import tasks.CompletionListener;
import tasks.TaskCompletion;
import tasks.TaskContinuation;
import tasks.TaskHandle;
import maps.MapController;
import refresh.RefreshController;
import storage.CursorSupport;
import transport.ColumnNames;
import transport.Transformer;
import contexts.TaskBuilder;
import loading.LoadTask;
import registration.RegistrationStore;
import installations.RegistrationDefaults;
import tokens.TokenResult;
import deferred.DeferredValue;
import deferred.ValueProvider;
import providers.ProviderDefaults;
import kotlin.jvm.internal.Intrinsics;

public final class AuthCallbacks implements CompletionListener, MapController.ResultCallback, RefreshController.Section, Transformer, TaskContinuation, MapController.FailureCallback, CursorSupport.Query, DeferredValue.Handler {
    /**
     * Its expected type depends on which callback runs; it is cast fresh on every call and never
     * reassigned.
     */
    public final Object first;
    public final Object second;

    public AuthCallbacks(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void handle(ValueProvider provider) {
        // The two captured handlers are called in order with the same provider; if the first
        // throws, the second never runs.
        DeferredValue.Handler firstHandler = (DeferredValue.Handler) this.first;
        DeferredValue.Handler secondHandler = (DeferredValue.Handler) this.second;
        int state = ProviderDefaults.STATE;
        firstHandler.handle(provider);
        secondHandler.handle(provider);
    }

    @Override
    public final void onResult(Exception exc) {
        TaskCompletion completion = (TaskCompletion) this.first;
        TokenResult tokenResult = (TokenResult) this.second;
        RegistrationStore store = RegistrationDefaults.STORE;
        // A non-null exception fails the completion; otherwise the result is the token captured at
        // construction, not anything passed to this callback.
        if (exc != null) {
            completion.setException(exc);
        } else {
            completion.setResult(tokenResult);
        }
    }

    @Override
    public final Object apply(Object obj) {
        CursorSupport cursorSupport = (CursorSupport) this.first;
        TaskBuilder taskBuilder = (TaskBuilder) this.second;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        ColumnNames columnNames = CursorSupport.COLUMNS;
        // A null id means no context matched the builder, so the answer is false without querying
        // the events table.
        Long contextId = cursorSupport.findContextId(database, taskBuilder);
        Boolean hasEvents;
        if (contextId == null) {
            hasEvents = Boolean.FALSE;
        } else {
            // LIMIT 1 makes this an existence check; the id goes in as a bound string argument,
            // e.g. context 42 binds "42".
            Cursor rawQuery = cursorSupport.getDatabase()
                    .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()});
            // The finally block closes the cursor even if moveToNext throws, so no cursor is
            // leaked on a failed read.
            try {
                hasEvents = rawQuery.moveToNext();
            } finally {
                rawQuery.close();
            }
        }
        // Returned as a boxed Boolean through the Object signature: TRUE only when the context
        // exists and has at least one event row.
        return hasEvents;
    }

    @Override
    public final Object execute() {
        ((LoadTask) this.first).store.record((Iterable) this.second);
        // The only work is passing the second value, cast to Iterable, to the load task's store;
        // null is returned because the caller's signature needs an Object.
        return null;
    }

    @Override
    public final void onComplete(TaskHandle task) {
        LoginActivity loginActivity = (LoginActivity) this.first;
        FirebaseAuth auth = (FirebaseAuth) this.second;
        int defaultFlag = LoginActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        Intrinsics.checkNotNullParameter(auth, "$auth");
        Intrinsics.checkNotNullParameter(task, "task");
        // Success logs at debug and stops; failure logs a warning with the task's exception
        // attached, which may itself be null.
        if (task.isSuccessful()) {
            Log.d(loginActivity.tag, "signInWithCredential:success");
            return;
        }
        Log.w(loginActivity.tag, "signInWithCredential:failure", task.getException());
    }

    @Override
    public final Object then(TaskHandle taskHandle) {
        com.google.firebase.remoteconfig.internal.a_2 fetchHandler = (com.google.firebase.remoteconfig.internal.a_2) this.first;
        Date date = (Date) this.second;
        int[] intervals = com.google.firebase.remoteconfig.internal.a_2.j;
        // Fails with NullPointerException before any status is written if no handler was captured.
        Objects.requireNonNull(fetchHandler);
        // On success the status -1 and the captured date's millisecond time go into one edit, so
        // both are applied together.
        if (taskHandle.isSuccessful()) {
            com.google.firebase.remoteconfig.internal.b_2 metadata = fetchHandler.g;
            // Each write holds the lock on the metadata's b field, so it cannot interleave with
            // other code locking the same object.
            synchronized (metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        } else {
            Exception exception = taskHandle.getException();
            // A failed task with no exception attached writes nothing at all.
            if (exception != null) {
                // Throttled fetches store status 2, and every other failure stores status 1.
                if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                    com.google.firebase.remoteconfig.internal.b_2 throttledMetadata = fetchHandler.g;
                    synchronized (throttledMetadata.b) {
                        throttledMetadata.a.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    com.google.firebase.remoteconfig.internal.b_2 failedMetadata = fetchHandler.g;
                    synchronized (failedMetadata.b) {
                        failedMetadata.a.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        // The same task is handed back, so the continuation passes on the original result or
        // failure unchanged.
        return taskHandle;
    }
}
