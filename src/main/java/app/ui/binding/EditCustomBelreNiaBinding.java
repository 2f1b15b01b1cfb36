/*
 * Builds a typed holder for the views of the activity_edit_custom_breath_work layout, so callers
 * reach each widget through a final field instead of repeated id lookups. Either inflate overload
 * creates the view tree and hands its root to bind. bind searches for every required id in a fixed
 * order and stops at the first one it cannot find. When all are found, bind passes them to the
 * private constructor, which only copies references into fields; nothing is looked up again
 * afterwards, so the fields stay tied to the one tree that was bound. A missing id ends the search
 * with a NullPointerException naming that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.brasania.evolved_user.ballmovement.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * every field is final, and every field filled from a lookup in bind is non-null because bind
 * rejects a null result before the constructor runs.
 */
public final class EditCustomBelreNiaBinding {
    /**
     * The inflated root itself; getRoot returns it, and the same object is also exposed publicly
     * as mainConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final LinearLayout LinearSetting;

    public final FrameLayout adViewContainer;

    public final CheckBox animationCB;

    public final LinearLayout animationCbLinear;

    public final ImageView ballColorBtn;

    /**
     * Refers to the same ImageView as ballColorBtn: the constructor assigns both fields from the
     * single ballColorBtn argument, so a listener or image set through either name changes the
     * same widget.
     */
    public final ImageView ballColorButton;

    public final AppCompatImageView ballIV;

    public final LinearLayout ballLayout;

    public final SeekBar ballSeekBar;

    public final TextView ballTV;

    /**
     * Typed as plain View because bind stores it without a cast, so a view of any class carrying
     * this id is accepted.
     */
    public final View bannerBorder;

    /**
     * Filled from R.id.bin_btn_constraint; renaming that id in the layout requires changing the
     * lookup in bind.
     */
    public final ConstraintLayout binBtnConstraint;

    public final TextInputEditText belreNiaNameET;

    /**
     * Filled from R.id.breath_work_name_linear, an id that does not match the field name, so a
     * layout change must keep that exact id.
     */
    public final ConstraintLayout belreNiaNameLinear;

    /**
     * The same ConstraintLayout object as belreNiaNameLinear, set from the same constructor
     * argument; there is no separate view behind this name.
     */
    public final ConstraintLayout belreNiaNameLayout;

    public final LinearLayout breathePatternLinear;

    public final LinearLayout contentLinearLayout;

    public final ImageView customDesignAccesButton;

    public final CheckBox customDesignCB;

    public final LinearLayout customDesignLayout;

    public final CheckBox displayStopwatchUpdateCB;

    public final CheckBox displayTextInstructionCB;

    public final TextView dynamicCyclesText;

    public final EditText editTextBreatheIn;

    public final EditText editTextBreatheOut;

    public final EditText editTextHold1;

    public final EditText editTextHold2;

    public final ImageView endSoundAccessButton;

    /**
     * The same object as endSoundAccessButton, assigned from that argument; this spelling has no
     * view or lookup of its own.
     */
    public final ImageView endSoundAccesButton;

    public final CheckBox endSoundCheckBox;

    public final TextView endSoundTV;

    public final TextInputLayout filledTextField;

    /**
     * Holds the nested binding that DurationInputBinding.bind built over the included view, not
     * the included view itself, so that layout's children are reached through this binding's
     * fields.
     */
    public final DurationInputBinding includeDurationLayout;

    public final ImageView infoImageBtn;

    /**
     * The root view cast to ConstraintLayout, identical to what getRoot returns; bind never
     * searches for it by id.
     */
    public final ConstraintLayout mainConstraintLayout;

    public final ImageView mainBinBtn;

    public final ImageView menuBtn;

    public final ConstraintLayout menuBtnConstraint;

    public final CheckBox musicCheckBox;

    public final ImageView musicChoiceBtn;

    public final ImageView musicListAccesButton;

    public final EditText notesInput;

    public final TextView notesTitle;

    public final LinearLayout patternsLinear;

    public final FloatingActionButton playBelreNiaFAB;

    public final CheckBox progressCheckBox;

    public final Spinner respirationSpinner;

    public final ImageView returnArrowBtn;

    public final ConstraintLayout returnArrowConstraint;

    public final NestedScrollView scrollView1;

    /**
     * Typed as plain View like bannerBorder; bind applies no cast, so any view class with this id
     * passes.
     */
    public final View separator;

    public final CheckBox sonCheckBox;

    public final TextView textViewBreatheIn;

    public final TextView textViewBreatheOut;

    public final TextView textViewHold1;

    public final TextView textViewHold2;

    public final CheckBox vibrCheckBox;

    public final SeekBar vibrSeekBar;

    public final TextView vibrTV;

    public final CheckBox voiceCheckBox;

    /**
     * Filled from R.id.voice_linear_activity_main2_model; the field name is that id converted to
     * camel case.
     */
    public final LinearLayout voiceLinearActivityMain2Model;

    public final ImageView voiceSettingsButton;

    /**
     * Does no null checks of its own and relies on bind having rejected every missing view; it has
     * no parameters for the alias fields, which are filled from the arguments they share.
     */
    private EditCustomBelreNiaBinding(ConstraintLayout rootView,
            LinearLayout LinearSetting, FrameLayout adViewContainer,
            CheckBox animationCB, LinearLayout animationCbLinear,
            ImageView ballColorBtn, AppCompatImageView ballIV,
            LinearLayout ballLayout, SeekBar ballSeekBar,
            TextView ballTV, View bannerBorder,
            ConstraintLayout binBtnConstraint, TextInputEditText belreNiaNameET,
            ConstraintLayout belreNiaNameLinear,
            LinearLayout breathePatternLinear, LinearLayout contentLinearLayout,
            ImageView customDesignAccesButton, CheckBox customDesignCB,
            LinearLayout customDesignLayout, CheckBox displayStopwatchUpdateCB,
            CheckBox displayTextInstructionCB, TextView dynamicCyclesText,
            EditText editTextBreatheIn, EditText editTextBreatheOut,
            EditText editTextHold1, EditText editTextHold2,
            ImageView endSoundAccessButton, CheckBox endSoundCheckBox,
            TextView endSoundTV, TextInputLayout filledTextField,
            DurationInputBinding includeDurationLayout,
            ImageView infoImageBtn, ConstraintLayout mainConstraintLayout,
            ImageView mainBinBtn, ImageView menuBtn,
            ConstraintLayout menuBtnConstraint, CheckBox musicCheckBox,
            ImageView musicChoiceBtn, ImageView musicListAccesButton,
            EditText notesInput, TextView notesTitle,
            LinearLayout patternsLinear, FloatingActionButton playBelreNiaFAB,
            CheckBox progressCheckBox, Spinner respirationSpinner,
            ImageView returnArrowBtn, ConstraintLayout returnArrowConstraint,
            NestedScrollView scrollView1, View separator,
            CheckBox sonCheckBox, TextView textViewBreatheIn,
            TextView textViewBreatheOut, TextView textViewHold1,
            TextView textViewHold2, CheckBox vibrCheckBox,
            SeekBar vibrSeekBar, TextView vibrTV, CheckBox voiceCheckBox,
            LinearLayout voiceLinearActivityMain2Model,
            ImageView voiceSettingsButton) {
        // Plain reference copies in declaration order; nothing is validated or fetched again here,
        // so each field is exactly the object bind passed in.
        this.rootView = rootView;
        this.LinearSetting = LinearSetting;
        this.adViewContainer = adViewContainer;
        this.animationCB = animationCB;
        this.animationCbLinear = animationCbLinear;
        this.ballColorBtn = ballColorBtn;
        // ballColorButton receives the ballColorBtn parameter because the constructor has no
        // separate parameter for it; both fields then point at one widget.
        this.ballColorButton = ballColorBtn;
        this.ballIV = ballIV;
        this.ballLayout = ballLayout;
        this.ballSeekBar = ballSeekBar;
        this.ballTV = ballTV;
        this.bannerBorder = bannerBorder;
        this.binBtnConstraint = binBtnConstraint;
        this.belreNiaNameET = belreNiaNameET;
        this.belreNiaNameLinear = belreNiaNameLinear;
        // belreNiaNameLayout is filled from the belreNiaNameLinear argument, making the two fields
        // aliases of the one view found by R.id.breath_work_name_linear.
        this.belreNiaNameLayout = belreNiaNameLinear;
        this.breathePatternLinear = breathePatternLinear;
        this.contentLinearLayout = contentLinearLayout;
        this.customDesignAccesButton = customDesignAccesButton;
        this.customDesignCB = customDesignCB;
        this.customDesignLayout = customDesignLayout;
        this.displayStopwatchUpdateCB = displayStopwatchUpdateCB;
        this.displayTextInstructionCB = displayTextInstructionCB;
        this.dynamicCyclesText = dynamicCyclesText;
        this.editTextBreatheIn = editTextBreatheIn;
        this.editTextBreatheOut = editTextBreatheOut;
        this.editTextHold1 = editTextHold1;
        this.editTextHold2 = editTextHold2;
        this.endSoundAccessButton = endSoundAccessButton;
        // endSoundAccesButton is filled from the endSoundAccessButton argument, so both spellings
        // reach the same ImageView.
        this.endSoundAccesButton = endSoundAccessButton;
        this.endSoundCheckBox = endSoundCheckBox;
        this.endSoundTV = endSoundTV;
        this.filledTextField = filledTextField;
        // Stores the nested binding object, which bind created only after confirming the included
        // root exists.
        this.includeDurationLayout = includeDurationLayout;
        this.infoImageBtn = infoImageBtn;
        // bind builds this argument by casting rootView, so after this line it is the same object
        // as this.rootView.
        this.mainConstraintLayout = mainConstraintLayout;
        this.mainBinBtn = mainBinBtn;
        this.menuBtn = menuBtn;
        this.menuBtnConstraint = menuBtnConstraint;
        this.musicCheckBox = musicCheckBox;
        this.musicChoiceBtn = musicChoiceBtn;
        this.musicListAccesButton = musicListAccesButton;
        this.notesInput = notesInput;
        this.notesTitle = notesTitle;
        this.patternsLinear = patternsLinear;
        this.playBelreNiaFAB = playBelreNiaFAB;
        this.progressCheckBox = progressCheckBox;
        this.respirationSpinner = respirationSpinner;
        this.returnArrowBtn = returnArrowBtn;
        this.returnArrowConstraint = returnArrowConstraint;
        this.scrollView1 = scrollView1;
        this.separator = separator;
        this.sonCheckBox = sonCheckBox;
        this.textViewBreatheIn = textViewBreatheIn;
        this.textViewBreatheOut = textViewBreatheOut;
        this.textViewHold1 = textViewHold1;
        this.textViewHold2 = textViewHold2;
        this.vibrCheckBox = vibrCheckBox;
        this.vibrSeekBar = vibrSeekBar;
        this.vibrTV = vibrTV;
        this.voiceCheckBox = voiceCheckBox;
        this.voiceLinearActivityMain2Model = voiceLinearActivityMain2Model;
        this.voiceSettingsButton = voiceSettingsButton;
    }

    /**
     * Returns the root held since construction; when inflate was called with attachToParent true,
     * this view is already a child of that parent.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passing a null parent and false means the inflater has no parent to build layout parameters
     * from, so the root element's layout attributes from the XML are not turned into LayoutParams
     * until the caller adds the view somewhere.
     */
    public static EditCustomBelreNiaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since the method calls parent.addView
     * on it; with a null parent and true this throws a NullPointerException before bind runs.
     */
    public static EditCustomBelreNiaBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the call returns the layout
        // root rather than the parent while parent still supplies layout parameters; inflating
        // attached would return the parent, and bind would then cast the parent to
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.activity_edit_custom_breath_work, parent, false);
        if (attachToParent) {
            // Adds the root as the last child of parent, keeping the layout parameters the
            // inflater generated from parent.
            parent.addView(root);
        }
        // bind runs after attaching, so if a required view is missing the exception is thrown
        // while the root is already inside parent.
        return bind(root);
    }

    /**
     * rootView must be the root of this layout, a ConstraintLayout holding every id checked below.
     * Lookups go through ViewBindings.a, and a null result from it counts as a missing view.
     */
    public static EditCustomBelreNiaBinding bind(View rootView) {
        // Looks up every required child view; the first missing one is reported by its resource name.
        int id;
        // The labeled block lets each failed lookup jump straight to the error path below while id
        // still holds the id that failed; reaching the return inside the block means every lookup
        // succeeded, so the code after the block runs only on failure.
        missingId: {
            // Each step sets id before searching, so after a break the message names exactly this
            // id; moving an assignment after its lookup would make a failure report the previous
            // id instead.
            id = R.id.LinearSetting;
            // findChildViewById searches the children of rootView, so the root's own id is never
            // matched; a view found with the right id but a different class makes the cast throw
            // ClassCastException instead of the missing-view error.
            LinearLayout LinearSetting = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (LinearSetting == null) {
                break missingId;
            }

            id = R.id.adViewContainer;
            FrameLayout adViewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (adViewContainer == null) {
                break missingId;
            }

            id = R.id.animationCB;
            CheckBox animationCB = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (animationCB == null) {
                break missingId;
            }

            id = R.id.animation_cb_linear;
            LinearLayout animationCbLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (animationCbLinear == null) {
                break missingId;
            }

            id = R.id.ballColorBtn;
            ImageView ballColorBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ballColorBtn == null) {
                break missingId;
            }

            id = R.id.ballIV;
            AppCompatImageView ballIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ballIV == null) {
                break missingId;
            }

            id = R.id.ballLayout;
            LinearLayout ballLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (ballLayout == null) {
                break missingId;
            }

            id = R.id.ballSeekBar;
            SeekBar ballSeekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
            if (ballSeekBar == null) {
                break missingId;
            }

            id = R.id.ballTV;
            TextView ballTV = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ballTV == null) {
                break missingId;
            }

            id = R.id.bannerBorder;
            // No cast here, matching the field's plain View type, so the only check is that some
            // view carries this id.
            View bannerBorder = ViewBindings.findChildViewById(rootView, id);
            if (bannerBorder == null) {
                break missingId;
            }

            id = R.id.bin_btn_constraint;
            ConstraintLayout binBtnConstraint = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (binBtnConstraint == null) {
                break missingId;
            }

            id = R.id.belreNiaNameET;
            TextInputEditText belreNiaNameET = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (belreNiaNameET == null) {
                break missingId;
            }

            id = R.id.breath_work_name_linear;
            // Uses the breath_work_name_linear id; the one result later fills both
            // belreNiaNameLinear and belreNiaNameLayout in the constructor.
            ConstraintLayout belreNiaNameLinear = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (belreNiaNameLinear == null) {
                break missingId;
            }

            id = R.id.breathePatternLinear;
            LinearLayout breathePatternLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (breathePatternLinear == null) {
                break missingId;
            }

            id = R.id.contentLinearLayout;
            LinearLayout contentLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLinearLayout == null) {
                break missingId;
            }

            id = R.id.customDesignAccesButton;
            ImageView customDesignAccesButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (customDesignAccesButton == null) {
                break missingId;
            }

            id = R.id.customDesignCB;
            CheckBox customDesignCB = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (customDesignCB == null) {
                break missingId;
            }

            id = R.id.customDesignLayout;
            LinearLayout customDesignLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (customDesignLayout == null) {
                break missingId;
            }

            id = R.id.displayStopwatchUpdateCB;
            CheckBox displayStopwatchUpdateCB = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (displayStopwatchUpdateCB == null) {
                break missingId;
            }

            id = R.id.displayTextInstructionCB;
            CheckBox displayTextInstructionCB = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (displayTextInstructionCB == null) {
                break missingId;
            }

            id = R.id.dynamicCyclesText;
            TextView dynamicCyclesText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dynamicCyclesText == null) {
                break missingId;
            }

            id = R.id.editTextBreatheIn;
            EditText editTextBreatheIn = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (editTextBreatheIn == null) {
                break missingId;
            }

            id = R.id.editTextBreatheOut;
            EditText editTextBreatheOut = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (editTextBreatheOut == null) {
                break missingId;
            }

            id = R.id.editTextHold1;
            EditText editTextHold1 = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (editTextHold1 == null) {
                break missingId;
            }

            id = R.id.editTextHold2;
            EditText editTextHold2 = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (editTextHold2 == null) {
                break missingId;
            }

            id = R.id.endSoundAccessButton;
            ImageView endSoundAccessButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (endSoundAccessButton == null) {
                break missingId;
            }

            id = R.id.endSoundCheckBox;
            CheckBox endSoundCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (endSoundCheckBox == null) {
                break missingId;
            }

            id = R.id.endSoundTV;
            TextView endSoundTV = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (endSoundTV == null) {
                break missingId;
            }

            id = R.id.filledTextField;
            TextInputLayout filledTextField = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (filledTextField == null) {
                break missingId;
            }

            id = R.id.includeDurationLayout;
            // The include tag's id lands on the included layout's root, so this finds that root;
            // the raw View is only null-checked here and then wrapped.
            View includeDurationLayout = ViewBindings.findChildViewById(rootView, id);
            if (includeDurationLayout == null) {
                break missingId;
            }
            // Looking up the included layout's own children is left to DurationInputBinding; only
            // a null from findChildViewById breaks this block, so errors raised inside that bind
            // call do not pass through the missingId path.
            DurationInputBinding includeDurationBinding = DurationInputBinding.bind(includeDurationLayout);

            id = R.id.info_image_btn;
            ImageView infoImageBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (infoImageBtn == null) {
                break missingId;
            }

            // Not a lookup: the root itself becomes this field, so it needs no null check, but the
            // cast throws ClassCastException if the inflated root is not a ConstraintLayout.
            ConstraintLayout mainConstraintLayout = (ConstraintLayout) rootView;

            id = R.id.main_bin_btn;
            ImageView mainBinBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mainBinBtn == null) {
                break missingId;
            }

            id = R.id.menu_btn;
            ImageView menuBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (menuBtn == null) {
                break missingId;
            }

            id = R.id.menu_btn_constraint;
            ConstraintLayout menuBtnConstraint = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (menuBtnConstraint == null) {
                break missingId;
            }

            id = R.id.musicCheckBox;
            CheckBox musicCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (musicCheckBox == null) {
                break missingId;
            }

            id = R.id.musicChoiceBtn;
            ImageView musicChoiceBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (musicChoiceBtn == null) {
                break missingId;
            }

            id = R.id.musicListAccesButton;
            ImageView musicListAccesButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (musicListAccesButton == null) {
                break missingId;
            }

            id = R.id.notesInput;
            EditText notesInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (notesInput == null) {
                break missingId;
            }

            id = R.id.notesTitle;
            TextView notesTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (notesTitle == null) {
                break missingId;
            }

            id = R.id.patternsLinear;
            LinearLayout patternsLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (patternsLinear == null) {
                break missingId;
            }

            id = R.id.playBelreNiaFAB;
            FloatingActionButton playBelreNiaFAB = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (playBelreNiaFAB == null) {
                break missingId;
            }

            id = R.id.progressCheckBox;
            CheckBox progressCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (progressCheckBox == null) {
                break missingId;
            }

            id = R.id.respirationSpinner;
            Spinner respirationSpinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (respirationSpinner == null) {
                break missingId;
            }

            id = R.id.return_arrow_btn;
            ImageView returnArrowBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (returnArrowBtn == null) {
                break missingId;
            }

            id = R.id.returnArrowConstraint;
            ConstraintLayout returnArrowConstraint = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (returnArrowConstraint == null) {
                break missingId;
            }

            id = R.id.scrollView1;
            NestedScrollView scrollView1 = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView1 == null) {
                break missingId;
            }

            id = R.id.separator;
            // Kept as a plain View like bannerBorder; only its presence is checked.
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.sonCheckBox;
            CheckBox sonCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (sonCheckBox == null) {
                break missingId;
            }

            id = R.id.textViewBreatheIn;
            TextView textViewBreatheIn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewBreatheIn == null) {
                break missingId;
            }

            id = R.id.textViewBreatheOut;
            TextView textViewBreatheOut = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewBreatheOut == null) {
                break missingId;
            }

            id = R.id.textViewHold1;
            TextView textViewHold1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewHold1 == null) {
                break missingId;
            }

            id = R.id.textViewHold2;
            TextView textViewHold2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewHold2 == null) {
                break missingId;
            }

            id = R.id.vibrCheckBox;
            CheckBox vibrCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (vibrCheckBox == null) {
                break missingId;
            }

            id = R.id.vibrSeekBar;
            SeekBar vibrSeekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
            if (vibrSeekBar == null) {
                break missingId;
            }

            id = R.id.vibrTV;
            TextView vibrTV = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vibrTV == null) {
                break missingId;
            }

            id = R.id.voiceCheckBox;
            CheckBox voiceCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (voiceCheckBox == null) {
                break missingId;
            }

            id = R.id.voice_linear_activity_main2_model;
            LinearLayout voiceLinearActivityMain2Model = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (voiceLinearActivityMain2Model == null) {
                break missingId;
            }

            // Last lookup in the sequence; once it passes, every required id was found and the
            // constructor call below can no longer hit a missing view.
            id = R.id.voiceSettingsButton;
            ImageView voiceSettingsButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (voiceSettingsButton == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order exactly; many neighbors
            // share a type, such as runs of CheckBox or ImageView, so a swap would still compile
            // but wire the wrong widget to a field.
            return new EditCustomBelreNiaBinding((ConstraintLayout) rootView, LinearSetting,
                    adViewContainer, animationCB, animationCbLinear, ballColorBtn, ballIV,
                    ballLayout, ballSeekBar, ballTV, bannerBorder, binBtnConstraint, belreNiaNameET,
                    belreNiaNameLinear, breathePatternLinear, contentLinearLayout,
                    customDesignAccesButton, customDesignCB, customDesignLayout,
                    displayStopwatchUpdateCB, displayTextInstructionCB, dynamicCyclesText,
                    editTextBreatheIn, editTextBreatheOut, editTextHold1, editTextHold2,
                    endSoundAccessButton, endSoundCheckBox, endSoundTV, filledTextField,
                    includeDurationBinding, infoImageBtn, mainConstraintLayout, mainBinBtn,
                    menuBtn, menuBtnConstraint, musicCheckBox, musicChoiceBtn, musicListAccesButton,
                    notesInput, notesTitle, patternsLinear, playBelreNiaFAB, progressCheckBox,
                    respirationSpinner, returnArrowBtn, returnArrowConstraint, scrollView1, separator,
                    sonCheckBox, textViewBreatheIn, textViewBreatheOut, textViewHold1, textViewHold2,
                    vibrCheckBox, vibrSeekBar, vibrTV, voiceCheckBox, voiceLinearActivityMain2Model,
                    voiceSettingsButton);
        }
        // Reached only through a break, with id holding the last id assigned; for example, if
        // notesInput is absent the message ends with that id's resource name in the
        // package:id/notesInput form that getResourceName returns.
        String missingId = rootView.getResources().getResourceName(id);
        // Being unchecked, this exception leaves bind and either inflate overload without any
        // throws clause and reaches whatever code asked for the binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
