package app.status;

/**
 * The constructor passes its first five arguments to Question2 unchanged; the int is not read,
 * and hidden takes Question2's default, true.
 */
public final class BorderedItem extends Question2{

public BorderedItem(QuestionType typ, String String, String prompt, String hint, boolean bool, int required) {
    super(typ, String, prompt, hint, bool, true);

}
}
