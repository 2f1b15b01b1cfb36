/*
 * Renders a Compose screen for editing a list of PatternRoomEntity values and hands the final list
 * back through onFinish. DynamicBelreNiaSetupScreen keeps two MutableState values: the pattern
 * list, seeded from the patterns argument, and an EditPatternDialogState that stays null while no
 * row is being edited. The scaffold's top bar, floating button and lazy list all read the list
 * state, and the add and delete actions store a new list in it. A row's edit action fills the
 * editing state; while that is non-null, EditItemDialog is shown, and its save callback writes the
 * edited pattern back at the stored index.
 */
package app.belrenia.compose;

import a0.LazyDslKt;
import a0.LazyItemScope;
import a0.LazyListScope;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import app.events.AppUtils;

import c1.ComposableLambdaKt;

import ch.Unit;

import com.brasania.evolved_user.ballmovement.R;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.PatternRoomEntity;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.PhaseRoomEntity;

import d.BackHandlerKt;

import app.util.arrays.CollectionsKt;

import g1.Modifier;

import i2.StringResources_androidKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import oh.Function0;
import oh.Function1;
import oh.Function2;
import oh.Function3;
import oh.Function4;

import r0.AppBarKt;
import r0.DividerKt;
import r0.FloatingActionButtonKt;
import r0.IconButtonKt;
import r0.ScaffoldKt;
import r0.TextKt;

import u0.Composer;
import u0.ComposerKt;
import u0.MutableState;
import u0.RecomposeScopeImplKt;
import u0.ScopeUpdateScope;
import u0.SnapshotStateKt;

import z.PaddingValues;

import z2.Dp;

/**
 * Holds only static members; the abstract modifier keeps it from being instantiated.
 */
public abstract class DynamicBelreNiaSetupScreenKt {
   /**
    * Reads the list held by the state; every read and write of the pattern list in this class goes
    * through this helper and setPatternList via the access$ wrappers.
    */
   private static final List<PatternRoomEntity> getPatternList(MutableState<List<PatternRoomEntity>> state) {
      return state.getValue();
   }

   /**
    * Replaces the whole list value; callers build the new list from the old one before passing it
    * here.
    */
   private static final void setPatternList(MutableState<List<PatternRoomEntity>> state, List<PatternRoomEntity> value) {
      state.setValue(value);
   }

   /**
    * Returns null while no row is being edited, which is how the end of DynamicBelreNiaSetupScreen
    * decides whether to show EditItemDialog.
    */
   private static final EditPatternDialogState getEditingPattern(MutableState<EditPatternDialogState> state) {
      return (EditPatternDialogState)state.getValue();
   }

   /**
    * Setting null closes the dialog; onSave and onDismiss both do so, while a row's onEdit stores
    * a new value to open it.
    */
   private static final void setEditingPatternValue(MutableState<EditPatternDialogState> state, EditPatternDialogState value) {
      state.setValue(value);
   }

   /**
    * patterns only seeds the list state, and onFinish always receives the current state's list,
    * never the argument itself.
    */
   public static final void DynamicBelreNiaSetupScreen(final List<PatternRoomEntity> patterns, final Function1<? super List<PatternRoomEntity>, Unit> onFinish, Composer $composer, final int $changed) {
      $composer = $composer.p(-615001617);
      if (ComposerKt.H()) {
         ComposerKt.Q(-615001617, $changed, -1, "com.brasania.evolved_user.ballmovement.v2.ui.activity.dynamicsetupbreathwork.views.DynamicBelreNiaSetupScreen (DynamicBelreNiaSetupScreen.kt:36)");
      }

      // A new MutableState is built only when the value read back equals composerCompanion.a();
      // otherwise the stored object is reused and the patterns argument is not read again for it.
      Object remembered = $composer.f();
      Composer.Companion composerCompanion = Composer.Companion;
      if (remembered == composerCompanion.a()) {
         remembered = SnapshotStateKt.h(patterns, null, 2, null);
         $composer.I(remembered);
      }

      final MutableState patternsState = (MutableState)remembered;
      remembered = $composer.f();
      if (remembered == composerCompanion.a()) {
         // The editing state starts as null, so no dialog shows when the screen first appears.
         remembered = SnapshotStateKt.h(null, null, 2, null);
         $composer.I(remembered);
      }

      final MutableState editingState = (MutableState)remembered;
      // This log runs on every call of the function, not only the first, so it prints the argument
      // list each time.
      AppUtils.Companion.log$default(AppUtils.Companion, "INITIALISATION DynamicBelreNiaSetupScreen", patterns, null, 4, null);
      // The bitwise | makes both checks run every time, unlike ||; onBack is rebuilt when either
      // reports true or the stored value equals composerCompanion.a().
      boolean backInvalidated = $composer.R(onFinish) | $composer.R(patternsState);
      Object onBack = $composer.f();
      if (backInvalidated || onBack == composerCompanion.a()) {
         onBack = new Function0() {
            public final void invoke() {
               // Reads the state when invoked, so onFinish gets the list as edited rather than the
               // patterns argument.
               onFinish.invoke(DynamicBelreNiaSetupScreenKt.access$getPatterns(patternsState));
            }

            @Override
            public Object c() {
               this.invoke();
               return Unit.a;
            }
         };
         $composer.I(onBack);
      }

      // onBack performs the same action as the navigation icon's onClick below: both pass the
      // current list to onFinish.
      BackHandlerKt.a(false, (Function0)onBack, $composer, 0, 1);
      ScaffoldKt.a(null, ComposableLambdaKt.b($composer, -1395848525, true, new Function2() {
         public final void invoke(Composer $composer, int $changed) {
            // Skip when nothing changed and the composer allows skipping.
            if (($changed & 11) != 2 || !$composer.t()) {
               if (ComposerKt.H()) {
                  ComposerKt.Q(-1395848525, $changed, -1, "com.brasania.evolved_user.ballmovement.v2.ui.activity.dynamicsetupbreathwork.views.DynamicBelreNiaSetupScreen.<anonymous> (DynamicBelreNiaSetupScreen.kt:53)");
               }

               AppBarKt.d(ComposableLambdaKt.b($composer, -442084241, true, new Function2() {
                  public final void invoke(Composer $composer, int $changed) {
                     if (($changed & 11) != 2 || !$composer.t()) {
                        if (ComposerKt.H()) {
                           ComposerKt.Q(-442084241, $changed, -1, "com.brasania.evolved_user.ballmovement.v2.ui.activity.dynamicsetupbreathwork.views.DynamicBelreNiaSetupScreen.<anonymous>.<anonymous> (DynamicBelreNiaSetupScreen.kt:56)");
                        }

                        // The title joins the patterns string resource, a separator and
                        // formatPatternsSummary over the live list state, not over the patterns
                        // argument.
                        TextKt.b(StringResources_androidKt.a(R.string.patterns, $composer, 0) + "  - " + EditItemDialogKt.formatPatternsSummary(DynamicBelreNiaSetupScreenKt.access$getPatterns(patternsState)), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
                        if (ComposerKt.H()) {
                           ComposerKt.P();
                        }
                     } else {
                        $composer.x();
                     }
                  }

                  @Override
                  public Object invoke(Object o, Object o1) {
                     this.invoke((Composer)o, ((Number)o1).intValue());
                     return Unit.a;
                  }
               }), null, ComposableLambdaKt.b($composer, -783763155, true, new Function2() {
                  public final void invoke(Composer $composer, int $changed) {
                     if (($changed & 11) != 2 || !$composer.t()) {
                        if (ComposerKt.H()) {
                           ComposerKt.Q(-783763155, $changed, -1, "com.brasania.evolved_user.ballmovement.v2.ui.activity.dynamicsetupbreathwork.views.DynamicBelreNiaSetupScreen.<anonymous>.<anonymous> (DynamicBelreNiaSetupScreen.kt:57)");
                        }

                        final Function1 onFinishState = onFinish;
                        final MutableState currentPatternsState = patternsState;
                        // Same action as onBack, but built separately because this nested lambda
                        // has its own stored value and its own checks on onFinish and the list
                        // state.
                        boolean invalidated = $composer.R(onFinishState) | $composer.R(currentPatternsState);
                        Object onClick = $composer.f();
                        if (invalidated || onClick == Composer.Companion.a()) {
                           onClick = new Function0() {
                              public final void invoke() {
                                 onFinishState.invoke(DynamicBelreNiaSetupScreenKt.access$getPatterns(currentPatternsState));
                              }

                              @Override
                              public Object c() {
                                 this.invoke();
                                 return Unit.a;
                              }
                           };
                           $composer.I(onClick);
                        }

                        // The icon content comes from the shared ComposableSingletons instance
                        // rather than a lambda built on each run.
                        IconButtonKt.a((Function0)onClick, null, false, null, null, ComposableSingletons$DynamicBelreNiaSetupScreenKt.INSTANCE.getNavigationIconContent(), $composer, 196608, 30);
                        if (ComposerKt.H()) {
                           ComposerKt.P();
                        }
                     } else {
                        $composer.x();
                     }
                  }

                  @Override
                  public Object invoke(Object o, Object o1) {
                     this.invoke((Composer)o, ((Number)o1).intValue());
                     return Unit.a;
                  }
               }), null, 0.0F, null, null, null, $composer, 390, 250);
               if (ComposerKt.H()) {
                  ComposerKt.P();
               }
            } else {
               $composer.x();
            }
         }

         @Override
         public Object invoke(Object o, Object o1) {
            this.invoke((Composer)o, ((Number)o1).intValue());
            return Unit.a;
         }
      }), null, null, ComposableLambdaKt.b($composer, 2094895030, true, new Function2() {
         public final void invoke(Composer $composer, int $changed) {
            if (($changed & 11) != 2 || !$composer.t()) {
               if (ComposerKt.H()) {
                  ComposerKt.Q(2094895030, $changed, -1, "com.brasania.evolved_user.ballmovement.v2.ui.activity.dynamicsetupbreathwork.views.DynamicBelreNiaSetupScreen.<anonymous> (DynamicBelreNiaSetupScreen.kt:67)");
               }

               final MutableState currentPatternsState = patternsState;
               // Only the list state is checked here, since onAdd captures nothing else from the
               // outer function.
               boolean invalidated = $composer.R(currentPatternsState);
               Object onAdd = $composer.f();
               if (invalidated || onAdd == Composer.Companion.a()) {
                  onAdd = new Function0() {
                     public final void invoke() {
                        List currentPatterns = DynamicBelreNiaSetupScreenKt.access$getPatterns(currentPatternsState);
                        // Each press builds a fresh PatternRoomEntity holding two PhaseRoomEntity
                        // values, so every added row starts with the same content; the trailing
                        // arguments are passed as they stand.
                        PatternRoomEntity newPattern = new PatternRoomEntity(CollectionsKt.q(new PhaseRoomEntity[]{new PhaseRoomEntity(5000L, 1), new PhaseRoomEntity(5000L, 2)}), 1, null, 4, null);
                        AppUtils.Companion.log$default(AppUtils.Companion, "AVANT AJOUT NOUVEAU PATTERN", currentPatterns, null, 4, null);
                        MutableState state = currentPatternsState;
                        // currentPatterns above is only logged; the stored value is
                        // CollectionsKt.l0 applied to this second read of the state and the new
                        // pattern.
                        Collection existing = (Collection)DynamicBelreNiaSetupScreenKt.access$getPatterns(state);
                        DynamicBelreNiaSetupScreenKt.access$setPatterns(state, CollectionsKt.l0(existing, newPattern));
                        // The state is read again after setPatterns, so this log shows the list
                        // that was just stored.
                        AppUtils.Companion.log$default(AppUtils.Companion, "APR\u00c8S AJOUT NOUVEAU PATTERN", DynamicBelreNiaSetupScreenKt.access$getPatterns(currentPatternsState), null, 4, null);
                     }

                     @Override
                     public Object c() {
                        this.invoke();
                        return Unit.a;
                     }
                  };
                  $composer.I(onAdd);
               }

               FloatingActionButtonKt.a((Function0)onAdd, null, null, 0L, 0L, null, null, ComposableSingletons$DynamicBelreNiaSetupScreenKt.INSTANCE.getAddButtonContent(), $composer, 12582912, 126);
               if (ComposerKt.H()) {
                  ComposerKt.P();
               }
            } else {
               $composer.x();
            }
         }

         @Override
         public Object invoke(Object o, Object o1) {
            this.invoke((Composer)o, ((Number)o1).intValue());
            return Unit.a;
         }
      }), 0, 0L, 0L, null, ComposableLambdaKt.b($composer, -1215755138, true, new Function3() {
         public final void invoke(PaddingValues paddingValues, Composer $composer, int $changed) {
            // dirty starts as $changed; when bits 14 are clear, a check on paddingValues adds 4 if
            // true or 2 if false. Example: $changed 16 with the check false gives 18, and 18 & 91
            // is 18, so the body is skipped when $composer.t() is true; with the check true, dirty
            // is 20, 20 & 91 is 16, and the body runs.
            int dirty = $changed;
            if (($changed & 14) == 0) {
               dirty = $changed | ($composer.R(paddingValues) ? 4 : 2);
            }

            if ((dirty & 91) != 18 || !$composer.t()) {
               if (ComposerKt.H()) {
                  ComposerKt.Q(-1215755138, $changed, -1, "com.brasania.evolved_user.ballmovement.v2.ui.activity.dynamicsetupbreathwork.views.DynamicBelreNiaSetupScreen.<anonymous> (DynamicBelreNiaSetupScreen.kt:89)");
               }

               // Extra bottom space keeps the last row clear of the floating action button.
               PaddingValues contentPadding = PaddingKt.e(0.0F, paddingValues.d(), 0.0F, Dp.j(paddingValues.a() + Dp.j(52)), 5, null);
               Modifier modifier = SizeKt.f(Modifier.Companion, 0.0F, 1, null);
               final MutableState currentPatternsState = patternsState;
               final MutableState currentEditingState = editingState;
               // The list lambda captures both states, so it is rebuilt when either check reports
               // true or the stored value equals the companion's a().
               boolean invalidated = $composer.R(currentPatternsState) | $composer.R(currentEditingState);
               Object listContent = $composer.f();
               if (invalidated || listContent == Composer.Companion.a()) {
                  listContent = new Function1() {
                     public final void invoke(LazyListScope $this$LazyColumn) {
                        // The list is read once per run of this lambda; items and every row
                        // closure share that one value, so row indexes refer to positions in it.
                        List<PatternRoomEntity> list = DynamicBelreNiaSetupScreenKt.access$getPatterns(currentPatternsState);
                        final List items = list;
                        final MutableState itemPatternsState = currentPatternsState;
                        final MutableState itemEditingState = currentEditingState;
                        // Passes items.size() with a content-type function and the row renderer,
                        // so each row is addressed by an index into items.
                        $this$LazyColumn.a(items.size(), null, new Function1() {
                           // items.get(it) throws for an index outside the list; otherwise the
                           // element is ignored and null is returned, so every row has the same
                           // content type.
                           public final Object contentTypeAt(int it) {
                              items.get(it);
                              return null;
                           }

                           @Override
                           public Object invoke(Object o) {
                              return this.contentTypeAt(((Number)o).intValue());
                           }
                        }, ComposableLambdaKt.c(-1091073711, true, new Function4() {
                           public final void renderItem(LazyItemScope $this$items, final int index, Composer $composer, int $changed) {
                              // $dirty adds 4 or 2 for the row scope when bits 6 are clear, and 32
                              // or 16 for index when bits 48 are clear. The body is skipped only
                              // when ($dirty & 147) equals 146 and $composer.t() is true; for
                              // example $changed 128 with both checks false gives 128 | 2 | 16 =
                              // 146.
                              int $dirty = $changed;
                              if (($changed & 6) == 0) {
                                 $dirty = $changed | ($composer.R($this$items) ? 4 : 2);
                              }

                              if (($changed & 48) == 0) {
                                 $dirty |= $composer.h(index) ? 32 : 16;
                              }

                              if (($dirty & 147) != 146 || !$composer.t()) {
                                 if (ComposerKt.H()) {
                                    ComposerKt.Q(-1091073711, $dirty, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:188)");
                                 }

                                 // pattern and index are captured per row, so onEdit records
                                 // exactly this row's element and position.
                                 final PatternRoomEntity pattern = (PatternRoomEntity)items.get(index);
                                 String summary = EditItemDialogKt.formatPatternSummary(pattern);
                                 // onEdit is built on every render of the row, unlike onDelete
                                 // below, which is cached behind checks on index and the list
                                 // state.
                                 Function0 onEdit = new Function0() {
                                    public final void invoke() {
                                       DynamicBelreNiaSetupScreenKt.access$setEditingPattern(itemEditingState, new EditPatternDialogState(index, pattern));
                                    }

                                    @Override
                                    public Object c() {
                                       this.invoke();
                                       return Unit.a;
                                    }
                                 };
                                 final MutableState rowPatternsState = itemPatternsState;
                                 // Rebuilt when index or the list state check reports true, so the
                                 // cached closure's captured index matches this row.
                                 boolean rowInvalidated = $composer.R(index) | $composer.R(rowPatternsState);
                                 Object onDelete = $composer.f();
                                 if (rowInvalidated || onDelete == Composer.Companion.a()) {
                                    onDelete = new Function0() {
                                       public final void invoke() {
                                          AppUtils.Companion.log$default(AppUtils.Companion, "AVANT SUPPRESSION PATTERN[" + index + "]", DynamicBelreNiaSetupScreenKt.access$getPatterns(rowPatternsState), null, 4, null);
                                          MutableState state = rowPatternsState;
                                          // Removes by position, not by equality: with list [A, B,
                                          // A] and index 2, only the third element is dropped,
                                          // leaving [A, B].
                                          Iterable current = (Iterable)DynamicBelreNiaSetupScreenKt.access$getPatterns(state);
                                          int removedIndex = index;
                                          Collection remaining = new ArrayList();
                                          int position = 0;
                                          Iterator iterator = current.iterator();

                                          while(iterator.hasNext()) {
                                             Object item = iterator.next();
                                             int itemIndex = position++;
                                             // itemIndex becomes negative only if position
                                             // overflows past Integer.MAX_VALUE.
                                             if (itemIndex < 0) {
                                                CollectionsKt.v();
                                             }

                                             boolean keep;
                                             if (itemIndex != removedIndex) {
                                                keep = true;
                                             } else {
                                                keep = false;
                                             }

                                             if (keep) {
                                                remaining.add(item);
                                             }
                                          }

                                          // An index beyond the end matches no element, so every
                                          // item is kept and an equal list is stored.
                                          DynamicBelreNiaSetupScreenKt.access$setPatterns(state, (List)remaining);
                                          AppUtils.Companion.log$default(AppUtils.Companion, "APR\u00c8S SUPPRESSION PATTERN", DynamicBelreNiaSetupScreenKt.access$getPatterns(rowPatternsState), null, 4, null);
                                       }

                                       @Override
                                       public Object c() {
                                          this.invoke();
                                          return Unit.a;
                                       }
                                    };
                                    $composer.I(onDelete);
                                 }

                                 // Each row shows the text from formatPatternSummary and receives
                                 // both the edit and delete callbacks.
                                 ListItemsKt.MyListItem(summary, onEdit, (Function0)onDelete, $composer, 0);
                                 DividerKt.a(null, 0.0F, 0L, $composer, 0, 7);
                                 if (ComposerKt.H()) {
                                    ComposerKt.P();
                                 }
                              } else {
                                 $composer.x();
                              }

                           }

                           @Override
                           public Object i(Object o, Object o1, Object o2, Object o3) {
                              this.renderItem((LazyItemScope)o, ((Number)o1).intValue(), (Composer)o2, ((Number)o3).intValue());
                              return Unit.a;
                           }
                        }));
                     }

                     @Override
                     public Object invoke(Object o) {
                        this.invoke((LazyListScope)o);
                        return Unit.a;
                     }
                  };
                  $composer.I(listContent);
               }

               // contentPadding, not the raw paddingValues, is handed to the list, so its added
               // bottom space applies to the rows.
               LazyDslKt.a(modifier, null, contentPadding, false, null, null, null, false, (Function1)listContent, $composer, 6, 250);
               if (ComposerKt.H()) {
                  ComposerKt.P();
               }
            } else {
               $composer.x();
            }
         }

         @Override
         public Object e(Object o, Object o1, Object o2) {
            this.invoke((PaddingValues)o, (Composer)o1, ((Number)o2).intValue());
            return Unit.a;
         }
      }), $composer, 805330992, 493);
      // Read after the scaffold call; a non-null value makes this run show EditItemDialog for the
      // recorded entry.
      final EditPatternDialogState editing = getEditingPattern(editingState);
      if (editing != null) {
         PatternRoomEntity editedPattern = editing.getPattern();
         // onSave is not cached and captures this run's editing, so it writes to the index
         // recorded when the dialog was opened.
         Function1 onSave = new Function1() {
            public final void invoke(PatternRoomEntity updatedPattern) {
               AppUtils.Companion.log$default(AppUtils.Companion, "AVANT MISE À JOUR PATTERN[" + editing.getIndex() + "]", DynamicBelreNiaSetupScreenKt.access$getPatterns(patternsState), null, 4, null);
               MutableState state = patternsState;
               // Replaces by position in a list built from the current state: with [A, B, C],
               // index 1 and updated pattern X, the stored list becomes [A, X, C].
               List updatedList = CollectionsKt.D0((Collection)DynamicBelreNiaSetupScreenKt.access$getPatterns(state));
               updatedList.set(editing.getIndex(), updatedPattern);
               DynamicBelreNiaSetupScreenKt.access$setPatterns(state, updatedList);
               AppUtils.Companion.log$default(AppUtils.Companion, "APRÈS MISE À JOUR PATTERN", DynamicBelreNiaSetupScreenKt.access$getPatterns(patternsState), null, 4, null);
               // Clearing the editing state after the write closes the dialog, since the null
               // check above then fails.
               DynamicBelreNiaSetupScreenKt.access$setEditingPattern(editingState, null);
            }

            @Override
            public Object invoke(Object o) {
               this.invoke((PatternRoomEntity)o);
               return Unit.a;
            }
         };
         final MutableState dismissEditingState = editingState;
         // onDismiss needs only the editing state, so it is rebuilt just when that check reports
         // true or the stored value equals composerCompanion.a().
         boolean dismissInvalidated = $composer.R(dismissEditingState);
         Object onDismiss = $composer.f();
         if (dismissInvalidated || onDismiss == composerCompanion.a()) {
            onDismiss = new Function0() {
               public final void invoke() {
                  DynamicBelreNiaSetupScreenKt.access$setEditingPattern(dismissEditingState, null);
               }

               @Override
               public Object c() {
                  this.invoke();
                  return Unit.a;
               }
            };
            $composer.I(onDismiss);
         }

         // The dialog receives the pattern captured when the row was opened, not a fresh read from
         // the list state.
         EditItemDialogKt.EditItemDialog(editedPattern, onSave, (Function0)onDismiss, $composer, 8);
      }

      if (ComposerKt.H()) {
         ComposerKt.P();
      }

      // Lets the runtime restart this composable when its scope is invalidated.
      ScopeUpdateScope scopeUpdate = $composer.w();
      // The restart lambda passes the same patterns and onFinish, with $changed | 1 run through
      // RecomposeScopeImplKt.a.
      if (scopeUpdate != null) {
         scopeUpdate.a(new Function2() {
            public final void invoke(Composer $composer, int changed) {
               DynamicBelreNiaSetupScreenKt.DynamicBelreNiaSetupScreen(patterns, onFinish, $composer, RecomposeScopeImplKt.a($changed | 1));
            }

            @Override
            public Object invoke(Object o, Object o1) {
               this.invoke((Composer)o, ((Number)o1).intValue());
               return Unit.a;
            }
         });
      }

   }

   /**
    * The anonymous classes above call these public wrappers, which forward to the private helpers.
    */
   public static final List<PatternRoomEntity> access$getPatterns(MutableState $patternsState) {
      return getPatternList($patternsState);
   }

   public static final void access$setPatterns(MutableState $patternsState, List value) {
      setPatternList($patternsState, value);
   }

   public static final void access$setEditingPattern(MutableState $editingState, EditPatternDialogState value) {
      setEditingPatternValue($editingState, value);
   }
}
