package forumevent;

/** A second-level category (sort) chosen in a forum plate's filter popup for the page at index page (sortId 0: all). */
public class SortSelectEvent {
    private final int page;
    private final int sortId;

    public SortSelectEvent(int page, int sortId) {
        this.page = page;
        this.sortId = sortId;
    }

    public int getPage() {
        return page;
    }

    public int getSortId() {
        return sortId;
    }
}
