/*
 * The four prompts that PromptSelector picks from; their name() strings are what it saves and
 * parses back.
 */
package prompt;

public enum PromptType {
    REVIEW,
    PIN_WIDGET,
    PROMOTION,
    AD;

}
