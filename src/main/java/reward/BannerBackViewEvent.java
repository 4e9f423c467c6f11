package reward;

/**
 * The result of a reward started from a page (pageType 1: a thread): resultState 1 is success,
 * 2 failure with error; functionName is the page's script callback.
 */
public class BannerBackViewEvent {
    public String tag;
    public int pageType;
    public int resultState;
    public int rewardType;
    public RewardResult rewardResult;
    public int gold;
    public int orderId;
    public String extra;
    public String error;
    public String functionName;

    public String getTag() {
        return tag;
    }

    public int getPageType() {
        return pageType;
    }

    public int getResultState() {
        return resultState;
    }

    public int getRewardType() {
        return rewardType;
    }

    public RewardResult getRewardResult() {
        return rewardResult;
    }

    public int getGold() {
        return gold;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getExtra() {
        return extra;
    }

    public String getError() {
        return error;
    }

    public String getFunctionName() {
        return functionName;
    }

    /**
     * The server's answer to the reward: its text.
     */
    public static class RewardResult {
        public String content;

        public String getContent() {
            return content;
        }
    }
}
