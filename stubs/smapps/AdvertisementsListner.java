/*
 * Stand-in for the publisher's ad SDK (smapps): what a screen showing ads answers to.
 */
package smapps;

public interface AdvertisementsListner {

    void advertisementsCallBack(int code);

    void doRepaint();
}
