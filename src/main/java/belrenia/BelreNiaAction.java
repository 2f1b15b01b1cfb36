/*
 * Lists two action constants that carry no data or behaviour.
 */
package belrenia;

public enum BelreNiaAction {
  ADD_BREATH_WORK,

  ADD_CUSTOM_BREATH_WORK_AND_START_ACTIVITY
}
