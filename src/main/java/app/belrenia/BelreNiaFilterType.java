/*
 * Seven catalog filter choices, each matched by its own case in BelreNiaFilterImpl.filter.
 */
package app.belrenia;

public enum BelreNiaFilterType {
    All,
    Popular,
    Dynamic,
    Progressive,
    Simple,
    Timer,
    Custom
}
