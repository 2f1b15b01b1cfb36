/*
 * Enumerates text keys for permission dialogs, reminders, premium and download messages; each
 * constant carries the string given at declaration, read back through getKey.
 */
package app.events;

public enum TextKey {
    /**
     * Key strings do not follow constant names: NOTIFICATION carries "permDialogTitle" and
     * DECIDE_LATER carries "button2". So name() and getKey() are not interchangeable, and changing
     * a string changes the text it points to while renaming a constant does not.
     */
    NOTIFICATION("permDialogTitle"),
    PERM_DIALOG_DESCRIPTION("permDialogDescription"),
    ALLOW("allow"),
    DECIDE_LATER("button2"),
    BACKGROUND_USE("backgroundUse"),
    REMINDER("reminder"),
    PERMISSION_REQUIRED("permissionRequired"),
    OPEN_PERMISSION_PAGE("openPermissionPage"),
    ALARM_PERMISSION_REQUIRED("alarmPermissionRequired"),
    PREMIUM_ONLY("premiumOnly"),
    SOMETHING_WENT_WRONG("somethingWentWrong"),
    DOWNLOADED("downloaded"),
    DELETE_SUCCESS("deleteSuccess"),
    IMPOSSIBLE("impossible"),
    DELETE_ERROR("deleteError"),
    ANIMATION_ERROR("animationError"),
    TOTAL_SESSION("totalSession"),
    PREMIUM_TITLE("premiumTitle"),
    IMAGE_UNLOCK("imageUnlock"),
    MUSIC_UNLOCK("musicUnlock"),
    UNLIMITED_REMINDERS("unlimitedReminders"),
    BILLING_PERIOD_MONTHLY("periodMonthly"),
    BILLING_PERIOD_ANNUAL("periodAnnual"),
    LIFETIME_ACCESS("lifetimeAccess"),
    PREMIUM_CONGRATULATION("premiumCongratulation"),
    DISPLAY_TEXT_INSTRUCTION("displayTextInstruction"),
    DISPLAY_STOPWATCH_STATE("displayStopwatchState"),
    REMINDER_MORNING_BREATHING("remMorningBreathing"),
    REMINDER_BREATHE("remBreathe"),
    REMINDER_MOMENT_FOR_ONESELF("remMomentForOneself"),
    MIGRATION_FAIL_MSG("migrationFailMessage");

    private final String key;

    TextKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
