/*
 * Carries one fetch's output as two lists, models for the session list and models for the
 * calendar, both required non-null. loadSessions in HistoryFragment sends each list to its own
 * widget.
 */
package history;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SessionsResult {

  private final List sessionsUIModel;
  private final List calendarSessionUIModel;

  public SessionsResult(List sessionsUIModel, List calendarSessionUIModel) {
    Intrinsics.checkNotNullParameter(sessionsUIModel, "sessionsUIModel");
    Intrinsics.checkNotNullParameter(calendarSessionUIModel, "calendarSessionUIModel");
    this.sessionsUIModel = sessionsUIModel;
    this.calendarSessionUIModel = calendarSessionUIModel;
  }

  public final List getCalendarSessions() {
    return this.calendarSessionUIModel;
  }

  public final List getSessionsUIModel() {
    return this.sessionsUIModel;
  }
}
