/*
 * A RecyclerView adapter that shows a list of Info entries as title and description rows.
 * onCreateViewHolder inflates one row layout for every view type and wraps it in an
 * InfoViewHolder. The holder looks up the two TextViews once. onBindViewHolder then copies the
 * entry at the bound position into them.
 */
package app.zenvilia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasania.evolved_user.ballmovement.R;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.Info;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class InfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final class InfoViewHolder extends RecyclerView.ViewHolder {
        private final TextView descriptionView;
        private final TextView titleView;

        public InfoViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view,"view");

            // The views are looked up once when the holder is created, so rebinding a recycled row
            // only sets text.
            View oView = view.findViewById(R.id.title);
            Intrinsics.checkNotNullExpressionValue(oView,"view.findViewById(R.id.title)");
            titleView = (TextView) oView;

            oView = view.findViewById(R.id.description);
            Intrinsics.checkNotNullExpressionValue(oView,"view.findViewById(R.id.description)");
            this.descriptionView = (TextView) oView;
        }

        public final TextView getDescriptionView() { return this.descriptionView; }

        public final TextView getTitleView() { return this.titleView; }
    }

    private List items;

    public InfoAdapter(List list) {
        super();

        Intrinsics.checkNotNullParameter(list,"items");

        this.items = list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // The cast assumes every holder comes from onCreateViewHolder below, which only creates
        // InfoViewHolder.
        bindItem((InfoAdapter.InfoViewHolder) holder, pos);
    }

    public void bindItem(InfoViewHolder holder, int pos) {
        Intrinsics.checkNotNullParameter(holder,"holder");
        // getOrNull returns null for a position outside the list. For example, with 3 items,
        // position 3 gives null and the row's text is left as it was.
        Info info = (Info) CollectionsKt.getOrNull(this.items, pos);
        if(info != null) {
            holder.getTitleView().setText(info.getTitle());
            holder.getDescriptionView().setText(info.getDescription());
        }
    }

    @Override
    public int getItemCount() { return this.items.size(); }

    @Override
    public InfoViewHolder onCreateViewHolder(ViewGroup viewGroup, int pos) {
        Intrinsics.checkNotNullParameter(viewGroup,"parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.breath_work_info_rv_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view,"view");
        return new InfoViewHolder(view);
    }
}
