package app.status;

/**
 * The constructor passes its first five arguments to Question2 unchanged; the int is not read,
 * and hidden takes Question2's default, true.
 */
public final class FilledItem extends Question2{

public FilledItem( QuestionType typ,String String, String promp, String hint, boolean bool, int required) {
    super(typ, String, promp, hint, bool, true);  

}
}
