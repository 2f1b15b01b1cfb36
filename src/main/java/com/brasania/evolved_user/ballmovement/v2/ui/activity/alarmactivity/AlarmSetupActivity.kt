/*
 * Fills the screen from the alarm that AlarmViewModel loads for the intent's alarmId, and on save
 * copies the controls back into viewModel.alarm before insertAlarm runs. alarmId must be set, and
 * the observer attached, before loadAlarm, so the loaded alarm is shown. The exercise list loads
 * in a coroutine each time an alarm is shown, and read only uses it once it has arrived.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.activity.alarmactivity

import alarm.AlarmViewModel
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TimePicker
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.lifecycleScope
import app.data2.AppDao
import com.brasania.evolved_user.ballmovement.R
import com.brasania.evolved_user.ballmovement.v2.domain.entities.Alarm
import com.brasania.evolved_user.ballmovement.v2.ui.main2activity.fragment.belreNiaListfragment.model.BelreNia
import java.text.DateFormatSymbols
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Creates (extra alarmId -42) or edits a reminder: name, time, weekdays, vibration, active, and
 * what its notification opens. Save stores and schedules it; delete cancels and removes it.
 */
class AlarmSetupActivity : AppCompatActivity() {

    private val viewModel: AlarmViewModel by viewModel()

    private val appDao: AppDao by inject()

    /**
     * An alarm's postClickLogic is the position of its button in this array, from 0 to 2. show
     * clamps other values into that range, and read turns "nothing checked" (-1) into 0.
     */
    private val clickLogicButtons = intArrayOf(
        R.id.alarm_setup_open_home, R.id.alarm_setup_open_exercise, R.id.alarm_setup_open_last
    )

    /** Day checkboxes in Calendar.DAY_OF_WEEK order, 1 (Sunday) to 7, the numbers Alarm.days lists. */
    private val dayBoxes = ArrayList<CheckBox>()

    /**
     * Empty until the coroutine in show has loaded. A save before then leaves belreNiaToOpenId
     * untouched, because getOrNull finds nothing.
     */
    private var breathWorks: List<BelreNia> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alarm_setup)
        val days = findViewById<LinearLayout>(R.id.alarm_setup_days)
        val dayNames = DateFormatSymbols.getInstance().shortWeekdays
        // Each box's text is the short name at the Calendar day constant, so the box at index i
        // stands for day i + 1.
        for (day in 1..7) {
            dayBoxes.add(CheckBox(this).also { it.text = dayNames[day]; days.addView(it) })
        }
        // With no extra the default is NEW_ALARM_ID, so the screen treats the alarm as new.
        viewModel.alarmId = intent.getLongExtra("alarmId", NEW_ALARM_ID)
        viewModel.getAlarmLiveData.observe(this) { show(it) }
        viewModel.loadAlarm()
        findViewById<Button>(R.id.alarm_setup_save).setOnClickListener {
            read(viewModel.alarm)
            viewModel.insertAlarm()
            finish()
        }
        findViewById<Button>(R.id.alarm_setup_delete).setOnClickListener {
            // The screen closes from the callback passed to setUpAlarm rather than at once.
            viewModel.setUpAlarm { finish() }
        }
    }

    private fun show(alarm: Alarm) {
        findViewById<EditText>(R.id.alarm_setup_name).setText(alarm.name)
        val time = findViewById<TimePicker>(R.id.alarm_setup_time)
        time.setIs24HourView(true)
        time.hour = alarm.hour
        time.minute = alarm.minute
        // Splitting "2,4," gives "2", "4" and a trailing empty entry that matches no box. Boxes 1
        // and 3 (days 2 and 4) end up checked.
        val listed = alarm.days.split(",")
        dayBoxes.forEachIndexed { index, box -> box.isChecked = (index + 1).toString() in listed }
        findViewById<CheckBox>(R.id.alarm_setup_vibrate).isChecked = alarm.vibrate
        // A reminder being created (-42) starts switched on.
        findViewById<SwitchCompat>(R.id.alarm_setup_active).isChecked = alarm.isActive || viewModel.alarmId == NEW_ALARM_ID
        findViewById<RadioGroup>(R.id.alarm_setup_click_logic)
            .check(clickLogicButtons[alarm.postClickLogic.coerceIn(0, 2)])
        lifecycleScope.launch {
            breathWorks = appDao.getAllBreathWorks()
            val spinner = findViewById<Spinner>(R.id.alarm_setup_exercise)
            spinner.adapter = ArrayAdapter(
                this@AlarmSetupActivity, android.R.layout.simple_spinner_item, breathWorks.map { it.name }
            )
            // When the stored id is not in the list, indexOfFirst gives -1, which is raised to 0,
            // so the first exercise is selected.
            spinner.setSelection(breathWorks.indexOfFirst { it.id == alarm.belreNiaToOpenId }.coerceAtLeast(0))
        }
    }

    /** Copies the screen into the loaded alarm; days are written like "2,4," as AlarmHelpers reads them. */
    private fun read(alarm: Alarm) {
        alarm.name = findViewById<EditText>(R.id.alarm_setup_name).text.toString()
        val time = findViewById<TimePicker>(R.id.alarm_setup_time)
        alarm.hour = time.hour
        alarm.minute = time.minute
        // With boxes 1 and 3 checked this writes "2,4,", and with none checked it writes an empty
        // string.
        alarm.days = dayBoxes.indices.filter { dayBoxes[it].isChecked }.joinToString("") { "${it + 1}," }
        alarm.isActive = findViewById<SwitchCompat>(R.id.alarm_setup_active).isChecked
        // indexOf gives -1 when the checked id is not in the array, for example when no button is
        // checked, and that -1 becomes 0.
        alarm.postClickLogic = clickLogicButtons.indexOf(
            findViewById<RadioGroup>(R.id.alarm_setup_click_logic).checkedRadioButtonId
        ).coerceAtLeast(0)
        val position = findViewById<Spinner>(R.id.alarm_setup_exercise).selectedItemPosition
        breathWorks.getOrNull(position)?.let { alarm.belreNiaToOpenId = it.id }
        val vibrate = findViewById<CheckBox>(R.id.alarm_setup_vibrate).isChecked
        // copy runs after the edits above, so the new object keeps them. Only in this case is
        // viewModel.alarm replaced, and insertAlarm then saves the copy.
        if (vibrate != alarm.vibrate) viewModel.alarm = alarm.copy(vibrate = vibrate)
    }

    private companion object {
        /** The alarmId AlarmFragment passes for a new reminder. */
        const val NEW_ALARM_ID = -42L
    }
}
