/*
 * Holds the wrapped composables for the back and add_desc lambdas as static fields that are built
 * when the class loads. Each key matches the trace key inside the wrapped lambda.
 */
package app.belrenia.compose;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class DynamicBelreNiaSetupComposables {
    public static final DynamicBelreNiaSetupComposables INSTANCE = new DynamicBelreNiaSetupComposables();
    /**
     * Built at class load. The getter returns whatever value this public, non-final field holds
     * now.
     */
    public static Function2 backIconLambda = ComposableLambdaKt.composableLambdaInstance(2043437040, false, (Function2)BackIconComposable.INSTANCE);
    public static Function2 addDescLambda = ComposableLambdaKt.composableLambdaInstance(-645365320, false, (Function2)AddDescComposable.INSTANCE);

    public final Function2 getBackIconLambda() {
        return backIconLambda;
    }

    public final Function2 getAddDescLambda() {
        return addDescLambda;
    }
}
