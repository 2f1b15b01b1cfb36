package app.dialog2

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import app.content.BallImage
import app.content.BallImages
import app.content.FontCatalog
import app.content.FontFamily
import app.events.AppUtils
import app.screenstate.MediaHelpers.ImageHelper
import app.ui.binding.CustomDesignDialogBinding
import com.brasania.evolved_user.ballmovement.v2.domain.entities.BallParameterV2
import com.brasania.evolved_user.ballmovement.v2.domain.entities.Design
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem

/**
 * Dialog that lets the user customise a breath-work design: ball image,
 * background colour/transparency, text colour and font family.
 *
 * The UI is set up in explicit [onCreate] steps ([bindDesignPreview],
 * [setupOpacitySlider], [populateColors], [populateBalls], [populateFonts])
 * that run in order; the layout is inflated via ViewBinding.
 */
class DesignDialog(
    context: Context,
    private var design: Design,
    private var belreNia: BelreNia,
    private var imageItem: ImageItem,
    private val onDismissed: (Design, BallParameterV2) -> Unit
) : Dialog(context) {

    private lateinit var binding: CustomDesignDialogBinding

    /**
     * Applies the given [fontFamilyId] to the design text view.
     */
    private fun applyFont(fontFamilyId: String) {
        val fontCatalog = FontCatalog(context)
        val typeface = fontCatalog.findFont(fontFamilyId)
        binding.designText.typeface = typeface
    }

    /**
     * Parses a colour string (e.g. `"#FF8B8B"`) into an `@ColorInt` value.
     */
    @ColorInt
    private fun parseColorString(colorString: String): Int {
        return Color.parseColor(colorString)
    }

    /**
     * Stretches the dialog window to fill the whole screen.
     */
    private fun setFullScreen() {
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Builds the image view shown in the ball-selector carousel.
     */
    private fun createBallView(ballImage: BallImage): View {
        val ballView = AppCompatImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(160, 160).apply {
                marginEnd = 55
            }
            setPadding(4, 4, 4, 4)
            setImageResource(ballImage.drawableRes)
            setOnClickListener {
                binding.ball.setImageResource(ballImage.drawableRes)
                // Writes the ball choice straight into the shared belreNia object rather than
                // into design. onDismissed reports it by passing ballParameter.
                belreNia.userParameterV2.ballParameter.ballId = ballImage.id
            }
        }
        return ballView
    }

    /**
     * Builds a swatch view for one text colour.
     */
    @SuppressLint("DefaultLocale")
    private fun createColorSwatch(@ColorInt color: Int): View {
        return View(context).apply {
            layoutParams = LinearLayout.LayoutParams(160, 160).apply {
                marginEnd = 15
            }
            setBackgroundColor(color)
            setOnClickListener {
                // Masking drops the alpha, so text colour is stored as "#RRGGBB", e.g. 0xFFFF8B8B
                // gives "#FF8B8B".
                val colorHex = String.format("#%06X", 0xFFFFFF and color)
                design = design.copy(textColor = colorHex)
                binding.designText.setTextColor(color)
            }
        }
    }

    /**
     * Builds the text view that previews a font family and selects it on click.
     */
    private fun createFontView(fontFamily: FontFamily): View {
        return TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                160
            ).apply {
                marginEnd = 55
            }
            text = "Style"
            gravity = Gravity.CENTER
            textSize = 20f
            setPadding(4, 4, 4, 4)
            setTypeface(fontFamily.typeface)
            setOnClickListener {
                binding.designText.typeface = fontFamily.typeface
                design = design.copy(fontFamilyId = fontFamily.id)
            }
        }
    }

    /**
     * Builds a rounded-corner background drawable for the preview text view.
     */
    private fun createRoundedBackground(@ColorInt color: Int): GradientDrawable {
        val radius = 20f
        return DrawableFactory.INSTANCE.createRoundedDrawable(context, color, radius)
    }

    /**
     * Populates the ball-selector carousel and shows the currently selected ball.
     */
    private fun populateBalls() {
        val balls: List<BallImage> = BallImages.INSTANCE.balls
        // Clearing first means a repeated call does not add duplicate entries. The same applies to
        // the colour and font containers.
        binding.ballsContainer.removeAllViews()
        for (ballImage in balls) {
            binding.ballsContainer.addView(createBallView(ballImage))
        }
        val currentBall = BallImages.INSTANCE.findById(belreNia.userParameterV2.ballParameter.ballId)
        binding.ball.setImageResource(currentBall.drawableRes)
    }

    /**
     * Populates the text colour palette.
     */
    private fun populateColors() {
        // The starting text colour comes from the breath work's own design when it is custom, and
        // otherwise from the image's design.
        val targetDesign = if (belreNia.userParameterV2.isCustomDesign)
            belreNia.userParameterV2.design
        else
            imageItem.design
        binding.designText.setTextColor(parseColorString(targetDesign.textColor))
        val colorList = AppUtils.helper.buildColorList()
        binding.colorsContainer.removeAllViews()
        for (colorId in colorList) {
            this.binding.colorsContainer.addView(
                createColorSwatch(this.context.getColor(colorId.toInt()))
            )
        }
    }

    /**
     * Populates the font-family selector.
     */
    private fun populateFonts() {
        val fontCatalog = FontCatalog(context)
        val fontFamilies: List<FontFamily> = fontCatalog.fonts as List<FontFamily>
        binding.fontFamilyContainer.removeAllViews()
        for (fontFamily in fontFamilies) {
            this@DesignDialog.binding.fontFamilyContainer.addView(createFontView(fontFamily))
        }
        applyFont(design.fontFamilyId)
    }

    /**
     * Renders the background image, the sample text, and the initial
     * background colour.
     */
    private fun bindDesignPreview() {
        val imageView = binding.image
        ImageHelper.instance.showImage(context, imageView, imageItem) { image: Any ->
            ImageLoader.INSTANCE.loadImage(imageView, image)
        }
        binding.designText.text = belreNia.name
        val bgColor = design.backgroundColor
        // An unparseable background colour leaves the preview's background untouched.
        try {
            val color = Color.parseColor(bgColor)
            val backgroundDrawable = createRoundedBackground(color)
            binding.designText.background = backgroundDrawable
        } catch (e: Exception) {
            // ignore
        }
    }

    /**
     * Wires up the transparency slider that controls background opacity.
     */
    private fun setupOpacitySlider() {
        val seekBar = binding.transparencySeekBar
        seekBar.max = 255
        var opacity = 255
        try {
            val bgColor = Color.parseColor(design.backgroundColor)
            // Takes the alpha byte, e.g. "#80000000" gives 128. Six-digit colours parse as fully
            // opaque (255), and an unparseable colour also leaves 255.
            opacity = bgColor shr 24 and 0xFF
        } catch (_: Exception) {
        }
        // The progress is set before the listener is attached, so this start value does not
        // trigger applyOpacity, a log event or a change to design.
        seekBar.progress = opacity
        binding.transparencySeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            @SuppressLint("DefaultLocale")
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // fromUser is ignored, so programmatic progress changes also rewrite the design.
                applyOpacity(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // no-op
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // no-op
            }
        })
    }

    /**
     * Applies the given opacity to the current background colour, updates the
     * preview, and stores the result as the new design background colour.
     */
    @SuppressLint("DefaultLocale")
    private fun applyOpacity(opacity: Int) {
        val baseColor = try {
            Color.parseColor(design.backgroundColor)
        } catch (e: Exception) {
            Color.BLACK
        }

        // Keeps the RGB of the current background and replaces only its alpha. For example,
        // opacity 128 on "#FF8B8B" gives 0x80FF8B8B, stored as "#80FF8B8B". An unparseable
        // background starts from black.
        val newColorArgb = (opacity shl 24) or
                (Color.red(baseColor) shl 16) or
                (Color.green(baseColor) shl 8) or
                Color.blue(baseColor)
        binding.designText.background = createRoundedBackground(newColorArgb)

        // Convert to String #AARRGGBB
        val colorString = String.format("#%08X", newColorArgb)
        // Logs on every progress step, not once per drag.
        AppUtils.helper.logEvent("color $colorString", "customDesign")
        design = design.copy(backgroundColor = colorString)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, because window features cannot be requested once
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = CustomDesignDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Sizes are in pixels and apply after the content view is set.
        setFullScreen()
        // UI setup, assembled from the smaller pieces above.
        bindDesignPreview()
        setupOpacitySlider()
        populateColors()
        populateBalls()
        populateFonts()
        // Fires on every dismissal, including the continue button. It passes the latest design
        // copy along with the live ball parameter.
        setOnDismissListener {
            onDismissed(design, belreNia.userParameterV2.ballParameter)
        }
        binding.continueButton.setOnClickListener {
            dismiss()
        }
    }
}
