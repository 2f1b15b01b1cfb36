/*
 * The two outcomes a ButtonConfig reports to StyledDialog's click callback.
 */
package app.dialog;

public enum ClickType {BUY_NOW, LATER}
