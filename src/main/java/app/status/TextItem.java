package app.status;

/**
 * The constructor passes its first five arguments to Question2 unchanged; the int is not read,
 * and hidden takes Question2's default, true.
 */
public final class TextItem extends Question2{

public TextItem( QuestionType typ, String String, String label, String hint, boolean bool, int required) {
    super(typ, String, label, hint, bool, true); 

}

}
