/*
 * Shows a dialog with a five-column grid of palette colors. Tapping a swatch records its color as
 * the selected one, hands it to the caller's callback and closes the dialog. showColorPicker
 * builds the layout, the dialog and a ColorAdapter, and each ColorViewHolder reports its click
 * back through a function that the dialog passes in. The selected color lives in the dialog
 * object, so a later showColorPicker call on the same instance marks that color with the selection
 * indicator.
 */
package app.colorpicker;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.events.AppUtils;

import kotlin.Unit;

import com.brasania.evolved_user.ballmovement.R;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ColorPickerDialog {
    /**
     * Null until a color is picked; while null, no swatch shows the indicator.
     */
    private Integer selectedColor;
    private final Activity activity;

    public ColorPickerDialog(Activity context) {
        activity = context;
    }

    /**
     * Binds palette colors to swatches; the color it marks as selected is fixed when the adapter
     * is built.
     */
    static final class ColorAdapter extends RecyclerView.Adapter {
        private final List colors;
        private final Integer selectedColor;
        private final Function1 onColorClick;

        public ColorAdapter(List colors, Integer selectedColor, Function1 onColorClick) {
            super();
            this.colors = colors;
            this.selectedColor = selectedColor;
            this.onColorClick = onColorClick;
        }

        @Override
        public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.item_color, parent, false);
            return new ColorViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return colors.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            this.bindColor((ColorAdapter.ColorViewHolder) holder, position);
        }

        /**
         * A swatch is marked only when a selection exists and its color equals the selected value,
         * so a color listed twice in the palette would be marked twice.
         */
        public void bindColor(ColorViewHolder holder, int position) {
            int color = ((Number) colors.get(position)).intValue();
            boolean isSelected = selectedColor != null
                    && ((Number) colors.get(position)).intValue() == selectedColor.intValue();
            holder.bind(color, isSelected, onColorClick);
        }

        public static final class ColorViewHolder extends RecyclerView.ViewHolder {
            private final ImageView colorView;
            private final ImageView selectionIndicator;

            public ColorViewHolder(View view) {
                super(view);

                View findViewById = view.findViewById(R.id.colorView);
                this.colorView = (ImageView) findViewById;

                View findViewById2 = view.findViewById(R.id.selectionIndicator);
                this.selectionIndicator = (ImageView) findViewById2;

                // Clips the swatch to a circle sized by its shorter side.
                this.colorView.setOutlineProvider(new ColorOutlineProvider());
                this.colorView.setClipToOutline(true);
            }

            public final void bind(int color, boolean isSelected, Function1 onColorClick) {
                colorView.setBackgroundColor(color);

                String msg = "selected: " + isSelected;
                AppUtils.INSTANCE.log(msg, "cacao");

                selectionIndicator.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
                // The listener captures the color from this bind, so a recycled holder reports the
                // color of its current position.
                View.OnClickListener OnColorClicked = view -> onColorClick.invoke(color);
                colorView.setOnClickListener(OnColorClicked);
            }
        }
    }

    /**
     * onColorPicked receives the color as a boxed Integer, and its return value is ignored.
     */
    public final void showColorPicker(Function1 onColorPicked) {

        // Inflate the custom layout
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_color_picker, null);

        View recyclerView = dialogView.findViewById(R.id.recyclerViewColors);

        RecyclerView recyclerViewColors = (RecyclerView) recyclerView;

        // Five swatches per row.
        recyclerViewColors.setLayoutManager(new GridLayoutManager(activity, 5));
        // The dialog is created before the adapter so that the click callback can dismiss it.
        AlertDialog dialog = (new AlertDialog.Builder(activity))
                .setView(dialogView)
                .create();

        // Create the adapter
        recyclerViewColors.setAdapter(
                new ColorAdapter(
                        ColorPalette.INSTANCE.loadBallColors(activity),
                        selectedColor,

                        new Function1() {
                            @Override
                            public Object invoke(Object value) {
                                // Unboxes the clicked color; returning Unit satisfies the
                                // Function1 contract.
                                this.pickColor(((Number) value).intValue());
                                return Unit.INSTANCE;
                            }

                            public final void pickColor(int color) {
                                // Stored first, so the next showColorPicker call on this instance
                                // starts from this color.
                                selectedColor = color;

                                RecyclerView.Adapter adapter = recyclerViewColors.getAdapter();
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }

                                // The caller is told about the color before the dialog closes.
                                onColorPicked.invoke(color);
                                dialog.dismiss();
                            }
                        }
                )
        );

        dialog.show();
        // Tapping outside the dialog closes it without a pick, leaving selectedColor and the
        // callback untouched.
        dialog.setCanceledOnTouchOutside(true);
    }
}
