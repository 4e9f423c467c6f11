package core.app.common.event.column;

import com.cyrofen.skinlibrary.bean.config.FloatEntrance;

/** A column inside a channel hands its float entrance (null: none) to the channel, which shows it. */
public class FloatEntranceEvent {
    public final FloatEntrance floatEntrance;

    public FloatEntranceEvent(FloatEntrance floatEntrance) {
        this.floatEntrance = floatEntrance;
    }
}
