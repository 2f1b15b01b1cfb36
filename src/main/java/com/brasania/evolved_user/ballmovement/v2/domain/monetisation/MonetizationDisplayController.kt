package com.brasania.evolved_user.ballmovement.v2.domain.monetisation

import app.data2.AppDao
import app.events.AppUtils
import app.launch.LaunchCounterProvider
import app.prefs.FeatureAvailability
import app.screenstate.FlagHolder
import java.time.ZoneId

class MonetizationDisplayController(
    private val userIsPremiumUseCase: FeatureAvailability,
    private val getLaunchCountUseCase: LaunchCounterProvider,
    private val roomDatabaseRepository: AppDao,
    private val zone: ZoneId = ZoneId.systemDefault(),
    private val premiumPageAppOpenPageDisplayRepository: PageDisplayCounter,
    private val monetizationFFRepository: MonetizationFFRepository,
    private val monetizationEligibilityManager: MonetizationGroupResolver,
) {

    private suspend fun fetchBelreNiaLogFromRoomDb(): Long = roomDatabaseRepository.getTodaySessions()

    private suspend fun fetchAndCacheLogic(groupId: String) {
        monetizationFFRepository.fetchAndCacheLogic(groupId)
    }


    // assigns a group from the firebase groups and counts, then saves it
    suspend fun resolveGroup(): String? {
        val groups = monetizationFFRepository.fetchGroups()
        val numbersMap = monetizationFFRepository.fetchNumberMap()

        // Both the groups and the counts must load. Otherwise nothing is saved and null is
        // returned, so the next ensureGroupSaved call tries again.
        if (groups != null && numbersMap != null){
            return monetizationEligibilityManager.resolve(
                (MonetizationGroupMapper.toMonetizationGroups(groups)), numbersMap
            )
                ?.also {
                    // save it
                    AppUtils.logDebug("save group: $it", "monetization")
                    // The group is saved locally before its counter is incremented. If the
                    // increment throws, the saved group is kept.
                    monetizationFFRepository.saveGroup(it)
                    monetizationFFRepository.touchDocument(it.groupId)
                }
                ?.groupId

        }

        return null
    }

    fun getLogic(): MonetizationFlagsUIModel {
        return monetizationFFRepository.getLogic()
    }

    /**
     * Returns the launch threshold of the breath work creation count.
     */
    fun getLaunchThreshold(): Int {
        return getLogic().belreNiaCreationCount.count
    }


    fun isGroupEnabled():Boolean{
        return getLogic().belreNiaCreationCount.enabled
    }

    /**
     * Returns true if the free user has not hit the daily belrenia limit.
     * Premium users always return true.
     */
    suspend fun checkCooldownPassed():Boolean{
        if (userIsPremiumUseCase.isAvailable()) return true

        val currentLvlCheckData = getLogic().dailyBelreNiaLimit

        val monetizationGroupLimit = getLogic().dailyBelreNiaLimit.limitPerDay

       return if (currentLvlCheckData.featureIsEnabled){
           val dailyLimitDB = fetchBelreNiaLogFromRoomDb()
           // Uses strict less-than. With limitPerDay 3, counts 0 to 2 pass and a count of 3
           // blocks.
           dailyLimitDB < monetizationGroupLimit
        } else true
    }

    suspend fun getStoredLogic():String?{
        return monetizationFFRepository.getGroupId()
    }


    /**
     * Ensures the user is assigned to a group and that group's logic is cached.
     */
    suspend fun ensureGroupSaved() {
        // A stored group always wins, and a new one is resolved only when none is stored. The
        // logic for the group is fetched again on every call.
        val groupId = getStoredLogic()
            ?: resolveGroup()

        if (groupId == null) {
            return
        }

        fetchAndCacheLogic(groupId)
    }

    /**
     * Increments the display counter and suppresses further premium page opens this session.
     */
    fun onSessionStarted() {
        // Once set, shouldShowPremiumPage returns false for the rest of the process.
        FlagHolder.instance.isEnabled = true
        premiumPageAppOpenPageDisplayRepository.incrementDisplayCount()
    }

    suspend fun getPremiumDisplayCount():Boolean{
        return getLogic().postBelreNiaPremiumPage
    }

    /**
     * Whether the open-app premium upsell should be shown.
     *
     * All conditions must be true:
     * - User is not premium
     * - Hasn't seen the upsell this session
     * - Display count is below the max
     * - App has been launched more than once
     * - showAtAppOpen flag is on in the remote config
     */
    suspend fun shouldShowPremiumPage(): Boolean {

        AppUtils.logDebug("SessionManager.hasSeenPremiumPageOpenPageOpening: ${FlagHolder.instance}.hasSeenPremiumPageOpenPageOpening", "Premium")

        // premium users never see the page
        if (userIsPremiumUseCase.isAvailable()) return false

        if (FlagHolder.instance.isEnabled) return false

        // tell from FB to show this or not
        val premPageConfig =getLogic().appOpenPremiumPageOpen

        val previouslySeenCount = premiumPageAppOpenPageDisplayRepository.getDisplayCount()
        AppUtils.logDebug("seenCount: $previouslySeenCount", "monetization")
        // With maxDisplay 2, the page can still show at counts 0 and 1.
        if (previouslySeenCount >= premPageConfig.maxDisplay) return false


        // guard against 1st launch
        if (getLaunchCountUseCase.getLaunchCounter() <= 1) return false

        return getLogic().appOpenPremiumPageOpen.showAtAppOpen

    }
}
