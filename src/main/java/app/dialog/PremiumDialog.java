/*
 * Shows a fixed two-button prompt whose look is hard-coded here rather than taken from a
 * DialogStyle. onCreate inflates the layout binding, sets the window animation, sizes the window
 * to 93% of the screen width, gives it a rounded background, and wires btnAdd to
 * DialogChoice.SHOW_PREMIUM and btnCancel to DialogChoice.SHOW_AD. Either click passes the choice
 * to the constructor's callback and then dismisses the dialog. The binding field is set only in
 * onCreate, so nothing may read it before the dialog is created.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.brasania.evolved_user.ballmovement.R;

import app.ui.binding.PromptAdOrPremiumDialogBinding;

import app.dialog2.DrawableFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PremiumDialog extends Dialog {
    /**
     * Callback receiving a DialogChoice; its return value is ignored.
     */
    private final Function1 onButtonClick;
    private PromptAdOrPremiumDialogBinding binding;

    public PremiumDialog(Context context, Function1 onButtonClick) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onButtonClick, "onButtonClick");
        this.onButtonClick = onButtonClick;
    }

    /**
     * Static accessor that lets the local action classes in onCreate reach the private callback
     * through an explicit dialog reference.
     */
    public static final Function1 getOnButtonClick(PremiumDialog dialog) {
        return dialog.onButtonClick;
    }

    /**
     * Builds a fresh button background on each call: a kind_of_green_2 fill with radius 20, a
     * kind_of_green ripple color, and a white mask of the same radius that limits the ripple to
     * the rounded shape instead of the full view bounds.
     */
    private final RippleDrawable createRippleDrawable() {
        DrawableFactory drawableFactory = DrawableFactory.instance;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        GradientDrawable background = drawableFactory.createRoundedDrawableRes(context, R.color.kind_of_green_2, 20.0f);
        ColorStateList rippleColor = ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.kind_of_green));
        Intrinsics.checkNotNullExpressionValue(rippleColor, "valueOf(rippleColor)");
        Context context2 = getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        GradientDrawable mask = drawableFactory.createRoundedDrawableRes(context2, android.R.color.white, 20.0f);
        return new RippleDrawable(rippleColor, background, mask);
    }

    /**
     * Window background uses dialog_background with radius 32; when there is no window the
     * drawable is simply dropped.
     */
    private final void applyDialogBackground() {
        DrawableFactory drawableFactory = DrawableFactory.instance;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        GradientDrawable drawable = drawableFactory.createRoundedDrawableRes(context, R.color.dialog_background, 32.0f);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Makes the button visible, installs a new ripple background from createRippleDrawable, sets
     * the label, and routes clicks to clickAction; the clicked view itself is not passed on.
     */
    private final void setupButton(Button button, String text, Function0 clickAction) {
        // The results of these calls are not used; the background comes from createRippleDrawable().
        DrawableFactory.instance.createRoundedDrawableRes(getContext(), R.color.kind_of_green, 20.0f);
        TypedValue typedValue = new TypedValue();
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
        getContext().getDrawable(typedValue.resourceId);
        ColorStateList rippleColor = ColorStateList.valueOf(Color.parseColor("#33000000"));
        Intrinsics.checkNotNullExpressionValue(rippleColor, "valueOf(Color.parseColor(\"#33000000\"))");
        RippleDrawable rippleDrawable = createRippleDrawable();
        button.setVisibility(View.VISIBLE);
        button.setBackground(rippleDrawable);
        button.setText(text);
        button.setClickable(true);
        button.setFocusable(true);
        button.setOnClickListener(v -> invokeClickAction(clickAction, v));
    }

    /**
     * Ignores the view and runs the action, whose Unit result is discarded.
     */
    private static final void invokeClickAction(Function0 clickAction, View v) {
        Intrinsics.checkNotNullParameter(clickAction, "$clickAction");
        clickAction.invoke();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PromptAdOrPremiumDialogBinding inflate = PromptAdOrPremiumDialogBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        PromptAdOrPremiumDialogBinding cancelBinding = null;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        WindowManager.LayoutParams attributes = getWindow() != null ? getWindow().getAttributes() : null;
        if (attributes != null) {
            // The animation style is written into the params here and applied together with the
            // width by setAttributes below.
            attributes.windowAnimations = R.style.DialogAnimation_in_fast_out_fast;
        }
        WindowManager.LayoutParams layoutParams2 = getWindow() != null ? getWindow().getAttributes() : null;
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        Intrinsics.checkNotNullExpressionValue(displayMetrics, "context.resources.displayMetrics");
        // Width is 93% of the display width in pixels, truncated: a 1080 px wide screen gives 1004
        // px (1004.4 truncated).
        int w = (int) (displayMetrics.widthPixels * 0.93d);
        if (layoutParams2 != null) {
            layoutParams2.width = w;
        }
        if (getWindow() != null) {
            // Pushes the edited animation and width to the window.
            getWindow().setAttributes(layoutParams2);
        }
        applyDialogBackground();
        PromptAdOrPremiumDialogBinding promptAdOrPremiumDialogBinding = binding;
        if (promptAdOrPremiumDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            promptAdOrPremiumDialogBinding = null;
        }
        Button btnAdd = promptAdOrPremiumDialogBinding.btnAdd;
        Intrinsics.checkNotNullExpressionValue(btnAdd, "binding.btnAdd");
        // The label comes from a string resource, so it follows the app's current locale.
        String string = getContext().getString(R.string.get_premium);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.get_premium)");
        final class ShowPremiumAction extends Lambda implements Function0 {
            ShowPremiumAction() {
                super(0);
            }

            /**
             * Reports SHOW_PREMIUM first and dismisses afterwards, so the callback runs while the
             * dialog is still showing.
             */
            public final void process() {
                PremiumDialog.getOnButtonClick(PremiumDialog.this).invoke(DialogChoice.SHOW_PREMIUM);
                PremiumDialog.this.dismiss();
            }

            /**
             * Function0 entry point run by invokeClickAction; it returns Unit.INSTANCE as a
             * no-result Kotlin function must.
             */
            @Override
            public Object invoke() {
                process();
                return Unit.INSTANCE;
            }
        }
        setupButton(btnAdd, string, new ShowPremiumAction());
        PromptAdOrPremiumDialogBinding promptAdOrPremiumDialogBinding2 = binding;
        if (promptAdOrPremiumDialogBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            cancelBinding = promptAdOrPremiumDialogBinding2;
        }
        Button btnCancel = cancelBinding.btnCancel;
        Intrinsics.checkNotNullExpressionValue(btnCancel, "binding.btnCancel");
        // The cancel button is labelled as the ad option here, whatever its id suggests.
        String string2 = getContext().getString(R.string.watch_an_ad);
        Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.watch_an_ad)");
        final class ShowAdAction extends Lambda implements Function0 {
            ShowAdAction() {
                super(0);
            }

            /**
             * Same order as the premium action: report SHOW_AD, then dismiss.
             */
            public final void process() {
                PremiumDialog.getOnButtonClick(PremiumDialog.this).invoke(DialogChoice.SHOW_AD);
                PremiumDialog.this.dismiss();
            }

            @Override
            public Object invoke() {
                process();
                return Unit.INSTANCE;
            }
        }
        setupButton(btnCancel, string2, new ShowAdAction());
    }
}
