package app.articles

/**
 * One-time events of the articles list; ArticlesFragment handles none yet.
 */
sealed class ArticlesEvent
