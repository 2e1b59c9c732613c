/*
 * Holds five lists in final fields. The fields cannot be reassigned, but each list is the
 * reference that was passed in, not a copy.
 */
package app.images;

import java.util.List;

public final class ImageLists {

    public final List first;
    public final List second;
    public final List third;
    public final List fourth;
    public final List fifth;

    public ImageLists(List first, List second, List third, List fourth, List fifth) {
        super();
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
