package overview;

import q0.e_2;

/**
 * Describes a badge as a width, a height and an e_2 corner shape.
 */
public interface BadgeSize {
    e_2 getCornerShape();

    float getHeight();

    float getWidth();
}
