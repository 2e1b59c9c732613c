package app.status;

/**
 * The constructor passes every argument to Question2 unchanged.
 */
public final class FilledItem extends Question2{

public FilledItem( QuestionType typ,String String, String promp, String hint, boolean bool, int required) {
    super(typ, String, promp, hint, bool, required);  

}
}
