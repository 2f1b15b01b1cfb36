/*
 * Callbacks that alarm list rows send to their host: a tap, a long press asking for deletion, and
 * a change of the active switch.
 */
package alarm.ui;

import android.widget.CompoundButton;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.Alarm;

public interface AlarmListener {
    void onDeleteClick(int position, Alarm alarm);

    void onActiveChanged(CompoundButton buttonView, int position, boolean isChecked, Alarm alarm);

    void onAlarmClick(int position, long alarmId);
}
