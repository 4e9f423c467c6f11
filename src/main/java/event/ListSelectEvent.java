package event;

import com.pelmevex.app130937.entity.my.BasicInfoEntity;

public class ListSelectEvent {
    public int requestCode;
    public String content;
    public int position;
    /** What was chosen (23: the dating nickname), and the profile values it carries. */
    public int type;
    public BasicInfoEntity basicInfoEntity;

    public ListSelectEvent() {
    }

    public ListSelectEvent(int requestCode) {
        this.requestCode = requestCode;
    }
}
