package app.status;

/**
 * The constructor passes every argument to Question2 unchanged.
 */
public final class TextItem extends Question2{

public TextItem( QuestionType typ, String String, String label, String hint, boolean bool, int required) {
    super(typ, String, label, hint, bool, required); 

}

}
