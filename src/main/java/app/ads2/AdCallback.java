/*
 * Single completion callback that ShowProgressTask hands to LoadingDialog.
 */
package app.ads2;

public interface AdCallback {

    void onComplete();

}
