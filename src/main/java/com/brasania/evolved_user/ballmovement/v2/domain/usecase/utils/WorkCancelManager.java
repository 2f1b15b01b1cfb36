/*
 * Clears the app's WorkManager queue on request and then has AffirmationReminderWork enqueue
 * reminder work again if affirmations are enabled. disableAffirmations is the public entry: it
 * optionally calls cancelAllWorks, then always tries to enqueue, so after a full cancel the
 * reminder can come back. Cancelling is skipped in a device-protected storage context. Failures
 * are logged rather than thrown, except exceptions other than IllegalStateException from the
 * enqueue step.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.usecase.utils;

import android.app.Application;

import app.affirmations.AffirmationReminderStore;
import app.affirmations.AffirmationsAvailability;
import app.data2.AppDao;
import app.events.AppUtils;

import androidx.work.WorkManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WorkCancelManager {
    public static final Companion Companion = new Companion(null);
    public static final int CACHE_SIZE = 8;
    private final Application application;
    private final AffirmationReminderStore affirmationRepository;
    private final AppDao roomDatabaseRepository;
    private final AffirmationsAvailability checkAffirmationEnabledUseCase;
    private final AffirmationReminderStore affirmationsCategoryRepository;

    public WorkCancelManager(Application application, AffirmationReminderStore repository, AppDao roomDatabaseRepository, AffirmationsAvailability checkAffirmationEnabledUseCase, AffirmationReminderStore affirmationsCategoryRepository) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(roomDatabaseRepository, "roomDatabaseRepository");
        Intrinsics.checkNotNullParameter(checkAffirmationEnabledUseCase, "checkAffirmationEnabledUseCase");
        Intrinsics.checkNotNullParameter(affirmationsCategoryRepository, "affirmationsCategoryRepository");
        this.application = application;
        this.affirmationRepository = repository;
        this.roomDatabaseRepository = roomDatabaseRepository;
        this.checkAffirmationEnabledUseCase = checkAffirmationEnabledUseCase;
        this.affirmationsCategoryRepository = affirmationsCategoryRepository;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    private final void cancelAllWorks() {
        // In a device-protected storage context nothing is cancelled and only a log line is
        // written.
        if (!this.application.isDeviceProtectedStorage()) {
            AppUtils.helper.logDebug("Is normal context", "Greta");
            try {
                // cancelAllWork removes every work request of the app, not just affirmation work.
                // Any throwable from getting the instance or cancelling, such as WorkManager not
                // yet being set up, is logged and swallowed.
                WorkManager.getInstance(this.application).cancelAllWork();
            } catch (Throwable t) {
                AppUtils.helper.logDebug("Crash, cant cancel all works", "Greta");
            }
        } else {
            AppUtils.helper.logDebug("isEncrypted, dont do anything", "Greta");
        }
    }

    /**
     * Delegates to cancelAllWorks when cancelAll is set, so its storage-context check and catch-all apply to those calls.
     */
    public final void disableAffirmations(boolean cancelAll) {
        // Cancelling has to come first: if it ran after enqueueIfEnabled, it would also cancel the
        // reminder work just enqueued.
        if (cancelAll) {
            cancelAllWorks();
        }
        // Then the reminder work is set up again when affirmations are on and the reminder is enabled.
        try {
            AffirmationReminderWork.INSTANCE.enqueueIfEnabled(this.application, this.checkAffirmationEnabledUseCase, this.affirmationsCategoryRepository);
        } catch (IllegalStateException e) {
            AppUtils.helper.logDebug("Cant schedule affirmation reminders", "Greta");
        }
    }
}
