/*
 * Models the widget list screen as one of two shapes: a Content value or the single CalmeNiaEmpty
 * instance. Content holds a loading flag, a title, the widget list, an EmptyScreenUIModel text
 * pair, a pin flag and a fabDescription. Content and EmptyScreenUIModel are immutable holders
 * whose equals, hashCode and toString cover every field, so two states built from equal inputs
 * compare equal and hash alike.
 */
package com.brasania.evolved_user.ballmovement.v2.ui.main2activity.settings.calmenia;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Screen state: either Content or the CalmeNiaEmpty singleton. Nested subclasses reach the
 * private constructor through the marker overload, passing null.
 */
public abstract class CalmeNiaUiState {

   public CalmeNiaUiState(DefaultConstructorMarker marker) {
      this();
   }

   private CalmeNiaUiState() {

   }

   public static final class Content extends CalmeNiaUiState {
      private final boolean isLoading;
      private final String title;
      private final List widgetList;
      private final EmptyScreenUIModel emptyScreenUIModel;
      private final boolean canPinWidgets;
      private final String fabDescription;

      /**
       * Four reference arguments are checked before any field is assigned, so a Content never
       * holds a null title, widgetList, emptyScreenUIModel or fabDescription. The list is stored
       * as given, so the caller's later changes to it show through getWidgetList.
       */
      public Content(boolean isLoading, String title, List widgetList, EmptyScreenUIModel emptyScreenUIModel, boolean canPinWidgets, String fabDescription) {
         super(null);
         Intrinsics.checkNotNullParameter(title, "title");
         Intrinsics.checkNotNullParameter(widgetList, "widgetList");
         Intrinsics.checkNotNullParameter(emptyScreenUIModel, "emptyScreenUIModel");
         Intrinsics.checkNotNullParameter(fabDescription, "fabDescription");
         this.isLoading = isLoading;
         this.title = title;
         this.widgetList = widgetList;
         this.emptyScreenUIModel = emptyScreenUIModel;
         this.canPinWidgets = canPinWidgets;
         this.fabDescription = fabDescription;
      }

      public final boolean getCanPinWidgets() {
         return this.canPinWidgets;
      }

      public final EmptyScreenUIModel getEmptyScreenUIModel() {
         return this.emptyScreenUIModel;
      }

      public final String getFabDescription() {
         return this.fabDescription;
      }

      public final String getTitle() {
         return this.title;
      }

      public final List getWidgetList() {
         return this.widgetList;
      }

      @Override
      public boolean equals(Object other) {
         // Fields are compared in declaration order, and the first mismatch returns false.
         // Booleans use plain != while references go through areEqual, which would also accept two
         // nulls, though the constructor already rules nulls out.
         if (this == other) {
            return true;
         }
         if (!(other instanceof Content)) {
            return false;
         }
         CalmeNiaUiState.Content content = (CalmeNiaUiState.Content) other;
         if (this.isLoading != content.isLoading) {
            return false;
         }
         if (!Intrinsics.areEqual(this.title, content.title)) {
            return false;
         }
         if (!Intrinsics.areEqual(this.widgetList, content.widgetList)) {
            return false;
         }
         if (!Intrinsics.areEqual(this.emptyScreenUIModel, content.emptyScreenUIModel)) {
            return false;
         }
         if (this.canPinWidgets != content.canPinWidgets) {
            return false;
         }
         return Intrinsics.areEqual(this.fabDescription, content.fabDescription);
      }

      public final boolean isLoading() {
         return this.isLoading;
      }

      @Override
      public int hashCode() {
         // Each field is folded in with a factor of 31, booleans counting 1 or 0, and int overflow
         // simply wraps. With isLoading false the start is 0, so the title hash enters unchanged
         // before the next multiplication by 31.
         int result = this.isLoading ? 1 : 0;

         result = result * 31 + this.title.hashCode();
         // The list's hash depends on its elements, so mutating the list after this state sits in
         // a hash-based collection changes the state's hash.
         result = (result * 31 + this.widgetList.hashCode()) * 31 + this.emptyScreenUIModel.hashCode();
         int canPin = this.canPinWidgets ? 1 : 0;

         return (result * 31 + canPin) * 31 + this.fabDescription.hashCode();
      }

      @Override
      public String toString() {
         boolean loading = this.isLoading;
         String titleText = this.title;
         List widgets = this.widgetList;
         EmptyScreenUIModel emptyScreen = this.emptyScreenUIModel;
         boolean canPin = this.canPinWidgets;
         String fab = this.fabDescription;
         // Prints the fields in declaration order; the widget list is rendered by its own
         // toString.
         return "Content(isLoading=" + loading + ", title=" + titleText + ", widgetList=" + widgets + ", emptyScreenUIModel=" + emptyScreen + ", canPinWidgets=" + canPin + ", fabDescription=" + fab + ")";
      }
   }

   public static final class EmptyScreenUIModel {
      private final String title;
      private final String subTitle;

      /**
       * Both strings must be non-null; a null throws before either field is set.
       */
      public EmptyScreenUIModel(String title, String subTitle) {
         super();
         Intrinsics.checkNotNullParameter(title, "title");
         Intrinsics.checkNotNullParameter(subTitle, "subTitle");
         this.title = title;
         this.subTitle = subTitle;
      }

      public final String getSubTitle() {
         return this.subTitle;
      }

      public final String getTitle() {
         return this.title;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         }
         if (!(other instanceof EmptyScreenUIModel)) {
            return false;
         }
         CalmeNiaUiState.EmptyScreenUIModel model = (CalmeNiaUiState.EmptyScreenUIModel) other;
         if (!Intrinsics.areEqual(this.title, model.title)) {
            return false;
         }
         return Intrinsics.areEqual(this.subTitle, model.subTitle);
      }

      @Override
      public int hashCode() {
         // Example: title "a" (hash 97) and subTitle "b" (hash 98) give 97 * 31 + 98 = 3105.
         return this.title.hashCode() * 31 + this.subTitle.hashCode();
      }

      @Override
      public String toString() {
         String titleText = this.title;
         String subTitleText = this.subTitle;
         return "EmptyScreenUIModel(title=" + titleText + ", subTitle=" + subTitleText + ")";
      }
   }

   /**
    * Adds no fields and keeps Object.equals, so equality means identity with INSTANCE, which the
    * private constructor keeps as the only instance.
    */
   public static final class CalmeNiaEmpty extends CalmeNiaUiState {
      public static final CalmeNiaUiState.CalmeNiaEmpty INSTANCE = new CalmeNiaUiState.CalmeNiaEmpty();

      private CalmeNiaEmpty() {
         super(null);
      }
   }
}
