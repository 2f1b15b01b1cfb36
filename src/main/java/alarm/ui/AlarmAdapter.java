/*
 * Shows each alarm in a RecyclerView row with its time, name, active switch and seven day markers.
 * onCreateViewHolder inflates a row and builds an AlarmViewHolder that gets the same alarm list
 * and listener. The holder's click, long-press and switch handlers look up the alarm at the
 * holder's current adapter position and report to the listener. onBindViewHolder goes through
 * bindAlarm, which fills the time, label, switch and day markers in turn. The list is held by
 * reference, and switch changes write the active flag straight into its alarms.
 */
package alarm.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brasania.evolved_user.ballmovement.R;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.Alarm;

import java.util.List;

import kotlin.text.StringsKt;

import androidx.appcompat.content.res.AppCompatResources;

public final class AlarmAdapter extends RecyclerView.Adapter {
    /**
     * Read by both the adapter and every holder. The holders index it with
     * getBindingAdapterPosition, so it must stay in the same order as the rows shown.
     */
    private final List<Alarm> alarms;
    private AlarmListener listener;

    public AlarmAdapter(List<Alarm> alarms, AlarmListener listener) {
        this.alarms = alarms;
        this.listener = listener;
    }

    /**
     * The switch is set while its listener is already attached. That listener forwards a change
     * only when the alarm's stored active flag differs from the new state, so mirroring
     * alarm.isActive() here does not report a toggle.
     */
    private final void bindAlarm(AlarmViewHolder holder, Alarm alarm) {
        bindTime(holder, alarm);
        holder.getLabelView().setText(String.valueOf(alarm.getName()));
        holder.getActiveSwitch().setChecked(alarm.isActive());
        bindDays(holder, alarm);
    }

    /**
     * Maps a day number to one of the seven markers. The numbers 2 through 7 go to markers 0
     * through 5, and any other number, including 1, falls to marker 6. For example "4" marks
     * dayTextView2.
     */
    private final TextView getDayView(AlarmViewHolder holder, int dayIndex) {
        switch (dayIndex) {
            case 2:
                return holder.getDayTextView0();
            case 3:
                return holder.getDayTextView1();
            case 4:
                return holder.getDayTextView2();
            case 5:
                return holder.getDayTextView3();
            case 6:
                return holder.getDayTextView4();
            case 7:
                return holder.getDayTextView5();
            default:
                return holder.getDayTextView6();
        }
    }

    /**
     * Clears all markers first, because holders are recycled and would otherwise keep the days of
     * an earlier alarm. The days string holds comma-separated numbers: "2,5" selects markers 0 and
     * 3, an empty string selects none, and empty parts as in "2,,5" are skipped. A part that is
     * not an integer makes parseInt throw NumberFormatException.
     */
    private final void bindDays(AlarmViewHolder holder, Alarm alarm) {
        resetDays(holder);
        for (String day : StringsKt.split(alarm.getDays(), new String[]{","}, false, 0)) {
            boolean hasValue = true;
            if (day.length() <= 0) {
                hasValue = false;
            }
            if (hasValue) {
                setDayState(getDayView(holder, Integer.parseInt(day)), true);
            }
        }
    }

    /**
     * Zero-pads an hour or minute below 10 to build an HH:MM string. Hour 7 and minute 5 give
     * "07:05", and hour 12 with minute 30 gives "12:30". Values are shown as stored, with no
     * 12-hour conversion.
     */
    private final void bindTime(AlarmViewHolder holder, Alarm alarm) {
        int h = alarm.getHour();
        int m = alarm.getMinute();
        String minutePrefix = m < 10 ? "0" : "";
        holder.getTimeView().setText((h < 10 ? "0" : "") + h + ":" + minutePrefix + m);
    }

    /**
     * Selection is shown only through the background drawable; the text itself is left untouched.
     */
    private final void setDayState(TextView view, boolean isSelected) {
        view.setBackground(AppCompatResources.getDrawable(view.getContext(), isSelected ? R.drawable.rounded_textview_selected : R.drawable.rounded_textview));
    }

    private final void resetDays(AlarmViewHolder holder) {
        // Indices 1 to 7 reach each of the seven markers exactly once, because getDayView sends 1
        // to the default marker.
        for (int index = 1; index < 8; index++) {
            setDayState(getDayView(holder, index), false);
        }
    }

    @Override
    public AlarmViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.alarms, parent, false);
        return new AlarmViewHolder(view, this.alarms, this.listener);
    }

    public void bindViewHolder(AlarmViewHolder holder, int position) {
        this.bindAlarm(holder, (Alarm) this.alarms.get(position));
    }

    @Override
    public int getItemCount() {
        return this.alarms.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only AlarmViewHolder rows.
        bindViewHolder((AlarmViewHolder) holder, position);
    }

    /**
     * Caches the row's views once per inflated row and wires its listeners at construction. The
     * listeners therefore work for whichever alarm the holder is later bound to.
     */
    public static final class AlarmViewHolder extends RecyclerView.ViewHolder {
        private TextView timeView;
        private TextView labelView;
        private SwitchCompat activeSwitch;
        private TextView dayTextView0;
        private TextView dayTextView1;
        private TextView dayTextView2;
        private TextView dayTextView3;
        private TextView dayTextView4;
        private TextView dayTextView5;
        private TextView dayTextView6;

        public AlarmViewHolder(View itemView, List<Alarm> alarms, AlarmListener listener) {
            super(itemView);
            this.timeView = itemView.findViewById(R.id.ar_time);
            this.labelView = itemView.findViewById(R.id.ar_label);
            this.activeSwitch = itemView.findViewById(R.id.switch1);
            this.dayTextView0 = itemView.findViewById(R.id.dayET0);
            this.dayTextView1 = itemView.findViewById(R.id.dayET1);
            this.dayTextView2 = itemView.findViewById(R.id.dayET2);
            this.dayTextView3 = itemView.findViewById(R.id.dayET3);
            this.dayTextView4 = itemView.findViewById(R.id.dayET4);
            this.dayTextView5 = itemView.findViewById(R.id.dayET5);
            this.dayTextView6 = itemView.findViewById(R.id.dayET6);

            // A tap reports the alarm's position and id so the host can open it.
            itemView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            onItemClick(listener, AlarmViewHolder.this, alarms, view);
                        }
                    }
            );

            // Returning true consumes the long press, so no ordinary click follows it.
            itemView.setOnLongClickListener(
                    new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            onItemLongClick(listener, AlarmViewHolder.this, alarms, view);
                            return true;
                        }
                    }
            );

            this.activeSwitch.setOnCheckedChangeListener(
                    new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            onSwitchChecked(alarms, AlarmViewHolder.this, listener, buttonView, isChecked);
                        }
                    }
            );

        }

        private static final void onItemClick(AlarmListener listener, AlarmAdapter.AlarmViewHolder holder, List alarms, View it) {
            listener.onAlarmClick(holder.getBindingAdapterPosition(), ((Alarm) alarms.get(holder.getBindingAdapterPosition())).getAlarmId());
        }

        private static final boolean onItemLongClick(AlarmListener listener, AlarmAdapter.AlarmViewHolder holder, List alarms, View it) {
            listener.onDeleteClick(holder.getBindingAdapterPosition(), (Alarm) alarms.get(holder.getBindingAdapterPosition()));
            return true;
        }

        /**
         * Writes the new state into the shared alarm before notifying the listener. It skips the
         * notification when the flag already matches, as happens when binding sets the switch to
         * the stored value.
         */
        private static final void onSwitchChecked(List alarms, AlarmAdapter.AlarmViewHolder holder, AlarmListener listener, CompoundButton buttonView, boolean isChecked) {
            if (((Alarm) alarms.get(holder.getBindingAdapterPosition())).isActive() != isChecked) {
                ((Alarm) alarms.get(holder.getBindingAdapterPosition())).setActive(isChecked);
                listener.onActiveChanged(buttonView, holder.getBindingAdapterPosition(), isChecked, (Alarm) alarms.get(holder.getBindingAdapterPosition()));
            }
        }

        public final TextView getTimeView() {
            return this.timeView;
        }

        public final TextView getLabelView() {
            return this.labelView;
        }

        public final SwitchCompat getActiveSwitch() {
            return this.activeSwitch;
        }

        public final TextView getDayTextView4() {
            return this.dayTextView4;
        }

        public final TextView getDayTextView0() {
            return this.dayTextView0;
        }

        public final TextView getDayTextView5() {
            return this.dayTextView5;
        }

        public final TextView getDayTextView6() {
            return this.dayTextView6;
        }

        public final TextView getDayTextView3() {
            return this.dayTextView3;
        }

        public final TextView getDayTextView1() {
            return this.dayTextView1;
        }

        public final TextView getDayTextView2() {
            return this.dayTextView2;
        }
    }
}
