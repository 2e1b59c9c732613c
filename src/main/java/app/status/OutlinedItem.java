package app.status;

/**
 * The constructor passes every argument to Question2 unchanged.
 */
public final class OutlinedItem extends Question2{

public OutlinedItem( QuestionType typ, String String, String prm, String hint, boolean bool, int required) {
    super(typ, String, prm, hint, bool, required);  

}
}
