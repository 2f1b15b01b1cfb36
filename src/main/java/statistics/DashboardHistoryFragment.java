/*
 * Shows a two-page tab screen: a ViewPager2 holds StatisticsFragment at position 0 and
 * HistoryFragment at position 1, and a TabLayoutMediator labels the matching tabs. The view
 * binding is created in onViewCreated and cleared in onDestroyView, so requireBinding works only
 * between those two callbacks.
 */
package statistics;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import databinding.FragmentHistoryDashboardBinding;

import com.brasania.evolved_user.ballmovement.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import history.HistoryFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardHistoryFragment extends Fragment {
    private FragmentHistoryDashboardBinding binding;

    /**
     * Fails with a NullPointerException when called before onViewCreated or after onDestroyView,
     * because binding is null then.
     */
    private final FragmentHistoryDashboardBinding requireBinding() {
        FragmentHistoryDashboardBinding current = this.binding;
        Intrinsics.checkNotNull(current);
        return current;
    }

    private static final void onViewCreated$lambda$3(DashboardHistoryFragment this$0, TabLayout.Tab tab, int position) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(tab, "tab");
        // Every nonzero position gets the history label, mirroring createFragment, which also
        // treats every nonzero position as history.
        tab.setText(this$0.getString(position == 0 ? R.string.nav_statistics : R.string.nav_history));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding here releases the destroyed view hierarchy even though the fragment
        // instance may outlive it.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.binding = FragmentHistoryDashboardBinding.bind(view);
        // FragmentStateAdapter(this) places the page fragments under this fragment's child
        // fragment manager and lifecycle.
        this.requireBinding().viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return position == 0 ? (Fragment)(new StatisticsFragment()) : (Fragment)(new HistoryFragment());
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        DashboardHistoryFragment fragment = this;
        TabLayoutMediator mediator = new TabLayoutMediator(this.requireBinding().tabLayout, this.requireBinding().viewPager,
                (tab, position) -> onViewCreated$lambda$3(fragment, tab, position));
        // attach must come after the adapter is set, since it builds one tab per adapter item,
        // here two.
        mediator.attach();
    }

    public DashboardHistoryFragment() {
        super(R.layout.fragment_history_dashboard);
    }
}
