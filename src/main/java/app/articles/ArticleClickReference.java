/*
 * Turns a two-argument function call from the article adapter into a call on the owning
 * ArticlesFragment. invoke casts its arguments to a click type and an article, and dispatchClick
 * null-checks both. It then forwards them through ArticlesFragment.dispatchItemClick, and the call
 * returns Unit.
 */
package app.articles;

import kotlin.Unit;

import com.brasania.evolved_user.ballmovement.v2.data.model.ArticleDataModel;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class ArticleClickReference extends FunctionReferenceImpl implements Function2 {


    /**
     * Arity 2, with the owner kept by the superclass as the receiver; the owner must be an
     * ArticlesFragment, or the cast in dispatchClick fails when a click arrives.
     */
    ArticleClickReference(Object owner){
        super(
            2,
            owner,
            ArticlesFragment.class,
            "onItemClicked",
            "onItemClicked(Lcom/brasania/evolved_user/ballmovement/v2/ui/main2activity/fragment/articles/ArticlesAdapter$ArticleItemClickType;Lcom/brasania/evolved_user/ballmovement/v2/data/model/ArticleDataModel;)V",
            0
        );
    }

    @Override
    public Object invoke(Object p1, Object p2){
        dispatchClick((ArticlesAdapter.ArticleItemClickType) p1, (ArticleDataModel) p2);
        return Unit.INSTANCE;
    }

    public final void dispatchClick(ArticlesAdapter.ArticleItemClickType p0, ArticleDataModel item){
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p0, "p0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "p1");
        ArticlesFragment.dispatchItemClick((ArticlesFragment) receiver, p0, item);
    }
}
