/*
 * Stand-in for the publisher's ad SDK (smapps): told when the start or end ad is over.
 */
package smapps;

public interface FullScreenAdsObserver {

    void startMainApp();

    void ExisMainApp();
}
