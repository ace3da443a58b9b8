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

import actions.ResultAction;
import configdata.MessageResult;
import configs.ConfigLoader;
import configs.ResultMerger;
import kotlin.jvm.internal.Intrinsics;
import tasks.ResultListener;
import tasks.ResultSink;
import tasks.TaskHandle;
import tasks.Tasks;

/**
 * One listener object backs four callback interfaces. The type of owner depends on which callback
 * it is registered for, and a mismatched owner fails with ClassCastException at the cast.
 */
public final class ForwardingCallback implements ResultListener, Observer, ActivityResultCallback, ResultSink {

    public final Object owner;

    public ForwardingCallback(Object obj) {
        this.owner = obj;
    }

    /**
     * The failure is printed and not rethrown, so startup always moves on to the next screen.
     */
    @Override
    public final void onFailure(Exception exception) {
        SplashActivity activity = (SplashActivity) this.owner;
        SplashActivity.Navigator navigator = SplashActivity.navigator;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        exception.printStackTrace();
        // Cleared before navigating, so the deep link counts as not handled.
        activity.deepLinkHandled = false;
        activity.navigateToNextScreen();
    }

    /**
     * The result is unboxed as a Boolean, but its value is ignored. The action runs for any
     * result, and a non-Boolean result throws.
     */
    @Override
    public final void onActivityResult(Object obj) {
        MyPlansFragment fragment = (MyPlansFragment) this.owner;
        ((Boolean) obj).booleanValue();
        int defaultIndex = MyPlansFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ResultAction action = fragment.resultAction;
        if (action != null) {
            action.invoke();
        }
    }

    @Override
    public final void onChanged(Object obj) {
        HomeFragmentSubPlan fragment = (HomeFragmentSubPlan) this.owner;
        ArrayList<SubscriptiontypesItem> arrayList = (ArrayList<SubscriptiontypesItem>) obj;
        int defaultIndex = HomeFragmentSubPlan.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Cleared first, so the list holds only the latest selection. A null update leaves it
        // empty.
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
        fragment.applyFilter();
    }

    /**
     * The Void input is ignored. Both sources are fetched, and the merger runs on the loader's
     * executor only after both tasks finish.
     */
    @Override
    public final TaskHandle then(Object obj) {
        ConfigLoader loader = (ConfigLoader) this.owner;
        Void ignored = (Void) obj;
        TaskHandle<MessageResult> firstTask = loader.primarySource.get();
        TaskHandle<MessageResult> secondTask = loader.secondarySource.get();
        return Tasks.whenAll(firstTask, secondTask).continueWith(loader.executor, new ResultMerger(loader, firstTask, secondTask));
    }
}
