/*
 * Holds the data for one article screen: an id, a title, a list of sections and a reaction, each
 * checked for null on construction. Only the reaction can change later, through setReaction.
 * Equality, hashing and the text form all read the same four fields, so two models built from
 * equal values compare equal.
 */
package app.article;

import com.brasania.evolved_user.ballmovement.v2.data.model.ArticleReaction;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleUiModel {

    private final String articleId;
    private final String title;
    private final List sections;
    /**
     * This is the only non-final field so that setReaction can replace it; because equals and
     * hashCode read it, replacing it changes both results for this instance.
     */
    private ArticleReaction reaction;

    /**
     * Every argument is checked before any field is assigned, so a null argument throws and no
     * instance is created.
     */
    public ArticleUiModel(String articleId, String title, List sections, ArticleReaction reaction) {
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(sections, "sections");
        Intrinsics.checkNotNullParameter(reaction, "reaction");
        this.articleId = articleId;
        this.title = title;
        this.sections = sections;
        this.reaction = reaction;
    }

    public final ArticleReaction getReaction() {
        return this.reaction;
    }

    public final List getSections() {
        return this.sections;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setReaction(ArticleReaction articleReaction) {
        // Rejecting null keeps the field non-null, which lets hashCode call reaction.hashCode()
        // without a guard.
        Intrinsics.checkNotNullParameter(articleReaction, "<set-?>");
        this.reaction = articleReaction;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArticleUiModel)) {
            return false;
        }
        ArticleUiModel articleUiModel = (ArticleUiModel) obj;
        // articleId has no getter but still takes part in equality; sections are compared with
        // List.equals, so lists with equal elements in the same order match.
        if (!Intrinsics.areEqual(this.articleId, articleUiModel.articleId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, articleUiModel.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sections, articleUiModel.sections)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reaction, articleUiModel.reaction)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same four fields that equals uses, in the same order, as
        // ((a*31+t)*31+s)*31+r, wrapping around on int overflow.
        return (((((this.articleId.hashCode() * 31) + this.title.hashCode()) * 31) + this.sections.hashCode()) * 31) + this.reaction.hashCode();
    }

    @Override
    public String toString() {
        String str = this.articleId;
        String str2 = this.title;
        List list = this.sections;
        ArticleReaction articleReaction = this.reaction;
        return "ArticleActivityUIModel(articleId=" + str + ", title=" + str2 + ", sections=" + list + ", reaction=" + articleReaction + ")";
    }
}
