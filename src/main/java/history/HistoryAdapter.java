/*
 * Shows past sessions in a RecyclerView, one card per session with time, program name, an optional
 * note and duration. setSessions replaces the whole list, while removeSession and updateNote find
 * a row by session id, change the list in place and notify only that position. Taps and long
 * presses on a row hand that row's session to the two callbacks given at construction, so the
 * owner decides what happens.
 */
package history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.belrenia.list.CardStyler;

import kotlin.Unit;

import com.brasania.evolved_user.ballmovement.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.calendar.SessionUIModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.SessionViewHolder> {

  /**
   * Held by reference, not copied; removeSession and updateNote mutate it, so it must be a mutable
   * list that the caller does not change separately.
   */
  private List<SessionUIModel> sessions;
  private final Function1<? super SessionUIModel, Unit> onItemClicked;
  private final Function1<? super SessionUIModel, Unit> onLongPress;

  public HistoryAdapter(Function1<? super SessionUIModel, Unit> onItemClicked, Function1<? super SessionUIModel, Unit> onLongPress) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onItemClicked, "onItemClicked");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onLongPress, "onLongPress");
    this.onItemClicked = onItemClicked;
    this.onLongPress = onLongPress;
    this.sessions = new ArrayList<>();
  }

  @Override
  public int getItemCount() {
    return sessions.size();
  }

  public void onBindViewHolder(@NonNull HistoryAdapter.SessionViewHolder holder, int position) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
    bindSession(holder, position);
  }

  private void bindSession(@NonNull HistoryAdapter.SessionViewHolder holder, int position) {
    SessionUIModel session = sessions.get(position);
    // The trailing space is kept; e.g. time "10:00" and program "Run" give "10:00 - Run ".
    String prefix = session.getTime() + " - " + session.getProgramName() + " ";
    TextView programNameView = holder.getProgramNameView();
    programNameView.setText(prefix);
    programNameView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.black_white_text_color));

    CharSequence note = session.getNote();
    boolean showNotes = !(note == null || note.length() == 0);

    // Both branches set text and visibility because holders are recycled; without the else branch
    // a reused row would keep an earlier session's note.
    if (showNotes) {
     TextView notesView = holder.getNotesView();
     notesView.setText(session.getNote());
     notesView.setVisibility(View.VISIBLE);
    } else {
      TextView notesView = holder.getNotesView();
      notesView.setText("");
      notesView.setVisibility(View.GONE);
    }

    // The duration is formatted through the string resource, with getDuration() as its format
    // argument.
    String durationText = holder.itemView.getContext().getString(R.string.duration_text, session.getDuration());
    holder.getDurationView().setText(durationText);

    // Listeners are set again on every bind so they capture the session now at this position, not
    // one from an earlier use of the holder.
    holder.itemView.setOnClickListener(v -> {
      onItemClicked.invoke(session);
      return;
    });

    holder.itemView.setOnLongClickListener(v -> {
      onLongPress.invoke(session);
      // Returning true consumes the long press, so the normal click does not also fire.
      return true;
    });

    Context context = holder.itemView.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "holder.itemView.context");
    CardStyler.INSTANCE.styleCard(holder.getCardView(), context);
  }

  @NonNull
  @Override
  public HistoryAdapter.SessionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    var inflater = LayoutInflater.from(parent.getContext());
    // attachToRoot is false because RecyclerView adds the row view itself.
    View v = inflater.inflate(R.layout.recycler_history_tv, parent, false);
    Intrinsics.checkNotNullExpressionValue(v, "v");
    return new SessionViewHolder(v);
  }

  /**
   * Linear search for the first session whose id equals sessionId; if none matches, nothing
   * changes. E.g. ids [a, b, c] and "b" give index 1, which is removed and reported with
   * notifyItemRemoved(1) so only that row changes.
   */
  public final void removeSession(String sessionId) {
    Intrinsics.checkNotNullParameter(sessionId, "sessionId");
    int index = -1;
    List list = this.sessions;
    int i = 0;
    Iterator iterator = list.iterator();

    while (iterator.hasNext()) {
      Object item = iterator.next();
      SessionUIModel it = (SessionUIModel) item;
      if (Intrinsics.areEqual(it.getSessionId(), sessionId)) {
        index = i;
        break;
      }
      ++i;
    }

    if (index != -1) {
      this.sessions.remove(index);
      notifyItemRemoved(index);
    }
  }

  public final void setSessions(List newSessions) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newSessions, "newSessions");
    this.sessions = newSessions;
    // A full refresh, since old and new lists are not compared.
    notifyDataSetChanged();
  }

  /**
   * Matches by session id rather than object identity, so a stale copy of the model still finds
   * its row.
   */
  public final void updateNote(SessionUIModel sessionUIModel, String updatedNote) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sessionUIModel, "sessionUIModel");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updatedNote, "updatedNote");
    int index = -1;

    List list = this.sessions;
    int i = 0;
    Iterator iterator = list.iterator();

    while (iterator.hasNext()) {
      Object item = iterator.next();
      SessionUIModel it = (SessionUIModel) item;
      if (Intrinsics.areEqual(it.getSessionId(), sessionUIModel.getSessionId())) {
        index = i;
        break;
      }
      ++i;
    }

    if (index != -1) {
      // Mask 15 keeps the first four properties and replaces only the note
      SessionUIModel updated = SessionUIModel.copy$default(sessions.get(index), null, null, null, null, updatedNote, 15, null);
      // The element is replaced by a new model instead of being edited, then only that row is
      // rebound.
      sessions.set(index, updated);
      notifyItemChanged(index);
    }
  }

  /**
   * Looks up the four child views once per inflated row so bindSession does no lookups; each
   * lookup throws at once if its id is missing from the layout.
   */
  public final class SessionViewHolder extends RecyclerView.ViewHolder {
    private final CardView cardView;
    private final TextView durationView;
    private final TextView notesView;
    private final TextView programName;

    public SessionViewHolder(View view) {
      super(view);
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
      View found = view.findViewById(R.id.tv_program_name);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.tv_program_name)");
      programName = (TextView) found;
      found = view.findViewById(R.id.tv_notes);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.tv_notes)");
      notesView = (TextView) found;
      found = view.findViewById(R.id.tv_duration);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.tv_duration)");
      durationView = (TextView) found;
      found = view.findViewById(R.id.cardViewHistory);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.cardViewHistory)");
      cardView = (CardView) found;
    }

    public final CardView getCardView() {
      return this.cardView;
    }

    public final TextView getDurationView() {
      return this.durationView;
    }

    public final TextView getProgramNameView() {
      return this.programName;
    }

    public final TextView getNotesView() {
      return this.notesView;
    }
  }
}
