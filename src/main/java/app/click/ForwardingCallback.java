/*
 * Routes three asynchronous outcomes to screens. A failed pending link lookup sends the splash
 * activity on. An activity result triggers an action the plans fragment has stored. A new
 * subscription list refreshes the home plan fragment.
 */
package app.click;

import kotlin.collections.CollectionsKt;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.ems.mybox.activity.SplashActivity;
import com.ems.mybox.fragments.HomeFragmentSubPlan;
import com.ems.mybox.fragments.MyPlansFragment;
import com.ems.mybox.model.SubscriptiontypesItem;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * One listener object backs three callback interfaces. The type of owner depends on which callback
 * it is registered for, and a mismatched owner fails with ClassCastException at the cast.
 */
public final class ForwardingCallback implements OnFailureListener, Observer, ActivityResultCallback {

    public final Object owner;

    public ForwardingCallback(Object obj) {
        this.owner = obj;
    }

    /**
     * A failed lookup prints its stack trace and then follows the same no-link path as a
     * successful lookup that found nothing: deepLinkHandled is cleared and the next screen opens.
     */
    @Override
    public final void onFailure(Exception exception) {
        SplashActivity activity = (SplashActivity) this.owner;
        SplashActivity.Navigator navigator = SplashActivity.navigator;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        exception.printStackTrace();
        activity.deepLinkHandled = false;
        activity.navigateToNextScreen();
    }

    /**
     * The Boolean result does not change what happens; it is only unboxed, so a null result throws
     * there. After that, the fragment's resultAction runs if it is set, and nothing happens if it
     * is null.
     */
    @Override
    public final void onActivityResult(Object obj) {
        MyPlansFragment fragment = (MyPlansFragment) this.owner;
        ((Boolean) obj).booleanValue();
        int defaultIndex = MyPlansFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Function0<?> action = fragment.resultAction;
        if (action != null) {
            action.invoke();
        }
    }

    /**
     * Follows the same rebuild as the restaurants observer but ends by refreshing the restaurant
     * list. Because the list is cleared first, a null emission leaves no subscription types.
     */
    @Override
    public final void onChanged(Object obj) {
        HomeFragmentSubPlan fragment = (HomeFragmentSubPlan) this.owner;
        ArrayList<SubscriptiontypesItem> arrayList = (ArrayList<SubscriptiontypesItem>) obj;
        int defaultIndex = HomeFragmentSubPlan.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The fragment's list is cleared and refilled in place rather than replaced, so code
        // holding the same list object sees the new contents.
        fragment.subscriptionTypes.clear();
        ArrayList<SubscriptiontypesItem> arrayList2 = fragment.subscriptionTypes;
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
        fragment.refreshRestaurantList();
    }

}
