package com.brasania.evolved_user.ballmovement.v2.domain.monetisation;

import app.data2.PreferencesStore;

import java.time.LocalDate;
import java.time.ZoneId;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A class to manage and persist the daily display count of a premium page.
 * This class uses SharedPreference to store the count and date, ensuring the
 * count is reset daily and survives app restarts.
 *
 * @param sharedPreferences A PreferencesStore instance for dependency injection.
 * @param zone The zone to use for date calculations, defaulting to the system's default.
 * @param preferencesName The name of the PreferencesStore to use for storing data.
 */
public final class PageDisplayCounter {

  private final PreferencesStore sharedPreferences;
  private final ZoneId zone;
  private final String preferencesName;

  public PageDisplayCounter(
          PreferencesStore sharedPreferences,
          ZoneId zone,
          String preferencesName
  ) {
    this.sharedPreferences = sharedPreferences;
    this.zone = zone;
    this.preferencesName = preferencesName;
  }

  /**
   * Bit 2 defaults the zone to the system default and bit 4 the store name to
   * "page_display_counts". Bit 1 is never tested, so sharedPreferences is always taken as given.
   */
  public PageDisplayCounter(PreferencesStore sharedPreferences, ZoneId zone, String preferencesName, int i, DefaultConstructorMarker defaultConstructorMarker) {
    this(sharedPreferences, (i & 2) != 0 ? ZoneId.systemDefault() : zone, (i & 4) != 0 ? "page_display_counts" : preferencesName);

  }

  /**
   * Returns the current date in the specified zone as an ISO-8601 string.
   */
  private String getTodayDate() {
    // The count rolls over at midnight in this zone, not in UTC.
    LocalDate now = LocalDate.now(this.zone);
    return now.toString();
  }

  /**
   * Retrieves the current display count for today.
   * If the date has changed, the count is reset to 0.
   *
   * @return The number of times the page has been displayed today.
   */
  public final int getDisplayCount() {
    // Reading has a side effect: on a new day in the configured zone it zeroes the stored count
    // and writes today's date.
    String savedDate = this.sharedPreferences.getString(this.preferencesName, "display_date", "");
    String today = this.getTodayDate();
    if (!savedDate.equals(today)) {
      this.sharedPreferences.putInt(this.preferencesName, "display_count", 0);
      this.sharedPreferences.putString(this.preferencesName, "display_date", today);
      return 0;
    }
    return this.sharedPreferences.getInt(this.preferencesName, "display_count", 0);
  }

  /**
   * Increments the display count for today and saves it to SharedPreference.
   *
   * @return The new total display count for today.
   */
  public final int incrementDisplayCount() {
    // Goes through getDisplayCount first, so a count left over from an earlier day restarts at 1,
    // not at the old value plus one.
    int newCount = this.getDisplayCount() + 1;
    String today = this.getTodayDate();
    this.sharedPreferences.putInt(this.preferencesName, "display_count", newCount);
    this.sharedPreferences.putString(this.preferencesName, "display_date", today);
    return newCount;
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

    public static final Companion Companion = new Companion(
            (DefaultConstructorMarker) null
    );

    public static final int $stable = 8;
}
