package app.affirmation

/** The category list shown by AffirmationsFragment. */
data class AffirmationUiModel(val items: List<AffirmationCategory>)
