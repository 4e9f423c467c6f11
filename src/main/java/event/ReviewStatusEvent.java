/*
 * Wraps one review status int, set at construction and read through a getter.
 */
package event;

public class ReviewStatusEvent {
    private int reviewStatus;

    public ReviewStatusEvent(int reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public int getReviewStatus() {
        return reviewStatus;
    }
}
