/*
 * Wraps Google Play Billing for the app. It loads prices for chosen plans, launches purchase flows
 * for a fixed subscription product or for one-time products, and keeps premium flags in
 * preferences in line with the purchases Play reports. Every public entry point first calls
 * connectBilling and continues only in its success callback, so setActivity must run before any of
 * them: the lazily built client and every preference write go through getActivity. Price loading
 * runs on an IO coroutine and hands a list of PricePhase values to the main thread. New purchases
 * arrive through purchaseUpdateListener and are acknowledged, while the restore and refresh paths
 * query existing purchases, rewrite the flags, then fetch the billing country.
 */
package app.billing

import app.analytics2.ErrorReporter
import app.analytics2.PeriodEventLogger
import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingConfigResponseListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.brasania.evolved_user.ballmovement.v2.ui.model.ChosenPlan
import app.events.AppUtils
import java.util.Currency
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import preferences2.PreferencesHelper
import app.subscription2.SubscriptionUIModel
import app.music.files.MusicFileHelper.Companion.logDocument

/**
 * onNewSubSuccessFull is invoked once for every PURCHASED item that reaches handlePurchases, so a
 * single update that carries two bought purchases calls it twice.
 */
class SubscriptionBilling(onNewSubSuccessFull:() -> Unit) {

    /**
     * Set only between setActivity and disconnect; any code that needs the activity outside that
     * window throws through getActivity.
     */
    private var activity: Activity? = null
    private val onSubSuccess: () -> Unit = onNewSubSuccessFull

    companion object

    /**
     * Throws IllegalStateException instead of returning null, so a call made after disconnect
     * fails right here.
     */
    fun getActivity(): Activity = activity ?: throw IllegalStateException("Activity not set!")

    /**
     * Built on first access, which calls getActivity, so touching billingClient before setActivity
     * throws. The instance is not rebuilt after disconnect; later calls reuse it.
     * enablePendingPurchases lets purchases arrive in PENDING state, which handlePurchases and
     * updateSubStateFromPurchases do not count as premium.
     */
    private val billingClient: BillingClient by lazy {
        BillingClient.newBuilder(getActivity())
            .setListener(purchaseUpdateListener)
            .enablePendingPurchases()
            .build()
    }

    /**
     * On a failed connection onComplete is never called and only the error is logged, so a caller
     * waiting for prices gets no callback.
     */
    fun connectAndLaunch(basePlan: List<ChosenPlan>, onComplete: (List<PricePhase>) -> Unit) {
        connectBilling { success, error ->
            if (success) {
                launchPurchaseFlow(basePlan, onComplete)
            } else {
                AppUtils.logError(null, true, false, "46 billing connect [$error]")
            }
        }
    }

    private fun launchPurchaseFlow(basePlan: List<ChosenPlan>, onComplete: (List<PricePhase>) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // Copies the input so collectPromoPlans can append old plans without changing the
            // caller's list.
            val result = collectPromoPlans(basePlan.toMutableList())

            // Delivers the list on the main thread even when it is empty or partial.
            withContext(Dispatchers.Main) {
                onComplete(result)
            }
        }
    }

    /**
     * Builds one PricePhase per plan in list order: the original plans first, then the old plans
     * that promotions replace. Example: [A (promotion, replaces B), C] becomes [A, C, B], and each
     * is fetched in turn. filter builds a new list before forEach starts, so appending to plans
     * during that loop is allowed. An ApiException from any fetch ends the loop; phases added
     * before it are still returned, and the error is reported on the main thread.
     */
    private suspend fun collectPromoPlans(plans: MutableList<ChosenPlan>): List<PricePhase> {
        val result = mutableListOf<PricePhase>()

        try {
            // Add old plans from promotion-enabled chosen plans
            plans.filter { it.isPromotion }
                .mapNotNull { it.oldPlanToReplace }
                .forEach { plans.add(it) }

            // Process all plans, skipping those without a price phase
            plans.forEach { plan ->
                AppUtils.logDebug("process: $plan", "promo")
                // In-app plans yield a phase or throw. Subscription plans can yield null, which is
                // dropped.
                val pricePhase = if (plan.isInApp) fetchInAppPlan(plan) else fetchSubPlan(plan)
                if (pricePhase != null) {
                    result.add(pricePhase)
                }
            }

            // containsPromo is only logged and does not change the result.
            val containsPromo = result.any { it.isPromotion }
            AppUtils.logDebug("contains promo3: $containsPromo", "promo")
            for (price in result) {
                AppUtils.logDebug("contains promo3: $price", "promo")
            }

        } catch (e: ApiException) {
            withContext(Dispatchers.Main) {
                reportBillingError(e.message.toString())
            }
        }

        return result
    }

    // Prefers an offer of the base plan that has a free pricing phase
    private fun findOfferDetail(productDetail: ProductDetails, basePlanId: String): ProductDetails.SubscriptionOfferDetails? {
        // When the base plan has no offer with a zero-priced phase, the first offer with that base
        // plan id is used. The result is null only when no offer carries the id or the product has
        // no subscription offers.
        return productDetail.subscriptionOfferDetails?.firstOrNull { offer ->
            offer.basePlanId == basePlanId && offer.pricingPhases.pricingPhaseList.any { it.priceAmountMicros == 0L }
        } ?: productDetail.subscriptionOfferDetails?.firstOrNull { it.basePlanId == basePlanId }
    }

    // Build product detail parameters for the in-app flow
    private fun buildProductParams(productDetail: ProductDetails): List<BillingFlowParams.ProductDetailsParams> {
        // No offer token is set, because one-time products carry no subscription offers.
        return listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetail)
                .build()
        )
    }

    // Build offer parameters for the subscription flow
    private fun buildSubOfferParams(productDetail: ProductDetails, offerDetail: ProductDetails.SubscriptionOfferDetails): List<BillingFlowParams.ProductDetailsParams> {
        // The offer token selects the base plan or offer; a subscription flow needs it.
        return listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetail)
                .setOfferToken(offerDetail.offerToken)
                .build()
        )
    }

    // Launch the billing flow
    private fun launchBillingFlow(productParams: List<BillingFlowParams.ProductDetailsParams>) {
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productParams)
            .build()
        // The returned result only says whether the purchase screen opened. The outcome of the
        // purchase arrives later in purchaseUpdateListener.
        val billingResult = billingClient.launchBillingFlow(getActivity(), billingFlowParams)
        if (isResultOk(billingResult)) {
            logBilling("Result ok")
        } else {
            reportLaunchError("Billing flow launch error", billingResult)
        }
    }

    /**
     * Queries the plan id as an INAPP product id and never returns null: every failure, from the
     * query or from the checks below, throws ApiException.
     */
    private suspend fun fetchInAppPlan(plan: ChosenPlan): PricePhase {
        val queryParams = buildInAppQueryParams(plan.id)
        val products = queryProductDetails(queryParams, plan)

        val product = products.firstOrNull()
            ?: throw ApiException(5, "Subscription product not found")

        // A product without a one-time offer, such as a subscription, ends here with an
        // ApiException.
        val offer = product.oneTimePurchaseOfferDetails
            ?: throw ApiException(63, "Product base plan not found")

        return buildInAppPlan(plan, product, offer)
    }

    /**
     * Always queries the single fixed subscription product, then selects the offer for the plan's
     * id. Unlike findOfferDetail, it takes the first offer with a matching basePlanId in the order
     * Play lists them, without preferring one with a free phase.
     */
    private suspend fun fetchSubPlan(basePlan: ChosenPlan): PricePhase? {
        AppUtils.logDebug("basePLanId:  ${basePlan.id}")
        val queryParams = buildSubsQueryParams()
        val productDetails = queryProductDetails(queryParams, basePlan)

        val subsProduct = productDetails.firstOrNull { it.productId == "susbscription_2" }
            ?: throw ApiException(5, "Subscription product not found: $basePlan.id")

        val subsPlan = subsProduct.subscriptionOfferDetails
            ?.firstOrNull { it.basePlanId == basePlan.id }
            ?: throw ApiException(64, "Product base plan not found: ${basePlan.id}")

        // Only logs the offer ids for debugging.
        subsProduct.subscriptionOfferDetails?.forEach { offer ->
            AppUtils.logDebug("offer: ${offer.offerId}}")
        }

        // Null only when the offer has no phase priced at zero or above.
        return buildBasePlanPhase(subsPlan, basePlan)
    }

    /**
     * The parameter is used as the product id.
     */
    private fun buildInAppQueryParams(basePlanId: String): QueryProductDetailsParams {
        return QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(basePlanId)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                )
            ).build()
    }

    private fun buildSubsQueryParams(): QueryProductDetailsParams {
        return QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("susbscription_2")
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
            ).build()
    }

    /**
     * Wraps the billing library's coroutine extension. A non-OK response code becomes an
     * ApiException that carries that code. A null or empty list becomes one that names the plan's
     * id, in-app flag and promotion flag, so callers only ever receive a non-empty list.
     */
    private suspend fun queryProductDetails(queryParams: QueryProductDetailsParams, basePlan: ChosenPlan): List<ProductDetails> {
        val productDetailsResult = withContext(Dispatchers.IO) {
            billingClient.queryProductDetails(queryParams)
        }

        if (productDetailsResult.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            throw ApiException(productDetailsResult.billingResult.responseCode, "Error querying product details")
        }

        return productDetailsResult.productDetailsList
            ?.takeIf { it.isNotEmpty() }
            ?: throw ApiException(4, "Product details list is empty or null - ${basePlan.id} - isInapp ${basePlan.isInApp} - isPromo ${basePlan.isPromotion}")
    }

    /**
     * One-time products get the fixed period "all_time" and type ONE_TIME, because toPriceType is
     * called with isOneTime = true whatever the price.
     */
    private fun buildInAppPlan(plan: ChosenPlan, product: ProductDetails, offer: ProductDetails.OneTimePurchaseOfferDetails): PricePhase {
        return PricePhase(
            id = product.productId,
            basePlan = plan.id,
            formattedPrice = offer.formattedPrice,
            billingPeriod = "all_time",
            inApp = true,
            priceInMillion = offer.priceAmountMicros,
            type = toPriceType(offer.priceAmountMicros, true),
            currencySymbol = getCurrencySymbol(offer.priceCurrencyCode),
            isPromotion = plan.isPromotion,
            oldPlanToReplaceId = plan.oldPlanToReplace?.id
        )
    }

    /**
     * A free phase wins over a paid one. Example: phases [0 micros for P1W, 4,990,000 micros for
     * P1M] give billingPeriod P1W, type FREE_TRIAL, formattedPrice from the free phase and
     * priceInMillion 4,990,000 from the paid phase. With only [4,990,000 for P1M] the result is
     * P1M, NORMAL, 4,990,000. Billing periods are the ISO 8601 strings Play returns.
     */
    private fun buildBasePlanPhase(offer: ProductDetails.SubscriptionOfferDetails, plan: ChosenPlan): PricePhase? {
        val priceList = offer.pricingPhases.pricingPhaseList

        // Find the free trial phase if it exists

        val freeTrialPhase = priceList.firstOrNull { it.priceAmountMicros == 0L }
        val paidPhase = priceList.firstOrNull { it.priceAmountMicros > 0 }

        // Returns null only when no phase is priced at zero or above, for example when the phase
        // list is empty.
        return when {
            freeTrialPhase != null -> {
                logBilling("pricing: ${freeTrialPhase.billingPeriod}")
                // priceInMillion takes the paid phase's price, or 0 when no paid phase follows the
                // free one.
                PricePhase(id = offer.basePlanId,
                    basePlan = offer.basePlanId,
                    formattedPrice = freeTrialPhase.formattedPrice, // Show price even for free trial
                    billingPeriod = freeTrialPhase.billingPeriod,
                    inApp = false,
                    priceInMillion = paidPhase?.priceAmountMicros?: 0,
                    type = toPriceType(freeTrialPhase.priceAmountMicros, false),
                    currencySymbol = getCurrencySymbol(freeTrialPhase.priceCurrencyCode),
                    isPromotion = plan.isPromotion,
                    oldPlanToReplaceId = plan.oldPlanToReplace?.id
                )
            }

            paidPhase != null -> {
                logBilling("pricing: ${paidPhase.billingPeriod}")
                PricePhase(id = offer.basePlanId,
                    basePlan = offer.basePlanId,
                    formattedPrice = paidPhase.formattedPrice,
                    billingPeriod = paidPhase.billingPeriod,
                    inApp = false,
                    priceInMillion = paidPhase.priceAmountMicros,
                    type = toPriceType(paidPhase.priceAmountMicros, false),
                    currencySymbol = getCurrencySymbol(paidPhase.priceCurrencyCode),
                    isPromotion = plan.isPromotion,
                    oldPlanToReplaceId = plan.oldPlanToReplace?.id
                )
            }

            else -> null
        }
    }

    /**
     * Currency.getInstance throws IllegalArgumentException for a code it does not know. The symbol
     * depends on the device locale: USD gives "$" under en_US.
     */
    private fun getCurrencySymbol(currencyCode: String): String {
        return Currency.getInstance(currencyCode).getSymbol(Locale.getDefault())
    }

    /**
     * isOneTime is checked first, so a free one-time product is still ONE_TIME. Negative prices
     * fall through to UNDEF.
     */
    private fun toPriceType(priceInMicros: Long, isOneTime: Boolean): PricePhase.PriceType = when {
        isOneTime -> PricePhase.PriceType.ONE_TIME
        priceInMicros == 0L -> PricePhase.PriceType.FREE_TRIAL
        priceInMicros > 0   -> PricePhase.PriceType.NORMAL
        else                -> PricePhase.PriceType.UNDEF
    }

    /**
     * Routes by the plan's isInApp flag: subscriptions go to launchSubsFlow and one-time products
     * to launchSubPurchase, both with basePlanId as the id. A connection failure is only logged,
     * and no purchase screen appears.
     */
    fun purchaseByPlanId(chosenPlanId: SubscriptionUIModel.Plan) {
        logDocument("Session", "sub button click 2")
        connectBilling { success, error ->
            if (success){
                if (!chosenPlanId.isInApp) {
                    launchSubsFlow(chosenPlanId.basePlanId)
                } else {
                    launchSubPurchase(chosenPlanId.basePlanId)
                }
            } else {
                AppUtils.logError(null, true, false, "45 billing connect [$error]")
            }
        }
    }

    /**
     * Same routing as purchaseByPlanId, but the id comes from a ChosenPlan.
     */
    fun purchasePlan(chosenPlan: ChosenPlan) {
        logDocument("Session", "sub button click 2")
        connectBilling { success, error ->
            if (success){
                if (!chosenPlan.isInApp) {
                    launchSubsFlow(chosenPlan.id)
                } else {
                    launchSubPurchase(chosenPlan.id)
                }
            } else {
                AppUtils.logError(null, true, false, "45 billing connect [$error]")
            }
        }
    }

    /**
     * Refreshes the premium flags only on a successful connection; a failure is ignored.
     */
    fun connectAndRefresh() {
        connectBilling { success, _ ->
            if (success) refreshSubState()
        }
    }

    /**
     * Reports Cancelled when the connection fails. Otherwise it reports Active when Play returns
     * any purchase of either type, in any state, and Expired when it returns none.
     */
    fun restorePremium(onComplete: (PurchaseState) -> Unit) {
        connectBilling { success, error ->
            if (!success) {
                val errorMessage = "Restore – billing connect [$error]"
                AppUtils.logDebug(errorMessage, "Billing")
                ErrorReporter().logDocument("Session", errorMessage)
                onComplete(PurchaseState.Cancelled.INSTANCE)
                // Returning here keeps the restore work from running after a failed connection.
                return@connectBilling
            }

            CoroutineScope(Dispatchers.IO).launch {
                val now = System.currentTimeMillis()
                // queryPurchasesByType returns an empty list when a query fails, so a failed query
                // counts the same as having no purchases and can lead to Expired.
                val subsPurchases = queryPurchasesByType(BillingClient.ProductType.SUBS)
                val inAppPurchases = queryPurchasesByType(BillingClient.ProductType.INAPP)
                val expiredInApps = inAppPurchases.filter  { now - it.purchaseTime > FreeTrialConstants.getTrialMillis() }

                val allPurchases = subsPurchases + inAppPurchases

                // Acknowledges each bought purchase that Play still lists as unacknowledged;
                // pending ones are left for a later run.
                allPurchases
                    .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED && !it.isAcknowledged }
                    .forEach { acknowledgePurchase(it) }

                withContext(Dispatchers.Main) {
                    // Writes the premium flag from the combined list and also starts the billing
                    // config query.
                    updateSubStateFromPurchases(allPurchases)

                    // Counts purchases in any state, including PENDING, while the flag written
                    // above counts only PURCHASED ones.
                    if (allPurchases.isNotEmpty()) {
                        ErrorReporter().logDocument("Session", "Premium successfully restored")
                        onComplete(PurchaseState.Active.INSTANCE)
                    } else {
                        onComplete(PurchaseState.Expired.INSTANCE)
                    }
                }
            }
        }
    }

    /**
     * Starts two independent asynchronous queries that write different keys. restorePurchases
     * writes isPremium2 from both product types, and queryActiveSubs writes isPremium from
     * subscriptions only. Their callbacks can finish in either order.
     */
    private fun refreshSubState() {
        restorePurchases()
        queryActiveSubs()
    }

    private fun restorePurchases() {
        logBilling("Querying purchases...")
        // Any exception thrown while querying or while writing the state on the main thread is
        // caught and reported, which ends the coroutine quietly.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val subsPurchases = queryPurchasesByType(BillingClient.ProductType.SUBS)
                val inAppPurchases = queryPurchasesByType(BillingClient.ProductType.INAPP)
                val allPurchases = subsPurchases + inAppPurchases
                withContext(Dispatchers.Main) {
                    updateSubStateFromPurchases(allPurchases)
                }
            } catch (e: Exception) {
                reportBillingError("crash $e")
            }
        }
    }

    /**
     * Ends the Play connection and drops the activity. setActivity and a new connectBilling call
     * are needed before further use.
     */
    fun disconnect() {
        billingClient.endConnection()
        activity = null
    }

    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    /**
     * Starts a connection on every call and attempts no reconnect. The listener stays attached:
     * onConnectResult gets true or false when setup finishes, and can be called again with false
     * if the service later disconnects, so a caller may run its failure branch after a success.
     */
    private fun connectBilling(onConnectResult: (Boolean, String) -> Unit) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: com.android.billingclient.api.BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    onConnectResult(true, "")
                } else {
                    onConnectResult(false, "${billingResult.responseCode} ${billingResult.debugMessage}")
                }
            }
            override fun onBillingServiceDisconnected() {
                onConnectResult(false, "disconnected")
            }
        })
    }

    private fun isResultOk(billingResult: com.android.billingclient.api.BillingResult): Boolean {
        return billingResult.responseCode == BillingClient.BillingResponseCode.OK
    }

    /**
     * Only starts the billing config query; it queries no purchases.
     */
    private fun refreshPurchases() {
        queryBillingConfig()
    }

    /**
     * Called by the client for purchases made through launchBillingFlow. Only an OK code with a
     * non-null list is handled; cancellations and errors only produce the error message. The
     * message goes to reportBillingError in both cases, so a success is recorded too, with the
     * text "new purchase ".
     */
    private val purchaseUpdateListener = com.android.billingclient.api.PurchasesUpdatedListener { billingResult, purchases ->
        var message = "Error Purchase update listener: ${billingResult.responseCode}, ${billingResult.debugMessage}"
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            handlePurchases(purchases)
            message = "new purchase "
        }
        reportBillingError(message)
    }

    /**
     * Only ever writes true. The flag is cleared only in updateSubStateFromPurchases.
     */
    private fun updateSubStateInPrefs() {
        PreferencesHelper().saveGlobalBoolean(getActivity().applicationContext, true, "isPremium2")
        logBilling("new sub state updated in sp")
    }

    /**
     * Pending purchases are skipped and do not raise the flag. For each bought item the
     * acknowledgement is sent asynchronously, so the flag and onSubSuccess do not wait for it.
     */
    private fun handlePurchases(list: MutableList<com.android.billingclient.api.Purchase>) {
        for (purchase in list) {
            val product = purchase.products.toString()
            val token = purchase.purchaseToken
            logBilling("Register purchase with products: $product, token: $token")
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                acknowledgePurchase(purchase)

                updateSubStateInPrefs()
                logSessionCount()
                onSubSuccess()
            }
        }
    }

    /**
     * Skips purchases that are already acknowledged; the outcome arrives in acknowledgeListener.
     */
    private fun acknowledgePurchase(purchase: Purchase) {
        if (!purchase.isAcknowledged) {
            val acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
            billingClient.acknowledgePurchase(acknowledgeParams.build(), acknowledgeListener)
        }
    }

    /**
     * Reads the stored value from PreferencesHelper and logs it with the new subscription event.
     */
    private fun logSessionCount() {
        val preferencesHelper = PreferencesHelper()
        val daySession = preferencesHelper.getBigValue(getActivity().applicationContext)
        ErrorReporter().logDocument("Session", "(new sub) - [$daySession]")
    }

    /**
     * Response code 0 is BillingResponseCode.OK. Each outcome is logged both to ErrorReporter and
     * to the debug log.
     */
    private val acknowledgeListener = AcknowledgePurchaseResponseListener { billingResult ->
        val message = if (billingResult.responseCode == 0) {
            ErrorReporter().logDocument("billing", "acknowledge ok")
            "acknoleddged"
        } else {
            val message = "acknowledgement error - ${billingResult.responseCode} - $billingResult"
            ErrorReporter().logDocument("billing", message)
            message
        }
        logBilling(message)
    }

    private fun queryActiveSubs() {
        // Uses the callback form; subsQueryListener handles the result.
        billingClient.queryPurchasesAsync(BillingClient.ProductType.SUBS, subsQueryListener)
    }

    /**
     * Any returned subscription, whatever its state, sets isPremium to true, and an empty list
     * sets it to false. The billing result is only logged, never checked.
     */
    private val subsQueryListener = PurchasesResponseListener { billingResult2, purchaseList ->
        AppUtils.logDebug("abonné: $billingResult2 $purchaseList")
        val newState = purchaseList.isNotEmpty()
        PreferencesHelper().saveGlobalBoolean(getActivity().applicationContext, newState, "isPremium")
    }

    /**
     * Handles one-time products. Each failure case reports an error with the response code and
     * returns without launching a flow.
     */
    private fun launchSubPurchase(basePlanId: String) {
        logDocument("Session", "sub button click 2")
        val queryParams = buildInAppQueryParams(basePlanId)
        billingClient.queryProductDetailsAsync(queryParams) { billingResult, productDetailList ->
            if (!isResultOk(billingResult)) {
                reportLaunchError("Initial billing response error", billingResult)
                return@queryProductDetailsAsync
            }
            val product = productDetailList.firstOrNull()
            if (product == null){
                reportLaunchError("Error product not found", billingResult)
                return@queryProductDetailsAsync
            }
            val offer = product.oneTimePurchaseOfferDetails
            if (offer == null) {
                reportLaunchError("Error in app  product base plan not found2: $basePlanId", billingResult)
                return@queryProductDetailsAsync
            }
            val productParams = buildProductParams(product)
            launchBillingFlow(productParams)
        }
    }

    /**
     * Handles subscriptions. After an OK query it needs the fixed product and an offer for
     * basePlanId chosen by findOfferDetail, which prefers an offer with a free phase. Any missing
     * piece is reported, and no flow starts.
     */
    private fun launchSubsFlow(basePlanId: String) {
        logDocument("Session", "sub button click 2")
        val queryParams = buildSubsQueryParams()
        billingClient.queryProductDetailsAsync(queryParams) { billingResult, productDetailList ->
            if (!isResultOk(billingResult)) {
                reportLaunchError("Initial billing response error", billingResult)
            } else {
                val detail = productDetailList.find { it.productId == "susbscription_2" }
                if (detail == null) {
                    reportLaunchError("Error product not found", billingResult)
                } else {
                    val offerDetail = findOfferDetail(detail, basePlanId)
                    if (offerDetail == null) {
                        reportLaunchError("Error product base plan not found: $basePlanId", billingResult)
                    } else {
                        val productParams = buildSubOfferParams(detail, offerDetail)
                        launchBillingFlow(productParams)
                    }
                }
            }
        }
    }

    /**
     * Formats as message, code and debug text; for example, code 7 gives "message: 7, " followed
     * by the debug message.
     */
    private fun reportLaunchError(message: String, billingResult: com.android.billingclient.api.BillingResult) {
        val errorMessage = "$message: ${billingResult.responseCode}, ${billingResult.debugMessage}"
        reportBillingError(errorMessage)
    }

    /**
     * Every billing error goes both to the period event log, under "bug" and "Premium", and to the
     * debug log.
     */
    private fun reportBillingError(errorMessage: String) {
        PeriodEventLogger().logPeriodEvent("bug", "Premium", errorMessage)
        logBilling(errorMessage)
    }

    /**
     * isSub is true when at least one purchase is PURCHASED. Pending purchases alone, or an empty
     * list, write false. The method always ends by querying the billing config, so the country
     * handling follows every state update.
     */
    private fun updateSubStateFromPurchases(purchases: List<Purchase>) {
        logBilling("Total purchase size: ${purchases.size}")
        for (p in purchases) logBilling("purchase state: ${p.purchaseState}")
        val isSub = purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        logBilling("isSub = $isSub")
        PreferencesHelper().saveGlobalBoolean(getActivity().applicationContext, isSub, "isPremium2")
        refreshPurchases()
    }

    // Saves the billing country code once the config is known
    private val billingConfigListener = BillingConfigResponseListener { billingResult, billingConfig ->
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // A missing config or country code becomes the text "not found", which
            // saveSubscriptionId then skips. A non-OK response writes nothing.
            val product = billingConfig?.countryCode ?: "not found"
            saveRegionAndTrack(product)
            saveSubscriptionId(product)
        }
    }

    private fun queryBillingConfig() {
        billingClient.getBillingConfigAsync(
            GetBillingConfigParams.newBuilder().build(),
            billingConfigListener
        )
    }

    /**
     * Stores the country code under the given key only when one was returned.
     */
    private fun saveSubscriptionId(product: String) {
        if (product != "not found") PreferencesHelper().savePreference(getActivity().applicationContext, "global",
            "spdksco9ek", product)
    }

    /**
     * Writes the boolean for every result, so a code other than "RU" clears an earlier true. The
     * event is logged only on a match.
     */
    private fun saveRegionAndTrack(product: String) {
        val isRussia = product == "RU"
        PreferencesHelper().saveGlobalBoolean(getActivity().applicationContext, isRussia, "irdP3")
        if (isRussia)  trackSubscriptionEvent(product)
    }

    private fun trackSubscriptionEvent(product: String) {
        ErrorReporter().logDocument("stCtr2", product)
    }

    /**
     * Uses the suspend extension of queryPurchasesAsync. A non-OK response is logged and turned
     * into an empty list, so callers cannot tell a failure from having no purchases.
     */
    private suspend fun queryPurchasesByType(productType: String): List<Purchase> {
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(productType)
            .build()
        val result = billingClient.queryPurchasesAsync(params)
        return if (isResultOk(result.billingResult)) {
            result.purchasesList.also {
                logBilling("Found ${it.size} $productType purchases")
            }
        } else {
            val error = result.billingResult.debugMessage
            logBilling("Error fetching $productType billing: ${result.billingResult.responseCode}, $error")
            emptyList()
        }
    }

    private fun logBilling(message: String) {
        AppUtils.logDebug(message, "billing")
    }

    /**
     * Holds the price data for one plan, as passed to the caller of connectAndLaunch.
     * priceInMillion holds micros, so a price of 4.99 is 4,990,000; for a free trial it holds the
     * price of the paid phase that follows. For subscriptions, id and basePlan both hold the base
     * plan id. For one-time products, id is the product id and basePlan is the chosen plan id.
     */
    data class PricePhase(
        val id: String,
        val basePlan: String,
        val formattedPrice: String,
        val billingPeriod: String,
        val inApp: Boolean,
        val priceInMillion: Long,
        val type: PriceType,
        val currencySymbol: String,
        var isPromotion: Boolean,
        var oldPlanToReplaceId: String?
    ) {
        /**
         * UNDEF is produced only for negative prices on subscription phases.
         */
        enum class PriceType { NORMAL, FREE_TRIAL, ONE_TIME, UNDEF }
    }
}
