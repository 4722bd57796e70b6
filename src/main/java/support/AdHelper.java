package support;

/**
 * Ad helper types shared by the ad start-up classes.
 */
public class AdHelper {

    /**
     * Told once whether the ad SDK started.
     */
    public interface InitCallback {
        /**
         * Receives true when the SDK started and false when it failed to start.
         */
        void onResult(boolean success);
    }
}
