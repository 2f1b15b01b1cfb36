/*
 * Shows one article and lets the user like or dislike it. onCreate inflates the binding and pads
 * the root by the system bar insets. It then gets an ArticleViewModel through a Koin factory, asks
 * it to load the article from the launching Intent, wires the buttons and the list, and only after
 * that subscribes to the view model. States pass through ArticleStateObserver to renderState,
 * which fills in the title, the sections and the reaction tints. Events pass through
 * ArticleEventsObserver to handleEvent, which updates only the tints. Like and dislike clicks go
 * straight to the view model.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.article;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.article.ArticleUiModel;
import app.article.SectionsAdapter;
import binding.ActivityArticleBinding;

import com.brasania.evolved_user.ballmovement.R;
import com.brasania.evolved_user.ballmovement.v2.data.model.ArticleReaction;
import com.brasania.evolved_user.ballmovement.v2.data.model.Reaction;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * # ArticleActivity
 *
 * Activity that displays an article: its title, its content sections and the user's
 * like/dislike reaction.
 *
 * ## Integration Pattern
 * - Observes separate streams for [ArticleState] and [ArticleEvent] from [ArticleViewModel].
 * - Delegates loading and reaction handling to [ArticleViewModel].
 * - Relies on [SectionsAdapter] to render the article sections within a RecyclerView.
 *
 * ## Major Responsibilities
 * - Initialize and bind [ActivityArticleBinding] for layout rendering.
 * - Display title and sections when the state is [ArticleState.DisplayedState].
 * - Update reaction button tints based on the current user reaction.
 * - Provide close, like, and dislike click behavior through view listeners.
 * - Apply the system bar insets as padding for edge-to-edge display.
 *
 * ## Related Components
 * - [ArticleViewModel]: Provides state and events and handles user reactions.
 * - [SectionsAdapter]: Displays the article sections.
 * - [ArticleReaction]: Represents the user's like/dislike reaction.
 * - [ActivityArticleBinding]: Binding class for type-safe view access.
 */
public final class ArticleActivity extends AppCompatActivity {

    public static final Companion Companion = new Companion(null);

    public static final int MAX_LINES = 8;

    /**
     * Assigned in onCreate; any method that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private ActivityArticleBinding binding;

    /**
     * Obtained in onCreate through ViewModelLazy, so the instance lives in this activity's
     * ViewModelStore.
     */
    private ArticleViewModel viewModel;

    /**
     * Created once in setupRecycler and reused; bindArticle only gives it new sections.
     */
    private SectionsAdapter adapter;

    /**
     * Static bridges that let the inner observer classes reach the private handleEvent and
     * renderState.
     */
    public static final void forwardEvent(ArticleActivity activity, ArticleEvent event) {
        activity.handleEvent(event);
    }

    public static final void forwardState(ArticleActivity activity, ArticleState state) {
        activity.renderState(state);
    }

    /**
     * Fills the screen from one article model: the title text, the sections handed to the adapter,
     * and the reaction tints. setupRecycler must have run first, otherwise the null adapter throws
     * before any section is set.
     */
    private final void bindArticle(ArticleUiModel article) {
        ActivityArticleBinding currentBinding = binding;
        SectionsAdapter sectionsAdapter = null;

        // Each field read is guarded by a null check that calls
        // throwUninitializedPropertyAccessException; that call always throws, so the null
        // assignment after it is never reached.
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");

            currentBinding = null;
        }

        currentBinding.titleText.setText(article.getTitle());

        List sections = article.getSections();
        SectionsAdapter currentAdapter = adapter;

        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        } else {
            sectionsAdapter = currentAdapter;
        }

        sectionsAdapter.setSections(sections);

        updateReactionTint(article.getReaction());
    }

    /**
     * Gives the list a LinearLayoutManager, which lays items out vertically by default, and
     * attaches the single SectionsAdapter this activity keeps.
     */
    private final void setupRecycler() {
        ActivityArticleBinding currentBinding = binding;

        ActivityArticleBinding recyclerBinding = null;

        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");

            currentBinding = null;
        }

        currentBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new SectionsAdapter(null, 1, null);

        currentBinding = binding;

        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            recyclerBinding = currentBinding;
        }

        RecyclerView recyclerView = recyclerBinding.recyclerView;

        SectionsAdapter currentAdapter = adapter;

        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");

            currentAdapter = null;
        }

        recyclerView.setAdapter(currentAdapter);
    }

    /**
     * Closing only finishes the activity; no result is set for the caller.
     */
    private static final void onCloseClick(ArticleActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    /**
     * Like and dislike only forward to the view model and do not touch the tints here; the tints
     * change only when renderState or handleEvent receives a reaction.
     */
    private static final void onLikeClick(ArticleActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");

        ArticleViewModel currentViewModel = activity.viewModel;

        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");

            currentViewModel = null;
        }

        currentViewModel.likeArticle();
    }

    private static final void onDislikeClick(ArticleActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");

        ArticleViewModel currentViewModel = activity.viewModel;

        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");

            currentViewModel = null;
        }

        currentViewModel.dislikeArticle();
    }

    /**
     * Both observers are registered with this activity as lifecycle owner, so updates reach them
     * according to its lifecycle rather than at any moment.
     */
    private final void observeViewModel() {
        ArticleViewModel currentViewModel = viewModel;

        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");

            currentViewModel = null;
        }

        currentViewModel.getState().observe(this, new ArticleActivity.ArticleStateObserver());

        ArticleViewModel eventsViewModel = viewModel;

        if (eventsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");

            eventsViewModel = null;
        }

        eventsViewModel.getEvents().observe(this, new ArticleActivity.ArticleEventsObserver());
    }

    /**
     * Both steps read binding, so this must run after binding is assigned in onCreate.
     */
    private final void setupViews() {
        setupClickListeners();

        setupRecycler();
    }

    /**
     * Pads the view by the system bar sizes, so content laid out edge to edge is not drawn under
     * the bars. For example, a top inset of 24 and a bottom inset of 48 become 24 and 48 pixels of
     * padding, replacing any earlier padding. The insets are returned unconsumed, so child views
     * still receive them.
     */
    private static final WindowInsetsCompat applySystemBarInsets(View v, WindowInsetsCompat insets) {
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(insets, "insets");

        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());

        Intrinsics.checkNotNullExpressionValue(systemBars, "insets.getInsets(WindowI\u2026Compat.Type.systemBars())");

        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);

        return insets;
    }

    private final void showLoading() {
    }

    /**
     * Only ReactionChanged has an effect, and any other event is ignored; it recolors the buttons
     * without rebinding the title or the sections.
     */
    private final void handleEvent(ArticleEvent event) {
        if (event instanceof ArticleEvent.ReactionChanged) {
            updateReactionTint(((ArticleEvent.ReactionChanged)event).getReaction());
        }
    }

    /**
     * Loading calls showLoading and DisplayedState binds its article. Any other state, Empty
     * included, leaves the screen as it is, because the areEqual result is discarded.
     */
    private final void renderState(ArticleState state) {
        if (state instanceof ArticleState.Loading) {
            showLoading();
        } else if (state instanceof ArticleState.DisplayedState) {
            bindArticle(((ArticleState.DisplayedState)state).getUiModel());
        } else {
            Intrinsics.areEqual(state, ArticleState.Empty.INSTANCE);
        }
    }

    /**
     * Each listener captures this activity; like and dislike read viewModel at click time, and
     * onCreate assigns viewModel before this method runs.
     */
    public final void setupClickListeners() {
        ActivityArticleBinding currentBinding = binding;

        ActivityArticleBinding dislikeBinding = null;

        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");

            currentBinding = null;
        }

        currentBinding.closeButton.setOnClickListener((view) -> onCloseClick(this, view));

        currentBinding = binding;

        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");

            currentBinding = null;
        }

        currentBinding.likeButton.setOnClickListener((view) -> onLikeClick(this, view));

        currentBinding = binding;

        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            dislikeBinding = currentBinding;
        }

        dislikeBinding.dislikeButton.setOnClickListener((view) -> onDislikeClick(this, view));
    }

    /**
     * Handles the two buttons independently: like is green only for Reaction.LIKE, dislike is red
     * only for Reaction.DISLIKE, and each is grey otherwise. For example, LIKE gives a green like
     * and a grey dislike, while any value other than LIKE or DISLIKE gives two grey buttons. Both
     * tints are set on every call, so a previous reaction never lingers.
     */
    public final void updateReactionTint(ArticleReaction reaction) {
        Intrinsics.checkNotNullParameter(reaction, "reaction");

        ColorStateList tint1 = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.Green));

        Intrinsics.checkNotNullExpressionValue(tint1, "valueOf(ContextCompat.ge\u2026lor(this, R.color.Green))");

        ColorStateList tint2 = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.Red));

        Intrinsics.checkNotNullExpressionValue(tint2, "valueOf(ContextCompat.getColor(this, R.color.Red))");

        ColorStateList grey = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.Gray));

        Intrinsics.checkNotNullExpressionValue(grey, "valueOf(ContextCompat.ge\u2026olor(this, R.color.Gray))");

        ActivityArticleBinding dislikeBinding = null;

        if (reaction.getReaction() == Reaction.LIKE) {
            ActivityArticleBinding likeBinding = binding;

            if (likeBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");

                likeBinding = null;
            }

            likeBinding.likeButton.setImageTintList(tint1);
        } else {
            ActivityArticleBinding likeBinding = binding;

            if (likeBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");

                likeBinding = null;
            }

            likeBinding.likeButton.setImageTintList(grey);
        }

        if (reaction.getReaction() == Reaction.DISLIKE) {
            ActivityArticleBinding currentBinding = binding;

            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                dislikeBinding = currentBinding;
            }

            dislikeBinding.dislikeButton.setImageTintList(tint2);
        } else {
            ActivityArticleBinding currentBinding = binding;

            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                dislikeBinding = currentBinding;
            }

            dislikeBinding.dislikeButton.setImageTintList(grey);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Turned on before the content view is set; applySystemBarInsets then adds padding that
        // matches the bars.
        EdgeToEdge.enable(this);

        ActivityArticleBinding inflated = ActivityArticleBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");

        binding = inflated;

        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");

            inflated = null;
        }

        setContentView(inflated.getRoot());

        // The lookup happens after setContentView, which findViewById needs in order to find
        // R.id.main in the inflated layout.
        ViewCompat.setOnApplyWindowInsetsListener((View)this.findViewById(R.id.main), (view, insets) -> applySystemBarInsets(view, insets));

        org.koin.core.scope.Scope koinScope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this);

        FactoryProducer factoryProducer = new FactoryProducer(this, null, null, koinScope);

        // ViewModelLazy returns the instance already held in the activity's ViewModelStore if
        // there is one, and otherwise creates it with the Koin-backed factory.
        ArticleViewModel value = (ArticleViewModel)(new ViewModelLazy(Reflection.getOrCreateKotlinClass(ArticleViewModel.class), new StoreProducer(this), factoryProducer)).getValue();

        viewModel = value;

        ArticleViewModel startedViewModel = value;

        if (startedViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");

            startedViewModel = null;
        }

        Intent intent = this.getIntent();

        Intrinsics.checkNotNullExpressionValue(intent, "intent");

        // Runs on every onCreate, including after the activity is recreated, and hands the view
        // model the whole launching Intent.
        startedViewModel.loadArticle(intent);

        // setupViews comes before observeViewModel so that the adapter exists before any
        // DisplayedState can reach bindArticle.
        setupViews();

        observeViewModel();
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Casts each value to ArticleEvent; a null value fails the parameter check in
     * handleEventChange before handleEvent is reached.
     */
    private final class ArticleEventsObserver implements Observer {

        @Override
        public void onChanged(Object t) {
            handleEventChange((ArticleEvent)t);
        }

        public final void handleEventChange(ArticleEvent event) {
            Intrinsics.checkNotNullParameter(event, "event");

            forwardEvent(ArticleActivity.this, event);
        }
    }

    /**
     * Casts each value to ArticleState; a null state makes checkNotNullExpressionValue throw
     * before renderState sees it.
     */
    private final class ArticleStateObserver implements Observer {

        @Override
        public void onChanged(Object t) {
            handleState((ArticleState)t);
        }

        public final void handleState(ArticleState state) {
            Intrinsics.checkNotNullExpressionValue(state, "state");

            forwardState(ArticleActivity.this, state);
        }
    }

    /**
     * On first use, supplies a Koin-backed ViewModelProvider.Factory for ArticleViewModel from the
     * activity's Koin scope. onCreate passes no qualifier and no parameters.
     */
    private static final class FactoryProducer extends Lambda implements Function0 {

        final ViewModelStoreOwner viewModelStoreOwner;

        final org.koin.core.qualifier.Qualifier qualifier;

        final Function0 parameters;

        final org.koin.core.scope.Scope koinScope;

        public FactoryProducer(ViewModelStoreOwner viewModelStoreOwner, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters, org.koin.core.scope.Scope koinScope) {
            super(0);

            this.viewModelStoreOwner = viewModelStoreOwner;
            this.qualifier = qualifier;
            this.parameters = parameters;
            this.koinScope = koinScope;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            return org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt.getViewModelFactory(this.viewModelStoreOwner, Reflection.getOrCreateKotlinClass(ArticleViewModel.class), this.qualifier, this.parameters, null, this.koinScope);
        }
    }

    /**
     * Supplies the activity's own ViewModelStore, which lets the view model outlive configuration
     * changes.
     */
    private static final class StoreProducer extends Lambda implements Function0 {

        final ComponentActivity owner;

        public StoreProducer(ComponentActivity owner) {
            super(0);

            this.owner = owner;
        }

        @Override
        public final ViewModelStore invoke() {
            return this.owner.getViewModelStore();
        }
    }
}
