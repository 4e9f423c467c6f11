package circletask;

/**
 * An answered task paid its reward: the open thread shows its task progress again.
 */
public class AnswerRewardSuccessEvent {
}
