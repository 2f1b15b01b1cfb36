package affirmations2

import com.brasania.evolved_user.ballmovement.v2.domain.entities.affirmation.PositiveAffirmationReminder

/** The reminder shown by FullScreenReminderDialog, wrapped anew on each edit. */
class FirestoreResult(val reminder: PositiveAffirmationReminder)
