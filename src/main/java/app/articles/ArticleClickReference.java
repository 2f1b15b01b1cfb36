package app.articles;

import ch.c0_2;

import com.brasania.evolved_user.ballmovement.v2.data.model.ArticleDataModel;

import oh.p_2;

import ph.m_2;

/**
 * Adapter click callback bound to an ArticlesFragment owner. The owner must be that fragment,
 * because dispatchClick casts to it.
 */
final class ArticleClickReference extends m_2 implements p_2 {


    /**
     * The arity of 2 matches invoke's two arguments: the click type and the item.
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
        return c0_2.a;
    }

    /**
     * Both arguments are checked before the fragment is called.
     */
    public final void dispatchClick(ArticlesAdapter.ArticleItemClickType p0, ArticleDataModel item){
        ph.p_2.f(p0, "p0");
        ph.p_2.f(item, "p1");
        ArticlesFragment.dispatchItemClick((ArticlesFragment) b, p0, item);
    }
}
