/*
 * Declares the data-access contract for BelreNia items, alarms, sessions, image and video items
 * and affirmation categories, with each call in the Java form of a Kotlin suspend function. Every
 * method takes a Continuation as its last argument and returns Object. That Object is either the
 * coroutine-suspended marker or a result of the type named by the continuation's type argument.
 * BelreNia items are addressed by uid, by id or by title depending on the method, so callers must
 * supply the key that the method's parameter names.
 */
package app.data2;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.Alarm;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.Session;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.UserParameterV2;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.VideoItemEntity;
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia;
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.imagefragment.ImageItem;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AppDao {
    /**
     * Looks up by uid, whereas the delete and update methods below key on title or id, so one item
     * can be reached through three different keys.
     */
    Object getBelreNiaByUid(String uid, Continuation<? super BelreNia> continuation);

    Object insertBelreNia(BelreNia belreNia, Continuation<? super Unit> continuation);

    Object getAllBelreNiaItems(Continuation<? super List<BelreNia>> continuation);

    Object getAllBelreNiaTitles(Continuation<? super List<String>> continuation);

    Object deleteAlarm(long alarmId, Continuation<? super Unit> continuation);

    Object deleteBelreNiaByTitle(String title, Continuation<? super Unit> continuation);

    Object updateBelreNiaFavorite(String title, boolean value, Continuation<? super Unit> continuation);

    /**
     * Bulk counterpart of insertBelreNia that takes a whole list of BelreNia in one call.
     */
    Object insertBreathWorks(List<BelreNia> list, Continuation<? super Unit> continuation);

    Object getAlarm(long alarmId, Continuation<? super Alarm> continuation);

    Object getAlarmCount(Continuation<? super Integer> continuation);

    /**
     * The wildcard Continuation leaves the result type unstated, so callers must cast the resumed
     * value. getDayStats, getDistinctDaysDesc and findByKey below work the same way.
     */
    Object getAllAffirmationCategories(Continuation<?> continuation);

    Object getAllAlarms(Continuation<? super List<Alarm>> continuation);

    Object getAllImageItems(Continuation<? super List<ImageItem>> continuation);

    Object getAllVideoItems(Continuation<? super List<VideoItemEntity>> continuation);

    Object getBelreNiaCount(Continuation<? super Integer> continuation);

    Object getCustomBelreNiaCount(Continuation<? super Integer> continuation);

    Object getCustomImageCount(Continuation<? super Integer> continuation);

    Object getDayStats(Continuation<?> continuation);

    Object getDistinctDaysDesc(Continuation<?> continuation);

    Object getNonCustomImageCount(Continuation<? super Integer> continuation);

    Object getOneCustomBelreNia(Continuation<? super BelreNia> continuation);

    Object getSession(String id, Continuation<? super Session> continuation);

    Object getSessionCount(Continuation<? super Integer> continuation);

    Object getStatsForDay(long day, Continuation<? super List<Session>> continuation);

    Object updateBelreNiaProgress(String title, int progress, Continuation<? super Unit> continuation);

    Object getSessionsBetween(long startTime, long endTime, Continuation<? super List<Session>> continuation);

    Object insertOrIgnoreImageItem(ImageItem imageItem, Continuation<? super Unit> continuation);

    /**
     * The raw List parameter carries no element type, so nothing checks at compile time what the
     * list holds.
     */
    Object insertOrReplaceAffirmationsCategoryEntities(List list,
            Continuation<? super Unit> continuation);

    Object insertOrReplaceVideoItem(VideoItemEntity videoItemEntity, Continuation<? super Unit> continuation);

    Object insertOrUpdateBelreNia(BelreNia belreNia, Continuation<? super Unit> continuation);

    Object insertOrUpdateImageItem(ImageItem imageItem, Continuation<? super Unit> continuation);

    Object insertSession(Session session, Continuation<? super Unit> continuation);

    Object deleteBelreNiaById(String id, Continuation<? super Unit> continuation);

    Object updateBelreNia(BelreNia belreNia, Continuation<? super Unit> continuation);

    Object deleteSessionById(String id, Continuation<? super Unit> continuation);

    Object insertAlarm(Alarm alarm, Continuation<? super Unit> continuation);

    Object getAllSessions(Continuation<? super List<Session>> continuation);

    Object findByKey(String key, Continuation<?> continuation);

    Object updateBelreNiaIndex(String title, int index, Continuation<? super Unit> continuation);

    /**
     * Keyed by id, unlike the title-keyed progress, favorite and index updates.
     */
    Object updateBelreNiaUserParameterV2(String id, UserParameterV2 userParameterV2,
            Continuation<? super Unit> continuation);

    Object updateCreatedAtTimeStamp(String id, long newTimestamp, Continuation<? super Unit> continuation);

    Object updateSessionNote(String id, String note, Continuation<? super Unit> continuation);

}
