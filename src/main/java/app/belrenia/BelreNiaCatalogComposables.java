package app.belrenia;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;

/** Composable lambda singletons used by the breath-work catalog screen. */
public final class BelreNiaCatalogComposables {
    /**
     * Each key passed to ComposableLambdaKt.c equals the key its lambda passes to androidx.compose.runtime.ComposerKt.Q. Keep each pair
     * identical when editing either side.
     */
    public static final BelreNiaCatalogComposables instance = new BelreNiaCatalogComposables();
    public static Function2 lambda1 = ComposableLambdaKt.c(1152449089, false, CatalogLambda1.instance);
    public static Function2 lambda2 = ComposableLambdaKt.c(-609957472, false, CatalogLambda2.instance);
    public static Function2 lambda3 = ComposableLambdaKt.c(-1844574504, false, CatalogLambda3.instance);
    public static Function2 lambda4 = ComposableLambdaKt.c(1880310514, false, CatalogLambda4.instance);
    public static Function2 lambda5 = ComposableLambdaKt.c(-1561637143, false, CatalogLambda5.instance);

    public final Function2 getLambda1() {
        return lambda1;
    }

    public final Function2 getLambda2() {
        return lambda2;
    }

    public final Function2 getLambda3() {
        return lambda3;
    }

    public final Function2 getLambda4() {
        return lambda4;
    }

    public final Function2 getLambda5() {
        return lambda5;
    }
}
