package event;

public class ListSelectEvent {
    public int requestCode;
    public String content;
    public int position;
}
