/*
 * Builds a dialog entirely from a DialogStyle and reports button clicks as ClickType values.
 * onCreate inflates the binding, applies the style's window animation, width fraction and rounded
 * background, tints and sets the image, fills the title, message, subtitle and price views, then
 * looks up each ButtonConfig's view id in the content and binds it. Binding gives the view a
 * ripple background, label, color and font, and a listener that calls the callback with the
 * config's ClickType and then dismisses. All of this runs in onCreate, so the style must be
 * complete when the dialog is constructed.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import java.util.List;

import app.ui.binding.PromptPremiumDialogBinding;

import app.dialog2.DrawableFactory;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StyledDialog extends Dialog {
    public static final Companion Companion = new Companion(null);
    public static final int DEFAULT_SPACING = 8;
    private final DialogStyle style;
    private final Function1 onButtonClick;
    private PromptPremiumDialogBinding binding;

    public StyledDialog(Context context, DialogStyle style, Function1 onButtonClick) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(style, "style");
        Intrinsics.checkNotNullParameter(onButtonClick, "onButtonClick");
        this.style = style;
        this.onButtonClick = onButtonClick;
    }

    /**
     * Each call builds its own fill, mask and ripple, with the fill and the white mask sharing the
     * config's corner radius so the ripple stays inside the rounded shape. Text, text color and
     * font are applied only when the view is a TextView (Button included); any other view still
     * gets the background and click handling.
     */
    private final void bindButton(View btn, ButtonConfig cfg) {
        GradientDrawable bgFilled = DrawableFactory.instance.createRoundedDrawableRes(getContext(), cfg.getButtonColorRes(), cfg.getButtonCornerDp());
        GradientDrawable mask = DrawableFactory.instance.createRoundedDrawableRes(getContext(), android.R.color.white, cfg.getButtonCornerDp());
        ColorStateList rippleCsl = ColorStateList.valueOf(ContextCompat.getColor(getContext(), cfg.getRippleColorRes()));
        RippleDrawable ripple = new RippleDrawable(rippleCsl, bgFilled, mask);
        btn.setBackground(ripple);
        if (btn instanceof TextView) {
            TextView tv = (TextView) btn;
            tv.setText(cfg.getText());
            tv.setTextColor(ContextCompat.getColor(getContext(), cfg.getTextColorRes()));
            tv.setTypeface(ResourcesCompat.getFont(getContext(), cfg.getFontRes()));
        }
        btn.setClickable(true);
        btn.setFocusable(true);
        // The listener captures cfg, so each button reports its own ClickType.
        btn.setOnClickListener(v -> handleButtonClick(this, cfg, v));
    }

    /**
     * Callback first, dismiss second: the callback sees the dialog still showing, and a callback
     * that throws skips the dismiss.
     */
    private static final void handleButtonClick(StyledDialog this$0, ButtonConfig $cfg, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($cfg, "$cfg");
        this$0.onButtonClick.invoke($cfg.getClickType());
        this$0.dismiss();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PromptPremiumDialogBinding inflate = PromptPremiumDialogBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        // With no window the animation, width and background steps are all skipped.
        if (getWindow() != null) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            if (layoutParams != null) {
                layoutParams.windowAnimations = this.style.getWindowAnimationRes();
                DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
                Intrinsics.checkNotNullExpressionValue(displayMetrics, "context.resources.displayMetrics");
                // Width is the display width in pixels times widthFraction, truncated: 1080 px and
                // 0.85 give 918 px.
                layoutParams.width = (int) (displayMetrics.widthPixels * this.style.getWidthFraction());
                if (getWindow() != null) {
                    getWindow().setAttributes(layoutParams);
                }
            }
        }
        if (getWindow() != null) {
            DrawableFactory drawableFactory = DrawableFactory.instance;
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // The window background is the style's color with its corner radius, built by the
            // shared drawable factory.
            GradientDrawable backgroundDrawable = drawableFactory.createRoundedDrawableRes(context, this.style.getBackgroundColorRes(), this.style.getCornerRadiusDp());
            getWindow().setBackgroundDrawable(backgroundDrawable);
        }
        PromptPremiumDialogBinding animatedImage = binding;
        if (animatedImage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            animatedImage = null;
        }
        ImageView iv = animatedImage.dialogImage;
        iv.setImageResource(this.style.getImageRes());
        // The tint comes from imageColorRes and is applied as a color filter over whatever
        // drawable imageRes supplies.
        iv.setColorFilter(ContextCompat.getColor(iv.getContext(), this.style.getImageColorRes()));
        PromptPremiumDialogBinding promptPremiumDialogBinding = binding;
        if (promptPremiumDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            promptPremiumDialogBinding = null;
        }
        String titleText = this.style.getTitleText();
        // DialogStyle's constructor rejects a null title and message and its getters are final, so
        // those two views are always filled; only subtitle and caption can be left untouched.
        if (titleText != null) {
            TextView titleView = promptPremiumDialogBinding.titleText;
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(titleText);
            titleView.setTextColor(ContextCompat.getColor(titleView.getContext(), this.style.getTitleColorRes()));
            titleView.setTypeface(ResourcesCompat.getFont(titleView.getContext(), this.style.getTitleFontRes()));
        }
        String messageText = this.style.getMessageText();
        if (messageText != null) {
            TextView messageView = promptPremiumDialogBinding.messageText;
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(messageText);
            messageView.setTextColor(ContextCompat.getColor(messageView.getContext(), this.style.getMessageColorRes()));
            messageView.setTypeface(ResourcesCompat.getFont(messageView.getContext(), this.style.getMessageFontRes()));
        }
        String subtitleText = this.style.getSubtitleText();
        if (subtitleText != null) {
            TextView subtitleView = promptPremiumDialogBinding.subtitleText;
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(subtitleText);
            subtitleView.setTextColor(ContextCompat.getColor(subtitleView.getContext(), this.style.getSubtitleColorRes()));
            subtitleView.setTypeface(ResourcesCompat.getFont(subtitleView.getContext(), this.style.getSubtitleFontRes()));
        }
        // Caption text goes into the price view; when it is null the view keeps whatever
        // visibility the layout gives it.
        String captionText = this.style.getCaptionText();
        if (captionText != null) {
            TextView priceView = promptPremiumDialogBinding.priceText;
            priceView.setVisibility(View.VISIBLE);
            priceView.setText(captionText);
            priceView.setTextColor(ContextCompat.getColor(priceView.getContext(), this.style.getCaptionColorRes()));
            priceView.setTypeface(ResourcesCompat.getFont(priceView.getContext(), this.style.getCaptionFontRes()));
        }
        // Runs after setContentView so findViewById can search the inflated content; a config
        // whose id is not in this layout yields null and is skipped without error.
        for (ButtonConfig cfg : (List<ButtonConfig>) this.style.getButtonConfigs()) {
            View viewFine = findViewById(cfg.getViewId());
            if (viewFine != null) {
                bindButton(viewFine, cfg);
            }
        }
    }

    /**
     * Holds only the Variant hierarchy; its public constructor taking a DefaultConstructorMarker
     * just delegates to the private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Abstract base whose only shown subclass is Default.
         */
        public abstract static class Variant {
            public Variant(DefaultConstructorMarker marker) {
                this();
            }

            private Variant() {
            }

            public static final class Default extends Variant {
                /**
                 * Single shared instance; the private constructor prevents creating others.
                 */
                public static final Default INSTANCE = new Default();

                private Default() {
                    super(null);
                }
            }
        }
    }
}
