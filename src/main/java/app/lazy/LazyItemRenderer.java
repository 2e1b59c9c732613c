package app.lazy;

import n1.p_2;

/**
 * One list row; ItemsIndexedContent casts every element of its items list to this type.
 */
public interface LazyItemRenderer {
    void render(p_2 composer, int changed);

    boolean isPinned();
}
