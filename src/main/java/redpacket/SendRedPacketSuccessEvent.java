package redpacket;

/**
 * A red packet was sent to a target (type: SendPacketEntity.RedPacketTargetType, id: its id).
 */
public class SendRedPacketSuccessEvent {
    public int type;
    public int id;

    public SendRedPacketSuccessEvent(int type, int id) {
        this.type = type;
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public int getId() {
        return id;
    }
}
