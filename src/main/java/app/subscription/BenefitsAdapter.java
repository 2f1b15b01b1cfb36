package app.subscription;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasania.evolved_user.ballmovement.R;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Shows one text row per entry in benefits.
 */
public final class BenefitsAdapter extends RecyclerView.Adapter {
    private List<String> benefits;

    public BenefitsAdapter(List<String> benefitsList) {
        this.benefits = benefitsList;
    }

    /**
     * If bit 0 of i is set, list is replaced by CollectionsKt.n(). marker is not used.
     */
    public BenefitsAdapter(List list, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? CollectionsKt.emptyList() : list);
    }

    @Override
    public BenefitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.benefit_item, parent, false);
        return new BenefitViewHolder(view);
    }

    /**
     * Keeps the given list itself, so later changes to it show up in e() and bindItem.
     */
    public final void setBenefits(List<String> benefitsList) {
        this.benefits = benefitsList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list makes this throw NullPointerException. Neither constructor checks for null.
        return this.benefits.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BenefitViewHolder) holder, position);
    }

    public void bindItem(BenefitViewHolder holder, int position) {
        // position must be between 0 and benefits.size() - 1.
        String benefit = (String) this.benefits.get(position);
        holder.getBenefitText().setText(benefit);
    }

    public static final class BenefitViewHolder extends RecyclerView.ViewHolder {
        private final TextView benefitText;

        public BenefitViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.benefitTextView);
            this.benefitText = (TextView) findViewById;
        }

        public final TextView getBenefitText() {
            return this.benefitText;
        }
    }
}
