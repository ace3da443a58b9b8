/*
 * Reacts to a tap on an adapter row, with kind choosing how owner is cast and what happens for the
 * stored position. Date rows become the selected index, banner rows are forwarded unless busy, and
 * guide pages ask to move to the next page.
 */
package app.ui.adapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/* Item click listener for the date, banner and guide page adapters, chosen by kind. */
public final class ItemClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 or 1 takes the guide pager branch, so owner must be the adapter type
     * that branch casts to.
     */
    public final int kind;
    public final RecyclerView.Adapter owner;
    public final int position;

    public ItemClickListener(RecyclerView.Adapter owner, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch(kind){
            case 0:
                DateSelectionAdapter dateAdapter = (DateSelectionAdapter)owner;
                int position = this.position;
                Intrinsics.checkNotNullParameter(dateAdapter, "this$0");
                dateAdapter.selectedIndex = position;
                // The callback runs before notifyDataSetChanged, so it sees the new selectedIndex
                // before the rows are redrawn.
                dateAdapter.onDateSelected.invoke(position);
                dateAdapter.notifyDataSetChanged();
                break;
            case 1:
                BannersAdapter bannersAdapter = (BannersAdapter)owner;
                int position1 = this.position;
                Intrinsics.checkNotNullParameter(bannersAdapter,"this$0");
                // A banner whose busy status is "1" ignores the tap; other statuses pass the
                // banner object at this position to onBannerClick.
                if(!Intrinsics.areEqual(bannersAdapter.banners.get(position1).getBusy_status(), "1")) {
                    Function1 onBannerClick = bannersAdapter.onBannerClick;
                    Object banner = bannersAdapter.banners.get(position1);
                    Intrinsics.checkNotNullExpressionValue(banner, "banners[position]");
                    onBannerClick.invoke(banner);
                }
                break;
            default:
                GuidePagerAdapter pagerAdapter = (GuidePagerAdapter)owner;
                int position2 = this.position;
                Intrinsics.checkNotNullParameter(pagerAdapter, "this$0");
                // Reports the page after the tapped one, e.g. a tap on page 0 asks for page 1; no
                // upper bound is checked here.
                pagerAdapter.onPageChange.invoke(position2 + 1);
                break;
        }
    }
}
