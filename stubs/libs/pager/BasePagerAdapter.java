// Stand-in for StfalconImageViewer's internal pager adapter (its RecyclingPagerAdapter, under the
// shrunk name ui.gallery imports), which is not served: each page is a view holder that the
// subclass creates and binds. Only the members the app's copy of its image pager uses.
package pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class BasePagerAdapter<VH extends BasePagerAdapter.ViewHolder> extends PagerAdapter {

    public abstract int getItemCount();

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH holder, int position);

    @Override
    public int getCount() {
        return getItemCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        VH holder = onCreateViewHolder(container);
        container.addView(holder.itemView);
        onBindViewHolder(holder, position);
        return holder;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(((ViewHolder) object).itemView);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return object instanceof ViewHolder && ((ViewHolder) object).itemView == view;
    }

    public abstract static class ViewHolder {
        public final View itemView;
        public int position;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
