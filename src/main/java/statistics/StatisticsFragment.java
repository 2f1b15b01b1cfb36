/*
 * Builds its view in code as a ComposeView instead of inflating a layout and sets the shared
 * previewContent as its content, which draws the statistics screen inside RespiraTheme.
 * requireContext throws if the fragment is not attached, so this relies on the fragment manager
 * calling onCreateView.
 */
package statistics;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class StatisticsFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        ComposeView view = new ComposeView(context);
        view.setContent(StatisticsComposables.instance.getPreviewContent());
        return (View)view;
    }
}
