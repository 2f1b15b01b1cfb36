/*
 * Two constants naming actions on the breath-work catalog.
 */
package app.belrenia;

public enum CatalogAction {
    ADD_BREATH_WORK,
    ADD_CUSTOM_BREATH_WORK_AND_START_ACTIVITY
}
