// Stand-in for MaterialShowcaseView (uk.co.deanwild:materialshowcaseview, not served): settings shared by a sequence's items.
package uk.co.deanwild.materialshowcaseview;

public class ShowcaseConfig {
    private long delay = 0;

    public long getDelay() {
        return delay;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }
}
