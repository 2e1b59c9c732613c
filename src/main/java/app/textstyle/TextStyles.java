/*
 * Builds a fixed set of text styles once, in the static initializer, as public constants. Every
 * style is a copy made with o0_2.b from either a local base style or another constant here. base
 * sets k_2.i and p_2.b; each family (body, caption, subtitle, title, headline, display, heading,
 * largeHeading, hero) then sets its own t_2.C value, and Medium or Bold variants change only the
 * k_2 value of their parent. Because a variant reads its parent field, each must be assigned after
 * that parent.
 */
package app.textstyle;

import app.compose3.o0_2;

import o3.k_2;
import o3.p_2;

import app.coroutines.util.t_2;

public abstract class TextStyles {

    /**
     * t_2.C(11) group; bodyBold is built from base, not body, so it repeats the t_2.C value along
     * with k_2.o.
     */
    public static final o0_2 body;
    public static final o0_2 bodyBold;

    /**
     * t_2.C(12) group; captionMedium inherits its t_2.C value from caption and only swaps in
     * k_2.j.
     */
    public static final o0_2 caption;
    public static final o0_2 captionMedium;

    /**
     * t_2.C(13) group with both a Medium variant (k_2.j) and a Bold variant (k_2.o).
     */
    public static final o0_2 subtitle;
    public static final o0_2 subtitleMedium;
    public static final o0_2 subtitleBold;

    /**
     * t_2.C(14) group, laid out like the subtitle group.
     */
    public static final o0_2 title;
    public static final o0_2 titleMedium;
    public static final o0_2 titleBold;

    /**
     * t_2.C(15) group with the same three-way layout.
     */
    public static final o0_2 headline;
    public static final o0_2 headlineMedium;
    public static final o0_2 headlineBold;

    /**
     * t_2.C(16) group; it has only a Bold variant.
     */
    public static final o0_2 display;
    public static final o0_2 displayBold;

    /**
     * Standalone styles taken straight from base with t_2.C(18), t_2.C(24) and t_2.C(54);
     * largeHeading uses k_2.j, the other two k_2.o.
     */
    public static final o0_2 heading;
    public static final o0_2 largeHeading;
    public static final o0_2 hero;

    static {
        // Base style shared by all styles below
        o0_2 base = o0_2.b(
                o0_2.d,
                0L,
                0L,
                k_2.i,
                p_2.b,
                0L,
                0,
                0L,
                null,
                null,
                16777179
        );

        // A style built from base that sets only its t_2.C value passes that value third and
        // 16777213 last; one that also sets a k_2 value passes 16777209 last instead, as bodyBold
        // does.
        body = o0_2.b(
                base,
                0L,
                t_2.C(11),
                null,
                null,
                0L,
                0,
                0L,
                null,
                null,
                16777213
        );

        // Has the same t_2.C value as body but is built from base, so a later change to body's
        // arguments does not reach bodyBold.
        bodyBold = o0_2.b(
                base,
                0L,
                t_2.C(11),
                k_2.o,
                null,
                0L,
                0,
                0L,
                null,
                null,
                16777209
        );

        caption = o0_2.b(
                base,
                0L,
                t_2.C(12),
                null,
                null,
                0L,
                0,
                0L,
                null,
                null,
                16777213
        );

        // Variants built from a sized style pass 0L in the t_2.C position and only a k_2 value,
        // with 16777211 last; the t_2.C value comes from caption.
        captionMedium = o0_2.b(
                caption,
                0L,
                0L,
                k_2.j,
                null,
                0L,
                0,
                0L,
                null,
                null,
                16777211
        );

        subtitle = o0_2.b(
                base,
                0L,
                t_2.C(13),
                null,
                null,
                0L,
                0,
                0L,
                null,
                null,
                16777213
        );

        subtitleMedium = o0_2.b(
                subtitle,
                0L,
                0L,
                k_2.j,
                null,
                0L,
                0,
                0L,
                null,
                null,
                16777211
        );

        // Same parent as subtitleMedium; only the k_2 value differs, k_2.o instead of k_2.j.
        subtitleBold = o0_2.b(
                subtitle,
                0L,
                0L,
                k_2.o,
                null,
                0L,
                0,
                0L,
                null,
                null,
                16777211
        );

        title = o0_2.b(
                base,
                0L,
                t_2.C(14),
                null,
                null,
                0L,
                0,
                0L,
                null,
                null,
                16777213
        );

        // The Medium and Bold pair for title follows the subtitle pattern, each reading title and
        // so assigned after it.
        titleMedium = o0_2.b(
                title,
                0L,
                0L,
                k_2.j,
                null,
                0L,
                0,
                0L,
                null,
                null,
                16777211
        );

        titleBold = o0_2.b(
                title,
                0L,
                0L,
                k_2.o,
                null,
                0L,
                0,
                0L,
                null,
                null,
                16777211
        );

        headline = o0_2.b(
                base,
                0L,
                t_2.C(15),
                null,
                null,
                0L,
                0,
                0L,
                null,
                null,
                16777213
        );

        // headline's Medium and Bold variants likewise read headline, which must already be set.
        headlineMedium = o0_2.b(
                headline,
                0L,
                0L,
                k_2.j,
                null,
                0L,
                0,
                0L,
                null,
                null,
                16777211
        );

        headlineBold = o0_2.b(
                headline,
                0L,
                0L,
                k_2.o,
                null,
                0L,
                0,
                0L,
                null,
                null,
                16777211
        );

        display = o0_2.b(
                base,
                0L,
                t_2.C(16),
                null,
                null,
                0L,
                0,
                0L,
                null,
                null,
                16777213
        );

        // Bold copy of display; display has no Medium counterpart.
        displayBold = o0_2.b(
                display,
                0L,
                0L,
                k_2.o,
                null,
                0L,
                0,
                0L,
                null,
                null,
                16777211
        );

        // Built from base in one step, setting both t_2.C(18) and k_2.o, hence 16777209 last.
        heading = o0_2.b(
                base,
                0L,
                t_2.C(18),
                k_2.o,
                null,
                0L,
                0,
                0L,
                null,
                null,
                16777209
        );

        // Uses k_2.j, not k_2.o as in heading and hero.
        largeHeading = o0_2.b(
                base,
                0L,
                t_2.C(24),
                k_2.j,
                null,
                0L,
                0,
                0L,
                null,
                null,
                16777209
        );

        // Largest t_2.C value in the set, again built directly from base.
        hero = o0_2.b(
                base,
                0L,
                t_2.C(54),
                k_2.o,
                null,
                0L,
                0,
                0L,
                null,
                null,
                16777209
        );
    }
}
