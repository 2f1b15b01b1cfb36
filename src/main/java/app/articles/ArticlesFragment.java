/*
 * Shows articles in a two-column grid and opens one when it is tapped. onViewCreated gets the view
 * model through Koin, asks it to load articles, builds the adapter and then observes state and
 * events for the view's lifetime. A DisplayedState sorts the articles by creation time and hands
 * them to the adapter. Clicks come back through ArticleClickReference and dispatchItemClick to
 * ArticleNavigator. The binding exists only between onCreateView and onDestroyView.
 */
package app.articles;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ArticleListFragmentBinding;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.brasania.evolved_user.ballmovement.v2.data.model.ArticleDataModel;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

public final class ArticlesFragment extends Fragment {

    private ArticleListFragmentBinding binding;
    private ArticlesAdapter adapter;
    private ArticlesViewModel viewModel;

    /**
     * These static entry points let ArticleClickReference and the anonymous observers reach the
     * private handlers below.
     */
    public static final void dispatchItemClick(ArticlesFragment fragment, ArticlesAdapter.ArticleItemClickType type, ArticleDataModel item) {
        fragment.openArticle(type, item);
    }

    public static final void dispatchEvent(ArticlesFragment fragment, ArticlesEvent event) {
        fragment.handleEvent(event);
    }

    public static final void dispatchState(ArticlesFragment fragment, ArticleViewState state) {
        fragment.handleState(state);
    }

    private final void showArticles(ArticlesUiModel uiModel) {
        // sortedWith returns a new list, oldest createdAt first with null dates first; the ui
        // model's own list keeps its order.
        List breathworks = CollectionsKt.sortedWith(uiModel.getArticles(), new ArticleCreatedAtComparator());

        ArticlesAdapter adapter = this.adapter;
        // Throws if setupRecyclerView has not run yet; onViewCreated calls setupViews before
        // observeViewModel, so no state arrives before the adapter exists.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            adapter = null;
        }

        adapter.setItems(breathworks);
    }

    private final ArticleListFragmentBinding getBinding() {
        ArticleListFragmentBinding binding2 = this.binding;
        // Throws once onDestroyView has cleared the binding, so view access must stay within the
        // view's lifetime.
        Intrinsics.checkNotNull(binding2);

        return binding2;
    }

    private final void setupRecyclerView() {
        // A GridLayoutManager with a span count of 2 gives two cards per row.
        getBinding().articleListRv.setLayoutManager(new GridLayoutManager(requireActivity(), 2));

        // Mask 1 makes the adapter create its own ArrayList in place of the null list; the click
        // reference binds this fragment as the receiver.
        this.adapter = new ArticlesAdapter(null, "", new ArticleClickReference(this), 1, null);

        RecyclerView recyclerView = getBinding().articleListRv;
        ArticlesAdapter adapter = this.adapter;

        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            adapter = null;
        }

        recyclerView.setAdapter(adapter);
    }

    private final void setupToolbar() {
    }

    private final void observeViewModel() {
        ArticlesViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            viewModel = null;
        }

        // The fragment's view is the lifecycle owner. The observer therefore lasts until the
        // view is destroyed.
        viewModel.getState().observe(getViewLifecycleOwner(), new Observer() {
            public final void onStateChanged(ArticleViewState state) {
                Intrinsics.checkNotNullExpressionValue(state, "state");
                ArticlesFragment.dispatchState(ArticlesFragment.this, state);
            }

            @Override
            public void onChanged(Object value) {
                onStateChanged((ArticleViewState) value);
            }
        });

        ArticlesViewModel viewModel2 = this.viewModel;

        if (viewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            viewModel2 = null;
        }

        // Events are observed the same way as states, on the view's lifecycle, and are then routed
        // to handleEvent.
        viewModel2.getEvents().observe(getViewLifecycleOwner(), new Observer() {
            public final void onEvent(ArticlesEvent event) {
                Intrinsics.checkNotNullParameter(event, "event");
                ArticlesFragment.dispatchEvent(ArticlesFragment.this, event);
            }

            @Override
            public void onChanged(Object value) {
                onEvent((ArticlesEvent) value);
            }
        });
    }

    private final void setupViews() {
        setupToolbar();
        setupRecyclerView();
    }

    private final void showLoading() {
    }

    private final void openArticle(ArticlesAdapter.ArticleItemClickType type, ArticleDataModel item) {
        ArticleNavigator navigator = ArticleNavigator.INSTANCE;
        // requireActivity throws if the fragment is no longer attached, which stops a late click
        // from starting the activity with no context.
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        navigator.open(activity, item);
    }

    private final void handleEvent(ArticlesEvent event) {
    }

    /**
     * Only DisplayedState changes the adapter's contents; the other states leave the list as it
     * is.
     */
    private final void handleState(ArticleViewState state) {
        if (state instanceof ArticleViewState.LoadingState) {
            showLoading();
        } else if (state instanceof ArticleViewState.DisplayedState) {
            showArticles(((ArticleViewState.DisplayedState) state).getUiModel());
        } else {
            Intrinsics.areEqual(state, ArticleViewState.IdleState.INSTANCE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The container is passed only so the root's layout params resolve; the fragment manager
        // attaches the returned view itself.
        this.binding = ArticleListFragmentBinding.inflate(inflater, container, false);

        View root = getBinding().getRoot();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the old views while the fragment itself may live on, for
        // example on the back stack.
        this.binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // The fragment itself is the ViewModelStoreOwner, so the view model is kept across view
        // recreation for as long as the fragment lives.
        FragmentProvider ownerProvider = new FragmentProvider(this);
        // Koin factory producer with no qualifier and no parameters, resolved in this fragment's
        // Koin scope.
        ViewModelCreator factoryPromise = new ViewModelCreator(
            ownerProvider,
            null,
            null,
            org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this)
        );

        // getValue resolves the lazy at once, creating the ArticlesViewModel or reusing the one
        // already in the fragment's store.
        ArticlesViewModel vm = (ArticlesViewModel) FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(ArticlesViewModel.class),
            new ViewModelStoreProvider(ownerProvider),
            this::getDefaultViewModelCreationExtras,
            factoryPromise
            ).getValue();

        this.viewModel = vm;

        if (vm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            vm = null;
        }

        // Loading is requested first; the observers are registered only after setupViews has
        // created the adapter that states are delivered to.
        vm.loadArticles();
        setupViews();
        observeViewModel();

        requireActivity();
    }
}
