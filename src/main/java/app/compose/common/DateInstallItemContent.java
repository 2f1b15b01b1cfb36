/*
 * Gives each lazy-list item its content by looking up the element at its index in the list it was
 * built with and passing it to DateInstallComposablesKt.DateInstallItem. The untyped entry point i
 * unboxes its four arguments and forwards them to content.
 */
package app.compose.common;

import androidx.compose.foundation.lazy.LazyItemScope;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

// Shows the card for the install date at the given list index
final class DateInstallItemContent extends Lambda implements Function4 {
    /**
     * Holds the caller's list by reference and reads it only when an item is composed.
     */
    final List dateInstallList;

    DateInstallItemContent(List list) {
        super(4);
        dateInstallList = list;
    }

    public final void content(LazyItemScope $this$items, int index, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$items, "$this$items");
        // When the index bits (changed & 0x70) are 0, h(index) adds 32 or 16, and the body is
        // skipped only if the result masked with 0x2d1 equals 144 and t() is true. Example:
        // changed 128 with h false gives 144, and 144 & 0x2d1 = 144; with h true, 160 & 0x2d1 =
        // 128, so the item is composed.
        if ((((changed & 0x70) == 0 ? (composer.h(index) ? 32 : 16) | changed : changed) & 0x2d1) == 144 && composer.t()) {
            composer.x();
        } else {
            if (ComposerKt.H()) {
                ComposerKt.Q(1693620492, changed, -1,
                        "com.example.evolved_user.ballmovement.v2.compose.common.DateInstallList.<anonymous>.<anonymous> (BasicRoundedLazyColumn.kt:44)");
            }
            // A non-String element throws ClassCastException here; the 0 passed as changed makes
            // DateInstallCard check title with R(title).
            DateInstallComposablesKt.DateInstallItem((String) dateInstallList.get(index), composer, 0);
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        }
    }

    @Override
    public Object i(Object o1, Object o2, Object o3, Object o4) {
        content((LazyItemScope) o1, ((Number) o2).intValue(), (Composer) o3, ((Number) o4).intValue());
        return Unit.INSTANCE;
    }
}
