/*
 * Binds the article list layout. inflate creates the view tree and hands it to bind, which pulls
 * out the two RecyclerViews by id and throws on the first one missing. The root must be a
 * ConstraintLayout, because bind casts it once both lookups succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brasania.evolved_user.ballmovement.R;

import androidx.viewbinding.ViewBindings;

public final class ArticleListFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView articleListRv;

  @NonNull
  public final RecyclerView filtersRecyclerView;

  private ArticleListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView articleListRv, @NonNull RecyclerView filtersRecyclerView) {
    this.rootView = rootView;
    this.articleListRv = articleListRv;
    this.filtersRecyclerView = filtersRecyclerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still applies the parent's layout params; the root is
    // added by hand only when attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.article_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleListFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    // If articleListRV is absent, filtersRecyclerView is never looked up and the error names
    // articleListRV.
    missingId: {
      id = R.id.articleListRV;
      RecyclerView articleListRv = ViewBindings.findChildViewById(rootView, id);
      if (articleListRv == null) {
        break missingId;
      }

      id = R.id.filtersRecyclerView;
      RecyclerView filtersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filtersRecyclerView == null) {
        break missingId;
      }

      return new ArticleListFragmentBinding((ConstraintLayout) rootView, articleListRv,
          filtersRecyclerView);
    }
    // id holds the id that broke out of the block above, turned into its full resource name for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
