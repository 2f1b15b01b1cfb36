package app.belrenia;

import c1.c_2;
import oh.p_2;

/** Composable lambda singletons used by the breath-work catalog screen. */
public final class BelreNiaCatalogComposables {
    /**
     * Each key passed to c_2.c equals the key its lambda passes to u0.p_2.Q. Keep each pair
     * identical when editing either side.
     */
    public static final BelreNiaCatalogComposables instance = new BelreNiaCatalogComposables();
    public static p_2 lambda1 = c_2.c(1152449089, false, CatalogLambda1.instance);
    public static p_2 lambda2 = c_2.c(-609957472, false, CatalogLambda2.instance);
    public static p_2 lambda3 = c_2.c(-1844574504, false, CatalogLambda3.instance);
    public static p_2 lambda4 = c_2.c(1880310514, false, CatalogLambda4.instance);
    public static p_2 lambda5 = c_2.c(-1561637143, false, CatalogLambda5.instance);

    public final p_2 getLambda1() {
        return lambda1;
    }

    public final p_2 getLambda2() {
        return lambda2;
    }

    public final p_2 getLambda3() {
        return lambda3;
    }

    public final p_2 getLambda4() {
        return lambda4;
    }

    public final p_2 getLambda5() {
        return lambda5;
    }
}
