/*
 * Provides a closed set of two actions. Their private constructors leave each with a single
 * INSTANCE, so callers can compare actions with ==.
 */
package app.taltano;

/**
 * Actions reported by the notes dialog.
 */
public interface NotesDialogAction {
    final class Save implements NotesDialogAction {
        public static final NotesDialogAction.Save INSTANCE = new NotesDialogAction.Save();

        private Save() {}
    }

    final class Dismiss implements NotesDialogAction {
        public static final NotesDialogAction.Dismiss INSTANCE = new NotesDialogAction.Dismiss();

        private Dismiss() {}
    }
}
