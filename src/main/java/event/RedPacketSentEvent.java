package event;

public class RedPacketSentEvent {
    private int targetType;
    private int targetId;

    public RedPacketSentEvent(int targetType, int targetId) {
        this.targetType = targetType;
        this.targetId = targetId;
    }
}
