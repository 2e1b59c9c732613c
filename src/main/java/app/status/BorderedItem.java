package app.status;

/**
 * The constructor passes every argument to Question2 unchanged.
 */
public final class BorderedItem extends Question2{

public BorderedItem(QuestionType typ, String String, String prompt, String hint, boolean bool, int required) {
    super(typ, String, prompt, hint, bool, required);

}
}
