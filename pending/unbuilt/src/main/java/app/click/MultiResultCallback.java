/*
 * One callback object serves five unrelated asynchronous results, and the method that gets called
 * decides what owner must be: the splash activity for a pending link lookup, a latch for a
 * finished task, the restaurants fragment for a subscription list, a response for a continuation,
 * or a map for cursor rows. Each method first casts owner to the type it needs, so an instance
 * built with the wrong owner throws ClassCastException on its first call. The methods share no
 * state besides owner, which is set once in the constructor.
 */
package app.click;

import kotlin.collections.CollectionsKt;
import android.database.Cursor;
import android.net.Uri;

import androidx.lifecycle.Observer;

import com.ems.mybox.activity.SplashActivity;
import com.ems.mybox.fragments.RestaurantsFragment_NEW_NOT_COMPLETED;
import com.ems.mybox.model.SubscriptiontypesItem;
import com.onesignal.i3_2;

import concurrency.ThreadPools;
import configdata.MessageResult;
import kotlin.jvm.internal.Intrinsics;
import linkdata.LinkInfo;
import links.PendingLink;
import schema.ColumnNames;
import storage.CursorSupport;
import tasks.Continuation;
import tasks.Converter;
import tasks.ResultSink;
import tasks.TaskHandle;
import tasks.Tasks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

public final class MultiResultCallback implements Converter, i3_2.t_2, Observer, CursorSupport.RowReader, CursorSupport.CursorSupportCallback, Continuation, ResultSink {

    /**
     * The object every callback works on; its required type depends on which method is invoked.
     */
    public final Object owner;

    public MultiResultCallback(Object obj) {
        this.owner = obj;
    }

    /**
     * Chooses where the splash screen goes after a pending link lookup succeeds. A link whose data
     * carries a URL goes to the activity's order-link handling. A null result, missing data or a
     * null url clears deepLinkHandled and moves to the next screen. Exceptions are printed and
     * swallowed, so a failure inside either branch leaves the screen where it is.
     */
    @Override
    public final void onSuccess(Object obj) {
        SplashActivity activity = (SplashActivity) this.owner;
        PendingLink pendingLink = (PendingLink) obj;
        SplashActivity.Navigator navigator = SplashActivity.navigator;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        try {
            if (pendingLink != null) {
                System.out.println("SplashActivity : onCreate() called with: pendingDynamicLinkData = " + pendingLink);
                LinkInfo linkInfo = pendingLink.data;
                // uri becomes non-null only when both data and its url are present; data with a
                // null url still takes the else branch below.
                Uri uri = null;
                if (linkInfo != null) {
                    String url = linkInfo.url;
                    if (url != null) {
                        uri = Uri.parse(url);
                    }
                }
                if (uri != null) {
                    activity.handleOrderLink(uri);
                } else {
                    activity.deepLinkHandled = false;
                    activity.navigateToNextScreen();
                }
            } else {
                activity.deepLinkHandled = false;
                activity.navigateToNextScreen();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Releases one count of the latch once the task finishes, whatever its outcome, so a thread
     * waiting on the latch wakes when the count reaches zero. The continuation value is null.
     */
    @Override
    public final Object then(TaskHandle task) {
        CountDownLatch latch = (CountDownLatch) this.owner;
        ExecutorService executorService = ThreadPools.backgroundExecutor;
        latch.countDown();
        return null;
    }

    /**
     * Rebuilds the fragment's subscription list from the observed value and then reapplies the
     * filter. Clearing first means a null emission leaves the list empty rather than stale; for
     * example, three items with one selected leave exactly one entry. applyFilter runs last so it
     * sees the rebuilt list.
     */
    @Override
    public final void onChanged(Object obj) {
        RestaurantsFragment_NEW_NOT_COMPLETED restaurantsFragment_NEW_NOT_COMPLETED = (RestaurantsFragment_NEW_NOT_COMPLETED) this.owner;
        ArrayList<SubscriptiontypesItem> arrayList = (ArrayList<SubscriptiontypesItem>) obj;
        int defaultIndex = RestaurantsFragment_NEW_NOT_COMPLETED.ZERO;
        Intrinsics.checkNotNullParameter(restaurantsFragment_NEW_NOT_COMPLETED, "this$0");
        restaurantsFragment_NEW_NOT_COMPLETED.subscriptionTypes.clear();
        ArrayList<SubscriptiontypesItem> arrayList2 = restaurantsFragment_NEW_NOT_COMPLETED.subscriptionTypes;
        Collection collection;

        // keep only the selected subscription types
        if (arrayList != null) {
            ArrayList<SubscriptiontypesItem> arrayList3 = new ArrayList<>();
            for (SubscriptiontypesItem subscriptiontypesItem : arrayList) {
                if (subscriptiontypesItem.isSelected()) {
                    arrayList3.add(subscriptiontypesItem);
                }
            }
            collection = arrayList3;
        } else {
            collection = CollectionsKt.emptyList();
        }
        arrayList2.addAll(collection);
        restaurantsFragment_NEW_NOT_COMPLETED.applyFilter();
    }

    /**
     * Ignores the incoming value and returns a task that has already completed with owner, so the
     * chain continues with the response captured when this callback was built.
     */
    @Override
    public final TaskHandle then(Object obj) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 response = (com.google.firebase.remoteconfig.internal.a_2.a_3) this.owner;
        MessageResult messageResult = (MessageResult) obj;
        int[] values = com.google.firebase.remoteconfig.internal.a_2.j;
        return Tasks.forResult(response);
    }

    /**
     * Reads every row from the cursor's current position onward, taking column 0 as a row id and
     * columns 1 and 2 as strings, and stores the result in owner. A set is created the first time
     * an id appears. Rows (5,a,b), (5,c,d) and (7,a,b) give {5: {(a,b), (c,d)}, 7: {(a,b)}}. The
     * return value is always null; the result is in the map.
     */
    @Override
    public final Object apply(Object obj) {
        Map map = (Map) this.owner;
        Cursor cursor = (Cursor) obj;
        ColumnNames columnNames = CursorSupport.COLUMNS;
        // groups the (key, value) pairs of each row id
        while (cursor.moveToNext()) {
            long rowId = cursor.getLong(0);
            Set set = (Set) map.get(Long.valueOf(rowId));
            if (set == null) {
                set = new HashSet();
                map.put(Long.valueOf(rowId), set);
            }
            set.add(new CursorSupport.Entry(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }
}
