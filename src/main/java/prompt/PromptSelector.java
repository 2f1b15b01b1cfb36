/*
 * Chooses one prompt from four availability flags and rotates among the available ones across
 * calls by remembering the last shown prompt under "last_prompt" in the "data" store. selectPrompt
 * keeps the flagged prompts in the fixed order REVIEW, PIN_WIDGET, PROMOTION, AD and, when more
 * than one is available, returns the one after the stored prompt. The rotation only advances if
 * the caller passes the shown result to saveLastPrompt, which stores the enum name for
 * loadLastPrompt to parse.
 */
package prompt;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.data2.PreferencesStore;

public final class PromptSelector {
    /**
     * The stored value is the constant's name(), so renaming a PromptType constant leaves the old
     * stored names unparseable by loadLastPrompt's valueOf.
     */
    public final void saveLastPrompt(PromptType promptType) {
        Intrinsics.checkNotNullParameter(promptType, "prompt");
        pd.putString(
                "data",
                "last_prompt",
                promptType.name()
        );
    }

    public final PromptType selectPrompt(
            boolean readyForReview,
            boolean pinWidgetEligible,
            boolean promotionAvailable,
            boolean adAvailable
    ) {
        // The order of this list sets both the rotation order and which prompt wins when no last
        // prompt matches.
        List candidates = CollectionsKt.listOf(
                new Pair[] {
                        TuplesKt.to(readyForReview, PromptType.REVIEW),
                        TuplesKt.to(pinWidgetEligible, PromptType.PIN_WIDGET),
                        TuplesKt.to(
                                promotionAvailable,
                                PromptType.PROMOTION
                        ),
                        TuplesKt.to(
                                adAvailable,
                                PromptType.AD
                        )
                }
        );
        Collection enabled = new ArrayList();
        for (Object o : candidates) {
            if (
                    ((Boolean) ((Pair) o).getFirst())
            ) {
                enabled.add(o);
            }
        }
        int capacity = CollectionsKt.collectionSizeOrDefault(
                enabled,
                10
        );
        Collection prompts = new ArrayList(capacity);
        for (Object item : enabled) {
            PromptType promptType = (PromptType) ((Pair) item).getSecond();
            prompts.add(promptType);
        }
        List list = (List) prompts;
        // Null means every flag was false.
        if (list.isEmpty()) return null;

        Object next;
        PromptType lastPrompt;
        // With a single candidate the stored prompt is never read, so the same prompt comes back
        // on every call.
        if (list.size() == 1) {
            next = CollectionsKt.first(list);
        }
        else {
            lastPrompt = this.loadLastPrompt();
            Integer indexOf = CollectionsKt.indexOf(list, lastPrompt);
            // rotate to the prompt after the last shown one, wrapping around
            if (indexOf >= 0) {
                // Example: with candidates [REVIEW, AD] and last prompt AD, indexOf gives 1 and (1
                // + 1) % 2 = 0, so REVIEW is returned. A last prompt that is null or not among the
                // candidates gives -1, and the first candidate is returned.
                int nextIndex = (indexOf + 1) % list.size();
                next = list.get(nextIndex);
            }
            else {
                next = list.get(0);
            }
        }

        return (PromptType) next;
    }

    private final PromptType loadLastPrompt() {
        String stored = pd.getString("data", "last_prompt", "");
        // A stored value of length zero (also the fallback passed to getString) maps to null; any
        // other value must exactly match a PromptType name, or valueOf throws
        // IllegalArgumentException.
        int isEmpty = stored.length() == 0 ? 1 : 0;
        return isEmpty != 0 ?
                null :
                PromptType.valueOf(stored);
    }

    private final PreferencesStore pd;

    public PromptSelector(
            PreferencesStore sharedPreferencesRepository
    ) {
        super();
        Intrinsics.checkNotNullParameter(
                (Object) sharedPreferencesRepository,
                "sharedPreferencesRepository"
        );
        pd = sharedPreferencesRepository;
    }
}
