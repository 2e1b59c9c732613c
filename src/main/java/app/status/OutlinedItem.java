package app.status;

/**
 * The constructor passes its first five arguments to Question2 unchanged; the int is not read,
 * and hidden takes Question2's default, true.
 */
public final class OutlinedItem extends Question2{

public OutlinedItem( QuestionType typ, String String, String prm, String hint, boolean bool, int required) {
    super(typ, String, prm, hint, bool, true);  

}
}
