/*
 * Stores the delete composable, wrapped under key -1380719351, in a static field created at class
 * load. The getter returns that field.
 */
package app.belrenia.compose;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class ListItemsComposables {
    public static final ListItemsComposables INSTANCE = new ListItemsComposables();

    public static Function2 deleteButtonLambda = ComposableLambdaKt.composableLambdaInstance(-1380719351, false, (Function2)DeleteButtonComposable.INSTANCE);

    public final Function2 getDeleteButtonLambda() {
        return deleteButtonLambda;
    }

}
