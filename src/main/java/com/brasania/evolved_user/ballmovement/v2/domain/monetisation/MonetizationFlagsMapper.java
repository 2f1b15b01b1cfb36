/*
 * Turns an MFDM into a MonetizationFlagsUIModel by reading its four nested parts and one flag and
 * passing each value, in order, to the matching constructor argument. No value is checked or
 * defaulted, so a null mfdm throws NullPointerException at the first getter call.
 */
package com.brasania.evolved_user.ballmovement.v2.domain.monetisation;

import com.brasania.evolved_user.ballmovement.v2.data.monetization.MFDM;

public abstract class MonetizationFlagsMapper {

    public static final MonetizationFlagsUIModel toMonetizationFlags(MFDM mfdm) {

        return new MonetizationFlagsUIModel(
                new DailyBelreNiaLimit(
                        mfdm.getDbwl().getFie(),
                        mfdm.getDbwl().getLpd(),
                        mfdm.getDbwl().getSl()
                ),
                new PremiumPageDesign(
                        mfdm.getPpd().getI()
                ),
                new AppOpenPremiumPageOpen(
                       mfdm.getAoppo().getSaao(),
                       mfdm.getAoppo().getSps(),
                       mfdm.getAoppo().getMd()
                ),
                new BelreNiaCreationCount(
                        mfdm.getBwcc().getE(),
                        mfdm.getBwcc().getC()
                ),
                mfdm.getPbpp()
        );
    }

}
