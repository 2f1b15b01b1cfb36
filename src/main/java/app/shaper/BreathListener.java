/*
 * Declares the callbacks that a session listener implements. Apart from the default-argument
 * helper, the interface holds no behavior, and every call goes to the implementer.
 */
package app.shaper;

import com.brasania.evolved_user.ballmovement.v2.domain.entities.Session;
import com.brasania.evolved_user.ballmovement.v2.domain.entities.UserParameterV2;

public interface BreathListener {

    void onCancel();

    void onStart2();

    void onPreStartReceived(String uiHint);

    void onSessionIdle();

    void onReset();

    void onDurationChanged(long second);

    void onPatternUpdated(String format, int value, int essentialRate);

    void onFinished();

    void onSessionCreated(UserParameterV2 parameterEntity, Session sessionEntityV2);

    void onCountSelected(int count);

    void onNameChanged(String characterSequence);

    void onTitleChanged(String text);

    void onParameterLoaded(UserParameterV2 parameterEntity);

    void onFlagChanged(int flag, boolean isItChecked);

    void onNamedDuration(String formatedDuration, long longExtra);

    void onTimedName(String formatted, long duration);

    /**
     * Applies onPreStartReceived's default argument for callers that leave it out: when bit 1 of
     * mask is set, the prompt becomes null before the call. A non-null last argument marks a super
     * call with defaults, which throws UnsupportedOperationException.
     */
    abstract class Defaults {
        public static /* synthetic */ void onPreStartReceivedDefault(BreathListener breathListener, String promptText, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onPreStartReceived");
            }
            if ((mask & 1) != 0) {
                promptText = null;
            }
            breathListener.onPreStartReceived(promptText);
        }
    }
}
