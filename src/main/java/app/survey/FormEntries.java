/*
 * Builds a fixed, ordered list of eight Question2 definitions, each pairing a QuestionType with an
 * entry key and a label. The first four are single-line text with null as fourth argument and 8 as
 * last; the rest pass "" and 32.
 */
package app.survey;

import app.status.Question2;
import app.status.QuestionType;
import java.util.List;
import app.coroutines.util.t_2;

public final class FormEntries {
    public final List entries;

    public FormEntries() {
        final QuestionType singleLineText = QuestionType.SINGLE_LINE_TEXT;
        // Only the "feature" entry passes true; "stars" is single-line text but takes the same ""
        // and 32 as the multiline ones.
        final List listOfArgs = t_2.H(new Question2[]{new Question2(singleLineText, "entry.533056985", "user_id", null, false, 8), new Question2(singleLineText, "entry.1232390398", "platform", null, false, 8), new Question2(singleLineText, "entry.1523338684", "version", null, false, 8), new Question2(singleLineText, "entry.479109048", "feature", null, true, 8), new Question2(singleLineText, "entry.36179387", "stars", "", false, 32), new Question2(QuestionType.MULTILINE_LINE_TEXT, "entry.2134630932", "sorry to hear", "", false, 32), new Question2(QuestionType.MULTILINE_LINE_TEXT, "entry.1143136417", "glad to hear", "", false, 32), new Question2(QuestionType.MULTILINE_LINE_TEXT, "pageHistory", "glad to hear", "", false, 32)});
        this.entries = listOfArgs;
    }
}
