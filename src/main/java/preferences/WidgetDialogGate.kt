package preferences

import app.ads.config.GlobalConfigStore
import app.ads.config.RemoteSettingsUIModel
import app.ads.config.RemoteSettingsUIMapper.toRemoteSettingsUIModel
import app.common.RemoteSettingsReader
import app.data2.AppDao
import app.events.AppUtils
import app.widget.WidgetRepository
import app.widget2.CanPinWidgetUseCase

/**
 * Gatekeeper that determines whether to show the widget dialog.
 *
 * Business Rules (all must be true to show):
 * 1. App version within remote config range (min-max)
 * 2. Device supports widget pinning
 * 3. User has not yet seen the widget dialog
 * 4. User has completed minimum breathing sessions
 * 5. User has no pinned widgets yet
 */
class WidgetDialogGate(
    private val getAppSettingsUseCase: RemoteSettingsReader,
    private val canPinWidgetUseCase: CanPinWidgetUseCase,
    private val widgetsRepository: WidgetRepository,
    private val getAppInstallVersionUseCase: GlobalConfigStore,
    private val roomDatabaseRepository: AppDao,
) {
    /**
     * Check if current app version is within remote config range.
     */
    private fun isVersionInRange(uiModel: RemoteSettingsUIModel?): Boolean {
        val currentVersion = getAppInstallVersionUseCase.getGlobalValue()

        // Missing remote settings make the version check fail, which keeps the dialog hidden.
        return uiModel?.let {
            val minVersion = it.promptWidgetMinVersion
            val maxVersion = it.promptWidgetMaxVersion

            // Both bounds are inclusive. If the minimum exceeds the maximum the range is empty and
            // this is always false.
            currentVersion in minVersion..maxVersion
        } ?: false
    }

    /**
     * Check if user has done minimum breathing sessions.
     */
    private fun hasReachedMinimumCount(
        uiModel: RemoteSettingsUIModel?,
        sessionCount: Int,
    ): Boolean {
        // Without remote settings the minimum falls back to 5 sessions.
        val minSessionCount = uiModel?.widgetMinSessionCount ?: 5

        return sessionCount >= minSessionCount
    }

    /**
     * Determines if the widget dialog should be shown.
     *
     * @return true if all business rules are met, false otherwise
     */
    suspend fun shouldShowWidgetDialog(): Boolean {
        // One is added to the stored count, so with the default minimum of 5, four stored sessions
        // already pass the check.
        val count = roomDatabaseRepository.getSessionCount().toInt() + 1
        val remoteSettings = getAppSettingsUseCase.getRemoteSettings()?.let { toRemoteSettingsUIModel(it) }
        val featureFlagEnabled = isVersionInRange(remoteSettings)
        val canPinWidget = canPinWidgetUseCase.isPinSupported()
        val hasNeverSeenDialog = !widgetsRepository.hasSeenWidgetDialog()
        val hasDoneMinimumBreathWorks = hasReachedMinimumCount(remoteSettings, count)
        val hasNoPinnedWidgets = !widgetsRepository.hasWidgets()

        AppUtils.log(
            "featureFlagEnabled: $featureFlagEnabled, canPinWidget: $canPinWidget, hasNeverSeenWidgetDialog: $hasNeverSeenDialog, hasDoneMinimumBreathWorks: $hasDoneMinimumBreathWorks [count: $count], hasNoPinnedWidgets: $hasNoPinnedWidgets",
            "WidgetDial"
        )

        // Every check runs before this line so the log reports all values. The && order therefore
        // saves no calls.
        return featureFlagEnabled
            && canPinWidget
            && hasDoneMinimumBreathWorks
            && hasNeverSeenDialog
            && hasNoPinnedWidgets
    }
}
