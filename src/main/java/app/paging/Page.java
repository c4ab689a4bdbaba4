package app.paging;

/**
 * One page of a source's items. The sources here load everything at once, so a list has a first
 * page only; a page that failed to load carries its error.
 */
public final class Page {
    private final int number;
    private final Throwable error;

    public Page(int number, Throwable error) {
        this.number = number;
        this.error = error;
    }

    public boolean isFirst() {
        return number == 0;
    }

    public Throwable getError() {
        return error;
    }

    public boolean hasMore() {
        return false;
    }
}
